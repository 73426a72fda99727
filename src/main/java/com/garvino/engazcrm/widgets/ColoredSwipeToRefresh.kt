/*
 * Usable from XML, because JvmOverloads provides the (Context, AttributeSet) constructor that
 * inflation calls.
 */
package com.garvino.engazcrm.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvino.engazcrm.R

/**
 * A SwipeRefreshLayout whose spinner turns in the app's colours.
 */
class ColoredSwipeToRefresh @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    init {
        // Set at construction, so the spinner cycles between these two colours.
        setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
    }
}
