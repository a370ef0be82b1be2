/*
 * Defines the callbacks and observable state that profile rows bind to, combining user-data
 * loading, story-list callbacks and long-click handling with profile-specific members. LiveData
 * fields hold the user, follow and loading or empty states; predicate and getter methods take a
 * ModelState as a parameter, so bindings pass the current value in rather than the listener
 * reading it. The remaining methods are navigation and follow actions triggered from the rows.
 */
package com.solbeno.whatstory.ui.user

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.controllers.Resolution
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.internal.recycler.LoadUserDataListener
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener

interface UserProfileRecyclerListener : LoadUserDataListener,
    StoriesRecyclerListener,
    View.OnLongClickListener {

    /**
     * Default implementation delegates to Resolution; implementers may override it.
     */
    fun isPortrait(context: Context): Boolean =
        Resolution.isPortrait(context.resources)


    val userState: LiveData<ModelState<User>>
    val showFeaturedEmptyUi: LiveData<Boolean>
    val showFeaturedLoadingUi: LiveData<Boolean>
    val showEmptyUi: LiveData<Boolean>
    val showLoadingUi: LiveData<Boolean>



    fun loadCoverImage(view: ImageView, user: User)
    fun initFeaturedRecycler(recyclerView: RecyclerView)
    /**
     * These checks take the user state as an argument, so a binding that passes userState's value
     * re-evaluates when that value changes.
     */
    fun loadedAndProtected(state: ModelState<User>): Boolean
    fun loadedAndNotCurrent(state: ModelState<User>): Boolean
    fun loadedAndVerified(state: ModelState<User>): Boolean
    fun loadedAndMonetized(state: ModelState<User>): Boolean
    fun loadedAndCurrent(state: ModelState<User>): Boolean


    /**
     * These getters return nullable strings, so a binding may receive null.
     */
    fun getDesc(state: ModelState<User>, context: Context): String?
    fun getPostNumbers(state: ModelState<User>): String?
    fun getFollowingNumber(state: ModelState<User>): String?
    fun getFollowersNumber(state: ModelState<User>): String?
    fun onBackClicked()
    fun openProfileCover(view: View)
    fun openProfilePicture(view: View)
    fun openProfileSettings()


    /**
     * Follow state is held apart from userState and has its own predicates below.
     */
    val followState: LiveData<ModelState<Follow>>
    fun loadedOrEmpty(state: ModelState<Follow>): Boolean
    fun updating(state: ModelState<Follow>): Boolean
    fun followUser()
    fun openConversation()
    fun showFollowing()
    fun showFollowers()
}
