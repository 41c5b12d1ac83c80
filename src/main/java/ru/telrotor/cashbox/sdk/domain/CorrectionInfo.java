/*
 * Mutable holder for correction details; Lombok derives accessors, equality, toString and
 * constructors taking all four fields in declaration order.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CorrectionInfo {
    private int correctionType;
    private String correctionDescription;
    private long docDate;
    private String docNumber;

    public boolean canEqual(Object o) {
        return o instanceof CorrectionInfo;
    }
}
