/*
 * Runs as a coroutine body that opens the details screen for a receipts list item. invokeSuspend
 * rethrows any failure passed in. Only when the item is a ReceiptItemModel does it find the
 * NavController from the view and navigate with the container's id, its sync id and the item's
 * title; any other item leads to no navigation. It never suspends and always finishes with Unit.
 */
package app.receipts;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ViewKt;

import app.base.ListItem;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
    f = "ReceiptsViewModel.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel$enter$1"
)
public final class ReceiptsEnterNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
  public final View view;
  public final ListItem receipt;

  public ReceiptsEnterNavigator(View v, ListItem r, Continuation $completion) {
    super(2, $completion);
    view = v;
    receipt = r;
  }

  @Override
  @Nullable
  public Object invokeSuspend(@NotNull Object $result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    ListItem item = this.receipt;
    if (item instanceof ReceiptItemModel) {
      NavController navController = ViewKt.findNavController(view);
      ReceiptItemModel receipt = (ReceiptItemModel) item;

      long id = receipt.getContainer().getId();
      Long syncId = receipt.getContainer().getSyncId();
      // A missing sync id becomes 0, so syncId null gives serverId 0L; the title must be non-null,
      // or the action's constructor throws.
      long serverId = syncId != null ? syncId : 0L;
      navController.navigate(new ReceiptDetailsNavAction(id, serverId,
          receipt.getTitle()));
    }

    return Unit.INSTANCE;
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
    // Each start gets a fresh instance holding the same view and item, so one object's state is
    // not reused across runs.
    Function2 navigator = new ReceiptsEnterNavigator(view, receipt, (Continuation) completion);
    return (Continuation) navigator;
  }

  @Override
  @Nullable
  public final Object invoke(@Nullable Object p1, @Nullable Object p2) {
    return ((ReceiptsEnterNavigator) (Object) create(p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }
}
