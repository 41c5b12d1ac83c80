/*
 * Message pair for printing a receipt the caller supplies as text lines, file paths or bitmaps.
 * Request stores three lists and moves them through a Bundle as string and parcelable array lists
 * under fixed keys, handling the base fields first. Response is a plain TransResponse. Both use
 * type code 71, the code generateRequest maps to this Request.
 */
package ru.galtatra.opensdk;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Печать произвольного чека
 */
public class PrintMsg {
    private PrintMsg() {
    }

    public static class Request extends BaseRequest {
        /**
         * Each list may be null. Getters and setters pass the list reference itself, not a copy,
         * so later changes by the caller show up in the request.
         */
        private ArrayList<String> textReceipts;
        private ArrayList<String> pathReceipts;
        private ArrayList<Bitmap> bitmapReceipts;

        public Request() {
        }

        public Request(Bundle workIntent) {
            fromBundle(workIntent);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public ArrayList<Bitmap> getBitmapReceipts() {
            return bitmapReceipts;
        }

        public ArrayList<String> getPathReceipts() {
            return pathReceipts;
        }

        public ArrayList<String> getTextReceipts() {
            return textReceipts;
        }

        @Override
        public int getType() {
            return 71;
        }

        public void setBitmapReceipts(ArrayList<Bitmap> bitmapReceipts) {
            this.bitmapReceipts = bitmapReceipts;
        }

        public void setPathReceipts(ArrayList<String> pathReceipts) {
            this.pathReceipts = pathReceipts;
        }

        public void setTextReceipts(ArrayList<String> textReceipts) {
            this.textReceipts = textReceipts;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            textReceipts = IntentUtil.getStringArrayListExtra(bundle, "request_text_receipts");
            pathReceipts = IntentUtil.getStringArrayListExtra(bundle, "request_path_receipts");
            // Bitmap is Parcelable, which is why the bitmap list travels as a parcelable array
            // list.
            bitmapReceipts = IntentUtil.getParcelableArrayListExtra(bundle, "request_bitmap_receipts");
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // A null list is stored as a null value under its key.
            bundle.putStringArrayList("request_text_receipts", textReceipts);
            bundle.putStringArrayList("request_path_receipts", pathReceipts);
            bundle.putParcelableArrayList("request_bitmap_receipts", bitmapReceipts);
            return bundle;
        }

        @Override
        public String toLog() {
            StringBuilder builder = new StringBuilder();
            // A list is logged only when it is non-null and its toString passes isAvailable. Each
            // entry starts with a newline, so the log begins with one whenever any list is logged.
            // Bitmap entries print through Bitmap's toString, not as image content.
            if (textReceipts != null && isAvailable(textReceipts.toString())) {
                builder.append(String.format("\ntextReceipts: %s", textReceipts));
            }
            if (pathReceipts != null && isAvailable(pathReceipts.toString())) {
                builder.append(String.format("\npathReceipts: %s", pathReceipts));
            }
            if (bitmapReceipts != null && isAvailable(bitmapReceipts.toString())) {
                builder.append(String.format("\nbitmapReceipts: %s", bitmapReceipts));
            }
            return builder.append("\n" + super.toLog()).toString();
        }

        @Override
        public String toString() {
            return super.toString() + " " + textReceipts + " " + pathReceipts + " " + bitmapReceipts;
        }
    }

    public static class Response extends TransResponse {
        public Response() {
        }

        public Response(Bundle workIntent) {
            fromBundle(workIntent);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public int getType() {
            return 71;
        }
    }
}
