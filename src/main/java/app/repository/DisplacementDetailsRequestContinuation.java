/*
 * Saves the document, the repository, an item iterator, the current and next DisplacementItem, and
 * a payload while AccountingDocumentsRepository.loadDisplacementItems is suspended at any of the
 * four points recorded in its metadata. The iterator field keeps a position in a sequence of items
 * across a suspension. invokeSuspend keeps the incoming value in result and re-enters
 * loadDisplacementItems with this frame.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository",
        f = "AccountingDocumentsRepository.kt",
        l = {1397, 1405, 1419, 1422},
        m = "getDisplacementDetailsRequest"
)
public final class DisplacementDetailsRequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountingDocumentsRepository owner;

    public Object document;

    public AccountingDocumentsRepository repository;

    public Iterator iterator;

    public DisplacementItem current;

    public DisplacementItem next;

    public Object payload;

    public DisplacementDetailsRequestContinuation(AccountingDocumentsRepository repository, Continuation<? super DisplacementDetailsRequestContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object payload) {
        this.result = payload;
        // OR-ing in Integer.MIN_VALUE keeps the step number in the low bits while flagging the
        // resume.
        label |= Integer.MIN_VALUE;
        return owner.loadDisplacementItems(0L, null, null, this);
    }
}
