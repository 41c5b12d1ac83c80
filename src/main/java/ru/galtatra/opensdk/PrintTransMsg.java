/*
 * Receipt-copy printing messages: Request carries a receipt number, where 0 asks for the last
 * receipt, and passes it under request_receipt_no, while Response is a bare TransResponse. Both
 * use type code 60, the code generateRequest maps to this Request.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Печать копии чека по номеру (или последнего чека с пустым номером)
 */
public class PrintTransMsg {
    private PrintTransMsg() {
    }

    public static class Request extends BaseRequest {

        /**
         * Номер чека
         */
        @IntRange(from = 0L, to = 999999L)
        private int receiptNo;

        public Request() {}

        public Request(Bundle workIntent) {
            fromBundle(workIntent);
            // Read after fromBundle restores the base fields, using the same key toBundle writes.
            this.receiptNo = IntentUtil.getIntExtra(workIntent, "request_receipt_no");
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public int getReceiptNo() {
            return receiptNo;
        }

        @Override
        public int getType() {
            return 60;
        }

        /**
         * The 0..999999 bound is a lint hint only, and values outside it are stored as given.
         */
        public void setReceiptNo(@IntRange(from = 0L, to = 999999L) int receiptNo) {
            this.receiptNo = receiptNo;
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt("request_receipt_no", receiptNo);
            return bundle;
        }

        @Override
        public String toLog() {
            return "Receipt Copy Type: " + getReceiptCopyTypeDescription() + "\n" + super.toLog();
        }
        /**
         * Any nonzero number, such as 42, selects the by-number label; 0 selects the last-receipt
         * label.
         */
        private String getReceiptCopyTypeDescription() {
            if (receiptNo != 0)
                return "ПЕЧАТЬ КОПИИ ЧЕКА ПО НОМЕРУ";
            else
                return "ПЕЧАТЬ ПОСЛЕДНЕГО ЧЕКА";
        }
    }

    public static class Response extends TransResponse {
        public Response() {
        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public int getType() {
            return 60;
        }
    }
}
