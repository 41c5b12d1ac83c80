/*
 * Defines the binder contract for a card-reader service, plus the two halves that carry it between
 * processes: a Stub that a service extends and a Proxy that clients get from asInterface. Each
 * Proxy method writes the interface token and its arguments into a request Parcel and calls
 * transact with a fixed code. It then reads an exception marker, a status int and any returned
 * byte arrays, which it copies back into the caller's arrays. Stub.onTransact switches on that
 * code, reads the arguments in the same order, calls the service's implementation and writes the
 * results in the order the Proxy reads them. When transact reports false, the Proxy falls back to
 * a process-wide default implementation if one was set through setDefaultImpl, and Default
 * supplies a no-op one.
 */
package com.melmerio.appsdk.api.cards;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melmerio.appsdk.api.struct.Apdu;

/**
 * Every int-returning method passes the service's status code through unchanged. Byte array
 * parameters serve as buffers that the service fills in place; for remote calls the Proxy copies
 * the service's contents back into the caller's arrays.
 */
public interface PICCHandler extends IInterface {
    /**
     * Over binder, apdu and lcin are sent as given, but only the length of lcout goes out. The
     * service fills a fresh array of that length, which is then copied back into lcout, so lcout
     * must be allocated at the size wanted, or be null to receive nothing.
     */
    int CommCardCommand_Api(byte[] apdu, int lcin, byte[] lcout) throws RemoteException;

    /**
     * pwd is only sent and is never copied back, so the caller's key array is left as it was.
     */
    int M1Authority_Api(int block, int keyType, byte[] pwd) throws RemoteException;

    /**
     * All three values are plain ints sent as given; only the service's status comes back.
     */
    int M1DecreaseValue_Api(int block, int srcBlock, int value) throws RemoteException;

    int M1IncreaseValue_Api(int block, int srcBlock, int value) throws RemoteException;

    /**
     * out is an output-only buffer: only its length is sent. A 16-byte array gives a fresh 16-byte
     * array on the service side, and its contents are then copied into out.
     */
    int M1ReadBlock_Api(int block, byte[] out) throws RemoteException;

    /**
     * in is sent whole and not copied back.
     */
    int M1WriteBlock_Api(int block, byte[] in) throws RemoteException;

    /**
     * Takes no arguments; like the other no-argument calls it returns only the service's status.
     */
    int NFCListenStart_Api() throws RemoteException;

    int NFCListenStop_Api() throws RemoteException;

    /**
     * Crosses the binder as 1 for true and 0 for false.
     */
    int NFCPowerControl_Api(boolean isOpen) throws RemoteException;

    /**
     * All three arrays are sent in full and all three are copied back after the call, so the
     * service can both read and overwrite them.
     */
    int NFCReadUriInfo_Api(byte[] message, byte[] lenht, byte[] uri) throws RemoteException;

    /**
     * Like NFCReadUriInfo_Api, all three arrays are sent whole and copied back, so this call can
     * also change the caller's arrays.
     */
    int NFCWriteUriInfo_Api(byte[] type, byte[] txt, byte[] uri) throws RemoteException;

    /**
     * key travels one way only; outKey is sent in full and then overwritten by the returned
     * content.
     */
    int NTAGAuthority_Api(byte[] key, byte[] outKey) throws RemoteException;

    /**
     * startPage and endPage are sent as ints; outData is sent whole and comes back at the same
     * length.
     */
    int NTAGFastReadData_Api(int startPage, int endPage, byte[] outData) throws RemoteException;

    /**
     * A null Bundle is carried as a 0 marker and arrives as null on the caller's side.
     */
    Bundle NTAGGetCardInfo_Api() throws RemoteException;

    int NTAGReadCount_Api(byte[] data) throws RemoteException;

    int NTAGReadData_Api(int page, byte[] outData) throws RemoteException;

    int NTAGReadSign_Api(byte[] data) throws RemoteException;

    /**
     * data is sent whole and is then overwritten by the service's copy on return.
     */
    int NTAGWriteData_Api(int page, byte[] data) throws RemoteException;

    /**
     * Both arrays are output-only: just their lengths are sent, with -1 for null. The filled
     * arrays come back in the order cardno, then outputdata.
     */
    int PiccCheck_Api(int mode, byte[] cardno, byte[] outputdata) throws RemoteException;

    int PiccClose_Api() throws RemoteException;

    /**
     * All four arrays travel both ways in full, so they can carry lengths in and results out.
     */
    int PiccGetCardInfo_Api(byte[] uidLen, byte[] uid, byte[] atsLen, byte[] ats) throws RemoteException;

    int PiccHalt_Api() throws RemoteException;

    /**
     * capdu is sent whole; rapdu is output-only, so only its length crosses the binder on the way
     * out.
     */
    int PiccIsoCommandType_Api(int cid, byte[] capdu, int cmdtype, byte[] rapdu) throws RemoteException;

    /**
     * The Apdu is parceled with a presence marker, and on return the service's written state is
     * read back into the same object. Results therefore arrive by mutating the argument rather
     * than through a return value.
     */
    void PiccIsoCommand_Api(Apdu apdu) throws RemoteException;

    int PiccOpen_Api() throws RemoteException;

    int PiccRemove_Api() throws RemoteException;

    /**
     * ats is output-only; a null ats is sent as length -1 and the service receives null.
     */
    int PiccRest_Api(int mode, byte[] ats) throws RemoteException;

