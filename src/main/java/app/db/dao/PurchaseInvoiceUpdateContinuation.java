/*
 * Holds the suspended state of PurchaseInvoiceItemsDao's default update: the DAO, an iterator, the
 * last resumed result and a label. On resumption it stores the result, sets the label's top bit
 * and re-enters update with this frame.
 */
package app.db.dao;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
    c = "com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao$DefaultImpls",
    f = "PurchaseInvoiceItemsDao.kt",
    l = {82},
    m = "update")
public final class PurchaseInvoiceUpdateContinuation extends ContinuationImpl {

  public PurchaseInvoiceItemsDao dao;

  public Iterator iterator;

  public Object result;

  public int label;

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return PurchaseInvoiceItemsDao.DefaultImpls.update(null, null, this);
  }

  public PurchaseInvoiceUpdateContinuation() {
    super(null);
    throw null;
  }

  // completion is the continuation resumed with update's outcome once it finishes.
  public PurchaseInvoiceUpdateContinuation(final Continuation completion) {
    super(completion);
  }
}
