/*
 * Defines the remote-call contract between an app and a PIN-entry and key-management service, plus
 * the Binder plumbing that carries each call between processes. A client gets a PedHandler from
 * Stub.asInterface. Inside the service's own process that is the Stub object itself; elsewhere it
 * is a Stub.Proxy that writes the arguments into a Parcel, sends it under a numeric transaction
 * code and unpacks the int, boolean or String result and any byte arrays sent back. On the service
 * side Stub.onTransact switches on that code, reads the arguments in exactly the order the proxy
 * wrote them, calls the concrete implementation and writes the reply. Byte arrays cross in one of
 * three ways: to the service only, back only (just a length goes over), or both ways, with
 * returned bytes copied into the caller's own arrays. A process-wide fallback set once through
 * Stub.setDefaultImpl answers codes the remote side does not handle, and Default supplies
 * do-nothing answers for that role.
 */
package com.melmerio.appsdk.api.ped;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melmerio.transex.ped.IGetDukptPinListener;
import com.melmerio.transex.ped.IGetPinResultListenner;

/**
 * Every method can throw RemoteException when the transaction itself fails. The int, boolean and
 * String results come straight from the implementation behind the Stub, so their meaning is fixed
 * there rather than by this contract.
 */
public interface PedHandler extends IInterface {
    /**
     * Transaction 65. The three ints and len go to the service only. checkData, key, ksn and tlv
     * travel both ways, so after a remote call each of the caller's four arrays holds whatever the
     * service left in its copy.
     */
    int KMS_TR31_DukptWriteTIK_Api(int keyType, int index, int checkKeyID, byte[] checkData, byte[] key, byte[] ksn, byte[] tlv, int len) throws RemoteException;

    /**
     * Transaction 64. checkKeyID, checkData and key are all sent to the service and copied back
     * afterwards, so the service can overwrite any of them in place while keyType and index only
     * go one way.
     */
    int KMS_TR31_MwriteKey_Api(int keyType, int index, byte[] checkKeyID, byte[] checkData, byte[] key) throws RemoteException;

    /**
     * Transaction 63. Unlike PEDMac_Api, the whole outdata array is sent to the service, not just
     * its length. Both indata and outdata come back, so a caller must pass arrays already sized
     * for whatever the service returns.
     */
    int PEDBigDataMac_Api(int mode, int keyIndex, byte[] indata, int len, byte[] outdata, int crc) throws RemoteException;

    /**
     * Transaction 11. IV and nlsInputData go to the service only. For nlsOutputData only its
     * length is sent; the service fills a fresh zeroed buffer of that length, and those bytes are
     * copied into the caller's array.
     */
    int PEDDesCBC_Api(int Mode, int DesKeyType, int Keyid, byte[] IV, int IVLen, byte[] nlsInputData, int nlsInputDataLen, byte[] nlsOutputData) throws RemoteException;

    /**
     * Transaction 7. pvlOutputData is a return-only buffer: its length crosses, the service writes
     * into a new array of that size, and the result is copied back, so its prior contents never
     * reach the service.
     */
    int PEDDes_Api(int desMode, int nDesKeyType, int nKeyID, byte[] pvlInputData, int nInputLen, byte[] pvlOutputData) throws RemoteException;

    /**
     * Transaction 80. callback crosses as a Binder object that the service can keep and call
     * later. options and key are sent and then copied back after the call returns, while title,
     * atm, tag and timeout travel one way.
     */
    int PEDGetAesDukpt_Api(String title, byte[] options, int atm, byte[] key, int tag, int timeout, IGetDukptPinListener callback) throws RemoteException;

    /**
     * Transaction 27. PAN and KSN are sent and copied back, unlike PEDGetPwd_Api where they only
     * go to the service. The listener's Binder is passed along so the service can report later
     * through it.
     */
    int PEDGetDukpt_Api(String str, byte[] PAN, int pan_len, byte[] KSN, int ksn_len, int keyid, IGetDukptPinListener listener) throws RemoteException;

    /**
     * Transaction 23. options goes to the service only and nothing but the int result comes back
     * directly; anything further reaches the caller through callback.
     */
    int PEDGetExpress_Api(String title, byte[] options, int tag, IGetPinResultListenner callback) throws RemoteException;

    /**
     * Transaction 16: no arguments, just the int the service returns.
     */
    int PEDGetHdSoft_Api() throws RemoteException;

    /**
     * Transaction 21. The String is carried with writeString and readString, which pass null
     * through, and Default returns null here.
     */
    String PEDGetLastError_Api() throws RemoteException;

    /**
     * Transaction 85. PAN, IV and KSN go to the service only; none is copied back, so results
     * arrive through the int or the listener.
     */
    int PEDGetPwdIV_Api(String title, byte[] PAN, int pan, byte[] IV, byte[] KSN, int ksn, int keyid, IGetPinResultListenner listener) throws RemoteException;

    /**
     * Transaction 22. All three arrays and ints are sent one way; the listener Binder lets the
     * service answer after this call has returned.
     */
    int PEDGetPwd_Api(String str, byte[] PAN, int pan_len, byte[] KSN, int ksn_len, int keyid, IGetPinResultListenner listener) throws RemoteException;

    /**
     * Transaction 84. input and iv go in only; out is a return-only buffer whose length alone is
     * sent, filled by the service and copied back into the caller's array.
     */
    int PEDMACIV_Api(int mode, byte[] input, int inlen, byte[] iv, int ivlen, byte[] out, int outMacLen) throws RemoteException;

    /**
     * Transaction 4. datain goes in only; mac is return-only, so the service sees a zeroed array
     * of the caller's length rather than its contents.
     */
    int PEDMac_Api(int mode, int keyIndex, byte[] datain, int dataLen, byte[] mac, int macLen) throws RemoteException;

    /**
     * Transaction 9. The only argument is a return-only buffer: its length is sent and the
     * service's bytes are copied into it, so the caller must size it before the call.
     */
    int PEDReadPinPadSn_Api(byte[] out_PinPadSNBuf) throws RemoteException;

    /**
     * Transaction 8. The array travels to the service only; the service's changes to it are not
     * copied back on a remote call.
     */
    int PEDSavePinPadSn_Api(byte[] out_PinPadSNBuf) throws RemoteException;

    /**
     * Transaction 17: two ints in, int out.
     */
    int PEDSetDesSmHdSoft_Api(int des_mode, int sm_mode) throws RemoteException;

    /**
     * Transaction 15: one int in, int out.
     */
    int PEDSetHdSoft_Api(int hard_mode) throws RemoteException;

    /**
     * Transaction 1, the lowest code. It returns nothing, but the proxy still waits for the reply
     * and rethrows any exception the service reported.
     */
    void PEDSetKeyType_Api(int pedKeyType) throws RemoteException;

    /**
     * Transaction 13. datain goes in only; mac is return-only, with macLen sent separately from
     * mac's own length.
     */
    int PEDSnMacOnly_Api(byte[] datain, int dataLen, byte[] mac, int macLen) throws RemoteException;

    /**
     * Transaction 24: no arguments; only the int result comes back.
     */
    int PEDStopPin() throws RemoteException;

    /**
     * Transaction 14. The key ID and data go to the service only.
     */
    int PEDWrite21Key_Api(int nKeyID, byte[] pvlInputData) throws RemoteException;

    /**
     * Transaction 6. inData and the four ints go to the service only.
     */
    int PEDWriteIcBcKeyWithType_Api(byte[] inData, int iType, int iKeyID, int iOption, int iDataLen) throws RemoteException;

    /**
     * Transaction 5. Both arrays, including out_CheckData, go to the service only and are never
     * copied back, so nothing is returned through them on a remote call.
     */
    int PEDWriteIcBcKey_Api(byte[] inData, int iKeyLen, int iKeyID, int keyOption, int iUseMode, int out_CheckMode, byte[] out_CheckData) throws RemoteException;

    /**
     * Transaction 10. mKeyData and checkData travel to the service only; the int is the only
     * answer.
     */
    int PEDWriteKey_Api(int mKeyType, int mKeyID, byte[] mKeyData, int checkMode, int useMode, byte[] checkData) throws RemoteException;

    /**
     * Transaction 2. All three arguments go one way.
     */
    int PEDWriteMKey_Api(int nKeyID, int pedKeyType, byte[] pvlInputData) throws RemoteException;

    /**
     * Transaction 3. wkData goes to the service only.
     */
    int PEDWriteWKey_Api(int nMKeyID, int nWKeyID, int pedKeyType, byte[] wkData) throws RemoteException;

    /**
     * Transaction 29. The scalars cross as single bytes through writeByte and readByte. indata,
     * out_OriKSN_80, IV and out_NewKSN are all sent and copied back, so each must be pre-sized to
     * what the service returns.
     */
    int PedCalcDESDukpt_Api(byte mode, byte pedKeyType, byte[] indata, byte[] out_OriKSN_80, byte key_set, byte[] IV, byte[] out_NewKSN) throws RemoteException;

    /**
     * Transaction 30. indata, out_KSN_80 and IV make a round trip; data_len is an int while the
     * other scalars are bytes.
     */
    int PedCalcSymDukpt_Api(byte mode, byte pedKeyType, byte[] indata, byte[] out_KSN_80, int data_len, byte key_set, byte[] IV) throws RemoteException;

    /**
     * Transaction 32. Only the key_set byte is sent.
     */
    int PedDukptIncreaseKsn_Api(byte key_set) throws RemoteException;

    /**
     * Transaction 28. tik_data, out_ClearTIKCheckData and out_InitKSN_80 are sent and copied back.
     * The three leading bytes and c6_2_tdes_7_3des go one way.
     */
    int PedDukptWriteTIK_Api(byte key_type, byte key_set, byte out_ClearTIKCheckMode, byte[] tik_data, byte[] out_ClearTIKCheckData, byte c6_2_tdes_7_3des, byte[] out_InitKSN_80) throws RemoteException;

    /**
     * Transaction 19. The boolean crosses as an int, 1 for true and 0 for false.
     */
    boolean PedEraseAll_Api() throws RemoteException;

    /**
     * Transaction 20. Both ints go in; the boolean comes back as a 1 or 0 int.
     */
    boolean PedErase_Api(int ikey_type, int ikey_index) throws RemoteException;

    /**
     * Transaction 31. out_KSN_80 is sent in full and then overwritten with the service's copy, so
     * it must already have the length the service will return.
     */
    int PedGetDukptKSN_Api(byte key_set, byte[] out_KSN_80) throws RemoteException;

    /**
     * Transaction 33. key_set is the last value on the wire. indata, out_IV and out_NewKSN are
     * sent and returned.
     */
    int PedGetMacDukpt_Api(byte mode, byte pedKeyType, byte[] indata, int data_len, byte[] out_IV, byte[] out_NewKSN, byte key_set) throws RemoteException;

    /**
     * Transaction 12. A single String goes in; null passes through as null.
     */
    int PedSelectPlace_Api(String chType) throws RemoteException;

    /**
     * Transaction 83. Arguments are matched by position: int, int, array, int, array, int. Both
     * arrays go to the service only.
     */
    int PedWriteWorkKeyCBC_Api(int nMKeyID, int nWKeyID, byte[] pvlInputData, int nInLen, byte[] chCheckMode, int nUseMode) throws RemoteException;

    /**
     * Transaction 73. dataIn, pubkey and dataOut all make a round trip.
     */
    int RSAEnAndDe_Api(int keyFalg, byte[] dataIn, byte[] pubkey, byte[] dataOut) throws RemoteException;

    /**
     * Transaction 74. All three arrays are sent and copied back, so a signature the service writes
     * reaches the caller only inside arrays the caller already sized.
     */
    int RSASign_Api(byte[] dataIn, byte[] lla_datain, byte[] key_e_n) throws RemoteException;

    /**
     * Transaction 75. Same round-trip handling as RSASign_Api for all three arrays.
     */
    int RSAVerify_Api(byte[] dataIn, byte[] lla_datain, byte[] key_e_n) throws RemoteException;

    /**
     * Transaction 82. tr31KeyBlockIn is sent and copied back; the other five ints go one way.
     */
    int SaveTr31Wkey(int iKeyType, int iIndex, int iModel, int iTr31Flag, byte[] tr31KeyBlockIn, int iTr31KeyLen) throws RemoteException;

    /**
     * Transaction 81. keyDataIn goes in only. keyData is return-only, sent as a length. bundle is
     * sent but, unlike the setPinBoard Bundles, never returned.
     */
    int TR31Encrypt(int keyTypeIn, int keyIndexIn, byte[] keyDataIn, byte[] keyData, int keyLength, Bundle bundle) throws RemoteException;

    /**
     * Transaction 78. in_tr31kb_data is sent and copied back; the length int goes in only.
     */
    int TR31_WriteKey_Api(int Wkey, int Trkey, byte[] in_tr31kb_data, int tr31kb_data_len) throws RemoteException;

    /**
     * Transaction 76. indata, resCrc and out are all sent and returned; the three ints go one way.
     */
    int calAes_Api(int operFlag, int keyIndex, byte[] indata, int dataLength, byte[] resCrc, int crcLength, byte[] out) throws RemoteException;

    /**
     * Transaction 69. in_CmdData, in_IV, out_ResData and out_NewKSN all make a round trip, so each
     * out_ array must be pre-sized.
     */
    int calcAesDukpt(byte mode, byte key_type, byte[] in_CmdData, int data_len, byte[] in_IV, byte key_set, byte[] out_ResData, byte[] out_NewKSN) throws RemoteException;

    /**
     * Transaction 39. keyIndexs, inputdata and outputdata are all sent and returned.
     */
    int calcRSAEx_Api(int keyType, int keyIndex, byte[] keyIndexs, byte[] inputdata, byte[] outputdata) throws RemoteException;

