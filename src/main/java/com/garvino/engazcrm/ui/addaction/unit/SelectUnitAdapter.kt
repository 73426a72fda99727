/*
 * Shows units in a list where at most one row is chosen, kept as a position in
 * selectedItemPosition that the hosting screen reads. The checkbox listener changes that position
 * only for checks made while the box is pressed. Tapping a row's status layout counts as such a
 * press. Choosing a row rebinds the previous one, and binding unchecks every unsold row that is
 * not the selection.
 */
package com.garvino.engazcrm.ui.addaction.unit

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.unit.UnitView

import kotlinx.android.synthetic.main.item_unit.view.*

class SelectUnitAdapter  : RecyclerView.Adapter<SelectUnitAdapter.ViewHolder>(){
    val items =ArrayList<UnitView>()
    // -1 means nothing is selected; otherwise it is an adapter position into items.
    var  selectedItemPosition:Int = -1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {

        init {

            itemView.run {
                checkboxUnit.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked){
                        // Checks set in onBindViewHolder are not pressed, so restoring a recycled
                        // row's state never moves the selection.
                        if (buttonView.isPressed){
                            // The new position is set before the old row is rebound, so unchecking
                            // that row finds a different position and keeps the new choice. For
                            // example, moving from row 2 to row 5 sets 5, and rebinding row 2 then
                            // unchecks it without clearing the selection.
                            val elementToRemove= selectedItemPosition
                            if (selectedItemPosition != -1) {
                                selectedItemPosition = adapterPosition
                                notifyItemChanged(elementToRemove)
                            }
                            selectedItemPosition = adapterPosition
                        }
                    }
                    if(!isChecked){
                        // Clears the selection only when the unchecked row is the selected one, so
                        // unchecks from rebinding other rows change nothing.
                        if (selectedItemPosition == adapterPosition) {
                            selectedItemPosition = -1
                        }
                    }
                }

                layoutUnitStatus.setOnClickListener {
                    val item = items[adapterPosition]
                    // Sold-out rows hide their checkbox, so tapping them selects nothing.
                    if(!item.isSoldOut()){
                        // Marked as pressed so the checked listener handles it as a user selection
                        checkboxUnit.isPressed = true
                        checkboxUnit.performClick()
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_unit, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
        holder.itemView.run {
            tvSpaceNo.text =item.space.toString()
            tvUnitNo.text =item.unitNo
            tvProjectName.text =item.projectTitle
            tvBuildingNo.text =item.buildingNo
            tvOwnerName.text =item.ownerName
            tvPriceNo.text =item.price.toString()

            if (item.isSoldOut()){
                checkboxUnit.visibility =View.GONE
                tvSoldOut.visibility =View.VISIBLE
                val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.btn_bottom_gray)
                layoutUnitStatus.background =drawable
            }else{
                checkboxUnit.visibility =View.VISIBLE
                tvSoldOut.visibility =View.GONE
                val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.btn_bottom_blue)
                layoutUnitStatus.background =drawable
            }
            // A sold-out row that is not selected keeps whatever checked state its recycled view
            // already had.
            if (selectedItemPosition == position) {
                checkboxUnit.isChecked = true
            }else if (!item.isSoldOut()){
                checkboxUnit.isChecked = false
            }

        }


    }
}
