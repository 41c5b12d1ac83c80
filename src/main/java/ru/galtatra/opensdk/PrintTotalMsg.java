/*
 * Totals-printing request and response: Request carries the report kind, SUMMARY (1) or FULL (2),
 * sends it under request_print_type and turns it into a readable label for the log. Type code 61
 * ties both classes to the matching case in MessageUtils.generateRequest.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Печать ИТОГОВ
 */
public class PrintTotalMsg {
    private PrintTotalMsg() {
    }

    public static class Request extends BaseRequest {
        public static final int SUMMARY = 1;
        public static final int FULL = 2;
        /**
         * 1 = краткий
         * 2 = полный
         */
        private int reprintType = SUMMARY;

        public Request() {
        }

        /**
         * Field initializers run before this body, so the SUMMARY default is set first. After the
         * base fields are loaded, it is replaced by the value stored under request_print_type, the
         * key toBundle writes.
         */
        public Request(Bundle workIntent) {
            fromBundle(workIntent);
            reprintType = IntentUtil.getIntExtra(workIntent, "request_print_type");
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt("request_print_type", reprintType);
            return bundle;
        }

        @Override
        public String toLog() {
            return "Report Type: " + getReportTypeDescription(reprintType) + "\n" + super.toLog();
        }

        @Override
        public String toString() {
            return super.toString() + " " + reprintType;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public int getReprintType() {
            return reprintType;
        }

        /**
         * @param reprintType Тип печатаемого итога:
         *                    * 1 = краткий
         *                    * 2 = полный
         */
        public void setReprintType(@Type int reprintType) {
            this.reprintType = reprintType;
        }

        @Override
        public int getType() {
            return 61;
        }

        /**
         * Maps 1 and 2 to their labels; any other value, such as 0 or 3, gives the unknown-report
         * label instead of failing.
         */
        private String getReportTypeDescription(int type) {
            switch (type) {
                case SUMMARY:
                    return "КРАТКИЙ ОТЧЕТ";
                case FULL:
                    return "ПОЛНЫЙ ОТЧЕТ";
                default:
                    return "НЕИЗВЕСТНЫЙ ОТЧЕТ";
            }
        }

        /**
         * Source-only marker for setReprintType's parameter, so it does not remain in the compiled
         * class.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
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
            return 61;
        }
    }
}
