/*
 * Adds and removes image-load listeners on a controller as a view's visibility changes. Becoming
 * visible creates, on first use only, a load listener and a timing listener that share
 * renderingInfra, wraps the timing listener, and adds the load listener and the wrapper to the
 * controller. Becoming invisible removes both. The same instances are kept and added again on
 * every later setVisible(true).
 */
package app.imageloading

import app.image.RequestListenerWrapper
import app.image.controller.ImageLoadController
import app.image.ui.ImageRenderState
import com.facebook.common.time.AwakeTimeSinceBootClock
import com.facebook.fresco.ui.common.ImageRenderingInfra
import com.facebook.fresco.ui.common.VisibilityState
import imagelistener.ImageLoadListener
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

class VisibilityCallbackController(
    private val clock: AwakeTimeSinceBootClock,
    private val controllerRegistry: ImageLoadController
) {

    /**
     * Render state written by both listeners created below; its visibility starts as UNKNOWN.
     */
    val renderingInfra = ImageRenderState(ImageRenderingInfra.DRAWEE).apply {
        visibility = VisibilityState.UNKNOWN
    }

    private var visible = false

    var listeners: CopyOnWriteArrayList<ImageLoadListener>? = null

    private var visibilityListener: ImageLoadListener? = null
    private var requestListener: ImageLoadTimingListener? = null
    private var visibilityCallback: RequestListenerWrapper? = null

    fun setVisible(isVisible: Boolean) {
        this.visible = isVisible

        if (isVisible) {
            if (visibilityListener == null) {
                visibilityListener = ImageLoadListener(clock, renderingInfra, this)
            }

            if (requestListener == null) {
                requestListener = ImageLoadTimingListener(clock, renderingInfra)
            }

            if (visibilityCallback == null) {
                // The check above has just set requestListener, so the wrapper always wraps the
                // cached timing listener.
                visibilityCallback = RequestListenerWrapper(requestListener!!)
            }

            visibilityListener?.let(controllerRegistry::addLoadListener)

            visibilityCallback?.let { cb ->
                synchronized(controllerRegistry) {
                    if (controllerRegistry.requestListeners == null) {
                        controllerRegistry.requestListeners = HashSet()
                    }

                    // The set ignores duplicates: calling setVisible(true) twice adds the same
                    // wrapper once, leaving one entry.
                    controllerRegistry.requestListeners.add(cb)
                }
            }
        } else {
            // The cached listeners are only removed and not cleared, so the next setVisible(true)
            // adds the same instances again.
            visibilityListener?.let {
                controllerRegistry.removeLoadListener(it)
            }
            visibilityCallback?.let(controllerRegistry::removeRequestListener)
        }
    }
}