    /**
     * Same marshalling as CommCardCommand_Api: apdu whole, lcin as an int, and lcout by length,
     * then filled.
     */
    int SidCardCommand_Api(byte[] apdu, int lcin, byte[] lcout) throws RemoteException;

    /**
     * Returns null when the service supplies no image; a non-null image comes back parceled as a
     * Bitmap.
     */
    Bitmap getIDCardImage() throws RemoteException;

    /**
     * All twelve arrays go to the service in full and are copied back after the call in the same
     * order as the parameters, so each is filled in place and keeps its length.
     */
    int getIDCardMsg(byte[] name, byte[] sex, byte[] no, byte[] nation, byte[] dateOfBirth, byte[] address, byte[] dnIssuer, byte[] dateOfExpiry, byte[] dateOfStart, byte[] addInfo, byte[] wlrZone, byte[] addr) throws RemoteException;

    /**
     * Base class a service extends. It is itself the Binder, so incoming transactions arrive in
     * onTransact and are dispatched to the interface methods the subclass implements.
     */
    public static abstract class Stub extends Binder implements PICCHandler {
        /**
         * The descriptor string identifies this interface. The same literal is written out at each
         * use below, so renaming the interface means changing every occurrence in both Stub and
         * Proxy, or enforceInterface will reject calls.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.cards.PICCHandler";
        /**
         * Transaction codes. The switch in onTransact and the transact calls in Proxy repeat these
         * numbers as literals, so each constant, its case label and its Proxy call must stay
         * equal. The numbering follows these assignments, not declaration order: PiccOpen_Api is 1
         * and NFCReadUriInfo_Api is 30.
         */
        static final int TRANSACTION_CommCardCommand_Api = 14;
        static final int TRANSACTION_M1Authority_Api = 6;
        static final int TRANSACTION_M1DecreaseValue_Api = 10;
        static final int TRANSACTION_M1IncreaseValue_Api = 9;
        static final int TRANSACTION_M1ReadBlock_Api = 7;
        static final int TRANSACTION_M1WriteBlock_Api = 8;
        static final int TRANSACTION_NFCListenStart_Api = 26;
        static final int TRANSACTION_NFCListenStop_Api = 27;
        static final int TRANSACTION_NFCPowerControl_Api = 28;
        static final int TRANSACTION_NFCReadUriInfo_Api = 30;
        static final int TRANSACTION_NFCWriteUriInfo_Api = 29;
        static final int TRANSACTION_NTAGAuthority_Api = 17;
        static final int TRANSACTION_NTAGFastReadData_Api = 19;
        static final int TRANSACTION_NTAGGetCardInfo_Api = 21;
        static final int TRANSACTION_NTAGReadCount_Api = 23;
        static final int TRANSACTION_NTAGReadData_Api = 18;
        static final int TRANSACTION_NTAGReadSign_Api = 22;
        static final int TRANSACTION_NTAGWriteData_Api = 20;
        static final int TRANSACTION_PiccCheck_Api = 3;
        static final int TRANSACTION_PiccClose_Api = 2;
        static final int TRANSACTION_PiccGetCardInfo_Api = 15;
        static final int TRANSACTION_PiccHalt_Api = 11;
        static final int TRANSACTION_PiccIsoCommandType_Api = 16;
        static final int TRANSACTION_PiccIsoCommand_Api = 4;
        static final int TRANSACTION_PiccOpen_Api = 1;
        static final int TRANSACTION_PiccRemove_Api = 5;
        static final int TRANSACTION_PiccRest_Api = 12;
        static final int TRANSACTION_SidCardCommand_Api = 13;
        static final int TRANSACTION_getIDCardImage = 25;
        static final int TRANSACTION_getIDCardMsg = 24;

        /**
         * Attaching this object under the descriptor lets queryLocalInterface return it directly,
         * which is what allows asInterface to skip marshalling for callers in the same process.
         */
        public Stub() {
            attachInterface(this, "com.melmerio.appsdk.api.cards.PICCHandler");
        }

        /**
         * Turns a binder, such as one from a service connection, into a PICCHandler. A null binder
         * yields null. A binder owned by this process yields the Stub itself, so calls are plain
         * method calls and arrays are filled directly. Any other binder is wrapped in a new Proxy.
         */
        public static PICCHandler asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns the attached object only when the binder lives in this
            // process; for a remote binder it returns null and control moves on to the Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.melmerio.appsdk.api.cards.PICCHandler");
            // The instanceof test guards against a local object attached under this descriptor
            // that does not implement PICCHandler.
            if (queryLocalInterface != null && (queryLocalInterface instanceof PICCHandler)) {
                return (PICCHandler) queryLocalInterface;
            }
            // A new Proxy is made on each call; it holds nothing but the binder reference, so
            // several Proxies for one binder all reach the same service.
            return new Proxy(iBinder);
        }

        /**
         * The default lives in a static field on Proxy, so it is shared by every Proxy instance in
         * the process.
         */
        public static PICCHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Accepts only the first non-null implementation. It returns false and leaves the field
         * unchanged if one is already set or the argument is null, so this method can neither
         * replace nor clear a default.
         */
        public static boolean setDefaultImpl(PICCHandler pICCHandler) {
            if (Proxy.sDefaultImpl != null || pICCHandler == null) {
                return false;
            }
            Proxy.sDefaultImpl = pICCHandler;
            return true;
        }

