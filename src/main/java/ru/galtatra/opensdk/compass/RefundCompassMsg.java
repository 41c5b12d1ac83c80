/*
 * Adds a transaction id to the shared refund request, kept in a private field behind overridden
 * accessors. On both read and write it defers to the parent first and then moves just this id
 * through the Bundle, under a key defined in this package.
 */
package ru.galtatra.opensdk.compass;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ru.galtatra.opensdk.IntentUtil;
import ru.galtatra.opensdk.RefundMsg;

public class RefundCompassMsg {
  public static class Request extends RefundMsg.Request {

    private String transactionId;

    public Request() {
    }

    public Request(Bundle bundle) {
      // Goes through the overridden fromBundle, so the parent's fields and the id are both
      // restored.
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
      transactionId = IntentUtil.getStringExtra(extras, ConstantsCompass.Req.REQ_TRANSACTION_ID);
    }

    @NonNull
    @Override
    public Bundle toBundle(@NonNull Bundle bundle) {
      Bundle extras = super.toBundle(bundle);
      // The id is put after super.toBundle has filled the Bundle, so the parent's entries are
      // kept.
      extras.putString(ConstantsCompass.Req.REQ_TRANSACTION_ID, transactionId);
      return extras;
    }

    @Override
    public String toLog() {
      // The log output is the parent's text plus one line for the id.
      String res = super.toLog() +
        "\nTransaction Id = " + transactionId;
      return res;
    }
  }
}
