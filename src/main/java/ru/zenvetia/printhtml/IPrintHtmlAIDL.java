/*
 * Declares a one-method Binder interface, in the standard AIDL shape, that passes a single string
 * to printHtml across processes. A service subclasses Stub and implements printHtml, and Stub's
 * onTransact unpacks incoming calls and invokes it. A client hands the IBinder it received to
 * Stub.asInterface. That method returns the local object when both sides share a process, and
 * otherwise wraps the binder in Proxy, which marshals the call into a Parcel and transacts.
 * Default is a fallback whose printHtml does nothing.
 */
package ru.zenvetia.printhtml;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * PrintHtml AIDL interface.
 */
public interface IPrintHtmlAIDL extends IInterface {
    /**
     * This is the interface token. Proxy writes it and onTransact checks it, so both sides must
     * use the same string or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "ru.zenvetia.printhtml.IPrintHtmlAIDL";

    void printHtml(String text) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IPrintHtmlAIDL {
        /**
         * This is the code of the only method: the first user transaction code, which falls inside
         * the range where onTransact enforces the token.
         */
        static final int TRANSACTION_printHtml = (Binder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Attaching under DESCRIPTOR is what lets queryLocalInterface in asInterface find this
            // object within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ru.zenvetia.printhtml.IPrintHtmlAIDL interface,
         * generating a proxy if needed.
         */
        public static IPrintHtmlAIDL asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from another process yields null here, so the caller gets a Proxy instead
            // of a direct reference.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPrintHtmlAIDL))) {
                return ((IPrintHtmlAIDL) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token is checked only for user call codes, because system codes such as
            // INTERFACE_TRANSACTION arrive without one.
            if (code >= Binder.FIRST_CALL_TRANSACTION && code <= Binder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_printHtml: {
                    String arg0;
                    arg0 = data.readString();
                    this.printHtml(arg0);
                    // An empty exception header tells Proxy's readException that the call
                    // completed normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes this stub does not know are passed to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IPrintHtmlAIDL {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void printHtml(String text) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(text);
                    // Flags of 0 make this a blocking call that waits for the reply parcel.
                    mRemote.transact(Stub.TRANSACTION_printHtml, data, reply, 0);
                    // An exception reported by the service side is rethrown here; otherwise the
                    // method returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Default implementation for IPrintHtmlAIDL.
     */
    class Default implements IPrintHtmlAIDL {

        @Override
        public IBinder asBinder() {
            // This fallback has no binder behind it, and its printHtml ignores the text.
            return null;
        }

        @Override
        public void printHtml(String text) throws RemoteException {
        }
    }
}
