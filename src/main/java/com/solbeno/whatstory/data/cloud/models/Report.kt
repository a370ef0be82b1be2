/*
 * Lists the reasons a user can give when reporting content. Each constant has a Reason with a
 * stable id and display text, plus an ordered list of sub-reasons. Each constant also keeps the
 * sub-reason chosen for it, and hasSupSelected tells whether one has been set.
 */
package com.solbeno.whatstory.data.cloud.models

enum class Report(val reason : Reason, val subReasons : List<SubReason>) {

    SEXUAL(reason = Reason("sexual", "Sexual content"), subReasons = listOf(
        SubReason(0, "Graphic sexual activity"), SubReason(1, "Nudity"),
        SubReason(2, "Suggestive, but without nudity"), SubReason(3, "Content involving minors"),
        SubReason(4, "Abusive title or description"), SubReason(5, "Other sexual content"))),

    VIOLENT(reason = Reason("violent", "Violent or repulsive content"), subReasons = listOf(
        SubReason(0, "Adults fighting"), SubReason(1, "Physical attack"),
        SubReason(2, "Youth violence"), SubReason(3, "Animal abuse"))),

    HATEFUL(reason = Reason("hateful", "Hateful or abusive content"), subReasons = listOf(
        SubReason(0, "Promotes hatred or violence"), SubReason(1, "Abusing vulnerable individuals"),
        SubReason(2, "Bullying"), SubReason(3, "Abusive title or description"))),

    DANGEROUS(reason = Reason("dangerous", "Harmful dangerous acts"), subReasons = listOf(
        SubReason(0, "Pharmaceutical or drug abuse"), SubReason(1, "Abuse of fire or explosives"),
        SubReason(2, "Suicide or self injury"), SubReason(3, "Other dangerous acts"))),

    /**
     * CHILD and TERRORISM carry empty lists, so they offer no sub-reasons to choose from.
     */
    CHILD(reason = Reason("child", "Child abuse"), subReasons = listOf()),
    TERRORISM(reason = Reason("terrorism", "Promotes terrorism"), subReasons = listOf()),

    SPAM(reason = Reason("spam", "Spam or misleading"), subReasons = listOf(
        SubReason(0, "Mass advertising"), SubReason(1, "Pharmaceutical drugs for sale"),
        SubReason(2, "Misleading text"), SubReason(3, "Misleading thumbnail"),
        SubReason(4, "Scams / fraud"))),

    RIGHTS(reason = Reason("rights", "Infringes my rights"), subReasons = listOf(
        SubReason(0, "Infringes my copyright"), SubReason(1, "Invades my privacy"),
        SubReason(2, "Other legal claim"))),

    CAPTIONS(reason = Reason("captions", "Captions issue"), subReasons = listOf(
        SubReason(0, "Captions are missing (CVAA)"), SubReason(1, "Captions are inaccurate"),
        SubReason(2, "Captions are abusive")));

    data class Reason(val id : String, val content : String)
    /**
     * Codes restart at 0 in each category, so a code identifies a sub-reason only together with
     * its Report.
     */
    data class SubReason(val code : Byte, val content : String)

    /**
     * Enum constants are single instances, so this choice is shared by every user of the constant
     * for the life of the process. Reading it before assignment throws
     * UninitializedPropertyAccessException, which is why callers can check hasSupSelected first.
     */
    lateinit var selectedSupReason : SubReason

    val hasSupSelected : Boolean
        get() = this::selectedSupReason.isInitialized

}
