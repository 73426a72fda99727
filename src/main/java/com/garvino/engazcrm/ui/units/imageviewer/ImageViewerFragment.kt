/*
 * Takes the gallery list and a start index as arguments. Shows the images in a horizontal
 * RecyclerView that snaps one image per swipe, and scrolls to the start index once the view
 * exists. Taps on an image do nothing here.
 */
package com.garvino.engazcrm.ui.units.imageviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.presentation.models.unit.GalleryView
import com.garvino.engazcrm.ui.units.ImagesAdapter
import com.garvino.engazcrm.widgets.swipeOneByOne
import kotlinx.android.synthetic.main.fragment_image_viewer.*

/**
 * Shows a unit's images full size, one page each, starting at the tapped one.
 */
class ImageViewerFragment : BaseFragment(), ImagesAdapter.ImagesAdapterCallback {

    companion object {
        private const val ITEMS_ARG = "items_arg"
        private const val POSITION_ARG = "position_arg"

        fun newInstance(items: List<GalleryView>, position: Int): ImageViewerFragment {
            val fragment = ImageViewerFragment()
            fragment.arguments = Bundle().apply {
                // Copied into an ArrayList because the Bundle stores parcelable lists only as
                // ArrayList, which requires GalleryView to be Parcelable.
                putParcelableArrayList(ITEMS_ARG, ArrayList(items))
                putInt(POSITION_ARG, position)
            }
            return fragment
        }
    }

    // Lazy, so it is first built in onActivityCreated, with this fragment as its click callback.
    private val adapter by lazy { ImagesAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_image_viewer, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerViewImages.layoutManager = LinearLayoutManager(recyclerViewImages.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewImages.adapter = adapter
        recyclerViewImages.swipeOneByOne()
        // Items are added before the scroll so that the start position exists in the list; with no
        // arguments the scroll goes to 0, the first image.
        adapter.addItem(arguments?.getParcelableArrayList<GalleryView>(ITEMS_ARG))
        recyclerViewImages.scrollToPosition(arguments?.getInt(POSITION_ARG) ?: 0)
    }

    // The image is already shown full size here.
    override fun onItemClicked(items: List<GalleryView>, position: Int) = Unit
}
