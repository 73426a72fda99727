/*
 * Lets the user pick one unit from a paged list and passes it to the hosting activity through
 * UnitsCallBack, then pops itself off the back stack. Pages of TAKE units come from the view
 * model, either the owner's units or a filtered search, depending on whether any filter input is
 * set. Each successful page is appended and skip advances by TAKE. Scrolling to the bottom asks
 * for the next page, while saving or clearing the filter empties the list and starts again from
 * skip 0. A request starts only when the view model reports no unit load in progress.
 */
package com.garvino.engazcrm.ui.addaction.unit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.presentation.models.project.ProjectView
import com.garvino.engazcrm.presentation.models.unit.UnitView
import com.garvino.engazcrm.presentation.viewmodels.SelectedUnitViewModel
import com.garvino.engazcrm.ui.adapters.ProjectsAdapter
import com.garvino.engazcrm.util.firstNotWholeNumber
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_select_unit.view.*
import org.koin.android.ext.android.inject

/**
 * Bundle key under which createInstanceForClient stores the client.
 */
private const val CLIENT_ARGS = "clientsArgs"
/**
 * Page size sent with every unit request, and the step by which skip grows.
 */
private const val TAKE = 10

class SelectUnitFragment : BaseFragment(){


    private val viewModel: SelectedUnitViewModel by inject()

    internal val adapter: SelectUnitAdapter by lazy { SelectUnitAdapter() }

    /**
     * Offset of the next page: reset to 0 by restartList and raised by TAKE for each appended
     * page, giving 0, 10, 20.
     */
    internal var skip = 0

    // Set when the list was restarted while a unit request was in flight; that response is
    // dropped and the first page is requested again.
    private var refetchPending = false

