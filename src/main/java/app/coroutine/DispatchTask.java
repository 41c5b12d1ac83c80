/*
 * Runnable that resumes the held continuation with Unit through resumeUndispatched, so the
 * resumption runs in place on the current thread instead of being dispatched again.
 */
package app.coroutine;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class DispatchTask implements Runnable {
	public final CancellableContinuation continuation;
	public final HandlerContext dispatcher;

	public DispatchTask(final ih.i continuation, HandlerContext dispatcher) {
		this.continuation = continuation;
		this.dispatcher = dispatcher;
	}

	@Override
	public final void run() {
		continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
	}
};
