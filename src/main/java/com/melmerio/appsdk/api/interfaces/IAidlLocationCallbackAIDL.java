/*
 * Declares a Binder IPC callback interface with two void calls: onSuccess carries an optional
 * Bundle, and onError carries an int code and a String message. The side that receives callbacks
 * extends Stub, whose onTransact dispatches code 1 to onSuccess and code 2 to onError. The side
 * that fires callbacks reaches it through a Proxy from Stub.asInterface. onSuccess passes its
 * Bundle both ways: the receiver's Bundle is written into the reply, and the Proxy loads it back
 * into the caller's object. A once-only static default implementation stands in when a transact
 * returns false.
 */
package com.melmerio.appsdk.api.interfaces;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAidlLocationCallbackAIDL extends IInterface {

    void onError(int errcode, String message) throws RemoteException;

    void onSuccess(Bundle bundle) throws RemoteException;

    /**
     * Receiver-side base class; its constructor registers the descriptor so in-process lookups
     * through asInterface return this object instead of a Proxy.
     */
    abstract class Stub extends Binder implements IAidlLocationCallbackAIDL {
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL";
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onSuccess = 1;

        public Stub() {
            this.attachInterface(this, "com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL");
        }

        public static IAidlLocationCallbackAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface("com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL");
                return (IAidlLocationCallbackAIDL) ((iin != null && iin instanceof IAidlLocationCallbackAIDL) ? (IAidlLocationCallbackAIDL) iin : new Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL");
                    Bundle _arg0;
                    // A presence int of 0 yields a null Bundle for onSuccess; any other value
                    // means a parcelled Bundle follows.
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onSuccess(_arg0);
                    reply.writeNoException();
                    // After onSuccess returns, the Bundle is written back with the return-value
                    // flag, so changes the receiver makes are visible to the sender.
                    if (_arg0 != null) {
                        reply.writeInt(1);
                        _arg0.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 2:
                    data.enforceInterface("com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL");
                    // Arguments are read as int then String, the order the Proxy's onError writes
                    // them; changing one side alone misreads both.
                    this.onError(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                // IBinder.INTERFACE_TRANSACTION: replies with the descriptor string instead of
                // calling a method.
                case 1598968902:
                    reply.writeString("com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Set-once: the first non-null implementation wins, and every later call returns false
         * without replacing it.
         */
        public static boolean setDefaultImpl(IAidlLocationCallbackAIDL impl) {
            if (com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL.Stub.Proxy.sDefaultImpl == null && impl != null) {
                com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IAidlLocationCallbackAIDL getDefaultImpl() {
            return com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL.Stub.Proxy.sDefaultImpl;
        }

        public static class Proxy implements IAidlLocationCallbackAIDL {
            private IBinder mRemote;
            public static IAidlLocationCallbackAIDL sDefaultImpl;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL";
            }

            public void onSuccess(Bundle bundle) throws RemoteException {
                android.os.Parcel _data;
                android.os.Parcel _reply;
                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL");
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 make the sender wait until the receiver has run onSuccess. If the
                    // code is not handled remotely and a default exists, the default gets the
                    // original Bundle and the reply is skipped.
                    if (!this.mRemote.transact(1, _data, _reply, 0) && com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL.Stub.getDefaultImpl() != null) {
                        com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL.Stub.getDefaultImpl().onSuccess(bundle);
                        return;
                    }

                    _reply.readException();
                    // A non-zero flag means the receiver returned its Bundle, which is read into
                    // the sender's Bundle object in place.
                    if (_reply.readInt() != 0) {
                        bundle.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onError(int errcode, String message) throws RemoteException {
                android.os.Parcel _data;
                android.os.Parcel _reply;
                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL");
                    _data.writeInt(errcode);
                    _data.writeString(message);
                    // This is the same rule as onSuccess, with the test inverted: a handled
                    // transact, or no default being set, ends in readException; only an unhandled
                    // code with a default set falls through.
                    if (this.mRemote.transact(2, _data, _reply, 0) || com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    // Reached only when transact returned false and a default implementation
                    // exists.
                    com.melmerio.appsdk.api.interfaces.IAidlLocationCallbackAIDL.Stub.getDefaultImpl().onError(errcode, message);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * Do-nothing implementation of both callbacks, with a null binder; a candidate for
     * Stub.setDefaultImpl.
     */
    class Default implements IAidlLocationCallbackAIDL {
        public void onSuccess(Bundle bundle) throws RemoteException {
        }

        public void onError(int errcode, String message) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
