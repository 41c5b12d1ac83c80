/*
 * Extends the shared refund request with a transaction id that it keeps in its own private field,
 * through overridden getter and setter. fromBundle and toBundle each run the parent's version
 * first and then handle this single field, so the parent's extras stay intact and the id is
 * layered on top under a key of this package.
 */
package ru.galtatra.opensdk.cft;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ru.galtatra.opensdk.IntentUtil;
import ru.galtatra.opensdk.RefundMsg;

public class RefundCftMsg {

    public static class Request extends RefundMsg.Request {

        private String transactionId;

        public Request() {
        }

        public Request(Bundle bundle) {
            // Going through the overridable fromBundle restores both the parent's fields and the
            // transaction id.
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
            transactionId = IntentUtil.getStringExtra(extras, ConstantsCft.Req.REQ_TRANSACTION_ID);
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            Bundle extras = super.toBundle(bundle);
            // The key is added to the same Bundle the parent already filled and returned.
            extras.putString(ConstantsCft.Req.REQ_TRANSACTION_ID, transactionId);
            return extras;
        }

        @Override
        public String toLog() {
            // The transaction id is appended after the parent's log text.
            String res = super.toLog() +
                    "\nTransaction Id = " + transactionId;
            return res;
        }
    }
}
