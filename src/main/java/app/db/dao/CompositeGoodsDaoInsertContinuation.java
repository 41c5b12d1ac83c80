/*
 * Holds the suspended state of CompositeGoodsDao.DefaultImpls.insert between resumptions: the step
 * reached, the iterator over entities still to insert, the DAO and the last result. When resumed,
 * invokeSuspend stores the result, sets the label's sign bit and calls insert again with this
 * continuation.
 */
package app.db.dao;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melrinia.cashdesk.android.db.dao.CompositeGoodsDao$DefaultImpls", f = "CompositeGoodsDao.kt", l = {112}, m = "insert")
public final class CompositeGoodsDaoInsertContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Step of the insert state machine; invokeSuspend ORs in Integer.MIN_VALUE so the sign bit
    // marks a resumed call.
    public int label;
    public Iterator entities;
    public Object result;
    public CompositeGoodsDao dao;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CompositeGoodsDao.DefaultImpls.insert(null, null, this);
    }

    public CompositeGoodsDaoInsertContinuation() {
        super(null);
        // Not meant to be used; always fails.
        throw null;
    }

    public CompositeGoodsDaoInsertContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
