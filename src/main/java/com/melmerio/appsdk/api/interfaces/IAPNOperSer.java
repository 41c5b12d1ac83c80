/*
 * Declares a Binder IPC interface with one void call, setDefaultAPNResult, that sends a boolean
 * across processes as an int, 1 for true and 0 for false. Stub.asInterface yields the local object
 * or a Proxy. The Proxy writes the interface token and the flag and transacts code 1.
 * Stub.onTransact enforces the token, turns the int back into a boolean and calls the
 * implementation. A process-wide default implementation, set once through setDefaultImpl, handles
 * the call when the remote side does not handle code 1.
 */
package com.melmerio.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAPNOperSer extends IInterface {

    void setDefaultAPNResult(boolean set) throws RemoteException;

    /**
     * Service-side base: a subclass implements setDefaultAPNResult, and onTransact routes code 1
     * to it.
     */
    abstract class Stub extends Binder implements IAPNOperSer {
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.interfaces.IAPNOperSer";
        static final int TRANSACTION_setDefaultAPNResult = 1;

        public Stub() {
            this.attachInterface(this, "com.melmerio.appsdk.api.interfaces.IAPNOperSer");
        }

        public static IAPNOperSer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.melmerio.appsdk.api.interfaces.IAPNOperSer");
                return (IAPNOperSer) ((iin != null && iin instanceof IAPNOperSer) ? (IAPNOperSer) iin : new Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.melmerio.appsdk.api.interfaces.IAPNOperSer");
                    // Any non-zero int is read as true, so only 0 gives false.
                    this.setDefaultAPNResult(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.melmerio.appsdk.api.interfaces.IAPNOperSer");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Stores the fallback only if none is set yet and impl is non-null; otherwise it returns
         * false and keeps the existing one.
         */
        public static boolean setDefaultImpl(IAPNOperSer impl) {
            if (com.melmerio.appsdk.api.interfaces.IAPNOperSer.Stub.Proxy.sDefaultImpl == null && impl != null) {
                com.melmerio.appsdk.api.interfaces.IAPNOperSer.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IAPNOperSer getDefaultImpl() {
            return com.melmerio.appsdk.api.interfaces.IAPNOperSer.Stub.Proxy.sDefaultImpl;
        }

        public static class Proxy implements IAPNOperSer {
            private IBinder mRemote;
            public static IAPNOperSer sDefaultImpl;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.melmerio.appsdk.api.interfaces.IAPNOperSer";
            }

            public void setDefaultAPNResult(boolean bool) throws RemoteException {
                android.os.Parcel _data;
                android.os.Parcel _reply;
                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.interfaces.IAPNOperSer");
                    _data.writeInt(bool ? 1 : 0);
                    // The call is synchronous (flags 0). A false transact, meaning the code was
                    // not handled remotely, redirects to the default implementation when one
                    // exists.
                    if (!this.mRemote.transact(1, _data, _reply, 0) && com.melmerio.appsdk.api.interfaces.IAPNOperSer.Stub.getDefaultImpl() != null) {
                        com.melmerio.appsdk.api.interfaces.IAPNOperSer.Stub.getDefaultImpl().setDefaultAPNResult(bool);
                        return;
                    }

                    // There is no return value; reading the reply only rethrows an exception the
                    // service may have written.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * Empty implementation whose asBinder returns null; usable as the fallback given to
     * setDefaultImpl.
     */
    class Default implements IAPNOperSer {
        public void setDefaultAPNResult(boolean bool) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
