/*
 * A reaction whose type is one of the constants below; Firestore fills a null date with server
 * time on write.
 */
package com.solbeno.whatstory.data.cloud.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class React(val type : Int? = null, @ServerTimestamp val date : Date? = null) : Identifier() {

    companion object {

        const val REACT_DISAPPOINTMENT = -1
        const val REACT_HAPPY = 1
        const val REACT_LOVE = 2

    }

}
