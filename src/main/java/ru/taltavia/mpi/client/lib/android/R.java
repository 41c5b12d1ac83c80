package ru.taltavia.mpi.client.lib.android;

/**
 * Resource ids of the MPI client library's screens: the library's layouts and views are part of the app's
 * resources, so each id is the app's one.
 */
public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activate_activity = com.melrinia.cashdesk.android.activity.R.layout.activate_activity;
        public static final int activity_cash_ref_payment_waiting = com.melrinia.cashdesk.android.activity.R.layout.activity_cash_ref_payment_waiting;
        public static final int activity_qr_payment_waiting = com.melrinia.cashdesk.android.activity.R.layout.activity_qr_payment_waiting;

        private layout() {
        }
    }

    public static final class id {
        public static final int activity_cash_ref_payment_waiting_amount = com.melrinia.cashdesk.android.activity.R.id.activity_cash_ref_payment_waiting_amount;
        public static final int activity_cash_ref_payment_waiting_cancel_button = com.melrinia.cashdesk.android.activity.R.id.activity_cash_ref_payment_waiting_cancel_button;
        public static final int activity_cash_ref_payment_waiting_cancel_description = com.melrinia.cashdesk.android.activity.R.id.activity_cash_ref_payment_waiting_cancel_description;
        public static final int activity_cash_ref_payment_waiting_payment_purpose = com.melrinia.cashdesk.android.activity.R.id.activity_cash_ref_payment_waiting_payment_purpose;
        public static final int activity_cash_ref_payment_waiting_qr_code_image = com.melrinia.cashdesk.android.activity.R.id.activity_cash_ref_payment_waiting_qr_code_image;
        public static final int activity_cash_ref_payment_waiting_qr_payment_cancel_progress_bar = com.melrinia.cashdesk.android.activity.R.id.activity_cash_ref_payment_waiting_qr_payment_cancel_progress_bar;
        public static final int activity_cash_ref_payment_waiting_timer = com.melrinia.cashdesk.android.activity.R.id.activity_cash_ref_payment_waiting_timer;
        public static final int activity_cash_ref_payment_waiting_timer_description = com.melrinia.cashdesk.android.activity.R.id.activity_cash_ref_payment_waiting_timer_description;
        public static final int activity_qr_payment_waiting_amount = com.melrinia.cashdesk.android.activity.R.id.activity_qr_payment_waiting_amount;
        public static final int activity_qr_payment_waiting_cancel_button = com.melrinia.cashdesk.android.activity.R.id.activity_qr_payment_waiting_cancel_button;
        public static final int activity_qr_payment_waiting_cancel_description = com.melrinia.cashdesk.android.activity.R.id.activity_qr_payment_waiting_cancel_description;
        public static final int activity_qr_payment_waiting_payment_purpose = com.melrinia.cashdesk.android.activity.R.id.activity_qr_payment_waiting_payment_purpose;
        public static final int activity_qr_payment_waiting_qr_code_image = com.melrinia.cashdesk.android.activity.R.id.activity_qr_payment_waiting_qr_code_image;
        public static final int activity_qr_payment_waiting_qr_payment_cancel_progress_bar = com.melrinia.cashdesk.android.activity.R.id.activity_qr_payment_waiting_qr_payment_cancel_progress_bar;
        public static final int activity_qr_payment_waiting_timer = com.melrinia.cashdesk.android.activity.R.id.activity_qr_payment_waiting_timer;
        public static final int activity_qr_payment_waiting_timer_description = com.melrinia.cashdesk.android.activity.R.id.activity_qr_payment_waiting_timer_description;

        private id() {
        }
    }
}
