/*
 * Binds a list of Follow records to rows that show the followed user's picture, name and country,
 * plus how long ago the follow happened. Each bind clears the row and then stamps the holder with
 * the follow's id, stored in the name view's tag. User data comes either from the follow's
 * already-loaded state or from observing the LiveData that loadModel returns. Every later write
 * compares the tag first, so a recycled row ignores results meant for a follow it no longer shows.
 * A click passes the bound Follow to itemClick.
 */
package com.solbeno.whatstory.ui.follow_list

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.CountriesManager
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.storage.cloud.StorageManager
import java.util.Date

class FollowsRecyclerAdapter(
        private val follows: List<Follow>,
        private val storage: StorageManager,
        private val countriesManager: CountriesManager,
        private val itemClick: (Follow) -> Unit,
        private val loadModel: (Follow) -> LiveData<ModelState<User>>
) : RecyclerView.Adapter<FollowsRecyclerAdapter.FollowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowHolder {
        return FollowHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.follow_row_layout, parent, false))
    }

    override fun getItemCount(): Int = follows.size

    override fun onBindViewHolder(holder: FollowHolder, position: Int) {
        val follow = follows[position]
        // Clearing comes first because the setters below can write nothing: a null date or a
        // non-loaded user state would otherwise leave the previous follow's text and picture in
        // this recycled row.
        holder.resetFollow()
        // The tag must be set before setUserData, because its writes and its observer only act
        // when the tag equals this follow's id.
        holder.setCurrentFollow(follow.id)
        holder.setFollowDate(follow.date)
        holder.setUserData(follow, loadModel, storage, countriesManager)
        holder.setItemListener(follow, itemClick)
    }

    class FollowHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val date: TextView = view.findViewById(R.id.follow_date)
        private val img: ImageView = view.findViewById(R.id.follow_user_img)
        private val name: TextView = view.findViewById(R.id.follow_full_name)
        private val country: TextView = view.findViewById(R.id.follow_country)

        fun resetFollow() {
            // This silver placeholder stays until a loaded user supplies a picture or the default
            // one.
            img.setImageResource(R.color.colorSilver)
            name.text = null
            date.text = null
            country.text = null
        }

        /**
         * With a null date the text stays cleared; otherwise the localized prefix is joined to
         * relative text such as "2 hours ago".
         */
        fun setFollowDate(date: Date?) {
            if (date != null) {
                val date_prefix = this.date.context.getString(R.string.followed_at_prefix)
                val str = "$date_prefix ${DateUtils.getRelativeTimeSpanString(date.time)}"
                this.date.text = str
            }
        }

        /**
         * The lambda is only called when the follow holds no loaded user yet.
         */
        fun setUserData(follow: Follow, loadModel: (Follow) -> LiveData<ModelState<User>>, storage: StorageManager, countriesManager: CountriesManager) {
            val state = follow.userState.value
            // A loading state is observed like a missing one. Any other non-null state that is not
            // loaded matches no branch and leaves the placeholders.
            when (state) {
                is ModelState.ModelLoadedState -> {
                    val user = state.item as User
                    setUserImg(user, follow.id, storage)
                    setFollowUserInfo(user, follow.id, countriesManager)
                }
                null, is ModelState.ModelLoadingState -> {
                    // The observer lives as long as the activity, and the cast fails unless the
                    // row's context is an AppCompatActivity.
                    loadModel(follow).observe(itemView.context as AppCompatActivity, Observer { userState ->
                        if (isCurrentFollow(follow.id)) {
                            when (userState) {
                                is ModelState.ModelLoadingState -> {
                                }
                                is ModelState.ModelEmptyState -> {
                                }
                                is ModelState.ModelErrorState -> {
                                }
                                is ModelState.ModelLoadedState -> {
                                    setUserImg(userState.item, follow.id, storage)
                                    setFollowUserInfo(userState.item, follow.id, countriesManager)
                                }
                                else -> {}
                            }
                        }
                    })
                }
                else -> {}
            }
        }

        /**
         * A null country code falls back to the unknown-country string, so the text reads "| "
         * followed by that string.
         */
        private fun setFollowUserInfo(user: User, followId: String?, countriesManager: CountriesManager) {
            if (isCurrentFollow(followId)) {
                this.name.text = user.fullName
                val countryName = user.co?.let { code ->
                    countriesManager.getCountryWithDeviceLanguage(code)
                } ?: country.context.getString(R.string.unknown_country)
                this.country.text = "| $countryName"
            }
        }

        fun setCurrentFollow(followId: String?) {
            // The name view's tag is the holder's only record of which follow it currently shows.
            this.name.tag = followId
        }

        private fun isCurrentFollow(followId: String?): Boolean {
            // Two null ids compare equal, so a follow without an id still counts as current in a
            // holder whose tag is null.
            return this.name.tag == followId
        }

        /**
         * A picture is requested only when the user has both an id and an img_date. Otherwise any
         * pending load on the view is cancelled, so a late load cannot overwrite the default
         * picture.
         */
        private fun setUserImg(user: User?, followId: String?, storage: StorageManager) {
            if (isCurrentFollow(followId)) {
                if (user?.id != null && user.img_date != null)
                    storage.loadImage(img, user.id, 0)
                else {
                    storage.clearImageLoad(img)
                    img.setImageResource(R.drawable.def_profile_pic)
                }
            }
        }

        fun setItemListener(follow: Follow, itemClick: (Follow) -> Unit) {
            // Rebinding replaces the listener, so a click always reports the follow bound last.
            itemView.setOnClickListener { itemClick(follow) }
        }
    }
}
