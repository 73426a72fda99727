/*
 * Backs a screen for recording an action against a client: it loads the client's comments, the
 * stages, the projects and the client details in one combined request, loads reasons on their own,
 * and submits new actions or marks the last action done. Each result goes into its own resource
 * live data, which views subscribe to through the matching observe method before calling the
 * loaders. Every Rx subscription is handed to addDisposable from BaseViewModel. It can also write
 * a one-hour calendar event with a reminder through a ContentResolver, and it maps project and
 * stage ids to list positions.
 */
package com.garvino.engazcrm.presentation.viewmodels

import android.content.ContentResolver
import android.content.ContentValues
import android.os.Handler
import android.provider.CalendarContract
import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.data.mappers.reason.ReasonViewMapper
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.clients.AddActionUseCase
import com.garvino.engazcrm.domain.interactors.clients.DoneActionUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetClientDetailsUseCase
import com.garvino.engazcrm.domain.interactors.comments.GetCommentsUseCase
import com.garvino.engazcrm.domain.interactors.project.GetProjectsUseCase
import com.garvino.engazcrm.domain.interactors.reason.GetReasonsUseCase
import com.garvino.engazcrm.domain.interactors.stage.GetStagesUseCase
import com.garvino.engazcrm.domain.models.clients.AddActionParams
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.mapper.clients.ClientInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.comments.CommentListViewMapper
import com.garvino.engazcrm.presentation.mapper.project.ProjectListViewMapper
import com.garvino.engazcrm.presentation.mapper.stage.StageListViewMapper
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView
import com.garvino.engazcrm.presentation.models.comments.CommentListView
import com.garvino.engazcrm.presentation.models.project.ProjectListView
import com.garvino.engazcrm.presentation.models.project.ProjectView
import com.garvino.engazcrm.presentation.models.reason.ReasonView
import com.garvino.engazcrm.presentation.models.stage.StageListView
import com.garvino.engazcrm.presentation.models.stage.StageView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.observers.DisposableObserver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddActionViewModel(
        private val getStagesUseCase: GetStagesUseCase,
        private val stageListViewMapper: StageListViewMapper,
        private val getCommentsUseCase: GetCommentsUseCase,
        private val commentsListViewMapper: CommentListViewMapper,
        private val getClientDetailsUseCase: GetClientDetailsUseCase,
        private val detailsMapper: ClientInfoViewMapper,
        private val addActionUseCase: AddActionUseCase,
        private val doneActionUseCase: DoneActionUseCase,
        private val getProjectsUseCase: GetProjectsUseCase,
        private val projectListViewMapper: ProjectListViewMapper,
        private val getReasonsUseCase: GetReasonsUseCase,
        private val reasonViewMapper: ReasonViewMapper,
        private val preferencesHelper: PreferencesHelper
) : BaseViewModel() {
    /**
     * Filled from inside the fetchData zip function, and any error from any of the four fetchData
     * sources is posted here only.
     */
    private val stageLiveData = MutableResourceLiveData<List<StageView>>()
    private val commentsLiveData = MutableResourceLiveData<CommentListView>()
    private val clientInfoLiveData = MutableResourceLiveData<ClientInfoView>()
    private val addActionLiveData = MutableResourceLiveData<Boolean>()
    private val actionDoneLiveData = MutableResourceLiveData<Boolean>()
    /**
     * Holds only the project list, not the whole ProjectListView. It is the data that
     * getProjectPositionWithId searches.
     */
    private val projectsLiveData = MutableResourceLiveData<List<ProjectView>>()
    /**
     * Reasons are loaded once; after a SUCCESS value is stored, getReasons returns without making
     * another request.
     */
    private val reasonsLiveData = MutableResourceLiveData<List<ReasonView>>()

    fun observeOnActionDone(owner: LifecycleOwner, observer: NetworkObserver<Boolean>) {
        actionDoneLiveData.observe(owner, observer)
    }

    fun observeClientInfo(owner: LifecycleOwner, observer: NetworkObserver<ClientInfoView>) {
        clientInfoLiveData.observe(owner, observer)
    }

    fun observeOnStages(owner: LifecycleOwner, observer: NetworkObserver<List<StageView>>) {
        stageLiveData.observe(owner, observer)
    }

    fun observeOnReasons(owner: LifecycleOwner, observer: NetworkObserver<List<ReasonView>>) {
        reasonsLiveData.observe(owner, observer)
    }

    fun observeOnComments(owner: LifecycleOwner, observer: NetworkObserver<CommentListView>) {
        commentsLiveData.observe(owner, observer)
    }

    fun observeOnProjects(owner: LifecycleOwner, observer: NetworkObserver<List<ProjectView>>) {
        projectsLiveData.observe(owner, observer)
    }

    fun observeOnAddAction(owner: LifecycleOwner, observer: NetworkObserver<Boolean>) {
        addActionLiveData.observe(owner, observer)
    }

    fun addAction(clientId: Int, stageId: Int,
                  actionDate: String,
                  via: String? = null, unitId: Int? = null, unitIds: Array<Int>? = null,
                  clientFullname: String? = null,
                  clientNumber: String? = null, clientEmail: String? = null, unitType: String? = null, unitCost: String? = null,
                  isNoAnswer: Int? = null, cancelReasonId: Int? = null, attachment: Array<String>? = null,
                  startDate: String? = null, endDate: String? = null, comment: String,callDuration:String?) {
        // Loading is posted before the request is built, so observers see the request start before
        // any result arrives.
        addActionLiveData.postLoading()

        val addActionParams = AddActionParams(clientId, stageId, actionDate, unitId = unitId, clientFullname = clientFullname, clientNumber = clientNumber,
                unitType = unitType, unitCost = unitCost, isNoAnswer = isNoAnswer, cancelReasonId = cancelReasonId, comment = comment, callDuration = callDuration)
        // Errors are printed and then stored as an error resource. Completion stores true, because
        // the use case gives a completable with no value.
        addDisposable(addActionUseCase.getCompletable(AddActionUseCase.Params.forClient(addActionParams))
                .subscribeBy(
                        onError = {
                            it.printStackTrace()
                            addActionLiveData.error(it)
                        },
                        onComplete = {
                            addActionLiveData.success(true)
                        }
                ))

    }

    fun scheduleMeetingInCalender(creationDate: String, titleFormat: String, descriptionFormat: String, clientFullName: String?, clientMobile: String?, comment: String, contentResolver: ContentResolver) {
        // The text must match this pattern exactly and is read in the device's default time zone.
        // A parse failure throws here, outside the try below, and goes to the caller.
        val reminderDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(creationDate)
        val start: Long = reminderDate.time
        val endDateCalendar = Calendar.getInstance()
        endDateCalendar.time = reminderDate
        // Adding one hour through Calendar keeps day rollover right; a creation time of 23:30
        // gives an event from 23:30 to 00:30 the next day.
        endDateCalendar.add(Calendar.HOUR_OF_DAY, 1)
        val end = endDateCalendar.time.time

        val values = createContentValuesForEvent(start, end, titleFormat, descriptionFormat, clientFullName, clientMobile, comment)
        // The Handler is tied to the calling thread's Looper, so the inserts run later on that
        // thread and not inside this call.
        val handler = Handler()
        handler.post {
            try {
                // The returned Uri's last segment is the new event's row id, which the reminder
                // row needs. If the insert returns null, no reminder is written.
                contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)?.apply {
                    lastPathSegment?.apply {
                        // A non-numeric segment makes toLong throw; the catch below takes that,
                        // along with any insert failure such as missing calendar permission.
                        val eventID: Long? = toLong()
                        contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, createContentValuesForReminder(eventID))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun createContentValuesForEvent(startDate: Long, end: Long, titleFormat: String, descriptionFormat: String, clientFullName: String?, clientMobile: String?, comment: String): ContentValues {
        val mCalID: Int = 1

        val values = ContentValues()

        // String.format puts a null name in as the text "null". The title format takes the name as
        // its single argument.
        values.put(CalendarContract.Events.TITLE, titleFormat.format(clientFullName))
        values.put(CalendarContract.Events.DTSTART, startDate)
        values.put(CalendarContract.Events.DTEND, end)
        // The description format gets its arguments in the order name, mobile, comment, so its
        // placeholders must follow that order.
        values.put(CalendarContract.Events.DESCRIPTION, descriptionFormat.format(clientFullName, clientMobile, comment))
        // The client's mobile number is stored as the event location.
        values.put(CalendarContract.Events.EVENT_LOCATION, clientMobile)
        // The default time zone is used so that DTSTART and DTEND, which are epoch milliseconds,
        // show in the same zone the date was parsed in.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, java.util.TimeZone.getDefault().id)
        values.put(CalendarContract.Events.CALENDAR_ID, mCalID)
        // HAS_ALARM tells the calendar that this event has reminder rows, such as the one added
        // after the insert.
        values.put(CalendarContract.Events.HAS_ALARM, 1)

        return values
    }

    private fun createContentValuesForReminder(eventId: Long?): ContentValues {
        val reminderValues = ContentValues()
        reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
        // Alerts 15 minutes before the event start, using the alert method instead of email or
        // SMS.
        reminderValues.put(CalendarContract.Reminders.MINUTES, 15)
        reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        return reminderValues
    }

    /**
     * Returns the match index plus one, so a project at list index 2 gives 3. Null ids, an empty
     * or unloaded list, and ids with no match all give 0.
     */
    fun getProjectPositionWithId(projectId: Int?): Int {
        if (projectId == null) return 0
        projectsLiveData.value?.values?.let {
            if (it.isEmpty()) {
                return 0
            }
            it.forEachIndexed { index, projectView ->
                if (projectView.projectId == projectId) return index + 1
            }
        }
        return 0
    }

    /**
     * Only comments and stages are marked loading; projects and client info get no loading state.
     */
    fun fetchData(clientId: Int, skip: Int, take: Int) {
        commentsLiveData.postLoading()
        stageLiveData.postLoading()
        val commentsObservable = getCommentsUseCase.getObservable(GetCommentsUseCase.Params.forClient(clientId, skip, take))
        val stagesObservable = getStagesUseCase.getObservable()
        val projectsObservable = getProjectsUseCase.getObservable()
        val clientInfoObservable = getClientDetailsUseCase.getObservable(GetClientDetailsUseCase.Params.forClients(clientId))

        // zip emits only once all four sources have each emitted, pairing their items in order. If
        // any one fails, the whole call fails with that error.
        addDisposable(Observable.zip(commentsObservable, stagesObservable, projectsObservable, clientInfoObservable
        ) { commentList, stageList, projectsList, clientInfoResult ->
            val mappedStageList = stageListViewMapper.mapToPresentation(stageList)
            val mappedCommentList = commentsListViewMapper.mapToPresentation(commentList)
            val mappedClientInfo = detailsMapper.mapToPresentation(clientInfoResult)
            val mappedProjectsList = projectListViewMapper.mapToPresentation(projectsList)
            // Stages are posted here inside the zip function, before the observer runs. A null
            // stage list posts nothing.
            mappedStageList.list?.let {
                stageLiveData.postSuccess(it)
            }
            // The stage list is also stored in CombinedData, but FetchDataObserver does not post
            // it a second time.
            CombinedData(mappedCommentList, mappedStageList, mappedProjectsList, mappedClientInfo)
        }
                .subscribeWith(FetchDataObserver()))
    }

    /**
     * Unlike the project lookup, there is no offset: a match at index 0 and a missing or unmatched
     * id both return 0.
     */
    fun getChannelPositionWithId(channelId: Int?, list: List<StageView>): Int {
        if (channelId == null) return 0
        list.forEachIndexed { index, stageView ->
            if (stageView.stageId != null && stageView.stageId == channelId) return index
        }
        return 0
    }

    fun doneMeeting(lastActionId: Int?) {
        actionDoneLiveData.postLoading()
        // The id is sent as text; a null id becomes the string "null".
        addDisposable(doneActionUseCase.getCompletable(DoneActionUseCase.Params.forClient(lastActionId.toString()))
                .subscribeBy(
                        onError = {
                            actionDoneLiveData.postError(it)
                        },
                        onComplete = {
                            actionDoneLiveData.postSuccess(true)
                        }
                ))
    }

    fun getReasons() {
        // Nothing is posted as loading, and a load that is already running is not detected, so two
        // quick calls can start two requests.
        if (reasonsLiveData.value?.state == Resource.State.SUCCESS) return
        addDisposable(getReasonsUseCase.getObservable()
                .subscribeBy(
                        onNext = {
                            reasonsLiveData.success(it.map { reason ->
                                reasonViewMapper.mapToPresentation(reason)
                            })
                        }, onError = {
                    it.printStackTrace()
                    reasonsLiveData.error(it)
                }
                ))
    }

    /**
     * Returns null when no user is stored in preferences.
     */
    fun getUserId(): Int? {
        return preferencesHelper.getUser()?.userId
    }

    /**
     * Bundles one zip result so it can pass to FetchDataObserver as a single item.
     */
    private data class CombinedData(
            val commentList: CommentListView,
            val stageList: StageListView,
            val projectList: ProjectListView,
            val clientInfo: ClientInfoView

    )

    /**
     * Inner class, so it can reach this ViewModel's live data fields. Stages have already been
     * posted inside the zip, so it posts comments, client info and projects.
     */
    private inner class FetchDataObserver : DisposableObserver<CombinedData>() {
        override fun onComplete() {

        }

        override fun onNext(combinedData: CombinedData) {
            commentsLiveData.postSuccess(combinedData.commentList)
            clientInfoLiveData.postSuccess(combinedData.clientInfo)
            // A null project list leaves projectsLiveData unchanged, still holding any earlier
            // value.
            combinedData.projectList.list?.let {
                projectsLiveData.postSuccess(it)
            }
        }

        /**
         * The error goes only to the stage live data. Comments stays in its loading state, and
         * projects and client info get no error.
         */
        override fun onError(throwable: Throwable) {
            throwable.printStackTrace()
            stageLiveData.postError(throwable)
        }
    }
}