    companion object {

        fun createInstanceForClient(clientView: ClientView): SelectUnitFragment{
            val fragment = SelectUnitFragment()
            val bundle = Bundle()
            bundle.putParcelable(CLIENT_ARGS,clientView)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The hosting activity implements this to receive the chosen unit; if it does not, saving
         * still closes the screen without delivering the unit.
         */
        interface UnitsCallBack{
            fun saveUnit(unit: UnitView?)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_unit, container, false)
    }

    private val projectsAdapter: ProjectsAdapter by lazy { ProjectsAdapter(requireContext()) }

    /**
     * Wires the list, the spinner and both observers, then requests the first page while the
     * filter is closed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().recyclerViewUnits.layoutManager = LinearLayoutManager(context)
        requireView().recyclerViewUnits.adapter = adapter
        requireView().spinnerProject.adapter = projectsAdapter
        observeOnUnits()
        setupProjectsObserver()
        fetchData()

        hideSearchFilter()
        requireView().btnSaveFilter.setOnClickListener {
            // A non-null result is an input that is not a whole number; it takes focus and the
            // list is not restarted, since getFiltertedUnits parses these fields with toInt.
            val invalidField = requireView().run {
                firstNotWholeNumber(etMinPrice, etMaxPrice, etMinSpace, etMaxSpace, etBedrooms, etBathrooms,
                    etFloor, etFurnished, etSellRent)
            }
            if (invalidField != null) {
                invalidField.requestFocus()
                return@setOnClickListener
            }
            hideSearchFilter()
            restartList()
        }

        requireView().btnCancelFilter.setOnClickListener {
            cancelFilter()
        }

        requireView().btnFilterSearch.setOnClickListener {
            toggleSearchFilter()
        }

        // Loads the next page once the list is scrolled down to its end
        requireView().nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

                if (v.getChildAt(v.childCount - 1) != null) {
                    // Fires only on a downward scroll that reaches the bottom. With content 2000
                    // px tall in an 800 px viewport, a scrollY of 1200 or more triggers it, and
                    // fetchData ignores it while a page is loading.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                            scrollY > oldScrollY) {
                        fetchData()
                    }
                }
            })

        requireView().btnOk.setOnClickListener {
            saveDataAndBack()
        }

        requireView().btnCancel.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

    }

    private fun saveDataAndBack(){
        // With nothing selected the button does nothing and the screen stays open.
        if (adapter.selectedItemPosition == -1)
            return
        val unit = adapter.items[adapter.selectedItemPosition]
        (activity as? UnitsCallBack)?.saveUnit(unit)
        activity?.supportFragmentManager?.popBackStack()
    }


    private fun toggleSearchFilter() {
        val group = requireView().groupFilter
        if (group.visibility == View.VISIBLE) {
            hideSearchFilter()
        } else {
            // Projects are requested only while the spinner adapter holds a single entry, so
            // reopening the filter after they load does not request them again.
            if (projectsAdapter.items.size == 1)
                getProjects()
            showSearchFilter()
        }
    }

    internal fun getProjects() {
        viewModel.getProjects()
    }

    private fun cancelFilter() {
        // Spinner position 0 and blank fields are what isSearchingByFilter treats as no filter, so
        // the restart below returns to the owner's units.
        requireView().spinnerProject.setSelection(0)
        requireView().etMinPrice.setText("")
        requireView().etMaxPrice.setText("")
        requireView().etMinSpace.setText("")
        requireView().etMaxSpace.setText("")
        requireView().etBedrooms.setText("")
        requireView().etBathrooms.setText("")
        requireView().etFloor.setText("")
        requireView().etFurnished.setText("")
        requireView().etSellRent.setText("")
        hideSearchFilter()
        restartList()
    }

    /** Empties the list and asks for the first page; a page still loading is dropped and asked again. */
    private fun restartList() {
        skip = 0
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        // If a load were left running, its response would be appended to the emptied list and
        // raise skip; instead it is marked to be dropped, and the first page is fetched again.
        if (viewModel.isLoadingUnits()) refetchPending = true else fetchData()
    }

    private fun hideSearchFilter() {
        requireView().groupFilter.visibility = View.GONE
    }


    private fun showSearchFilter() {
        requireView().groupFilter.visibility = View.VISIBLE
    }

    private fun setupProjectsObserver() {
        viewModel.observeOnProjects(this, object : NetworkObserver<List<ProjectView>?>(this) {
            override fun onChanged(result: Resource<List<ProjectView>?>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> {
                        requireView().progressBar.visibility = View.VISIBLE
                    }
                    Resource.State.ERROR -> {
                        requireView().progressBar.visibility = View.GONE
                        showNetworkError(View.OnClickListener { getProjects() })
                    }
                    Resource.State.SUCCESS -> {
                        requireView().progressBar.visibility = View.GONE
                        // Hands the loaded projects to the spinner adapter, whose items
                        // getFiltertedUnits indexes by spinner position.
                        projectsAdapter.setItems(result.values as List<ProjectView>)
                    }
                }
            }
        })
    }

    private fun observeOnUnits() {
        viewModel.observeOnUnits(this, object : NetworkObserver<List<UnitView>?>(this) {
            override fun onChanged(result: Resource<List<UnitView>?>) {
                super.onChanged(result)
                // The first non-loading result after a restart belongs to the old request. It is
                // discarded, and fetchData then runs with skip 0 and the current filter.
                if (refetchPending && result.state != Resource.State.LOADING) {
                    refetchPending = false
                    requireView().progressBar.visibility = View.GONE
                    fetchData()
                    return
                }
                when (result.state) {
                    Resource.State.LOADING -> {
                        requireView().progressBar.visibility = View.VISIBLE
                    }
                    Resource.State.ERROR -> {
                        requireView().progressBar.visibility = View.GONE
                        // The retry snackbar is shown only when the error carries no values.
                        if(result.values == null)
                        showNetworkError(View.OnClickListener { fetchData() })
                    }
                    Resource.State.SUCCESS -> {
                        requireView().progressBar.visibility = View.GONE
                        if (result.values != null) {
                            // An empty first page shows a snackbar that stays until hideSnackBar
                            // runs for a later appended page. Pages after the first are appended
                            // even when empty, and skip still grows.
                            if (skip == 0 && (result.values as List<UnitView>).isEmpty())
                                showSnackBarAction(R.string.error_no_data, null, Snackbar.LENGTH_INDEFINITE)
                            else {
                               hideSnackBar()
                               // skip grows by TAKE rather than by the page length, so a first
                               // page of 7 units still makes the next request start at 10.
                               skip += TAKE
                               adapter.items.addAll(result.values as Collection<UnitView>)
                               adapter.notifyDataSetChanged()
                            }
                        }else{
                            // A null success counts as no data on the first page and is ignored on
                            // later pages.
                            if (skip == 0)
                                showSnackBarAction(R.string.error_no_data, null, Snackbar.LENGTH_INDEFINITE)
                        }
                    }
                }
            }
        })
    }

