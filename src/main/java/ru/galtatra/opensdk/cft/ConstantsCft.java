/*
 * Holds the package-private Bundle key under which the refund request in this package stores its
 * transaction id.
 */
package ru.galtatra.opensdk.cft;

public class ConstantsCft {
    public static class Req {
        static final String REQ_TRANSACTION_ID = "transaction_id_cft";
    }

    public static class Resp {
    }
}
