/*
 * Bundles OfdSettings and PrintSettings into one Lombok-generated value object with accessors,
 * equals, hashCode and toString.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.telrotor.cashbox.sdk.domain.settings.OfdSettings;
import ru.telrotor.cashbox.sdk.domain.settings.PrintSettings;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CashBoxSettings {
    private OfdSettings ofdSettings;
    private PrintSettings printSettings;

    /**
     * The generated equals uses this to check the other object's type.
     */
    public boolean canEqual(Object o) {
        return o instanceof CashBoxSettings;
    }
}
