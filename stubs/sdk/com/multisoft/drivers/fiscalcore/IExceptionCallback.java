// Stand-in for the error callback of the MSPOS (Multisoft) fiscal SDK (no registry serves that SDK):
// the AIDL interface through which the fiscal core service reports an error of a call. The caller's
// Stub receives HandleException(code, message, extended code, stack) from the service's Binder.
package com.multisoft.drivers.fiscalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IExceptionCallback extends IInterface {

    void HandleException(int err, String message, int extErr, String stack) throws RemoteException;

    abstract class Stub extends Binder implements IExceptionCallback {
        static final String DESCRIPTOR = "com.multisoft.drivers.fiscalcore.IExceptionCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == IBinder.FIRST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
                HandleException(data.readInt(), data.readString(), data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
