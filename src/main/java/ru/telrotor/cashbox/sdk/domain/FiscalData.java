/*
 * Holds document fiscal values in boxed fields that stay null until set through Lombok setters.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.Data;

@Data
public class FiscalData {
    private Long fd;
    private Long fpd;
    private Integer session;
    private Integer receipt;
    private String datetime;
}
