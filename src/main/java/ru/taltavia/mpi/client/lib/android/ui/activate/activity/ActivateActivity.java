/*
 * Runs the device activation screen. It gathers an activation host URL and code from a deep link,
 * a scanned code or saved preferences and shows them through data binding. It also reacts to
 * toast, alert and scan requests that the view model posts through LiveData. onCreate loads saved
 * values, registers observers, binds the layout and applies any VIEW intent. onResume then fills
 * only the fields that are still empty from saved values, so intent and scan data win over stored
 * ones.
 */
package ru.taltavia.mpi.client.lib.android.ui.activate.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import ru.taltavia.mpi.client.lib.android.Logger;
import ru.taltavia.mpi.client.lib.android.R;
import ru.taltavia.mpi.client.lib.android.databinding.ActivateActivityBinding;

public final class ActivateActivity extends AppCompatActivity {
    private static final String LOG_TAG = "ActivateActivity";

    /**
     * Preferences file and keys shared by readFormsDataFromConfig and saveFormsDataToConfig;
     * renaming them loses previously saved values.
     */
    private static final String ACTIVATE_ACTIVITY_DATA_PREFERENCES_NAME = "ActivateActivityData";
    private static final String ACTIVATE_HOST_URL_PREFERENCES_KEY = "activateHostUrl";
    private static final String ACTIVATE_CODE_PREFERENCES_KEY = "activateCode";
    /**
     * Prefix marking a deep link whose remainder is hex-encoded text; any other input is treated
     * as plain text.
     */
    private static final String ACTIVATE_DEEP_LINK_STRING = "http://activate.example/link/";

    /**
     * Snapshot of saved values read once in onCreate; a later save does not update these fields.
     */
    private String configActivateHostUrl;
    private String configActivateCode;

    /**
     * Shared with the view model, which updates this same object, so the observers below see what
     * it posts.
     */
    private ActivateActivityViewData viewData = new ActivateActivityViewData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logTrace(LOG_TAG, "-------- onCreate()");
        readFormsDataFromConfig();

        // Observers are tied to this activity's lifecycle, so they fire only while it is started
        // and are removed when it is destroyed.
        viewData.getLiveDataToast().observe(this, value -> onToastChanged(value));
        viewData.getLiveDataAlertDialog().observe(this, values -> onAlertDialogChanged(values));
        viewData.getSwitchActivity().observe(this, value -> onSwitchActivityChanged(value));

        ActivateActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activate_activity);
        binding.setViewModel(new ActivateActivityViewModelImpl(this, viewData));

        Intent starterIntent = getIntent();
        String action = starterIntent.getAction(); // android.intent.action.VIEW
        String dataString = starterIntent.getDataString(); // deep-link или qr-код в строке
        // Only a VIEW action carrying data is handled; a normal launch leaves the fields for
        // onResume to fill from preferences.
        if (Intent.ACTION_VIEW.equals(action) && dataString != null) {
            String[] paramValues = getUrlAndCode(dataString);

            // split always returns at least one element, so index 0 exists; the code is set only
            // when a second token is present.
            viewData.setActivateHostUrl(paramValues[0]);
            if (paramValues.length > 1) {
                viewData.setActivateCode(paramValues[1]);
            }
        }
    }

    /**
     * Splits activation input into host URL and code. For a deep link, the part after the prefix
     * is first hex-decoded as UTF-8: hex 412042 becomes bytes 0x41 0x20 0x42, text "A B", and
     * result ["A", "B"]. Otherwise the string itself is split on single whitespace characters, so
     * two spaces in a row produce an empty middle element.
     */
    public static String[] getUrlAndCode(String url) {
        if (url.startsWith(ACTIVATE_DEEP_LINK_STRING)) {
            byte[] data = hexToByteArray(url.substring(ACTIVATE_DEEP_LINK_STRING.length())); //Извлекаем значение в hex
            String str = new String(data, StandardCharsets.UTF_8);
            return str.split("\\s");
        } else { //Иначе считаем, что это qr-код содержащий адрес хоста и код активации, разделенные пробелом
            return url.split("\\s");
        }
    }

    private void onToastChanged(String toastLiveData) {
        Logger.logDebug(LOG_TAG, "Toast LiveData:" + toastLiveData);
        Toast newToast = Toast.makeText(getApplicationContext(), toastLiveData, Toast.LENGTH_LONG);
        newToast.setDuration(Toast.LENGTH_LONG);
        newToast.show();
    }

    private void onAlertDialogChanged(String alertDialogLiveData) {
        Logger.logDebug(LOG_TAG, "AlertDialog LiveData:" + alertDialogLiveData);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Ошибка")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(alertDialogLiveData);
        builder.create().show();
    }

    private void onSwitchActivityChanged(String switchActivityLiveData) {
        Logger.logDebug(LOG_TAG, "SwitchActivity LiveData:" + switchActivityLiveData);
        // Acts only on the scanner class name posted by onScanQRButtonClicked; any other value is
        // logged and otherwise ignored.
        if (Objects.equals(IntentIntegrator.class.getCanonicalName(), switchActivityLiveData)) {
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setPrompt("Сканирование кода активации");
            integrator.setCameraId(0);
            integrator.setBeepEnabled(false);
            integrator.setOrientationLocked(false);
            integrator.setBarcodeImageEnabled(false);
            // The scanned contents come back through onActivityResult.
            integrator.initiateScan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns null for results that did not come from the scanner, so those are ignored; null
        // contents mean the user cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // Runs for every result and restores portrait after a scan that left orientation unlocked.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (result != null) {
            if (result.getContents() == null) {
                Logger.logDebug(LOG_TAG, "Cancelled QR code scan");
            } else {
                Logger.logDebug(LOG_TAG, "QR code scan:" + result.getContents());
                String[] paramValues = getUrlAndCode(result.getContents());
                viewData.setActivateHostUrl(paramValues[0]);
                if (paramValues.length > 1) {
                    viewData.setActivateCode(paramValues[1]);
                }
            }
        }
    }

    /**
     * Any failure is logged and leaves both fields as they were, which is null on a fresh
     * activity, so onResume then has nothing to restore.
     */
    private void readFormsDataFromConfig() {
        try {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                    ACTIVATE_ACTIVITY_DATA_PREFERENCES_NAME, Context.MODE_PRIVATE);
            configActivateHostUrl = prefs.getString(ACTIVATE_HOST_URL_PREFERENCES_KEY, null);
            configActivateCode = prefs.getString(ACTIVATE_CODE_PREFERENCES_KEY, null);
        } catch (Exception e) {
            Logger.logError(LOG_TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logTrace(LOG_TAG, "-------- onResume()");
        initDataFromConfig();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.logTrace(LOG_TAG, "-------- onStop() " + configActivateCode + " " + viewData.getActivateCode());

    }

    /**
     * Called after a successful activation; apply writes asynchronously, and the values are read
     * back only by a later onCreate.
     */
    public void saveFormsDataToConfig(String activateHostUrl, String activateCode) {
        SharedPreferences.Editor prefs = getApplicationContext().getSharedPreferences(
                ACTIVATE_ACTIVITY_DATA_PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        prefs.putString(ACTIVATE_HOST_URL_PREFERENCES_KEY, activateHostUrl);
        prefs.putString(ACTIVATE_CODE_PREFERENCES_KEY, activateCode);
        prefs.apply();
    }

    /**
     * Fills the code and host only where the view data holds null or an empty string and a saved
     * value exists, so nothing typed, scanned or linked is overwritten.
     */
    private void initDataFromConfig() {
        String activateCode = viewData.getActivateCode();
        if (activateCode == null || activateCode.isEmpty()) {
            if (configActivateCode != null) {
                viewData.setActivateCode(configActivateCode);
            }
        }
        String hostUrl = viewData.getActivateHostUrl();
        if (hostUrl == null || hostUrl.isEmpty()) {
            if (configActivateHostUrl != null) {
                viewData.setActivateHostUrl(configActivateHostUrl);
            }
        }
    }

    /**
     * These helpers call the handlers directly instead of going through LiveData, so they run at
     * once on the caller's thread, without the observers' lifecycle gating.
     */
    public static void showToast(ActivateActivity activateActivity, String value) {
        activateActivity.onToastChanged(value);
    }

    public static void showAlertDialog(ActivateActivity activateActivity, String value) {
        activateActivity.onAlertDialogChanged(value);
    }

    public static void startQrScan(ActivateActivity activateActivity, String value) {
        activateActivity.onSwitchActivityChanged(value);
    }

    /**
     * Decodes pairs of hex digits into bytes and ignores a trailing odd digit; an empty string
     * gives an empty array. If any pair fails to parse, the whole result becomes a single zero
     * byte; for example, "41zz" returns {0}.
     */
    public static byte[] hexToByteArray(String hex) {
        byte[] convertedByteArray = new byte[hex.length() / 2];
        String[] hexValues = new String[hex.length() / 2];
        int counterConvertedByteArray = 0;
        int counterHexValues = 0;
        try {
            for (int i = 0; i + 1 < hex.length(); i += 2) {
                hexValues[counterHexValues] = hex.substring(i, i + 2);
                convertedByteArray[counterConvertedByteArray] = (byte)
                        (Integer.parseInt(hexValues[counterHexValues], 16));
                counterHexValues++;
                counterConvertedByteArray++;
            }
        } catch (NumberFormatException e) {
            //Если не удалось преобразовать строку из hex в массив байтов
            convertedByteArray = new byte[]{0};
        }
        return convertedByteArray;
    }
}
