/*
 * Adds a transaction id to the shared refund request, stored in a private field reached through
 * overridden accessors. Serialization calls the parent's fromBundle or toBundle first and then
 * reads or writes this one id, under the key defined in this package's constants class.
 */
package ru.galtatra.opensdk.smartvista;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ru.galtatra.opensdk.IntentUtil;
import ru.galtatra.opensdk.RefundMsg;

public class RefundSmartvistaMsg {
  public static class Request extends RefundMsg.Request {

    private String transactionId;

    public Request() {
    }

    public Request(Bundle bundle) {
      // Going through fromBundle restores the parent's fields and then the id.
      fromBundle(bundle);
    }

    @Override
    public String getTransactionId() {
      return transactionId;
    }

    @Override
    public void setTransactionId(String transactionId) {
      this.transactionId = transactionId;
    }

    @Override
    public void fromBundle(Bundle extras) {
      super.fromBundle(extras);
      transactionId = IntentUtil.getStringExtra(extras, ConstantsSmartvista.Req.REQ_TRANSACTION_ID);
    }

    @NonNull
    @Override
    public Bundle toBundle(@NonNull Bundle bundle) {
      Bundle extras = super.toBundle(bundle);
      // This extra is written on top of the Bundle returned by the parent, after its entries.
      extras.putString(ConstantsSmartvista.Req.REQ_TRANSACTION_ID, transactionId);
      return extras;
    }

    @Override
    public String toLog() {
      // The log text is the parent's log plus a line with the id.
      String res = super.toLog() +
        "\nTransaction Id = " + transactionId;
      return res;
    }
  }
}
