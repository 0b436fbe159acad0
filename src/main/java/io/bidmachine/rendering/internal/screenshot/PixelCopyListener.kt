/*
 * Relays the result of an asynchronous PixelCopy request to a ScreenshotCallback, and hands over
 * the target bitmap only when the copy succeeded.
 */
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap
import android.view.PixelCopy

internal class PixelCopyListener(
    private val callback: ScreenshotCallback,
    private val bitmap: Bitmap
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            callback.onCaptured(bitmap)
        } else {
            callback.onError()
        }
    }
}
