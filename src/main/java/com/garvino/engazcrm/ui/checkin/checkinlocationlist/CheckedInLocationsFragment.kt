/*
 * Shows a paged list of check-in locations for one client, and nothing loads until the
 * write-storage permission is granted. Once it is granted, initData configures osmdroid, resets
 * paging state, wires the toolbar, list, swipe-to-refresh and endless scroll, subscribes to the
 * view model, then requests the first page. Each request asks for TAKE items starting at skip. A
 * success appends to the adapter and advances skip, a short page stops further loading, and an
 * error shows a retry snackbar for the same offset. Locations handed in through
 * onLocationAddedSuccessfully are inserted directly and move skip by one.
 */
package com.garvino.engazcrm.ui.checkin.checkinlocationlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.checkedinlocation.CheckedInLocationView
import com.garvino.engazcrm.presentation.viewmodels.AllCheckInLocationsViewModel
import com.garvino.engazcrm.util.PermissionsHelper
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.widgets.ColoredSwipeToRefresh
import com.garvino.engazcrm.widgets.addEndlessScroll
import com.google.android.material.snackbar.Snackbar

import kotlin.math.min

import org.koin.android.ext.android.inject
import org.osmdroid.config.Configuration

/**
 * Page size for every request. For example, a full first page of 5 moves skip to 5, and a later
 * page of 3 turns endless loading off.
 */
private const val TAKE = 5

/**
 * Bundle key written by the companion factory and read back in onActivityCreated.
 */
private const val CLIENT_ID_ARG = "client_id"

class CheckedInLocationsFragment : BaseFragment() {

    /**
     * Stays null only when the fragment has no arguments bundle, and then fetchData sends no
     * request.
     */
    private var clientId: Int? = null
    /**
     * Assigned in setUpView, so it exists only after initData has run.
     */
    private lateinit var locationsAdapter: CheckedInLocationAdapter
    /**
     * Offset of the next page. It moves forward only on a successful response or an added item, so
     * a retry after an error asks for the same page again.
     */
    private var skip = 0
    private val viewModel: AllCheckInLocationsViewModel by inject()
    /**
     * Gate for endless scrolling. disableLoadMore sets it to false after a short or empty page,
     * and resetData sets it back to true.
     */
    private var canLoadMoe = true
    /**
     * Created on first use. It is null if the fragment is not attached at that moment, and the
     * cast expects the host to be an AppCompatActivity.
     */
    private val permissionsHelper: PermissionsHelper? by lazy {
        activity?.let {
            PermissionsHelper(it as AppCompatActivity)
        }
    }

    companion object {

        //region Constants
        const val WRITE_STORAGE_PERMISSION_REQUEST_CODE = 2
        //endregion

//region get instances
        fun getStartIntentForClient(clientId: Int): CheckedInLocationsFragment {
            // Despite its name, this returns a fragment that carries the client id in its
            // arguments rather than an Intent.
            val fragment = CheckedInLocationsFragment()
            val bundle = Bundle().apply {
                putInt(CLIENT_ID_ARG, clientId)
            }
            fragment.arguments = bundle
            return fragment
        }
        //endregion
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_checked_in_locations, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        clientId = arguments?.getInt(CLIENT_ID_ARG)
        // Loading is deferred until the permission is granted. Otherwise an error is shown whose
        // action requests the permission.
        if (permissionsHelper?.isWriteStoragePermissionGranted() == true) {
            initData()
        } else {
            showStoragePermissionError()
        }
    }

    //region permission methods
    fun onPermissionCallback(grantResults: IntArray) {
        // A grant here runs the same initData path as onActivityCreated. A denial shows the error
        // again.
        if (permissionsHelper?.arePermissionsGranted(grantResults) == true) {
            initData()
        } else {
            showStoragePermissionError()
        }
    }

    private fun showStoragePermissionError() {
        showPermissionError(R.string.error_permission) { requestStoragePermissions() }
    }

    private fun requestStoragePermissions() {
        permissionsHelper?.requestStoragePermissions(WRITE_STORAGE_PERMISSION_REQUEST_CODE)
    }

