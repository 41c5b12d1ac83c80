/*
 * Holds the state of AccountingDocumentsRepository.fetchDocumentDetails while it is suspended at
 * any of the four points in its metadata. The saved state is the document, source and payload, a
 * map and a list being built, and an iterator with the current and next DocumentItem. Storing the
 * iterator keeps the position in the items across a suspension. invokeSuspend stores the delivered
 * value and re-enters fetchDocumentDetails with this frame.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.documents.document.DocumentItem;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository",
        f = "AccountingDocumentsRepository.kt",
        l = {1963, 1977, 1993, 2012},
        m = "getDocumentDetailsRequest"
)
public final class DocumentDetailsRequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountingDocumentsRepository owner;

    public Object document;

    public Object source;

    public Object payload;

    public Map map;

    public List list;

    public Iterator iterator;

    public DocumentItem current;

    public DocumentItem next;

    public DocumentDetailsRequestContinuation(AccountingDocumentsRepository repository, Continuation<? super DocumentDetailsRequestContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit marks resumption, while the low bits still hold the step.
        label |= Integer.MIN_VALUE;
        return owner.fetchDocumentDetails(0L, null, null, this);
    }
}
