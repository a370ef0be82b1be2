/*
 * Bundles every argument that StoreManager.applyUpdate needs, so the update can be handed to
 * Firestore's runTransaction as a Transaction.Function. apply forwards the fields in constructor
 * order together with the live transaction and returns whatever applyUpdate returns. If Firestore
 * retries the transaction, the same field values are reused on each attempt.
 */
package com.solbeno.whatstory.data.cloud

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction

class UpdateTransaction(
    val myUid: String,
    val otherUid: String,
    val myConversation: DocumentReference,
    val conId: String,
    val myConversationData: Map<Any, Any>,
    val sentAt: FieldValue,
    val updatedAt: FieldValue,
    val otherConversation: DocumentReference,
    val otherConversationData: Map<Any, Any>,
    val otherUserRef: DocumentReference,
    val otherUserData: Map<Any, Any>,
) : Transaction.Function<Any> {
    override fun apply(transaction: Transaction): Any = StoreManager.applyUpdate(
        myUid,
        otherUid,
        myConversation,
        conId,
        myConversationData,
        sentAt,
        updatedAt,
        otherConversation,
        otherConversationData,
        otherUserRef,
        otherUserData,
        transaction
    )
}
