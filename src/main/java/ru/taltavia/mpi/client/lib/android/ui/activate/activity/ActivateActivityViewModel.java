/*
 * Declares what the activation layout calls: view data access and two button handlers.
 */
package ru.taltavia.mpi.client.lib.android.ui.activate.activity;

public interface ActivateActivityViewModel {
    ActivateActivityViewData getViewData();

    void onActivateButtonClicked();
    void onScanQRButtonClicked();
}
