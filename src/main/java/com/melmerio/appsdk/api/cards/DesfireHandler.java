/*
 * Defines a cross-process call contract over Android Binder for card operations, each returning an
 * int status, a Bundle or a list. A client gets an instance from Stub.asInterface. In the same
 * process that is the service object itself; otherwise it is a Proxy that writes the interface
 * token and arguments into a Parcel, calls transact with a fixed code, and reads the status and
 * any filled arrays back from the reply. Stub.onTransact checks the token, unpacks fields in the
 * same order, calls the abstract method and writes the results, so both sides must agree on codes
 * and field order.
 */
package com.melmerio.appsdk.api.cards;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melmerio.appsdk.api.struct.DFNameInfo;

import java.util.List;

/**
 * Called through a Proxy, any method can throw RemoteException because the call crosses a process
 * boundary. An implementation handed back by Stub.asInterface from the same process is called
 * directly, with no parceling at all. The int returned by most methods is whatever the service
 * implementation returns, carried unchanged in the reply; nothing in this contract gives it a
 * meaning.
 */
public interface DesfireHandler extends IInterface {

    /**
     * Takes no arguments, so the request parcel holds only the interface token, and the reply
     * holds only the exception header and one int.
     */
    int DesfireAbortTransaction_Api() throws RemoteException;

    /**
     * The whole pin array is copied into the request after keyno; a null array arrives as null on
     * the service side. Nothing is copied back, so changes the service makes to the array are not
     * seen by a remote caller.
     */
    int DesfireAuthAes_Api(int keyno, byte[] pin) throws RemoteException;

    /**
     * Same wire layout as DesfireAuthAes_Api (an int, then a byte array) but sent under its own
     * transaction code, so only the code tells the service which of the three auth calls was made.
     */
    int DesfireAuthIso_Api(int keyno, byte[] pin) throws RemoteException;

    /**
     * Uses code 2, the lowest of the three auth calls, although it is declared after the other
     * two; the codes are not in declaration order anywhere in this interface.
     */
    int DesfireAuth_Api(int keyno, byte[] pin) throws RemoteException;

    /**
     * uid and atr are output arrays. Only their lengths travel to the service, which allocates
     * fresh arrays of those sizes, lets the implementation fill them, and sends both back after
     * the int result. The caller must pass arrays sized for the data it expects, because the reply
     * is copied into them in place.
     */
    int DesfireCardCheck_Api(int k, byte[] uid, byte[] atr) throws RemoteException;

    int DesfireCardClose_Api() throws RemoteException;

    /**
     * Open, close and card check use codes 38, 39 and 40, after the file and value calls, so
     * adding a method must not reuse any of these numbers.
     */
    int DesfireCardOpen_Api() throws RemoteException;

    /**
     * Field order on the wire is aid, keyno, keyalgo, oldkey, newkey, version; both key arrays are
     * sent in full and none is copied back.
     */
    int DesfireChangeAppKey_Api(int aid, int keyno, int keyalgo, byte[] oldkey, byte[] newkey, int version) throws RemoteException;

    /**
     * Sends seven ints in the declared order; swapping two of the access-right parameters would
     * still compile and still transmit, so the order here, in the Proxy and in the Stub case must
     * be changed together.
     */
    int DesfireChangeFileSettings_Api(int fid, int comset, int changeaccright, int readaccright, int writeaccright, int readwriteaccright, int keyno) throws RemoteException;

    int DesfireChangeKeySetting_Api(int keysetting) throws RemoteException;

    int DesfireChangePiccMkey_Api(int keyno, byte[] key, int keyver) throws RemoteException;

    int DesfireClearRecordFile_Api(int fid) throws RemoteException;

    int DesfireCommitTransaction_Api() throws RemoteException;

    /**
     * The bundle may be null: the Proxy writes a presence int (1 or 0) before it, and the Stub
     * rebuilds a Bundle only when that int is non-zero.
     */
    int DesfireCreateApp_Api(Bundle bundle) throws RemoteException;

    /**
     * The five create-file calls share one layout: the file id as an int, then a presence int,
     * then the bundle when present.
     */
    int DesfireCreateBackupFile_Api(int fid, Bundle bundle) throws RemoteException;

    int DesfireCreateCyclicrecordFile_Api(int fid, Bundle bundle) throws RemoteException;

    int DesfireCreateRecordFile_Api(int fid, Bundle bundle) throws RemoteException;

    int DesfireCreateStdFile_Api(int fid, Bundle bundle) throws RemoteException;

    int DesfireCreateValueFile_Api(int fid, Bundle bundle) throws RemoteException;

    int DesfireCreditValueFile_Api(int fid, int amount, int comset) throws RemoteException;

    int DesfireDebitValueFile_Api(int fid, int amount, int comset) throws RemoteException;

    /**
     * Unlike the id-listing calls, aid here is an input: its contents are sent and nothing is
     * written back into it.
     */
    int DesfireDeleteApp_Api(byte[] aid) throws RemoteException;

    int DesfireDeleteFile_Api(int fid) throws RemoteException;

    int DesfireFormatPicc_Api() throws RemoteException;

    /**
     * aid is an output buffer here; only its length is sent and the service's filled array is
     * copied back into it.
     */
    int DesfireGetAppIds_Api(byte[] aid) throws RemoteException;

    /**
     * The list is rebuilt on the client from DFNameInfo.CREATOR, so DFNameInfo must stay
     * parcelable with that creator.
     */
    List<DFNameInfo> DesfireGetDFNameInfoList_Api() throws RemoteException;

    int DesfireGetFileIds_Api(byte[] fid) throws RemoteException;

