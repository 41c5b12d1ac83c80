/*
 * Suspended state of ValvotraRepository's terminal-order coroutine. The saved strings, block and
 * state objects survive each suspension, and invokeSuspend resumes by calling createOrder again
 * with this object.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ValvotraRepository", f = "ValvotraRepository.kt", l = {73, 81, 99}, m = "createTerminalOrder")
public final class CreateTerminalOrderContinuation extends ContinuationImpl {
	public final ValvotraRepository repository;
	public Object savedSelf;
	public String savedValue;
	public String savedValue2;
	public String savedName;
	public Function1 savedBlock;
	public Object savedState;
	public Object savedState2;
	public Object result;
	public int label;

	public CreateTerminalOrderContinuation(ValvotraRepository valvotraRepository,
			Continuation<? super CreateTerminalOrderContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = valvotraRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		// obj is the outcome of the awaited call and may be a failure. It is kept here for the
		// resumed method to read.
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Returns the suspension marker if the method suspends again, or its final result.
		return this.repository.createOrder(null, null, null, this);
	}
}
