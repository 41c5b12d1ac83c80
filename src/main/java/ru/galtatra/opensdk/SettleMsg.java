/*
 * Models command 5, closing the operating day (settlement), as a request with one extra flag and a
 * response with only inherited fields. The flag travels in the bundle as a long under
 * request_flag_without_close_day. toBundle writes it as 1 or 0, and fromBundle turns it back into
 * true only when it reads exactly 1. TransAPIImpl builds this response when a result carries
 * command_type 5.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class SettleMsg {

    private SettleMsg() {}

    /**
     * Запрос закрытия операционного дня (сверки итогов)
     */
    public static class Request extends BaseRequest {
        /**
         * Starts as false, so a new request without a call to setWithoutCloseDay sends 0.
         */
        private boolean withoutCloseDay = false;

        @Override
        public int getType() {
            return 5;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @NonNull
        @Override
        public void fromBundle(@NonNull Bundle bundle) {
            super.fromBundle(bundle);
            // Any value other than 1 leaves the flag false, e.g. 0 or 2.
            long flag = IntentUtil.getLongExtra(bundle, "request_flag_without_close_day");
            withoutCloseDay = (flag == 1L);
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // Sent as a long rather than a boolean so that the reading side can use getLongExtra
            // with the same key; true becomes 1L and false becomes 0L.
            int flag = withoutCloseDay ? 1 : 0;
            bundle.putLong("request_flag_without_close_day", (long) flag);
            return bundle;
        }

        public Request(Bundle intentExtras) {
            fromBundle(intentExtras);
        }

        public Request() {}

        /**
         * Флаг невыполнения закрытия дня
         * @return флаг невыполнения закрытия дня
         */
        public boolean getWithoutCloseDay() {
            return withoutCloseDay;
        }

        /**
         * Флаг невыполнения закрытия дня
         * @param withoutCloseDay флаг невыполнения закрытия дня
         */
        public void setWithoutCloseDay(boolean withoutCloseDay) {
            this.withoutCloseDay = withoutCloseDay;
        }

    }

    /**
     * Ответ на запрос закрытия операционного дня(сверки итогов)
     */
    public static class Response extends TransResponse {

        @Override
        public int getType() {
            return 5;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public Response(Bundle intentExtras) {
            fromBundle(intentExtras);
        }

        public Response() {}

    }

}
