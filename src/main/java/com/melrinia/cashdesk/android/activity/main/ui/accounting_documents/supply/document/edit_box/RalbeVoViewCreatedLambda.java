/*
 * Asks the view model of a RalbeVoFragment to load its data once the fragment's view is created.
 * invoke creates a fresh instance bound to the given continuation and runs invokeSuspend with
 * Unit. The body has no suspension point: it checks the incoming result, calls loadData with a
 * null argument and returns Unit.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoFragment$onViewCreated$1$1", f = "RalbeVoFragment.kt", l = {}, m = "invokeSuspend")
public final class RalbeVoViewCreatedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RalbeVoFragment fragment;

    public RalbeVoViewCreatedLambda(RalbeVoFragment ralbeVoFragment, Continuation<? super RalbeVoViewCreatedLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = ralbeVoFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Copies the captured fragment into a new instance, so each launch runs with its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new RalbeVoViewCreatedLambda(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RalbeVoViewCreatedLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is thrown here, so loadData is skipped in that case.
        ResultKt.throwOnFailure(obj);
        int i = RalbeVoFragment.DEFAULT_VALUE;
        // loadData gets null here; what it does with null depends on the view model's own code.
        this.fragment.getViewModel().loadData(null);
        return Unit.INSTANCE;
    }
}
