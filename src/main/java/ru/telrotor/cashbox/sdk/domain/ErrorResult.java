/*
 * Pairs a nullable error code with a message; only the two-argument constructor exists.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.Data;

@Data
public class ErrorResult {
    private Integer code;
    private String message;

    public ErrorResult(Integer code, String message) {
        this.code = code;
        this.message = message;
    }
}