    /**
     * Transaction 61. input and output are both sent in full and copied back.
     */
    int calcRSAPri_Api(int keyType, int keyIndex, int keylen, byte[] input, byte[] output) throws RemoteException;

    /**
     * Transaction 60. Same array handling as calcRSAPri_Api.
     */
    int calcRSAPub_Api(int keyType, int keyIndex, int keylen, byte[] input, byte[] output) throws RemoteException;

    /**
     * Transaction 36. The first argument is a byte; all three arrays make a round trip.
     */
    int calcRSA_Api(byte pedKeyType, byte[] lla_randomin, byte[] lla_public, byte[] lla_randomout) throws RemoteException;

    /**
     * Transaction 71. out_KSN_96 is sent and overwritten with the service's bytes.
     */
    int getAesDukptKsn(byte key_set, byte[] out_KSN_96) throws RemoteException;

    /**
     * Transaction 72. pubkey and prikey are both sent and copied back.
     */
    int getKeyPairHdOrSoftg(int nKeyIndex, byte[] pubkey, byte[] prikey) throws RemoteException;

    /**
     * Transaction 68. in_MAC_type is an int between two bytes. in_CmdData, in_IV and out_MACData
     * all make a round trip.
     */
    int getMacAesDukpt(byte cmdId, int in_MAC_type, byte key_set, byte[] in_CmdData, byte[] in_IV, byte[] out_MACData) throws RemoteException;

    /**
     * Transaction 70. All four arrays, including in_pan and in_wkey, are copied back after the
     * call.
     */
    int getPinAESDukptEx(byte ikey_type, byte cmdType, byte key_set, byte[] in_pan, byte[] in_wkey, byte[] out_ipinkey, byte[] out_MACData) throws RemoteException;

    /**
     * Transaction 34. PAN and title travel as Strings; out_ipinkey and out_MACData are sent and
     * returned.
     */
    int getPinDukptEx_Api(byte ikey_type, byte key_set, String PAN, String title, byte[] out_ipinkey, byte[] out_MACData) throws RemoteException;

    /**
     * Transaction 59. pubkey_or_mpch is sent and copied back after the service returns.
     */
    int getRSAKeyPair_Api(int nKeyIndex, int nKeyLen, int n_master_lpatch, byte[] pubkey_or_mpch) throws RemoteException;

    /**
     * Transaction 18. The answer crosses as 1 or 0.
     */
    boolean isKeyExist_Api(int pedKeyType, int keyIndex) throws RemoteException;

    /**
     * Transaction 79. inData is sent and copied back.
     */
    int pedAESKeySave(int keyCount, int keyIndex, byte[] inData) throws RemoteException;

    /**
     * Transaction 42. This and the other void setters below are synchronous: the proxy waits for
     * the reply and rethrows any exception the service reported.
     */
    void setAmountColor(String color) throws RemoteException;

    void setAmountFont(String style) throws RemoteException;

    /**
     * Transaction 41. The float crosses with writeFloat and readFloat, so a value such as 24.5f
     * arrives unchanged.
     */
    void setAmountSize(float size) throws RemoteException;

    /**
     * Transaction 54. The array goes with writeStringArray and is rebuilt on the service side with
     * createStringArray.
     */
    void setBottomBtnText(String[] text) throws RemoteException;

    void setBottomFont(String style) throws RemoteException;

    void setBottomTextColor(String color) throws RemoteException;

    void setBottomTextSize(float size) throws RemoteException;

    void setCardNo(String input) throws RemoteException;

    void setDispAmt(String input) throws RemoteException;

    void setNumColor(String color) throws RemoteException;

    void setNumFont(String style) throws RemoteException;

    void setNumSize(float size) throws RemoteException;

    /**
     * Transaction 53. The boolean crosses as an int, 1 for true and 0 for false.
     */
    void setPinBoardFixed(boolean state) throws RemoteException;

    /**
     * Transaction 77. The Bundle goes behind a presence flag and comes back after the int result,
     * so the service can change the caller's Bundle in place.
     */
    int setPinBoardKey_Api(Bundle data) throws RemoteException;

    /**
     * Transaction 57. The Bundle is sent and then reloaded from the reply, so the caller's object
     * reflects any changes the service made.
     */
    void setPinBoardMsg(Bundle data) throws RemoteException;

    /**
     * Transaction 58. Same two-way Bundle handling as setPinBoardMsg.
     */
    void setPinBoardSetting(Bundle data) throws RemoteException;

    void setPinBoardStyle(int style) throws RemoteException;

    void setStatusbarColor(String color) throws RemoteException;

    /**
     * Transaction 55. The boolean travels as 1 or 0.
     */
    void setStatusbarHide(boolean state) throws RemoteException;

    void setTextColor(String color) throws RemoteException;

    void setTextFont(String style) throws RemoteException;

    void setTextSize(float size) throws RemoteException;

    void setTitleBackGroundColor(String color) throws RemoteException;

    /**
     * Transaction 66. The ninth argument and the sixth are the only arrays; both are sent and
     * copied back, while the bytes and ints go one way.
     */
    int writeAesKey(byte byTIKKeyCount, int iAesTIKKeyIndex, byte byAESMkeyCount, int iKeyIndex, byte mk_variant_type, byte[] mk_symmetric_data, byte mk_shift_num, byte cmac, byte[] out_MACData) throws RemoteException;

    /**
     * Transaction 67. init_ksn_data, out_MACData and in_ClearTIK are all sent and copied back.
     */
    int writeAesTik(byte init_ksn_len, byte key_set, byte cmac, byte[] init_ksn_data, byte[] out_MACData, byte mk_variant_type, byte mk_shift_num, byte[] in_ClearTIK) throws RemoteException;

    /**
     * Transaction 62. in_sKeyName is sent and copied back.
     */
    int writeDerivedKey(int in_nKeyID, int in_nKeyLen, byte[] in_sKeyName, int in_nNewKeyID) throws RemoteException;

    /**
     * Transaction 38. pvlInputData, plain_n and plain_ed all make a round trip.
     */
    int writeRSAKeyEx_Api(int nMKeyID, int nWKeyID, byte[] pvlInputData, int Split, byte[] plain_n, byte[] plain_ed) throws RemoteException;

    /**
     * Transaction 35. key_e_n is sent and copied back.
     */
    int writeRSAKey_Api(byte key_set, byte[] key_e_n) throws RemoteException;

    /**
     * The Stub is the service-side base. A concrete service extends it and implements the
     * interface methods, and Binder routes each incoming call into onTransact, which decodes the
     * arguments and calls those methods on the same object.
     */
    public static abstract class Stub extends Binder implements PedHandler {
        /**
         * Every request starts with this token, but the code repeats it as a literal in each
         * writeInterfaceToken and enforceInterface call. Both sides must use the same string or
         * enforceInterface rejects the call with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.ped.PedHandler";
        /**
         * The 85 codes below run from 1 to 85 with each used exactly once. The proxy methods for
         * codes 1 to 15 pass the number as a literal instead of the constant, so renumbering here
         * also means changing those literals.
         */
        static final int TRANSACTION_KMS_TR31_DukptWriteTIK_Api = 65;
        static final int TRANSACTION_KMS_TR31_MwriteKey_Api = 64;
        static final int TRANSACTION_PEDBigDataMac_Api = 63;
        static final int TRANSACTION_PEDDesCBC_Api = 11;
        static final int TRANSACTION_PEDDes_Api = 7;
        static final int TRANSACTION_PEDGetAesDukpt_Api = 80;
        static final int TRANSACTION_PEDGetDukpt_Api = 27;
        static final int TRANSACTION_PEDGetExpress_Api = 23;
        static final int TRANSACTION_PEDGetHdSoft_Api = 16;
        static final int TRANSACTION_PEDGetLastError_Api = 21;
        static final int TRANSACTION_PEDGetPwdIV_Api = 85;
        static final int TRANSACTION_PEDGetPwd_Api = 22;
        static final int TRANSACTION_PEDMACIV_Api = 84;
        static final int TRANSACTION_PEDMac_Api = 4;
        static final int TRANSACTION_PEDReadPinPadSn_Api = 9;
        static final int TRANSACTION_PEDSavePinPadSn_Api = 8;
        static final int TRANSACTION_PEDSetDesSmHdSoft_Api = 17;
        static final int TRANSACTION_PEDSetHdSoft_Api = 15;
        static final int TRANSACTION_PEDSetKeyType_Api = 1;
        static final int TRANSACTION_PEDSnMacOnly_Api = 13;
        static final int TRANSACTION_PEDStopPin = 24;
        static final int TRANSACTION_PEDWrite21Key_Api = 14;
        static final int TRANSACTION_PEDWriteIcBcKeyWithType_Api = 6;
        static final int TRANSACTION_PEDWriteIcBcKey_Api = 5;
        static final int TRANSACTION_PEDWriteKey_Api = 10;
        static final int TRANSACTION_PEDWriteMKey_Api = 2;
        static final int TRANSACTION_PEDWriteWKey_Api = 3;
        static final int TRANSACTION_PedCalcDESDukpt_Api = 29;
        static final int TRANSACTION_PedCalcSymDukpt_Api = 30;
        static final int TRANSACTION_PedDukptIncreaseKsn_Api = 32;
        static final int TRANSACTION_PedDukptWriteTIK_Api = 28;
        static final int TRANSACTION_PedEraseAll_Api = 19;
        static final int TRANSACTION_PedErase_Api = 20;
        static final int TRANSACTION_PedGetDukptKSN_Api = 31;
        static final int TRANSACTION_PedGetMacDukpt_Api = 33;
        static final int TRANSACTION_PedSelectPlace_Api = 12;
        static final int TRANSACTION_PedWriteWorkKeyCBC_Api = 83;
        static final int TRANSACTION_RSAEnAndDe_Api = 73;
        static final int TRANSACTION_RSASign_Api = 74;
        static final int TRANSACTION_RSAVerify_Api = 75;
        static final int TRANSACTION_SaveTr31Wkey = 82;
        static final int TRANSACTION_TR31Encrypt = 81;
        static final int TRANSACTION_TR31_WriteKey_Api = 78;
        static final int TRANSACTION_calAes_Api = 76;
        static final int TRANSACTION_calcAesDukpt = 69;
        static final int TRANSACTION_calcRSAEx_Api = 39;
        static final int TRANSACTION_calcRSAPri_Api = 61;
        static final int TRANSACTION_calcRSAPub_Api = 60;
        static final int TRANSACTION_calcRSA_Api = 36;
        static final int TRANSACTION_getAesDukptKsn = 71;
        static final int TRANSACTION_getKeyPairHdOrSoftg = 72;
        static final int TRANSACTION_getMacAesDukpt = 68;
        static final int TRANSACTION_getPinAESDukptEx = 70;
        static final int TRANSACTION_getPinDukptEx_Api = 34;
        static final int TRANSACTION_getRSAKeyPair_Api = 59;
        static final int TRANSACTION_isKeyExist_Api = 18;
        static final int TRANSACTION_pedAESKeySave = 79;
        static final int TRANSACTION_setAmountColor = 42;
        static final int TRANSACTION_setAmountFont = 43;
        static final int TRANSACTION_setAmountSize = 41;
        static final int TRANSACTION_setBottomBtnText = 54;
        static final int TRANSACTION_setBottomFont = 52;
        static final int TRANSACTION_setBottomTextColor = 51;
        static final int TRANSACTION_setBottomTextSize = 50;
        static final int TRANSACTION_setCardNo = 37;
        static final int TRANSACTION_setDispAmt = 26;
        static final int TRANSACTION_setNumColor = 48;
        static final int TRANSACTION_setNumFont = 49;
        static final int TRANSACTION_setNumSize = 47;
        static final int TRANSACTION_setPinBoardFixed = 53;
        static final int TRANSACTION_setPinBoardKey_Api = 77;
        static final int TRANSACTION_setPinBoardMsg = 57;
        static final int TRANSACTION_setPinBoardSetting = 58;
        static final int TRANSACTION_setPinBoardStyle = 25;
        static final int TRANSACTION_setStatusbarColor = 56;
        static final int TRANSACTION_setStatusbarHide = 55;
        static final int TRANSACTION_setTextColor = 45;
        static final int TRANSACTION_setTextFont = 46;
        static final int TRANSACTION_setTextSize = 44;
        static final int TRANSACTION_setTitleBackGroundColor = 40;
        static final int TRANSACTION_writeAesKey = 66;
        static final int TRANSACTION_writeAesTik = 67;
        static final int TRANSACTION_writeDerivedKey = 62;
        static final int TRANSACTION_writeRSAKeyEx_Api = 38;
        static final int TRANSACTION_writeRSAKey_Api = 35;

        /**
         * attachInterface records this object under the descriptor, so queryLocalInterface in the
         * same process finds it and asInterface can skip the Proxy.
         */
        public Stub() {
            attachInterface(this, "com.melmerio.appsdk.api.ped.PedHandler");
        }

        /**
         * Returns null for a null Binder. In the service's process it returns the Stub itself:
         * arrays are then passed by reference, so in-only arrays the service changes are still
         * visible to the caller. Otherwise it wraps the Binder in a new Proxy on each call.
         */
        public static PedHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.melmerio.appsdk.api.ped.PedHandler");
            // queryLocalInterface returns non-null only when the Binder lives in this process and
            // was attached with the same descriptor.
            if (iin != null && (iin instanceof PedHandler)) {
                return (PedHandler) iin;
            }
            return new Proxy(obj);
        }

