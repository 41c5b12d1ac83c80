/*
 * Cancels a scheduled block by removing it from the handler context's handler; disposing after the
 * block has already run changes nothing.
 */
package app.coroutine;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {
	public final HandlerContext handler;
	public final Runnable block;

	public HandlerDisposable(HandlerContext handler, qh.a_2 block) {
		this.handler = handler;
		this.block = block;
	}

	@Override
	public final void dispose() {
		handler.handler.removeCallbacks(block);
	}
}
