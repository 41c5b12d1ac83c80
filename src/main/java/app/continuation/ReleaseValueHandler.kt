/*
 * Ignoring the cause, resumes the owner slot with the captured value.
 */
package app.continuation

class ReleaseValueHandler(val owner: ResumeSlot, val value: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.resume(this.value)
    }
}
