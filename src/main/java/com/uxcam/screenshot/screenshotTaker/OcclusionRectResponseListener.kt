/*
 * Callback receiving occlusion rectangles as a nullable, untyped list; implementations may throw
 * InterruptedException.
 */
package com.uxcam.screenshot.screenshotTaker

import java.util.ArrayList

interface OcclusionRectResponseListener {
    @Throws(InterruptedException::class)
    fun onOcclusionRectsReceived(rects: ArrayList<*>?)
}
