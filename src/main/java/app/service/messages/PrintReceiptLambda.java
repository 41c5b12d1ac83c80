/*
 * Provides a two-argument suspend predicate that decides whether a receipt print result answers a
 * given print request. invoke passes the value and completion to create, which returns a new
 * instance with the same request and the value in param1. It then calls invokeSuspend on that
 * instance with Unit. The result, a boxed Boolean from comparing operation ids, is produced
 * without suspending.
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
        c = "com.melrinia.cashdesk.android.services.ServiceEventBus$requestPrintReceipt$res$1",
        f = "ServiceEventBus.kt",
        i = {},
        l = {},
        m = "invokeSuspend",
        n = {},
        s = {}
)
public final class PrintReceiptLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object param1;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a Kotlin Result failure; Unit from invoke passes
        // untouched.
        ResultKt.throwOnFailure($result);
        ReceiptPrintResult res = (ReceiptPrintResult)this.param1;
        // Null in param1 throws NullPointerException here; a value of another type already failed
        // at the cast.
        res.getClass();
        // The result answers this request when it carries the request's operation id.
        return res.getOperationId().equals(this.request.getOperationId());
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object param1, @NotNull Continuation<?> completion) {
        // A separate instance per call keeps each checked value in its own param1.
        PrintReceiptLambda lambda = new PrintReceiptLambda(this.request, completion);
        lambda.param1 = param1;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PrintReceiptLambda) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final ReceiptPrintRequest request;

    public PrintReceiptLambda(ReceiptPrintRequest first, Continuation $completion) {
        super(2, $completion);
        request = first;
    }
}
