/*
 * Records how long an image load takes and passes that time to a TimingDrawable. onSubmit stores
 * the start time, and onImageSet computes the elapsed time, stores it on the drawable and asks the
 * drawable to redraw.
 */
package ui.image

import android.graphics.drawable.Animatable
import imagelistener.ImageLoadListener
import drawable.TimingDrawable

class TimingImageListener(listener: TimingDrawable?) : ImageLoadListener<Any>() {

    val listener: ImageListener? = listener

    private var startTime = -1L

    override fun onSubmit(callerContext: Any?, id: String) {
        startTime = System.currentTimeMillis()
    }

    override fun onImageSet(id: String, imageInfo: Any?, animatable: Animatable?) {
        val endTime = System.currentTimeMillis()
        listener?.apply {
            (this as TimingDrawable).apply {
                // The elapsed time is measured from the most recent onSubmit.
                this.loadTime = endTime - startTime
                // Triggers a redraw so that the new load time is used.
                invalidateSelf()
            }
        }
    }
}
