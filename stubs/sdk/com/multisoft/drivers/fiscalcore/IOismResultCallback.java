// Stand-in for the marking-check result callback of the MSPOS (Multisoft) fiscal SDK (no registry
// serves that SDK): the AIDL interface through which the fiscal core service hands over the result
// of a mark code's online check. The caller's Stub receives OismResult from the service's Binder.
package com.multisoft.drivers.fiscalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOismResultCallback extends IInterface {

    void OismResult(int uid, int requestStatus, String requestDateTime, String processingMode, String codeType,
                    String oismResponse, String commodityId, String queryResult) throws RemoteException;

    abstract class Stub extends Binder implements IOismResultCallback {
        static final String DESCRIPTOR = "com.multisoft.drivers.fiscalcore.IOismResultCallback";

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
                OismResult(data.readInt(), data.readInt(), data.readString(), data.readString(), data.readString(),
                        data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
