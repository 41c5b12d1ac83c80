/*
 * Mutable holder for one payment's id, flags, date and sum. The sum has a setter but no getter, so
 * it is read through the public field.
 */
package app.fiscal.protocol;

import java.math.BigDecimal;
import java.util.Date;

public final class PaymentRecord {
    public long id;
    public long flags;
    public Date date;
    public BigDecimal sum;

    public long getId() {
        return id;
    }

    public long getFlags() {
        return flags;
    }

    public Date getDate() {
        return date;
    }

    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
