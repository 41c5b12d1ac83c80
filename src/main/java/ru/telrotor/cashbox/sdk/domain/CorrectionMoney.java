/*
 * Holds the amounts of a correction as plain long values, split by payment kind and by VAT rate;
 * Lombok @Data adds getters, setters, equals, hashCode and toString over all eleven fields, and
 * the underscored names carry into accessors such as getSum_for_nds_20.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.Data;

@Data
public class CorrectionMoney {
    private long payCash;
    private long payElectron;
    private long payDeposit;
    private long payCredit;
    private long payBarter;

    /* Суммы по ставкам НДС */
    private long sum_for_nds_20;
    private long sum_for_nds_10;
    private long sum_for_nds_0;
    private long sum_for_nds_free;
    private long sum_for_nds_20_120;
    private long sum_for_nds_10_110;

    /**
     * Assigns each argument to its field with no checks, so negative or zero amounts are kept as
     * given; the five payment amounts come first, then the six VAT sums.
     */
    public CorrectionMoney(long payCash,
                           long payElectron,
                           long payDeposit,
                           long payCredit,
                           long payBarter,
                           long sum_for_nds_20,
                           long sum_for_nds_10,
                           long sum_for_nds_0,
                           long sum_for_nds_free,
                           long sum_for_nds_20_120,
                           long sum_for_nds_10_110) {
        this.payCash = payCash;
        this.payElectron = payElectron;
        this.payDeposit = payDeposit;
        this.payCredit = payCredit;
        this.payBarter = payBarter;
        this.sum_for_nds_20 = sum_for_nds_20;
        this.sum_for_nds_10 = sum_for_nds_10;
        this.sum_for_nds_0 = sum_for_nds_0;
        this.sum_for_nds_free = sum_for_nds_free;
        this.sum_for_nds_20_120 = sum_for_nds_20_120;
        this.sum_for_nds_10_110 = sum_for_nds_10_110;
    }

    /**
     * Leaves every amount at zero for callers that fill the fields through setters.
     */
    public CorrectionMoney() {
    }
}
