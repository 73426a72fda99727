/*
 * Shows the user's notifications in a list and removes entries once they have been dealt with. The
 * view model's list result fills the adapter. A tap opens the action screen and asks the view
 * model to mark the notification as read; the read result removes ordinary notifications.
 * Following and meeting notifications stay until an ActionTakenEvent reports that an action was
 * done, and then the view model's last opened position decides which one to drop. pendingReads
 * links each read request to the tapped object so the right row is found even after other rows
 * move.
 */
package com.garvino.engazcrm.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.messaging.ActionTakenEvent
import com.garvino.engazcrm.messaging.EventBus
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.notifications.NotificationView
import com.garvino.engazcrm.presentation.viewmodels.NotificationsViewModel
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_notification.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationFragment : BaseFragment() {

    companion object {
        fun createInstance() = NotificationFragment()
    }

    /**
     * Supplied by Koin and scoped to this fragment; it owns fetching, read-marking and the last
     * opened position.
     */
    private val viewModel: NotificationsViewModel by viewModel()

    private val notificationsAdapter by lazy { NotificationsAdapter(::onNotificationItemClicked) }

    /**
     * Keyed by the adapter position at tap time. It keeps the tapped object until its read
     * succeeds, since a later removal can shift positions. Entries are only added for
     * notifications with an id, and a failed read leaves its entry in place.
     */
    private val pendingReads = mutableMapOf<Int, NotificationView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_notification, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Order matters here: the adapter is attached and both observers are registered before the
        // fetch starts.
        super.onActivityCreated(savedInstanceState)
        initView()
        initObserver()
        fetchData()
    }

    private fun fetchData() = viewModel.fetchData()

    private fun initObserver() {
        initNotificationListObserver()
        initMarkReadNotificationObserver()
        initActionAddedObserver()
    }

    private fun initActionAddedObserver() {
        addDisposable(EventBus.listen(ActionTakenEvent::class.java).subscribeBy(onNext = {
            //when add action from the notification the item needs to be deleted
            if (it.isActionDone) {
                checkShouldDeleteLastNotificationAfterActionAdded()
            }
        }))
    }

    private fun checkShouldDeleteLastNotificationAfterActionAdded() {
        // This position belongs to the view model and is compared against the adapter's current
        // rows. Only a following or meeting item at that index is removed; any other type is left
        // for the read-success path.
        viewModel.getLastNotificationOpened()?.let {
            val notification = notificationsAdapter.getItem(it)
            if (notification?.isFollowing() == true || notification?.isMeeting() == true)
                notificationsAdapter.removeItem(it)
        }
    }

    private fun initMarkReadNotificationObserver() {
        viewModel.observeOnReadNotifications(this, object :
            NetworkObserver<Int>(this) {
            override fun onChanged(result: Resource<Int>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.ERROR -> showToastError(result.throwable)
                    // The value carried back is the position that was passed to
                    // markNotificationAsRead, not the notification id.
                    Resource.State.SUCCESS -> result.values?.let { onSuccessMarkingNotification(it) }
                    else -> {}
                }
            }
        })
    }

    private fun onSuccessMarkingNotification( position: Int) {
        // The stored entry is preferred. The adapter lookup is only a fallback for reads with no
        // entry.
        val notification = pendingReads.remove(position) ?: notificationsAdapter.getItem(position)
        // Following and meeting notifications stay in the list after being read; they leave only
        // through the action-taken path.
        if(notification?.isFollowing() == true || notification?.isMeeting() == true)
            return
        // Matches by identity rather than trusting the old index. Example: tap row 3, and row 1 is
        // removed before the read returns; the object now sits at 2, and the scan removes index 2.
        val current = (0 until notificationsAdapter.itemCount)
            .firstOrNull { notificationsAdapter.getItem(it) === notification } ?: return
        notificationsAdapter.removeItem(current)
    }

    private fun initNotificationListObserver() {
        viewModel.observeOnNotifications(this, object :
            NetworkObserver<List<NotificationView>>(this) {
            override fun onChanged(result: Resource<List<NotificationView>>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> {
                        progressBar.show()
                    }
                    Resource.State.ERROR -> {
                        progressBar.hide()
                        // The snackbar stays until dismissed, and Retry reruns the same fetch
                        // through this observer.
                        Snackbar.make(
                            rootView,
                            R.string.network_error,
                            Snackbar.LENGTH_INDEFINITE
                        )
                            .setAction(R.string.retry) { fetchData() }
                            .show()
                    }
                    Resource.State.SUCCESS -> {
                        progressBar.hide()
                        // The results are appended to whatever rows the adapter already holds.
                        result.values?.let { notificationsAdapter.addItems(it) }
                    }
                }
            }
        })
    }

    private fun initView() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = notificationsAdapter
        }
    }

    private fun onNotificationItemClicked(notification: NotificationView, position: Int) {
        // The action screen opens only when the notification has a client. The read request below
        // does not depend on this.
        notification.clientId?.let {
            ActionsActivity.startActivityFormNotification(context, notification)
        }
        notification.notificationId?.let { pendingReads[position] = notification }
        markNotificationAsRead(notification.notificationId, position)
    }

    private fun markNotificationAsRead(id: Int?, position: Int) {
        id?.let {
            viewModel.markNotificationAsRead(id, position)
        }
    }
}
