/*
 * Copies the live pixels of a SurfaceView into a bitmap with PixelCopy and paints that bitmap onto
 * a caller-supplied canvas at the view's screen position. draw runs on the given dispatcher,
 * checks that the view can be seen, then suspends until a PixelCopySurfaceViewDrawer reports a
 * Boolean. The default drawer moves work across threads: a new HandlerThread checks the surface,
 * the view's own handler issues the copy request, and the copy result comes back on the
 * HandlerThread. Each path in the default drawer quits that thread's looper before it reports.
 */
package com.uxcam.screenshot.surface

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import com.uxcam.screenshot.utils.reportFailure
import io.flutter.embedding.android.FlutterSurfaceView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SurfaceViewSnapshotDrawer(
    private val surfaceView: SurfaceView,
    private val canvas: Canvas,
    private val pixelCopySurfaceViewDrawer: PixelCopySurfaceViewDrawer = DefaultPixelCopySurfaceViewDrawerImpl(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
) {

    /**
     * Returns false without copying when the view is hidden or has zero size. Otherwise the result
     * is whatever the drawer passes to its callback. The callback must fire exactly once, since a
     * second resume of the continuation throws.
     */
    suspend fun draw() = withContext(dispatcher) {
        if (isSurfaceVisible()) {
            // Waits until the pixel copy reports whether the snapshot was drawn
            suspendCoroutine { continuation ->
                pixelCopySurfaceViewDrawer.drawViewSnapshot(surfaceView, canvas) { success ->
                    continuation.resume(success)
                }
            }
        } else {
            false
        }
    }

    /**
     * Makes one snapshot per call and starts a fresh background thread for each one.
     */
    class DefaultPixelCopySurfaceViewDrawerImpl : PixelCopySurfaceViewDrawer {
        override fun drawViewSnapshot(
            view: SurfaceView,
            canvas: Canvas,
            successStatusCallback: (Boolean) -> Unit,
        ) {
            // The position is read on the calling thread and reused later as the top-left corner
            // of the destination rectangle.
            val locationOnScreen = IntArray(2)
            view.getLocationOnScreen(locationOnScreen)
            // The bitmap matches the view's size, so the copy fills it pixel for pixel.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // PixelCopy results are delivered on this background thread
            val thread = HandlerThread("SurfaceSnapshotDrawer-PixelCopy")
            thread.start()
            val handler = Handler(thread.looper)
            try {
                // Hands off to the background thread. If posting throws, the thread is stopped and
                // false is reported at once.
                handler.post {
                    dispatchDraw(view, bitmap, canvas, locationOnScreen, handler, successStatusCallback)
                }
            } catch (e: Exception) {
                reportFailure()
                e.message
                handler.looper.quitSafely()
                successStatusCallback(false)
            }
        }

        private fun dispatchDraw(
            view: SurfaceView,
            bitmap: Bitmap,
            canvas: Canvas,
            locationOnScreen: IntArray,
            handler: Handler,
            successStatusCallback: (Boolean) -> Unit,
        ) {
            if (isSurfaceValid(view)) {
                // Both branches forward the same result. For Flutter surfaces the lambda only
                // wraps the callback and does not change its behavior.
                if (view is FlutterSurfaceView) {
                    val flutterBitmapCallback = { success: Boolean ->
                        successStatusCallback(success)
                    }
                    postDraw(view, bitmap, canvas, locationOnScreen, handler, flutterBitmapCallback)
                } else {
                    postDraw(view, bitmap, canvas, locationOnScreen, handler, successStatusCallback)
                }
            } else {
                reportFailure()
                handler.looper.quitSafely()
                successStatusCallback(false)
            }
        }

        /**
         * Any exception while reading the holder or surface counts as an invalid surface instead
         * of propagating.
         */
        private fun isSurfaceValid(view: SurfaceView): Boolean {
            return try {
                view.holder?.surface?.isValid == true
            } catch (e: Exception) {
                reportFailure()
                e.message
                false
            }
        }

        private fun postDraw(
            view: SurfaceView,
            bitmap: Bitmap,
            canvas: Canvas,
            locationOnScreen: IntArray,
            handler: Handler,
            successStatusCallback: (Boolean) -> Unit,
        ) {
            // The copy is requested from the view's own handler. A null handler gives null here,
            // which counts as not posted and takes the failure path below.
            val posted = view.handler?.post {
                try {
                    requestPixelCopy(
                        view,
                        bitmap,
                        handler,
                        locationOnScreen,
                        canvas,
                        successStatusCallback,
                    )
                } catch (e: Exception) {
                    reportFailure()
                    e.message
                    handler.looper.quitSafely()
                    successStatusCallback(false)
                }
            } == true
            if (!posted) {
                reportFailure()
                handler.looper.quitSafely()
                successStatusCallback(false)
            }
        }

        private fun requestPixelCopy(
            view: SurfaceView,
            bitmap: Bitmap,
            handler: Handler,
            locationOnScreen: IntArray,
            canvas: Canvas,
            successStatusCallback: (Boolean) -> Unit,
        ) {
            // Passing the background handler makes PixelCopy deliver its result on that thread
            // rather than on the view's thread.
            PixelCopy.request(
                view,
                bitmap,
                { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                        paint.isFilterBitmap = true
                        // For example, a 300x400 view at screen position (100, 200) is drawn into
                        // RectF(100, 200, 400, 600). The source and destination sizes match.
                        canvas.drawBitmap(
                            bitmap,
                            Rect(0, 0, bitmap.width, bitmap.height),
                            RectF(
                                locationOnScreen[0].toFloat(),
                                locationOnScreen[1].toFloat(),
                                locationOnScreen[0].toFloat() + view.width,
                                locationOnScreen[1].toFloat() + view.height,
                            ),
                            paint,
                        )
                    } else {
                        reportFailure()
                    }
                    // The looper is quit on success and on failure before reporting, so each
                    // snapshot's thread ends here.
                    handler.looper.quitSafely()
                    successStatusCallback(copyResult == PixelCopy.SUCCESS)
                },
                handler,
            )
        }
    }

    companion object {
        /**
         * The visibility flag alone is not enough. isShown also requires every ancestor to be
         * visible and the view to be attached to a window.
         */
        private fun SurfaceViewSnapshotDrawer.isSurfaceVisible(): Boolean {
            return surfaceView.visibility == View.VISIBLE &&
                surfaceView.run { width > 0 && height > 0 && isShown }
        }
    }
}
