/*
 * Carries the coroutine body that NewUpdsFragment starts after its view is created: it calls load
 * on the fragment's view model and completes. Through invoke, create first builds a new instance
 * for the given continuation, and invokeSuspend then runs the body in one pass.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsFragment$onViewCreated$2$1", f = "NewUpdsFragment.kt", l = {}, m = "invokeSuspend")
public final class NewUpdsViewCreatedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewUpdsFragment fragment;

    public NewUpdsViewCreatedLambda(NewUpdsFragment newUpdsFragment, Continuation<? super NewUpdsViewCreatedLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = newUpdsFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The scope argument is dropped; only the fragment and the continuation are carried into
        // the new instance, so each launch gets its own object.
        return (Continuation<Unit>) (Continuation) new NewUpdsViewCreatedLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NewUpdsViewCreatedLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object res) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(res);
        int resultCode = NewUpdsFragment.resultCode;
        // An exception from load is not caught here; it leaves invokeSuspend and ends the
        // coroutine with that failure.
        this.fragment.getViewModel().load();
        return Unit.INSTANCE;
    }
}
