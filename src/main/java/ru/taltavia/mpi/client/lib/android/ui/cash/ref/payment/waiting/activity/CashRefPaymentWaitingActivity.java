/*
 * Shows a QR payment waiting screen built from intent extras: a QR image, a payment purpose cut to
 * 150 characters, an amount in kopecks shown as rubles, and a countdown. onCreate binds the views
 * and starts the timer. The timer reposts itself on a Handler every second until onDestroy clears
 * timerRun. Both cancelPayment and onDestroy set the shared cancel flag in QrPaymentCancelManager,
 * so destroying the activity also counts as a cancel.
 */
package ru.taltavia.mpi.client.lib.android.ui.cash.ref.payment.waiting.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.taltavia.mpi.client.lib.android.Logger;
import ru.taltavia.mpi.client.lib.android.QrPaymentCancelManager;
import ru.taltavia.mpi.client.lib.android.R;

public class CashRefPaymentWaitingActivity extends AppCompatActivity {
    private static final String LOG_TAG = CashRefPaymentWaitingActivity.class.getCanonicalName();

    /**
     * Pads minutes and seconds to two digits, so 3 min 7 s is shown as 03:07.
     */
    private static final String TIMER_FORMAT = "%02d:%02d";

    private static final int PAYMENT_PURPOSE_STRING_LIMIT = 150;

    private TextView timerView;
    private TextView paymentPurposeView;
    private TextView amountView;
    private ImageView qrcImageView;

    /**
     * Set in runTimer and read on each tick. Remaining time is measured from it, so late Handler
     * ticks do not accumulate drift.
     */
    private long startTime;
    /**
     * Cleared only in onDestroy. The already posted tick then runs once more and does not repost.
     */
    private boolean timerRun = true;

    private void runTimer(long timeout) {
        Logger.logDebug(LOG_TAG, "Run runTimer. timeout: " + timeout);
        timerView = (TextView) findViewById(R.id.activity_cash_ref_payment_waiting_timer);
        startTime = System.nanoTime();
        Logger.logDebug(LOG_TAG,"startTimeSec: " + startTime);
        // Created on the thread that runs onCreate, so each tick runs on the UI thread and may
        // update views.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Convert truncates, so 1.9 s elapsed counts as 1 s. Once the timeout has passed,
                // time becomes negative.
                long time = timeout - TimeUnit.SECONDS.convert(System.nanoTime() - startTime,
                        TimeUnit.NANOSECONDS);
                Logger.logDebug(LOG_TAG, "time: " + time);
                setTimerViewText(time);
                if (timerRun) {
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    private void setTimerViewText(long time) {
        // Whole hours are dropped, so 3725 s is shown as 02:05.
        long minutes = (time % 3600) / 60;
        long seconds = time % 60;
        String timeText;
        // Zero and negative remainders both go to the else branch, so the display stays at 00:00
        // after time runs out.
        if (minutes > 0 || seconds > 0) {
            timeText = String.format(Locale.getDefault(), CashRefPaymentWaitingActivity.TIMER_FORMAT,
                    minutes,
                    seconds);
        } else {
            timeText = "00:00";
        }
        timerView.setText(timeText);
    }

    /**
     * Takes a View, as a layout onClick handler requires. Hides the QR, purpose, amount, timer and
     * cancel button, then shows the cancel note and progress bar. The timer keeps ticking until
     * onDestroy.
     */
    public void cancelPayment(View v) {
        QrPaymentCancelManager.setPaymentCanceled(true);
        paymentPurposeView.setVisibility(View.GONE);
        amountView.setVisibility(View.GONE);
        qrcImageView.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.activity_cash_ref_payment_waiting_timer_description))
                .setVisibility(View.GONE);
        timerView.setVisibility(View.GONE);
        ((Button) findViewById(R.id.activity_cash_ref_payment_waiting_cancel_button))
                .setVisibility(View.GONE);
        ((TextView) findViewById(R.id.activity_cash_ref_payment_waiting_cancel_description))
                .setVisibility(View.VISIBLE);
        ((ProgressBar) findViewById(R.id.activity_cash_ref_payment_waiting_qr_payment_cancel_progress_bar))
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_ref_payment_waiting);

        Intent intent = getIntent();

        byte[] qrcByteArray = intent.getByteArrayExtra("qrcByteArray");
        Bitmap qrcBitmap = BitmapFactory.decodeByteArray(qrcByteArray, 0,
                qrcByteArray.length);

        paymentPurposeView = (TextView) findViewById(R.id.activity_cash_ref_payment_waiting_payment_purpose);
        String paymentPurpose = intent.getStringExtra("paymentPurpose");
        // Keeps only the first 150 characters of the purpose.
        if (paymentPurpose.length() > PAYMENT_PURPOSE_STRING_LIMIT) {
            paymentPurpose = paymentPurpose.substring(0, PAYMENT_PURPOSE_STRING_LIMIT);
        }
        paymentPurposeView.setText(paymentPurpose);

        amountView = (TextView) findViewById(R.id.activity_cash_ref_payment_waiting_amount);
        String amountInKopecks = Long.toString(intent.getLongExtra("amount", 0));
        StringBuilder paymentAmountTemplate = new StringBuilder(amountInKopecks);
        // Pads to at least three digits so the comma can go before the last two. For example, 5
        // becomes 005 and then 0,05 руб; 1234 becomes 12,34 руб; the default 0 gives 0,00 руб.
        if (amountInKopecks.length() == 1) {
            paymentAmountTemplate.insert(0, "00");
        } else if (amountInKopecks.length() == 2) {
            paymentAmountTemplate.insert(0, "0");
        }
        paymentAmountTemplate
                .insert(paymentAmountTemplate.length() - 2, ",")
                .append(" руб");
        amountView.setText(paymentAmountTemplate.toString());

        qrcImageView = (ImageView) findViewById(R.id.activity_cash_ref_payment_waiting_qr_code_image);
        qrcImageView.setImageBitmap(qrcBitmap);

        // Counted in seconds. A missing extra gives 0, so the first tick already shows 00:00.
        long timeout = intent.getLongExtra("timeout", 0);

        runTimer(timeout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the payment canceled whenever the activity is destroyed, not only when the cancel
        // button is pressed.
        QrPaymentCancelManager.setPaymentCanceled(true);
        timerRun = false;
    }
}
