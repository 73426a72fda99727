/*
 * Hosts one unit's detail screen in a single fragment container, reading the unit from the intent
 * that getIntentForUnit builds. Without a unit it shows a toast and closes. The details fragment
 * is added only on first creation, because after recreation the fragment manager restores it.
 * addImageViewerFragment stacks an image viewer on top of it.
 */
package com.garvino.engazcrm.ui.units

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseActivity
import com.garvino.engazcrm.presentation.models.unit.GalleryView
import com.garvino.engazcrm.presentation.models.unit.UnitView
import com.garvino.engazcrm.ui.units.imageviewer.ImageViewerFragment
import com.garvino.engazcrm.util.toast

class UnitDetailsActivity : BaseActivity() {

    private var unit: UnitView? = null
    private var fragment: UnitDetailsFragment? = null

    companion object {

        private const val UNIT_ARG = "unit_arg"

        /**
         * Pairs with onCreate through UNIT_ARG, and UnitView travels as a Parcelable extra.
         */
        fun getIntentForUnit(context: Context, unit: UnitView): Intent {
            return Intent(context, UnitDetailsActivity::class.java).putExtra(UNIT_ARG, unit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        unit = intent.getParcelableExtra(UNIT_ARG)
        if (unit == null) {
            toast(R.string.something_went_wrong)
            finish()
            return
        }

        // Reuse an existing fragment instead of creating a new one
        unit?.let {
            fragment = if (fragment != null) fragment else UnitDetailsFragment.newInstanceForUnit(it)
        }

        // Skipped on recreation because the restored fragment is already in the container; replace
        // clears anything already there.
        if (savedInstanceState == null) fragment?.let {
            addFragmentOnceSafe(
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, it)
            )
        }
    }

    fun addImageViewerFragment(items: List<GalleryView>, position:Int){
        addFragmentOnceSafe(
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, ImageViewerFragment.newInstance(items, position), "image_viewer")
                .addToBackStack("image_viewer")
        )

    }
}
