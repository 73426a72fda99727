package com.garvino.engazcrm.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row shown at the end of a list while its next page loads.
 */
class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
