/*
 * Callbacks announcing that occlusion rectangles are requested, or that the pending request was
 * cancelled.
 */
package com.uxcam.screenshot.screenshotTaker

interface OcclusionRectRequestListener {
    fun onOcclusionRectRequested()
    fun onOcclusionRectRequestCancelled()
}
