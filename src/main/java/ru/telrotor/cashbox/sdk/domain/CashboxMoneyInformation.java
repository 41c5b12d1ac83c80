/*
 * Wraps a single cash amount as a Lombok-generated value object.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CashboxMoneyInformation {
    private long cashValue;

    /**
     * Type check for the generated equals.
     */
    public boolean canEqual(Object o) {
        return o instanceof CashboxMoneyInformation;
    }
}
