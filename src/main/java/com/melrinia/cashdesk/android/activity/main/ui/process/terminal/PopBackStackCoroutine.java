/*
 * Wraps a back-press action as a coroutine body that never suspends: invoke builds a fresh
 * instance bound to the same fragment, and invokeSuspend rethrows a failed resume value or else
 * pops the fragment's navigation back stack and returns Unit.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Back-press handler body: pops the card payment screen off the navigation stack.
@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentFragment$onViewCreated$callback$1$handleOnBackPressed$2$1", f = "CardPaymentFragment.kt", l = {}, m = "invokeSuspend")
public final class PopBackStackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fragment whose NavController is popped; create passes it to every new instance.
    public final CardPaymentFragment $fragment;

    public PopBackStackCoroutine(CardPaymentFragment fragment, Continuation<? super PopBackStackCoroutine> continuation) {
        // Arity 2 matches the two invoke arguments, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // The value argument is ignored, so each run depends only on the fragment.
        return (Continuation<Unit>) (Continuation) new PopBackStackCoroutine(this.$fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so a non-scope object throws
        // ClassCastException before any navigation.
        return ((PopBackStackCoroutine)(Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object value) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so the back stack is popped only on a normal resume.
        ResultKt.throwOnFailure(value);
        FragmentKt.findNavController(this.$fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
