/*
 * Backs the activation screen's buttons. Activation runs in an AsyncTask that marks the view data
 * busy and calls the Mpi client off the main thread with the current host URL, code and device
 * name. Back on the main thread, it saves the inputs and posts a toast on success, or posts an
 * alert on failure. The scan button only posts the scanner's class name, which the activity's
 * observer turns into a camera scan.
 */
package ru.taltavia.mpi.client.lib.android.ui.activate.activity;

import android.os.AsyncTask;

import com.google.zxing.integration.android.IntentIntegrator;

import ru.taltavia.mpi.client.lib.Mpi;
import ru.taltavia.mpi.client.lib.android.Logger;
import ru.taltavia.mpi.client.lib.android.MpiClientAndroid;
import ru.taltavia.mpi.client.lib.android.MpiClientCallbackAndroid;
import ru.taltavia.mpi.client.lib.operation.results.ActivationResult;

final class ActivateActivityViewModelImpl implements ActivateActivityViewModel {
    private static final String LOG_TAG = "ActivateViewModelImpl";

    private final ActivateActivity activateActivity;
    private final ActivateActivityViewData viewData;

    private final Mpi mpi;

    public ActivateActivityViewModelImpl(ActivateActivity activateActivity, ActivateActivityViewData viewData) {
        this.activateActivity = activateActivity;
        this.viewData = viewData;

        MpiClientCallbackAndroid mpiClientCallbackAndroid = new MpiClientCallbackAndroid(activateActivity.getApplicationContext());
        // One Mpi client per view model, built from the application context rather than the
        // activity.
        mpi = new Mpi(mpiClientCallbackAndroid);
    }

    public ActivateActivityViewData getViewData() {
        return viewData;
    }

    //--------------------------
    // Activate

    public void onActivateButtonClicked() {
        // This method does not consult the calling flag, so each call starts a separate task.
        new ActivateDeviceAsyncTask(activateActivity, viewData).execute();
    }

    /**
     * Inner, non-static class, so the task can use the outer mpi instance.
     */
    public class ActivateDeviceAsyncTask extends AsyncTask<Void, Void, ActivationResult> {
        private final ActivateActivity activateActivity;
        private final ActivateActivityViewData viewData;

        public ActivateDeviceAsyncTask(ActivateActivity activateActivity,
                                       ActivateActivityViewData viewData) {
            this.activateActivity = activateActivity;
            this.viewData = viewData;
        }

        @Override
        public ActivationResult doInBackground(Void... voids) {

            String deviceName = MpiClientAndroid.getDeviceInfo(activateActivity.getApplicationContext());
            // Host URL and code are read when the background work starts, not when the button was
            // tapped.
            return mpi.activateDevice(viewData.getActivateHostUrl(),
                    viewData.getActivateCode(),
                    deviceName);
        }

        @Override
        public void onPostExecute(ActivationResult activationResult) {
            Logger.logDebug(LOG_TAG, "--- call activate result:" + activationResult.getErrorDescriptionEng());

            viewData.setCalling(false);
            // Error code zero is treated as success, and only then are the inputs saved to
            // preferences.
            if (activationResult.getErrorCode() == 0) {
                activateActivity.saveFormsDataToConfig(viewData.getActivateHostUrl(), viewData.getActivateCode());
                viewData.getLiveDataToast().setValue("Активация успешна");
            } else {
                String errorDescriptionRus = activationResult.getErrorDescriptionRus();
                String additionalErrorInfo = activationResult.getAdditionalErrorInfo();
                if (additionalErrorInfo != null) {
                    // Puts the extra information on its own line; for example, description "X"
                    // with info "Y" becomes "X", a line separator, then "Y".
                    errorDescriptionRus = new StringBuilder(errorDescriptionRus)
                            .append(System.lineSeparator())
                            .append(additionalErrorInfo)
                            .toString();
                }
                viewData.getLiveDataAlertDialog().setValue(errorDescriptionRus);
            }
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the busy flag is set before the
            // request starts.
            viewData.setCalling(true);
        }
    }

    //--------------------------
    // Activate QR

    public void onScanQRButtonClicked() {
        // The activity compares this exact string with the same class name before it starts a
        // scan.
        viewData.getSwitchActivity().setValue(IntentIntegrator.class.getCanonicalName());
    }
}
