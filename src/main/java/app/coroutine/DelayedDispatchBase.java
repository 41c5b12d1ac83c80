package app.coroutine;

import app.coroutines.j0_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Main dispatcher whose delayed timeouts use the interface's default implementation instead of a
 * handler-based one.
 */
public abstract class DelayedDispatchBase extends MainCoroutineDispatcher implements j0_2 {
	@NotNull
	@Override public DisposableHandle z(
		long timeMillis,
		@NotNull
		qh.a_2 block,
		@NotNull
		CoroutineContext context) {
		return j0_2.a_2.a(timeMillis, block, context);
	}
}
