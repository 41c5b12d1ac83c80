/*
 * Runs the body of the comment view model's done coroutine: it reads the current description text
 * and document number from the view model and posts them, wrapped in an Event, to the data-state
 * LiveData. create makes a new instance bound to the same view model for each launch, invoke
 * chains create with invokeSuspend, and the body finishes without suspending.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment;

import kotlinx.coroutines.CoroutineScope;

import app.base.Event;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The metadata names the Kotlin lambda, its source file and method so coroutine debugging tools
 * can map this class back to it; the empty label list matches a body with no suspension points.
 */
@DebugMetadata(
   c = "com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel$done$1",
   f = "DisplacementDocumentCommentViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DoneSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DisplacementDocumentCommentViewModel viewModel;

   public DoneSuspendLambda(DisplacementDocumentCommentViewModel viewModel, Continuation<? super DoneSuspendLambda> completion) {
      // Arity 2 matches the scope and continuation that invoke receives.
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new DoneSuspendLambda(this.viewModel, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope is cast but not kept; each call runs on a fresh instance, resumed with Unit.
      return ((DoneSuspendLambda)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine resumed with a failure, so nothing is posted in that case.
      ResultKt.throwOnFailure(result);
      ((MutableLiveData) this.viewModel.getDataStateView()).postValue(new Event<>(new DisplacementDocumentCommentViewModel.DisplacementDocumentData(this.viewModel.getObservableDescription().text, this.viewModel.getDocumentNumber())));
      return Unit.INSTANCE;
   }
}
