// Stand-in for the service interface IAuth of the MSPOS (Multisoft) fiscal SDK (no registry serves
// that SDK): the AIDL callback the fiscal core service calls with the result of an operating-mode
// change (Result) and to ask the initiator's name (Exchange). The caller's Stub receives both calls
// from the service's Binder.
package com.multisoft.drivers.fiscalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAuth extends IInterface {

    int Result(int data) throws RemoteException;

    String Exchange(String message) throws RemoteException;

    abstract class Stub extends Binder implements IAuth {
        static final String DESCRIPTOR = "com.multisoft.drivers.fiscalcore.IAuth";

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
                int result = Result(data.readInt());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            if (code == IBinder.FIRST_CALL_TRANSACTION + 1) {
                data.enforceInterface(DESCRIPTOR);
                String result = Exchange(data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