        /**
         * The Stub is its own Binder, so handing it to another process sends this object.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case must read the parcel in exactly the order the matching proxy method wrote it
         * and write the reply in exactly the order the proxy reads it. writeNoException pairs with
         * the proxy's readException, and the int result always comes before any arrays.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Binder's built-in descriptor query; it is answered without enforceInterface
                // because the caller sends no token.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.melmerio.appsdk.api.ped.PedHandler");
                    return true;
                case TRANSACTION_PEDSetKeyType_Api: {
                    // enforceInterface consumes the token the proxy wrote first and throws if it
                    // names another interface; every case does this before reading arguments.
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    PEDSetKeyType_Api(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_PEDWriteMKey_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Java evaluates arguments left to right, so these inline reads consume the
                    // parcel in the same order the proxy wrote key ID, key type and array.
                    int _result = PEDWriteMKey_Api(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDWriteWKey_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _result = PEDWriteWKey_Api(data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDMac_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    // The proxy sent only the buffer's length. -1 stands for a null buffer, and
                    // any other value gets a new zero-filled array: for example, 8 becomes a fresh
                    // byte[8] that the service fills.
                    int _arg4_length = data.readInt();
                    byte[] _arg4 = _arg4_length >= 0 ? new byte[_arg4_length] : null;
                    // The last readInt still comes after the length, matching the proxy, which
                    // wrote the caller's buffer length before crc.
                    int _result1 = PEDMac_Api(_arg0, _arg1, _arg2, _arg3, _arg4, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result1);
                    // Returns the buffer the service filled; the proxy copies these bytes into the
                    // caller's array of the same length.
                    reply.writeByteArray(_arg4);
                    return true;
                }
                case TRANSACTION_PEDWriteIcBcKey_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Seven values are read inline in wire order; neither array is written back to
                    // the reply.
                    int _result = PEDWriteIcBcKey_Api(data.createByteArray(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDWriteIcBcKeyWithType_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // All five arguments are read inline; only the int result goes back.
                    int _result = PEDWriteIcBcKeyWithType_Api(data.createByteArray(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDDes_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    int _arg5_length = data.readInt();
                    // The return-only output buffer is rebuilt from its length here; the caller's
                    // bytes never cross.
                    byte[] _arg5 = _arg5_length >= 0 ? new byte[_arg5_length] : null;
                    int _result2 = PEDDes_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    // The buffer is written back after the result, which the proxy reads in the
                    // same order.
                    reply.writeByteArray(_arg5);
                    return true;
                }
                case TRANSACTION_PEDSavePinPadSn_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // The array is read and handed over, but never written back.
                    int _result = PEDSavePinPadSn_Api(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDReadPinPadSn_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // The only argument is a length; -1 means the caller passed null.
                    int _arg0_length = data.readInt();
                    byte[] _arg0 = null;
                    if (_arg0_length >= 0) {
                        _arg0 = new byte[_arg0_length];
                    }
                    int _result = PEDReadPinPadSn_Api(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Sends back the serial buffer the service filled, matching the proxy's
                    // readByteArray.
                    reply.writeByteArray(_arg0);
                    return true;
                }
                case TRANSACTION_PEDWriteKey_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Reads int, int, array, int, int, array in the proxy's order; neither array
                    // is returned.
                    int _result = PEDWriteKey_Api(data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDDesCBC_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    int _arg6 = data.readInt();
                    int _arg7_length = data.readInt();
                    // The output buffer's length comes after the input data and its length, so it
                    // is read last.
                    byte[] _arg7 = _arg7_length >= 0 ? new byte[_arg7_length] : null;
                    int _result3 = PEDDesCBC_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    // Only the output buffer goes back; IV and input data are not returned.
                    reply.writeByteArray(_arg7);
                    return true;
                }
                case TRANSACTION_PedSelectPlace_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // readString gives back null when the proxy wrote null.
                    int _result = PedSelectPlace_Api(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDSnMacOnly_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    // The mac buffer's length sits between dataLen and macLen, so the order of
                    // these reads must not change.
                    int _arg2_length = data.readInt();
                    byte[] _arg2 = null;
                    if (_arg2_length >= 0) {
                        _arg2 = new byte[_arg2_length];
                    }
                    // The trailing readInt is macLen, still read in wire order because Java
                    // evaluates arguments left to right.
                    int _result4 = PEDSnMacOnly_Api(_arg0, _arg1, _arg2, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result4);
                    // Returns the mac buffer the service filled.
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_PEDWrite21Key_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Reads the key ID and then the array; nothing but the int result comes back.
                    int _result = PEDWrite21Key_Api(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDSetHdSoft_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _result = PEDSetHdSoft_Api(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDGetHdSoft_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // No arguments follow the token.
                    int _result = PEDGetHdSoft_Api();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDSetDesSmHdSoft_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Reads the two mode ints in order.
                    int _result = PEDSetDesSmHdSoft_Api(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isKeyExist_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // The boolean is flattened to 1 or 0 because the reply carries it as an int.
                    int _result = isKeyExist_Api(data.readInt(), data.readInt()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PedEraseAll_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Same 1-or-0 flattening as isKeyExist_Api.
                    int _result = PedEraseAll_Api() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PedErase_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Reads type and index, then flattens the boolean to 1 or 0.
                    int _result = PedErase_Api(data.readInt(), data.readInt()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDGetLastError_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    String _result = PEDGetLastError_Api();
                    reply.writeNoException();
                    // writeString carries null, so a null from the service reaches the caller as
                    // null.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_PEDGetPwd_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // The last value is the listener's Binder;
                    // IGetPinResultListenner.Stub.asInterface turns it into an object the service
                    // can call back through later.
                    int _result = PEDGetPwd_Api(data.readString(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), IGetPinResultListenner.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDGetExpress_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Reads a String, an array, an int and the listener Binder in the proxy's
                    // order.
                    int _result = PEDGetExpress_Api(data.readString(), data.createByteArray(), data.readInt(), IGetPinResultListenner.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDStopPin: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // No arguments; returns the service's int.
                    int _result = PEDStopPin();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPinBoardStyle:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Void methods write only the no-exception marker, and the proxy reads nothing
                    // more.
                    setPinBoardStyle(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setDispAmt:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Reads a single String and replies with just the no-exception marker.
                    setDispAmt(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_PEDGetDukpt_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    String _arg0 = data.readString();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    // The two trailing readInts are ksn_len and keyid. The listener Binder is read
                    // last, after them.
                    int _result = PEDGetDukpt_Api(_arg0, _arg1, _arg2, _arg3, data.readInt(), data.readInt(), IGetDukptPinListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // PAN and KSN are written back in that order so the proxy can copy each into
                    // the caller's arrays.
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_PedDukptWriteTIK_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Byte arguments are read with readByte, matching the proxy's writeByte, and
                    // must not be read as ints.
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte _arg2 = data.readByte();
                    byte[] _arg3 = data.createByteArray();
                    byte[] _arg4 = data.createByteArray();
                    byte _arg5 = data.readByte();
                    byte[] _arg6 = data.createByteArray();
                    int _result5 = PedDukptWriteTIK_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result5);
                    // Three arrays come back, in the order they were sent, after the result.
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg4);
                    reply.writeByteArray(_arg6);
                    return true;
                }
                case TRANSACTION_PedCalcDESDukpt_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    byte _arg4 = data.readByte();
                    byte[] _arg5 = data.createByteArray();
                    byte[] _arg6 = data.createByteArray();
                    // Both KSN arrays and IV are full arrays, not lengths, so the service receives
                    // the caller's contents as well as returning its own.
                    int _result6 = PedCalcDESDukpt_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result6);
                    // All four arrays are written back in argument order after the result.
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg5);
                    reply.writeByteArray(_arg6);
                    return true;
                }
                case TRANSACTION_PedCalcSymDukpt_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    byte _arg5 = data.readByte();
                    byte[] _arg6 = data.createByteArray();
                    // data_len sits between the KSN array and the key_set byte and is the only int
                    // in this call.
                    int _result7 = PedCalcSymDukpt_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result7);
                    // indata, out_KSN_80 and IV return in that order.
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg6);
                    return true;
                }
                case TRANSACTION_PedGetDukptKSN_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte[] _arg1 = data.createByteArray();
                    // The KSN array arrives with the caller's contents and is returned after the
                    // service has written it.
                    int _result = PedGetDukptKSN_Api(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1);
                    return true;
                }
                case TRANSACTION_PedDukptIncreaseKsn_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Only the key_set byte is read.
                    int _result = PedDukptIncreaseKsn_Api(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PedGetMacDukpt_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    byte[] _arg5 = data.createByteArray();
                    // key_set is the last byte on the wire and is read inline after the two
                    // returned arrays.
                    int _result8 = PedGetMacDukpt_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, data.readByte());
                    reply.writeNoException();
                    reply.writeInt(_result8);
                    // indata, out_IV and out_NewKSN return in argument order.
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg4);
                    reply.writeByteArray(_arg5);
                    return true;
                }
                case TRANSACTION_getPinDukptEx_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    byte[] _arg4 = data.createByteArray();
                    byte[] _arg5 = data.createByteArray();
                    // PAN and title arrive as Strings after the two leading bytes.
                    int _result = getPinDukptEx_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Only the two byte arrays go back; the Strings do not.
                    reply.writeByteArray(_arg4);
                    reply.writeByteArray(_arg5);
                    return true;
                }
                case TRANSACTION_writeRSAKey_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte[] _arg1 = data.createByteArray();
                    // The key array is sent and returned after the service has used it.
                    int _result = writeRSAKey_Api(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1);
                    return true;
                }
                case TRANSACTION_calcRSA_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte[] _arg1 = data.createByteArray();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    int _result9 = calcRSA_Api(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result9);
                    // All three arrays go back in argument order.
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_setCardNo:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Reads a single String.
                    setCardNo(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_writeRSAKeyEx_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    byte[] _arg5 = data.createByteArray();
                    // The Split int sits between the input array and plain_n.
                    int _result10 = writeRSAKeyEx_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result10);
                    // The three arrays return in argument order.
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg4);
                    reply.writeByteArray(_arg5);
                    return true;
                }
                case TRANSACTION_calcRSAEx_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    byte[] _arg4 = data.createByteArray();
                    int _result11 = calcRSAEx_Api(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result11);
                    // keyIndexs, inputdata and outputdata return in that order.
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg4);
                    return true;
                }
                case TRANSACTION_setTitleBackGroundColor:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setTitleBackGroundColor(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setAmountSize:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // readFloat pairs with the proxy's writeFloat.
                    setAmountSize(data.readFloat());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setAmountColor:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setAmountColor(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setAmountFont:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setAmountFont(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTextSize:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setTextSize(data.readFloat());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTextColor:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setTextColor(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTextFont:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setTextFont(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setNumSize:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setNumSize(data.readFloat());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setNumColor:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setNumColor(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setNumFont:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setNumFont(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setBottomTextSize:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setBottomTextSize(data.readFloat());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setBottomTextColor:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setBottomTextColor(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setBottomFont:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setBottomFont(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPinBoardFixed:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Any non-zero int becomes true, though the proxy only ever writes 1 or 0.
                    setPinBoardFixed(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setBottomBtnText:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // createStringArray rebuilds the array the proxy wrote with writeStringArray.
                    setBottomBtnText(data.createStringArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setStatusbarHide:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Non-zero means true, as in setPinBoardFixed.
                    setStatusbarHide(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setStatusbarColor:
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    setStatusbarColor(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPinBoardMsg: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    Bundle _arg0 = null;
                    // A leading int says whether a Bundle follows; 0 leaves the argument null.
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    }
                    setPinBoardMsg(_arg0);
                    reply.writeNoException();
                    // The Bundle goes back, possibly changed by the service. The leading 1 tells
                    // the proxy to reload the caller's Bundle, and a null argument sends back 0.
                    if (_arg0 != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking this as a
                        // value sent back to the caller.
                        _arg0.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setPinBoardSetting: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    Bundle _arg0 = null;
                    // Same presence-flag decoding as setPinBoardMsg.
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    }
                    setPinBoardSetting(_arg0);
                    reply.writeNoException();
                    // The Bundle is returned in the same flagged form so the proxy can refresh the
                    // caller's object.
                    if (_arg0 != null) {
                        reply.writeInt(1);
                        _arg0.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRSAKeyPair_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    // Three ints and then the array are read; only the array is returned with the
                    // result.
                    int _result12 = getRSAKeyPair_Api(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result12);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_calcRSAPub_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    byte[] _arg4 = data.createByteArray();
                    // input and output both arrive as full arrays and both go back.
                    int _result = calcRSAPub_Api(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg4);
                    return true;
                }
                case TRANSACTION_calcRSAPri_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    byte[] _arg4 = data.createByteArray();
                    // Same two-array round trip as calcRSAPub_Api.
                    int _result = calcRSAPri_Api(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg4);
                    return true;
                }
                case TRANSACTION_writeDerivedKey: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    // The final readInt is the new key ID, read after the array.
                    int _result13 = writeDerivedKey(_arg0, _arg1, _arg2, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result13);
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_PEDBigDataMac_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    // outdata arrives as a full array here, not a length, and the trailing readInt
                    // is crc.
                    int _result = PEDBigDataMac_Api(_arg0, _arg1, _arg2, _arg3, _arg4, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Both indata and outdata return, in that order.
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg4);
                    return true;
                }
                case TRANSACTION_KMS_TR31_MwriteKey_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    byte[] _arg4 = data.createByteArray();
                    // Three arrays arrive and all three go back.
                    int _result14 = KMS_TR31_MwriteKey_Api(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result14);
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg4);
                    return true;
                }
                case TRANSACTION_KMS_TR31_DukptWriteTIK_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    byte[] _arg4 = data.createByteArray();
                    byte[] _arg5 = data.createByteArray();
                    byte[] _arg6 = data.createByteArray();
                    // The trailing readInt is len, which comes after the four arrays on the wire.
                    int _result15 = KMS_TR31_DukptWriteTIK_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result15);
                    // The four arrays return in argument order after the result.
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg4);
                    reply.writeByteArray(_arg5);
                    reply.writeByteArray(_arg6);
                    return true;
                }
                case TRANSACTION_writeAesKey: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    int _arg1 = data.readInt();
                    byte _arg2 = data.readByte();
                    int _arg3 = data.readInt();
                    byte _arg4 = data.readByte();
                    byte[] _arg5 = data.createByteArray();
                    byte _arg6 = data.readByte();
                    byte _arg7 = data.readByte();
                    byte[] _arg8 = data.createByteArray();
                    // Bytes and ints alternate here, so each read must use the matching type or
                    // every later value shifts.
                    int _result = writeAesKey(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Only the two arrays, the sixth and ninth arguments, are returned.
                    reply.writeByteArray(_arg5);
                    reply.writeByteArray(_arg8);
                    return true;
                }
                case TRANSACTION_writeAesTik: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte _arg2 = data.readByte();
                    byte[] _arg3 = data.createByteArray();
                    byte[] _arg4 = data.createByteArray();
                    byte _arg5 = data.readByte();
                    byte _arg6 = data.readByte();
                    byte[] _arg7 = data.createByteArray();
                    // Three leading bytes, two arrays and two more bytes come before the last
                    // array.
                    int _result16 = writeAesTik(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result16);
                    // The three arrays return in argument order.
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg4);
                    reply.writeByteArray(_arg7);
                    return true;
                }
                case TRANSACTION_getMacAesDukpt: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    int _arg1 = data.readInt();
                    byte _arg2 = data.readByte();
                    byte[] _arg3 = data.createByteArray();
                    byte[] _arg4 = data.createByteArray();
                    byte[] _arg5 = data.createByteArray();
                    // The int after the first byte is the MAC type.
                    int _result17 = getMacAesDukpt(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result17);
                    // All three arrays go back in order.
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg4);
                    reply.writeByteArray(_arg5);
                    return true;
                }
                case TRANSACTION_calcAesDukpt: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    byte _arg5 = data.readByte();
                    byte[] _arg6 = data.createByteArray();
                    byte[] _arg7 = data.createByteArray();
                    // data_len is the only int, between the command data and the IV array.
                    int _result18 = calcAesDukpt(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result18);
                    // Four arrays return in argument order.
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg4);
                    reply.writeByteArray(_arg6);
                    reply.writeByteArray(_arg7);
                    return true;
                }
                case TRANSACTION_getPinAESDukptEx: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    byte _arg2 = data.readByte();
                    byte[] _arg3 = data.createByteArray();
                    byte[] _arg4 = data.createByteArray();
                    byte[] _arg5 = data.createByteArray();
                    byte[] _arg6 = data.createByteArray();
                    // Three leading bytes are followed by four arrays, all of which return.
                    int _result19 = getPinAESDukptEx(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result19);
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg4);
                    reply.writeByteArray(_arg5);
                    reply.writeByteArray(_arg6);
                    return true;
                }
                case TRANSACTION_getAesDukptKsn: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte _arg0 = data.readByte();
                    byte[] _arg1 = data.createByteArray();
                    // The KSN array is returned after the service writes it.
                    int _result = getAesDukptKsn(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1);
                    return true;
                }
                case TRANSACTION_getKeyPairHdOrSoftg: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    byte[] _arg2 = data.createByteArray();
                    // pubkey and prikey both arrive with the caller's contents and both return.
                    int _result = getKeyPairHdOrSoftg(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_RSAEnAndDe_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    // The flag int comes first, then three arrays that all return.
                    int _result20 = RSAEnAndDe_Api(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result20);
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_RSASign_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte[] _arg0 = data.createByteArray();
                    byte[] _arg1 = data.createByteArray();
                    byte[] _arg2 = data.createByteArray();
                    // All three arrays are read and written back in order.
                    int _result = RSASign_Api(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg0);
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_RSAVerify_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    byte[] _arg0 = data.createByteArray();
                    byte[] _arg1 = data.createByteArray();
                    byte[] _arg2 = data.createByteArray();
                    // Same three-array round trip as RSASign_Api.
                    int _result = RSAVerify_Api(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg0);
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_calAes_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    int _arg5 = data.readInt();
                    byte[] _arg6 = data.createByteArray();
                    // Arrays and ints alternate; all three arrays go back.
                    int _result21 = calAes_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result21);
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg4);
                    reply.writeByteArray(_arg6);
                    return true;
                }
                case TRANSACTION_setPinBoardKey_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    Bundle _arg0 = null;
                    // Reads the Bundle presence flag and then the Bundle if one follows.
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    }
                    int _result = setPinBoardKey_Api(_arg0);
                    reply.writeNoException();
                    // The int result is written before the Bundle flag, which is the order the
                    // proxy expects.
                    reply.writeInt(_result);
                    if (_arg0 != null) {
                        reply.writeInt(1);
                        _arg0.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_TR31_WriteKey_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    // The trailing readInt is the block length.
                    int _result22 = TR31_WriteKey_Api(_arg0, _arg1, _arg2, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result22);
                    // The TR-31 data array is returned after the result.
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_pedAESKeySave: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    // The array is sent and returned after the service writes it.
                    int _result = pedAESKeySave(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_PEDGetAesDukpt_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    String _arg0 = data.readString();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    // Reads timeout-position and tag-position ints inline before the callback
                    // Binder, in wire order.
                    int _result = PEDGetAesDukpt_Api(_arg0, _arg1, _arg2, _arg3, data.readInt(), data.readInt(), IGetDukptPinListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // options and key are returned; the callback is not.
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_TR31Encrypt: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    // keyData crossed as a length only; -1 means null, anything else becomes a
                    // fresh zero-filled buffer.
                    int _arg3_length = data.readInt();
                    byte[] _arg3;
                    if (_arg3_length < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new byte[_arg3_length];
                    }
                    // Java's left-to-right evaluation reads keyLength first, then the Bundle flag
                    // and the Bundle if the flag is non-zero.
                    int _result23 = TR31Encrypt(_arg0, _arg1, _arg2, _arg3, data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(_result23);
                    // Only keyData goes back; keyDataIn and the Bundle are not returned.
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_SaveTr31Wkey: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    // The trailing readInt is the key-block length, read after the array.
                    int _result24 = SaveTr31Wkey(_arg0, _arg1, _arg2, _arg3, _arg4, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result24);
                    // The key-block array is returned after the result.
                    reply.writeByteArray(_arg4);
                    return true;
                }
                case TRANSACTION_PedWriteWorkKeyCBC_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // All six values are read inline in wire order; neither array is written back.
                    int _result = PedWriteWorkKeyCBC_Api(data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PEDMACIV_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    int _arg5_length = data.readInt();
                    // out is rebuilt from its length; -1 yields null.
                    byte[] _arg5 = _arg5_length >= 0 ? new byte[_arg5_length] : null;
                    // The last readInt is outMacLen, which the proxy wrote after out's length.
                    int _result25 = PEDMACIV_Api(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result25);
                    // Only the filled out buffer is returned.
                    reply.writeByteArray(_arg5);
                    return true;
                }
                case TRANSACTION_PEDGetPwdIV_Api: {
                    data.enforceInterface("com.melmerio.appsdk.api.ped.PedHandler");
                    // Eight values are read inline, ending with the listener Binder; only the int
                    // result is returned.
                    int _result = PEDGetPwdIV_Api(data.readString(), data.createByteArray(), data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt(), data.readInt(), IGetPinResultListenner.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default:
                    // Binder.onTransact returns false for codes it does not know. The proxy's
                    // transact then sees false, which is what routes the call to the default
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Only the first non-null implementation is kept: a second call, or a call with null,
         * returns false and changes nothing. The value is static, so it applies to every Proxy in
         * the process.
         */
        public static boolean setDefaultImpl(PedHandler impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Returns whatever Proxy.sDefaultImpl holds, which may be null and is public, so it can
         * also be assigned directly.
         */
        public static PedHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static class Proxy implements PedHandler {
            /**
             * Fallback consulted only when transact returns false. It is shared by all proxies
             * because it is static.
             */
            public static PedHandler sDefaultImpl;
            /**
             * The Binder of the service; every call goes through it.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote Binder, so passing a Proxy on to another process forwards the
             * service, not the proxy.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.melmerio.appsdk.api.ped.PedHandler";
            }

            public void PEDSetKeyType_Api(int pedKeyType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must go first because the Stub's enforceInterface reads it before
                    // any argument.
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(pedKeyType);
                    // Flag 0 makes the call wait for the reply. The reply is read when the service
                    // handled the code, or when there is no fallback; only an unhandled code with
                    // a fallback set delegates.
                    if (this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows, in this process, an exception the service wrote
                        // into the reply.
                        _reply.readException();
                    } else {
                        // The fallback gets the original arguments; no parcel is read on this
                        // path.
                        Stub.getDefaultImpl().PEDSetKeyType_Api(pedKeyType);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDWriteMKey_Api(int nKeyID, int pedKeyType, byte[] pvlInputData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(nKeyID);
                    _data.writeInt(pedKeyType);
                    _data.writeByteArray(pvlInputData);
                    // On success the single int result is the first thing after the exception
                    // marker.
                    if (this.mRemote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    // An unhandled code with a fallback set hands the same three arguments to the
                    // fallback.
                    int PEDWriteMKey_Api = Stub.getDefaultImpl().PEDWriteMKey_Api(nKeyID, pedKeyType, pvlInputData);
                    return PEDWriteMKey_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDWriteWKey_Api(int nMKeyID, int nWKeyID, int pedKeyType, byte[] wkData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(nMKeyID);
                    _data.writeInt(nWKeyID);
                    _data.writeInt(pedKeyType);
                    _data.writeByteArray(wkData);
                    // Transaction 3; the work-key data is written after the three ints.
                    if (this.mRemote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDWriteWKey_Api = Stub.getDefaultImpl().PEDWriteWKey_Api(nMKeyID, nWKeyID, pedKeyType, wkData);
                    return PEDWriteWKey_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDMac_Api(int mode, int keyIndex, byte[] indata, int len, byte[] outdata, int crc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(mode);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(indata);
                    _data.writeInt(len);
                    // Only the buffer's length is sent, and -1 stands for null, so the service
                    // works on a zeroed buffer of the same size. For example, new byte[8] sends 8.
                    if (outdata == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outdata.length);
                    }
                    // crc follows the buffer length, matching the stub's final readInt.
                    _data.writeInt(crc);
                    if (this.mRemote.transact(4, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // readByteArray copies into the caller's array in place and throws a
                        // RuntimeException if the returned length differs, so the service must
                        // return exactly outdata.length bytes.
                        _reply.readByteArray(outdata);
                        return _result;
                    }
                    int PEDMac_Api = Stub.getDefaultImpl().PEDMac_Api(mode, keyIndex, indata, len, outdata, crc);
                    return PEDMac_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDWriteIcBcKey_Api(byte[] inData, int iKeyLen, int iKeyID, int keyOption, int iUseMode, int out_CheckMode, byte[] out_CheckData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByteArray(inData);
                    _data.writeInt(iKeyLen);
                    _data.writeInt(iKeyID);
                    _data.writeInt(keyOption);
                    _data.writeInt(iUseMode);
                    _data.writeInt(out_CheckMode);
                    _data.writeByteArray(out_CheckData);
                    // Transaction 5; out_CheckData is written as a full array but never read back.
                    if (this.mRemote.transact(5, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDWriteIcBcKey_Api = Stub.getDefaultImpl().PEDWriteIcBcKey_Api(inData, iKeyLen, iKeyID, keyOption, iUseMode, out_CheckMode, out_CheckData);
                    return PEDWriteIcBcKey_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDWriteIcBcKeyWithType_Api(byte[] inData, int iType, int iKeyID, int iOption, int iDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByteArray(inData);
                    _data.writeInt(iType);
                    _data.writeInt(iKeyID);
                    _data.writeInt(iOption);
                    _data.writeInt(iDataLen);
                    // Transaction 6; all five values go one way.
                    if (this.mRemote.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDWriteIcBcKeyWithType_Api = Stub.getDefaultImpl().PEDWriteIcBcKeyWithType_Api(inData, iType, iKeyID, iOption, iDataLen);
                    return PEDWriteIcBcKeyWithType_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDDes_Api(int desMode, int nDesKeyType, int nKeyID, byte[] pvlInputData, int nInputLen, byte[] pvlOutputData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(desMode);
                    _data.writeInt(nDesKeyType);
                    _data.writeInt(nKeyID);
                    _data.writeByteArray(pvlInputData);
                    _data.writeInt(nInputLen);
                    // pvlOutputData is sent as a length, so its current contents stay local.
                    if (pvlOutputData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(pvlOutputData.length);
                    }
                    if (this.mRemote.transact(7, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Copies the service's output into the caller's buffer, which must keep
                        // its original length.
                        _reply.readByteArray(pvlOutputData);
                        return _result;
                    }
                    int PEDDes_Api = Stub.getDefaultImpl().PEDDes_Api(desMode, nDesKeyType, nKeyID, pvlInputData, nInputLen, pvlOutputData);
                    return PEDDes_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDSavePinPadSn_Api(byte[] out_PinPadSNBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByteArray(out_PinPadSNBuf);
                    // Transaction 8; the reply holds only the int.
                    if (this.mRemote.transact(8, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDSavePinPadSn_Api = Stub.getDefaultImpl().PEDSavePinPadSn_Api(out_PinPadSNBuf);
                    return PEDSavePinPadSn_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDReadPinPadSn_Api(byte[] out_PinPadSNBuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // The serial buffer is sent as a length only.
                    if (out_PinPadSNBuf == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(out_PinPadSNBuf.length);
                    }
                    if (this.mRemote.transact(9, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Fills the caller's buffer from the reply.
                        _reply.readByteArray(out_PinPadSNBuf);
                        return _result;
                    }
                    int PEDReadPinPadSn_Api = Stub.getDefaultImpl().PEDReadPinPadSn_Api(out_PinPadSNBuf);
                    return PEDReadPinPadSn_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDWriteKey_Api(int mKeyType, int mKeyID, byte[] mKeyData, int checkMode, int useMode, byte[] checkData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(mKeyType);
                    _data.writeInt(mKeyID);
                    _data.writeByteArray(mKeyData);
                    _data.writeInt(checkMode);
                    _data.writeInt(useMode);
                    _data.writeByteArray(checkData);
                    // Transaction 10; both arrays are written in full and not read back.
                    if (this.mRemote.transact(10, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDWriteKey_Api = Stub.getDefaultImpl().PEDWriteKey_Api(mKeyType, mKeyID, mKeyData, checkMode, useMode, checkData);
                    return PEDWriteKey_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDDesCBC_Api(int Mode, int DesKeyType, int Keyid, byte[] IV, int IVLen, byte[] nlsInputData, int nlsInputDataLen, byte[] nlsOutputData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(Mode);
                    _data.writeInt(DesKeyType);
                    _data.writeInt(Keyid);
                    _data.writeByteArray(IV);
                    _data.writeInt(IVLen);
                    _data.writeByteArray(nlsInputData);
                    _data.writeInt(nlsInputDataLen);
                    // The output buffer's length is written last, after the input data and its
                    // length.
                    if (nlsOutputData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(nlsOutputData.length);
                    }
                    if (this.mRemote.transact(11, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Only the output buffer is copied back.
                        _reply.readByteArray(nlsOutputData);
                        return _result;
                    }
                    int PEDDesCBC_Api = Stub.getDefaultImpl().PEDDesCBC_Api(Mode, DesKeyType, Keyid, IV, IVLen, nlsInputData, nlsInputDataLen, nlsOutputData);
                    return PEDDesCBC_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PedSelectPlace_Api(String chType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(chType);
                    // Transaction 12; a null String crosses as null.
                    if (this.mRemote.transact(12, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PedSelectPlace_Api = Stub.getDefaultImpl().PedSelectPlace_Api(chType);
                    return PedSelectPlace_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDSnMacOnly_Api(byte[] datain, int dataLen, byte[] mac, int macLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByteArray(datain);
                    _data.writeInt(dataLen);
                    // mac is sent as a length; -1 for null.
                    if (mac == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(mac.length);
                    }
                    // macLen is written after mac's length, so the service receives both.
                    _data.writeInt(macLen);
                    if (this.mRemote.transact(13, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Copies the MAC bytes into the caller's mac array.
                        _reply.readByteArray(mac);
                        return _result;
                    }
                    int PEDSnMacOnly_Api = Stub.getDefaultImpl().PEDSnMacOnly_Api(datain, dataLen, mac, macLen);
                    return PEDSnMacOnly_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDWrite21Key_Api(int nKeyID, byte[] pvlInputData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(nKeyID);
                    _data.writeByteArray(pvlInputData);
                    // Transaction 14.
                    if (this.mRemote.transact(14, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDWrite21Key_Api = Stub.getDefaultImpl().PEDWrite21Key_Api(nKeyID, pvlInputData);
                    return PEDWrite21Key_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDSetHdSoft_Api(int hard_mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(hard_mode);
                    // Transaction 15; the single int is the hardware mode value passed through.
                    if (this.mRemote.transact(15, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDSetHdSoft_Api = Stub.getDefaultImpl().PEDSetHdSoft_Api(hard_mode);
                    return PEDSetHdSoft_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDGetHdSoft_Api() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // From here on each proxy names its code through the Stub constant.
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDGetHdSoft_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDGetHdSoft_Api = Stub.getDefaultImpl().PEDGetHdSoft_Api();
                    return PEDGetHdSoft_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDSetDesSmHdSoft_Api(int des_mode, int sm_mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(des_mode);
                    _data.writeInt(sm_mode);
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDSetDesSmHdSoft_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDSetDesSmHdSoft_Api = Stub.getDefaultImpl().PEDSetDesSmHdSoft_Api(des_mode, sm_mode);
                    return PEDSetDesSmHdSoft_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isKeyExist_Api(int pedKeyType, int keyIndex) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(pedKeyType);
                    _data.writeInt(keyIndex);
                    // The reply's int becomes true only when non-zero; _result keeps false
                    // otherwise.
                    if (this.mRemote.transact(Stub.TRANSACTION_isKeyExist_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = true;
                        }
                    } else {
                        // The fallback's boolean is returned directly.
                        _result = Stub.getDefaultImpl().isKeyExist_Api(pedKeyType, keyIndex);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean PedEraseAll_Api() throws RemoteException {
                boolean z = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // The branches are inverted compared with the others but behave the same:
                    // delegate only when transact fails and a fallback exists, otherwise read the
                    // reply.
                    if (!this.mRemote.transact(Stub.TRANSACTION_PedEraseAll_Api, _data, _reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            z = Stub.getDefaultImpl().PedEraseAll_Api();
                            return z;
                        }
                    }
                    _reply.readException();
                    // A non-zero int in the reply means true.
                    if (_reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean PedErase_Api(int ikey_type, int ikey_index) throws RemoteException {
                boolean z = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(ikey_type);
                    _data.writeInt(ikey_index);
                    // Same inverted check as PedEraseAll_Api.
                    if (!this.mRemote.transact(Stub.TRANSACTION_PedErase_Api, _data, _reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            z = Stub.getDefaultImpl().PedErase_Api(ikey_type, ikey_index);
                            return z;
                        }
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String PEDGetLastError_Api() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    String _result;
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDGetLastError_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // May be null, because readString returns null when the service wrote
                        // null.
                        _result = _reply.readString();
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().PEDGetLastError_Api();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDGetPwd_Api(String str, byte[] PAN, int pan_len, byte[] KSN, int ksn_len, int keyid, IGetPinResultListenner listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(str);
                    _data.writeByteArray(PAN);
                    _data.writeInt(pan_len);
                    _data.writeByteArray(KSN);
                    _data.writeInt(ksn_len);
                    _data.writeInt(keyid);
                    // A null listener is sent as a null Binder; otherwise its Binder goes over so
                    // the service can call it later.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDGetPwd_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Neither PAN nor KSN is read back for this call, only the int.
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDGetPwd_Api = Stub.getDefaultImpl().PEDGetPwd_Api(str, PAN, pan_len, KSN, ksn_len, keyid, listener);
                    return PEDGetPwd_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDGetExpress_Api(String title, byte[] PAN, int pan_len, IGetPinResultListenner listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(title);
                    _data.writeByteArray(PAN);
                    _data.writeInt(pan_len);
                    // The second and third arguments travel as an array and an int, whatever their
                    // names.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDGetExpress_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDGetExpress_Api = Stub.getDefaultImpl().PEDGetExpress_Api(title, PAN, pan_len, listener);
                    return PEDGetExpress_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDStopPin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDStopPin, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Only the int result is read.
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDStopPin = Stub.getDefaultImpl().PEDStopPin();
                    return PEDStopPin;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setPinBoardStyle(int style) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(style);
                    if (this.mRemote.transact(Stub.TRANSACTION_setPinBoardStyle, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Void calls still read the exception marker, so a service-side failure
                        // surfaces here.
                        return;
                    }
                    Stub.getDefaultImpl().setPinBoardStyle(style);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setDispAmt(String input) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(input);
                    if (this.mRemote.transact(Stub.TRANSACTION_setDispAmt, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setDispAmt(input);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDGetDukpt_Api(String str, byte[] PAN, int pan_len, byte[] KSN, int ksn_len, int keyid, IGetDukptPinListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(str);
                    _data.writeByteArray(PAN);
                    _data.writeInt(pan_len);
                    _data.writeByteArray(KSN);
                    _data.writeInt(ksn_len);
                    _data.writeInt(keyid);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDGetDukpt_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // PAN and KSN are copied back in the order the stub wrote them, each into
                        // an array of the same length.
                        _reply.readByteArray(PAN);
                        _reply.readByteArray(KSN);
                        return _result;
                    }
                    int PEDGetDukpt_Api = Stub.getDefaultImpl().PEDGetDukpt_Api(str, PAN, pan_len, KSN, ksn_len, keyid, listener);
                    return PEDGetDukpt_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PedDukptWriteTIK_Api(byte key_type, byte key_set, byte out_ClearTIKCheckMode, byte[] tik_data, byte[] out_ClearTIKCheckData, byte c6_2_tdes_7_3des, byte[] out_InitKSN_80) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // Bytes are written with writeByte, matching the stub's readByte.
                    _data.writeByte(key_type);
                    _data.writeByte(key_set);
                    _data.writeByte(out_ClearTIKCheckMode);
                    _data.writeByteArray(tik_data);
                    _data.writeByteArray(out_ClearTIKCheckData);
                    _data.writeByte(c6_2_tdes_7_3des);
                    _data.writeByteArray(out_InitKSN_80);
                    if (this.mRemote.transact(Stub.TRANSACTION_PedDukptWriteTIK_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // The three arrays are read back in order; each caller array must match
                        // the length the service returns.
                        _reply.readByteArray(tik_data);
                        _reply.readByteArray(out_ClearTIKCheckData);
                        _reply.readByteArray(out_InitKSN_80);
                        return _result;
                    }
                    int PedDukptWriteTIK_Api = Stub.getDefaultImpl().PedDukptWriteTIK_Api(key_type, key_set, out_ClearTIKCheckMode, tik_data, out_ClearTIKCheckData, c6_2_tdes_7_3des, out_InitKSN_80);
                    return PedDukptWriteTIK_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PedCalcDESDukpt_Api(byte mode, byte pedKeyType, byte[] indata, byte[] out_OriKSN_80, byte key_set, byte[] IV, byte[] out_NewKSN) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(mode);
                    _data.writeByte(pedKeyType);
                    _data.writeByteArray(indata);
                    _data.writeByteArray(out_OriKSN_80);
                    _data.writeByte(key_set);
                    _data.writeByteArray(IV);
                    // Both KSN arrays, indata and IV are sent in full, so their current contents
                    // reach the service.
                    _data.writeByteArray(out_NewKSN);
                    if (this.mRemote.transact(Stub.TRANSACTION_PedCalcDESDukpt_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Reads indata, out_OriKSN_80, IV and out_NewKSN back in argument order.
                        _reply.readByteArray(indata);
                        _reply.readByteArray(out_OriKSN_80);
                        _reply.readByteArray(IV);
                        _reply.readByteArray(out_NewKSN);
                        return _result;
                    }
                    int PedCalcDESDukpt_Api = Stub.getDefaultImpl().PedCalcDESDukpt_Api(mode, pedKeyType, indata, out_OriKSN_80, key_set, IV, out_NewKSN);
                    return PedCalcDESDukpt_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PedCalcSymDukpt_Api(byte mode, byte pedKeyType, byte[] indata, byte[] out_KSN_80, int data_len, byte key_set, byte[] IV) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(mode);
                    _data.writeByte(pedKeyType);
                    _data.writeByteArray(indata);
                    _data.writeByteArray(out_KSN_80);
                    // data_len is the only int on this call.
                    _data.writeInt(data_len);
                    _data.writeByte(key_set);
                    _data.writeByteArray(IV);
                    if (this.mRemote.transact(Stub.TRANSACTION_PedCalcSymDukpt_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // indata, out_KSN_80 and IV are copied back in order.
                        _reply.readByteArray(indata);
                        _reply.readByteArray(out_KSN_80);
                        _reply.readByteArray(IV);
                        return _result;
                    }
                    int PedCalcSymDukpt_Api = Stub.getDefaultImpl().PedCalcSymDukpt_Api(mode, pedKeyType, indata, out_KSN_80, data_len, key_set, IV);
                    return PedCalcSymDukpt_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PedGetDukptKSN_Api(byte key_set, byte[] out_KSN_80) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(key_set);
                    // The KSN array is sent with its contents, not just its length.
                    _data.writeByteArray(out_KSN_80);
                    if (this.mRemote.transact(Stub.TRANSACTION_PedGetDukptKSN_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Overwrites the caller's KSN array with the service's bytes.
                        _reply.readByteArray(out_KSN_80);
                        return _result;
                    }
                    int PedGetDukptKSN_Api = Stub.getDefaultImpl().PedGetDukptKSN_Api(key_set, out_KSN_80);
                    return PedGetDukptKSN_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PedDukptIncreaseKsn_Api(byte key_set) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // Only the key_set byte is sent.
                    _data.writeByte(key_set);
                    if (this.mRemote.transact(Stub.TRANSACTION_PedDukptIncreaseKsn_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PedDukptIncreaseKsn_Api = Stub.getDefaultImpl().PedDukptIncreaseKsn_Api(key_set);
                    return PedDukptIncreaseKsn_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PedGetMacDukpt_Api(byte mode, byte pedKeyType, byte[] indata, int data_len, byte[] out_IV, byte[] out_NewKSN, byte key_set) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(mode);
                    _data.writeByte(pedKeyType);
                    _data.writeByteArray(indata);
                    _data.writeInt(data_len);
                    _data.writeByteArray(out_IV);
                    _data.writeByteArray(out_NewKSN);
                    // key_set goes last, matching the stub's inline readByte.
                    _data.writeByte(key_set);
                    if (this.mRemote.transact(Stub.TRANSACTION_PedGetMacDukpt_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Three arrays are copied back in argument order.
                        _reply.readByteArray(indata);
                        _reply.readByteArray(out_IV);
                        _reply.readByteArray(out_NewKSN);
                        return _result;
                    }
                    int PedGetMacDukpt_Api = Stub.getDefaultImpl().PedGetMacDukpt_Api(mode, pedKeyType, indata, data_len, out_IV, out_NewKSN, key_set);
                    return PedGetMacDukpt_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getPinDukptEx_Api(byte ikey_type, byte key_set, String PAN, String title, byte[] out_ipinkey, byte[] out_MACData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(ikey_type);
                    _data.writeByte(key_set);
                    // PAN and title cross as Strings and are not returned.
                    _data.writeString(PAN);
                    _data.writeString(title);
                    _data.writeByteArray(out_ipinkey);
                    _data.writeByteArray(out_MACData);
                    if (this.mRemote.transact(Stub.TRANSACTION_getPinDukptEx_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Only the two byte arrays are refreshed from the reply.
                        _reply.readByteArray(out_ipinkey);
                        _reply.readByteArray(out_MACData);
                        return _result;
                    }
                    int pinDukptEx_Api = Stub.getDefaultImpl().getPinDukptEx_Api(ikey_type, key_set, PAN, title, out_ipinkey, out_MACData);
                    return pinDukptEx_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int writeRSAKey_Api(byte key_set, byte[] key_e_n) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(key_set);
                    _data.writeByteArray(key_e_n);
                    if (this.mRemote.transact(Stub.TRANSACTION_writeRSAKey_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // The key array is refreshed from the reply.
                        _reply.readByteArray(key_e_n);
                        return _result;
                    }
                    int writeRSAKey_Api = Stub.getDefaultImpl().writeRSAKey_Api(key_set, key_e_n);
                    return writeRSAKey_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int calcRSA_Api(byte pedKeyType, byte[] lla_randomin, byte[] lla_public, byte[] lla_randomout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(pedKeyType);
                    _data.writeByteArray(lla_randomin);
                    _data.writeByteArray(lla_public);
                    _data.writeByteArray(lla_randomout);
                    if (this.mRemote.transact(Stub.TRANSACTION_calcRSA_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // All three arrays are copied back, including the input.
                        _reply.readByteArray(lla_randomin);
                        _reply.readByteArray(lla_public);
                        _reply.readByteArray(lla_randomout);
                        return _result;
                    }
                    int calcRSA_Api = Stub.getDefaultImpl().calcRSA_Api(pedKeyType, lla_randomin, lla_public, lla_randomout);
                    return calcRSA_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setCardNo(String input) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(input);
                    if (this.mRemote.transact(Stub.TRANSACTION_setCardNo, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setCardNo(input);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int writeRSAKeyEx_Api(int nMKeyID, int nWKeyID, byte[] pvlInputData, int Split, byte[] plain_n, byte[] plain_ed) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(nMKeyID);
                    _data.writeInt(nWKeyID);
                    _data.writeByteArray(pvlInputData);
                    // Split is written between the input array and plain_n.
                    _data.writeInt(Split);
                    _data.writeByteArray(plain_n);
                    _data.writeByteArray(plain_ed);
                    if (this.mRemote.transact(Stub.TRANSACTION_writeRSAKeyEx_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Three arrays are copied back in order.
                        _reply.readByteArray(pvlInputData);
                        _reply.readByteArray(plain_n);
                        _reply.readByteArray(plain_ed);
                        return _result;
                    }
                    int writeRSAKeyEx_Api = Stub.getDefaultImpl().writeRSAKeyEx_Api(nMKeyID, nWKeyID, pvlInputData, Split, plain_n, plain_ed);
                    return writeRSAKeyEx_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int calcRSAEx_Api(int keyType, int keyIndex, byte[] keyIndexs, byte[] inputdata, byte[] outputdata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(keyIndexs);
                    _data.writeByteArray(inputdata);
                    _data.writeByteArray(outputdata);
                    if (this.mRemote.transact(Stub.TRANSACTION_calcRSAEx_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // keyIndexs, inputdata and outputdata are refreshed in order.
                        _reply.readByteArray(keyIndexs);
                        _reply.readByteArray(inputdata);
                        _reply.readByteArray(outputdata);
                        return _result;
                    }
                    int calcRSAEx_Api = Stub.getDefaultImpl().calcRSAEx_Api(keyType, keyIndex, keyIndexs, inputdata, outputdata);
                    return calcRSAEx_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setTitleBackGroundColor(String color) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(color);
                    if (this.mRemote.transact(Stub.TRANSACTION_setTitleBackGroundColor, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setTitleBackGroundColor(color);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setAmountSize(float size) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // writeFloat pairs with the stub's readFloat.
                    _data.writeFloat(size);
                    if (this.mRemote.transact(Stub.TRANSACTION_setAmountSize, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setAmountSize(size);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setAmountColor(String color) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(color);
                    if (this.mRemote.transact(Stub.TRANSACTION_setAmountColor, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setAmountColor(color);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setAmountFont(String style) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(style);
                    if (this.mRemote.transact(Stub.TRANSACTION_setAmountFont, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setAmountFont(style);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setTextSize(float size) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeFloat(size);
                    if (this.mRemote.transact(Stub.TRANSACTION_setTextSize, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setTextSize(size);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setTextColor(String color) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(color);
                    if (this.mRemote.transact(Stub.TRANSACTION_setTextColor, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setTextColor(color);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setTextFont(String style) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(style);
                    if (this.mRemote.transact(Stub.TRANSACTION_setTextFont, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setTextFont(style);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setNumSize(float size) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeFloat(size);
                    if (this.mRemote.transact(Stub.TRANSACTION_setNumSize, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setNumSize(size);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setNumColor(String color) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(color);
                    if (this.mRemote.transact(Stub.TRANSACTION_setNumColor, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setNumColor(color);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setNumFont(String style) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(style);
                    if (this.mRemote.transact(Stub.TRANSACTION_setNumFont, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setNumFont(style);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setBottomTextSize(float size) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeFloat(size);
                    if (this.mRemote.transact(Stub.TRANSACTION_setBottomTextSize, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setBottomTextSize(size);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setBottomTextColor(String color) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(color);
                    if (this.mRemote.transact(Stub.TRANSACTION_setBottomTextColor, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setBottomTextColor(color);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setBottomFont(String style) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(style);
                    if (this.mRemote.transact(Stub.TRANSACTION_setBottomFont, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setBottomFont(style);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setPinBoardFixed(boolean state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // The boolean crosses as 1 or 0.
                    _data.writeInt(state ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setPinBoardFixed, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setPinBoardFixed(state);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setBottomBtnText(String[] text) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // A String array goes with writeStringArray; the stub rebuilds it with
                    // createStringArray.
                    _data.writeStringArray(text);
                    if (this.mRemote.transact(Stub.TRANSACTION_setBottomBtnText, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setBottomBtnText(text);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setStatusbarHide(boolean state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // Same 1-or-0 encoding as setPinBoardFixed.
                    _data.writeInt(state ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setStatusbarHide, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setStatusbarHide(state);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setStatusbarColor(String color) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(color);
                    if (this.mRemote.transact(Stub.TRANSACTION_setStatusbarColor, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setStatusbarColor(color);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setPinBoardMsg(Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // A leading 1 or 0 tells the stub whether a Bundle follows.
                    if (data != null) {
                        _data.writeInt(1);
                        // Flag 0 here because the outgoing Bundle is an argument, not a return
                        // value.
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_setPinBoardMsg, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // A non-zero flag means the stub sent the Bundle back, and readFromParcel
                        // refills the caller's Bundle from it.
                        if (_reply.readInt() != 0) {
                            data.readFromParcel(_reply);
                            return;
                        }
                        return;
                    }
                    Stub.getDefaultImpl().setPinBoardMsg(data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setPinBoardSetting(Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // Same presence-flag encoding as setPinBoardMsg.
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_setPinBoardSetting, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Refills the caller's Bundle when the stub returned one.
                        if (_reply.readInt() != 0) {
                            data.readFromParcel(_reply);
                            return;
                        }
                        return;
                    }
                    Stub.getDefaultImpl().setPinBoardSetting(data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getRSAKeyPair_Api(int nKeyIndex, int nKeyLen, int n_master_lpatch, byte[] pubkey_or_mpch) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(nKeyIndex);
                    _data.writeInt(nKeyLen);
                    _data.writeInt(n_master_lpatch);
                    _data.writeByteArray(pubkey_or_mpch);
                    if (this.mRemote.transact(Stub.TRANSACTION_getRSAKeyPair_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Copies the service's bytes into pubkey_or_mpch.
                        _reply.readByteArray(pubkey_or_mpch);
                        return _result;
                    }
                    int rSAKeyPair_Api = Stub.getDefaultImpl().getRSAKeyPair_Api(nKeyIndex, nKeyLen, n_master_lpatch, pubkey_or_mpch);
                    return rSAKeyPair_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int calcRSAPub_Api(int keyType, int keyIndex, int keylen, byte[] input, byte[] output) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keylen);
                    _data.writeByteArray(input);
                    _data.writeByteArray(output);
                    if (this.mRemote.transact(Stub.TRANSACTION_calcRSAPub_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Both input and output are copied back from the reply.
                        _reply.readByteArray(input);
                        _reply.readByteArray(output);
                        return _result;
                    }
                    int calcRSAPub_Api = Stub.getDefaultImpl().calcRSAPub_Api(keyType, keyIndex, keylen, input, output);
                    return calcRSAPub_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int calcRSAPri_Api(int keyType, int keyIndex, int keylen, byte[] input, byte[] output) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keylen);
                    _data.writeByteArray(input);
                    _data.writeByteArray(output);
                    if (this.mRemote.transact(Stub.TRANSACTION_calcRSAPri_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Same two-array copy-back as calcRSAPub_Api.
                        _reply.readByteArray(input);
                        _reply.readByteArray(output);
                        return _result;
                    }
                    int calcRSAPri_Api = Stub.getDefaultImpl().calcRSAPri_Api(keyType, keyIndex, keylen, input, output);
                    return calcRSAPri_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int writeDerivedKey(int in_nKeyID, int in_nKeyLen, byte[] in_sKeyName, int in_nNewKeyID) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(in_nKeyID);
                    _data.writeInt(in_nKeyLen);
                    _data.writeByteArray(in_sKeyName);
                    // The new key ID is written after the name array.
                    _data.writeInt(in_nNewKeyID);
                    if (this.mRemote.transact(Stub.TRANSACTION_writeDerivedKey, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Refreshes the name array from the reply.
                        _reply.readByteArray(in_sKeyName);
                        return _result;
                    }
                    int writeDerivedKey = Stub.getDefaultImpl().writeDerivedKey(in_nKeyID, in_nKeyLen, in_sKeyName, in_nNewKeyID);
                    return writeDerivedKey;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDBigDataMac_Api(int mode, int keyIndex, byte[] indata, int len, byte[] outdata, int crc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(mode);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(indata);
                    _data.writeInt(len);
                    // outdata is sent as a full array here, unlike PEDMac_Api which sends only its
                    // length.
                    _data.writeByteArray(outdata);
                    _data.writeInt(crc);
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDBigDataMac_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Both arrays are copied back in order.
                        _reply.readByteArray(indata);
                        _reply.readByteArray(outdata);
                        return _result;
                    }
                    int PEDBigDataMac_Api = Stub.getDefaultImpl().PEDBigDataMac_Api(mode, keyIndex, indata, len, outdata, crc);
                    return PEDBigDataMac_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int KMS_TR31_MwriteKey_Api(int keyType, int index, byte[] checkKeyID, byte[] checkData, byte[] key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(keyType);
                    _data.writeInt(index);
                    _data.writeByteArray(checkKeyID);
                    _data.writeByteArray(checkData);
                    _data.writeByteArray(key);
                    if (this.mRemote.transact(Stub.TRANSACTION_KMS_TR31_MwriteKey_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // All three arrays are refreshed from the reply.
                        _reply.readByteArray(checkKeyID);
                        _reply.readByteArray(checkData);
                        _reply.readByteArray(key);
                        return _result;
                    }
                    int KMS_TR31_MwriteKey_Api = Stub.getDefaultImpl().KMS_TR31_MwriteKey_Api(keyType, index, checkKeyID, checkData, key);
                    return KMS_TR31_MwriteKey_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int KMS_TR31_DukptWriteTIK_Api(int keyType, int index, int checkKeyID, byte[] checkData, byte[] key, byte[] ksn, byte[] tlv, int len) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(keyType);
                    _data.writeInt(index);
                    _data.writeInt(checkKeyID);
                    _data.writeByteArray(checkData);
                    _data.writeByteArray(key);
                    _data.writeByteArray(ksn);
                    _data.writeByteArray(tlv);
                    // len is written last, after the four arrays.
                    _data.writeInt(len);
                    if (this.mRemote.transact(Stub.TRANSACTION_KMS_TR31_DukptWriteTIK_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // checkData, key, ksn and tlv are copied back in order.
                        _reply.readByteArray(checkData);
                        _reply.readByteArray(key);
                        _reply.readByteArray(ksn);
                        _reply.readByteArray(tlv);
                        return _result;
                    }
                    int KMS_TR31_DukptWriteTIK_Api = Stub.getDefaultImpl().KMS_TR31_DukptWriteTIK_Api(keyType, index, checkKeyID, checkData, key, ksn, tlv, len);
                    return KMS_TR31_DukptWriteTIK_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int writeAesKey(byte cmd_id, int in_dst_key_index, byte in_wrap_key_type, int in_dst_key_type, byte in_dst_key_algorithm, byte[] in_mk_secret_sym_key, byte in_mk_wrap_index, byte in_mk_security_level, byte[] out_sk_secret_enc_key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    // Arguments are written by position: byte, int, byte, int, byte, array, byte,
                    // byte, array.
                    _data.writeByte(cmd_id);
                    _data.writeInt(in_dst_key_index);
                    _data.writeByte(in_wrap_key_type);
                    _data.writeInt(in_dst_key_type);
                    _data.writeByte(in_dst_key_algorithm);
                    _data.writeByteArray(in_mk_secret_sym_key);
                    _data.writeByte(in_mk_wrap_index);
                    _data.writeByte(in_mk_security_level);
                    _data.writeByteArray(out_sk_secret_enc_key);
                    if (this.mRemote.transact(Stub.TRANSACTION_writeAesKey, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Only the two arrays, the sixth and ninth arguments, are refreshed.
                        _reply.readByteArray(in_mk_secret_sym_key);
                        _reply.readByteArray(out_sk_secret_enc_key);
                        return _result;
                    }
                    int writeAesKey = Stub.getDefaultImpl().writeAesKey(cmd_id, in_dst_key_index, in_wrap_key_type, in_dst_key_type, in_dst_key_algorithm, in_mk_secret_sym_key, in_mk_wrap_index, in_mk_security_level, out_sk_secret_enc_key);
                    return writeAesKey;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int writeAesTik(byte init_ksn_len, byte key_set, byte cmac, byte[] init_ksn_data, byte[] out_MACData, byte mk_variant_type, byte mk_shift_num, byte[] in_ClearTIK) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(init_ksn_len);
                    _data.writeByte(key_set);
                    _data.writeByte(cmac);
                    _data.writeByteArray(init_ksn_data);
                    _data.writeByteArray(out_MACData);
                    _data.writeByte(mk_variant_type);
                    _data.writeByte(mk_shift_num);
                    // in_ClearTIK goes last, after the two trailing bytes.
                    _data.writeByteArray(in_ClearTIK);
                    if (this.mRemote.transact(Stub.TRANSACTION_writeAesTik, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // The three arrays are copied back in order.
                        _reply.readByteArray(init_ksn_data);
                        _reply.readByteArray(out_MACData);
                        _reply.readByteArray(in_ClearTIK);
                        return _result;
                    }
                    int writeAesTik = Stub.getDefaultImpl().writeAesTik(init_ksn_len, key_set, cmac, init_ksn_data, out_MACData, mk_variant_type, mk_shift_num, in_ClearTIK);
                    return writeAesTik;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getMacAesDukpt(byte cmdId, int in_MAC_type, byte key_set, byte[] in_CmdData, byte[] in_IV, byte[] out_MACData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(cmdId);
                    // in_MAC_type is the only int among these scalars.
                    _data.writeInt(in_MAC_type);
                    _data.writeByte(key_set);
                    _data.writeByteArray(in_CmdData);
                    _data.writeByteArray(in_IV);
                    _data.writeByteArray(out_MACData);
                    if (this.mRemote.transact(Stub.TRANSACTION_getMacAesDukpt, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // All three arrays are refreshed from the reply.
                        _reply.readByteArray(in_CmdData);
                        _reply.readByteArray(in_IV);
                        _reply.readByteArray(out_MACData);
                        return _result;
                    }
                    int macAesDukpt = Stub.getDefaultImpl().getMacAesDukpt(cmdId, in_MAC_type, key_set, in_CmdData, in_IV, out_MACData);
                    return macAesDukpt;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int calcAesDukpt(byte mode, byte key_type, byte[] in_CmdData, int data_len, byte[] in_IV, byte key_set, byte[] out_ResData, byte[] out_NewKSN) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(mode);
                    _data.writeByte(key_type);
                    _data.writeByteArray(in_CmdData);
                    // data_len is written between the command data and the IV.
                    _data.writeInt(data_len);
                    _data.writeByteArray(in_IV);
                    _data.writeByte(key_set);
                    _data.writeByteArray(out_ResData);
                    _data.writeByteArray(out_NewKSN);
                    if (this.mRemote.transact(Stub.TRANSACTION_calcAesDukpt, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Four arrays are copied back in argument order.
                        _reply.readByteArray(in_CmdData);
                        _reply.readByteArray(in_IV);
                        _reply.readByteArray(out_ResData);
                        _reply.readByteArray(out_NewKSN);
                        return _result;
                    }
                    int calcAesDukpt = Stub.getDefaultImpl().calcAesDukpt(mode, key_type, in_CmdData, data_len, in_IV, key_set, out_ResData, out_NewKSN);
                    return calcAesDukpt;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getPinAESDukptEx(byte ikey_type, byte cmdType, byte key_set, byte[] in_pan, byte[] in_wkey, byte[] out_ipinkey, byte[] out_MACData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(ikey_type);
                    _data.writeByte(cmdType);
                    _data.writeByte(key_set);
                    _data.writeByteArray(in_pan);
                    _data.writeByteArray(in_wkey);
                    _data.writeByteArray(out_ipinkey);
                    _data.writeByteArray(out_MACData);
                    if (this.mRemote.transact(Stub.TRANSACTION_getPinAESDukptEx, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // All four arrays are refreshed, inputs included.
                        _reply.readByteArray(in_pan);
                        _reply.readByteArray(in_wkey);
                        _reply.readByteArray(out_ipinkey);
                        _reply.readByteArray(out_MACData);
                        return _result;
                    }
                    int pinAESDukptEx = Stub.getDefaultImpl().getPinAESDukptEx(ikey_type, cmdType, key_set, in_pan, in_wkey, out_ipinkey, out_MACData);
                    return pinAESDukptEx;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getAesDukptKsn(byte key_set, byte[] out_KSN_96) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByte(key_set);
                    _data.writeByteArray(out_KSN_96);
                    if (this.mRemote.transact(Stub.TRANSACTION_getAesDukptKsn, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Overwrites the caller's KSN buffer.
                        _reply.readByteArray(out_KSN_96);
                        return _result;
                    }
                    int aesDukptKsn = Stub.getDefaultImpl().getAesDukptKsn(key_set, out_KSN_96);
                    return aesDukptKsn;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getKeyPairHdOrSoftg(int nKeyIndex, byte[] pubkey, byte[] prikey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(nKeyIndex);
                    _data.writeByteArray(pubkey);
                    _data.writeByteArray(prikey);
                    if (this.mRemote.transact(Stub.TRANSACTION_getKeyPairHdOrSoftg, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // pubkey and prikey are both refreshed.
                        _reply.readByteArray(pubkey);
                        _reply.readByteArray(prikey);
                        return _result;
                    }
                    int keyPairHdOrSoftg = Stub.getDefaultImpl().getKeyPairHdOrSoftg(nKeyIndex, pubkey, prikey);
                    return keyPairHdOrSoftg;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int RSAEnAndDe_Api(int keyFalg, byte[] dataIn, byte[] pubkey, byte[] dataOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(keyFalg);
                    _data.writeByteArray(dataIn);
                    _data.writeByteArray(pubkey);
                    _data.writeByteArray(dataOut);
                    if (this.mRemote.transact(Stub.TRANSACTION_RSAEnAndDe_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // All three arrays are copied back.
                        _reply.readByteArray(dataIn);
                        _reply.readByteArray(pubkey);
                        _reply.readByteArray(dataOut);
                        return _result;
                    }
                    int RSAEnAndDe_Api = Stub.getDefaultImpl().RSAEnAndDe_Api(keyFalg, dataIn, pubkey, dataOut);
                    return RSAEnAndDe_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int RSASign_Api(byte[] dataIn, byte[] lla_datain, byte[] key_e_n) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByteArray(dataIn);
                    _data.writeByteArray(lla_datain);
                    _data.writeByteArray(key_e_n);
                    if (this.mRemote.transact(Stub.TRANSACTION_RSASign_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // All three arrays come back, so signature output lands in the caller's
                        // pre-sized arrays.
                        _reply.readByteArray(dataIn);
                        _reply.readByteArray(lla_datain);
                        _reply.readByteArray(key_e_n);
                        return _result;
                    }
                    int RSASign_Api = Stub.getDefaultImpl().RSASign_Api(dataIn, lla_datain, key_e_n);
                    return RSASign_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int RSAVerify_Api(byte[] dataIn, byte[] lla_datain, byte[] key_e_n) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeByteArray(dataIn);
                    _data.writeByteArray(lla_datain);
                    _data.writeByteArray(key_e_n);
                    if (this.mRemote.transact(Stub.TRANSACTION_RSAVerify_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Same three-array copy-back as RSASign_Api.
                        _reply.readByteArray(dataIn);
                        _reply.readByteArray(lla_datain);
                        _reply.readByteArray(key_e_n);
                        return _result;
                    }
                    int RSAVerify_Api = Stub.getDefaultImpl().RSAVerify_Api(dataIn, lla_datain, key_e_n);
                    return RSAVerify_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int calAes_Api(int operFlag, int keyIndex, byte[] indata, int dataLength, byte[] resCrc, int crcLength, byte[] out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(operFlag);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(indata);
                    _data.writeInt(dataLength);
                    _data.writeByteArray(resCrc);
                    _data.writeInt(crcLength);
                    _data.writeByteArray(out);
                    if (this.mRemote.transact(Stub.TRANSACTION_calAes_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // indata, resCrc and out are copied back in order.
                        _reply.readByteArray(indata);
                        _reply.readByteArray(resCrc);
                        _reply.readByteArray(out);
                        return _result;
                    }
                    int calAes_Api = Stub.getDefaultImpl().calAes_Api(operFlag, keyIndex, indata, dataLength, resCrc, crcLength, out);
                    return calAes_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int setPinBoardKey_Api(Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_setPinBoardKey_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // The int result comes before the Bundle flag, matching the stub's write
                        // order.
                        int _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            // Refills the caller's Bundle when the stub returned one.
                            data.readFromParcel(_reply);
                        }
                        return _result;
                    }
                    int pinBoardKey_Api = Stub.getDefaultImpl().setPinBoardKey_Api(data);
                    return pinBoardKey_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int TR31_WriteKey_Api(int Wkey, int Trkey, byte[] in_tr31kb_data, int tr31kb_data_len) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(Wkey);
                    _data.writeInt(Trkey);
                    _data.writeByteArray(in_tr31kb_data);
                    _data.writeInt(tr31kb_data_len);
                    if (this.mRemote.transact(Stub.TRANSACTION_TR31_WriteKey_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Refreshes the TR-31 data array.
                        _reply.readByteArray(in_tr31kb_data);
                        return _result;
                    }
                    int TR31_WriteKey_Api = Stub.getDefaultImpl().TR31_WriteKey_Api(Wkey, Trkey, in_tr31kb_data, tr31kb_data_len);
                    return TR31_WriteKey_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int pedAESKeySave(int keyCount, int keyIndex, byte[] inData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(keyCount);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(inData);
                    if (this.mRemote.transact(Stub.TRANSACTION_pedAESKeySave, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Copies the service's bytes into inData.
                        _reply.readByteArray(inData);
                        return _result;
                    }
                    int pedAESKeySave = Stub.getDefaultImpl().pedAESKeySave(keyCount, keyIndex, inData);
                    return pedAESKeySave;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDGetAesDukpt_Api(String title, byte[] options, int atm, byte[] key, int tag, int timeout, IGetDukptPinListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(title);
                    _data.writeByteArray(options);
                    _data.writeInt(atm);
                    _data.writeByteArray(key);
                    _data.writeInt(tag);
                    _data.writeInt(timeout);
                    // The callback's Binder goes last; a null callback is sent as a null Binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDGetAesDukpt_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // options and key are copied back in order.
                        _reply.readByteArray(options);
                        _reply.readByteArray(key);
                        return _result;
                    }
                    int PEDGetAesDukpt_Api = Stub.getDefaultImpl().PEDGetAesDukpt_Api(title, options, atm, key, tag, timeout, callback);
                    return PEDGetAesDukpt_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int TR31Encrypt(int keyTypeIn, int keyIndexIn, byte[] keyDataIn, byte[] keyData, int keyLength, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(keyTypeIn);
                    _data.writeInt(keyIndexIn);
                    _data.writeByteArray(keyDataIn);
                    // keyData is return-only, so only its length is sent; -1 means null.
                    if (keyData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(keyData.length);
                    }
                    _data.writeInt(keyLength);
                    // The Bundle is sent with a presence flag but is not read back.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_TR31Encrypt, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Fills keyData from the reply; its length must equal the length sent.
                        _reply.readByteArray(keyData);
                        return _result;
                    }
                    int TR31Encrypt = Stub.getDefaultImpl().TR31Encrypt(keyTypeIn, keyIndexIn, keyDataIn, keyData, keyLength, bundle);
                    return TR31Encrypt;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int SaveTr31Wkey(int iKeyType, int iIndex, int iModel, int iTr31Flag, byte[] tr31KeyBlockIn, int iTr31KeyLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(iKeyType);
                    _data.writeInt(iIndex);
                    _data.writeInt(iModel);
                    _data.writeInt(iTr31Flag);
                    _data.writeByteArray(tr31KeyBlockIn);
                    _data.writeInt(iTr31KeyLen);
                    if (this.mRemote.transact(Stub.TRANSACTION_SaveTr31Wkey, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Refreshes the key-block array.
                        _reply.readByteArray(tr31KeyBlockIn);
                        return _result;
                    }
                    int saveTr31Wkey = Stub.getDefaultImpl().SaveTr31Wkey(iKeyType, iIndex, iModel, iTr31Flag, tr31KeyBlockIn, iTr31KeyLen);
                    return saveTr31Wkey;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PedWriteWorkKeyCBC_Api(int nMKeyID, int nWKeyID, byte[] pvlInputData, int nUseMode, byte[] chCheckMode, int nInLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(nMKeyID);
                    _data.writeInt(nWKeyID);
                    _data.writeByteArray(pvlInputData);
                    _data.writeInt(nUseMode);
                    // The two arrays and three ints go in this positional order, matching the
                    // stub's inline reads; neither array is read back.
                    _data.writeByteArray(chCheckMode);
                    _data.writeInt(nInLen);
                    if (this.mRemote.transact(Stub.TRANSACTION_PedWriteWorkKeyCBC_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PedWriteWorkKeyCBC_Api = Stub.getDefaultImpl().PedWriteWorkKeyCBC_Api(nMKeyID, nWKeyID, pvlInputData, nUseMode, chCheckMode, nInLen);
                    return PedWriteWorkKeyCBC_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDMACIV_Api(int mode, byte[] input, int inlen, byte[] iv, int ivlen, byte[] out, int outMacLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeInt(mode);
                    _data.writeByteArray(input);
                    _data.writeInt(inlen);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivlen);
                    // out is sent as a length only; -1 for null.
                    if (out == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(out.length);
                    }
                    // outMacLen follows out's length on the wire.
                    _data.writeInt(outMacLen);
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDMACIV_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Copies the MAC into the caller's out buffer.
                        _reply.readByteArray(out);
                        return _result;
                    }
                    int PEDMACIV_Api = Stub.getDefaultImpl().PEDMACIV_Api(mode, input, inlen, iv, ivlen, out, outMacLen);
                    return PEDMACIV_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int PEDGetPwdIV_Api(String str, byte[] PAN, int pan_len, byte[] IV, byte[] KSN, int ksn_len, int keyid, IGetPinResultListenner listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.ped.PedHandler");
                    _data.writeString(str);
                    _data.writeByteArray(PAN);
                    _data.writeInt(pan_len);
                    _data.writeByteArray(IV);
                    _data.writeByteArray(KSN);
                    _data.writeInt(ksn_len);
                    _data.writeInt(keyid);
                    // The listener Binder is written last; nothing but the int is read back.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_PEDGetPwdIV_Api, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int PEDGetPwdIV_Api = Stub.getDefaultImpl().PEDGetPwdIV_Api(str, PAN, pan_len, IV, KSN, ksn_len, keyid, listener);
                    return PEDGetPwdIV_Api;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Fallback implementation that does nothing: int methods return 0, boolean methods false, the
     * String method null, and void methods return at once. It fits Stub.setDefaultImpl, so proxies
     * whose calls the service does not handle get these answers.
     */
    class Default implements PedHandler {
        @Override
        public int KMS_TR31_DukptWriteTIK_Api(int keyType, int index, int checkKeyID, byte[] checkData, byte[] key, byte[] ksn, byte[] tlv, int len) throws RemoteException {
            // Every int method here returns 0 without touching any array argument, so out buffers
            // keep whatever the caller put in them.
            return 0;
        }

        @Override
        public int KMS_TR31_MwriteKey_Api(int keyType, int index, byte[] checkKeyID, byte[] checkData, byte[] key) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDBigDataMac_Api(int mode, int keyIndex, byte[] indata, int len, byte[] outdata, int crc) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDDesCBC_Api(int Mode, int DesKeyType, int Keyid, byte[] IV, int IVLen, byte[] nlsInputData, int nlsInputDataLen, byte[] nlsOutputData) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDDes_Api(int desMode, int nDesKeyType, int nKeyID, byte[] pvlInputData, int nInputLen, byte[] pvlOutputData) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDGetAesDukpt_Api(String title, byte[] options, int atm, byte[] key, int tag, int timeout, IGetDukptPinListener callback) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDGetDukpt_Api(String str, byte[] PAN, int pan_len, byte[] KSN, int ksn_len, int keyid, IGetDukptPinListener listener) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDGetExpress_Api(String title, byte[] options, int tag, IGetPinResultListenner callback) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDGetHdSoft_Api() throws RemoteException {
            return 0;
        }

        @Override
        public String PEDGetLastError_Api() throws RemoteException {
            // null, so callers of the fallback must handle a missing message.
            return null;
        }

        @Override
        public int PEDGetPwdIV_Api(String title, byte[] PAN, int pan, byte[] IV, byte[] KSN, int ksn, int keyid, IGetPinResultListenner listener) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDGetPwd_Api(String str, byte[] PAN, int pan_len, byte[] KSN, int ksn_len, int keyid, IGetPinResultListenner listener) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDMACIV_Api(int mode, byte[] input, int inlen, byte[] iv, int ivlen, byte[] out, int outMacLen) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDMac_Api(int mode, int keyIndex, byte[] datain, int dataLen, byte[] mac, int macLen) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDReadPinPadSn_Api(byte[] out_PinPadSNBuf) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDSavePinPadSn_Api(byte[] out_PinPadSNBuf) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDSetDesSmHdSoft_Api(int des_mode, int sm_mode) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDSetHdSoft_Api(int hard_mode) throws RemoteException {
            return 0;
        }

        @Override
        public void PEDSetKeyType_Api(int pedKeyType) throws RemoteException {}

        @Override
        public int PEDSnMacOnly_Api(byte[] datain, int dataLen, byte[] mac, int macLen) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDStopPin() throws RemoteException {
            return 0;
        }

        @Override
        public int PEDWrite21Key_Api(int nKeyID, byte[] pvlInputData) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDWriteIcBcKeyWithType_Api(byte[] inData, int iType, int iKeyID, int iOption, int iDataLen) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDWriteIcBcKey_Api(byte[] inData, int iKeyLen, int iKeyID, int keyOption, int iUseMode, int out_CheckMode, byte[] out_CheckData) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDWriteKey_Api(int mKeyType, int mKeyID, byte[] mKeyData, int checkMode, int useMode, byte[] checkData) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDWriteMKey_Api(int nKeyID, int pedKeyType, byte[] pvlInputData) throws RemoteException {
            return 0;
        }

        @Override
        public int PEDWriteWKey_Api(int nMKeyID, int nWKeyID, int pedKeyType, byte[] wkData) throws RemoteException {
            return 0;
        }

        @Override
        public int PedCalcDESDukpt_Api(byte mode, byte pedKeyType, byte[] indata, byte[] out_OriKSN_80, byte key_set, byte[] IV, byte[] out_NewKSN) throws RemoteException {
            return 0;
        }

        @Override
        public int PedCalcSymDukpt_Api(byte mode, byte pedKeyType, byte[] indata, byte[] out_KSN_80, int data_len, byte key_set, byte[] IV) throws RemoteException {
            return 0;
        }

        @Override
        public int PedDukptIncreaseKsn_Api(byte key_set) throws RemoteException {
            return 0;
        }

        @Override
        public int PedDukptWriteTIK_Api(byte key_type, byte key_set, byte out_ClearTIKCheckMode, byte[] tik_data, byte[] out_ClearTIKCheckData, byte c6_2_tdes_7_3des, byte[] out_InitKSN_80) throws RemoteException {
            return 0;
        }

        @Override
        public boolean PedEraseAll_Api() throws RemoteException {
            // false, as do PedErase_Api and isKeyExist_Api below.
            return false;
        }

        @Override
        public boolean PedErase_Api(int ikey_type, int ikey_index) throws RemoteException {
            return false;
        }

        @Override
        public int PedGetDukptKSN_Api(byte key_set, byte[] out_KSN_80) throws RemoteException {
            return 0;
        }

        @Override
        public int PedGetMacDukpt_Api(byte mode, byte pedKeyType, byte[] indata, int data_len, byte[] out_IV, byte[] out_NewKSN, byte key_set) throws RemoteException {
            return 0;
        }

        @Override
        public int PedSelectPlace_Api(String chType) throws RemoteException {
            return 0;
        }

        @Override
        public int PedWriteWorkKeyCBC_Api(int nMKeyID, int nWKeyID, byte[] pvlInputData, int nInLen, byte[] chCheckMode, int nUseMode) throws RemoteException {
            return 0;
        }

        @Override
        public int RSAEnAndDe_Api(int keyFalg, byte[] dataIn, byte[] pubkey, byte[] dataOut) throws RemoteException {
            return 0;
        }

        @Override
        public int RSASign_Api(byte[] dataIn, byte[] lla_datain, byte[] key_e_n) throws RemoteException {
            return 0;
        }

        @Override
        public int RSAVerify_Api(byte[] dataIn, byte[] lla_datain, byte[] key_e_n) throws RemoteException {
            return 0;
        }

        @Override
        public int SaveTr31Wkey(int iKeyType, int iIndex, int iModel, int iTr31Flag, byte[] tr31KeyBlockIn, int iTr31KeyLen) throws RemoteException {
            return 0;
        }

        @Override
        public int TR31Encrypt(int keyTypeIn, int keyIndexIn, byte[] keyDataIn, byte[] keyData, int keyLength, Bundle bundle) throws RemoteException {
            return 0;
        }

        @Override
        public int TR31_WriteKey_Api(int Wkey, int Trkey, byte[] in_tr31kb_data, int tr31kb_data_len) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // No Binder backs this object, so asBinder returns null.
            return null;
        }

        @Override
        public int calAes_Api(int operFlag, int keyIndex, byte[] indata, int dataLength, byte[] resCrc, int crcLength, byte[] out) throws RemoteException {
            return 0;
        }

        @Override
        public int calcAesDukpt(byte mode, byte key_type, byte[] in_CmdData, int data_len, byte[] in_IV, byte key_set, byte[] out_ResData, byte[] out_NewKSN) throws RemoteException {
            return 0;
        }

        @Override
        public int calcRSAEx_Api(int keyType, int keyIndex, byte[] keyIndexs, byte[] inputdata, byte[] outputdata) throws RemoteException {
            return 0;
        }

        @Override
        public int calcRSAPri_Api(int keyType, int keyIndex, int keylen, byte[] input, byte[] output) throws RemoteException {
            return 0;
        }

        @Override
        public int calcRSAPub_Api(int keyType, int keyIndex, int keylen, byte[] input, byte[] output) throws RemoteException {
            return 0;
        }

        @Override
        public int calcRSA_Api(byte pedKeyType, byte[] lla_randomin, byte[] lla_public, byte[] lla_randomout) throws RemoteException {
            return 0;
        }

        @Override
        public int getAesDukptKsn(byte key_set, byte[] out_KSN_96) throws RemoteException {
            return 0;
        }

        @Override
        public int getKeyPairHdOrSoftg(int nKeyIndex, byte[] pubkey, byte[] prikey) throws RemoteException {
            return 0;
        }

        @Override
        public int getMacAesDukpt(byte cmdId, int in_MAC_type, byte key_set, byte[] in_CmdData, byte[] in_IV, byte[] out_MACData) throws RemoteException {
            return 0;
        }

        @Override
        public int getPinAESDukptEx(byte ikey_type, byte cmdType, byte key_set, byte[] in_pan, byte[] in_wkey, byte[] out_ipinkey, byte[] out_MACData) throws RemoteException {
            return 0;
        }

        @Override
        public int getPinDukptEx_Api(byte ikey_type, byte key_set, String PAN, String title, byte[] out_ipinkey, byte[] out_MACData) throws RemoteException {
            return 0;
        }

        @Override
        public int getRSAKeyPair_Api(int nKeyIndex, int nKeyLen, int n_master_lpatch, byte[] pubkey_or_mpch) throws RemoteException {
            return 0;
        }

        @Override
        public boolean isKeyExist_Api(int pedKeyType, int keyIndex) throws RemoteException {
            // Reports every key as missing.
            return false;
        }

        @Override
        public int pedAESKeySave(int keyCount, int keyIndex, byte[] inData) throws RemoteException {
            return 0;
        }

        @Override
        public void setAmountColor(String color) throws RemoteException {}

        @Override
        public void setAmountFont(String style) throws RemoteException {}

        @Override
        public void setAmountSize(float size) throws RemoteException {}

        @Override
        public void setBottomBtnText(String[] text) throws RemoteException {}

        @Override
        public void setBottomFont(String style) throws RemoteException {}

        @Override
        public void setBottomTextColor(String color) throws RemoteException {}

        @Override
        public void setBottomTextSize(float size) throws RemoteException {}

        @Override
        public void setCardNo(String input) throws RemoteException {}

        @Override
        public void setDispAmt(String input) throws RemoteException {}

        @Override
        public void setNumColor(String color) throws RemoteException {}

        @Override
        public void setNumFont(String style) throws RemoteException {}

        @Override
        public void setNumSize(float size) throws RemoteException {}

        @Override
        public void setPinBoardFixed(boolean state) throws RemoteException {}

        @Override
        public int setPinBoardKey_Api(Bundle data) throws RemoteException {
            // Returns 0 and leaves the Bundle as it was.
            return 0;
        }

        @Override
        public void setPinBoardMsg(Bundle data) throws RemoteException {}

        @Override
        public void setPinBoardSetting(Bundle data) throws RemoteException {}

        @Override
        public void setPinBoardStyle(int style) throws RemoteException {}

        @Override
        public void setStatusbarColor(String color) throws RemoteException {}

        @Override
        public void setStatusbarHide(boolean state) throws RemoteException {}

        @Override
        public void setTextColor(String color) throws RemoteException {}

        @Override
        public void setTextFont(String style) throws RemoteException {}

        @Override
        public void setTextSize(float size) throws RemoteException {}

        @Override
        public void setTitleBackGroundColor(String color) throws RemoteException {}

        @Override
        public int writeAesKey(byte byTIKKeyCount, int iAesTIKKeyIndex, byte byAESMkeyCount, int iKeyIndex, byte mk_variant_type, byte[] mk_symmetric_data, byte mk_shift_num, byte cmac, byte[] out_MACData) throws RemoteException {
            return 0;
        }

        @Override
        public int writeAesTik(byte init_ksn_len, byte key_set, byte cmac, byte[] init_ksn_data, byte[] out_MACData, byte mk_variant_type, byte mk_shift_num, byte[] in_ClearTIK) throws RemoteException {
            return 0;
        }

        @Override
        public int writeDerivedKey(int in_nKeyID, int in_nKeyLen, byte[] in_sKeyName, int in_nNewKeyID) throws RemoteException {
            return 0;
        }

        @Override
        public int writeRSAKeyEx_Api(int nMKeyID, int nWKeyID, byte[] pvlInputData, int Split, byte[] plain_n, byte[] plain_ed) throws RemoteException {
            return 0;
        }

        @Override
        public int writeRSAKey_Api(byte key_set, byte[] key_e_n) throws RemoteException {
            return 0;
        }
    }
}
