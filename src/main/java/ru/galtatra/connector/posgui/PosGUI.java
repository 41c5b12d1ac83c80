/*
 * Shows one Android dialog described by a PosGUIData request and reports the answer through an
 * IDialogResult callback. The caller sets the request and the handler before the fragment builds
 * its dialog. onCreateDialog then picks the title, icon, buttons and body from the request, and
 * adds a countdown when the timeout is positive. A button, a cancel or the timeout each writes a
 * numeric code into the shared outPosGUIData and then calls close(), which stops the timer and
 * hands that object to the handler. The codes are "1", "2", "4" or "8" for buttons, "16" for
 * timeout, "32" for cancel and "0" for no answer.
 */
package ru.galtatra.connector.posgui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import ru.galtatra.connector.utils.Utils;

public class PosGUI extends DialogFragment {
    private static final String FORMAT = "%02d:%02d";
    private PosGUIData posGUIData;
    /**
     * Result object shared by every exit path; the handler receives this same instance, so its
     * data and adata hold the last values written before close().
     */
    private PosGUIData outPosGUIData = new PosGUIData();
    private IDialogResult handler = null;
    private EditText editText;
    private AlertDialog alertDialog;
    private Context activity;
    /**
     * Non-null only while a timeout is pending; close() nulls it and the posted timeout task
     * checks it, so a dialog that is already closed does not also report a timeout.
     */
    private Timer timer;

    public PosGUI() {
        // Data "0" has no caret, so it is kept as raw text and toString gives back "0", the code
        // for no answer.
        outPosGUIData.setData("0");
    }

    public void setPosGUIData(PosGUIData posGUIData) {
        this.posGUIData = posGUIData;
    }

    /**
     * Receives the shared result object from close(); the timeout path posts to the main looper
     * first, so timeouts reach the handler on the UI thread like button clicks.
     */
    public interface IDialogResult {
        void OnResult(PosGUIData data);
    }

