/*
 * Shows one client as a card with the last comment, name, project or brand, last stage and its
 * date, plus WhatsApp, phone and add-action buttons. The constructors inflate the layout and
 * attach the button listeners once. initView must then be called to store the client and display
 * flags, and refreshView fills the views from them. The listeners read the stored client when
 * clicked, so they act on whichever client the latest initView supplied. When set up as a dialog,
 * every button also runs onItemClicked so the host can react, for example by closing.
 */
package com.garvino.engazcrm.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.garvino.engazcrm.R
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.util.CallUtils
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.android.synthetic.main.view_client.view.*

import org.koin.core.KoinComponent
import org.koin.core.inject

class ClientItemView : CardView, KoinComponent {

    private var enableSelection: Boolean = false
    private var isClientSelected: Boolean = false
    private var client: ClientView? = null
    /**
     * Injected lazily through Koin and read during refreshView to choose brand or project title
     * and to get the logged-in user for the ownership check.
     */
    private val preferencesHelper: PreferencesHelper by inject()
    private var onItemClicked: (() -> Unit)? = null
    private var setupAsDialog = false
    private var isOpenedAsQueue: Boolean = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // Inflates into this card itself, so the synthetic view references used below resolve to
        // its children.
        View.inflate(context, R.layout.view_client, this)
        imgWhatsapp.setOnClickListener {
            // If clicked before initView, client is null and a null number is passed on to
            // CallUtils.
            CallUtils.openWhatsApp(it.context, client?.fullMobile)
            if (setupAsDialog)
                onItemClicked?.invoke()
        }
        imgPhone.setOnClickListener {
            CallUtils.callNumber(it.context, client?.fullMobile)
            if (setupAsDialog)
                onItemClicked?.invoke()
        }
        layoutAddAction.setOnClickListener {
            // The activity is only started when a client is set, but the dialog callback below
            // still fires either way.
            client?.let { clientView ->
                ActionsActivity.startActivityForClient(context, clientView)
            }
            if (setupAsDialog)
                onItemClicked?.invoke()
        }
    }

    fun initView(
        client: ClientView,
        setupAsDialog: Boolean,
        onItemClicked: (() -> Unit)? = null,
        enableSelection: Boolean = false,
        isClientSelected: Boolean = false,
        isOpenedAsQueue: Boolean = false
    ) {
        this.client = client
        this.enableSelection = enableSelection
        this.isClientSelected = isClientSelected
        this.isOpenedAsQueue = isOpenedAsQueue
        this.setupAsDialog = setupAsDialog
        this.onItemClicked = onItemClicked
        // Must come after the assignments above, because refreshView reads enableSelection,
        // isClientSelected and isOpenedAsQueue from the fields.
        refreshView(setupAsDialog)
    }

    private fun refreshView(setupAsDialog: Boolean) {
        client?.let {
            tvComment.text = it.lastComment
            tvClientName.text = it.fullName
            tvProjectName.text =
                if (preferencesHelper.isAutomotiveCompany) it.brand
                else it.projectTitle
            tvProjectStatus.text = it.lastStage
            tvPhoneNumber.text = it.fullMobile
            tvProjectDate.text = it.lastStageDate
            if (enableSelection) {
                layoutSelectClient.show()
                // Setting isChecked here also fires any listener already attached through
                // setOnCheckedChangeListener if the state changes.
                checkboxClient.isChecked = isClientSelected
            } else layoutSelectClient.hide()

            imgProjectState.visibility =
                if (it.lastStageDate.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A date after the current moment tints the icon blue, while past, missing or
            // unparsable dates tint it red.
            if (isDateInFuture(it.lastStageDate))
                setTextViewDrawableColor(imgProjectState, R.color.blue)
            else
                setTextViewDrawableColor(imgProjectState, R.color.red)


            // In queue mode the add-action button is hidden and the selection area takes a
            // different background drawable.
            if (isOpenedAsQueue) {
                layoutAddAction.hide()
                layoutSelectClient.background = ContextCompat.getDrawable(context, R.drawable.btn_bottom_blue)
            } else {
                layoutAddAction.show()
                layoutSelectClient.background = ContextCompat.getDrawable(context, R.drawable.btn_left)
            }

            val isMyClient = preferencesHelper.getUser()?.userId == it.salesmanId
            // Only the salesman assigned to the client sees the add-action label, and everyone
            // else sees the preview label.
            tvAddAction.text = context.getString(if (isMyClient) R.string.add_action else R.string.preview)

            if (it.isCancelStage() || it.isDoneDealStage()) {
                tvProjectDate.hide()
                imgProjectState.hide()
            } else {
                tvProjectDate.show()
                imgProjectState.show()
            }
        }

        // Zeroes the inner card's margins so it sits flush inside a dialog, then requests a
        // redraw.
        if (setupAsDialog) {
            val marginLayoutParams = cardViewClient.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(0, 0, 0, 0)
            marginLayoutParams.marginEnd = 0
            marginLayoutParams.marginStart = 0
            this.invalidate()
        }
    }

    private fun isDateInFuture(strDate: String?): Boolean {
        if (strDate.isNullOrEmpty()) return false
        // Parsing uses the device's default locale and time zone, and the string must match this
        // year-month-day hour-minute-second pattern.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = sdf.parse(strDate)
            val currentDate = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }
            // after is strict, so a date equal to the current instant does not count as future.
            return date.after(currentDate.time)
        } catch (e: Exception) {
            // an unparsable date is treated as not in the future
        }
        return false
    }

    private fun setTextViewDrawableColor(img: ImageView, color: Int) {
        // SRC_IN keeps the drawable's shape and alpha and replaces its colours with the given one.
        img.drawable.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(img.context, color),
                PorterDuff.Mode.SRC_IN
            )
        )
    }

    fun setOnCheckedChangeListener(function: (buttonView: CompoundButton, isChecked: Boolean) -> Unit) {
        // Wraps the caller's function so that each checked-state change of the selection checkbox
        // is forwarded to it unchanged.
        checkboxClient.setOnCheckedChangeListener { buttonView, isChecked ->
            function(buttonView, isChecked)
        }
    }
}
