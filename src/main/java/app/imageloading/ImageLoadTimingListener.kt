/*
 * Request listener that, on request start, success and failure, reads the clock and writes the
 * request into the shared render state passed in by its owner. Producer and cancellation callbacks
 * leave that state as it was.
 */
package app.imageloading

import app.image.RequestListenerAdapter
import app.image.ui.ImageRenderState
import app.time.Clock
import com.facebook.imagepipeline.request.ImageRequest

class ImageLoadTimingListener(
    private val clock: Clock,
    private val loadStatus: ImageRenderState
) : RequestListenerAdapter() {

    override fun onRequestStart(
        request: ImageRequest?,
        callerContext: Any?,
        requestId: String?,
        isPrefetch: Boolean
    ) {
        clock.now()
        loadStatus.image = request
        // The caller context is stored as the thumbnail only when the request starts, so later
        // callbacks keep the start value.
        loadStatus.thumbnail = callerContext
    }

    override fun onRequestSuccess(
        request: ImageRequest?,
        requestId: String?,
        isPrefetch: Boolean
    ) {
        clock.now()
        loadStatus.image = request
    }

    override fun onProducerReached(
        requestId: String,
        producerName: String,
        success: Boolean
    ) {
    }

    override fun onRequestFailure(
        request: ImageRequest?,
        requestId: String?,
        throwable: Throwable?,
        isPrefetch: Boolean
    ) {
        clock.now()
        loadStatus.image = request
    }

    /**
     * Only reads the clock, so the render state keeps whatever the last start, success or failure
     * callback wrote.
     */
    override fun onRequestCancellation(requestId: String?) {
        clock.now()
    }
}
