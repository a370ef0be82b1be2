/*
 * Keeps the main screen's navigation items, current user and current destination in LiveData that
 * is created lazily. Each getter builds its LiveData on the first call and starts loading at that
 * point. Item and user taps mutate the rendered state and post it again, so observers see clicked
 * set. navigate maps a tapped item's drawable id to a destination that keeps the previous
 * destination as its parent, and navigateUp moves back along that parent chain.
 */
package com.solbeno.whatstory.ui.main.container

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.NavItemModel
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.state.ScreenState
import com.solbeno.whatstory.ui.chat.list.ChatsListActivity

class MainActivityViewModel(
    private val repository: FlamesCloudRepository,
    private val mainActivityInteract: MainActivityInteract
) : ViewModel() {

    private lateinit var _navItemsState: MutableLiveData<ScreenState<MainActivityState.NavItems>>
    fun getNavItemsState(): LiveData<ScreenState<MainActivityState.NavItems>> {
        // The first call also starts the user-connection listener, and because the item callback
        // is synchronous the value is already set when this returns.
        if (!::_navItemsState.isInitialized) {
            _navItemsState = MutableLiveData()
            repository.listenToUserConnection()
            mainActivityInteract.getNavItems(::onNavItemsLoaded)
        }
        return _navItemsState
    }
    private lateinit var _navUserState: MutableLiveData<ScreenState<MainActivityState.NavUser>>
    fun getNavUserState(): LiveData<ScreenState<MainActivityState.NavUser>> {
        if (!::_navUserState.isInitialized) {
            _navUserState = MutableLiveData()
            repository.getCurrentUserData(::onNavUserLoaded)
        }
        return _navUserState
    }
    private lateinit var _navigationState: MutableLiveData<NavigationState>
    fun getNavigationState(): LiveData<NavigationState> {
        if (!::_navigationState.isInitialized)
            // Starts at Home with no parent, which is the root of the back chain.
            _navigationState = MutableLiveData(NavigationState.NavigateHome())
        return _navigationState
    }

    private fun onNavItemsLoaded(navItems: List<NavItemModel>) {
        _navItemsState.value = ScreenState.Render(MainActivityState.NavItems(navItems, false))
    }

    fun onNavItemClicked(navItem: NavItemModel) {
        // Needs getNavItemsState to have run first, since the current value must already be a
        // Render.
        val newState = _navItemsState.value as ScreenState.Render
        // The same object is mutated and then assigned back, so observers get a new emission with
        // clicked true and the chosen item.
        newState.renderState.clicked = true
        newState.renderState.navItem = navItem
        _navItemsState.value = newState
    }

    private fun onNavUserLoaded(task: Task<DocumentSnapshot>) {
        // On a failed task, or a document that does not deserialize, no value is posted and
        // observers see nothing.
        if (task.isSuccessful) {
            User.deserializeDocument(task.result)?.let { user ->
                _navUserState.value = ScreenState.Render(MainActivityState.NavUser(user, false))
            }
        }
    }

    fun onNavUserClicked(user: User) {
        val newState = _navUserState.value as ScreenState.Render
        newState.renderState.clicked = true
        _navUserState.value = newState
    }

    /**
     * id is the drawable of the tapped entry. Tapping the current destination does nothing, and
     * Inbox starts a separate activity without changing the navigation state.
     */
    fun navigate(id: Int, context: Context) {
        when (id) {
            R.drawable.ic_home_white_24dp ->
                if (getNavigationState().value !is NavigationState.NavigateHome) {
                    setNewDestination(NavigationState.NavigateHome(getNavigationState().value))
                }
            R.drawable.ic_trending_white_24dp -> {
                if (getNavigationState().value !is NavigationState.NavigateTrending)
                    setNewDestination(NavigationState.NavigateTrending(getNavigationState().value!!))
            }
            R.drawable.ic_baseline_following_24 -> {
                if (getNavigationState().value !is NavigationState.NavigateFollowing)
                    setNewDestination(NavigationState.NavigateFollowing(getNavigationState().value!!))
            }
            R.drawable.ic_inbox_white_24dp -> {
                context.startActivity(Intent(context, ChatsListActivity::class.java))
            }
            R.drawable.ic_collections_white_24dp -> {
                if (getNavigationState().value !is NavigationState.NavigateCollections)
                    setNewDestination(NavigationState.NavigateCollections(getNavigationState().value!!))
            }
            R.drawable.ic_story_saver_white_24dp -> {
                if (getNavigationState().value !is NavigationState.NavigateSavedStories)
                    setNewDestination(NavigationState.NavigateSavedStories(getNavigationState().value!!))
            }
        }
    }

    // Drops an earlier occurrence of the same destination from the back stack
    private fun setNewDestination(state: NavigationState) {
        // Example: for the chain Collections→Trending→Home, tapping Trending makes
        // Trending(parent=Collections). The current state Collections has a Trending parent, so it
        // is the duplicate. Its grandparent is Home, so Collections is relinked to Home, giving
        // Trending→Collections→Home with the old Trending gone.
        val duplicate: NavigationState? = getNavigationState().value?.findChildOf(state)
        val duplicateParent: NavigationState? = duplicate?.parent?.parent
        if (duplicate != null && duplicateParent != null)
            duplicate.parent = duplicateParent
        _navigationState.value = state
    }

    fun navigateUp(): Boolean {
        val parent =
            _navigationState.value?.parent ?: return false
        // Returns false at the root or when the parent is the same kind of destination, so the
        // caller handles back itself.
        if (parent::class != _navigationState.value!!::class) {
            _navigationState.value = parent
            return true
        } else
            return false
    }

}
