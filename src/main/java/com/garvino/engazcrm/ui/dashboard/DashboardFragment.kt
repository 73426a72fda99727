/*
 * Shows a dashboard screen with a two-column grid of counters, the user's name and a logout
 * button, all fed by DashboardViewModel. Once the activity exists, the fragment sets up the
 * RecyclerView and attaches three observers: dashboard counters, user info and stages. It then
 * calls getData to start loading. Every observer shows the shared progressBar on LOADING and hides
 * it on ERROR or SUCCESS, and on errors it calls showError with a reload as the retry. User info
 * and stages are handed to the host activity, which is cast to DashboardActivity.
 */
package com.garvino.engazcrm.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.dashboard.DashboardCounterView
import com.garvino.engazcrm.presentation.models.stage.StageListView
import com.garvino.engazcrm.presentation.models.user.UserInfoView
import com.garvino.engazcrm.presentation.viewmodels.DashboardViewModel
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import org.koin.android.ext.android.inject

/**
 * Column count for the GridLayoutManager.
 */
private const val NUMBER_OF_GRID = 2

class DashboardFragment : BaseFragment() {

    /**
     * Created once per fragment instance on first access. Its items list is changed in place by
     * the dashboard observer and by refreshData.
     */
    private val dashboardAdapter: DashboardAdapter by lazy { DashboardAdapter() }
    private val viewModel: DashboardViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view!! is non-null here because onCreateView returned the inflated layout.
        view!!.findViewById<RecyclerView>(R.id.recyclerViewDashboard).layoutManager = GridLayoutManager(context, NUMBER_OF_GRID)
        view!!.findViewById<RecyclerView>(R.id.recyclerViewDashboard).adapter = dashboardAdapter
        // Observers are attached before the load is triggered.
        observeOnDashboard()
        observeOnUserInfo()
        observeOnStages()
        getData()

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        view!!.findViewById<Button>(R.id.btnLogout).setOnClickListener {
            (activity as DashboardActivity).onBtnLogoutClicked()
        }
    }


    private fun observeOnStages() {
        viewModel.apply {
            observeOnStages(this@DashboardFragment, object : NetworkObserver<StageListView>(this@DashboardFragment) {
                override fun onChanged(result: Resource<StageListView>) {
                    super.onChanged(result)
                    when (result.state) {
                        Resource.State.LOADING -> {
                            // The three observers share one progressBar, so the last state emitted
                            // wins. For example, a stages SUCCESS hides the bar even while the
                            // counters are still LOADING.
                            view!!.findViewById<FrameLayout>(R.id.progressBar).show()
                        }
                        Resource.State.ERROR -> {
                            view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                            // The retry calls the view model's getData, which reloads every
                            // stream, the same as the lambdas in the other two observers.
                            showError(result.throwable, this@apply::getData)
                        }
                        Resource.State.SUCCESS -> {
                            view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                            (activity as DashboardActivity).setStages(result.values)
                        }
                    }
                }
            })
        }
    }

    private fun observeOnUserInfo() {
        viewModel.observeOnUserInfo(this, object : NetworkObserver<UserInfoView>(this@DashboardFragment) {
            override fun onChanged(result: Resource<UserInfoView>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> {
                        view!!.findViewById<FrameLayout>(R.id.progressBar).show()
                        // Hiding the error layout clears a previous error view when a retry starts
                        // loading. The stages observer does not do this.
                        view!!.findViewById<ConstraintLayout>(R.id.layoutBaseErrorView).hide()
                    }
                    Resource.State.ERROR -> {
                        view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                        showError(result.throwable) { getData() }
                    }
                    Resource.State.SUCCESS -> {
                        view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                        // fullName is written into tvEmail. A null result leaves the TextView
                        // empty.
                        view!!.findViewById<TextView>(R.id.tvEmail).text = result.values?.fullName;
                        (activity as DashboardActivity).setUserInfo(result.values)
                    }
                }
            }
        })
    }

    private fun observeOnDashboard() {
        viewModel.observeOnDashboard(this,
            object : NetworkObserver<DashboardCounterView>(this@DashboardFragment) {
                override fun onChanged(result: Resource<DashboardCounterView>) {
                    super.onChanged(result)
                    when (result.state) {
                        Resource.State.LOADING -> {
                            view!!.findViewById<FrameLayout>(R.id.progressBar).show()
                            view!!.findViewById<ConstraintLayout>(R.id.layoutBaseErrorView).hide()
                        }
                        Resource.State.ERROR -> {
                            view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                            showError(result.throwable) { getData() }
                        }
                        Resource.State.SUCCESS -> {
                            view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                            // When values or its list is null, the adapter keeps whatever items it
                            // already had.
                            result.values?.list?.let {
                                dashboardAdapter.apply {
                                    // Clear then addAll replaces the contents outright, and
                                    // notifyDataSetChanged redraws the whole grid because no finer
                                    // change events are computed.
                                    items.clear()
                                    items.addAll(it)
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Shared by the initial load and every error retry.
     */
    private fun getData() = viewModel.getData()


    companion object {
        @JvmStatic
        fun newInstance(): DashboardFragment = DashboardFragment()
    }

    /**
     * Empties the grid at once so stale counters are not shown during the reload. New items are
     * filled in only by the SUCCESS branch of observeOnDashboard.
     */
    fun refreshData() {
        dashboardAdapter.apply {
            items.clear()
            notifyDataSetChanged()
        }
        viewModel.refreshDashboard()
    }


}
