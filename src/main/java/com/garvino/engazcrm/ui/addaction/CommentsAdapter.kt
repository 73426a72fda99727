/*
 * Shows a list of CommentView entries as item_comment rows with the comment text, creator, project
 * and stage, dates, a red or blue answer badge and the creator's photo. The cancel reason and the
 * call duration appear only when present. The list is exposed as items and changed directly by its
 * owner, which must notify the adapter itself, as AddActionFragment does after inserting at index
 * 0.
 */
package com.garvino.engazcrm.ui.addaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.comments.CommentView
import com.garvino.engazcrm.util.DateUtils
import com.garvino.engazcrm.util.getBlackColor
import com.garvino.engazcrm.util.getBold
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.setColoredText
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.with
import kotlinx.android.synthetic.main.item_comment.view.*

class CommentsAdapter() : RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {
    // Entries may be null, and binding is skipped for a null entry.
    val items = arrayListOf<CommentView?>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView?.apply {
            if (null != item) {
                tvComment.text = item.comment
                tvCommentCreator.text = item.commentCreator
                with(context) {
                    tvProjectStatus.text =
                        String.format(getString(R.string.project_stage), item.project, item.stage)
                    tvAnswer.show()
                    // Badge text and background follow isNoAnswered: red for no answer, blue for
                    // answer.
                    tvAnswer.text = tvAnswer.context.getString(if (item.isNoAnswered()) R.string.no_answer else R.string.answer)
                    tvAnswer.background = ContextCompat.getDrawable(tvAnswer.context,if (item.isNoAnswered()) R.drawable.bg_red else R.drawable.bg_blue)
                    tvDate.text = item.commentDate
                    tvNextActionDate.text = item.stageDate
                    // Both branches set visibility, so a recycled row never keeps the cancel
                    // reason of an earlier item.
                    if (item.cancelReason.isNullOrEmpty()) {
                        tvCancelReason.hide()
                    } else {
                        tvCancelReason.show()
                        tvCancelReason.setColoredText(
                            getString(R.string.cancel_reason).getBold().getBlackColor() + " " + item.cancelReason
                        )
                    }
                    // The duration is in seconds. A null or empty formatted value hides the row
                    // instead of showing an empty label.
                    DateUtils.convertSecondsToHoursMinutesFormat(item.callDuration)
                        .let { duration ->
                            if (duration.isNullOrEmpty()) {
                                tvCallDuration.hide()
                            } else {
                                tvCallDuration.show()
                                tvCallDuration.setColoredText(
                                    tvCallDuration.context.getString(R.string.call_duration).getBold() with duration
                                )
                            }
                        }
                }

                // Circle-cropped creator photo, with the app logo shown when loading fails.
                Glide.with(holder.itemView).load(item.creatorPhoto).error(R.drawable.round_logo).apply(RequestOptions.circleCropTransform())
                    .into(imgClient)
            }
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
