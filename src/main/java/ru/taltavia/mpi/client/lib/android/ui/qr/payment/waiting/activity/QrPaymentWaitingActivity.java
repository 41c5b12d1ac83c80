/*
 * Shows a waiting screen for a QR payment: it decodes the QR image from intent extras, shows the
 * payment purpose (at most 150 characters), formats the kopeck amount as rubles and counts down a
 * timeout. runTimer posts a self-repeating one-second tick that redraws the timer from elapsed
 * time, and onDestroy stops it through timerRun. cancelPayment and onDestroy both set the cancel
 * flag held by QrPaymentCancelManager.
 */
package ru.taltavia.mpi.client.lib.android.ui.qr.payment.waiting.activity;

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

public class QrPaymentWaitingActivity extends AppCompatActivity {
    private static final String LOG_TAG = QrPaymentWaitingActivity.class.getCanonicalName();

    /**
     * Two-digit fields, so 9 min 5 s is shown as 09:05.
     */
    private static final String TIMER_FORMAT = "%02d:%02d";

    private static final int PAYMENT_PURPOSE_STRING_LIMIT = 150;

    private TextView timerView;
    private TextView paymentPurposeView;
    private TextView amountView;
    private ImageView qrcImageView;

    /**
     * Base for the nanoTime difference on each tick. Remaining time is derived from it rather than
     * from counting ticks, so Handler delays do not add up.
     */
    private long startTime;
    /**
     * Set to false only by onDestroy. After that, the next tick runs once and stops reposting.
     */
    private boolean timerRun = true;

    private void runTimer(long timeout) {
        Logger.logDebug(LOG_TAG, "Run runTimer. timeout: " + timeout);
        timerView = (TextView) findViewById(R.id.activity_qr_payment_waiting_timer);
        startTime = System.nanoTime();
        Logger.logDebug(LOG_TAG,"startTimeSec: " + startTime);
        // Bound to the thread running onCreate, so the Runnable runs on the UI thread and can set
        // the timer text.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Elapsed seconds are truncated, so 2.7 s counts as 2. After the timeout, time
                // drops below zero.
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
        // Hours are discarded by the modulo, so 3661 s is shown as 01:01.
        long minutes = (time % 3600) / 60;
        long seconds = time % 60;
        String timeText;
        // A zero or negative remainder falls to the else branch, so the timer holds at 00:00 once
        // the timeout is reached.
        if (minutes > 0 || seconds > 0) {
            timeText = String.format(Locale.getDefault(), QrPaymentWaitingActivity.TIMER_FORMAT,
                    minutes,
                    seconds);
        } else {
            timeText = "00:00";
        }
        timerView.setText(timeText);
    }

    /**
     * Has the View parameter that a layout onClick handler needs. Swaps the payment details and
     * cancel button for the cancel description and progress bar. It does not stop the timer.
     */
    public void cancelPayment(View v) {
        QrPaymentCancelManager.setPaymentCanceled(true);
        paymentPurposeView.setVisibility(View.GONE);
        amountView.setVisibility(View.GONE);
        qrcImageView.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.activity_qr_payment_waiting_timer_description))
                .setVisibility(View.GONE);
        timerView.setVisibility(View.GONE);
        ((Button) findViewById(R.id.activity_qr_payment_waiting_cancel_button))
                .setVisibility(View.GONE);
        ((TextView) findViewById(R.id.activity_qr_payment_waiting_cancel_description))
                .setVisibility(View.VISIBLE);
        ((ProgressBar) findViewById(R.id.activity_qr_payment_waiting_qr_payment_cancel_progress_bar))
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_payment_waiting);

        Intent intent = getIntent();

        byte[] qrcByteArray = intent.getByteArrayExtra("qrcByteArray");
        Bitmap qrcBitmap = BitmapFactory.decodeByteArray(qrcByteArray, 0,
                qrcByteArray.length);

        paymentPurposeView = (TextView) findViewById(R.id.activity_qr_payment_waiting_payment_purpose);
        String paymentPurpose = intent.getStringExtra("paymentPurpose");
        // Cuts the purpose to its first 150 characters.
        if (paymentPurpose.length() > PAYMENT_PURPOSE_STRING_LIMIT) {
            paymentPurpose = paymentPurpose.substring(0, PAYMENT_PURPOSE_STRING_LIMIT);
        }
        paymentPurposeView.setText(paymentPurpose);

        amountView = (TextView) findViewById(R.id.activity_qr_payment_waiting_amount);
        String amountInKopecks = Long.toString(intent.getLongExtra("amount", 0));
        StringBuilder paymentAmountTemplate = new StringBuilder(amountInKopecks);
        // Pads to three digits so a comma fits before the last two. For example, 7 becomes 007 and
        // then 0,07 руб; 250 becomes 2,50 руб; the default 0 gives 0,00 руб.
        if (amountInKopecks.length() == 1) {
            paymentAmountTemplate.insert(0, "00");
        } else if (amountInKopecks.length() == 2) {
            paymentAmountTemplate.insert(0, "0");
        }
        paymentAmountTemplate
                .insert(paymentAmountTemplate.length() - 2, ",")
                .append(" руб");
        amountView.setText(paymentAmountTemplate.toString());

        qrcImageView = (ImageView) findViewById(R.id.activity_qr_payment_waiting_qr_code_image);
        qrcImageView.setImageBitmap(qrcBitmap);

        // Counted in seconds. If the extra is missing it defaults to 0, and the display starts at
        // 00:00.
        long timeout = intent.getLongExtra("timeout", 0);

        runTimer(timeout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the cancel flag on every destroy, in addition to the cancel button.
        QrPaymentCancelManager.setPaymentCanceled(true);
        timerRun = false;
    }
}
