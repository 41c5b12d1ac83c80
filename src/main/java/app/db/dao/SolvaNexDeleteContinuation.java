/*
 * Continuation object that holds the progress of a suspended call to
 * SolvaNexDao.DefaultImpls.delete. It keeps an iterator, the last result, a state word and the dao
 * between suspensions, and it re-enters delete when resumed.
 */
package app.db.dao;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.db.dao.SolvaNexDao$DefaultImpls", f = "SolvaNexDao.kt", l = {72}, m = "delete")
public final class SolvaNexDeleteContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int state;
    public SolvaNexDao dao;

    public SolvaNexDeleteContinuation() {
        super(null);
        throw null;
    }

    public SolvaNexDeleteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks that delete is being re-entered with a result rather
        // than started afresh.
        this.state |= Integer.MIN_VALUE;
        return SolvaNexDao.DefaultImpls.delete(null, null, this);
    }
}
