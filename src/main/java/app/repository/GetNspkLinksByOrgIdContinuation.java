/*
 * Saves the request function and repository of PluginsRepository.getNspkLinksByOrgId over its
 * single suspension point. invokeSuspend is the resume hook: it records the delivered result, sets
 * the sign bit of label and re-enters getNspkLinksByOrgId with this frame as the continuation.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.PluginsRepository",
        f = "PluginsRepository.kt",
        l = 107,
        m = "getNspkLinksByOrgId"
)
public final class GetNspkLinksByOrgIdContinuation extends ContinuationImpl {
    /**
     * Value or failure passed to invokeSuspend by the awaited call.
     */
    public Object result;
    public int label;
    /**
     * Fixed at construction, so the resume always targets this repository.
     */
    public final PluginsRepository owner;

    public Function1 request;

    public PluginsRepository repository;
    public GetNspkLinksByOrgIdContinuation(PluginsRepository repository, Continuation<? super GetNspkLinksByOrgIdContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.getNspkLinksByOrgId(null, null, this);
    }
}
