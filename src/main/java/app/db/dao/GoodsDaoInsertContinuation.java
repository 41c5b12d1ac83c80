/*
 * Holds the suspension state of the GoodsDao insert default method as a Kotlin coroutine
 * continuation. The iterator, the DAO and the result are kept in fields across suspension points,
 * and label records where to resume.
 */
package app.db.dao;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.db.dao.GoodsDao$DefaultImpls", f = "GoodsDao.kt", l = {84}, m = "insert")
public final class GoodsDaoInsertContinuation extends ContinuationImpl {

    public Iterator iterator;
    public GoodsDao outer;
    public Object result;
    public int label;

    // Unusable stub constructor: always throws
    public GoodsDaoInsertContinuation() {
        super(null);
        throw null;
    }

    public GoodsDaoInsertContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // The value delivered on resumption is stored first so that insertAll can read it from
        // this continuation.
        this.result = obj;
        // Setting the sign bit of label is the Kotlin convention for marking a continuation as
        // being resumed, as opposed to a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters insertAll with this continuation, which carries the state; the two leading
        // arguments are null here.
        return GoodsDao.GoodsDaoDefaults.insertAll(null, null, this);
    }
}
