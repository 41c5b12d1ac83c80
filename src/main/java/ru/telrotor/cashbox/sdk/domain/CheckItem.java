/*
 * Mutable holder for one check line, with the same Lombok-generated accessors, equality and
 * constructors.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CheckItem {
    private String productName;
    private String nomenclatureCode;
    /**
     * Boxed, so price and quantity may be null; the primitive fields below start at zero or false
     * with the no-args constructor.
     */
    private Double price;
    private Double quantity;
    private int nds;
    private int productAttribute;
    private int productCalcMethod;
    private AgentInfo agentInfo;
    private boolean excise;
    private double exciseSum;
    private String additionalRequisite;
    private String country;
    private String customDeclaration;
    private String markingRawData;

    public boolean canEqual(Object o) {
        return o instanceof CheckItem;
    }
}