    private fun showShouldRequestPermissionsError() {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.error_permission)
                .setPositiveButton(android.R.string.ok) { _, _ -> requestStoragePermissions() }
                .setCancelable(false)
                .show()
        }
    }
    //endregion

    private fun initData() {
        // osmdroid needs its user agent set and its configuration loaded before maps are used.
        // This uses the default shared preferences, which onDestroy saves back.
        Configuration.getInstance().userAgentValue = "com.garvino.engazcrm"
        Configuration.getInstance()
            .load(context, PreferenceManager.getDefaultSharedPreferences(context))
        // Observers are registered before fetchData, so the LOADING and result states of the first
        // request reach this fragment.
        resetData()
        setUpView()
        setUpObservers()
        fetchData()
    }

    fun fetchData() {
        clientId?.let {
            viewModel.fetchData(
                skip = skip,
                take = TAKE,
                clientId = it
            )
        }
    }

    private fun setUpView() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.run {
                setHomeButtonEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }
            title = getString(R.string.checkedin_locations)
        }
        locationsAdapter = CheckedInLocationAdapter()

        // Sets the layout manager and the adapter on the same RecyclerView in two separate
        // lookups.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@CheckedInLocationsFragment.context)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = locationsAdapter
        }

        requireView().findViewById<ColoredSwipeToRefresh>(R.id.swipeToRefresh).setOnRefreshListener {
            refreshData()
        }
        // The endless scroll fires loadMoreItems, which drops the call while a request is running
        // or after the last page.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).addEndlessScroll {
            loadMoreItems()
        }
    }

    private fun getMapSize(): Int {
        val displayMetrics = resources.displayMetrics
        return min(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }


    //region pagination methods
    private fun refreshData() {
        // Clearing the adapter before fetching makes the first page replace the old list instead
        // of appending to it.
        resetData()
        locationsAdapter.clearItems()
        fetchData()
    }

    private fun resetData() {
        skip = 0
        canLoadMoe = true
    }

    override fun onDestroy() {
        // Saves the osmdroid configuration under the same permission check that guarded loading
        // it.
        if (permissionsHelper?.isWriteStoragePermissionGranted() == true) {
            Configuration.getInstance()
                .save(context, PreferenceManager.getDefaultSharedPreferences(context))
            locationsAdapter.clearItems()
        }
        super.onDestroy()
    }

    private fun loadMoreItems() {
        // Prevents duplicate requests for the same offset when scroll events arrive during a
        // fetch.
        if (!viewModel.isLoadingData() && canLoadMoe) {
            fetchData()
        }
    }
    //endregion

    //region observers
    private fun setUpObservers() {
        viewModel.observeOnCheckedInLocations(this, object : NetworkObserver<List<CheckedInLocationView>>(this) {
            override fun onChanged(result: Resource<List<CheckedInLocationView>>) {
                super.onChanged(result)
                when (result.state) {

                    Resource.State.SUCCESS -> {
                        // Narrows the resource values to the list type before handling them.
                        onGettingLocationsSuccess(result.values as List<CheckedInLocationView>?)
                    }

                    Resource.State.LOADING -> {
                        requireView().findViewById<FrameLayout>(R.id.progressBar).show()
                    }

                    Resource.State.ERROR -> {
                        onGettingLocationsError()
                    }
                }
            }
        })
    }
    //endregion

    //region API response methods
    fun onLocationAddedSuccessfully(data: Intent?) {
        data?.let { intent ->
            if (intent.hasExtra("location")) {
                // Adding one item locally also moves skip by one, so the next page starts after
                // the rows already shown.
                intent.getParcelableExtra<CheckedInLocationView>("location").let { location ->

                    requireView().findViewById<Group>(R.id.groupNoCheckedInLocations).hide()
                    locationsAdapter.addItem(location)
                    skip += 1
                    // Scrolls the NestedScrollView back to the top 500 ms after the item is added.
                    android.os.Handler().postDelayed(Runnable {
                        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
                            .scrollTo(
                                0,
                                0
                            )
                    }, 500)
                }
            }
        }
    }

    private fun onGettingLocationsSuccess(items: List<CheckedInLocationView>?) {
        requireView().findViewById<FrameLayout>(R.id.progressBar).hide()
        requireView().findViewById<ColoredSwipeToRefresh>(R.id.swipeToRefresh).run {
            this.isRefreshing = false
        }

        // The empty state appears only for an empty first page. An empty later page, for example
        // at skip 10, keeps the current list and just disables further loading.
        if ((items.isNullOrEmpty()) && skip == 0) {
            requireView().findViewById<Group>(R.id.groupNoCheckedInLocations).show()
        } else {
            requireView().findViewById<Group>(R.id.groupNoCheckedInLocations).hide()

            // Advances by a full page even when fewer items arrived. For example, skip 5 with 3
            // items becomes 10, but load more is disabled at the same time, so that offset is
            // never requested.
            skip += TAKE
            items?.run {

                // A short page means the server has no more rows. An empty list also stops the
                // adapter update.
                if (size < TAKE || this.isEmpty())
                    disableLoadMore()

                if (this.isEmpty())
                    return

                locationsAdapter.addItems(this)
            }
        }
    }

    private fun disableLoadMore() {
        canLoadMoe = false
    }

    private fun onGettingLocationsError() {
        requireView().findViewById<FrameLayout>(R.id.progressBar).hide()
        requireView().findViewById<ColoredSwipeToRefresh>(R.id.swipeToRefresh).isRefreshing = false
        // The snackbar stays until the user acts. Retry repeats the request with the unchanged
        // skip.
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.parentView),
            R.string.network_error,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(R.string.retry) {
            fetchData()
        }.show()
    }
    //endregion
}
