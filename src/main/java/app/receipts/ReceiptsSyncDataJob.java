/*
 * Runs as a coroutine body that calls loadData on the captured view model and then signals
 * completion. invokeSuspend rethrows any failure passed in, calls loadData and then the onComplete
 * callback, and returns Unit without suspending. create and invoke build a fresh instance with the
 * same view model and callback for each start.
 */
package app.receipts;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;

import app.util.AppSettings;

@DebugMetadata(
   f = "ReceiptsViewModel.kt",
   l = {125},
   m = "invokeSuspend",
   c = "com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel$syncData$1"
)
public final class ReceiptsSyncDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ReceiptsViewModel viewModel;
   public final Function0<Unit> onComplete;

   public ReceiptsSyncDataJob(ReceiptsViewModel viewModel, Function0<Unit> onComplete, Continuation<? super ReceiptsSyncDataJob> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
      this.onComplete = onComplete;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // onComplete runs only after loadData returns; if loadData throws, the callback is skipped
      // and the exception propagates.
      this.viewModel.loadData();
      AppSettings utils = AppSettings.INSTANCE;
      this.onComplete.invoke();
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      Function2 job = new ReceiptsSyncDataJob(this.viewModel, this.onComplete, (Continuation) completion);
      return (Continuation) job;
   }

   @Override
   @Nullable
   public final Object invoke(@Nullable Object p1, @Nullable Object p2) {
      // Starting the lambda feeds Unit as the initial result, which throwOnFailure lets through.
      return ((ReceiptsSyncDataJob) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
}
