/*
 * Receives binder calls on the TransactionCallback interface. Code 1 carries a transaction state
 * as an int and a string, which are read only to consume them. Code 2 carries a QR link. For that
 * link, the stub casts itself to PaymentActivityQrCallback, so a concrete subclass must have that
 * type or the call throws ClassCastException. It then takes the owner's activity, which must be a
 * SkyPaymentActivityV2. Finally it posts a QrLinkRunnable with the link to the UI thread, since
 * binder calls do not run there.
 */
package com.elnodex.smartskyposlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.elnodex.smartskyposlib.ui.SkyPaymentActivityV2;

import app.calratec.PaymentActivityQrCallback;
import app.calratec.QrLinkRunnable;

public abstract class TransactionCallbackStub extends Binder implements IInterface {
    @Override
    public final boolean onTransact(
            int code,
            Parcel data,
            Parcel reply,
            int flags
    ) throws RemoteException {
        switch (code) {
            case IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("com.elnodex.smartskyposlib.TransactionCallback");
                return true;
            }

            case 1: {
                data.enforceInterface("com.elnodex.smartskyposlib.TransactionCallback");

                // Transaction state updates are read and ignored
                data.readInt();
                data.readString();
                return true;
            }

            /* ---------------------- QR LINK ---------------------- */

            case 2: {
                data.enforceInterface("com.elnodex.smartskyposlib.TransactionCallback");

                String qrLink = data.readString();
                PaymentActivityQrCallback callback = (PaymentActivityQrCallback) this;
                Log.i("SSPAAR PaymentActivity", "onQrReading " + qrLink);
                SkyPaymentActivityV2 activity = (SkyPaymentActivityV2) callback.owner.activity;
                Log.i("SSPAAR SkyPaymentActiV2", "onQrLinkReceived " + qrLink);
                // View work must happen on the main thread, hence runOnUiThread rather than a
                // direct call.
                activity.runOnUiThread(new QrLinkRunnable(activity, qrLink));
                return true;
            }
        }

        // Any other code falls through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
