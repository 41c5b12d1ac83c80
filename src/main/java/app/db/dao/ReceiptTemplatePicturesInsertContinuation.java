/*
 * Holds the suspended state of the receipt-template pictures insert so that it can pause and later
 * resume. Resuming stores the delivered value and re-enters insert with this object as its
 * continuation.
 */
package app.db.dao;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Names the source file, line, method and class shown for this coroutine in stack traces and
 * debuggers.
 */
@DebugMetadata(
        f = "ReceiptTemplatePicturesDao.kt",
        l = {57},
        m = "insert",
        c = "com.melrinia.cashdesk.android.db.dao.ReceiptTemplatePicturesDao$DefaultImpls"
)
public final class ReceiptTemplatePicturesInsertContinuation extends ContinuationImpl {
    public Object result;
    // The resume point of the suspended insert.
    public int label;
    public ReceiptTemplatePicturesDao L$0;
    public Iterator L$1;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Sets the sign bit of label, for example turning 1 into -2147483647, while keeping the
        // resume point in the lower bits.
        this.label |= Integer.MIN_VALUE;
        // Both other arguments are null; the state lives in this continuation.
        return ReceiptTemplatePicturesDao.DefaultImpls.insert(null, null, this);
    }

    // Always fails with a NullPointerException; not meant to be called.
    public ReceiptTemplatePicturesInsertContinuation() {
        super(null);
        throw null;
    }

    public ReceiptTemplatePicturesInsertContinuation(Continuation $completion) {
        super($completion);
    }
}
