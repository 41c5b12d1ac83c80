/*
 * Numbers the kinds of operation as int constants from 0 for an unknown type up to 5. It also
 * declares OperationType, an annotation with source retention, which is not recorded in compiled
 * classes.
 */
package ru.galtatra.opensdk.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Transaction definition
 */
public class TransDef {

    public static final int UNKNOWN_TYPE = 0;
    public static final int SALE = 1;
    public static final int CANCEL = 2;
    public static final int REFUND = 3;
    public static final int BALINQ = 4;
    public static final int CREDIT = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {}
}