        /**
         * The Stub is its own binder, so handing it out exposes onTransact to callers.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a binder thread for each incoming call: i is the transaction code, parcel the
         * request, parcel2 the reply and i2 the call flags. Each case checks the token, reads
         * arguments in exactly the order Proxy wrote them, calls the implementation, then writes
         * the no-exception marker, the int result and any output arrays. Returning true tells the
         * binder the code was handled.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Interface transaction: reply with the descriptor
            if (i == 1598968902) {
                parcel2.writeString("com.melmerio.appsdk.api.cards.PICCHandler");
                return true;
            }
            // Scratch variables shared by the cases. apdu starts null so case 4 can pass null when
            // the caller sent no Apdu, and byteArray is reused as the output buffer in many cases.
            Apdu apdu = null;
            byte[] byteArray;
            switch (i) {
                case 1:
                    // enforceInterface throws a SecurityException when the token the Proxy wrote
                    // does not match this descriptor, so mismatched callers never reach the
                    // implementation.
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // Cases 1, 2, 5, 11, 26 and 27 take no arguments: they read nothing after the
                    // token and reply with the status int alone.
                    int PiccOpen_Api=PiccOpen_Api();
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException first and would otherwise misread the status.
                    parcel2.writeNoException();
                    parcel2.writeInt(PiccOpen_Api);
                    return true;
                case 2:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    int PiccClose_Api=PiccClose_Api();
                    parcel2.writeNoException();
                    parcel2.writeInt(PiccClose_Api);
                    return true;
                case 3:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // The check mode comes first, then one length per output array, matching what
                    // PiccCheck_Api in Proxy writes.
                    int checkMode = parcel.readInt();
                    int cardNoLength = parcel.readInt();
                    // A negative length means the caller passed null, so the implementation
                    // receives null. Otherwise it gets a zeroed array of the caller's size to
                    // fill; a length of 10 gives new byte[10].
                    byte[] cardNo = cardNoLength < 0 ? null : new byte[cardNoLength];
                    int outputLength = parcel.readInt();
                    byteArray = outputLength < 0 ? null : new byte[outputLength];
                    int PiccCheck_Api=PiccCheck_Api(checkMode, cardNo, byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(PiccCheck_Api);
                    // Arrays go back in the order Proxy reads them, cardNo before byteArray.
                    // writeByteArray(null) writes a -1 length, which matches a null caller array.
                    parcel2.writeByteArray(cardNo);
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 4:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // The leading int is a presence marker: 0 means the caller sent null, and
                    // nonzero means an Apdu follows in the parcel.
                    if (parcel.readInt() != 0) {
                        apdu = Apdu.CREATOR.createFromParcel(parcel);
                    }
                    PiccIsoCommand_Api(apdu);
                    parcel2.writeNoException();
                    // The possibly modified Apdu is echoed back behind a 1 marker, with flag 1
                    // marking it as a return value; a null Apdu is answered with a 0 marker alone.
                    if (apdu != null) {
                        parcel2.writeInt(1);
                        apdu.writeToParcel(parcel2, 1);
                        return true;
                    }
                    parcel2.writeInt(0);
                    // In the null case the reply holds only the marker, and Proxy leaves its
                    // argument untouched.
                    return true;
                case 5:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    int PiccRemove_Api=PiccRemove_Api();
                    parcel2.writeNoException();
                    parcel2.writeInt(PiccRemove_Api);
                    return true;
                case 6:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // Java evaluates arguments left to right, so the reads consume block, key type
                    // and then the key bytes, in the order Proxy wrote them. The key array is not
                    // written back.
                    int M1Authority_Api=M1Authority_Api(parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(M1Authority_Api);
                    return true;
                case 7:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // readInt is the block number and readInt2 the length of the caller's buffer,
                    // -1 for null.
                    int readInt = parcel.readInt();
                    int readInt2 = parcel.readInt();
                    // Because this buffer is allocated fresh, it starts all zero. Any byte the
                    // implementation leaves unset comes back to the caller as 0, overwriting what
                    // the caller's array held.
                    byteArray = readInt2 < 0 ? null : new byte[readInt2];
                    int M1ReadBlock_Api=M1ReadBlock_Api(readInt, byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(M1ReadBlock_Api);
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 8:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // The block data arrives whole through createByteArray, and the reply carries
                    // only the status.
                    int M1WriteBlock_Api=M1WriteBlock_Api(parcel.readInt(), parcel.createByteArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(M1WriteBlock_Api);
                    return true;
                case 9:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // The three ints, read left to right, match block, source block and value as
                    // Proxy wrote them; case 10 uses the same order.
                    int M1IncreaseValue_Api=M1IncreaseValue_Api(parcel.readInt(), parcel.readInt(), parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeInt(M1IncreaseValue_Api);
                    return true;
                case 10:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    int M1DecreaseValue_Api=M1DecreaseValue_Api(parcel.readInt(), parcel.readInt(), parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeInt(M1DecreaseValue_Api);
                    return true;
                case 11:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    int PiccHalt_Api=PiccHalt_Api();
                    parcel2.writeNoException();
                    parcel2.writeInt(PiccHalt_Api);
                    return true;
                case 12:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // readInt3 is the mode and readInt4 the length of the caller's ats buffer.
                    int readInt3 = parcel.readInt();
                    int readInt4 = parcel.readInt();
                    byteArray = readInt4 < 0 ? null : new byte[readInt4];
                    int PiccRest_Api=PiccRest_Api(readInt3, byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(PiccRest_Api);
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 13:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // Cases 13 and 14 share one layout: command bytes, the lcin int, then the
                    // output buffer length.
                    byte[] createByteArray2 = parcel.createByteArray();
                    int readInt5 = parcel.readInt();
                    int readInt6 = parcel.readInt();
                    byteArray = readInt6 < 0 ? null : new byte[readInt6];
                    int SidCardCommand_Api=SidCardCommand_Api(createByteArray2, readInt5, byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(SidCardCommand_Api);
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 14:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    byte[] createByteArray3 = parcel.createByteArray();
                    int readInt7 = parcel.readInt();
                    int readInt8 = parcel.readInt();
                    // Same allocation rule as case 3: -1 gives null, and any other length gives a
                    // zeroed buffer of that size.
                    byteArray = readInt8 < 0 ? null : new byte[readInt8];
                    int CommCardCommand_Api=CommCardCommand_Api(createByteArray3, readInt7, byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(CommCardCommand_Api);
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 15:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // All four card-info arrays arrive whole and are written back in the same
                    // order after the call, so the implementation can read their sizes and
                    // overwrite their contents.
                    byte[] createByteArray4 = parcel.createByteArray();
                    byte[] createByteArray5 = parcel.createByteArray();
                    byte[] createByteArray6 = parcel.createByteArray();
                    byte[] createByteArray7 = parcel.createByteArray();
                    int PiccGetCardInfo_Api=PiccGetCardInfo_Api(createByteArray4, createByteArray5, createByteArray6, createByteArray7);
                    parcel2.writeNoException();
                    parcel2.writeInt(PiccGetCardInfo_Api);
                    parcel2.writeByteArray(createByteArray4);
                    parcel2.writeByteArray(createByteArray5);
                    parcel2.writeByteArray(createByteArray6);
                    parcel2.writeByteArray(createByteArray7);
                    return true;
                case 16:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // The order is cid, command bytes, command type, then the reply buffer length.
                    int readInt9 = parcel.readInt();
                    byte[] createByteArray8 = parcel.createByteArray();
                    int readInt10 = parcel.readInt();
                    int readInt11 = parcel.readInt();
                    // Same rule again: -1 gives null, and any other length gives a zeroed buffer
                    // of that size.
                    byteArray = readInt11 < 0 ? null : new byte[readInt11];
                    int PiccIsoCommandType_Api = PiccIsoCommandType_Api(readInt9, createByteArray8, readInt10, byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(PiccIsoCommandType_Api);
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 17:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // In the NTAG cases 17 to 23, buffers are sent in full rather than by length,
                    // so the implementation receives the caller's actual contents and returns an
                    // array of the same size.
                    byte[] createByteArray9 = parcel.createByteArray();
                    byteArray = parcel.createByteArray();
                    int NTAGAuthority_Api=NTAGAuthority_Api(createByteArray9, byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(NTAGAuthority_Api);
                    // Only the second array goes back; the key array is not echoed.
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 18:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    int readInt12 = parcel.readInt();
                    // NTAG read buffers arrive already holding the caller's bytes, unlike the
                    // length-only buffers of cases 3, 7, 12, 13, 14 and 16.
                    byteArray = parcel.createByteArray();
                    int NTAGReadData_Api=NTAGReadData_Api(readInt12, byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(NTAGReadData_Api);
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 19:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    int readInt13 = parcel.readInt();
                    int readInt14 = parcel.readInt();
                    byteArray = parcel.createByteArray();
                    int NTAGFastReadData_Api=NTAGFastReadData_Api(readInt13, readInt14, byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(NTAGFastReadData_Api);
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 20:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    int readInt15 = parcel.readInt();
                    byteArray = parcel.createByteArray();
                    int NTAGWriteData_Api=NTAGWriteData_Api(readInt15, byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(NTAGWriteData_Api);
                    // Even the written data is echoed back, so Proxy overwrites the caller's array
                    // with whatever the implementation left in it.
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 21:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    Bundle NTAGGetCardInfo_Api=NTAGGetCardInfo_Api();
                    parcel2.writeNoException();
                    // A null Bundle is sent as marker 0 with no body; otherwise marker 1 is
                    // followed by the Bundle.
                    if (NTAGGetCardInfo_Api != null) {
                        parcel2.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells the
                        // object it is being written as a result.
                        NTAGGetCardInfo_Api.writeToParcel(parcel2, 1);
                        return true;
                    }
                    parcel2.writeInt(0);
                    return true;
                case 22:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    byteArray = parcel.createByteArray();
                    int NTAGReadSign_Api=NTAGReadSign_Api(byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(NTAGReadSign_Api);
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 23:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    byteArray = parcel.createByteArray();
                    int NTAGReadCount_Api=NTAGReadCount_Api(byteArray);
                    parcel2.writeNoException();
                    parcel2.writeInt(NTAGReadCount_Api);
                    parcel2.writeByteArray(byteArray);
                    return true;
                case 24:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // The twelve arrays are read in parameter order, with byteArray taking the
                    // ninth slot, and the reply writes them back in the same order.
                    byte[] createByteArray10 = parcel.createByteArray();
                    byte[] createByteArray11 = parcel.createByteArray();
                    byte[] createByteArray12 = parcel.createByteArray();
                    byte[] createByteArray13 = parcel.createByteArray();
                    byte[] createByteArray14 = parcel.createByteArray();
                    byte[] createByteArray15 = parcel.createByteArray();
                    byte[] createByteArray16 = parcel.createByteArray();
                    byte[] createByteArray17 = parcel.createByteArray();
                    byteArray = parcel.createByteArray();
                    byte[] createByteArray18 = parcel.createByteArray();
                    byte[] createByteArray19 = parcel.createByteArray();
                    byte[] createByteArray20 = parcel.createByteArray();
                    int msg = getIDCardMsg(createByteArray10, createByteArray11, createByteArray12, createByteArray13, createByteArray14, createByteArray15, createByteArray16, createByteArray17, byteArray, createByteArray18, createByteArray19, createByteArray20);
                    parcel2.writeNoException();
                    // The status goes before all twelve arrays, matching the read order in Proxy.
                    parcel2.writeInt(msg);
                    parcel2.writeByteArray(createByteArray10);
                    parcel2.writeByteArray(createByteArray11);
                    parcel2.writeByteArray(createByteArray12);
                    parcel2.writeByteArray(createByteArray13);
                    parcel2.writeByteArray(createByteArray14);
                    parcel2.writeByteArray(createByteArray15);
                    parcel2.writeByteArray(createByteArray16);
                    parcel2.writeByteArray(createByteArray17);
                    parcel2.writeByteArray(byteArray);
                    parcel2.writeByteArray(createByteArray18);
                    parcel2.writeByteArray(createByteArray19);
                    parcel2.writeByteArray(createByteArray20);
                    return true;
                case 25:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    Bitmap iDCardImage = getIDCardImage();
                    parcel2.writeNoException();
                    // Same presence-marker scheme as case 21, here for a Bitmap.
                    if (iDCardImage != null) {
                        parcel2.writeInt(1);
                        iDCardImage.writeToParcel(parcel2, 1);
                        return true;
                    }
                    parcel2.writeInt(0);
                    return true;
                case 26:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    int NFCListenStart_Api = NFCListenStart_Api();
                    parcel2.writeNoException();
                    parcel2.writeInt(NFCListenStart_Api);
                    return true;
                case 27:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    int NFCListenStop_Api = NFCListenStop_Api();
                    parcel2.writeNoException();
                    parcel2.writeInt(NFCListenStop_Api);
                    return true;
                case 28:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // The boolean travels as an int, and any nonzero value means true, matching
                    // the 1 or 0 that Proxy writes.
                    int NFCPowerControl_Api = NFCPowerControl_Api(parcel.readInt() != 0);
                    parcel2.writeNoException();
                    parcel2.writeInt(NFCPowerControl_Api);
                    return true;
                case 29:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    // Cases 29 and 30 both receive three arrays whole and echo all three back.
                    byte[] createByteArray21 = parcel.createByteArray();
                    byte[] createByteArray22 = parcel.createByteArray();
                    byte[] createByteArray23 = parcel.createByteArray();
                    int NFCWriteUriInfo_Api=NFCWriteUriInfo_Api(createByteArray21, createByteArray22, createByteArray23);
                    parcel2.writeNoException();
                    parcel2.writeInt(NFCWriteUriInfo_Api);
                    parcel2.writeByteArray(createByteArray21);
                    parcel2.writeByteArray(createByteArray22);
                    parcel2.writeByteArray(createByteArray23);
                    return true;
                case 30:
                    parcel.enforceInterface("com.melmerio.appsdk.api.cards.PICCHandler");
                    byte[] createByteArray24 = parcel.createByteArray();
                    byte[] createByteArray25 = parcel.createByteArray();
                    byte[] createByteArray26 = parcel.createByteArray();
                    int NFCReadUriInfo_Api=NFCReadUriInfo_Api(createByteArray24, createByteArray25, createByteArray26);
                    parcel2.writeNoException();
                    parcel2.writeInt(NFCReadUriInfo_Api);
                    parcel2.writeByteArray(createByteArray24);
                    parcel2.writeByteArray(createByteArray25);
                    parcel2.writeByteArray(createByteArray26);
                    return true;
                default:
                    // Codes outside 1 to 30 go to Binder.onTransact, which handles the framework's
                    // own codes and returns false for unknown ones. A false result is what makes
                    // Proxy try the default implementation.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * Client-side implementation backed by a remote binder. Each method obtains request and
         * reply parcels, writes the token and arguments, and calls transact synchronously, falling
         * back to the default when transact returns false. It then reads the exception marker, the
         * status and any output arrays, and recycles both parcels in finally.
         */
        public static class Proxy implements PICCHandler {
            /**
             * Process-wide fallback, set through Stub.setDefaultImpl and read through
             * Stub.getDefaultImpl. Because it is public, code can also assign it directly without
             * going through setDefaultImpl.
             */
            public static PICCHandler sDefaultImpl;
            /**
             * The service's binder; every call goes through its transact method.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Sends the command bytes and the int whole, but only the length of bArr2, or -1 if it
             * is null. After the reply, readByteArray copies the service's output into bArr2; the
             * lengths match because the service allocated its array from the length sent.
             */
            public int CommCardCommand_Api(byte[] bArr, int i, byte[] bArr2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeByteArray(bArr);
                    obtain.writeInt(i);
                    if (bArr2 == null) {
                        obtain.writeInt(-1);
                    } else {
                        obtain.writeInt(bArr2.length);
                    }
                    // Flags 0 make this a two-way call that blocks until the service replies.
                    boolean transact = this.mRemote.transact(14, obtain, obtain2, 0);
                    // transact returns false when the service did not handle the code, and a
                    // default implementation then handles the call with the original arguments.
                    // With no default set, the code goes on to read the reply parcel.
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().CommCardCommand_Api(bArr, i, bArr2);
                        }
                    }
                    // readException rethrows any exception the service reported in the reply. It
                    // must run before the status int is read, because the Stub writes the marker
                    // first.
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr2);
                    return readInt;
                } finally {
                    // Recycling in finally returns both parcels to the pool on every path,
                    // including the early return through the default implementation and any thrown
                    // exception.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Block and key type go as ints and the key bytes whole. Nothing is copied back, so
             * the only result is the status code.
             */
            public int M1Authority_Api(int i, int i2, byte[] bArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeByteArray(bArr);
                    boolean transact = this.mRemote.transact(6, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().M1Authority_Api(i, i2, bArr);
                        }
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Parameters are sent as block, source block, then amount, matching case 10 in the
             * Stub.
             */
            public int M1DecreaseValue_Api(int i, int i2, int i3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeInt(i3);
                    boolean transact = this.mRemote.transact(10, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().M1DecreaseValue_Api(i, i2, i3);
                        }
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same three-int layout as M1DecreaseValue_Api, dispatched as case 9.
             */
            public int M1IncreaseValue_Api(int i, int i2, int i3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeInt(i3);
                    boolean transact = this.mRemote.transact(9, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().M1IncreaseValue_Api(i, i2, i3);
                        }
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Output-only buffer: only the length of bArr goes out, and the reply bytes are copied
             * into bArr after the status is read. A 16-byte bArr receives the 16 bytes the service
             * put into its own new byte[16].
             */
            public int M1ReadBlock_Api(int i, byte[] bArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    if (bArr == null) {
                        obtain.writeInt(-1);
                    } else {
                        obtain.writeInt(bArr.length);
                    }
                    boolean transact = this.mRemote.transact(7, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().M1ReadBlock_Api(i, bArr);
                        }
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The block data is sent whole and is not copied back.
             */
            public int M1WriteBlock_Api(int i, byte[] bArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    obtain.writeByteArray(bArr);
                    boolean transact = this.mRemote.transact(8, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().M1WriteBlock_Api(i, bArr);
                        }
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Sends only the token and reads back only the status, the same shape as
             * NFCListenStop_Api, PiccOpen_Api, PiccClose_Api, PiccHalt_Api and PiccRemove_Api.
             */
            public int NFCListenStart_Api() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    boolean transact = this.mRemote.transact(26, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().NFCListenStart_Api();
                        }
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public int NFCListenStop_Api() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    boolean transact = this.mRemote.transact(27, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().NFCListenStop_Api();
                        }
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The flag is written as 1 for true and 0 for false, and the Stub treats any nonzero
             * value as true.
             */
            public int NFCPowerControl_Api(boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(z ? 1 : 0);
                    boolean transact = this.mRemote.transact(28, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().NFCPowerControl_Api(z);
                        }
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * All three arrays go out whole and come back in the same order, overwriting the
             * caller's contents in place.
             */
            public int NFCReadUriInfo_Api(byte[] bArr, byte[] bArr2, byte[] bArr3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeByteArray(bArr);
                    obtain.writeByteArray(bArr2);
                    obtain.writeByteArray(bArr3);
                    boolean transact = this.mRemote.transact(30, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().NFCReadUriInfo_Api(bArr, bArr2, bArr3);
                        }
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    obtain2.readByteArray(bArr2);
                    obtain2.readByteArray(bArr3);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same layout as NFCReadUriInfo_Api, sent under code 29.
             */
            public int NFCWriteUriInfo_Api(byte[] bArr, byte[] bArr2, byte[] bArr3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeByteArray(bArr);
                    obtain.writeByteArray(bArr2);
                    obtain.writeByteArray(bArr3);
                    boolean transact = this.mRemote.transact(29, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().NFCWriteUriInfo_Api(bArr, bArr2, bArr3);
                        }
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    obtain2.readByteArray(bArr2);
                    obtain2.readByteArray(bArr3);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * bArr travels one way; bArr2 goes out whole and is overwritten by the returned bytes.
             */
            public int NTAGAuthority_Api(byte[] bArr, byte[] bArr2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeByteArray(bArr);
                    obtain.writeByteArray(bArr2);
                    boolean transact = this.mRemote.transact(17, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().NTAGAuthority_Api(bArr, bArr2);
                        }
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr2);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The page range goes as two ints and bArr is sent whole. The caller therefore sets
             * the result size by the array it passes, and the range does not resize it.
             */
            public int NTAGFastReadData_Api(int i, int i2, byte[] bArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeByteArray(bArr);
                    boolean transact = this.mRemote.transact(19, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().NTAGFastReadData_Api(i, i2, bArr);
                        }
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The reply holds a presence int and then, if it is nonzero, a Bundle built fresh from
             * the reply rather than filled into any caller object.
             */
            public Bundle NTAGGetCardInfo_Api() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    boolean transact = this.mRemote.transact(21, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().NTAGGetCardInfo_Api();
                        }
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The buffer goes out whole and the service's version is copied back into it;
             * NTAGReadSign_Api and NTAGReadData_Api use the same two-way scheme.
             */
            public int NTAGReadCount_Api(byte[] bArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeByteArray(bArr);
                    boolean transact = this.mRemote.transact(23, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().NTAGReadCount_Api(bArr);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public int NTAGReadData_Api(int i, byte[] bArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    obtain.writeByteArray(bArr);
                    boolean transact = this.mRemote.transact(18, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().NTAGReadData_Api(i, bArr);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public int NTAGReadSign_Api(byte[] bArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeByteArray(bArr);
                    boolean transact = this.mRemote.transact(22, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().NTAGReadSign_Api(bArr);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The written data is copied back over bArr from the reply, so after the call bArr
             * holds whatever the service left in its copy.
             */
            public int NTAGWriteData_Api(int i, byte[] bArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    obtain.writeByteArray(bArr);
                    boolean transact = this.mRemote.transact(20, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().NTAGWriteData_Api(i, bArr);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Both buffers are output-only: their lengths go out, -1 for null. After the status
             * int, the reply supplies bArr and then bArr2, each copied in place.
             */
            public int PiccCheck_Api(int i, byte[] bArr, byte[] bArr2) throws RemoteException {

                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    if (bArr == null) {
                        obtain.writeInt(-1);
                    } else {
                        obtain.writeInt(bArr.length);
                    }
                    if (bArr2 == null) {
                        obtain.writeInt(-1);
                    } else {
                        obtain.writeInt(bArr2.length);
                    }
                    // The transact result is tested inline here, but the fallback works the same
                    // as in the other methods.
                    if (!this.mRemote.transact(3, obtain, obtain2, 0)) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().PiccCheck_Api(i, bArr, bArr2);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    obtain2.readByteArray(bArr2);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public int PiccClose_Api() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    boolean transact = this.mRemote.transact(2, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().PiccClose_Api();
                        }
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The four arrays travel whole in both directions, in parameter order.
             */
            public int PiccGetCardInfo_Api(byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeByteArray(bArr);
                    obtain.writeByteArray(bArr2);
                    obtain.writeByteArray(bArr3);
                    obtain.writeByteArray(bArr4);
                    boolean transact = this.mRemote.transact(15, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().PiccGetCardInfo_Api(bArr, bArr2, bArr3, bArr4);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    obtain2.readByteArray(bArr2);
                    obtain2.readByteArray(bArr3);
                    obtain2.readByteArray(bArr4);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public int PiccHalt_Api() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    boolean transact = this.mRemote.transact(11, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().PiccHalt_Api();
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The command bytes go whole between the two ints, while bArr2 is described by its
             * length only; its reply content is copied in after the status.
             */
            public int PiccIsoCommandType_Api(int i, byte[] bArr, int i2, byte[] bArr2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    obtain.writeByteArray(bArr);
                    obtain.writeInt(i2);
                    if (bArr2 == null) {
                        obtain.writeInt(-1);
                    } else {
                        obtain.writeInt(bArr2.length);
                    }
                    boolean transact = this.mRemote.transact(16, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().PiccIsoCommandType_Api(i, bArr, i2, bArr2);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr2);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The Apdu is written behind a 1 marker with flag 0, or as a single 0 if it is null.
             * No status int comes back; instead, a nonzero marker in the reply means the service's
             * Apdu state follows, and readFromParcel loads it into the same object.
             */
            public void PiccIsoCommand_Api(Apdu apdu) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    if (apdu != null) {
                        obtain.writeInt(1);
                        apdu.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    boolean transact = this.mRemote.transact(4, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().PiccIsoCommand_Api(apdu);
                            return;
                        }
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        apdu.readFromParcel(obtain2);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public int PiccOpen_Api() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    boolean transact = this.mRemote.transact(1, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().PiccOpen_Api();
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public int PiccRemove_Api() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    boolean transact = this.mRemote.transact(5, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().PiccRemove_Api();
                    }
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Works like M1ReadBlock_Api: the mode goes as an int, the output buffer by length
             * only, and its content is then copied back.
             */
            public int PiccRest_Api(int i, byte[] bArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeInt(i);
                    if (bArr == null) {
                        obtain.writeInt(-1);
                    } else {
                        obtain.writeInt(bArr.length);
                    }
                    boolean transact = this.mRemote.transact(12, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().PiccRest_Api(i, bArr);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same layout as CommCardCommand_Api, sent under code 13.
             */
            public int SidCardCommand_Api(byte[] bArr, int i, byte[] bArr2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeByteArray(bArr);
                    obtain.writeInt(i);
                    if (bArr2 == null) {
                        obtain.writeInt(-1);
                    } else {
                        obtain.writeInt(bArr2.length);
                    }
                    boolean transact = this.mRemote.transact(13, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null)
                            return Stub.getDefaultImpl().SidCardCommand_Api(bArr, i, bArr2);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr2);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Returns a Bitmap built fresh from the reply when the marker is nonzero, and null
             * otherwise.
             */
            public Bitmap getIDCardImage() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    boolean transact = this.mRemote.transact(25, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getIDCardImage();
                        }
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        return Bitmap.CREATOR.createFromParcel(obtain2);
                    } else {
                        return null;
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The twelve arrays go out whole and are read back in the same order, each overwritten
             * in place by the service's version.
             */
            public int getIDCardMsg(byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4, byte[] bArr5, byte[] bArr6, byte[] bArr7, byte[] bArr8, byte[] bArr9, byte[] bArr10, byte[] bArr11, byte[] bArr12) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    obtain.writeByteArray(bArr);
                    obtain.writeByteArray(bArr2);
                    obtain.writeByteArray(bArr3);
                    obtain.writeByteArray(bArr4);
                    obtain.writeByteArray(bArr5);
                    obtain.writeByteArray(bArr6);
                    obtain.writeByteArray(bArr7);
                    obtain.writeByteArray(bArr8);
                    obtain.writeByteArray(bArr9);
                    obtain.writeByteArray(bArr10);
                    obtain.writeByteArray(bArr11);
                    obtain.writeByteArray(bArr12);
                    boolean transact = this.mRemote.transact(24, obtain, obtain2, 0);
                    if (!transact) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getIDCardMsg(bArr, bArr2, bArr3, bArr4, bArr5, bArr6, bArr7, bArr8, bArr9, bArr10, bArr11, bArr12);
                        }
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    obtain2.readByteArray(bArr);
                    obtain2.readByteArray(bArr2);
                    obtain2.readByteArray(bArr3);
                    obtain2.readByteArray(bArr4);
                    obtain2.readByteArray(bArr5);
                    obtain2.readByteArray(bArr6);
                    obtain2.readByteArray(bArr7);
                    obtain2.readByteArray(bArr8);
                    obtain2.readByteArray(bArr9);
                    obtain2.readByteArray(bArr10);
                    obtain2.readByteArray(bArr11);
                    obtain2.readByteArray(bArr12);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Returns the remote binder rather than this, so passing the handler on hands over the
             * underlying service binder.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * The same descriptor string the Stub enforces.
             */
            public String getInterfaceDescriptor() {
                return "com.melmerio.appsdk.api.cards.PICCHandler";
            }
        }
    }

    /**
     * Implementation with no behaviour: it touches no array, returns 0 from every int method, and
     * returns null from NTAGGetCardInfo_Api, getIDCardImage and asBinder. If passed to
     * Stub.setDefaultImpl, any call the service does not handle returns 0 and leaves its buffers
     * as they were.
     */
    class Default implements PICCHandler {
        @Override
        public IBinder asBinder() {
            // Null because no binder object backs this implementation.
            return null;
        }

        @Override
        public int PiccOpen_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int PiccClose_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int PiccCheck_Api(int mode, byte[] CID, byte[] ATR) throws RemoteException {
            return 0;
        }

        /**
         * Leaves the Apdu untouched, so the caller sees its own values unchanged.
         */
        @Override
        public void PiccIsoCommand_Api(Apdu apdu_send) throws RemoteException {

        }

        @Override
        public int PiccRemove_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int M1Authority_Api(int uiBlkNo, int uiKeyType, byte[] ucIsoSnr) throws RemoteException {
            return 0;
        }

        @Override
        public int M1ReadBlock_Api(int uiBlkNo, byte[] ucBlockValue) throws RemoteException {
            return 0;
        }

        @Override
        public int M1WriteBlock_Api(int iBlock, byte[] ucValue) throws RemoteException {
            return 0;
        }

        @Override
        public int M1IncreaseValue_Api(int iBlock, int iBlockValue, int iIncreaseValue) throws RemoteException {
            return 0;
        }

        @Override
        public int M1DecreaseValue_Api(int iBlock, int iBlockValue, int iDecreaseValue) throws RemoteException {
            return 0;
        }

        @Override
        public int PiccHalt_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int PiccRest_Api(int level, byte[] ATR) throws RemoteException {
            return 0;
        }

        @Override
        public int SidCardCommand_Api(byte[] apdu, int lcin, byte[] lcout) throws RemoteException {
            return 0;
        }

        @Override
        public int CommCardCommand_Api(byte[] apdu, int lcin, byte[] lcout) throws RemoteException {
            return 0;
        }

        @Override
        public int PiccGetCardInfo_Api(byte[] insertNo, byte[] Uid, byte[] ATSLen, byte[] ATS) throws RemoteException {
            return 0;
        }

        @Override
        public int PiccIsoCommandType_Api(int CID, byte[] apdu_send, int cmdType, byte[] outData) throws RemoteException {
            return 0;
        }

        @Override
        public int NTAGAuthority_Api(byte[] uidlen, byte[] key) throws RemoteException {
            return 0;
        }

        @Override
        public int NTAGReadData_Api(int page, byte[] outData) throws RemoteException {
            return 0;
        }

        @Override
        public int NTAGFastReadData_Api(int fromIndex, int toIndex, byte[] outData) throws RemoteException {
            return 0;
        }

        @Override
        public int NTAGWriteData_Api(int page, byte[] inData) throws RemoteException {
            return 0;
        }

        @Override
        public Bundle NTAGGetCardInfo_Api() throws RemoteException {
            // Null, the same value callers of the real service receive when no card info is
            // returned.
            return null;
        }

        @Override
        public int NTAGReadSign_Api(byte[] Sign) throws RemoteException {
            return 0;
        }

        @Override
        public int NTAGReadCount_Api(byte[] count) throws RemoteException {
            return 0;
        }

        /**
         * The parameter names here differ from the interface declaration. Position, not name,
         * decides which array is which, so the ninth argument is still the one the Stub reads
         * ninth.
         */
        @Override
        public int getIDCardMsg(byte[] padChipMode, byte[] padTime, byte[] fpDllVer, byte[] name, byte[] sex, byte[] verNo, byte[] _IDNo, byte[] nation, byte[] _IDBirthday, byte[] _IDAddress, byte[] _SignDate, byte[] _EndDate) throws RemoteException {
            return 0;
        }

        @Override
        public Bitmap getIDCardImage() throws RemoteException {
            // Null, the same result as the real call's no-image case.
            return null;
        }

        @Override
        public int NFCListenStart_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int NFCListenStop_Api() throws RemoteException {
            return 0;
        }

        @Override
        public int NFCPowerControl_Api(boolean isOpen) throws RemoteException {
            return 0;
        }

        @Override
        public int NFCWriteUriInfo_Api(byte[] uri_msg, byte[] uri_type, byte[] uri_txt) throws RemoteException {
            return 0;
        }

        @Override
        public int NFCReadUriInfo_Api(byte[] uri_msg, byte[] uri_type, byte[] uri_txt) throws RemoteException {
            return 0;
        }
    }
}
