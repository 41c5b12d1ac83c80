/*
 * Holds the purchase-invoice screen's search query plus its loading, refreshing and empty flags
 * for data binding.
 */
package app.purchaseinvoice;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class PurchaseInvoiceObservable extends BaseObservable {
    @Nullable
    public String query;
    public boolean loading;
    public boolean refreshing;
    public boolean empty;
}
