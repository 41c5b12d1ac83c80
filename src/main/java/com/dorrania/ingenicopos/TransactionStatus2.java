/*
 * Mutable status record for one transaction. The type is fixed at construction, completed starts
 * false, and log is created empty for each instance. toString prints only the type and the
 * response code.
 */
package com.dorrania.ingenicopos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Date;

public final class TransactionStatus2 {

    public final TransactionType type;
    public boolean completed = false;
    @Nullable
    public String responseCode;
    public BigDecimal amount;
    public Date date;
    public String text;
    public final StringBuilder log;

    public TransactionStatus2(@NonNull TransactionType type) {
        this.log = new StringBuilder();
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
                "type: " + type +
                ", rc: " + responseCode +
                "}";
    }
}
