/*
 * Holds the suspended state of VatsDao's default insert routine so that it can resume. The DAO,
 * the iterator being walked, a label and the last result are kept in fields between resumptions.
 */
package app.db.dao;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melrinia.cashdesk.android.db.dao.VatsDao$DefaultImpls", f = "VatsDao.kt", l = {50}, m = "insert")
public final class VatsInsertContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VatsDao dao;
    public Iterator iterator;
    public int label;
    public Object result;

    public VatsInsertContinuation() {
        super(null);
        throw null;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Records the resumed value and sets the top bit of label before re-entering insert with
        // this continuation.
        this.label |= 0x80000000;
        return VatsDao.DefaultImpls.insert(null, null, this);
    }

    public VatsInsertContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
