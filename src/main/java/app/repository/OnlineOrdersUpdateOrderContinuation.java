/*
 * Frame for the update overload on OnlineOrdersRepository that takes an object and a boolean, with
 * one suspension point. It keeps the repository and an OnlineOrderEntity in L$0 and L$1 for use
 * after the pause; invokeSuspend routes back to that overload, not the long-taking one resumed by
 * OnlineOrdersUpdateContinuation.
 */
package app.repository;

import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.OnlineOrdersRepository", f = "OnlineOrdersRepository.kt", l = 635, m = "update")
public final class OnlineOrdersUpdateOrderContinuation extends ContinuationImpl {
    public OnlineOrdersRepository L$0;
    public OnlineOrderEntity L$1;
    public Object result;
    public int label;
    public final OnlineOrdersRepository this$0;

    public OnlineOrdersUpdateOrderContinuation(OnlineOrdersRepository onlineOrdersRepository, Continuation<? super OnlineOrdersUpdateOrderContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = onlineOrdersRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sign bit set, step kept: label 1 is stored as -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, false, this);
    }
}
