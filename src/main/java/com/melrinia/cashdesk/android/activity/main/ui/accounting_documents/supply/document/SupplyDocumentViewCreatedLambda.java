/*
 * Starts loading the supply document when its fragment's view is created. invoke builds a fresh
 * instance through create and runs invokeSuspend with Unit. That body hands the fragment's view
 * model to SupplyDocumentLoader.loadData and returns Unit without suspending.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import supply.SupplyDocumentLoader;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment$onViewCreated$1$1", f = "SupplyDocumentFragment.kt", l = {}, m = "invokeSuspend")
public final class SupplyDocumentViewCreatedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupplyDocumentFragment fragment;

    public SupplyDocumentViewCreatedLambda(SupplyDocumentFragment supplyDocumentFragment, Continuation<? super SupplyDocumentViewCreatedLambda> continuation) {
        super(2, (Continuation) continuation);
        // Holds the fragment rather than its view model, so getViewModel is called only when the
        // body runs.
        this.fragment = supplyDocumentFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each start gets a new object that shares the same fragment, so two launches keep
        // separate coroutine state.
        return (Continuation<Unit>) (Continuation) new SupplyDocumentViewCreatedLambda(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SupplyDocumentViewCreatedLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any loading starts.
        ResultKt.throwOnFailure(obj);
        // The view model is read from the fragment at this point, so the fragment must still be
        // able to supply it when the coroutine runs.
        SupplyDocumentLoader.loadData(this.fragment.getViewModel());
        return Unit.INSTANCE;
    }
}
