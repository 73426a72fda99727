package com.garvino.engazcrm.widgets

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls success each time the user scrolls to the bottom of the content, to load the next page,
 * and each time the content grows (new rows, not its first layout) and still fits the view: its
 * bottom then shows without a scroll. Callers skip a call while a page is loading or after the last
 * one.
 */
fun NestedScrollView.addEndlessScroll(success: () -> Unit) {
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, oldScrollY ->
        val content = view.getChildAt(view.childCount - 1) ?: return@OnScrollChangeListener
        if (scrollY > oldScrollY && scrollY >= content.measuredHeight - view.measuredHeight) success()
    })
    getChildAt(childCount - 1)?.addOnLayoutChangeListener { content, _, top, _, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (oldRight > oldLeft && bottom - top > oldBottom - oldTop && content.height <= height) success()
    }
}

/**
 * Calls success each time the user reaches the list's last item, to load the next page: on a
 * downward scroll, and after a layout that shows other rows (reported as a scroll of 0), so a last
 * row that is on screen from the start counts too. Callers skip a call while a page is loading or
 * after the last one.
 */
fun RecyclerView.addEndlessScroll(success: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            if (dy >= 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) success()
        }
    })
}

/**
 * Pages the list one item at a time, like a gallery.
 */
fun RecyclerView.swipeOneByOne() {
    PagerSnapHelper().attachToRecyclerView(this)
}
