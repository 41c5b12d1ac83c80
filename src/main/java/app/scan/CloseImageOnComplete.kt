/*
 * Closes a camera frame when a task completes, deciding by the mode and a shared boolean flag.
 */
package app.scan

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

class CloseImageOnComplete(
    private val closeOnFirst: Ref.BooleanRef,
    private val image: ImageProxy,
    private val mode: Int
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            // Mode 0 closes only when the flag is set, and any other mode closes only when it is
            // clear.
            0 -> if (closeOnFirst.element) {
                image.close()
            }
            else -> if (!closeOnFirst.element) {
                image.close()
            }
        }
    }
}
