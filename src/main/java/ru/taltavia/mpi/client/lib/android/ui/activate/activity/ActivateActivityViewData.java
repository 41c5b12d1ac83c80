/*
 * Holds the activation screen's state as a bindable object: host URL, code and a busy flag for the
 * layout. It also holds three LiveData channels through which the view model asks the activity for
 * a toast, an alert or a scan. Each setter calls notifyChange, which refreshes every bound
 * property rather than just one.
 */
package ru.taltavia.mpi.client.lib.android.ui.activate.activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import ru.taltavia.mpi.client.lib.android.Logger;

public final class ActivateActivityViewData extends BaseObservable {
    private static final String LOG_TAG = "ActivateViewData";

    private String activateCode;
    private String activateHostUrl;
    /**
     * True while an activation request is in flight; the view model's task sets it before and
     * clears it after the background call.
     */
    private boolean calling;

    /**
     * setValue on these must happen on the main thread, and an observer that is not active
     * receives only the latest value once it becomes active.
     */
    private MutableLiveData<String> liveDataToast = new MutableLiveData<>();
    private MutableLiveData<String> liveDataAlertDialog = new MutableLiveData<>();
    private MutableLiveData<String> switchActivity = new MutableLiveData<>();

    public ActivateActivityViewData() {
        super();
    }

    @Bindable
    public String getActivateCode() {
        return activateCode;
    }

    public void setActivateCode(String activateCode) {
        this.activateCode = activateCode;
        Logger.logDebug(LOG_TAG, "activateCode:" + activateCode);
        notifyChange();
    }

    @Bindable
    public String getActivateHostUrl() {
        return activateHostUrl;
    }

    public void setActivateHostUrl(String activateHostUrl) {
        this.activateHostUrl = activateHostUrl;
        Logger.logDebug(LOG_TAG, "setActivateHostUrl:" + activateHostUrl);
        notifyChange();
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
        notifyChange();
    }

    public MutableLiveData<String> getLiveDataToast() {
        return liveDataToast;
    }

    public MutableLiveData<String> getLiveDataAlertDialog() {
        return liveDataAlertDialog;
    }

    public MutableLiveData<String> getSwitchActivity() {
        return switchActivity;
    }
}
