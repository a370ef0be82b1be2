/*
 * Runs the main screen: a toolbar with search and notifications, a side drawer with a navigation
 * grid and a summary of the signed-in user, and a container that swaps fragments. Kodein supplies
 * the auth manager, the storage manager and a view model factory. onCreate sets up the toolbar,
 * the view model, its observers and the drawer, then loads the banner ad. Drawer clicks go to the
 * view model, and its LiveData states come back to observers here: each state either rebuilds
 * views or, when its clicked flag is set, performs the action and clears the flag. Navigation
 * reuses a fragment the manager already holds under the same tag and builds a new one only when
 * there is none.
 */
package com.solbeno.whatstory.ui.main.container

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.text.TextUtilsCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.solbeno.whatstory.R
import com.solbeno.whatstory.activities.NotificationCenterActivity
import com.solbeno.whatstory.adapters.NavAdapter
import com.solbeno.whatstory.controllers.AdUtil
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.state.ScreenState
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.collections.CollectionsListFragment
import com.solbeno.whatstory.ui.main.downloads.DownloadsFragment
import com.solbeno.whatstory.ui.main.following.FollowingFragment
import com.solbeno.whatstory.ui.main.home.HomeFragment
import com.solbeno.whatstory.ui.main.trending.TrendingFragment
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.factory
import org.kodein.di.instance

class MainActivity : AppCompatActivity(), DIAware {

    /**
     * The injected properties below are resolved through this container.
     */
    override val di: DI by closestDI()

    private val mAuthManager: AuthManager by instance()
    private val mStorageManager: StorageManager by instance()
    /**
     * Kotlin function that takes a MainActivityInteract and returns a view model factory; it is
     * called in initializeActionBar.
     */
    private val viewModelFactory by factory<MainActivityInteract, MainActivityViewModelFactory>()

    /**
     * Assigned in initializeActionBar, so onBackPressed and the drawer callbacks depend on
     * onCreate having run first.
     */
    private lateinit var viewModel: MainActivityViewModel
    /**
     * Stays null until onCreateOptionsMenu runs, and stays null after it if the menu item's action
     * view is not a SearchView.
     */
    private var mSearchView: SearchView? = null

