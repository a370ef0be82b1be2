/*
 * A sealed history entry in which each subclass fixes type, 0 for WatchHistory and 1 for
 * DownloadHistory, so callers can branch on either the type or the class.
 */
package com.solbeno.whatstory.data.cloud.models

import java.util.Date

sealed class History(_id: String?, vid: String?, val type: Int, val date: Date?) :
    Identifier() {

    val _id: String? = _id

    val vid: String? = vid

    class WatchHistory(
    _id: String? = null,
    vid: String? = null,
    date: Date? = null,
    val d: Double? = null
    ) : History(_id, vid, 0, date)

    class DownloadHistory(
    _id: String? = null,
    vid: String? = null,
    date: Date? = null,
    val s: Long? = null
    ) : History(_id, vid, 1, date)
}
