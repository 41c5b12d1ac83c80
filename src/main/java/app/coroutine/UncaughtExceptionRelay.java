package app.coroutine;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
* Relays the exception to the thread's uncaught exception pre-handler, which is looked up by reflection on API levels 26 and 27.
* */
public final class UncaughtExceptionRelay extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	// Holds this instance until the lookup has run, then the found method or null
	@Nullable
	private volatile Object _preHandler = this;

	public UncaughtExceptionRelay() {
		super(CoroutineExceptionHandler.Key);
	}

	/**
	 * Only API levels 26 and 27 forward anything; on every other level the exception is dropped
	 * here.
	 */
	@Override public void handleException(
		@NotNull
		CoroutineContext context,
		@NotNull
		Throwable exception) {
	    // Only API levels 26 and 27 are handled
		if ((Build.VERSION.SDK_INT >= 26)
			&& (Build.VERSION.SDK_INT < 28)) {
			Object cachedPreHandler = _preHandler;
			Method uncaughtPreHandler;
			// The field starts as this instance, so seeing this means the lookup has not run yet;
			// null afterwards means it failed and is never retried.
			if (cachedPreHandler != this) {
				uncaughtPreHandler = (Method) cachedPreHandler;
			} else {
				try {
					uncaughtPreHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
					// A method that is not both public and static is treated as unusable, since it
					// is invoked with a null receiver.
					if ((uncaughtPreHandler != null)
						&& (!Modifier.isPublic(uncaughtPreHandler.getModifiers())
						|| (!Modifier.isStatic(uncaughtPreHandler.getModifiers())))) {
						uncaughtPreHandler = null;
					}
				} catch (Throwable ignored) {
					// The reflection failed. Don't use it again
					uncaughtPreHandler = null;
				}
				// Racing threads may each do the lookup, but they store the same result, so the
				// last write does no harm.
				_preHandler = uncaughtPreHandler;
			}
			Thread.UncaughtExceptionHandler nextHandler = null;
			if (uncaughtPreHandler != null) {
				// A handler of any other type, or null, is ignored and nothing is relayed.
				Object nextHandlerObject;
				try {
					nextHandlerObject = uncaughtPreHandler.invoke(null);
				} catch (IllegalAccessException | InvocationTargetException e) {
					nextHandlerObject = null;
				}
				if (nextHandlerObject instanceof Thread.UncaughtExceptionHandler) {
					nextHandler = (Thread.UncaughtExceptionHandler)nextHandlerObject;
				}
			}
			if (nextHandler != null) {
				nextHandler.uncaughtException(Thread.currentThread(), exception);
			}
		}
	}
}
