// Stand-in for the AIDL interface of the fiscal register driver's service application ("drivers10"
// service; no registry serves it): only the call SigmaProtocol makes. processJson sends the JSON task
// through the bound service's Binder and returns the service's JSON answer; without the driver's
// application nothing is bound.
package ru.obvonex.drivers10.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFptrService extends IInterface {

    String processJson(String json) throws RemoteException;

    abstract class Stub extends Binder implements IFptrService {
        static final String DESCRIPTOR = "ru.obvonex.drivers10.service.IFptrService";

        public static IFptrService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IFptrService) return (IFptrService) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements IFptrService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String processJson(String json) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(json);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
