/*
 * Turns image controller lifecycle callbacks into load-status and visibility updates for the
 * listeners in a shared callback holder. Each callback writes the controller id, and where given
 * the image info, into one shared ImageRenderState. It then notifies the listeners with a snapshot
 * of that state. Updates are dropped while the holder's visible flag is false. close resets the
 * shared state.
 */
package imagelistener

import app.image.draw.DataListener
import app.image.info.Image
import app.image.ui.ControllerListener
import app.image.ui.ImageControllerListener.LogEvent
import app.image.ui.ImageRenderState
import app.imageloading.VisibilityCallbackController
import app.time.Clock
import com.facebook.fresco.ui.common.ImageLoadStatus
import com.facebook.fresco.ui.common.VisibilityState
import java.io.Closeable

public class ImageLoadListener(
    private val clock: Clock,
    private val controllerState: ImageRenderState,
    private val listenerHolder: VisibilityCallbackController
) : ControllerListener(), DataListener, Closeable {

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            clock.now()
            notifyVisibility(controllerState, VisibilityState.VISIBLE)
        } else {
            clock.now()
            notifyVisibility(controllerState, VisibilityState.INVISIBLE)
        }
    }

    override fun onDraw() {
    }

    /**
     * Clears the shared render state; later callbacks start from reset values.
     */
    override fun close() {
        controllerState.reset()
    }

    /**
     * Timestamps are reset before the new id is stored, so a reused controller does not carry
     * timings from its previous request into REQUESTED.
     */
    override fun onSubmit(imageId: String?, callerContext: Any?, event: LogEvent?) {
        clock.now()
        val state = controllerState
        state.resetTimestamps()
        state.controllerId = imageId
        state.callerContext = callerContext
        notifyListeners(state, ImageLoadStatus.REQUESTED)
        notifyVisibility(state, VisibilityState.VISIBLE)
    }

    /**
     * Intermediate images update status only; visibility stays as it was.
     */
    override fun onIntermediateImageSet(
        extraData: Any?,
        imageId: String?
    ) {
        val image = extraData as Image?
        clock.now()
        val state = controllerState
        state.controllerId = imageId
        state.imageInfo = image
        notifyListeners(state, ImageLoadStatus.INTERMEDIATE_AVAILABLE)
    }

    /**
     * A failure reports ERROR and then marks the image INVISIBLE, in that order.
     */
    override fun onFailure(imageId: String?, th: Throwable?, event: LogEvent?) {
        clock.now()
        val state = controllerState
        state.controllerId = imageId
        notifyListeners(state, ImageLoadStatus.ERROR)
        notifyVisibility(state, VisibilityState.INVISIBLE)
    }

    /**
     * SUCCESS is the status for which notifyListeners also records the drawable's bounds.
     */
    override fun onFinalImageSet(imageId: String?, extraData: Any?, event: LogEvent?) {
        val image = extraData as Image?
        clock.now()
        val state = controllerState
        state.controllerId = imageId
        state.imageInfo = image
        notifyListeners(state, ImageLoadStatus.SUCCESS)
    }

    /**
     * Release reports RELEASED and then INVISIBLE, like a failure.
     */
    override fun onRelease(imageId: String?, event: LogEvent?) {
        clock.now()
        val state = controllerState
        state.controllerId = imageId
        notifyListeners(state, ImageLoadStatus.RELEASED)
        notifyVisibility(state, VisibilityState.INVISIBLE)
    }


    /**
     * Returns without effect when the holder's visible flag is false or there are no listeners. On
     * SUCCESS the drawable's width and height are copied into the holder's image state before the
     * snapshot is taken. Every listener then receives the same snapshot.
     */
    fun notifyListeners(state: ImageRenderState, status: ImageLoadStatus) {
        listenerHolder.let {
            if (!it.visible) {
                return
            }
            val listeners = it.listeners
            if (listeners != null && !listeners.isEmpty()) {
                if (status === ImageLoadStatus.SUCCESS) {
                    val draw = it.renderingInfra.key
                    val bounds = draw?.drawable?.bounds
                    if (bounds != null) {
                        it.imageState.setImageBounds(
                            bounds.width(),
                            bounds.height()
                        )
                    }
                }
                val snapshot = state.snapshot()
                for (imageListener in listeners) {
                    imageListener.onImageLoadStatusUpdated(snapshot, status)
                }
            }
        }
    }

    // Stores the new visibility and tells the listeners about it
    private fun notifyVisibility(state: ImageRenderState, visibility: VisibilityState) {
        // Visibility is stored even when nobody is notified, so later status snapshots still carry
        // it.
        state.visibility = visibility
        if (!listenerHolder.visible) {
            return
        }
        val listeners = listenerHolder.listeners
        if (listeners != null && !listeners.isEmpty()) {
            state.snapshot()
            for (imageListener in listeners) {
                imageListener.onVisibilityUpdated()
            }
        }
    }

}
