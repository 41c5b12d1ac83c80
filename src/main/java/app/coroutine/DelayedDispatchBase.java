/*
 * Main coroutine dispatcher base whose invokeOnTimeout only delegates to the Delay interface's
 * default implementation; subclasses supply the rest of the dispatching.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public abstract class DelayedDispatchBase extends MainCoroutineDispatcher implements Delay {
	@NotNull
	@Override public DisposableHandle invokeOnTimeout(
		long timeMillis,
		@NotNull
		Runnable block,
		@NotNull
		CoroutineContext context) {
		return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
	}
}
