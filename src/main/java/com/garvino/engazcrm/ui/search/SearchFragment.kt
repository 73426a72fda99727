/*
 * Runs a paged client search for one text passed in as an argument and shows the results in a
 * list. Requests go through the view model, with skip as the offset and TAKE as the page size. The
 * first request starts when the activity is created, and later ones start from the list's
 * endless-scroll callback. Results arrive through the observer, which appends each page to the
 * adapter and advances skip, so the next request continues where the last one ended.
 */
package com.garvino.engazcrm.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.Resource.State.ERROR
import com.garvino.engazcrm.presentation.Resource.State.LOADING
import com.garvino.engazcrm.presentation.Resource.State.SUCCESS
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.presentation.viewmodels.ClientsSearchViewModel
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.widgets.addEndlessScroll

import kotlinx.android.synthetic.main.fragment_search.*

import org.koin.android.ext.android.inject

private const val SIMPLE_SEARCH_ARG = "simpleSearchArg"
/**
 * Page size sent with every request.
 */
private const val TAKE = 10

class SearchFragment : BaseFragment() {

    private var searchTxt: String? = null
    /**
     * Count of clients received so far, used as the offset of the next request; with 10 per page,
     * the third request uses skip 20.
     */
    private var skip = 0
    private val viewModel: ClientsSearchViewModel by inject()
    private val adapter: SearchClientsAdapter by lazy {
    SearchClientsAdapter(this) }
    companion object {
        fun instanceForSimpleSearch(searchTxt: String):SearchFragment {
            val fragment = SearchFragment()
            fragment.arguments = Bundle().apply {
                putString(SIMPLE_SEARCH_ARG, searchTxt)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        searchTxt = arguments?.getString(SIMPLE_SEARCH_ARG)
        setUpSearchObserver()
        recyclerViewSearch.layoutManager = LinearLayoutManager(context)
        recyclerViewSearch.adapter = adapter
        // Each scroll callback asks for the next page, and searchData ignores it while a load is
        // in progress.
        recyclerViewSearch.addEndlessScroll(success = {
            searchData()
       })

        searchData()

    }

    private fun setUpSearchObserver() {
        viewModel.observeOnClient(viewLifecycleOwner,
            object: NetworkObserver<List<ClientView>>(this) {

                override fun onChanged(result: Resource<List<ClientView>>) {
                    super.onChanged(result)
                    when(result.state) {
                        LOADING -> {
                            // With nothing loaded yet, the full-screen progress bar is shown;
                            // later pages use the adapter's trailing progress row instead.
                            if (skip == 0) {
                                progressBar.visibility = View.VISIBLE
                            } else {
                                adapter.showLoadingMore(true)
                            }
                        }
                        ERROR -> {
                            adapter.showLoadingMore(false)
                            progressBar.visibility = View.GONE
                            // The retry snack bar appears only when the error carries no values.
                            if (result.values == null) {
                                showNetworkError()
                            }

                        }
                        SUCCESS -> {
                            adapter.showLoadingMore(false)
                            progressBar.visibility = View.GONE
                            // An empty page leaves both skip and the list unchanged.
                            if (result.values.isNullOrEmpty()) {
                                return
                            }
                            result.values?.let {
                                // skip grows by the number actually returned, so a short last page
                                // of 4 after 10 gives skip 14.
                                skip += it.count()
                                adapter.items.addAll(it)
                                adapter.notifyDataSetChanged()
                            }

                        }
                    }

                }
            })
    }

    private fun showNetworkError() {
        showSnackBarAction(R.string.retry, View.OnClickListener {
            searchData()
        })
    }

    fun searchData() {
        // No call is made while a load is running, and none is made without search text from the
        // arguments.
        if (viewModel.isLoadingClients) return
        searchTxt?.let {
            viewModel.simpleSearch(it, skip, TAKE)
        }
    }

    fun onClientClicked(client: ClientView) {
        // Clients without an id are ignored.
        client.clientId?.let {
            ActionsActivity.startActivityForClientID(context, it)
        }
    }


}
