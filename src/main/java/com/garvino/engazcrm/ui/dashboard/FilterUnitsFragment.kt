/*
 * A fragment for a unit-search filter form that can be shown or hidden, made of a project spinner
 * and nine numeric text fields. Opening the form asks the injected view model for projects, and
 * the observer passes the loading, error and success states to the host through Callback. Saving
 * checks the fields, hides the form and calls onStartSearch. The host then reads
 * createSearchFilterParams and isSearchingByFilter. Every callback call is null-safe, so events
 * reach the host only after setCallBack has been called.
 */
package com.garvino.engazcrm.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.project.ProjectView
import com.garvino.engazcrm.presentation.models.unit.UnitFilterViewParams
import com.garvino.engazcrm.presentation.viewmodels.UnitsFilterViewModel
import com.garvino.engazcrm.ui.adapters.ProjectsAdapter
import com.garvino.engazcrm.util.firstNotWholeNumber
import kotlinx.android.synthetic.main.fragment_units_filter.*
import org.koin.android.ext.android.inject

class FilterUnitsFragment : BaseFragment() {

    private val viewModel: UnitsFilterViewModel by inject()

    private val projectsAdapter by lazy { ProjectsAdapter(requireContext()) }

    /**
     * Holds a single host at a time. While it is null, load and search events are dropped without
     * notice.
     */
    private var callback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_units_filter, container, false)
    }

    /**
     * Views are wired before the observers are registered, so the spinner already has its adapter
     * when project results arrive.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        setUpObservers()
    }

    private fun setUpObservers() {
        setupProjectsObservers()
    }

    private fun setupProjectsObservers() {
        viewModel.observeOnProjects(this, object : NetworkObserver<List<ProjectView>?>(this) {
            override fun onChanged(result: Resource<List<ProjectView>?>) {
                super.onChanged(result)
                when (result.state) {

                    Resource.State.LOADING -> {
                        callback?.onLoadingData()
                    }

                    Resource.State.ERROR -> {
                        callback?.onErrorLoadingData(result.throwable)
                    }

                    Resource.State.SUCCESS -> {
                        // A successful result is expected to carry a non-null list. The list
                        // replaces the spinner items before the host is told that loading
                        // finished.
                        projectsAdapter.setItems((result.values as ArrayList<Nothing>?)!!)
                        callback?.onSuccessLoadingData()
                    }

                    else -> Unit
                }
            }
        })
    }

    private fun getProjects() {
        viewModel.getProjects()
    }

    private fun initViews() {

        spinnerProject.adapter = projectsAdapter

        hideSearchFilter()

        btnSaveFilter.setOnClickListener {
            onSaveSearch()
        }

        btnCancelFilter.setOnClickListener {
            onCancelFilter()
        }

        btnFilterSearch.setOnClickListener {
            toggleSearchFilter()
        }
    }

    private fun onCancelFilter() {
        // Position 0 counts as no project in isSearchingByFilter. Resetting to it and clearing
        // every field makes that method return false.
        spinnerProject.setSelection(0)
        etMinPrice.setText("")
        etMaxPrice.setText("")
        etMinSpace.setText("")
        etMaxSpace.setText("")
        etBedrooms.setText("")
        etBathrooms.setText("")
        etFloor.setText("")
        etFurnished.setText("")
        etSellRent.setText("")
        hideSearchFilter()
    }

    private fun onSaveSearch() {
        // Saving stops at the first field this call returns, which gets focus. The form stays open
        // and onStartSearch is not called.
        val invalidField = firstNotWholeNumber(
            etMinPrice, etMaxPrice,
            etMinSpace, etMaxSpace,
            etBedrooms, etBathrooms, etFloor,
            etFurnished, etSellRent)
        if (invalidField != null) {
            invalidField.requestFocus()
            return
        }
        hideSearchFilter()
        callback?.onStartSearch()
    }

    fun createSearchFilterParams(): UnitFilterViewParams {

        // Reads the project at the selected position, including position 0.
        val projectId = projectsAdapter.getProject(spinnerProject.selectedItemPosition).projectId
        // Blank text becomes null, and other text goes through toInt. For example, " 250 " gives
        // 250 and "   " gives null. Text that is not an integer throws, so this should only run
        // after the check in onSaveSearch has passed.
        val minPrice = etMinPrice.text.toString().trim().let { if(it.isEmpty()) null else it.toInt()}
        val maxPrice = etMaxPrice.text.toString().trim().let { if(it.isEmpty()) null else it.toInt()}
        val minSpace = etMinSpace.text.toString().trim().let { if(it.isEmpty()) null else it.toInt()}
        val maxSpace = etMaxSpace.text.toString().trim().let { if(it.isEmpty()) null else it.toInt()}
        val bedRooms = etBedrooms.text.toString().trim().let { if(it.isEmpty()) null else it.toInt()}
        val bathRooms = etBathrooms.text.toString().trim().let { if(it.isEmpty()) null else it.toInt()}
        val floor = etFloor.text.toString().trim().let { if(it.isEmpty()) null else it.toInt()}
        val furnished = etFurnished.text.toString().trim().let { if(it.isEmpty()) null else it.toInt()}
        val sellRent = etSellRent.text.toString().trim().let { if(it.isEmpty()) null else it.toInt()}

        return UnitFilterViewParams(
            0,
            0,
            projectId,
            minPrice,
            maxPrice,
            minSpace,
            maxSpace,
            bedRooms,
            bathRooms,
            floor,
            furnished,
            sellRent
        )
    }

    private fun toggleSearchFilter() {
        if (groupFilter.visibility == View.VISIBLE) {
            hideSearchFilter()

        } else {

            // Projects are requested only while the adapter reports exactly one item. Once a
            // longer list is set, opening the form again does not fetch.
            if(projectsAdapter.count == 1) {
                getProjects()
            }

            showSearchFilter()
        }
    }

    private fun hideSearchFilter() {
        groupFilter.visibility = View.GONE
    }

    private fun showSearchFilter() {
        groupFilter.visibility = View.VISIBLE
    }

    fun isSearchingByFilter(): Boolean {
        // Returns true if a project other than position 0 is selected or any of the nine fields
        // has non-blank text. For example, only etFloor set to "3" gives true.
        return if(spinnerProject.selectedItemPosition != 0) true
        else listOf(
            etMinPrice, etMaxPrice,
            etMinSpace, etMaxSpace,
            etBedrooms, etBathrooms, etFloor,
            etFurnished, etSellRent).all { it.text.toString().trim().isEmpty() }.not()
    }

    /**
     * The onLoadingData, onErrorLoadingData and onSuccessLoadingData methods follow the project
     * fetch. onStartSearch fires only after a save that passed the check.
     */
    interface Callback {

        fun onLoadingData()
        fun onErrorLoadingData(throwable: Throwable?)
        fun onSuccessLoadingData()
        fun onStartSearch()
    }

    companion object {

        fun newInstance() = FilterUnitsFragment()
    }

    /**
     * Replaces any earlier callback.
     */
    fun setCallBack(callback: Callback) {
        this.callback = callback
    }
}
