/*
 * Loads trending stories for one time period by passing the selected Period's key to the
 * repository's trending queries. A new spinner selection resets paging in the shared load state,
 * marks the stories state as a period change and requests the first page again. Both the
 * first-page and next-page requests hand their result and request version to onStoriesLoaded.
 */
package com.solbeno.whatstory.ui.main.trending

import android.view.View
import android.widget.AdapterView

import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.stories_list.StoriesListViewModel
import com.solbeno.whatstory.ui.main.stories_list.StoriesState
import com.solbeno.whatstory.ui.main.stories_list.TrendingState

class TrendingViewModel(
        repository: FlamesCloudRepository,
        storage: StorageManager
) : StoriesListViewModel(repository, storage), AdapterView.OnItemSelectedListener {

    /**
     * Index into periods, starting at THIS_MONTH. Spinner positions are used directly as indexes,
     * so the spinner's entries must follow the enum's order.
     */
    private var period = 2
    val periods: Array<Period> = Period.values()

    override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        if (period != position) {
            period = position

            with(loadState) {
                // Each request passes its version to onStoriesLoaded, and paging restarts from
                // page 0 for the new period.
                upgradeRequestVersion()
                setLoading(true)
                setLoadAbility(true)
                setCurrentPage(0)
                (storiesState.value as? StoriesState.PartialState)?.loadedState?.reset()
            }
            storiesState.value = storiesState.value!!.apply {
                currentState = TrendingState.StoriesPeriodSelected
            }
            requestFirstStoriesPayload()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun requestFirstStoriesPayload(threshold: Long, reqVersion: Int) {
        repository.getTrendingStories(threshold, periods[period].key)?.addOnCompleteListener {
            onStoriesLoaded(it, storiesState, loadState, reqVersion)
        }
    }

    override fun requestNextStoriesPayload(doc: DocumentSnapshot, threshold: Long, reqVersion: Int) {
        repository.getNextTrendingStories(doc, threshold, periods[period].key)?.addOnCompleteListener {
            onStoriesLoaded(it, storiesState, loadState, reqVersion)
        }
    }

    enum class Period(val title: Int, val key: String) {
        THIS_DAY(R.string.trending_day, "da_s"),
        THIS_WEEK(R.string.trending_week, "we_s"),
        THIS_MONTH(R.string.trending_month, "mon_s"),
        THIS_YEAR(R.string.trending_year, "ye_s"),
        ALL_TIME(R.string.trending_all_time, "score")
    }
}
