/*
 * Starts a beer keg sync for the opening list once its fragment's view is created. The body takes
 * the fragment's view model and launches a separate SyncBeerKegsContinuation job in that view
 * model's scope on the IO dispatcher. It then returns Unit at once, without waiting for the sync.
 * Because the job lives in the view model's scope rather than this coroutine's, it keeps running
 * after this body ends, and it is cancelled when that view model is cleared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg;

import androidx.lifecycle.ViewModelKt;

import talsalin.ListBeerKegOpeningViewModel;
import app.talsalin.SyncBeerKegsContinuation;


import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningFragment$onViewCreated$4$1", f = "ListBeerKegOpeningFragment.kt", l = {}, m = "invokeSuspend")
public final class ListBeerKegOpeningViewCreatedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListBeerKegOpeningFragment fragment;

    public ListBeerKegOpeningViewCreatedLambda(ListBeerKegOpeningFragment listBeerKegOpeningFragment, Continuation<? super ListBeerKegOpeningViewCreatedLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = listBeerKegOpeningFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each launch gets a fresh instance that holds the same fragment, so launches do not share
        // coroutine state.
        return (Continuation<Unit>) (Continuation) new ListBeerKegOpeningViewCreatedLambda(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ListBeerKegOpeningViewCreatedLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in, so no sync is launched in that case.
        ResultKt.throwOnFailure(obj);
        int i = ListBeerKegOpeningFragment.count;
        ListBeerKegOpeningViewModel viewModel = this.fragment.getViewModel();
        // Dispatchers.IO moves the sync off the main thread. CoroutineStart.DEFAULT schedules it
        // right away, and launch returns a Job that is not kept, so nothing here waits for the
        // sync or cancels it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SyncBeerKegsContinuation(viewModel, null));
        return Unit.INSTANCE;
    }
}
