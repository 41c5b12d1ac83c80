/*
 * Runs a one-step coroutine body that asks the displacement document fragment's view model to load
 * its data. invoke builds a fresh copy through create and then runs invokeSuspend on it, which
 * finishes in one pass and returns Unit without suspending.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document;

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

/**
 * The metadata names the fragment method and source file that debuggers and stack traces report
 * for this coroutine; the empty l array matches a body with no suspension points.
 */
@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment$onViewCreated$1$1", f = "DisplacementDocumentFragment.kt", l = {}, m = "invokeSuspend")
public final class DisplacementDocumentViewCreatedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DisplacementDocumentFragment fragment;

    public DisplacementDocumentViewCreatedLambda(DisplacementDocumentFragment displacementDocumentFragment, Continuation<? super DisplacementDocumentViewCreatedLambda> continuation) {
        // Arity 2 matches the Function2 contract of invoke: a coroutine scope plus a continuation.
        super(2, (Continuation) continuation);
        this.fragment = displacementDocumentFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The scope argument is not stored; the copy shares this fragment and takes the given
        // continuation, so each launch runs on its own instance.
        return (Continuation<Unit>) (Continuation) new DisplacementDocumentViewCreatedLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisplacementDocumentViewCreatedLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object res) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if res holds one; invoke passes Unit, so a call through invoke does
        // not throw here.
        ResultKt.throwOnFailure(res);
        int resultCode = DisplacementDocumentFragment.RESULT_CODE;
        this.fragment.getDocumentViewModel().load();
        return Unit.INSTANCE;
    }
}