    /**
     * Fallback content used when no request is set or its type is unknown; OK only reports the
     * current result, which is still code "0".
     */
    private void ErrorDialog(AlertDialog.Builder adb) {
        adb.setTitle("Ошибка диалога");
        adb.setMessage("Диалог не задан");
        adb.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                close();
            }
        });
    }

    public void setDialogResult(IDialogResult ob) {
        handler = ob;
    }

    /**
     * The template in adata sets the limits. Its length caps the input, and if Utils.isNumeric
     * accepts it, any inserted chunk holding a character that is not a letter or digit is dropped
     * whole, because returning "" replaces the insertion and null keeps it. For example a template
     * "1234" allows at most four characters, and a typed "-" is discarded. Without adata no filter
     * is set.
     */
    private void addFilters(EditText editText) {
        InputFilter[] filters;
        if (posGUIData.getAdata() != null) {
            InputFilter lengthFilter = new InputFilter.LengthFilter(posGUIData.getAdata().length());
            InputFilter charFilter = null;
            if (Utils.isNumeric(posGUIData.getAdata())) {
                charFilter = (source, start, end, dest, dstart, dend) -> {
                    for (int i = start; i < end; i++) {
                        if (!Character.isLetterOrDigit(source.charAt(i))) {
                            return "";
                        }
                    }
                    return null;
                };
            }
            if (charFilter != null) {
                filters = new InputFilter[] {charFilter, lengthFilter};
            } else {
                filters = new InputFilter[] {lengthFilter};
            }
            editText.setFilters(filters);
        }
    }

    /**
     * Can run more than once. Each run calls the
     * handler again, so handlers must accept repeated results.
     */
    public void close() {
        // alertDialog is assigned only in setTimeOut; a button press already dismisses the
        // AlertDialog by itself.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (timer != null) {
            // purge drops the cancelled task, and nulling the field is the flag that the pending
            // timeout runnable checks.
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if(handler != null) {
            handler.OnResult(outPosGUIData);
        }
    }

    private void setAdataFromEditText() {
        if (editText != null) {
            outPosGUIData.setAdata(editText.getText().toString());
        }
    }

    /**
     * Builds the dialog from posGUIData; a null request or DIALOG_TYPE_UNKNOWN yields the error
     * dialog. On each build the result is reset to the request's type and code "0". A select list
     * preselects item 0 and stores the choice as the bitmask 1 << index, so the third item gives
     * 4. An input type gets a filtered one-line EditText, and any other type shows the message as
     * the body.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        PosGUIData.DialogType type = null;
        if (posGUIData != null && PosGUIData.DialogType.DIALOG_TYPE_UNKNOWN != posGUIData.getDialogType()) {
            type = posGUIData.getDialogType();
        } else {
            ErrorDialog(adb);
            return adb.create();
        }
        LinearLayout layout = null;
        // The fixed warning title is used only when the DialogData or its title is null; an empty
        // title parsed from data stays empty.
        adb.setTitle(
                posGUIData.getDialogData() != null && posGUIData.getDialogData().getTitle() != null ?
                        posGUIData.getDialogData().getTitle() : "Внимание!"
        );
        setButtons(adb);
        switch (posGUIData.getDialogData().getDialogIconType()) {
            case DIALOG_ICON_TYPE_INFO:
                adb.setIcon(android.R.drawable.ic_dialog_info);
                break;
            case DIALOG_ICON_TYPE_CONFORM:
                adb.setIcon(android.R.drawable.ic_menu_help);
                break;
            case DIALOG_ICON_TYPE_WARNING:
                adb.setIcon(android.R.drawable.ic_dialog_alert);
                break;
            case DIALOG_ICON_TYPE_ERROR:
                adb.setIcon(android.R.drawable.ic_delete);
                break;
        }
        // getType gives the decimal type value, which setType parses back, so DIALOG_TYPE_INPUT
        // travels as "4".
        outPosGUIData.setType(posGUIData.getType());
        outPosGUIData.setData("0");
        if (type == PosGUIData.DialogType.DIALOG_TYPE_SELECT && posGUIData.getArrayAdata() != null) {
            setCustomTitle(adb);
            String[] state = posGUIData.getArrayAdata();
            // Matches the preselected item 0 (1 << 0), so pressing OK without touching the list
            // still reports the first choice.
            outPosGUIData.setAdataInteger(1);
            adb.setSingleChoiceItems(state, 0, (dialog, which) -> {
                outPosGUIData.setAdataInteger(1 << which);
            });
        } else if (type == PosGUIData.DialogType.DIALOG_TYPE_INPUT) {
            setCustomTitle(adb);
            editText = new EditText(getActivity());
            editText.setSingleLine(true);
            addFilters(editText);
            layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(20,20,20,20);
            layout.addView(editText);
        } else {
            adb.setMessage(posGUIData.getDialogData().getMessage());
        }
        // A timeout above zero seconds goes through setTimeOut, which also attaches the layout;
        // otherwise the builder's dialog is returned directly.
        return posGUIData.getTimeout() > 0 ? setTimeOut(adb, layout) : adb.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The cancel code is written before close() so the handler sees "32".
        outPosGUIData.setData("32");
        close();
        super.onCancel(dialog);
    }

    /**
     * Folds the message into a bold, centered title, because in these dialog types the body holds
     * the list or the input field.
     */
    private void setCustomTitle(AlertDialog.Builder  adb) {
        TextView titleView = new TextView(getActivity());
        titleView.setText(posGUIData.getDialogData().getTitle() + "\n" + posGUIData.getDialogData().getMessage());
        titleView.setTextSize(18f);
        titleView.setTypeface(null,Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        adb.setCustomTitle(titleView);
    }

    /**
     * Each set bit in the buttons mask adds a button whose reply code is that bit's decimal value.
     * OK and Yes share the positive slot, and Cancel and No share the negative one, so when both
     * bits are set the later call wins: mask 0x03 shows only Да. Each click copies any typed text
     * into adata before close().
     */
    private void setButtons(AlertDialog.Builder  adb) {
        if (posGUIData.getDialogData().getButtons() != PosGUIData.DIALOG_BUTTON_TYPE_NONE) {
            if ((posGUIData.getDialogData().getButtons() & PosGUIData.DIALOG_BUTTON_TYPE_OK) > 0) {
                adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        outPosGUIData.setData("1");
                        setAdataFromEditText();
                        close();
                    }

                });
            }
            if ((posGUIData.getDialogData().getButtons() & PosGUIData.DIALOG_BUTTON_TYPE_YES) > 0) {
                adb.setPositiveButton("Да", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        outPosGUIData.setData("2");
                        setAdataFromEditText();
                        close();
                    }
                });
            }
            if ((posGUIData.getDialogData().getButtons() & PosGUIData.DIALOG_BUTTON_TYPE_CANCEL) > 0) {
                adb.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        outPosGUIData.setData("4");
                        setAdataFromEditText();
                        close();
                    }
                });
            }
            if ((posGUIData.getDialogData().getButtons() & PosGUIData.DIALOG_BUTTON_TYPE_NO) > 0) {
                adb.setNegativeButton("Нет", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        outPosGUIData.setData("8");
                        setAdataFromEditText();
                        close();
                    }
                });
            }
        }
    }

    /**
     * Returns the result object, not the request passed to setPosGUIData.
     */
    public PosGUIData getPosGUIData() {
        return outPosGUIData;
    }

    /**
     * The minute and second fields are read from a Calendar in UTC. That gives mm:ss, and
     * times of an hour or more wrap. For
     * example 90000 ms shows 01:30.
     */
    private AlertDialog setTimeOut(AlertDialog.Builder adb, LinearLayout layout) {
        TextView tvt = new TextView(getActivity());
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Seconds become milliseconds as a long here, so 90 s gives 90000 ms.
        calendar.setTimeInMillis(posGUIData.getTimeout() * 1000L);
        tvt.setSingleLine(true);
        tvt.setPadding(60,20,20,0);
        tvt.setText(String.format(FORMAT,
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
        // With a layout, the countdown label sits under the input field; otherwise the label is
        // the whole body view.
        if (layout != null) {
            layout.addView(tvt);
            adb.setView(layout);
        } else {
            adb.setView(tvt);
        }
        // Cancelling the dialog reaches onCancel, which reports "32".
        adb.setCancelable(true);
        alertDialog = adb.create();
        timer = new Timer();
        // Runs on the Timer thread and posts close() to the UI thread, unless already closed.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (timer != null) {
                        outPosGUIData.setData("16");
                        close();
                    }
                });
            }
        }, posGUIData.getTimeout() * 1000);
        // Ticks every second on the thread that created it and redraws the mm:ss label, reusing
        // the UTC calendar. Closing happens in the Timer task, so onFinish does nothing.
        new CountDownTimer(posGUIData.getTimeout() * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                calendar.setTimeInMillis(millisUntilFinished);
                tvt.setText(String.format(FORMAT,
                        calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
            }

            public void onFinish() {
            }
        }.start();
        return alertDialog;
    }
}
