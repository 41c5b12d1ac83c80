/*
 * Ignoring the cause, resumes the owner with its state's releaseHandler.
 */
package app.continuation

class ReleaseHandler(val owner: ResumeSlot, val state: ResumeSlot.State) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.resume(this.state.releaseHandler)
    }
}
