/*
 * Collects a receipt's header values, its item lines, and payment and VAT amounts keyed by name,
 * and computes the total from the items. The item list and both maps are created empty and handed
 * out live by their getters, so callers fill them in place.
 */
package app.fiscal.protocol;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

public final class ShtrihReceipt {
    public long type;
    public long taxSystem;
    public String cashier;
    public String cashierInn;
    public final ArrayList<ShtrihReceiptItem> items = new ArrayList<>();
    public final HashMap<String, BigDecimal> payments = new HashMap<>();
    public final HashMap<String, BigDecimal> vats = new HashMap<>();

    public ShtrihReceipt() {}

    /**
     * Sums the item totals. An item without an explicit total adds price times quantity, rounded
     * half-up to cents, e.g. 19.99 × 0.333 = 6.65667 becomes 6.66. An empty list gives zero.
     */
    public BigDecimal getTotal() {
        BigDecimal total = BigDecimal.ZERO;

        for (ShtrihReceiptItem receiptItem : this.items) {
            // An item with no total and a null price or quantity throws NullPointerException.
            total = total.add(receiptItem.total == null
                    ? receiptItem.getPrice().multiply(receiptItem.getQuantity()).setScale(2, RoundingMode.HALF_UP)
                    : receiptItem.total);
        }

        return total;
    }

    public String getCashier() {
        return this.cashier;
    }

    public String getCashierInn() {
        return this.cashierInn;
    }

    public ArrayList<ShtrihReceiptItem> getItems() {
        return this.items;
    }

    public HashMap<String, BigDecimal> getPayments() {
        return this.payments;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public void setCashierInn(String cashierInn) {
        this.cashierInn = cashierInn;
    }

    public void setTaxSystem(long taxSystem) {
        this.taxSystem = taxSystem;
    }

    public void setType(long type) {
        this.type = type;
    }

    @Override
    public String toString() {
        String cashier = this.cashier;
        String cashierInn = this.cashierInn;
        long type = this.type;
        long taxSystem = this.taxSystem;
        // Payment address and additional data are not held by this class and always print as null.
        String paymentAddress = null;
        ArrayList<ShtrihReceiptItem> items = this.items;
        // The total is recomputed on every call rather than stored.
        BigDecimal total = this.getTotal();
        HashMap<String, BigDecimal> payments = this.payments;
        HashMap<String, BigDecimal> vats = this.vats;
        Object additional = null;
        return "ReceiptTest{cashier=" + cashier + "cashierInn=" + cashierInn + "type=" + type + ", taxSystem=" + taxSystem + ", paymentAddress='"
                + paymentAddress + '\'' + ", items=" + items + ", total=" + total + ", payments=" + payments + ", vats=" + vats + ", additional="
                + additional + '}';
    }
}
