/*
 * Keeps a FirebaseFirestoreException in ex rather than as the cause, so getCause() returns null.
 */
package com.solbeno.whatstory.internal.exceptions

import com.google.firebase.firestore.FirebaseFirestoreException

class StoryDetailsCommentsSyncException(val ex: FirebaseFirestoreException) : Exception()
