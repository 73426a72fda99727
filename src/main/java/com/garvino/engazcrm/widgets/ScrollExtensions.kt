package com.garvino.engazcrm.widgets

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls success each time the user scrolls to the bottom of the content, to load the next page.
 */
fun NestedScrollView.addEndlessScroll(success: () -> Unit) {
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, oldScrollY ->
        val content = view.getChildAt(view.childCount - 1) ?: return@OnScrollChangeListener
        if (scrollY > oldScrollY && scrollY >= content.measuredHeight - view.measuredHeight) success()
    })
}

/**
 * Calls success each time the user scrolls down to the list's last item, to load the next page.
 */
fun RecyclerView.addEndlessScroll(success: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) success()
        }
    })
}

/**
 * Pages the list one item at a time, like a gallery.
 */
fun RecyclerView.swipeOneByOne() {
    PagerSnapHelper().attachToRecyclerView(this)
}