    /**
     * Assigned in setDrawer and also registered there as the drawer listener.
     */
    private lateinit var toggle: ActionBarDrawerToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        initializeActionBar()
        AdUtil.loadBannerAd(findViewById<AdView>(R.id.bottom_ad))
    }

    private fun initializeActionBar() {
        setSupportActionBar(findViewById(R.id.main_toolbar))
        supportActionBar?.apply {
            // A null title keeps the toolbar free of text.
            this.title = null
            this.setDisplayShowHomeEnabled(true)
        }

        val interact = MainActivityInteract()
        // ViewModelProvider keeps the same view model across configuration changes, so the
        // factory, and the new interact passed to it, is used only when no view model is retained
        // yet.
        viewModel = ViewModelProvider(this, viewModelFactory(interact)).get(MainActivityViewModel::class.java)
        // Each observer is tied to this activity's lifecycle, so states arrive only while the
        // activity is active.
        viewModel.getNavItemsState().observe(this, ::updateDrawerItems)
        viewModel.getNavUserState().observe(this, ::updateDrawerUser)
        viewModel.getNavigationState().observe(this, ::navigate)

        setDrawer()
        setLogoutListener()
    }

    private fun setLogoutListener() {
        val settingsBtn = findViewById<MaterialButton>(R.id.main_nav_settings_btn)
        settingsBtn.setOnClickListener { startActivity(Intent(this, SettingsNavActivity::class.java)) }

        val logoutBtn = findViewById<TextView>(R.id.nav_logout)
        // Opens registration and finishes this activity, so a back press from registration does
        // not return here.
        logoutBtn.setOnClickListener {
            startActivity(Intent(this, RegistrationActivity::class.java))
            finish()
        }
    }

    /**
     * Every branch follows the same pattern. For example, if a Trending fragment was added earlier
     * under the same tag and the manager still holds it, that instance is shown again; otherwise a
     * new TrendingFragment is built.
     */
    private fun navigate(navigationState: NavigationState) {
        when (navigationState) {
            is NavigationState.NavigateHome -> {
                supportFragmentManager.findFragmentByTag(navigationState.tag)?.let {
                    navigateTo(it, navigationState.tag)
                } ?: run { navigateTo(HomeFragment(), navigationState.tag) }
            }
            is NavigationState.NavigateTrending -> {
                supportFragmentManager.findFragmentByTag(navigationState.tag)?.let {
                    navigateTo(it, navigationState.tag)
                } ?: run { navigateTo(TrendingFragment(), navigationState.tag) }
            }
            is NavigationState.NavigateFollowing -> {
                supportFragmentManager.findFragmentByTag(navigationState.tag)?.let {
                    navigateTo(it, navigationState.tag)
                } ?: run { navigateTo(FollowingFragment(), navigationState.tag) }
            }
            is NavigationState.NavigateCollections -> {
                supportFragmentManager.findFragmentByTag(navigationState.tag)?.let {
                    navigateTo(it, navigationState.tag)
                } ?: run { navigateTo(CollectionsListFragment(), navigationState.tag) }
            }
            is NavigationState.NavigateSavedStories -> {
                supportFragmentManager.findFragmentByTag(navigationState.tag)?.let {
                    navigateTo(it, navigationState.tag)
                } ?: run { navigateTo(DownloadsFragment(), navigationState.tag) }
            }
        }
    }

    /**
     * Each call replaces the container's fragment and adds a back stack entry, so every
     * navigation, including one to the screen already shown, adds one entry.
     */
    private fun navigateTo(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.main_nav_fragment, fragment, tag)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Back presses come here instead of going to the activity's default handling. An open drawer
     * is closed first. If the view model reports that it cannot go up, the activity finishes.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        } else {
            if (!viewModel.navigateUp()) {
                finish()
            }
        }
    }

    private fun setDrawer() {
        toggle = object : ActionBarDrawerToggle(
                this,
                findViewById<DrawerLayout>(R.id.drawerLayout),
                findViewById<Toolbar>(R.id.main_toolbar),
                R.string.main_nav_drawer_open,
                R.string.main_nav_drawer_close
        ) {
            // At full open (slideOffset 1) the content is scaled to 1 - 1/6, about 0.83 of its
            // size; at half open it is scaled to 1 - 0.5/6, about 0.92.
            val scaleFactor = 6f

            // Uses the default locale's layout direction, not the direction of any view.
            fun isLTR(): Boolean {
                return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
            }

            // Slides and shrinks the content card along with the drawer, rounding its corners while open
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // The card moves by the visible part of the drawer: a 300 px drawer at offset 0.5
                // moves it 150 px.
                val slideX = drawerView.width * slideOffset

                val content = findViewById<CardView>(R.id.content)
                // In a right-to-left layout the start drawer opens from the right, so the card
                // moves left.
                content.translationX = if (isLTR()) slideX else -slideX
                content.scaleX = 1 - slideOffset / scaleFactor
                content.scaleY = 1 - slideOffset / scaleFactor
                // Square corners return only when the drawer is fully closed. The rounded radius
                // is read from resources only while the radius is still 0, so the lookup is not
                // repeated on every slide frame.
                if (slideOffset == 0f) {
                    content.radius = 0f
                } else if (content.radius == 0f) {
                    content.radius = content.resources.getDimension(R.dimen.main_content_cr)
                }
            }
        }.also { toggle ->
            toggle.syncState()
        }

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        with(drawerLayout) {
            // A transparent scrim and zero elevation leave the shrunken card visible beside the
            // drawer, with no dimmed overlay.
            setScrimColor(Color.TRANSPARENT)
            drawerElevation = 0f
            addDrawerListener(toggle)
            // Requires the drawer layout's background to be an AnimationDrawable, because the cast
            // in enableAnimatedBackground fails otherwise.
            enableAnimatedBackground(this)
        }
    }

    /**
     * States other than Render, and null states, are ignored.
     */
    private fun updateDrawerItems(screenState: ScreenState<out MainActivityState>?) {
        if (screenState is ScreenState.Render) setDrawerItems(screenState.renderState)
    }

    private fun updateDrawerUser(screenState: ScreenState<out MainActivityState>?) {
        if (screenState is ScreenState.Render) setDrawerUser(screenState.renderState)
    }

    private fun setDrawerItems(renderState: MainActivityState) {
        if (renderState is MainActivityState.NavItems) {
            // clicked false means the grid should be (re)built. clicked true means an item was
            // chosen: navigate, close the drawer, then clear the flag. Once the flag is cleared,
            // if LiveData delivers this same object again (for example to a recreated activity),
            // it rebuilds the grid instead of navigating a second time.
            if (!renderState.clicked) {
                findViewById<RecyclerView>(R.id.nav_recycler).apply {
                    // The grid has three columns in landscape and two otherwise.
                    this.layoutManager = GridLayoutManager(this@MainActivity, resources.configuration.run {
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            3
                        } else 2
                    })
                    val list = renderState.navItems
                    // The adapter does not navigate itself; it passes clicks to the view model,
                    // and navigation happens in the clicked branch below.
                    this.adapter = NavAdapter(list) { item -> viewModel.onNavItemClicked(item) }
                }
            } else {
                // The item's icon is the value the view model uses to choose the destination.
                viewModel.navigate(renderState.navItem.icon, this)
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
                renderState.clicked = false
            }
        }
    }

    private fun setDrawerUser(renderState: MainActivityState) {
        if (renderState is MainActivityState.NavUser) {
            if (!renderState.clicked) {
                val user = renderState.user
                findViewById<AppCompatTextView>(R.id.nav_username).text = user.fullName
                // Falls back in order through email, phone, "@" plus username, description, then a
                // default string. For example, with no email or phone and a username of "ana", the
                // text is "@ana".
                findViewById<AppCompatTextView>(R.id.nav_contact).text = user.email ?: user.cell
                ?: user.username?.let { "@${it}" } ?: user.desc
                ?: getString(R.string.user_profile_default_desc)
                findViewById<TextView>(R.id.texts_number).text = user.textsNumber.toString()
                findViewById<TextView>(R.id.media_number).text = user.mediaNumber.toString()

                setUserImg(user)
                setListeners(user)
            } else {
                startActivity(Intent(this, UserProfileActivity::class.java).apply {
                    // Opens the profile for the auth manager's current uid, not the id of the user
                    // held in this state.
                    this.putExtra("user_id", mAuthManager.uid)
                })
                // Cleared so that delivering the same state again refreshes the header instead of
                // opening the profile again.
                renderState.clicked = false
            }
        }
    }

    private fun setListeners(user: User) {
        // The avatar, the name and the contact line all send the same click to the view model.
        findViewById<CircleImageView>(R.id.avatar_img).setOnClickListener {
            viewModel.onNavUserClicked(user)
        }

        findViewById<AppCompatTextView>(R.id.nav_username).setOnClickListener {
            viewModel.onNavUserClicked(user)
        }

        findViewById<AppCompatTextView>(R.id.nav_contact).setOnClickListener {
            viewModel.onNavUserClicked(user)
        }
    }

    private fun enableAnimatedBackground(view: View) {
        view.background.apply {
            (this as AnimationDrawable).run {
                // Durations are in milliseconds: 2 s to fade each frame in and 4 s to fade it out.
                setEnterFadeDuration(2000)
                setExitFadeDuration(4000)
                start()
            }
        }
    }

    private fun setUserImg(user: User?) {
        // A null user gets a silver placeholder. A user without both an id and an image date gets
        // the default picture, and only a user with both has the avatar loaded from storage.
        user?.let {
            if (it.id != null && it.img_date != null) {
                mStorageManager.loadImage(findViewById<CircleImageView>(R.id.avatar_img), it.id, 0)

            } else findViewById<CircleImageView>(R.id.avatar_img)?.apply {
                this.setImageResource(R.drawable.def_profile_pic)
            }
        } ?: findViewById<CircleImageView>(R.id.avatar_img)?.apply {
            this.setImageResource(R.color.colorSilver)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The safe cast skips all search setup when the action view is not a SearchView.
        mSearchView = (menu?.findItem(R.id.stories_search)?.actionView as? SearchView)?.apply {
            // Links the search view to this activity's searchable configuration.
            this.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            this.setIconifiedByDefault(true)
            // Looks up the framework's search button by its resource name so the collapsed search
            // icon can be replaced.
            this.findViewById<ImageView>(this.resources.getIdentifier("android:id/search_button", null, null)).setImageResource(R.drawable.gen_toolbar_search_ic)
        }
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The notifications item is handled here and consumed; every other item goes to the
            // default handling.
            R.id.view_notifications -> {
                val intent = Intent(this, NotificationCenterActivity::class.java)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
