/*
 * Keeps the state of AccountingDocumentsRepository.sendDocument across the four suspension points
 * in its metadata: the repository, an organization supplier, a request function, the Document and
 * a long timestamp. Saving these in fields lets the send continue after each wait with the same
 * document and time value. invokeSuspend records the delivered outcome and re-enters sendDocument
 * with this frame.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.documents.document.Document;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository",
        f = "AccountingDocumentsRepository.kt",
        l = {2300, 2302, 2312, 2321},
        m = "sendDocument"
)
public final class SendDocumentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountingDocumentsRepository owner;

    public AccountingDocumentsRepository repository;

    public Function0 organization;

    public Function1 request;

    public Document document;

    // A primitive long field, so it reads 0 until sendDocument saves a value.
    public long timestamp;
    public SendDocumentContinuation(AccountingDocumentsRepository repository, Continuation<? super SendDocumentContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.sendDocument(0L, null, null, this);
    }
}
