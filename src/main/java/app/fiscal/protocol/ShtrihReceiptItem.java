/*
 * Mutable receipt line holding a name, quantity, price, an optional fixed total, numeric codes for
 * payment subject, calculation method and VAT, and optional marking data.
 */
package app.fiscal.protocol;

import java.math.BigDecimal;

public final class ShtrihReceiptItem {
    public String name;
    public BigDecimal quantity;
    public BigDecimal price;
    /**
     * When this is non-null, ShtrihReceipt.getTotal adds it as is, without rounding, instead of
     * price times quantity.
     */
    public BigDecimal total;
    public long paymentSubject;
    public long calculationMethod;
    public long vat;
    /**
     * This field has no setter and is left out of toString, so assign it directly.
     */
    public MarkCheckInfo markInfo;

    public ShtrihReceiptItem() {}

    /**
     * Read by ShtrihReceipt.getTotal when total is null, together with getQuantity.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setCalculationMethod(long calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentSubject(long paymentSubject) {
        this.paymentSubject = paymentSubject;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setVat(long vat) {
        this.vat = vat;
    }

    @Override
    public String toString() {
        long calculationMethod = this.calculationMethod;
        long paymentSubject = this.paymentSubject;
        String name = this.name;
        BigDecimal price = this.price;
        BigDecimal quantity = this.quantity;
        long vat = this.vat;
        BigDecimal total = this.total;
        return "ReceiptTestItem{calculationMethod=" + calculationMethod + ", paymentSubject=" + paymentSubject + ", name='" + name + '\'' + ", price=" + price + ", quantity=" + quantity + ", vat=" + vat + ", total=" + total + '}';
    }
}
