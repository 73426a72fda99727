/*
 * Shows a client's comments in pages and lets the user post a new comment. The fragment reads a
 * ClientView from its arguments and sets up the list and a scroll listener. It then attaches
 * observers to CommentsViewModel for comment pages, add-comment results and client info, and
 * requests the first page and the client info. Each page request sends the skip offset, which
 * grows by TAKE after each successful page and by one after each comment inserted locally. A
 * posted comment is not fetched again: it is built in place and inserted at the top, using
 * whatever client info has arrived.
 */
package com.garvino.engazcrm.ui.addaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.presentation.models.comments.CommentListView
import com.garvino.engazcrm.presentation.models.comments.CommentView
import com.garvino.engazcrm.presentation.viewmodels.CommentsViewModel
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import kotlinx.android.synthetic.main.fragment_comments.view.*
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Bundle key that createInstanceForClient fills; onActivityCreated needs it and otherwise leaves
 * the screen through onBackPressed.
 */
private const val CLIENT_ARGS = "clientsArgs"
/**
 * Page size sent with each comment request, and the amount skip grows by after each successful
 * page.
 */
private const val TAKE = 10

class CommentsFragment : BaseFragment() {

    companion object {
        fun createInstanceForClient(clientView: ClientView): CommentsFragment {
            val fragment = CommentsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(CLIENT_ARGS, clientView)
            }
            return fragment
        }
    }

    /**
     * Taken from the arguments; every request here is keyed by its clientId, and none is sent
     * while clientId is null.
     */
    private var client: ClientView? = null
    /**
     * Stays null until the client info observer gets SUCCESS, so a comment added earlier gets
     * empty brand and stage strings.
     */
    private var clientInfo: ClientInfoView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_comments, container, false)!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (arguments != null && arguments?.containsKey(CLIENT_ARGS) == true) {
            client = arguments?.getParcelable(CLIENT_ARGS)

            requireView().recyclerViewComments.layoutManager = LinearLayoutManager(context)
            requireView().recyclerViewComments.adapter = adapter
            // Load the next page when scrolled down to the bottom
            requireView().nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, pos, _, oldPos ->
                if (v.getChildAt(v.childCount - 1) != null) {
                    // Fires when the scroll offset reaches the content height minus the viewport
                    // height while moving down. For example, with 2000 px of content and an 800 px
                    // viewport, any downward pos of 1200 or more triggers fetchComments.
                    if (pos >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                        pos > oldPos) {
                        // The scroll listener can fire many times near the bottom, and the
                        // isLoadingComments check in fetchComments drops calls while a page is
                        // loading.
                        fetchComments()
                    }
                }
            })

            observeOnComments()
            observeOnAddComment()
            client?.clientId?.let {
                viewModel.fetchUserInfo(it)
            }

            fetchComments()

            observeOnClientInfo()

            requireView().btnSave.setOnClickListener { addComment() }
        } else {
            activity?.onBackPressed()
        }
    }

    private fun observeOnClientInfo() {
        viewModel.observeClientInfo(this, object : NetworkObserver<ClientInfoView>(this) {
            override fun onChanged(result: Resource<ClientInfoView>) {
                super.onChanged(result)
                // Only SUCCESS is handled here; other states go only to the NetworkObserver base
                // call above.
                when (result.state) {
                    Resource.State.SUCCESS -> {
                        requireView().progressBar.visibility = View.GONE
                        clientInfo = result.values
                    }
                    else -> {}
                }
            }
        })
    }

    private fun observeOnAddComment() {
        viewModel.observeOnAddComment(this, object : NetworkObserver<Boolean>(this) {
            override fun onChanged(result: Resource<Boolean>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> requireView().progressBar.visibility = View.VISIBLE
                    Resource.State.ERROR -> {
                        requireView().progressBar.visibility = View.GONE
                        // Retrying calls addComment again, so it sends whatever text the field
                        // holds at that moment.
                        showNetworkError(View.OnClickListener { addComment() })
                    }
                    Resource.State.SUCCESS -> {
                        requireView().progressBar.visibility = View.GONE
                        onCommentAdded()
                    }
                }
            }
        })
    }

    /**
     * Runs only when a stored user exists. The view model's isAutomotiveCompany flag picks the
     * brand title or the project title. The stage date is copied from the current first row, so it
     * must be read before the insert. skip grows by one so the next page does not return this
     * comment again: after two pages, skip goes from 20 to 21.
     */
    private fun onCommentAdded() {
        preferencesHelper.getUser()?.let {
            val brandTitleEn = if (viewModel.isAutomotiveCompany) clientInfo?.brandTitleEn else clientInfo?.projectTitle
            adapter.items.add(
                0, CommentView(
                    requireView().etAddComment.text.toString(),
                    it.fullName,
                    getTimeStamp(),
                    getFirstCommentItem()?.stageDate,
                    null,
                    brandTitleEn ?: "",
                    clientInfo?.projects?.firstOrNull()?.lastStage ?: "",
                    it.profilePhoto,
                    null,
                    null,
                    null
                )
            )
            adapter.notifyItemInserted(0)
            // The field is cleared only after its text has been copied into the new row.
            requireView().etAddComment.setText("")
            skip++
        }
    }

    /**
     * Returns null on an empty list, which leaves the new row's stage date null.
     */
    fun getFirstCommentItem() = adapter.items.firstOrNull()


    private fun getTimeStamp(): String {
        // Formats the device's current time with the default locale and time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val currentTime = sdf.format(calendar.time)
        return currentTime
    }

    private fun addComment() {
        // Text made only of whitespace is refused, but text that passes is sent untrimmed.
        if (requireView().etAddComment.text.trim().isEmpty()) {
            requireView().etAddComment.error = getString(R.string.error_empty_comment)
            return
        }
        client?.clientId?.let {
            viewModel.addComment(it, requireView().etAddComment.text.toString())
        }
        requireView().etAddComment.error = null
    }

    private fun fetchComments() {
        // Stops overlapping page requests, which would fetch the same offset twice because skip
        // only grows on success.
        if (viewModel.isLoadingComments) return
        client?.clientId?.let {
            viewModel.fetchComments(it, skip, TAKE)
        }
    }

    private fun observeOnComments() {
        viewModel.observeOnComments(this, object : NetworkObserver<CommentListView>(this) {
            override fun onChanged(result: Resource<CommentListView>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> requireView().progressBar.show()
                    Resource.State.ERROR -> {
                        requireView().progressBar.hide()
                        showNetworkError(View.OnClickListener { fetchComments() })
                    }
                    Resource.State.SUCCESS -> {
                        requireView().progressBar.hide()
                        val count = "${result.values?.total}"
                        requireView().tvCommentsCount.text = String.format(getString(R.string.comments_count, count))
                        // The offset grows by a full TAKE even when the page holds fewer items or
                        // no list.
                        skip += TAKE
                        result.values?.list?.let {
                            // Pages are appended in the order they arrive, after any rows added
                            // locally at the top.
                            adapter.items.addAll(it)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    // region network error
    private fun showNetworkError(onClickListener: View.OnClickListener) =
        showSnackBarAction(R.string.retry, onClickListener)

    // endregion

    // region init
    var skip = 0

    /**
     * Created on first use and kept for the fragment's lifetime, so its items build up across all
     * pages.
     */
    private val adapter by lazy { CommentsAdapter() }
    private val preferencesHelper by inject<PreferencesHelper>()
    private val viewModel by inject<CommentsViewModel>()
}