    /**
     * Returns a Bundle or null; a presence int in the reply tells the Proxy which one it got.
     */
    Bundle DesfireGetFileSetting_Api(int fid) throws RemoteException;

    int DesfireGetFreeMemory_Api() throws RemoteException;

    int DesfireGetIsoFIDs_Api(byte[] fid) throws RemoteException;

    int DesfireGetKeySetting_Api(byte[] keyinfo) throws RemoteException;

    int DesfireGetKeyVersion_Api(int keyno, byte[] keyversion) throws RemoteException;

    /**
     * uid is an output buffer: its length goes out, the filled array comes back and is copied into
     * it.
     */
    int DesfireGetUid_Api(byte[] uid) throws RemoteException;

    /**
     * value is an output int array, sent as a length only and read back with readIntArray after
     * the result; length is an ordinary input int and is unrelated to the array size on the wire.
     */
    int DesfireGetValue_Api(int fid, int length, int[] value) throws RemoteException;

    /**
     * Like DesfireGetFileSetting_Api, the reply carries a presence int and then the Bundle only
     * when it is non-null.
     */
    Bundle DesfireGetVersion_Api() throws RemoteException;

    int DesfireLimitedCreditValue_Api(int fid, int amount, int comset) throws RemoteException;

    /**
     * fid is a char here while every other file id is an int; it is widened to an int for the wire
     * and cast back to char on the service side, so values 0 to 65535 survive unchanged.
     */
    int DesfireReadData_Api(char fid, int comset, int offset, int length, byte[] outbuf) throws RemoteException;

    /**
     * outbuf is an output buffer sized by the caller; the other five ints are plain inputs written
     * before its length.
     */
    int DesfireReadRecord_Api(int fid, int rn, int comset, int rcount, int offset, byte[] outbuf) throws RemoteException;

    int DesfireSelectApp_Api(byte[] aid) throws RemoteException;

    /**
     * data is sent in full after four ints; the separate length int is sent as given and is not
     * checked against data.length by this code.
     */
    int DesfireWriteCrecord_Api(int fid, int offset, int comset, int length, byte[] data) throws RemoteException;

    int DesfireWriteData_Api(int fid, int offset, int comset, int length, byte[] data) throws RemoteException;

    /**
     * Base class for the service side. A subclass implements the interface methods; the
     * constructor registers this object under DESCRIPTOR so asInterface can return it directly to
     * callers in the same process, and onTransact turns incoming Binder calls into method calls.
     */
    public static abstract class Stub extends Binder implements DesfireHandler {
        /**
         * Written first into every request and checked by enforceInterface in each case, and
         * returned for the interface query code. Client and service must use the same string or
         * every call fails the check.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.cards.DesfireHandler";
        /**
         * Transaction codes identify which method a request is for. The Proxy methods pass these
         * numbers as literals rather than through the constants, so renumbering a constant without
         * changing the matching literal would route calls to the wrong method.
         */
        static final int TRANSACTION_DesfireAbortTransaction_Api = 1;
        static final int TRANSACTION_DesfireAuthAes_Api = 4;
        static final int TRANSACTION_DesfireAuthIso_Api = 3;
        static final int TRANSACTION_DesfireAuth_Api = 2;
        static final int TRANSACTION_DesfireCardCheck_Api = 40;
        static final int TRANSACTION_DesfireCardClose_Api = 39;
        static final int TRANSACTION_DesfireCardOpen_Api = 38;
        static final int TRANSACTION_DesfireChangeAppKey_Api = 5;
        static final int TRANSACTION_DesfireChangeFileSettings_Api = 6;
        static final int TRANSACTION_DesfireChangeKeySetting_Api = 7;
        static final int TRANSACTION_DesfireChangePiccMkey_Api = 8;
        static final int TRANSACTION_DesfireClearRecordFile_Api = 9;
        static final int TRANSACTION_DesfireCommitTransaction_Api = 10;
        static final int TRANSACTION_DesfireCreateApp_Api = 11;
        static final int TRANSACTION_DesfireCreateBackupFile_Api = 12;
        static final int TRANSACTION_DesfireCreateCyclicrecordFile_Api = 13;
        static final int TRANSACTION_DesfireCreateRecordFile_Api = 14;
        static final int TRANSACTION_DesfireCreateStdFile_Api = 15;
        static final int TRANSACTION_DesfireCreateValueFile_Api = 16;
        static final int TRANSACTION_DesfireCreditValueFile_Api = 17;
        static final int TRANSACTION_DesfireDebitValueFile_Api = 18;
        static final int TRANSACTION_DesfireDeleteApp_Api = 19;
        static final int TRANSACTION_DesfireDeleteFile_Api = 20;
        static final int TRANSACTION_DesfireFormatPicc_Api = 21;
        static final int TRANSACTION_DesfireGetAppIds_Api = 22;
        /**
         * Code 41 is the highest in use, and code 23 (below) belongs to DesfireGetVersion_Api
         * rather than falling between the neighbouring ids.
         */
        static final int TRANSACTION_DesfireGetDFNameInfoList_Api = 41;
        static final int TRANSACTION_DesfireGetFileIds_Api = 24;
        static final int TRANSACTION_DesfireGetFileSetting_Api = 25;
        static final int TRANSACTION_DesfireGetFreeMemory_Api = 26;
        static final int TRANSACTION_DesfireGetIsoFIDs_Api = 27;
        static final int TRANSACTION_DesfireGetKeySetting_Api = 28;
        static final int TRANSACTION_DesfireGetKeyVersion_Api = 29;
        static final int TRANSACTION_DesfireGetUid_Api = 30;
        static final int TRANSACTION_DesfireGetValue_Api = 31;
        static final int TRANSACTION_DesfireGetVersion_Api = 23;
        static final int TRANSACTION_DesfireLimitedCreditValue_Api = 32;
        static final int TRANSACTION_DesfireReadData_Api = 33;
        static final int TRANSACTION_DesfireReadRecord_Api = 34;
        static final int TRANSACTION_DesfireSelectApp_Api = 35;
        static final int TRANSACTION_DesfireWriteCrecord_Api = 37;
        static final int TRANSACTION_DesfireWriteData_Api = 36;


