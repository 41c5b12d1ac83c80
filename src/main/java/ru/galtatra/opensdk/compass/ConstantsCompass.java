/*
 * Holds the package-private Bundle key that the refund request in this package uses for its
 * transaction id.
 */
package ru.galtatra.opensdk.compass;

public class ConstantsCompass {
  public static class Req {
    static final String REQ_TRANSACTION_ID = "transaction_id_compass";
  }
  public static class Resp {

  }
}
