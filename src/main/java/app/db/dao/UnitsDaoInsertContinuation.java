/*
 * Holds the state of the suspending insert in UnitsDao's default implementation so that call can
 * pause and later resume: the value handed back on resume, the resume point in label, the dao
 * instance and the iterator it walks.
 */
package app.db.dao;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.db.dao.UnitsDao$DefaultImpls", f = "UnitsDao.kt", l = 59, m = "insert")
public final class UnitsDaoInsertContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Resume point inside insert; invokeSuspend sets its sign bit before re-entering.
     */
    public int label;

    public UnitsDao outer$;

    /**
     * Kept across suspensions so iteration continues where it stopped instead of starting over.
     */
    public Iterator iterator;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return UnitsDao.DefaultImpls.insert(null, null, this);
    }

    // never meant to be called; always throws
    public UnitsDaoInsertContinuation() {
        super(null);
        throw null;
    }

    public UnitsDaoInsertContinuation(Continuation completion) {
        super(completion);
    }
}