        public static class Proxy implements DesfireHandler {
            /**
             * Static and shared by every Proxy in the process. It is set at most once through
             * Stub.setDefaultImpl and is used only when transact reports that the remote side did
             * not handle a code.
             */
            public static DesfireHandler sDefaultImpl;

            /**
             * The binder this Proxy forwards to; asBinder returns it, so wrapping the same binder
             * twice gives two Proxies that talk to one service.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same descriptor string that the Proxy writes at the head of each
             * request.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Every Proxy method follows this shape: obtain a request and a reply parcel, write
             * the token and arguments, transact with flags 0 so the call waits for the reply, read
             * the results, and recycle both parcels in finally so they return to the pool even
             * when an exception is thrown.
             */
            public int DesfireAbortTransaction_Api() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code. In that
                    // case, if a default implementation is installed, the call goes to it; if none
                    // is installed, the reply is read as usual.
                    if (this.mRemote.transact(1, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        // The Stub writes an exception header before any result, so it must be
                        // read first; it rethrows an exception the service reported, and only then
                        // is the int result read.
                        reply.readException();
                        return reply.readInt();
                    }
                    // The fallback receives the caller's own arguments with no parceling, so it
                    // sees and can change the caller's objects directly.
                    return Stub.getDefaultImpl().DesfireAbortTransaction_Api();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Writes keyno then the pin bytes, matching case 4 of onTransact, which reads an int
             * and then a byte array.
             */
            public int DesfireAuthAes_Api(int keyno, byte[] pin) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(keyno);
                    parcel.writeByteArray(pin);
                    // Code 4 must equal TRANSACTION_DesfireAuthAes_Api; the literal here and the
                    // constant are separate and are kept in step by hand.
                    if (this.mRemote.transact(4, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireAuthAes_Api(keyno, pin);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same layout as the AES variant under code 3.
             */
            public int DesfireAuthIso_Api(int keyno, byte[] pin) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(keyno);
                    parcel.writeByteArray(pin);
                    if (this.mRemote.transact(3, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireAuthIso_Api(keyno, pin);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same layout under code 2; the three auth methods can only be told apart by their
             * codes.
             */
            public int DesfireAuth_Api(int keyno, byte[] pin) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(keyno);
                    parcel.writeByteArray(pin);
                    if (this.mRemote.transact(2, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireAuth_Api(keyno, pin);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Sends k and then two lengths instead of array contents; -1 stands for a null array.
             * For example, a 7-byte uid and a 20-byte atr send 7 and 20, and the service allocates
             * zero-filled arrays of those sizes.
             */
            public int DesfireCardCheck_Api(int k, byte[] uid, byte[] atr) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(k);
                    if (uid == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(uid.length);
                    }
                    if (atr == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(atr.length);
                    }
                    // Code 40 places this call with open and close at the end of the numbering.
                    if (this.mRemote.transact(40, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Reads in the order the Stub writes: result, then uid, then atr.
                        // readByteArray copies into the arrays passed in, so after return the
                        // caller's own arrays hold the service's bytes, provided the lengths match
                        // what the service wrote.
                        int result = reply.readInt();
                        reply.readByteArray(uid);
                        reply.readByteArray(atr);
                        return result;
                    }
                    return Stub.getDefaultImpl().DesfireCardCheck_Api(k, uid, atr);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * No arguments; code 39 is used for close and 38 for open.
             */
            public int DesfireCardClose_Api() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(39, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireCardClose_Api();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            public int DesfireCardOpen_Api() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(38, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireCardOpen_Api();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Six fields go out in declared order; case 5 reads three ints, two byte arrays and an
             * int in the same order.
             */
            public int DesfireChangeAppKey_Api(int aid, int keyno, int keyalgo, byte[] oldkey, byte[] newkey, int version) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(aid);
                    parcel.writeInt(keyno);
                    parcel.writeInt(keyalgo);
                    parcel.writeByteArray(oldkey);
                    parcel.writeByteArray(newkey);
                    parcel.writeInt(version);
                    if (this.mRemote.transact(5, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireChangeAppKey_Api(aid, keyno, keyalgo, oldkey, newkey, version);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Seven ints in declared order, read back by case 6 as seven consecutive readInt
             * calls; the parcel carries no names, so only position links each value to its
             * parameter.
             */
            public int DesfireChangeFileSettings_Api(int fid, int comset, int changeaccright, int readaccright, int writeaccright, int readwriteaccright, int keyno) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    parcel.writeInt(comset);
                    parcel.writeInt(changeaccright);
                    parcel.writeInt(readaccright);
                    parcel.writeInt(writeaccright);
                    parcel.writeInt(readwriteaccright);
                    parcel.writeInt(keyno);
                    if (this.mRemote.transact(6, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireChangeFileSettings_Api(fid, comset, changeaccright, readaccright, writeaccright, readwriteaccright, keyno);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * One int in, one int out.
             */
            public int DesfireChangeKeySetting_Api(int keysetting) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(keysetting);
                    if (this.mRemote.transact(7, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireChangeKeySetting_Api(keysetting);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Order is int, byte array, int, matching case 8.
             */
            public int DesfireChangePiccMkey_Api(int keyno, byte[] key, int keyver) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(keyno);
                    parcel.writeByteArray(key);
                    parcel.writeInt(keyver);
                    if (this.mRemote.transact(8, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireChangePiccMkey_Api(keyno, key, keyver);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Single fid int, as in DesfireDeleteFile_Api, but under code 9.
             */
            public int DesfireClearRecordFile_Api(int fid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    if (this.mRemote.transact(9, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireClearRecordFile_Api(fid);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * No arguments under code 10.
             */
            public int DesfireCommitTransaction_Api() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(10, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireCommitTransaction_Api();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * A presence int precedes the bundle: 1 followed by the bundle's contents, or 0 alone
             * for null. Case 11 reads the int first and rebuilds a Bundle only when it is
             * non-zero.
             */
            public int DesfireCreateApp_Api(Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bundle != null) {
                        parcel.writeInt(1);
                        // Flags 0 is the plain write, as this bundle is an argument rather than a
                        // return value.
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    if (this.mRemote.transact(11, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireCreateApp_Api(bundle);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * fid goes before the presence int, so the Stub reads fid, then the marker, then the
             * bundle; the other create-file methods below repeat this layout with their own codes.
             */
            public int DesfireCreateBackupFile_Api(int fid, Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    if (this.mRemote.transact(12, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireCreateBackupFile_Api(fid, bundle);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Code 13; layout identical to the backup-file call.
             */
            public int DesfireCreateCyclicrecordFile_Api(int fid, Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    if (this.mRemote.transact(13, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireCreateCyclicrecordFile_Api(fid, bundle);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Code 14; layout identical to the backup-file call.
             */
            public int DesfireCreateRecordFile_Api(int fid, Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    if (this.mRemote.transact(14, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireCreateRecordFile_Api(fid, bundle);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Code 15; layout identical to the backup-file call.
             */
            public int DesfireCreateStdFile_Api(int fid, Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    if (this.mRemote.transact(15, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireCreateStdFile_Api(fid, bundle);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Code 16; layout identical to the backup-file call.
             */
            public int DesfireCreateValueFile_Api(int fid, Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    if (this.mRemote.transact(16, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireCreateValueFile_Api(fid, bundle);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Three ints in declared order, read by case 17 the same way; the debit and
             * limited-credit calls use the same layout under codes 18 and 32.
             */
            public int DesfireCreditValueFile_Api(int fid, int amount, int comset) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    parcel.writeInt(amount);
                    parcel.writeInt(comset);
                    if (this.mRemote.transact(17, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireCreditValueFile_Api(fid, amount, comset);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            public int DesfireDebitValueFile_Api(int fid, int amount, int comset) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    parcel.writeInt(amount);
                    parcel.writeInt(comset);
                    if (this.mRemote.transact(18, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireDebitValueFile_Api(fid, amount, comset);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * aid is sent in full as an input; nothing is read back into it.
             */
            public int DesfireDeleteApp_Api(byte[] aid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeByteArray(aid);
                    if (this.mRemote.transact(19, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireDeleteApp_Api(aid);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Single fid int under code 20.
             */
            public int DesfireDeleteFile_Api(int fid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    if (this.mRemote.transact(20, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireDeleteFile_Api(fid);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * No arguments under code 21.
             */
            public int DesfireFormatPicc_Api() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(21, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireFormatPicc_Api();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * aid is treated as an output buffer: only its length (or -1 for null) is sent, and
             * the reply bytes are copied back into it after the result.
             */
            public int DesfireGetAppIds_Api(byte[] aid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (aid == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(aid.length);
                    }
                    if (this.mRemote.transact(22, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        reply.readByteArray(aid);
                        return result;
                    }
                    return Stub.getDefaultImpl().DesfireGetAppIds_Api(aid);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The reply holds a typed list after the exception header. createTypedArrayList
             * returns null when the service wrote a null list, so callers must handle a null
             * result as well as an empty one.
             */
            public List<DFNameInfo> DesfireGetDFNameInfoList_Api() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(41, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DFNameInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().DesfireGetDFNameInfoList_Api();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * fid is an output buffer; the same length-out, bytes-back pattern as the app-id call,
             * under code 24.
             */
            public int DesfireGetFileIds_Api(byte[] fid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (fid == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(fid.length);
                    }
                    if (this.mRemote.transact(24, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        reply.readByteArray(fid);
                        return result;
                    }
                    return Stub.getDefaultImpl().DesfireGetFileIds_Api(fid);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The fid goes out as an int; the reply carries a presence int and then, only when it
             * is non-zero, the Bundle.
             */
            public Bundle DesfireGetFileSetting_Api(int fid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    if (this.mRemote.transact(25, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Case 25 writes 1 before a non-null Bundle and 0 for null, so any
                        // non-zero marker here means a Bundle follows.
                        return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().DesfireGetFileSetting_Api(fid);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * No arguments; the reply is one int under code 26.
             */
            public int DesfireGetFreeMemory_Api() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(26, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireGetFreeMemory_Api();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Output buffer pattern under code 27.
             */
            public int DesfireGetIsoFIDs_Api(byte[] fid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (fid == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(fid.length);
                    }
                    if (this.mRemote.transact(27, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        reply.readByteArray(fid);
                        return result;
                    }
                    return Stub.getDefaultImpl().DesfireGetIsoFIDs_Api(fid);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * keyinfo is an output buffer; its length goes out and the filled bytes come back into
             * it.
             */
            public int DesfireGetKeySetting_Api(byte[] keyinfo) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (keyinfo == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(keyinfo.length);
                    }
                    if (this.mRemote.transact(28, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        reply.readByteArray(keyinfo);
                        return result;
                    }
                    return Stub.getDefaultImpl().DesfireGetKeySetting_Api(keyinfo);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * keyno is written before the length of keyversion, matching case 29, which reads
             * keyNo and then the length.
             */
            public int DesfireGetKeyVersion_Api(int keyno, byte[] keyversion) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(keyno);
                    if (keyversion == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(keyversion.length);
                    }
                    if (this.mRemote.transact(29, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        reply.readByteArray(keyversion);
                        return result;
                    }
                    return Stub.getDefaultImpl().DesfireGetKeyVersion_Api(keyno, keyversion);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Output buffer pattern under code 30.
             */
            public int DesfireGetUid_Api(byte[] uid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (uid == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(uid.length);
                    }
                    if (this.mRemote.transact(30, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        reply.readByteArray(uid);
                        return result;
                    }
                    return Stub.getDefaultImpl().DesfireGetUid_Api(uid);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * fid and length go first, then the size of value or -1; the reply's int array is read
             * into value after the result, so value must have the size the service writes back.
             */
            public int DesfireGetValue_Api(int fid, int length, int[] value) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    parcel.writeInt(length);
                    if (value == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(value.length);
                    }
                    if (this.mRemote.transact(31, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        reply.readIntArray(value);
                        return result;
                    }
                    return Stub.getDefaultImpl().DesfireGetValue_Api(fid, length, value);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same presence-int handling as DesfireGetFileSetting_Api, under code 23.
             */
            public Bundle DesfireGetVersion_Api() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(23, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().DesfireGetVersion_Api();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same three-int layout as credit and debit, under code 32.
             */
            public int DesfireLimitedCreditValue_Api(int fid, int amount, int comset) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    parcel.writeInt(amount);
                    parcel.writeInt(comset);
                    if (this.mRemote.transact(32, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireLimitedCreditValue_Api(fid, amount, comset);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * fid is a char widened to an int for the wire; case 33 casts it back with (char).
             * outbuf is sent as a length only and filled from the reply.
             */
            public int DesfireReadData_Api(char fid, int comset, int offset, int length, byte[] outbuf) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    parcel.writeInt(comset);
                    parcel.writeInt(offset);
                    parcel.writeInt(length);
                    if (outbuf == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(outbuf.length);
                    }
                    if (this.mRemote.transact(33, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        reply.readByteArray(outbuf);
                        return result;
                    }
                    return Stub.getDefaultImpl().DesfireReadData_Api(fid, comset, offset, length, outbuf);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Five ints, then the buffer length; case 34 reads them in exactly this order before
             * allocating the buffer.
             */
            public int DesfireReadRecord_Api(int fid, int rn, int comset, int rcount, int offset, byte[] outbuf) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    parcel.writeInt(rn);
                    parcel.writeInt(comset);
                    parcel.writeInt(rcount);
                    parcel.writeInt(offset);
                    if (outbuf == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(outbuf.length);
                    }
                    if (this.mRemote.transact(34, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        reply.readByteArray(outbuf);
                        return result;
                    }
                    return Stub.getDefaultImpl().DesfireReadRecord_Api(fid, rn, comset, rcount, offset, outbuf);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * aid is sent in full as an input, unlike DesfireGetAppIds_Api where the array is only
             * a buffer to be filled.
             */
            public int DesfireSelectApp_Api(byte[] aid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeByteArray(aid);
                    if (this.mRemote.transact(35, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireSelectApp_Api(aid);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Code 37, while DesfireWriteData_Api uses 36 even though it is declared later; the
             * layout of both is four ints and then the data bytes.
             */
            public int DesfireWriteCrecord_Api(int fid, int offset, int comset, int length, byte[] data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    parcel.writeInt(offset);
                    parcel.writeInt(comset);
                    parcel.writeInt(length);
                    parcel.writeByteArray(data);
                    if (this.mRemote.transact(37, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireWriteCrecord_Api(fid, offset, comset, length, data);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same layout as DesfireWriteCrecord_Api, under code 36.
             */
            public int DesfireWriteData_Api(int fid, int offset, int comset, int length, byte[] data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(fid);
                    parcel.writeInt(offset);
                    parcel.writeInt(comset);
                    parcel.writeInt(length);
                    parcel.writeByteArray(data);
                    if (this.mRemote.transact(36, parcel, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().DesfireWriteData_Api(fid, offset, comset, length, data);
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

        /**
         * Registers this object with its descriptor so that queryLocalInterface in the same
         * process finds it and asInterface can skip the Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process
         * and implements this interface, and otherwise a new Proxy around the binder.
         */
        public static DesfireHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null result here means the caller shares the process with the service, so
            // calls go straight to the implementation and output arrays are filled directly rather
            // than copied through a reply.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof DesfireHandler)) ? new Proxy(binder) : (DesfireHandler) localInterface;
        }

        /**
         * Returns the fallback shared by all Proxies, or null when none was installed.
         */
        public static DesfireHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Installs the fallback only if none is set yet and the argument is non-null, and returns
         * whether it was installed; a second call with another implementation returns false and
         * leaves the first one in place.
         */
        public static boolean setDefaultImpl(DesfireHandler desfireHandler) {
            if (Proxy.sDefaultImpl == null && desfireHandler != null) {
                Proxy.sDefaultImpl = desfireHandler;
                return true;
            }
            return false;
        }

        /**
         * The Stub is itself the binder, so remote callers receive this object when the service is
         * published.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming request by code. Each case checks the token, reads the arguments
         * in the order the Proxy wrote them, calls the implementation, then writes the
         * no-exception header followed by the results; returning true tells Binder the code was
         * handled.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // These three start as null and serve as the value passed on when a presence marker is
            // 0 or an array length is negative; they are not carried over between calls.
            Bundle bundle = null;
            int[] values = null;
            byte[] buffer = null;
            // The descriptor query is answered before the switch and without enforceInterface,
            // because it carries no token.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            int result = 0;
            switch (code) {
                case TRANSACTION_DesfireAbortTransaction_Api /*1*/:
                    // enforceInterface consumes the token the Proxy wrote first, so argument reads
                    // that follow start at the first real field.
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireAbortTransaction_Api();
                    // The header goes before the result because the Proxy reads the exception
                    // first and the result second.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_DesfireAuth_Api /*2*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so readInt runs before
                    // createByteArray, matching the Proxy writing keyno before the pin.
                    result = DesfireAuth_Api(parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_DesfireAuthIso_Api /*3*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireAuthIso_Api(parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_DesfireAuthAes_Api /*4*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireAuthAes_Api(parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 5:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Reads happen left to right in the argument list, so this line fixes the wire
                    // order: three ints, two byte arrays, one int.
                    result = DesfireChangeAppKey_Api(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createByteArray(), parcel.createByteArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 6:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Seven reads in one argument list; left-to-right evaluation maps the first
                    // int to fid and the last to keyno.
                    result = DesfireChangeFileSettings_Api(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 7:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireChangeKeySetting_Api(parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 8:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireChangePiccMkey_Api(parcel.readInt(), parcel.createByteArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 9:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireClearRecordFile_Api(parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 10:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireCommitTransaction_Api();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 11:
                    parcel.enforceInterface(DESCRIPTOR);
                    // When the marker is 0, bundle still holds its initial null, so the
                    // implementation receives null.
                    result = DesfireCreateApp_Api(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 12:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The fid is read before the marker, matching the Proxy's write order for the
                    // create-file calls that follow as well.
                    result = DesfireCreateBackupFile_Api(parcel.readInt(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 13:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireCreateCyclicrecordFile_Api(parcel.readInt(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 14:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireCreateRecordFile_Api(parcel.readInt(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 15:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireCreateStdFile_Api(parcel.readInt(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 16:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireCreateValueFile_Api(parcel.readInt(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 17:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireCreditValueFile_Api(parcel.readInt(), parcel.readInt(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 18:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireDebitValueFile_Api(parcel.readInt(), parcel.readInt(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 19:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireDeleteApp_Api(parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 20:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireDeleteFile_Api(parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 21:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireFormatPicc_Api();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 22:
                    byte[] appIds;
                    parcel.enforceInterface(DESCRIPTOR);
                    // Only a size arrives; -1 means the caller passed null. The service allocates
                    // a zero-filled array of that size for the implementation to fill, and then
                    // sends it back after the result.
                    int appIdsLength = parcel.readInt();
                    if (appIdsLength < 0) {
                        appIds = null;
                    } else {
                        appIds = new byte[appIdsLength];
                    }
                    result = DesfireGetAppIds_Api(appIds);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // Written after the result int because the Proxy reads the result first and
                    // then copies this array into the caller's buffer.
                    reply.writeByteArray(appIds);
                    return true;
                case TRANSACTION_DesfireGetVersion_Api /*23*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle version = DesfireGetVersion_Api();
                    reply.writeNoException();
                    if (version != null) {
                        // Writes the value 1 as the presence marker; the same constant is passed
                        // as the writeToParcel flags, which is the flag value used for return
                        // values.
                        reply.writeInt(TRANSACTION_DesfireAbortTransaction_Api);
                        version.writeToParcel(reply, TRANSACTION_DesfireAbortTransaction_Api);
                    } else {
                        // A 0 marker with no body tells the Proxy to return null.
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_DesfireGetFileIds_Api /*24*/:
                    byte[] fileIds;
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same size-only pattern as case 22.
                    int fileIdsLength = parcel.readInt();
                    if (fileIdsLength < 0) {
                        fileIds = null;
                    } else {
                        fileIds = new byte[fileIdsLength];
                    }
                    result = DesfireGetFileIds_Api(fileIds);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(fileIds);
                    return true;
                case 25:
                    parcel.enforceInterface(DESCRIPTOR);
                    // fid is read inline; the result Bundle is written with the same marker scheme
                    // as case 23.
                    Bundle fileSetting = DesfireGetFileSetting_Api(parcel.readInt());
                    reply.writeNoException();
                    if (fileSetting != null) {
                        reply.writeInt(TRANSACTION_DesfireAbortTransaction_Api);
                        fileSetting.writeToParcel(reply, TRANSACTION_DesfireAbortTransaction_Api);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 26:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireGetFreeMemory_Api();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 27:
                    byte[] isoFids;
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same size-only pattern as case 22.
                    int isoFidsLength = parcel.readInt();
                    if (isoFidsLength < 0) {
                        isoFids = null;
                    } else {
                        isoFids = new byte[isoFidsLength];
                    }
                    result = DesfireGetIsoFIDs_Api(isoFids);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(isoFids);
                    return true;
                case 28:
                    byte[] keySetting;
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same size-only pattern as case 22.
                    int keySettingLength = parcel.readInt();
                    if (keySettingLength < 0) {
                        keySetting = null;
                    } else {
                        keySetting = new byte[keySettingLength];
                    }
                    result = DesfireGetKeySetting_Api(keySetting);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(keySetting);
                    return true;
                case 29:
                    byte[] keyVersion;
                    parcel.enforceInterface(DESCRIPTOR);
                    // keyNo must be read before the length, since the Proxy writes it first.
                    int keyNo = parcel.readInt();
                    int keyVersionLength = parcel.readInt();
                    if (keyVersionLength < 0) {
                        keyVersion = null;
                    } else {
                        keyVersion = new byte[keyVersionLength];
                    }
                    result = DesfireGetKeyVersion_Api(keyNo, keyVersion);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(keyVersion);
                    return true;
                case 30:
                    byte[] uid;
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same size-only pattern as case 22.
                    int uidLength = parcel.readInt();
                    if (uidLength < 0) {
                        uid = null;
                    } else {
                        uid = new byte[uidLength];
                    }
                    result = DesfireGetUid_Api(uid);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(uid);
                    return true;
                case 31:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Reads fid, the length input, and then the array size; values stays null when
                    // the size is negative and is written back after the result either way.
                    int valueFid = parcel.readInt();
                    int valueLength = parcel.readInt();
                    int valueCount = parcel.readInt();
                    if (valueCount >= 0) {
                        values = new int[valueCount];
                    }
                    result = DesfireGetValue_Api(valueFid, valueLength, values);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeIntArray(values);
                    return true;
                case 32:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireLimitedCreditValue_Api(parcel.readInt(), parcel.readInt(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 33:
                    byte[] readBuffer;
                    parcel.enforceInterface(DESCRIPTOR);
                    // Undoes the Proxy's widening of the char fid; for example 0x0102 sent as 258
                    // comes back as char 0x0102.
                    char readFid = (char) parcel.readInt();
                    int readComset = parcel.readInt();
                    int readOffset = parcel.readInt();
                    int readLength = parcel.readInt();
                    // The buffer size comes after the four plain ints; a negative size leaves the
                    // buffer null.
                    int readBufferLength = parcel.readInt();
                    if (readBufferLength < 0) {
                        readBuffer = null;
                    } else {
                        readBuffer = new byte[readBufferLength];
                    }
                    // The result and the read buffer are written to the reply after the call rather than
                    // inline. The Proxy expects the result int followed by the byte array.
                    int _result = DesfireReadData_Api(readFid, readComset, readOffset, readLength, readBuffer);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(readBuffer);
                    return true;
                case TRANSACTION_DesfireReadRecord_Api /*34*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Five ints are read in the Proxy's order before the buffer size; buffer stays
                    // null when the size is negative.
                    int recordFid = parcel.readInt();
                    int recordNumber = parcel.readInt();
                    int recordComset = parcel.readInt();
                    int recordCount = parcel.readInt();
                    int recordOffset = parcel.readInt();
                    int recordBufferLength = parcel.readInt();
                    if (recordBufferLength >= 0) {
                        buffer = new byte[recordBufferLength];
                    }
                    int _result1 = DesfireReadRecord_Api(recordFid, recordNumber, recordComset, recordCount, recordOffset, buffer);
                    reply.writeNoException();
                    reply.writeInt(_result1);
                    reply.writeByteArray(buffer);
                    return true;
                case 35:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The aid bytes are read in full; nothing is written back but the result.
                    result = DesfireSelectApp_Api(parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 36:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Four ints and then the data bytes, in the order the Proxy writes them; case
                    // 37 below reads the same layout for the record write.
                    result = DesfireWriteData_Api(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 37:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireWriteCrecord_Api(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 38:
                    parcel.enforceInterface(DESCRIPTOR);
                    // No arguments; only the result goes back.
                    result = DesfireCardOpen_Api();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 39:
                    parcel.enforceInterface(DESCRIPTOR);
                    result = DesfireCardClose_Api();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 40:
                    byte[] checkUid;
                    parcel.enforceInterface(DESCRIPTOR);
                    // The first int is passed through unchanged as the first argument.
                    int checkMode = parcel.readInt();
                    // The uid size is read before the atr size, matching the Proxy; each negative
                    // size gives a null array.
                    int checkUidLength = parcel.readInt();
                    if (checkUidLength < 0) {
                        checkUid = null;
                    } else {
                        checkUid = new byte[checkUidLength];
                    }
                    int atrLength = parcel.readInt();
                    if (atrLength >= 0) {
                        buffer = new byte[atrLength];
                    }
                    result = DesfireCardCheck_Api(checkMode, checkUid, buffer);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // Writes uid before atr, the order in which the Proxy reads them back into the
                    // caller's arrays.
                    reply.writeByteArray(checkUid);
                    reply.writeByteArray(buffer);
                    return true;
                case 41:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The list is written with writeTypedList, which the Proxy reads back with
                    // createTypedArrayList; a null list is written as null and read back as null.
                    List nameInfoList = DesfireGetDFNameInfoList_Api();
                    reply.writeNoException();
                    reply.writeTypedList(nameInfoList);
                    return true;
                default:
                    // Codes not listed here go to the Binder base class. For a code it does not
                    // handle it returns false, which is the case in which a Proxy falls back to
                    // its default implementation.
                    return super.onTransact(code, parcel, reply, flags);
            }
        }
    }

    /**
     * Implementation that does nothing: every int method returns 0, every object method returns
     * null, and output arrays are left as they were. It can be installed through
     * Stub.setDefaultImpl; its asBinder returns null, so it is not meant to be published as a
     * service.
     */
    public static class Default implements DesfireHandler {
        public int DesfireAbortTransaction_Api() throws RemoteException {
            return 0;
        }

        public int DesfireAuthAes_Api(int keyno, byte[] pin) throws RemoteException {
            return 0;
        }

        public int DesfireAuthIso_Api(int keyno, byte[] pin) throws RemoteException {
            return 0;
        }

        public int DesfireAuth_Api(int keyno, byte[] pin) throws RemoteException {
            return 0;
        }

        /**
         * Leaves uid and atr untouched, so a caller that reaches this fallback sees whatever the
         * arrays held before the call.
         */
        public int DesfireCardCheck_Api(int k, byte[] uid, byte[] atr) throws RemoteException {
            return 0;
        }

        public int DesfireCardClose_Api() throws RemoteException {
            return 0;
        }

        public int DesfireCardOpen_Api() throws RemoteException {
            return 0;
        }

        public int DesfireChangeAppKey_Api(int aid, int keyno, int keyalgo, byte[] oldkey, byte[] newkey, int version) throws RemoteException {
            return 0;
        }

        public int DesfireChangeFileSettings_Api(int fid, int comset, int changeaccright, int readaccright, int writeaccright, int readwriteaccright, int keyno) throws RemoteException {
            return 0;
        }

        public int DesfireChangeKeySetting_Api(int keysetting) throws RemoteException {
            return 0;
        }

        public int DesfireChangePiccMkey_Api(int keyno, byte[] key, int keyver) throws RemoteException {
            return 0;
        }

        public int DesfireClearRecordFile_Api(int fid) throws RemoteException {
            return 0;
        }

        public int DesfireCommitTransaction_Api() throws RemoteException {
            return 0;
        }

        public int DesfireCreateApp_Api(Bundle bundle) throws RemoteException {
            return 0;
        }

        public int DesfireCreateBackupFile_Api(int fid, Bundle bundle) throws RemoteException {
            return 0;
        }

        public int DesfireCreateCyclicrecordFile_Api(int fid, Bundle bundle) throws RemoteException {
            return 0;
        }

        public int DesfireCreateRecordFile_Api(int fid, Bundle bundle) throws RemoteException {
            return 0;
        }

        public int DesfireCreateStdFile_Api(int fid, Bundle bundle) throws RemoteException {
            return 0;
        }

        public int DesfireCreateValueFile_Api(int fid, Bundle bundle) throws RemoteException {
            return 0;
        }

        public int DesfireCreditValueFile_Api(int fid, int amount, int comset) throws RemoteException {
            return 0;
        }

        public int DesfireDebitValueFile_Api(int fid, int amount, int comset) throws RemoteException {
            return 0;
        }

        public int DesfireDeleteApp_Api(byte[] aid) throws RemoteException {
            return 0;
        }

        public int DesfireDeleteFile_Api(int fid) throws RemoteException {
            return 0;
        }

        public int DesfireFormatPicc_Api() throws RemoteException {
            return 0;
        }

        /**
         * The aid buffer is not filled, so it keeps its previous contents.
         */
        public int DesfireGetAppIds_Api(byte[] aid) throws RemoteException {
            return 0;
        }

        /**
         * Returns null rather than an empty list, so callers reached through the fallback must
         * handle null.
         */
        public List<DFNameInfo> DesfireGetDFNameInfoList_Api() throws RemoteException {
            return null;
        }

        public int DesfireGetFileIds_Api(byte[] fid) throws RemoteException {
            return 0;
        }

        /**
         * Returns null, the same value a remote service signals with a 0 presence marker.
         */
        public Bundle DesfireGetFileSetting_Api(int fid) throws RemoteException {
            return null;
        }

        public int DesfireGetFreeMemory_Api() throws RemoteException {
            return 0;
        }

        public int DesfireGetIsoFIDs_Api(byte[] fid) throws RemoteException {
            return 0;
        }

        public int DesfireGetKeySetting_Api(byte[] keyinfo) throws RemoteException {
            return 0;
        }

        public int DesfireGetKeyVersion_Api(int keyno, byte[] keyversion) throws RemoteException {
            return 0;
        }

        public int DesfireGetUid_Api(byte[] uid) throws RemoteException {
            return 0;
        }

        /**
         * value is left unchanged while 0 is returned.
         */
        public int DesfireGetValue_Api(int fid, int length, int[] value) throws RemoteException {
            return 0;
        }

        /**
         * Returns null, matching the remote case where the marker is 0.
         */
        public Bundle DesfireGetVersion_Api() throws RemoteException {
            return null;
        }

        public int DesfireLimitedCreditValue_Api(int fid, int amount, int comset) throws RemoteException {
            return 0;
        }

        /**
         * outbuf is not filled; a caller cannot tell from the buffer alone whether the read went
         * through the fallback.
         */
        public int DesfireReadData_Api(char fid, int comset, int offset, int length, byte[] outbuf) throws RemoteException {
            return 0;
        }

        public int DesfireReadRecord_Api(int fid, int rn, int comset, int rcount, int offset, byte[] outbuf) throws RemoteException {
            return 0;
        }

        public int DesfireSelectApp_Api(byte[] aid) throws RemoteException {
            return 0;
        }

        public int DesfireWriteCrecord_Api(int fid, int offset, int comset, int length, byte[] data) throws RemoteException {
            return 0;
        }

        public int DesfireWriteData_Api(int fid, int offset, int comset, int length, byte[] data) throws RemoteException {
            return 0;
        }

        /**
         * Returns null because this object is not backed by a binder; passing it to code that
         * needs one would give that code null.
         */
        public IBinder asBinder() {
            return null;
        }
    }
}
