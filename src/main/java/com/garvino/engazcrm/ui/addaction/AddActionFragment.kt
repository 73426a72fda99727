/*
 * Lets a salesman record the next action on one client. It reads the client and an optional call
 * duration from the arguments, then fetches comments, stages, reasons, projects and client info
 * through AddActionViewModel and shows them in spinners and a comment list. The stage picked in
 * spinnerNextAction drives the form: it toggles the date field, the answer radios, the
 * cancel-reason spinner and the unit section, and for unit stages it asks the host activity to
 * pick a unit, which comes back through setSelectedUnit. Saving runs validateForAddAction, sends
 * the action to the view model and, for meeting stages, adds a calendar entry. Load results arrive
 * through the observer classes, which call back into the fragment's internal members.
 */
package com.garvino.engazcrm.ui.addaction

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.TimePicker
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.presentation.models.comments.CommentView
import com.garvino.engazcrm.presentation.models.project.ProjectView
import com.garvino.engazcrm.presentation.models.reason.ReasonView
import com.garvino.engazcrm.presentation.models.stage.StageView
import com.garvino.engazcrm.presentation.models.unit.UnitView
import com.garvino.engazcrm.presentation.viewmodels.AddActionViewModel
import com.garvino.engazcrm.ui.adapters.NextActionAdapter
import com.garvino.engazcrm.ui.adapters.ProjectsAdapter
import com.garvino.engazcrm.ui.adapters.ReasonsAdapter
import com.garvino.engazcrm.util.DateUtils
import com.garvino.engazcrm.util.PermissionsHelper
import com.garvino.engazcrm.util.ToastUtils
import com.garvino.engazcrm.util.getBold
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.isHidden
import com.garvino.engazcrm.util.isVisible
import com.garvino.engazcrm.util.setColoredText
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.showHide
import com.garvino.engazcrm.util.with

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_add_action.*
import org.koin.android.ext.android.inject

/**
 * Request code handed to PermissionsHelper when asking for calendar write access.
 */
private const val WRITE_CALENDER_PERMISSION_REQUEST_CODE = 1

