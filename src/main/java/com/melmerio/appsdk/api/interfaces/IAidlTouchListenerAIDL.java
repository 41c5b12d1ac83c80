/*
 * Declares a Binder IPC listener interface with two void calls, onTouch and onError, each carrying
 * one int code. The listener side extends Stub, and onTransact sends code 1 to onTouch and code 2
 * to onError. The notifying side wraps the listener's binder with Stub.asInterface and calls
 * through the resulting Proxy, which writes the token and the int and waits for the reply. If
 * transact reports a code unhandled, a static default implementation, installed at most once
 * through setDefaultImpl, gets the same call locally.
 */
package com.melmerio.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAidlTouchListenerAIDL extends IInterface {

    void onError(int code) throws RemoteException;

    void onTouch(int code) throws RemoteException;

    /**
     * Listener-side base class: a subclass implements onTouch and onError, and incoming
     * transactions are dispatched to them.
     */
    abstract class Stub extends Binder implements IAidlTouchListenerAIDL {
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL";
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onTouch = 1;

        public Stub() {
            this.attachInterface(this, "com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL");
        }

        public static IAidlTouchListenerAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL");
                return (IAidlTouchListenerAIDL) ((iin != null && iin instanceof IAidlTouchListenerAIDL) ? (IAidlTouchListenerAIDL) iin : new Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL");
                    // The single int the Proxy wrote is passed unchanged to onTouch; nothing else
                    // is read from the parcel.
                    this.onTouch(data.readInt());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL");
                    // Same layout as code 1, routed to onError instead; only the transaction code
                    // tells the two apart.
                    this.onError(data.readInt());
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Accepts only the first non-null implementation; later attempts return false and leave it
         * in place.
         */
        public static boolean setDefaultImpl(IAidlTouchListenerAIDL impl) {
            if (com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL.Stub.Proxy.sDefaultImpl == null && impl != null) {
                com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IAidlTouchListenerAIDL getDefaultImpl() {
            return com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL.Stub.Proxy.sDefaultImpl;
        }

        public static class Proxy implements IAidlTouchListenerAIDL {
            private IBinder mRemote;
            public static IAidlTouchListenerAIDL sDefaultImpl;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL";
            }

            public void onTouch(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL");
                    _data.writeInt(code);
                    // The call is synchronous (flags 0). Unless the code went unhandled and a
                    // default is set, the reply is checked with readException, which rethrows any
                    // exception the listener reported.
                    if (this.mRemote.transact(1, _data, _reply, 0) || com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    // Fallback path: the default implementation receives the same code when the
                    // remote side reports the transaction unhandled.
                    com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL.Stub.getDefaultImpl().onTouch(code);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onError(int code) throws RemoteException {
                android.os.Parcel _data;
                Parcel _reply;
                _data = Parcel.obtain();
                _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL");
                    _data.writeInt(code);
                    // Mirrors onTouch but uses code 2, which onTransact must map to onError.
                    if (this.mRemote.transact(2, _data, _reply, 0) || com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL.Stub.getDefaultImpl().onError(code);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * Implementation whose callbacks do nothing and whose asBinder returns null, for use as the
     * fallback in setDefaultImpl.
     */
    class Default implements IAidlTouchListenerAIDL {
        public void onTouch(int code) throws RemoteException {
        }

        public void onError(int code) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
