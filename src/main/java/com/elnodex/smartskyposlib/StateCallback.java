/*
 * Defines a binder interface with a single callback, onStateChanged(int, String), plus a stub that
 * receives it and a proxy that sends it to another process. asInterface hands back the local stub
 * when the binder lives in this process and a proxy otherwise. The proxy packs the interface
 * token, state and message and sends transaction 1 one-way. The stub checks the token, unpacks
 * both values in the same order and calls onStateChanged.
 */
package com.elnodex.smartskyposlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StateCallback extends IInterface {

    void onStateChanged(int state, String message) throws RemoteException;

    abstract class StateCallbackStub extends Binder implements StateCallback {
        private static final String DESCRIPTOR = "com.elnodex.smartskyposlib.StateCallback";
        static final int TRANSACTION_onStateChanged = 1;

        public StateCallbackStub() {
            // Registers this object under the descriptor so queryLocalInterface in asInterface
            // finds it for same-process binders.
            this.attachInterface(this, "com.elnodex.smartskyposlib.StateCallback");
        }

        public static StateCallback asInterface(IBinder iBinder) {
            if (iBinder == null) return null;
            IInterface interface_ = iBinder.queryLocalInterface("com.elnodex.smartskyposlib.StateCallback");
            if (interface_ != null && interface_ instanceof StateCallback) return (StateCallback) interface_;
            StateCallbackProxy proxy = new StateCallbackProxy();
            proxy.mRemote = iBinder;
            return proxy;
        }

        /**
         * Allowed once: a second call throws even when its argument is null, while a null first
         * call returns false and sets nothing.
         */
        public static boolean setDefaultImpl(StateCallback stateCallback) {
            if (StateCallbackProxy.sDefaultImpl != null) throw new IllegalStateException("setDefaultImpl() called twice");
            if (stateCallback == null) return false;
            StateCallbackProxy.sDefaultImpl = stateCallback;
            return true;
        }

        @Override
        public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
            switch (n) {
                // Answers a descriptor query by writing the descriptor into the reply.
                case 1598968902: {
                    parcel2.writeString("com.elnodex.smartskyposlib.StateCallback");
                    return true;
                }
                case 1: {
                    parcel.enforceInterface("com.elnodex.smartskyposlib.StateCallback");
                    // Reads the int before the string, matching the proxy's write order; no reply
                    // is written.
                    this.onStateChanged(parcel.readInt(), parcel.readString());
                    return true;
                }
            }
            return super.onTransact(n, parcel, parcel2, n2);
        }

        public static StateCallback getDefaultImpl() {
            return StateCallbackProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class StateCallbackProxy implements StateCallback {
            public static StateCallback sDefaultImpl;
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            // One-way call: the stub writes no reply
            @Override
            public final void onStateChanged(int state, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(state);
                    data.writeString(message);
                    // The reply parcel is null because a one-way transaction returns before the
                    // receiver runs.
                    this.mRemote.transact(TRANSACTION_onStateChanged, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
