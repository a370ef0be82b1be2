/*
 * Shows the user's story collections as a grid and reacts to states pushed by the view model. The
 * first onCreateView inflates the binding layout, wires the view model and caches the root. Later
 * calls return that same root and only reset the view model's recycler state. initUi must run
 * before the binding gets its model, since the lateinit view model is created there. Each emitted
 * state goes through render to a dialog, a navigation or the one-time recycler setup.
 */
package com.solbeno.whatstory.ui.main.collections

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Resolution
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.databinding.FragmentCollectionsListBinding
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.collection.CollectionActivity
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class CollectionsListFragment : Fragment(), DIAware {

    /**
     * Kodein resolves the injected view model factory from the closest DI container.
     */
    override val di: DI by closestDI()

    private val viewModelFactory: CollectionsListViewModelFactory by instance()
    private lateinit var viewModel: CollectionsListViewModel

    private var collectionsAdapter: CollectionsListRecyclerAdapter? = null
    private var mLayoutManager: GridLayoutManager? = null
    /**
     * Kept across view recreations so the same inflated root and recycler are handed back instead
     * of being rebuilt.
     */
    private var collectionsView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // On this path viewModel is already initialised, because it was set during the first
        // inflation.
        collectionsView?.let {
            viewModel.resetToInitRecyclerState()
        } ?: {
            val binding: FragmentCollectionsListBinding =
                FragmentCollectionsListBinding.inflate(
                    inflater,
                    container,
                    false
                )

            initUi()

            binding.apply {
                lifecycleOwner = this@CollectionsListFragment
                model = viewModel

                collectionsView = root
            }
        }.invoke()

        return collectionsView
    }

    private fun initUi() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CollectionsListViewModel::class.java)

        viewModel.resetToInitRecyclerState()
        viewModel.collectionsState.run {
            // The fragment, not its view, is the lifecycle owner, so the check prevents a second
            // observer after the view is recreated.
            if (!hasObservers()) {
                observe(this@CollectionsListFragment, Observer(::render))
            }
        }
    }

    private fun render(state: CollectionsListState) {
        when (state) {
            is CollectionsListState.DataQueryingErrorState -> onDataQueryingError(state.exception)
            is CollectionsListState.ShowMessageDialogState -> showMessage(
                state.title, state.content, state.action, state.tag
            )
            is CollectionsListState.OpenCollectionState -> openCollection(state.collection)
            is CollectionsListState.CollectionAddedState -> onCollectionsAdded(state.collections)
        }
    }

    //Показать диалоговое окно с выбранным содержимым
    private fun showMessage(title: Int, content: Int, action: Int?, tag: String) {
        // If the fragment is detached there is no activity and no dialog is shown; title and
        // content are string resource ids resolved here.
        activity?.apply {
            val titleView: String = getString(title)
            val contentView: String = getString(content)
            MessageDialogFragment.newInstance(titleView, contentView, action)
                .show(supportFragmentManager, tag)
        }
    }

    private fun onCollectionsAdded(collections: List<StoriesCollection>) {
        // The adapter is built only once, from the first list; later CollectionAddedState
        // emissions are ignored. For example, three collections insert positions 0 to 2.
        collectionsAdapter ?: run {
            initRecycler(collections)
            collectionsAdapter?.notifyItemRangeInserted(0, collections.size)
        }
    }

    //Запасной обработчик нестандартных исключений во время запросов к БД
    private fun onDataQueryingError(exception: UnauthorizedAccessException) {
        // Any exception value other than these three is ignored.
        when {
            exception == UnauthorizedAccessException.NoUserID ->
                activity?.finish()
            exception == UnauthorizedAccessException.AnonymousLogin ||
                    exception == UnauthorizedAccessException.NoLoginUser -> {
                startActivity(
                    Intent(context?.applicationContext, RegistrationActivity::class.java)
                        .apply {
                            //Закрыть все запущенные ранее активити
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                )
            }
        }
    }

    private fun openCollection(collection: StoriesCollection) {
        startActivity(
            Intent(getActivity(), CollectionActivity::class.java)
                .apply {
                    // The receiving activity has to read the collection under this same key.
                    putExtra("collection", collection)
                }
        )
    }

    private fun initRecycler(collections: List<StoriesCollection>) {
        collectionsAdapter = CollectionsListRecyclerAdapter(collections, viewModel)
        mLayoutManager = GridLayoutManager(
            activity,
            if (Resolution.isPortrait(resources)) PORTRAIT_SPAN else LANDSCAPE_SPAN
        )

        // requireView throws if the fragment has no view when the first collection state arrives.
        requireView().findViewById<RecyclerView>(R.id.coll_list_recycler).apply {
            setHasFixedSize(true)
            layoutManager = mLayoutManager
            adapter = collectionsAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on fragment destruction, not view destruction, because the adapter and cached view
        // outlive view recreation.
        collectionsAdapter?.destroyHoldersLifeCycle()
    }

    companion object {
        private const val PORTRAIT_SPAN = 2
        private const val LANDSCAPE_SPAN = 4
    }

}
