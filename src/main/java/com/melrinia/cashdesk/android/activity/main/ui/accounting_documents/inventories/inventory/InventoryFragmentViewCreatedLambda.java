/*
 * Holds the coroutine body launched from the inventory fragment's view setup, which tells the
 * fragment's view model to load its data. invoke makes a fresh instance through create, bound to
 * the same fragment, then runs invokeSuspend once; the body has no suspension point and returns
 * Unit after the call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory;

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

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment$onViewCreated$1$1", f = "InventoryFragment.kt", l = {}, m = "invokeSuspend")
public final class InventoryFragmentViewCreatedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InventoryFragment fragment;

    // The 2 passed to SuspendLambda is the arity of invoke: scope and continuation.
    public InventoryFragmentViewCreatedLambda(InventoryFragment inventoryFragment, Continuation<? super InventoryFragmentViewCreatedLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = inventoryFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InventoryFragmentViewCreatedLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws ClassCastException; the
        // result is Unit unless the body throws.
        return ((InventoryFragmentViewCreatedLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object res) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(res);
        int resultCode = InventoryFragment.RESULT_CODE;
        this.fragment.getViewModel().loadData();
        return Unit.INSTANCE;
    }
}
