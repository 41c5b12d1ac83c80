/*
 * Runs a search over a view model's online orders as a coroutine body that never suspends: it
 * sorts the orders, wraps each with the view model's user context, keeps those whose external id
 * contains the query, posts the matches to itemModels and then runs the callback. create copies
 * the captured view model, callback and query into a fresh instance, and invoke creates and runs
 * one in a single step.
 */
package app.onlineorders2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder;

import app.common.text.NullSafeStrings;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pe.CollectionUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailViewModel$search$1", f = "OnlineOrdersRetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnlineOrdersRetailSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $callback;
    public final String $query;
    public final OnlineOrdersRetailViewModel this$0;

    public OnlineOrdersRetailSearchCoroutine(OnlineOrdersRetailViewModel onlineOrdersRetailViewModel, Function0<Unit> function0, String str, Continuation<? super OnlineOrdersRetailSearchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.this$0 = onlineOrdersRetailViewModel;
        this.$callback = function0;
        this.$query = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OnlineOrdersRetailSearchCoroutine(this.this$0, this.$callback, this.$query, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnlineOrdersRetailSearchCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        ArrayList orders = OnlineOrdersRetailViewModel.buildSortedOrders(this.this$0, this.this$0.orders);
        // Initial capacity comes from CollectionUtils.sizeOrDefault, since every sorted order
        // yields exactly one item.
        ArrayList items = new ArrayList(CollectionUtils.sizeOrDefault(orders, 10));
        for (OnlineOrder order : (ArrayList<OnlineOrder>) orders) {
            items.add(new OnlineOrderRetailItem(order, this.this$0.userContext));
        }
        ArrayList matches = new ArrayList();
        for (Object item : items) {
            // An order whose external id does not contain the query is dropped; an empty result is
            // still posted.
            if (NullSafeStrings.contains(((OnlineOrderRetailItem) item).onlineOrder.getExternalId(), this.$query, false)) {
                matches.add(item);
            }
        }
        this.this$0.itemModels.postValue(matches);
        // The callback runs after the matches are handed to itemModels, so it can rely on the new
        // list having been posted.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
