/*
 * Resume frame for PluginsRepository.getNspkLinks, keeping its request function and repository
 * across one suspension point. When the awaited step completes, invokeSuspend stores the outcome
 * in result and calls getNspkLinks again with this frame. The sign bit of label shows that this is
 * a resumption.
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
        l = 95,
        m = "getNspkLinks"
)
public final class GetNspkLinksContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PluginsRepository owner;

    public Function1 request;

    public PluginsRepository repository;

    public GetNspkLinksContinuation(PluginsRepository repository, Continuation<? super GetNspkLinksContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The low bits keep the step index alongside the flag.
        label |= Integer.MIN_VALUE;
        return owner.getNspkLinks(null, null, this);
    }
}