class AddActionFragment : BaseFragment(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener,
    AdapterView.OnItemSelectedListener {

    /**
     * Raw call duration from the arguments, sent with the action; setupUi clears it when it cannot
     * be formatted, and clearCallDuration clears it on request.
     */
    internal var callDuration: String? = null
    private var client: ClientView? = null
    /**
     * Set by setupView once client info loads; it supplies lastActionId for the done meeting and
     * the brand or project title for new comments.
     */
    private var clientInfo: ClientInfoView? = null
    /**
     * Date string of the action, built in two steps by onDateSet and then onTimeSet, and
     * overwritten on save.
     */
    private var creatingDate: String? = null
    /**
     * Makes the calendar permission request happen at most once per fragment instance; later saves
     * go ahead without it.
     */
    private var isAskedForPermissionBefore = false
    /**
     * Unit chosen through setSelectedUnit; its id is sent only while the unit section is visible.
     */
    private var selectedUnit: UnitView? = null
    /**
     * Created on first access from the host activity; callers use it through safe calls because it
     * can be null.
     */
    private val permissionsHelper by lazy {
        activity?.let { PermissionsHelper(activity as AppCompatActivity) }
    }
    /**
     * The observer classes fill these adapters, so they are internal rather than private.
     */
    internal val adapter by lazy { CommentsAdapter() }
    internal val actionsAdapter by lazy { NextActionAdapter(requireContext()) }
    internal val projectsAdapter by lazy { ProjectsAdapter(requireContext()) }
    internal val reasonsAdapter by lazy { ReasonsAdapter(requireContext()) }
    private val preferencesHelper: PreferencesHelper by inject()
    private val viewModel: AddActionViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_action, container, false)
    }

    /**
     * Without a client argument there is nothing to act on, so the fragment goes back. setupUi
     * runs first so that adapters and listeners are bound before the observers and the fetch
     * deliver data into them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null && arguments?.containsKey(CLIENT_ARGS) == true) {
            client = arguments?.getParcelable(CLIENT_ARGS)
            callDuration = arguments?.getString(CALL_DURATION_ARGS)
            setupUi()
            setupObservers()
            fetchData()
        } else {
            activity?.onBackPressed()
            return
        }
    }

    private fun setupUi() {
        // The call duration is in seconds, as a string. An empty or unformattable value is
        // dropped, so it is neither shown nor sent with the action.
        callDuration?.takeIf { it.isNotEmpty() }?.let {
            val formattedCallDuration =
                    DateUtils.convertSecondsToHoursMinutesFormat(it)
            if (formattedCallDuration.isNullOrEmpty()) {
                callDuration = null
                tvCallDuration.hide()
            } else {
                tvCallDuration.setColoredText(
                        getString(R.string.call_duration).getBold().with(
                                formattedCallDuration
                        )
                )
                tvCallDuration.show()
            }
        }
        spinnerNextAction.adapter = actionsAdapter
        spinnerNextAction.onItemSelectedListener = this
        spinnerProject.adapter = projectsAdapter
        spinnerCancelReason.adapter = reasonsAdapter
        // The reason spinner has its own listener because the fragment's onItemSelected handles
        // only the next-action spinner.
        spinnerCancelReason.onItemSelectedListener = OnReasonSpinnerItemSelected()
        recyclerViewComments.layoutManager =
                LinearLayoutManager(recyclerViewComments.context)
        recyclerViewComments.adapter = adapter
        tvCreatingDate.setOnClickListener { onCreationDateClicked() }
        btnSaveFilter.setOnClickListener { onBtnSaveClicked() }
        layoutDoneMeeting.setOnClickListener { onDoneMeetingClicked() }
        // Choosing "answer" clears the comment and choosing "no answer" fills it with the
        // no_answer text, so the comment field follows the selected radio.
        radioGroupAnswer.setOnCheckedChangeListener { _, checkedId ->
            etAddComment.setText(
                    if (checkedId == R.id.radioAnswer) "" else getString(
                            R.string.no_answer
                    )
            )
        }
        // Only the client's own salesman may add actions. Anyone else sees a message instead of
        // the form, and fetchData skips the load for them too.
        if (canUserAddAction()) {
            tvUserCannotAddActionMessage.hide()
            nestedScrollView.show()
        } else {
            tvUserCannotAddActionMessage.show()
            nestedScrollView.hide()
        }
    }

    private fun setupObservers() {
        // The fragment is passed twice: once as the target the observers update, and once as the
        // BaseView that NetworkObserver reports to.
        viewModel.observeOnComments(this, AddActionFragmentObserveOnComments(this, this))
        viewModel.observeOnStages(this, StagesObserver(this, this))
        viewModel.observeOnReasons(this, AddActionFragmentObserveOnReasons(this, this))
        viewModel.observeClientInfo(this, AddActionFragmentObserveOnClientInfo(this, this))
        viewModel.observeOnProjects(this, ProjectsObserver(this, this))
        viewModel.observeOnAddAction(this, AddActionFragmentObserveOnActions(this, this))
        viewModel.observeOnActionDone(this, AddActionFragmentObserveOnActionDone(this, this))
    }

    private fun onDoneMeetingClicked() {
        // Marks the client's last recorded action as a done meeting; clientInfo stays null until
        // client info has loaded.
        viewModel.doneMeeting(clientInfo?.lastActionId)
    }

    internal fun onBtnSaveClicked() {
        // Validation may request a permission or show an error and stop, so nothing is sent until
        // it returns true.
        if (!validateForAddAction()) return

        removeActionsErrors()

        // Index 0 of each spinner is a placeholder that validation rejects, so the item selected
        // here is a real reason.
        val reasonId = if (spinnerCancelReason.isVisible) {
            reasonsAdapter.items[spinnerCancelReason.selectedItemPosition].reasonId
        } else {
            null
        }
        // When the date field is hidden (done deal, reservation or cancel), the current time is
        // used as the action date.
        creatingDate = if (tvCreatingDate.isHidden) getCurrentDate() else
            tvCreatingDate.text.toString()
        // The client's contact details go with the action only for unit stages (done deal,
        // reservation or rent) outside automotive companies; otherwise null is sent.
        val clientMobile =
                if (shouldOpenSelectUnit(actionsAdapter.items[spinnerNextAction.selectedItemPosition])) client?.fullMobile else null
        val clientName =
                if (shouldOpenSelectUnit(actionsAdapter.items[spinnerNextAction.selectedItemPosition])) client?.fullName else null

        // Unit info is shown only after a unit was selected, so its fields are sent with the action
        if (groupUnitInfo.isVisible) {
            // If the client id or the stage id is null here, no action is sent, but the calendar
            // step below still runs.
            client?.clientId?.let { clientId ->
                actionsAdapter.items[spinnerNextAction.selectedItemPosition].stageId?.let { stageId ->
                    viewModel.addAction(
                            clientId,
                            stageId,
                            creatingDate!!,
                            unitId = selectedUnit?.unitId?.toIntOrNull(),
                            clientFullname = etClientName.text.toString(),
                            clientNumber = etClientMobile.text.toString(),
                            unitType = etUnitType.text.toString(),
                            unitCost = etUnitCost.text.toString(),
                            comment = etAddComment.text.toString(),
                            isNoAnswer = getAnswerId(),
                            cancelReasonId = reasonId,
                            callDuration = callDuration
                    )
                }
            }
        } else {
            // Without a unit, only the client, stage, date, names, comment, answer, reason and
            // duration are sent; unit id, type and cost are left out.
            viewModel.addAction(
                    client?.clientId!!,
                    actionsAdapter.items[spinnerNextAction.selectedItemPosition].stageId!!,
                    creatingDate!!,
                    clientFullname = clientName,
                    clientNumber = clientMobile,
                    comment = etAddComment.text.toString(),
                    isNoAnswer = getAnswerId(),
                    cancelReasonId = reasonId,
                    callDuration = callDuration
            )
        }
        // Runs after the request has been made, and returns early unless the permission is granted
        // and the stage is a meeting.
        scheduleMeetingInCalender()
    }

    /**
     * Called once validation passes, so errors left from an earlier failed save do not linger.
     */
    private fun removeActionsErrors() {
        etAddComment.error = null
        etUnitCost.error = null
        etUnitType.error = null
        etClientMobile.error = null
        etClientName.error = null
    }

    /**
     * Checks run in order and stop at the first failure, opening or focusing the control at fault.
     * The first save without calendar permission only requests it and returns false, so the user
     * must press save again; after that the permission is not checked here.
     */
    private fun validateForAddAction(): Boolean {
        if (!isAskedForPermissionBefore) {
            if (permissionsHelper?.isWriteCalenderPermissionGranted() != true) {
                permissionsHelper?.requestWriteCalenderPermissions(WRITE_CALENDER_PERMISSION_REQUEST_CODE)
                isAskedForPermissionBefore = true
                return false
            }
        }

        // Position 0 is the placeholder entry, meaning no stage has been chosen.
        if (spinnerNextAction.selectedItemPosition == 0) {
            ToastUtils.showToast(R.string.error_select_channel)
            spinnerNextAction.performClick()
            return false
        }

        // An empty date counts only while the field is visible; stages that hide it use the
        // current time instead.
        if (tvCreatingDate.text.toString().trim().isEmpty() && tvCreatingDate.isVisible) {
            tvCreatingDate.performClick()
            ToastUtils.showToast(R.string.pick_date)
            return false
        }

        // The unit fields are required only when a unit was chosen and the section is shown.
        if (groupUnitInfo.isVisible) {
            if (spinnerProject.selectedItemPosition == 0) {
                ToastUtils.showToast(R.string.error_select_project)
                spinnerProject.performClick()
                return false
            }

            if (etClientName.text.toString().trim().isEmpty()) {
                etClientName.error = getString(R.string.error_empty_name)
                etClientName.performClick()
                return false
            }

            if (etClientMobile.text.toString().trim().isEmpty()) {
                etClientMobile.error = getString(R.string.error_empty_mobile)
                etClientMobile.performClick()
                return false
            }

            if (etUnitType.text.toString().trim().isEmpty()) {
                etUnitType.error = getString(R.string.error_empty_unit_type)
                etUnitType.performClick()
                return false
            }

            if (etUnitCost.text.toString().trim().isEmpty()) {
                etUnitCost.error = getString(R.string.error_empty_cost)
                etUnitCost.performClick()
                return false
            }
        }

        if (spinnerCancelReason.isVisible) {
            if (spinnerCancelReason.selectedItemPosition == 0) {
                ToastUtils.showToast(R.string.error_select_reason)
                spinnerCancelReason.performClick()
                return false
            }
        }

        // Every action needs a comment, and text filled in from the no-answer radio or a cancel
        // reason counts.
        if (etAddComment.text.toString().trim().isEmpty()) {
            etAddComment.error = getString(R.string.error_empty_comment)
            etAddComment.requestFocus()
            return false
        }

        return true
    }

    /**
     * Uses the date text shown on screen, so the calendar entry takes the meeting date and time
     * the user picked.
     */
    private fun scheduleMeetingInCalender() {
        if (permissionsHelper?.isWriteCalenderPermissionGranted() != true ||
                !actionsAdapter.items[spinnerNextAction.selectedItemPosition].isMEETING()
        ) return

        val cr = context?.contentResolver ?: return
        val meetingDate = tvCreatingDate.text.toString()
        val name = getString(R.string.meeting_with_client_name)
        val meetingDescription = getString(R.string.meeting_description)
        val clientName = client?.fullName
        val clientMobile = client?.fullMobile
        val comment = etAddComment.text.toString()
        viewModel.scheduleMeetingInCalender(
            meetingDate,
            name,
            meetingDescription,
            clientName,
            clientMobile,
            comment,
            cr
        )
    }

    /**
     * A fixed English locale keeps the yyyy-MM-dd HH:mm:ss output in Western digits whatever the
     * device language is.
     */
    private fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val networkTime = Calendar.getInstance()
        networkTime.timeInMillis = System.currentTimeMillis()
        return sdf.format(networkTime.time)
    }

    private fun onCreationDateClicked() {
        showDatePicker()
    }

    /**
     * The date picker reports to onDateSet, which opens the time picker; together the two steps
     * fill creatingDate.
     */
    private fun showDatePicker() {
        activity?.let {
            val fm = it.supportFragmentManager ?: return
            val newDateFragment = DatePickerFragment()
            newDateFragment.setCallBack(this)
            newDateFragment.show(fm, "datePicker")
        }
    }

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // The picker's month is zero-based, so picker month 0 becomes 1. Month and day are not
        // zero-padded.
        val m = month + 1
        creatingDate = "$year-$m-$dayOfMonth "
        showTimePicker()
    }

    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        // Appends the time to the date from onDateSet. If the date step never ran, creatingDate
        // stays null and the field shows nothing.
        creatingDate = creatingDate?.let { "$it $hourOfDay:$minute:00" }
        tvCreatingDate.text = creatingDate
    }

    private fun showTimePicker() {
        activity?.let {
            val fm = it.supportFragmentManager ?: return
            val newTimeFragment = TimePickerFragment()
            newTimeFragment.setCallBack(this)
            newTimeFragment.show(fm, "timePicker")
        }
    }

    /**
     * Adds the just-saved comment at the top of the list so it appears without a refetch; it
     * returns silently when no user is stored. Automotive companies show the brand title, and the
     * others show the project title.
     */
    internal fun onCommentAdded() {
        val user = preferencesHelper.getUser() ?: return
        val brandOrProject = if (preferencesHelper.isAutomotiveCompany) {
            clientInfo?.brandTitleEn
        } else {
            clientInfo?.projectTitle
        }
        val comment = CommentView(
                etAddComment.text.toString(),
                user.fullName,
                getTimeStamp(),
                creatingDate ?: tvCreatingDate.text.toString(),
                null,
                brandOrProject,
                actionsAdapter.getItem(spinnerNextAction.selectedItemPosition),
                user.profilePhoto,
                getAnswerId(),
                getCancelReason(),
                callDuration
        )
        // Inserts at index 0 and notifies only that row, which keeps the newest comment first.
        adapter.items.add(0, comment)
        adapter.notifyItemInserted(0)
        etAddComment.setText("")
    }

    /**
     * Returns the text of the selected reason, or null while the spinner is hidden.
     */
    private fun getCancelReason(): String? {
        return if (spinnerCancelReason.isVisible) reasonsAdapter.getItem(spinnerCancelReason.selectedItemPosition) else null
    }

    /**
     * Encodes the answer radios as they are sent: 0 for answered, 1 for no answer, and null when
     * the radios are hidden or neither is checked.
     */
    private fun getAnswerId(): Int? {
        return if (radioAnswer.isVisible) {
            when {
                radioAnswer.isChecked -> 0
                radioNoAnswer.isChecked -> 1
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * The time the comment was written, shown as its date in the list.
     */
    private fun getTimeStamp(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val networkTime = Calendar.getInstance()
        networkTime.timeInMillis = System.currentTimeMillis()
        return sdf.format(networkTime.time)
    }

    /**
     * Applies loaded client info by selecting the client's last stage in the next-action spinner,
     * and shows the done-meeting layout only if that stage is a meeting. The position is looked up
     * in actionsAdapter, so the stages must already be loaded there.
     */
    internal fun setupView(clientInfoView: ClientInfoView?) {
        clientInfoView ?: return
        clientInfo = clientInfoView
        val channelPosition = viewModel.getChannelPositionWithId(
                clientInfoView.lastStageId,
                actionsAdapter.items
        )
        checkShouldHideLayoutDoneMeeting(clientInfoView.lastStageId)
        spinnerNextAction.setSelection(channelPosition)
    }

    /**
     * The looked-up position is used as an index into actionsAdapter's items, so it must fall
     * within that list.
     */
    private fun checkShouldHideLayoutDoneMeeting(stageId: Int?) {
        val stagePosition = viewModel.getChannelPositionWithId(
                stageId,
                actionsAdapter.items
        )
        layoutDoneMeeting.showHide(actionsAdapter.items[stagePosition].isMEETING())
    }

    /**
     * Loads the first page (skip 0, TAKE 5) for this client, but only for the client's own
     * salesman and only when a client id exists.
     */
    internal fun fetchData() {
        if (canUserAddAction() && client?.clientId != null) {
            viewModel.fetchData(client?.clientId!!, skip, TAKE)
        }
    }

    private fun canUserAddAction() = client?.salesmanId == viewModel.getUserId()

    /**
     * Hides the unit section and clears its fields, the project selection and selectedUnit, so a
     * later save without a unit sends none of them.
     */
    internal fun resetUnitSelection() {
        groupUnitInfo.hide()
        etClientName.setText(null)
        etClientMobile.setText(null)
        etUnitType.setText(null)
        etUnitCost.setText(null)
        tvUnitNo.text = null
        spinnerProject.setSelection(0)
        selectedUnit = null
    }

    internal fun showNetworkError(onClickListener: View.OnClickListener) {
        showSnackBarAction(R.string.network_error, onClickListener)
    }

    /**
     * Handles spinnerNextAction only. Each change first hides the unit section; a unit stage then
     * asks the host activity to pick a unit, and any other stage clears the unit data.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        groupUnitInfo.hide()
        val selectedNextAction = actionsAdapter.items[position]
        tvCreatingDate.visibility = if (shouldHideStageDate(selectedNextAction)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Leaving a follow-up or meeting stage clears the comment, which may still hold the
        // no-answer text set by the radio listener.
        if (radioGroupAnswer.isVisible && !shouldShowAnswerRadioBox(selectedNextAction)) {
            etAddComment.setText("")
        }
        radioGroupAnswer.showHide(shouldShowAnswerRadioBox(selectedNextAction))
        // Follow-up and meeting stages start with "answer" selected.
        if (shouldShowAnswerRadioBox(selectedNextAction)) {
            radioAnswer.isChecked = true
        }

        // Cancel stages fetch the reasons list each time before the spinner is shown.
        if (shouldShowCancelReason(selectedNextAction)) {
            getReasons()
            spinnerCancelReason.show()
        } else {
            spinnerCancelReason.hide()
        }

        if (shouldOpenSelectUnit(selectedNextAction)) {
            // Only a host that implements AddActionFragmentCallBack can open unit selection; the
            // chosen unit comes back through setSelectedUnit.
            if (activity is AddActionFragmentCallBack) {
                (activity as AddActionFragmentCallBack).addUnitsFragment(client!!)
            }
        } else {
            resetUnitSelection()
        }
    }

    internal fun getReasons() {
        viewModel.getReasons()
    }

    private fun shouldShowCancelReason(stage: StageView) = stage.isCancel()

    private fun shouldShowAnswerRadioBox(stage: StageView) =
            stage.isFOLLOW() || stage.isMEETING()

    private fun shouldHideStageDate(stage: StageView) =
            stage.isDoneDeal() || stage.isReservation() || stage.isCancel()

    /**
     * Automotive companies never use unit selection, whatever the stage.
     */
    private fun shouldOpenSelectUnit(stage: StageView) =
            (stage.isDoneDeal() || stage.isReservation() || stage.isRent()) && !preferencesHelper.isAutomotiveCompany

    /**
     * Receives the unit picked for a unit stage, fills the client and unit fields from the unit's
     * owner, type and price, and shows the section. A null unit changes nothing.
     */
    fun setSelectedUnit(unit: UnitView?) {
        unit ?: return
        selectedUnit = unit
        groupUnitInfo.show()
        etClientName.setText(unit.ownerName)
        etClientMobile.setText(unit.ownerMobile)
        etUnitType.setText(unit.unitType)
        etUnitCost.setText(unit.price)
        tvUnitNo.text = unit.unitNo

        // Project ids arrive as strings. A non-numeric id leaves the project spinner unchanged, so
        // validation asks for a project if the spinner is still at 0.
        val projectId = unit.projectId?.toIntOrNull()
        if (projectId != null) {
            spinnerProject.setSelection(viewModel.getProjectPositionWithId(projectId))
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Copies the chosen reason's text into the comment; position 0, the placeholder, leaves the
     * comment as it is.
     */
    inner class OnReasonSpinnerItemSelected : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            if (position != 0)
                etAddComment.setText(reasonsAdapter.getItem(position))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    companion object {

        /**
         * Page size and starting offset for the comments fetch in fetchData.
         */
        private const val TAKE = 5
        private const val CLIENT_ARGS = "clientsArgs"
        private const val CALL_DURATION_ARGS = "call_duration_args"
        private const val skip = 0

        /**
         * Builds the fragment with the arguments onActivityCreated requires; callDuration may be
         * null.
         */
        fun createInstanceForClient(clientView: ClientView, callDuration: String? = null): AddActionFragment {
            val res = AddActionFragment()
            val bundle = Bundle()
            bundle.putParcelable(CLIENT_ARGS, clientView)
            bundle.putString(CALL_DURATION_ARGS, callDuration)
            res.arguments = bundle
            return res
        }

        /**
         * Clears the duration both in the arguments, which onActivityCreated reads again, and in
         * the field, so it is not sent again.
         */
        fun clearCallDuration(fragment: AddActionFragment?) {
            fragment?.arguments?.putString(CALL_DURATION_ARGS, null)
            fragment?.callDuration = null
        }

        /**
         * Implemented by the host activity to open unit selection for the given client.
         */
        interface AddActionFragmentCallBack {
            fun addUnitsFragment(clientView: ClientView)
        }
    }
}
