/*
 * Saves the resume result and state of a suspended safeApiCallRaw call, bound to the HttpUtils
 * instance that started it.
 */
package app.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of HttpUtils.safeApiCallRaw.
@DebugMetadata(
        c = "com.melrinia.cashdesk.android.utils.HttpUtils",
        f = "HttpUtils.kt",
        l = 55,
        m = "safeApiCallRaw"
)
public final class SafeApiCallRawContinuation<T> extends ContinuationImpl {
    public Object resumeResult;
    public int continuationState;
    public final HttpUtils httpUtils;

    public SafeApiCallRawContinuation(HttpUtils httpUtils, Continuation<? super SafeApiCallRawContinuation> completion) {
        super((Continuation) completion);
        this.httpUtils = httpUtils;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.resumeResult = result;
        // Sets only the sign bit of continuationState and keeps its lower bits unchanged.
        this.continuationState |= Integer.MIN_VALUE;
        // Re-enters safeApiCallRaw with null as the first argument and this continuation, whose
        // fields carry the result and the state.
        return httpUtils.safeApiCallRaw(null, this);
    }
}
