/*
 * Keeps a suspended syncDocuments call on AccountingDocumentsRepository resumable across five
 * pauses. Alongside the repository, two untyped values and a one-argument function value, it saves
 * an Iterator in L$4, so iteration can carry on from the same position after a pause instead of
 * restarting the walk.
 */
package app.repository;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {1901, 1913, 1917, 1927, 1930}, m = "syncSupplyDocuments")
public final class AccountingSyncSupplyDocumentsContinuation extends ContinuationImpl {
    public AccountingDocumentsRepository L$0;
    public Object L$1;
    public Function1 L$2;
    public Object L$3;
    // Holds the iteration position across a pause; the resumed call continues from wherever this
    // iterator stands.
    public Iterator L$4;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    public AccountingSyncSupplyDocumentsContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingSyncSupplyDocumentsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncDocuments(null, null, null, this);
    }
}
