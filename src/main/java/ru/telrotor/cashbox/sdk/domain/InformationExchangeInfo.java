/*
 * Describes information exchange status as a state code, a reading flag, a document count and
 * number, and a first-document time string; fields have package access, so same-package code can
 * bypass the Lombok accessors.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.Data;

@Data
public class InformationExchangeInfo {
    int state;
    boolean readingState;
    long documentsCount;
    long documentNumber;
    String firstDocumentDateTime;

    public InformationExchangeInfo(int state, boolean readingState, long documentsCount, long documentNumber, String firstDocumentDateTime) {
        this.state = state;
        this.readingState = readingState;
        this.documentsCount = documentsCount;
        this.documentNumber = documentNumber;
        this.firstDocumentDateTime = firstDocumentDateTime;
    }

    /**
     * Leaves numbers zero, the flag false and the time string null.
     */
    public InformationExchangeInfo() {
    }
}
