/*
 * Writes the state's releaseHandler into the owner via updater, then resumes with that value.
 */
package app.continuation

class SetAndReleaseHandler(val owner: ResumeSlot, val state: ResumeSlot.State) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        ResumeSlot.updater.set(this.owner, this.state.releaseHandler)
        owner.resume(this.state.releaseHandler)
    }
}
