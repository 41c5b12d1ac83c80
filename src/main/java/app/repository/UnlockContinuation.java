/*
 * Paused state of OnlineOrdersRepository.unlock. The code string and block are kept across its
 * suspensions, and invokeSuspend resumes by calling unlock again with two nulls and this object.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.OnlineOrdersRepository", f = "OnlineOrdersRepository.kt", l = {611,
		614}, m = "unlock")
public final class UnlockContinuation extends ContinuationImpl {
	public final OnlineOrdersRepository repository;
	public Object savedSelf;
	public String savedCode;
	public Function1 savedBlock;
	public Object result;
	public int label;

	public UnlockContinuation(OnlineOrdersRepository onlineOrdersRepository,
			Continuation<? super UnlockContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = onlineOrdersRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		// Holds the awaited call's outcome, which may be a failure, for unlock to read after
		// re-entry.
		this.result = obj;
		// Label 1 becomes -2147483647, marking a resume.
		this.label |= Integer.MIN_VALUE;
		return this.repository.unlock(null, null, this);
	}
}
