/*
 * Provides a two-argument suspend predicate that checks whether a cashier result belongs to a
 * given cashier request. invoke calls create to make a fresh instance holding the same request,
 * with the incoming value in param1 and the new completion. It then runs invokeSuspend on that
 * instance with Unit. That call compares the two operation ids and returns a boxed Boolean without
 * suspending.
 */
package app.service.messages;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.services.ServiceEventBus$requestCashierInfo$res$1",
        f = "ServiceEventBus.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class CashierInfoLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object param1;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the carried exception if the resume value is a Kotlin Result failure; the Unit
        // passed by invoke goes through.
        ResultKt.throwOnFailure($result);
        CashierResult res = (CashierResult)this.param1;
        // Throws NullPointerException when param1 is null; a value of any other type already fails
        // at the cast above.
        res.getClass();
        // The result answers this request when it carries the request's operation id.
        return res.getOperationId().equals(this.request.getOperationId());
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object param1, @NotNull Continuation<?> completion) {
        // Each call gets its own instance, so concurrent checks never share param1.
        CashierInfoLambda lambda = new CashierInfoLambda(this.request, completion);
        lambda.param1 = param1;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CashierInfoLambda) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final CashierRequest request;

    public CashierInfoLambda(CashierRequest first, Continuation $completion) {
        super(2, $completion);
        request = first;
    }
}
