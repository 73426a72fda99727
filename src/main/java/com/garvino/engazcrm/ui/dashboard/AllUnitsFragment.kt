/*
 * Shows a paged list of units, loading ten at a time from the view model as the user scrolls, and
 * starting again from the beginning on pull-to-refresh or when the embedded filter fragment begins
 * a search. The first fetch waits until the child filter fragment's transaction commits, because
 * fetchData asks that fragment whether a filter is active. skip, canLoadMoe and the adapter's
 * items form shared paging state. resetData clears them, each successful page advances skip by its
 * size, and a short or empty page stops further loading. A single observer switches the screen
 * between progress, error and list states.
 */
package com.garvino.engazcrm.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.unit.UnitView
import com.garvino.engazcrm.presentation.viewmodels.AllUnitsViewModel
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.widgets.addEndlessScroll
import kotlinx.android.synthetic.main.fragment_all_units.*
import org.koin.android.ext.android.inject

// Page size for unit requests
private const val TAKE = 10

class AllUnitsFragment : BaseFragment(), FilterUnitsFragment.Callback {
    private val viewModel: AllUnitsViewModel by inject()
    /**
     * Offset for the next page request; after each successful page it equals the number of units
     * held by the adapter.
     */
    internal var skip = 0
    internal val adapter: AllUnitsAdapter by lazy { AllUnitsAdapter() }

    /**
     * Set to false once a page returns fewer than TAKE units, and fetchData sends nothing until
     * resetData sets it back to true.
     */
    private var canLoadMoe = true
    private val filterFragment: FilterUnitsFragment by lazy {
        FilterUnitsFragment.newInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_all_units, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initFragments()
        // Paging state is reset before any fetch runs, so the first page is requested from offset
        // 0.
        resetData()
        initViews()
        initObservers()
    }

    private fun initFragments() {
        // Deferring the first fetch until the child transaction commits keeps fetchData from
        // querying filterFragment before it is in place.
        addFragmentTransactionSafe(
            childFragmentManager.beginTransaction()
                .replace(R.id.unitsFilterFragmentContainer, filterFragment)
                .runOnCommit { fetchData() }
        )
        filterFragment.setCallBack(this)
    }

    private fun resetData(){
        canLoadMoe = true
        // Refresh is re-enabled here because disableLoadMoreItems turns it off after the last
        // page.
        swipeToRefresh.isEnabled = true
        skip = 0
        adapter.clearItems()
    }

    private fun initObservers() {
        initUnitsObserver()

    }

    private fun initUnitsObserver() {
        viewModel.observeOnUnits(this, object : NetworkObserver<List<UnitView>>(this) {
            override fun onChanged(result: Resource<List<UnitView>>) {
                when (result.state) {
                    Resource.State.LOADING -> {
                        layoutBaseErrorView.hide()
                        progressBar.show()
                    }
                    Resource.State.ERROR -> {
                        progressBar.hide()
                        swipeToRefresh.isRefreshing = false
                        // With nothing loaded, the error view replaces the list and retries
                        // through fetchData; otherwise a toast appears and the units already shown
                        // stay visible.
                        if (adapter.itemCount == 0)
                            showError(result.throwable) { fetchData() }
                        else
                            showToastError(result.throwable)
                    }
                    Resource.State.SUCCESS -> {
                        progressBar.hide()
                        swipeToRefresh.isRefreshing = false
                        layoutBaseErrorView.hide()
                        val listUnits = result.values
                        // An empty result with an empty adapter means there is no data at all. An
                        // empty result after earlier pages means the end fell exactly on a page
                        // boundary, for example 20 units arriving as two full pages and the third
                        // request returning none.
                        if (listUnits.isNullOrEmpty() && adapter.itemCount == 0) {
                            showNoDataFound(getString(R.string.units))
                        } else if (listUnits.isNullOrEmpty()) {
                            disableLoadMoreItems()
                        } else {
                            // A partial page, for example 7 of 10, is the last one, so loading
                            // stops, but those 7 are still added and skip rises by 7.
                            if (listUnits.size < TAKE) {
                                disableLoadMoreItems()
                            }
                            skip += listUnits.size
                            adapter.addItems(listUnits)

                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }


    internal fun disableLoadMoreItems() {
        canLoadMoe = false
        swipeToRefresh.isEnabled = false
    }

    internal fun fetchData() {
        // Calls are ignored while a request is in flight or after the last page, so repeated
        // endless-scroll triggers cannot request the same offset twice.
        if (!viewModel.isLoadingUnits() && canLoadMoe) {
            // When a filter is active, pages come from searchUnits with the filter's params, using
            // the same skip and TAKE paging.
            if (filterFragment.isSearchingByFilter()) {
                viewModel.searchUnits(skip, TAKE, filterFragment.createSearchFilterParams())
            } else {
                viewModel.getAllUnits(skip, TAKE)
            }
        }
    }

    private fun initViews() {

        allUnitsRecyclerview.layoutManager =
            LinearLayoutManager(allUnitsRecyclerview.context)
        allUnitsRecyclerview.adapter = adapter
        nestedScrollView.addEndlessScroll {
            fetchData()
        }
        nestedScrollView.isNestedScrollingEnabled = true
        swipeToRefresh.setOnRefreshListener { onRefreshData() }
    }


    private fun onRefreshData() {
        // A refresh during an active load is dropped; otherwise resetting first makes fetchData
        // start at offset 0 with an emptied adapter.
        if (viewModel.isLoadingUnits()) {
            return
        }
        resetData()
        fetchData()
    }

    companion object {
        fun newInstance(): AllUnitsFragment {
            return AllUnitsFragment()
        }
    }

    override fun onStartSearch() {
        // This uses the same guard and reset as refresh, so a new search builds a fresh list
        // instead of appending to the previous results.
        if (viewModel.isLoadingUnits()) {
            return
        }
        resetData()
        fetchData()
    }

    /**
     * These callbacks from FilterUnitsFragment only drive the progress bar and error toast; they
     * leave the unit list and paging state untouched.
     */
    override fun onLoadingData() {
        progressBar.show()
    }

    override fun onErrorLoadingData(throwable: Throwable?) {
        showToastError(throwable)
        progressBar.hide()
    }

    override fun onSuccessLoadingData() {
        progressBar.hide()
    }
}