    internal fun showNetworkError(onClickListener: View.OnClickListener) {
        showSnackBarAction(R.string.network_error, onClickListener)
    }

    internal fun fetchData() {
        // Only one unit request runs at a time, so repeated scroll events do not start overlapping
        // pages.
        if(viewModel.isLoadingUnits())
            return
        if (isSearchingByFilter())
            getFiltertedUnits()
        else
            getOwnerUnits()
    }

    private fun getFiltertedUnits() {
        // The spinner position is used directly as an index into the projects adapter's items.
        val projectId = projectsAdapter.items[requireView().spinnerProject.selectedItemPosition].projectId
        // A blank field becomes null; any other text is trimmed and parsed with toInt, so " 250 "
        // becomes 250.
        val minPrice = requireView().etMinPrice.text.toString().trim().let { if (it.isEmpty()) null else it.toInt() }
        val maxPrice = requireView().etMaxPrice.text.toString().trim().let { if (it.isEmpty()) null else it.toInt() }
        val minSpace = requireView().etMinSpace.text.toString().trim().let { if (it.isEmpty()) null else it.toInt() }
        val maxSpace = requireView().etMaxSpace.text.toString().trim().let { if (it.isEmpty()) null else it.toInt() }
        val bedrooms = requireView().etBedrooms.text.toString().trim().let { if (it.isEmpty()) null else it.toInt() }
        val bathrooms = requireView().etBathrooms.text.toString().trim().let { if (it.isEmpty()) null else it.toInt() }
        val floor = requireView().etFloor.text.toString().trim().let { if (it.isEmpty()) null else it.toInt() }
        val furnished = requireView().etFurnished.text.toString().trim().let { if (it.isEmpty()) null else it.toInt() }
        val sellRent = requireView().etSellRent.text.toString().trim().let { if (it.isEmpty()) null else it.toInt() }

        viewModel.getUnitsByFilter(skip, TAKE, projectId, minPrice, maxPrice, minSpace, maxSpace, bedrooms,
            bathrooms, floor, furnished, sellRent)
    }

    private fun getOwnerUnits() {
        viewModel.getOwnerUnits(skip, TAKE)
    }

    /**
     * Returns false only when the first spinner entry is selected and every filter field is blank
     * after trimming; any one set field switches fetching to getUnitsByFilter.
     */
    fun isSearchingByFilter(): Boolean {
        return if (requireView().spinnerProject.selectedItemPosition == 0 &&
                requireView().etMinPrice.text.trim().isEmpty() &&
                requireView().etMaxPrice.text.trim().isEmpty() &&
                requireView().etMinSpace.text.trim().isEmpty() &&
                requireView().etMaxSpace.text.trim().isEmpty() &&
                requireView().etBedrooms.text.trim().isEmpty() &&
                requireView().etBathrooms.text.trim().isEmpty() &&
                requireView().etFloor.text.trim().isEmpty() &&
                requireView().etFurnished.text.trim().isEmpty() &&
                requireView().etSellRent.text.trim().isEmpty()
        ) {
            false
        } else
            true
    }

}
