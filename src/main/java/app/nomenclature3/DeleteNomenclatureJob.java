/*
 * Coroutine body that posts an Event holding true to the view model's events. It finishes in a
 * single step and never suspends.
 */
package app.nomenclature3;

import app.base.Event;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureViewModel$delete$1", f = "DeleteNomenclatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteNomenclatureJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BooleanEventViewModel viewModel;

	public DeleteNomenclatureJob(final BooleanEventViewModel vm,
		@org.jetbrains.annotations.Nullable
		Continuation<? super DeleteNomenclatureJob> continuation) {
		// Arity 2 matches invoke, which takes the scope and the continuation.
		super(2, (Continuation) continuation);
		viewModel = vm;
	}

	@org.jetbrains.annotations.NotNull
	@Override
	public final Continuation<Unit> create(@org.jetbrains.annotations.Nullable
		Object value,
		@org.jetbrains.annotations.NotNull
		Continuation<?> continuation) {
		// Each start builds a fresh job around the same view model, so no single instance is
		// reused across runs.
		return (Continuation<Unit>)(Continuation)(new DeleteNomenclatureJob(viewModel, (Continuation)continuation));
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((DeleteNomenclatureJob)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@org.jetbrains.annotations.Nullable
	@Override
	public final Object invokeSuspend(@org.jetbrains.annotations.NotNull
		Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the resume result is a failure, before any event is posted.
		ResultKt.throwOnFailure(result);
		viewModel.getEvents().postValue(new Event(true));
		// Returning Unit rather than the suspend marker means the job completes right after
		// posting.
		return Unit.INSTANCE;
	}
}
