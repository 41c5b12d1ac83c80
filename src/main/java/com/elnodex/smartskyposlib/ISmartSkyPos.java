/*
 * Client side of a Binder interface to a payment terminal service: each call packs its arguments
 * into a Parcel, sends it under a fixed transaction code and unpacks the reply. Stub.asInterface
 * wraps a bound service's IBinder in Proxy. Every Proxy method follows the same order: write the
 * interface token, write the arguments, call transact, let readException rethrow a remote failure,
 * then read the result. The ten start methods take a TransactionParams2 and a QR callback binder
 * and return a TransactionResult2 or null. State can be polled with getState and isReady, or
 * observed by registering a StateCallback binder.
 */
package com.elnodex.smartskyposlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.calratec.PaymentActivityQrCallback;

public interface ISmartSkyPos extends IInterface
{
    /**
     * Returns null when the reply's presence flag is zero; see Proxy.getDeviceInfo.
     */
    ParcelBundle getDeviceInfo() throws RemoteException;

    /**
     * Raw integer reported by the service; this interface does not convert it to the State enum.
     */
    int getState() throws RemoteException;

    TerminalList getTerminalStatus() throws RemoteException;

    /**
     * True for any non-zero int in the reply.
     */
    boolean isReady() throws RemoteException;

    /**
     * The callback's binder is sent to the service, and a null callback is sent as a null binder.
     */
    void registerCallback(StateCallback stateCallback) throws RemoteException;

    /**
     * Each start method uses the same argument layout: a null marker, the params Bundle, then the
     * QR callback binder. A missing result comes back as null.
     */
    TransactionResult2 startBalance(TransactionParams2 transactionParams2, PaymentActivityQrCallback paymentActivityQrCallback)
            throws RemoteException;

    TransactionResult2 startLogon(TransactionParams2 transactionParams2, PaymentActivityQrCallback paymentActivityQrCallback)
            throws RemoteException;

    TransactionResult2 startPreAuth(TransactionParams2 transactionParams2, PaymentActivityQrCallback paymentActivityQrCallback)
            throws RemoteException;

    TransactionResult2 startQuery(TransactionParams2 transactionParams2, PaymentActivityQrCallback paymentActivityQrCallback)
            throws RemoteException;

    TransactionResult2 startRefund(TransactionParams2 transactionParams2, PaymentActivityQrCallback paymentActivityQrCallback)
            throws RemoteException;

    TransactionResult2 startReport(TransactionParams2 transactionParams2, PaymentActivityQrCallback paymentActivityQrCallback)
            throws RemoteException;

    TransactionResult2 startRequest(TransactionParams2 transactionParams2, PaymentActivityQrCallback paymentActivityQrCallback)
            throws RemoteException;

    TransactionResult2 startSale(TransactionParams2 transactionParams2, PaymentActivityQrCallback paymentActivityQrCallback)
            throws RemoteException;

    TransactionResult2 startSettlement(TransactionParams2 transactionParams2, PaymentActivityQrCallback paymentActivityQrCallback)
            throws RemoteException;

    TransactionResult2 startVoid(TransactionParams2 transactionParams2, PaymentActivityQrCallback paymentActivityQrCallback)
            throws RemoteException;

    void unregisterCallback(StateCallback stateCallback) throws RemoteException;

    abstract class Stub extends Binder implements ISmartSkyPos {
        /** Wraps the bound service's binder in the client proxy. */
        public static ISmartSkyPos asInterface(IBinder binder) {
            // With a null binder the caller gets null instead of a proxy.
            if (binder == null) return null;
            // Every non-null binder is wrapped in a new Proxy, so calls always go through
            // transact, even when the service lives in the same process.
            Proxy proxy = new Proxy();
            proxy.remote = binder;
            return proxy;
        }

        /**
         * Passed as the transact flags; 0 leaves FLAG_ONEWAY off, so each call blocks until the
         * service has written its reply.
         */
        public static final int defaultCode = 0;

