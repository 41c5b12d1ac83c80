/*
 * Resumable frame for updateOrders on OnlineOrdersRepository, with one pause and a one-argument
 * function value saved in L$0. invokeSuspend records the awaited outcome in result, marks label
 * with the sign bit and re-enters updateOrders with this frame so it continues after the pause;
 * the final value goes to the continuation passed to the constructor.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.OnlineOrdersRepository", f = "OnlineOrdersRepository.kt", l = 90, m = "updateOrders")
public final class OnlineOrdersUpdateOrdersContinuation extends ContinuationImpl {
    public Function1 L$0;
    public Object result;
    public int label;
    public final OnlineOrdersRepository this$0;

    public OnlineOrdersUpdateOrdersContinuation(OnlineOrdersRepository onlineOrdersRepository, Continuation<? super OnlineOrdersUpdateOrdersContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = onlineOrdersRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateOrders(null, null, this);
    }
}
