/*
 * Saves the progress of sendDisplacement on AccountingDocumentsRepository, which pauses at five
 * points. Its fields carry a long in J$0, two repository-typed values, three untyped values, a
 * DisplacementDocumentEntity and a DisplacementDocument so they survive each pause. Every resume
 * goes through invokeSuspend, which passes this frame back to sendDisplacement.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument;
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {1814, 1817, 1825, 1832, 1842}, m = "sendDisplacementDocument")
public final class AccountingSendDisplacementContinuation extends ContinuationImpl {
    public long J$0;
    public AccountingDocumentsRepository L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public DisplacementDocumentEntity L$4;
    public DisplacementDocument L$5;
    public AccountingDocumentsRepository L$6;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    public AccountingSendDisplacementContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingSendDisplacementContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Storing the result first lets the resumed step see it; for step 4 the label becomes
        // -2147483644, and clearing the sign bit restores 4.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendDisplacement(0L, null, null, null, this);
    }
}
