/*
 * Hands each snapshot or error from a comments listener to the view model's handleCommentsSnapshot
 * unchanged, as a plain function object.
 */
package com.solbeno.whatstory.ui.story.details

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

class CommentsSnapshotHandler(
    private val viewModel: StoryDetailsViewModel
) : (QuerySnapshot?, FirebaseFirestoreException?) -> Unit {

    override fun invoke(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        viewModel.handleCommentsSnapshot(snapshot, e)
    }

}