        /**
         * Turns each interface call into one Binder transaction on remote. It holds no other
         * state, but remote must be set before any call.
         */
        public static final class Proxy implements ISmartSkyPos {
            /**
             * Set by asInterface; a Proxy built directly with new has a null remote until this
             * field is assigned.
             */
            public IBinder remote;

            @Override
            public final ParcelBundle getDeviceInfo() throws RemoteException {
                // Stays null unless the reply's presence flag is non-zero.
                ParcelBundle _result = null;
                // Both parcels come from the shared pool and are recycled in the finally block,
                // also when transact or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token goes first so the receiving side can check which
                    // interface the call is for; the descriptor string has to be identical on both
                    // ends.
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    // Code 13 picks this method on the service. Every code in this proxy has to
                    // match the service's numbering, or the call reaches a different method.
                    if (!this.remote.transact(13, parcel, reply, defaultCode)) {
                    }
                    // Rethrows an exception the service wrote into the reply. It has to come
                    // before any result is read, or the exception header would be read as the
                    // presence flag.
                    reply.readException();
                    // A non-zero int marks a parcelable that follows and zero means null. For
                    // example, a reply of [0] returns null, while [1, bundle] is decoded by
                    // ParcelBundle.CREATOR.
                    if (reply.readInt() != 0) {
                        _result = (ParcelBundle) ParcelBundle.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final int getState() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    // Code 1; the request carries only the token.
                    if (!this.remote.transact(1, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    // After the exception header, the reply holds exactly one int, the state code.
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TerminalList getTerminalStatus() throws RemoteException {
                TerminalList _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    // Code 4; the result is decoded like getDeviceInfo's, but through
                    // TerminalList.CREATOR.
                    if (!this.remote.transact(4, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = (TerminalList) TerminalList.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                boolean z = false;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    // Code 12; the request carries no arguments.
                    if (!this.remote.transact(12, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    // Any non-zero int reads as true (e.g. 1 or -1), and 0 reads as false.
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final void registerCallback(StateCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    // A null callback still goes out as a null binder rather than being skipped,
                    // so the service receives the call in every case.
                    IBinder iBinder = null;
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }
                    // Sends a binder reference, not a copy, so the service holds a live handle it
                    // can call back through into this process.
                    parcel.writeStrongBinder(iBinder);
                    // Code 2; after the exception header nothing is read.
                    if (!this.remote.transact(2, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final void unregisterCallback(StateCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    // Marshalled exactly like registerCallback, so both calls share one argument
                    // layout and differ only in the code.
                    IBinder iBinder = null;
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }
                    parcel.writeStrongBinder(iBinder);
                    // Code 3.
                    if (!this.remote.transact(3, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TransactionResult2 startSale(TransactionParams2 params, PaymentActivityQrCallback qrCallback) throws RemoteException {
                TransactionResult2 _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    // Null-marker layout: 1 followed by the params Bundle, or just 0 when params
                    // is null. A null params therefore sends [token, 0, qrCallback].
                    if (params != null) {
                        parcel.writeInt(1);
                        // Writes the params' bundle field directly rather than calling a
                        // writeToParcel, so the other end has to read a bare Bundle after the
                        // flag.
                        parcel.writeBundle(params.bundle);
                    } else {
                        parcel.writeInt(0);
                    }
                    // The QR callback object is itself written as the binder, and null is allowed.
                    // It goes after the params, so the service has to read it in that order.
                    parcel.writeStrongBinder(qrCallback);
                    // Code 23; the call blocks until the service writes a result.
                    if (!this.remote.transact(23, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    // A zero flag leaves the result null, so callers must handle a missing result
                    // even when no exception was thrown.
                    if (reply.readInt() != 0) {
                        _result = (TransactionResult2) TransactionResult2.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TransactionResult2 startRefund(TransactionParams2 params, PaymentActivityQrCallback qrCallback) throws RemoteException {
                TransactionResult2 _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    if (params != null) {
                        parcel.writeInt(1);
                        parcel.writeBundle(params.bundle);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(qrCallback);
                    // Code 24; otherwise identical to startSale.
                    if (!this.remote.transact(24, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = (TransactionResult2) TransactionResult2.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TransactionResult2 startBalance(TransactionParams2 params, PaymentActivityQrCallback qrCallback) throws RemoteException {
                TransactionResult2 _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    if (params != null) {
                        parcel.writeInt(1);
                        parcel.writeBundle(params.bundle);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(qrCallback);
                    // Code 7; same params, callback and result handling as startSale.
                    if (!this.remote.transact(7, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = (TransactionResult2) TransactionResult2.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TransactionResult2 startPreAuth(TransactionParams2 params, PaymentActivityQrCallback qrCallback) throws RemoteException {
                TransactionResult2 _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    if (params != null) {
                        parcel.writeInt(1);
                        parcel.writeBundle(params.bundle);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(qrCallback);
                    // Code 6; only this number separates the call from the other start methods.
                    if (!this.remote.transact(6, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = (TransactionResult2) TransactionResult2.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TransactionResult2 startQuery(TransactionParams2 params, PaymentActivityQrCallback qrCallback) throws RemoteException {
                TransactionResult2 _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    if (params != null) {
                        parcel.writeInt(1);
                        parcel.writeBundle(params.bundle);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(qrCallback);
                    // Code 8; the reply is decoded through TransactionResult2.CREATOR, as in
                    // startSale.
                    if (!this.remote.transact(8, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = (TransactionResult2) TransactionResult2.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TransactionResult2 startVoid(TransactionParams2 params, PaymentActivityQrCallback qrCallback) throws RemoteException {
                TransactionResult2 _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    if (params != null) {
                        parcel.writeInt(1);
                        parcel.writeBundle(params.bundle);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(qrCallback);
                    // Code 18; same marshalling as the other start methods.
                    if (!this.remote.transact(18, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = (TransactionResult2) TransactionResult2.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TransactionResult2 startSettlement(TransactionParams2 params, PaymentActivityQrCallback qrCallback) throws RemoteException {
                TransactionResult2 _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    if (params != null) {
                        parcel.writeInt(1);
                        parcel.writeBundle(params.bundle);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(qrCallback);
                    // Code 22; the params marker, Bundle and callback binder are written in the
                    // same order as startSale.
                    if (!this.remote.transact(22, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = (TransactionResult2) TransactionResult2.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TransactionResult2 startLogon(TransactionParams2 params, PaymentActivityQrCallback qrCallback) throws RemoteException {
                TransactionResult2 _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    if (params != null) {
                        parcel.writeInt(1);
                        parcel.writeBundle(params.bundle);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(qrCallback);
                    // Code 17; the result is null when the reply's flag is 0.
                    if (!this.remote.transact(17, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = (TransactionResult2) TransactionResult2.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TransactionResult2 startRequest(TransactionParams2 params, PaymentActivityQrCallback qrCallback) throws RemoteException {
                TransactionResult2 _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    if (params != null) {
                        parcel.writeInt(1);
                        parcel.writeBundle(params.bundle);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(qrCallback);
                    // Code 5; same layout as the other start methods.
                    if (!this.remote.transact(5, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = (TransactionResult2) TransactionResult2.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final TransactionResult2 startReport(TransactionParams2 params, PaymentActivityQrCallback qrCallback) throws RemoteException {
                TransactionResult2 _result = null;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.elnodex.smartskyposlib.ISmartSkyPos");
                    if (params != null) {
                        parcel.writeInt(1);
                        parcel.writeBundle(params.bundle);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(qrCallback);
                    // Code 19; same layout, and the parcels are recycled in the finally block as
                    // elsewhere.
                    if (!this.remote.transact(19, parcel, reply, defaultCode)) {
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = (TransactionResult2) TransactionResult2.CREATOR.createFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
