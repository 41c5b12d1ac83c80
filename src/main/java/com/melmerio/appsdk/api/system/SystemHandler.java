/*
 * Defines a cross-process Binder interface of 109 calls together with both ends of its transport.
 * A client holds a Proxy, which writes the interface token, a fixed transaction code and the
 * arguments into a Parcel. The service extends Stub, whose onTransact checks the token, reads the
 * arguments in the same order, calls the implementation, and writes back an exception header, the
 * result and any arrays or lists that travel in both directions. Stub.asInterface decides whether
 * a caller gets the local Stub or a new Proxy. Each Proxy falls back to one process-wide default
 * implementation, set once through Stub.setDefaultImpl, when the far side does not handle a code.
 * Default is an implementation in which every call returns 0, false or null, or does nothing.
 */
package com.melmerio.appsdk.api.system;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melmerio.appsdk.api.interfaces.IAidlTouchListenerAIDL;
import com.melmerio.appsdk.api.interfaces.IApkInstallResultAIDL;
import com.melmerio.appsdk.api.interfaces.IApkUnInstallResultAIDL;
import com.melmerio.appsdk.api.interfaces.ISystemUpdate;
import com.melmerio.appsdk.api.interfaces.IVosInstallResultAIDL;
import com.melmerio.appsdk.api.struct.AidlAppUsageStats;
import com.melmerio.appsdk.api.struct.AidlTrafficStats;
import com.melmerio.appsdk.api.struct.UsageStats;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method throws RemoteException because a caller may hold a Proxy, whose transact fails when
 * the binder link fails. A caller in the service's own process gets the Stub itself, and its calls
 * never pass through a Parcel. Methods that take byte arrays or a List therefore act differently
 * on the two paths. Through Proxy, the caller's object is overwritten from a copy sent back in the
 * reply. Locally, the implementation works on that very object.
 */
public interface SystemHandler extends IInterface {
  /**
   * Code 42. The package list is sent as a string list, so a null list reaches the service as
   * null, and the path string follows it. The int result is passed back unchanged.
   */
  int BackUpByPackage_Api(List<String> packages, String path) throws RemoteException;
  
  /**
   * Code 4. The two ints are written and read in parameter order, frequency first and then
   * duration. Only the exception header comes back.
   */
  void Beef_Api(int frequency, int duration) throws RemoteException;
  
  /**
   * Code 2 sends one int and returns nothing. stopBeep_api, on code 3, is a separate call with no
   * arguments.
   */
  void Beep_Api(int duration) throws RemoteException;
  
  /**
   * Code 8. The module int is sent as is, and the implementation's int comes back as is, so what
   * the numbers mean is decided entirely by the implementation.
   */
  int CheckModuleStatue_Api(int module) throws RemoteException;
  
  /**
   * Codes 51 here and 50 for GateOpen_Api. Neither call sends arguments, and both return the
   * implementation's int unchanged.
   */
  int GateClose_Api() throws RemoteException;
  
  int GateOpen_Api() throws RemoteException;
  
  /**
   * Code 6. The Bundle crosses behind a presence flag, so a null return stays null for a remote
   * caller too.
   */
  Bundle GetAllVersion_Api() throws RemoteException;
  
  /**
   * Code 5. Only the lengths of version and subVersion are sent, not their bytes. The service
   * fills fresh arrays of those lengths, and Proxy copies the reply into the caller's arrays, so
   * any bytes they held before a remote call are replaced.
   */
  int GetVersion_Api(byte[] version, byte[] subVersion) throws RemoteException;
  
  int IsHandleOnBase_Api() throws RemoteException;
  
  /**
   * Code 7. The result may be null, since a Parcel carries a null string and readString gives it
   * back as null.
   */
  String ReadPosSn() throws RemoteException;
  
  /**
   * Codes 101 here and 102 for RemoteUnLock_Api. Both are void and take no arguments, so a caller
   * learns of failure only through an exception that readException rethrows.
   */
  void RemoteLock_Api() throws RemoteException;
  
  void RemoteUnLock_Api() throws RemoteException;
  
  /**
   * Code 43. One path string goes in and an int comes out.
   */
  int RestoreDatda_Api(String path) throws RemoteException;
  
  /**
   * Code 44. The boolean travels as the int 1 or 0, and the service treats any nonzero int as
   * true.
   */
  void RestoreFactory_Api(boolean flag) throws RemoteException;
  
  /**
   * Code 88. This is a different call from setAdbEnable_Api further down, whose name differs only
   * in the case of its first letter and which uses code 108. Each code reaches its own
   * implementation method.
   */
  boolean SetAdbEnable_Api(boolean enable) throws RemoteException;
  
  /**
   * Code 27. A void call with one boolean, sent as 1 or 0.
   */
  void SetBaseBroadcast_Api(boolean enable) throws RemoteException;
  
  /**
   * Code 86. The boolean argument and the boolean result both cross as the ints 1 and 0.
   */
  boolean SetBluetoothEnable_Api(boolean enable) throws RemoteException;
  
  boolean SetOtgEnable_Api(boolean enable) throws RemoteException;
  
  /**
   * Code 90. The int timeout is sent as is, with no unit or range checked on either side of the
   * transport, and the boolean result comes back as 1 or 0.
   */
  boolean SetSetScreenOffTimeout_Api(int timeout) throws RemoteException;
  
  /**
   * Code 1, the lowest code in the table. The time string is passed through without parsing, so
   * its accepted format is whatever the implementation accepts.
   */
  int SetTime_Api(String time) throws RemoteException;
  
  boolean SetWifiAddNetworkEnable_Api(boolean enable) throws RemoteException;
  
  /**
   * Codes 41 here and 30 for SystemReboot_Api. Both are synchronous void calls, so a remote caller
   * blocks until the service method returns or the transaction fails.
   */
  void SystemPowerOff_Api() throws RemoteException;
  
  void SystemReboot_Api() throws RemoteException;
  
  /**
   * Code 96. Together with 97 for deletion and 95 for reading the list back, each of these calls
   * sends at most one package name string.
   */
  boolean addToKeepAliveList_Api(String packageName) throws RemoteException;
  
  /**
   * Code 75. The path string is sent, and the boolean result comes back. stopCatch_Api, on code
   * 76, takes no arguments.
   */
  boolean catchMainLog_Api(String path) throws RemoteException;
  
  /**
   * Code 36. One string goes in and an int comes out.
   */
  int deleteFileInSe_Api(String fileName) throws RemoteException;
  
  /**
   * Code 40. Offset and then length, both plain ints, are written and read in that order.
   */
  int deleteFlashData_Api(int offset, int length) throws RemoteException;
  
  /**
   * Code 97. It takes the same single string as addToKeepAliveList_Api and returns a boolean.
   */
  boolean deleteFromKeepAliveList_Api(String packageName) throws RemoteException;
  
  boolean deleteRsakey_Api() throws RemoteException;
  
  /**
   * Code 79. The value is returned as an ordinary Parcel string. setAdminPassword_Api, on code 78,
   * sends its argument the same way.
   */
  String getAdminPassword_Api() throws RemoteException;
  
  String getAndroidKernelVersion() throws RemoteException;
  
  int getAntennaState() throws RemoteException;
  
  /**
   * Code 62. Two strings are sent, start and then end. The result comes back as a typed list
   * rebuilt with AidlAppUsageStats.CREATOR, and a null list stays null.
   */
  List<AidlAppUsageStats> getAppUsageStats_Api(String startTime, String endTime) throws RemoteException;
  
  boolean getAutoTimeState_Api() throws RemoteException;
  
  boolean getAutoTimeZoneState_Api() throws RemoteException;
  
  String getBluetoothMac_Api() throws RemoteException;
  
  String getCSN() throws RemoteException;
  
  boolean getDebuggableStatus_Api() throws RemoteException;
  
  /**
   * Code 92. The string result may be null, for the same reason as every other string return here.
   */
  String getDefaultDataSIM_Api() throws RemoteException;
  
  /**
   * Code 37. The caller's list is sent, the implementation may change it, and Proxy then
   * overwrites the caller's list with what the service wrote back. The int result is separate from
   * the list.
   */
  int getFileListInSe_Api(List<String> fileNames) throws RemoteException;
  
  String getFirmwareVersion() throws RemoteException;
  
  String getHardwareVersion() throws RemoteException;
  
  String getImei() throws RemoteException;
  
  /**
   * Code 95. This returns a new list built from the reply, or null when the service returned null.
   * It never fills a list supplied by the caller.
   */
  List<String> getKeepAliveList_Api() throws RemoteException;
  
  /**
   * Code 85. This returns the implementation's int unchanged. No mapping of its values happens in
   * the transport.
   */
  int getLastShutdownCause_Api() throws RemoteException;
  
  /**
   * Code 84. This is one of several Bundle results, with codes 6, 15 and 16, that cross behind a
   * presence flag and can be null.
   */
  Bundle getLifeInform_Api() throws RemoteException;
  
  String getMachineType_Api() throws RemoteException;
  
  /**
   * Code 16. It uses the same presence-flag Bundle layout as GetAllVersion_Api.
   */
  Bundle getModuleSupport_Api() throws RemoteException;
  
  String getNtpServer_Api() throws RemoteException;
  
  String getROMVersion() throws RemoteException;
  
  String getResumeRechargeValue_Api() throws RemoteException;
  
  String getRootCertName_Api() throws RemoteException;
  
  String getRootCertVersion_Api() throws RemoteException;
  
  int getSEStatus_Api() throws RemoteException;
  
  String getScreenShot_Api() throws RemoteException;
  
  String getSettingsPWD_Api() throws RemoteException;
  
  /**
   * Code 24. This uses the length-only scheme of GetVersion_Api for one array: only id's length is
   * sent, and the service's fresh array of that length is copied back into id.
   */
  int getSmartPosID(byte[] id) throws RemoteException;
  
  /**
   * Codes 11 here and 12 for getSysgHWDetectionIntent. Each returns an Intent behind a presence
   * flag, and the caller's side rebuilds it with Intent.CREATOR.
   */
  Intent getSysHWMaintainIntent() throws RemoteException;
  
  String getSysOTAVerison_Api() throws RemoteException;
  
  Intent getSysgHWDetectionIntent() throws RemoteException;
  
  Bundle getSystemInform_Api() throws RemoteException;
  
  String getTimeZone_Api() throws RemoteException;
  
  /**
   * Code 61. The start and end strings go in. The AidlTrafficStats result crosses behind a
   * presence flag and is rebuilt with its CREATOR.
   */
  AidlTrafficStats getTrafficStats_Api(String startTime, String endTime) throws RemoteException;
  
  List<String> getUndeletableAppList_Api() throws RemoteException;
  
  /**
   * Code 45. The result is a typed list rebuilt with UsageStats.CREATOR, and null stays null.
   */
  List<UsageStats> getUsageStats_Api(String packageName) throws RemoteException;
  
  String getWifiMac_Api() throws RemoteException;
  
  boolean isDebug_Api() throws RemoteException;
  
  /**
   * Code 54. The package name string goes in, and the boolean comes back as 1 or 0.
   */
  boolean isForeground_Api(String packageName) throws RemoteException;
  
  boolean isdeviceEnabled_Api() throws RemoteException;
  
  /**
   * Code 35. Unlike GetVersion_Api, this sends the buffer's bytes in full, followed by offset and
   * length. Proxy copies the buffer the service writes back into the caller's array.
   */
  int readFileFromSE_Api(String fileName, byte[] buffer, int offset, int length) throws RemoteException;
  
  /**
   * Code 38. The index and then the whole buffer are sent. The reply's buffer replaces the
   * caller's bytes after the int result is read.
   */
  int readFlashData_Api(int index, byte[] buffer) throws RemoteException;
  
  /**
   * Code 32. The index, the full buffer and then length are sent. The buffer comes back after the
   * int result and is copied into the caller's array.
   */
  int readNvRamFile_Api(int index, byte[] buffer, int length) throws RemoteException;
  
  /**
   * Code 82. The key's current bytes are sent, and the service's version of the array is copied
   * back into key. The int result comes first in the reply.
   */
  int readRsaKey_Api(byte[] key) throws RemoteException;
  
  /**
   * Code 100. This returns a new array built from the reply, so a null from the service reaches
   * the caller as null.
   */
  byte[] readRuCert_Api(String name) throws RemoteException;
  
  /**
   * Codes 63 here and 64 for unregisterTouchListener_Api. Each passes the listener as a strong
   * binder, so the service receives a handle it can call across processes. A null listener is
   * written as a null binder.
   */
  boolean registerTouchListener_Api(IAidlTouchListenerAIDL listener) throws RemoteException;
  
  /**
   * Code 108. See SetAdbEnable_Api on code 88, which is a separate method with its own code.
   */
  boolean setAdbEnable_Api(boolean enable) throws RemoteException;
  
  int setAdminPassword_Api(String password) throws RemoteException;
  
  void setApplicationType_Api(boolean flag) throws RemoteException;
  
  boolean setAutoTimeZone_Api(boolean enable) throws RemoteException;
  
  boolean setAutoTime_Api(boolean enable) throws RemoteException;
  
  boolean setDataEnabled_Api(boolean enable) throws RemoteException;
  
  /**
   * Code 53. The package name is sent, then the class name, in that order.
   */
  boolean setLauncherApp_Api(String packageName, String className) throws RemoteException;
  
  /**
   * Code 107. The int mode is sent first, then the value and extra strings.
   */
  boolean setLockScreenMode_Api(int mode, String value, String extra) throws RemoteException;
  
  boolean setNtpServer_Api(String server) throws RemoteException;
  
  boolean setResumeRechargeValue_Api(String value) throws RemoteException;
  
  int setSettingsPWD_Api(String password) throws RemoteException;
  
  /**
   * Code 80. The flag is sent as 1 or 0, followed by the password string, and an int comes back.
   */
  int setSgnCheckEnable_Api(boolean enable, String password) throws RemoteException;
  
  /**
   * Code 25. Unlike getSmartPosID, this sends the whole id array with its bytes, and nothing is
   * copied back.
   */
  int setSmartPosID(byte[] id) throws RemoteException;
  
  /**
   * Code 22. This is the only call whose argument is a Bundle. The Bundle goes behind a presence
   * flag, so null is accepted.
   */
  boolean setSystemFunction(Bundle bundle) throws RemoteException;
  
  /**
   * Code 109, the highest code in the table. The flag, ssid and password are sent in that order.
   */
  boolean setTethering_Api(boolean enable, String ssid, String password) throws RemoteException;
  
  boolean setTimeZone_Api(String timeZone) throws RemoteException;
  
  boolean setTrustedBluetoothMAC_Api(String mac) throws RemoteException;
  
  /**
   * Code 29. A void call that sends path, packageName and a callback binder. The callback is sent
   * as a strong binder, so the service can call into it in the caller's process.
   */
  void silentInstallApk_Api(String path, String packageName, IApkInstallResultAIDL callback) throws RemoteException;
  
  /**
   * Code 31. The package name and the callback binder are sent, and nothing but the exception
   * header comes back.
   */
  void silentUnInstallApk_Api(String packageName, IApkUnInstallResultAIDL callback) throws RemoteException;
  
  void stopBeep_api() throws RemoteException;
  
  boolean stopCatch_Api() throws RemoteException;
  
  boolean switchAppEnable_Api(String packageName, boolean enable) throws RemoteException;
  
  boolean switchChargeOnRS232_Api(boolean enable) throws RemoteException;
  
  boolean switchDefaultDataSIM_Api() throws RemoteException;
  
  boolean switchGPS_Api(boolean enable) throws RemoteException;
  
  boolean unregisterTouchListener_Api(IAidlTouchListenerAIDL listener) throws RemoteException;
  
  /**
   * Code 17. The path and a callback binder are sent. Unlike the install calls, this also returns
   * an int.
   */
  int updateSystem_Api(String path, ISystemUpdate callback) throws RemoteException;
  
  /**
   * Code 99. The path, the flag as 1 or 0, and the callback binder are sent in that order.
   */
  int updateVos_Api(String path, boolean flag, IVosInstallResultAIDL callback) throws RemoteException;
  
  /**
   * Code 49. A void call with one boolean.
   */
  void validatePermission(boolean flag) throws RemoteException;
  
  /**
   * Code 98. The int level is sent and the int result comes back, both unchanged by the transport.
   */
  int volumeControl_Api(int level) throws RemoteException;
  
  /**
   * Code 34. Sends fileName, the full buffer, offset and length. Although this is a write, the
   * service returns the buffer, and Proxy copies it into the caller's array.
   */
  int writeFileToSE_Api(String fileName, byte[] buffer, int offset, int length) throws RemoteException;
  
  /**
   * Code 39. Sends the index and the full buffer. Unlike readFlashData_Api, only the int result
   * comes back, and the caller's buffer is left alone.
   */
  int writeFlashData_Api(int index, byte[] buffer) throws RemoteException;
  
  /**
   * Code 33. Uses the same layout as readNvRamFile_Api, including the copy of the returned buffer
   * into the caller's array.
   */
  int writeNvRamFile_Api(int index, byte[] buffer, int length) throws RemoteException;
  
  /**
   * Code 81. This returns a boolean but still sends the key array back. Proxy copies that array
   * into key after reading the result.
   */
  boolean writeRsaKey_Api(byte[] key) throws RemoteException;
  
  /**
   * Base class for the service side. A subclass supplies the 109 methods and is handed to the
   * binder framework, which calls onTransact for each incoming Parcel. The constructor registers
   * the object under the descriptor, so a caller in the same process gets this object back
   * directly from asInterface.
   */
  public static abstract class Stub extends Binder implements SystemHandler {
    /**
     * The interface token. It equals the string every Proxy method writes and every onTransact
     * case checks, so all copies must change together, or enforceInterface will reject every call.
     */
    private static final String DESCRIPTOR = "com.melmerio.appsdk.api.system.SystemHandler";
    
    /**
     * Transaction codes, one per method, run from 1 through 109, and each number is used once. The
     * same numbers are also written directly in onTransact's cases and in each Proxy transact
     * call. Renumbering must touch all three places, or calls will reach the wrong method.
     */
    static final int TRANSACTION_BackUpByPackage_Api = 42;
    
    static final int TRANSACTION_Beef_Api = 4;
    
    static final int TRANSACTION_Beep_Api = 2;
    
    static final int TRANSACTION_CheckModuleStatue_Api = 8;
    
    static final int TRANSACTION_GateClose_Api = 51;
    
    static final int TRANSACTION_GateOpen_Api = 50;
    
    static final int TRANSACTION_GetAllVersion_Api = 6;
    
    static final int TRANSACTION_GetVersion_Api = 5;
    
    static final int TRANSACTION_IsHandleOnBase_Api = 26;
    
    static final int TRANSACTION_ReadPosSn = 7;
    
    /**
     * Codes 101 and 102 belong to the two void lock calls that take no arguments.
     */
    static final int TRANSACTION_RemoteLock_Api = 101;
    
    static final int TRANSACTION_RemoteUnLock_Api = 102;
    
    static final int TRANSACTION_RestoreDatda_Api = 43;
    
    static final int TRANSACTION_RestoreFactory_Api = 44;
    
    /**
     * Codes 88 here and 108 further down go to two methods whose names differ only in the case of
     * the first letter.
     */
    static final int TRANSACTION_SetAdbEnable_Api = 88;
    
    static final int TRANSACTION_SetBaseBroadcast_Api = 27;
    
    static final int TRANSACTION_SetBluetoothEnable_Api = 86;
    
    static final int TRANSACTION_SetOtgEnable_Api = 89;
    
    static final int TRANSACTION_SetSetScreenOffTimeout_Api = 90;
    
    /**
     * Binder reserves the codes from FIRST_CALL_TRANSACTION, which is 1, up to
     * LAST_CALL_TRANSACTION for user-defined calls, and every code in this table falls inside that
     * range.
     */
    static final int TRANSACTION_SetTime_Api = 1;
    
    static final int TRANSACTION_SetWifiAddNetworkEnable_Api = 87;
    
    static final int TRANSACTION_SystemPowerOff_Api = 41;
    
    static final int TRANSACTION_SystemReboot_Api = 30;
    
    static final int TRANSACTION_addToKeepAliveList_Api = 96;
    
    static final int TRANSACTION_catchMainLog_Api = 75;
    
    static final int TRANSACTION_deleteFileInSe_Api = 36;
    
    static final int TRANSACTION_deleteFlashData_Api = 40;
    
    static final int TRANSACTION_deleteFromKeepAliveList_Api = 97;
    
    static final int TRANSACTION_deleteRsakey_Api = 83;
    
    static final int TRANSACTION_getAdminPassword_Api = 79;
    
    static final int TRANSACTION_getAndroidKernelVersion = 19;
    
    static final int TRANSACTION_getAntennaState = 66;
    
    static final int TRANSACTION_getAppUsageStats_Api = 62;
    
    static final int TRANSACTION_getAutoTimeState_Api = 67;
    
    static final int TRANSACTION_getAutoTimeZoneState_Api = 69;
    
    static final int TRANSACTION_getBluetoothMac_Api = 103;
    
    static final int TRANSACTION_getCSN = 28;
    
    static final int TRANSACTION_getDebuggableStatus_Api = 60;
    
    static final int TRANSACTION_getDefaultDataSIM_Api = 92;
    
    static final int TRANSACTION_getFileListInSe_Api = 37;
    
    static final int TRANSACTION_getFirmwareVersion = 21;
    
    static final int TRANSACTION_getHardwareVersion = 18;
    
    static final int TRANSACTION_getImei = 14;
    
    static final int TRANSACTION_getKeepAliveList_Api = 95;
    
    static final int TRANSACTION_getLastShutdownCause_Api = 85;
    
    static final int TRANSACTION_getLifeInform_Api = 84;
    
    static final int TRANSACTION_getMachineType_Api = 23;
    
    static final int TRANSACTION_getModuleSupport_Api = 16;
    
    static final int TRANSACTION_getNtpServer_Api = 73;
    
    static final int TRANSACTION_getROMVersion = 20;
    
    static final int TRANSACTION_getResumeRechargeValue_Api = 94;
    
    static final int TRANSACTION_getRootCertName_Api = 9;
    
    static final int TRANSACTION_getRootCertVersion_Api = 10;
    
    static final int TRANSACTION_getSEStatus_Api = 106;
    
    static final int TRANSACTION_getScreenShot_Api = 105;
    
    static final int TRANSACTION_getSettingsPWD_Api = 48;
    
    static final int TRANSACTION_getSmartPosID = 24;
    
    static final int TRANSACTION_getSysOTAVerison_Api = 13;
    
    static final int TRANSACTION_getSysgHWDetectionIntent = 12;
    
    static final int TRANSACTION_getSysHWMaintainIntent = 11;
    
    static final int TRANSACTION_getSystemInform_Api = 15;
    
    static final int TRANSACTION_getTimeZone_Api = 71;
    
    static final int TRANSACTION_getTrafficStats_Api = 61;
    
    static final int TRANSACTION_getUndeletableAppList_Api = 57;
    
    static final int TRANSACTION_getUsageStats_Api = 45;
    
    static final int TRANSACTION_getWifiMac_Api = 104;
    
    static final int TRANSACTION_isDebug_Api = 56;
    
    static final int TRANSACTION_isForeground_Api = 54;
    
    static final int TRANSACTION_isdeviceEnabled_Api = 52;
    
    static final int TRANSACTION_readFileFromSE_Api = 35;
    
    static final int TRANSACTION_readFlashData_Api = 38;
    
    static final int TRANSACTION_readNvRamFile_Api = 32;
    
    static final int TRANSACTION_readRsaKey_Api = 82;
    
    static final int TRANSACTION_readRuCert_Api = 100;
    
    static final int TRANSACTION_registerTouchListener_Api = 63;
    
    /**
     * Code 108, the lowercase twin of code 88.
     */
    static final int TRANSACTION_setAdbEnable_Api = 108;
    
    static final int TRANSACTION_setAdminPassword_Api = 78;
    
    static final int TRANSACTION_setApplicationType_Api = 46;
    
    static final int TRANSACTION_setAutoTimeZone_Api = 70;
    
    static final int TRANSACTION_setAutoTime_Api = 68;
    
    static final int TRANSACTION_setDataEnabled_Api = 59;
    
    static final int TRANSACTION_setLauncherApp_Api = 53;
    
    static final int TRANSACTION_setLockScreenMode_Api = 107;
    
    static final int TRANSACTION_setNtpServer_Api = 74;
    
    static final int TRANSACTION_setResumeRechargeValue_Api = 93;
    
    static final int TRANSACTION_setSettingsPWD_Api = 47;
    
    static final int TRANSACTION_setSgnCheckEnable_Api = 80;
    
    static final int TRANSACTION_setSmartPosID = 25;
    
    static final int TRANSACTION_setSystemFunction = 22;
    
    /**
     * Code 109, the top of the numbering.
     */
    static final int TRANSACTION_setTethering_Api = 109;
    
    static final int TRANSACTION_setTimeZone_Api = 72;
    
    static final int TRANSACTION_setTrustedBluetoothMAC_Api = 77;
    
    static final int TRANSACTION_silentInstallApk_Api = 29;
    
    static final int TRANSACTION_silentUnInstallApk_Api = 31;
    
    static final int TRANSACTION_stopBeep_api = 3;
    
    static final int TRANSACTION_stopCatch_Api = 76;
    
    static final int TRANSACTION_switchAppEnable_Api = 55;
    
    static final int TRANSACTION_switchChargeOnRS232_Api = 65;
    
    static final int TRANSACTION_switchDefaultDataSIM_Api = 91;
    
    static final int TRANSACTION_switchGPS_Api = 58;
    
    static final int TRANSACTION_unregisterTouchListener_Api = 64;
    
    static final int TRANSACTION_updateSystem_Api = 17;
    
    static final int TRANSACTION_updateVos_Api = 99;
    
    static final int TRANSACTION_validatePermission = 49;
    
    static final int TRANSACTION_volumeControl_Api = 98;
    
    static final int TRANSACTION_writeFileToSE_Api = 34;
    
    static final int TRANSACTION_writeFlashData_Api = 39;
    
    static final int TRANSACTION_writeNvRamFile_Api = 33;
    
    static final int TRANSACTION_writeRsaKey_Api = 81;
    
    /**
     * attachInterface records this object together with the descriptor. That record is what makes
     * queryLocalInterface in asInterface return the Stub when the caller and the service share a
     * process.
     */
    public Stub() {
      attachInterface(this, "com.melmerio.appsdk.api.system.SystemHandler");
    }
    
    /**
     * Returns null for a null binder. For a Stub in this process, queryLocalInterface finds it and
     * calls run directly without marshalling. Any other binder gets a new Proxy, and a new one is
     * created on every call to this method.
     */
    public static SystemHandler asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.melmerio.appsdk.api.system.SystemHandler");
      // The instanceof check handles a local object registered under this descriptor that does not
      // implement SystemHandler. Such an object falls through and gets wrapped in a Proxy instead
      // of being cast.
      if (iInterface != null && iInterface instanceof SystemHandler)
        return (SystemHandler)iInterface; 
      return new Proxy(binder);
    }
    
    /**
     * Returns the shared fallback that every Proxy consults when a transaction comes back
     * unhandled. It is null until setDefaultImpl succeeds.
     */
    public static SystemHandler getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    
    /**
     * Sets the fallback at most once. It returns true only when none was set yet and impl is
     * non-null, and passing null never clears an existing one. Example: setDefaultImpl(a) returns
     * true; a later setDefaultImpl(b) returns false, and getDefaultImpl() still returns a.
     */
    public static boolean setDefaultImpl(SystemHandler impl) {
      if (Proxy.sDefaultImpl == null) {
        if (impl != null) {
          Proxy.sDefaultImpl = impl;
          return true;
        } 
      } else {
        return false;
      } 
      return false;
    }
    
    /**
     * The Stub is itself the Binder, so it returns this. Proxy returns the remote handle instead.
     */
    @Override
    public IBinder asBinder() {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // One code skips the switch entirely and is answered with only the descriptor string, with
      // no exception header. Every other code goes through the switch.
      if (code != 1598968902) {
        switch (code) {
          case 1: {
            // The token check comes first. Without it, a Parcel written for another interface
            // would be read as this call's arguments.
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = SetTime_Api(data.readString());
            // writeNoException must come before the result, because Proxy calls readException
            // before readInt. Without the header, Proxy would take the first word of the result
            // for an exception code.
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 2:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Void calls write only the exception header, and the matching Proxy method reads
            // nothing after readException.
            Beep_Api(data.readInt());
            reply.writeNoException();
            return true;
          case 3:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            stopBeep_api();
            reply.writeNoException();
            return true;
          case 4:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Java evaluates arguments from left to right, so the first readInt becomes frequency
            // and the second becomes duration, which matches Proxy's write order. Swapping the two
            // expressions would swap the values.
            Beef_Api(data.readInt(), data.readInt());
            reply.writeNoException();
            return true;
          case 5: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Only lengths arrive for the two output arrays. A negative length, which Proxy writes
            // for a null array, gives null; any other length gives a zeroed array of that size.
            // Example: a caller passing a 32-byte version and a null subVersion sends 32 and -1,
            // so the implementation receives new byte[32] and null.
            int versionLength = data.readInt();
            byte[] version = versionLength < 0 ? null : new byte[versionLength];
            int subVersionLength = data.readInt();
            byte[] subVersion = subVersionLength < 0 ? null : new byte[subVersionLength];
            int result = GetVersion_Api(version, subVersion);
            reply.writeNoException();
            reply.writeInt(result);
            // Both arrays are written after the result, in the order Proxy reads them.
            // writeByteArray writes -1 for a null array.
            reply.writeByteArray(version);
            reply.writeByteArray(subVersion);
            return true;
          }
          case 6: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            Bundle bundle = GetAllVersion_Api();
            reply.writeNoException();
            // A leading 1 or 0 tells Proxy whether a Bundle follows. The flag 1 passed to
            // writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as
            // a return value.
            if (bundle != null) {
              reply.writeInt(1);
              bundle.writeToParcel(reply, 1);
            } else {
              reply.writeInt(0);
            } 
            return true;
          }
          case 7: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = ReadPosSn();
            reply.writeNoException();
            // writeString also accepts null. Proxy's readString then returns null.
            reply.writeString(result);
            return true;
          }
          case 8: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The module int is read directly into the call, so this single argument needs no
            // ordering care.
            int result = CheckModuleStatue_Api(data.readInt());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 9: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getRootCertName_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 10: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getRootCertVersion_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 11: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            Intent intent = getSysHWMaintainIntent();
            reply.writeNoException();
            // This is the same presence-flag layout as the Bundle results, applied to an Intent.
            if (intent != null) {
              reply.writeInt(1);
              intent.writeToParcel(reply, 1);
            } else {
              reply.writeInt(0);
            } 
            return true;
          }
          case 12: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            Intent intent = getSysgHWDetectionIntent();
            reply.writeNoException();
            if (intent != null) {
              reply.writeInt(1);
              intent.writeToParcel(reply, 1);
            } else {
              reply.writeInt(0);
            } 
            return true;
          }
          case 13: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getSysOTAVerison_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 14: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getImei();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 15: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            Bundle bundle = getSystemInform_Api();
            reply.writeNoException();
            if (bundle != null) {
              reply.writeInt(1);
              bundle.writeToParcel(reply, 1);
            } else {
              reply.writeInt(0);
            } 
            return true;
          }
          case 16: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            Bundle bundle = getModuleSupport_Api();
            reply.writeNoException();
            if (bundle != null) {
              reply.writeInt(1);
              bundle.writeToParcel(reply, 1);
            } else {
              reply.writeInt(0);
            } 
            return true;
          }
          case 17: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The path is read before the callback. The raw binder is turned into an ISystemUpdate
            // by that interface's Stub.asInterface before the call.
            int result = updateSystem_Api(data.readString(), ISystemUpdate.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 18: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getHardwareVersion();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 19: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getAndroidKernelVersion();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 20: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getROMVersion();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 21: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getFirmwareVersion();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 22: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Mirrors Proxy.setSystemFunction: a nonzero flag means a Bundle follows and
            // Bundle.CREATOR reads it, while zero passes null. The boolean result goes back as 1
            // or 0.
            int result = setSystemFunction(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 23: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getMachineType_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 24: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Uses the length-only scheme of case 5 for one array: a negative length yields null,
            // and any other length yields a zeroed array the implementation can fill.
            int length = data.readInt();
            byte[] id = length < 0 ? null : new byte[length];
            int result = getSmartPosID(id);
            reply.writeNoException();
            reply.writeInt(result);
            reply.writeByteArray(id);
            return true;
          }
          case 25: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // createByteArray builds a new array holding the bytes Proxy sent, or null for a
            // length of -1. Nothing is written back, so changes made here never reach the caller.
            int result = setSmartPosID(data.createByteArray());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 26: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = IsHandleOnBase_Api();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 27:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Booleans arrive as ints, and any nonzero value counts as true, not only 1.
            SetBaseBroadcast_Api(data.readInt() != 0);
            reply.writeNoException();
            return true;
          case 28: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getCSN();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 29:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The arguments are read as path, packageName and then the callback binder, matching
            // Proxy's order. Only the exception header comes back.
            silentInstallApk_Api(data.readString(), data.readString(), IApkInstallResultAIDL.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
          case 30:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            SystemReboot_Api();
            reply.writeNoException();
            return true;
          case 31:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The package name is read before the callback binder, and the callback is converted
            // by IApkUnInstallResultAIDL.Stub.asInterface.
            silentUnInstallApk_Api(data.readString(), IApkUnInstallResultAIDL.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
          case 32: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The index is read first, then the buffer's full contents, then length. The
            // implementation receives this array, and whatever it holds afterwards is written
            // after the int result.
            int index = data.readInt();
            byte[] buffer = data.createByteArray();
            int result = readNvRamFile_Api(index, buffer, data.readInt());
            reply.writeNoException();
            reply.writeInt(result);
            reply.writeByteArray(buffer);
            return true;
          }
          case 33: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Same layout and write-back as case 32, so this write call also returns the buffer to
            // the caller.
            int index = data.readInt();
            byte[] buffer = data.createByteArray();
            int result = writeNvRamFile_Api(index, buffer, data.readInt());
            reply.writeNoException();
            reply.writeInt(result);
            reply.writeByteArray(buffer);
            return true;
          }
          case 34: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The file name, buffer and the two ints are read in the order Proxy writes them:
            // name, buffer, offset, length. The reply is written after the call with the result and the
            // buffer.
            String fileName = data.readString();
            byte[] buffer = data.createByteArray();
            int _result = writeFileToSE_Api(fileName, buffer, data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeInt(_result);
            reply.writeByteArray(buffer);
            return true;
          }
          case 35: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Same argument order as case 34, and the reply is again written after the call with the
            // result and the buffer.
            String fileName = data.readString();
            byte[] buffer = data.createByteArray();
            int _result1 = readFileFromSE_Api(fileName, buffer, data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeInt(_result1);
            reply.writeByteArray(buffer);
            return true;
          }
          case 36: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = deleteFileInSe_Api(data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 37: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The list Proxy sent is rebuilt here, handed to the implementation, and written back
            // after the result. Changes the implementation makes to it therefore reach the
            // caller's list.
            ArrayList<String> fileNames = data.createStringArrayList();
            int result = getFileListInSe_Api(fileNames);
            reply.writeNoException();
            reply.writeInt(result);
            reply.writeStringList(fileNames);
            return true;
          }
          case 38: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int index = data.readInt();
            // The buffer's bytes as Proxy sent them become the array the implementation works on,
            // and the reply sends it back after the result.
            byte[] buffer = data.createByteArray();
            int result = readFlashData_Api(index, buffer);
            reply.writeNoException();
            reply.writeInt(result);
            reply.writeByteArray(buffer);
            return true;
          }
          case 39: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The index and then the buffer are read straight into the call. The reply carries
            // only the result, so any change to the buffer stays on this side.
            int result = writeFlashData_Api(data.readInt(), data.createByteArray());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 40: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The first readInt is offset and the second is length, as Proxy writes them.
            int result = deleteFlashData_Api(data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 41:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            SystemPowerOff_Api();
            reply.writeNoException();
            return true;
          case 42: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The string list is read before the path, because Proxy writes it first.
            // createStringArrayList yields null for a list that Proxy sent as null.
            int result = BackUpByPackage_Api(data.createStringArrayList(), data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 43: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = RestoreDatda_Api(data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 44:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            RestoreFactory_Api(data.readInt() != 0);
            reply.writeNoException();
            return true;
          case 45: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // writeTypedList writes a count followed by each element, or -1 for a null list.
            // Proxy's createTypedArrayList turns -1 back into null.
            List<UsageStats> result = getUsageStats_Api(data.readString());
            reply.writeNoException();
            reply.writeTypedList(result);
            return true;
          }
          case 46:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            setApplicationType_Api(data.readInt() != 0);
            reply.writeNoException();
            return true;
          case 47: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = setSettingsPWD_Api(data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 48: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getSettingsPWD_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 49:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The flag is read as any nonzero int. Only the exception header goes back.
            validatePermission(data.readInt() != 0);
            reply.writeNoException();
            return true;
          case 50: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = GateOpen_Api();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 51: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = GateClose_Api();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 52: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Boolean results go back as 1 or 0 through the conditional, and Proxy reads any
            // nonzero int as true.
            int result = isdeviceEnabled_Api() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 53: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The package name and class name are read in one expression from left to right,
            // matching Proxy's write order.
            int result = setLauncherApp_Api(data.readString(), data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 54: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = isForeground_Api(data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 55: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The string is read first and then the boolean int, matching the parameter order of
            // switchAppEnable_Api.
            int result = switchAppEnable_Api(data.readString(), data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 56: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = isDebug_Api() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 57: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // writeStringList writes -1 for a null list, and createStringArrayList on the Proxy
            // side returns that as null.
            List<String> result = getUndeletableAppList_Api();
            reply.writeNoException();
            reply.writeStringList(result);
            return true;
          }
          case 58: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = switchGPS_Api(data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 59: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = setDataEnabled_Api(data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 60: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = getDebuggableStatus_Api() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 61: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The start string is read before the end string. The result then crosses with the
            // same presence flag used for the Bundle results.
            AidlTrafficStats aidlTrafficStats = getTrafficStats_Api(data.readString(), data.readString());
            reply.writeNoException();
            if (aidlTrafficStats != null) {
              reply.writeInt(1);
              aidlTrafficStats.writeToParcel(reply, 1);
            } else {
              reply.writeInt(0);
            } 
            return true;
          }
          case 62: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Same two-string order as case 61, but the result is a typed list rather than a
            // single flagged object.
            List<AidlAppUsageStats> result = getAppUsageStats_Api(data.readString(), data.readString());
            reply.writeNoException();
            reply.writeTypedList(result);
            return true;
          }
          case 63: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The listener arrives as a raw binder and is converted by
            // IAidlTouchListenerAIDL.Stub.asInterface. The boolean result goes back as 1 or 0.
            int result = registerTouchListener_Api(IAidlTouchListenerAIDL.Stub.asInterface(data.readStrongBinder())) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 64: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Same conversion as case 63. Whether the converted object matches the registered one
            // is decided by the implementation.
            int result = unregisterTouchListener_Api(IAidlTouchListenerAIDL.Stub.asInterface(data.readStrongBinder())) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 65: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = switchChargeOnRS232_Api(data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 66: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = getAntennaState();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 67: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = getAutoTimeState_Api() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 68: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = setAutoTime_Api(data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 69: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = getAutoTimeZoneState_Api() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 70: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = setAutoTimeZone_Api(data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 71: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getTimeZone_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 72: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The time zone string is read and passed unparsed. Only the boolean outcome is
            // returned.
            int result = setTimeZone_Api(data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 73: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getNtpServer_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 74: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = setNtpServer_Api(data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 75: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = catchMainLog_Api(data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 76: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = stopCatch_Api() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 77: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = setTrustedBluetoothMAC_Api(data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 78: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The password string goes to the implementation unchanged, and the int result is
            // returned unchanged.
            int result = setAdminPassword_Api(data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 79: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getAdminPassword_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 80: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The flag int is read before the password string, in the order Proxy writes them.
            int result = setSgnCheckEnable_Api(data.readInt() != 0, data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 81: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The key bytes Proxy sent become the array the implementation receives. After the
            // call, the boolean goes back as 1 or 0, followed by that same array.
            byte[] key = data.createByteArray();
            int result = writeRsaKey_Api(key) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            reply.writeByteArray(key);
            return true;
          }
          case 82: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // As in case 81, the array is read with its contents, passed to the implementation and
            // written back after the int result.
            byte[] key = data.createByteArray();
            int result = readRsaKey_Api(key);
            reply.writeNoException();
            reply.writeInt(result);
            reply.writeByteArray(key);
            return true;
          }
          case 83: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = deleteRsakey_Api() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 84: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Same presence-flag Bundle reply as case 6.
            Bundle bundle = getLifeInform_Api();
            reply.writeNoException();
            if (bundle != null) {
              reply.writeInt(1);
              bundle.writeToParcel(reply, 1);
            } else {
              reply.writeInt(0);
            } 
            return true;
          }
          case 85: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = getLastShutdownCause_Api();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 86: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = SetBluetoothEnable_Api(data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 87: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = SetWifiAddNetworkEnable_Api(data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 88: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Code 88 reaches SetAdbEnable_Api. Code 108 further down reaches setAdbEnable_Api.
            int result = SetAdbEnable_Api(data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 89: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = SetOtgEnable_Api(data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 90: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The timeout is read as a raw int. No check of its value happens before the call.
            int result = SetSetScreenOffTimeout_Api(data.readInt()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 91: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = switchDefaultDataSIM_Api() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 92: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getDefaultDataSIM_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 93: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = setResumeRechargeValue_Api(data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 94: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getResumeRechargeValue_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 95: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            List<String> result = getKeepAliveList_Api();
            reply.writeNoException();
            reply.writeStringList(result);
            return true;
          }
          case 96: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = addToKeepAliveList_Api(data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 97: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = deleteFromKeepAliveList_Api(data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 98: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = volumeControl_Api(data.readInt());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 99: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The path, flag and callback are read in that order within one expression, so the
            // order of these argument expressions must match Proxy's writes.
            int result = updateVos_Api(data.readString(), data.readInt() != 0, IVosInstallResultAIDL.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 100: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The result array is written with writeByteArray, so a null return reaches Proxy's
            // createByteArray as null.
            byte[] result = readRuCert_Api(data.readString());
            reply.writeNoException();
            reply.writeByteArray(result);
            return true;
          }
          case 101:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            RemoteLock_Api();
            reply.writeNoException();
            return true;
          case 102:
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            RemoteUnLock_Api();
            reply.writeNoException();
            return true;
          case 103: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getBluetoothMac_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 104: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getWifiMac_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 105: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            String result = getScreenShot_Api();
            reply.writeNoException();
            reply.writeString(result);
            return true;
          }
          case 106: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            int result = getSEStatus_Api();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 107: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The mode int is read first, then the value and extra strings, as Proxy writes them.
            int result = setLockScreenMode_Api(data.readInt(), data.readString(), data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 108: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // Code 108 calls setAdbEnable_Api, while code 88 calls SetAdbEnable_Api, so an
            // implementation must provide both.
            int result = setAdbEnable_Api(data.readInt() != 0) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          case 109: {
            data.enforceInterface("com.melmerio.appsdk.api.system.SystemHandler");
            // The flag is read first, then ssid and password, matching setTethering_Api's
            // parameter order.
            int result = setTethering_Api(data.readInt() != 0, data.readString(), data.readString()) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
          default:
            // Unknown codes go to Binder.onTransact, which handles the framework's own codes and
            // returns false for the rest. A Proxy that sees false falls back to the default
            // implementation if one is set.
            return super.onTransact(code, data, reply, flags);
        } 
      } 
      // Reply for the one code handled outside the switch: only the descriptor, which lets a
      // client ask which interface this binder implements.
      reply.writeString("com.melmerio.appsdk.api.system.SystemHandler");
      return true;
    }
    
    /**
     * Client-side implementation. Each method obtains two pooled Parcels, writes the token and the
     * arguments, makes a synchronous transact with flags 0, and reads the reply. The finally block
     * recycles both Parcels on every path, including the early return to the default
     * implementation and any thrown exception.
     */
    public static class Proxy implements SystemHandler {
      /**
       * Static, so a single fallback is shared by every Proxy in the process. It is set through
       * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
       */
      public static SystemHandler sDefaultImpl;
      
      /**
       * Binder of the service. Every call goes through its transact, and asBinder returns it.
       */
      private IBinder mRemote;
      
      /**
       * Stores the binder without checking it. asInterface never passes null here, because it
       * returns early for a null binder.
       */
      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }
      
      /**
       * Writes the list and then the path, the order case 42 reads them, and returns the int from
       * the reply.
       */
      @Override
      public int BackUpByPackage_Api(List<String> packages, String path) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // The token must be written first, since the service's enforceInterface reads it before
          // any argument.
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeStringList(packages);
          data.writeString(path);
          // transact returns false when the receiving side does not handle code 42. Only then, and
          // only when a default is set, is the call handed to that default with the caller's own
          // arguments.
          boolean handled = this.mRemote.transact(42, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().BackUpByPackage_Api(packages, path); 
          // readException comes before the result. It rethrows an exception the service reported,
          // and otherwise consumes the zero header that writeNoException wrote.
          reply.readException();
          return reply.readInt();
        } finally {
          // Recycling in finally returns both Parcels to the pool, so neither may be used after
          // the method returns.
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void Beef_Api(int frequency, int duration) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Frequency first, then duration, the order case 4 reads them.
          data.writeInt(frequency);
          data.writeInt(duration);
          boolean handled = this.mRemote.transact(4, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            // The void fallback path returns right after delegating, so readException never runs
            // on a reply the service did not fill.
            SystemHandler.Stub.getDefaultImpl().Beef_Api(frequency, duration);
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void Beep_Api(int duration) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(duration);
          // Code 2 with one int. Nothing is read after the exception header.
          boolean handled = this.mRemote.transact(2, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().Beep_Api(duration);
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int CheckModuleStatue_Api(int module) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(module);
          // Code 8. The module int is sent alone, and the reply's int is returned as is.
          boolean handled = this.mRemote.transact(8, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().CheckModuleStatue_Api(module); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int GateClose_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 51 sends only the token.
          boolean handled = this.mRemote.transact(51, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().GateClose_Api(); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int GateOpen_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 50 sends only the token, like GateClose_Api.
          boolean handled = this.mRemote.transact(50, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().GateOpen_Api(); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public Bundle GetAllVersion_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(6, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().GetAllVersion_Api(); 
          reply.readException();
          // A zero flag means the service returned null. Otherwise Bundle.CREATOR rebuilds the
          // Bundle from the rest of the reply.
          return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int GetVersion_Api(byte[] version, byte[] subVersion) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Only the array lengths are sent, with -1 standing for null. The service learns how
          // large a buffer to fill, but not what the caller put in it.
          if (version == null) {
            data.writeInt(-1);
          } else {
            data.writeInt(version.length);
          } 
          if (subVersion == null) {
            data.writeInt(-1);
          } else {
            data.writeInt(subVersion.length);
          } 
          // Here the transact call and the unhandled check are folded into one condition. The
          // fallback receives the caller's arrays directly and fills them itself.
          if (!this.mRemote.transact(5, data, reply, 0) && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().GetVersion_Api(version, subVersion); 
          reply.readException();
          int result = reply.readInt();
          // readByteArray copies into the existing array and throws when the reply's length
          // differs from the array's, so the service must return arrays of the sizes it was given.
          // Example: a 16-byte version gets 16 bytes copied in, while a 12-byte reply would throw.
          reply.readByteArray(version);
          reply.readByteArray(subVersion);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int IsHandleOnBase_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(26, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().IsHandleOnBase_Api(); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String ReadPosSn() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(7, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().ReadPosSn(); 
          reply.readException();
          // readString returns null when the service wrote a null string.
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void RemoteLock_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 101 with only the token, so the service has no argument to validate.
          boolean handled = this.mRemote.transact(101, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().RemoteLock_Api();
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void RemoteUnLock_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(102, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().RemoteUnLock_Api();
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int RestoreDatda_Api(String path) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 43. The single path string is the only argument.
          data.writeString(path);
          boolean handled = this.mRemote.transact(43, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().RestoreDatda_Api(path); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void RestoreFactory_Api(boolean flag) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Booleans are written as 1 or 0, and case 44 reads any nonzero value as true.
          data.writeInt(flag ? 1 : 0);
          boolean handled = this.mRemote.transact(44, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().RestoreFactory_Api(flag);
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean SetAdbEnable_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          boolean handled = this.mRemote.transact(88, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().SetAdbEnable_Api(enable); 
          reply.readException();
          // The boolean result is decoded as any nonzero int, the inverse of the 1 or 0 the
          // service writes.
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void SetBaseBroadcast_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          // Code 27 writes the flag and reads nothing after the exception header.
          boolean handled = this.mRemote.transact(27, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().SetBaseBroadcast_Api(enable);
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean SetBluetoothEnable_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          boolean handled = this.mRemote.transact(86, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().SetBluetoothEnable_Api(enable); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean SetOtgEnable_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          boolean handled = this.mRemote.transact(89, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().SetOtgEnable_Api(enable); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean SetSetScreenOffTimeout_Api(int timeout) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // The timeout is written as a raw int, with no range applied before it is sent.
          data.writeInt(timeout);
          boolean handled = this.mRemote.transact(90, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().SetSetScreenOffTimeout_Api(timeout); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int SetTime_Api(String time) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 1. The string goes as is, and a null time is written as a null string.
          data.writeString(time);
          boolean handled = this.mRemote.transact(1, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().SetTime_Api(time); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean SetWifiAddNetworkEnable_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          boolean handled = this.mRemote.transact(87, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().SetWifiAddNetworkEnable_Api(enable); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void SystemPowerOff_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 41. This synchronous void call blocks until the service's method returns.
          boolean handled = this.mRemote.transact(41, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().SystemPowerOff_Api();
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void SystemReboot_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 30, otherwise identical in shape to SystemPowerOff_Api.
          boolean handled = this.mRemote.transact(30, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().SystemReboot_Api();
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean addToKeepAliveList_Api(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 96. The package name string is the only argument.
          data.writeString(packageName);
          boolean handled = this.mRemote.transact(96, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().addToKeepAliveList_Api(packageName); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean catchMainLog_Api(String path) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 75. The path is sent, and a boolean is read back as a nonzero test.
          data.writeString(path);
          boolean handled = this.mRemote.transact(75, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().catchMainLog_Api(path); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int deleteFileInSe_Api(String fileName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 36 sends one string and returns the reply's int.
          data.writeString(fileName);
          boolean handled = this.mRemote.transact(36, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().deleteFileInSe_Api(fileName); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int deleteFlashData_Api(int offset, int length) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Offset before length, the order case 40 reads them.
          data.writeInt(offset);
          data.writeInt(length);
          boolean handled = this.mRemote.transact(40, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().deleteFlashData_Api(offset, length); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean deleteFromKeepAliveList_Api(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(packageName);
          // Code 97, the delete twin of code 96 with the same single-string layout.
          boolean handled = this.mRemote.transact(97, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().deleteFromKeepAliveList_Api(packageName); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean deleteRsakey_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(83, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().deleteRsakey_Api(); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getAdminPassword_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 79 sends only the token and returns the reply's string, which may be null.
          boolean handled = this.mRemote.transact(79, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getAdminPassword_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getAndroidKernelVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(19, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getAndroidKernelVersion(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getAntennaState() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 66. The int result is returned exactly as the service wrote it.
          boolean handled = this.mRemote.transact(66, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getAntennaState(); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public List<AidlAppUsageStats> getAppUsageStats_Api(String startTime, String endTime) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(startTime);
          data.writeString(endTime);
          boolean handled = this.mRemote.transact(62, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getAppUsageStats_Api(startTime, endTime); 
          reply.readException();
          // createTypedArrayList reads the count and then builds each element with
          // AidlAppUsageStats.CREATOR, and a count of -1 yields null.
          return reply.createTypedArrayList(AidlAppUsageStats.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean getAutoTimeState_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 67. Any nonzero int in the reply becomes true.
          boolean handled = this.mRemote.transact(67, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getAutoTimeState_Api(); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean getAutoTimeZoneState_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(69, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getAutoTimeZoneState_Api(); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getBluetoothMac_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(103, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getBluetoothMac_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getCSN() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 28 sends only the token and reads one string back.
          boolean handled = this.mRemote.transact(28, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getCSN(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean getDebuggableStatus_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(60, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getDebuggableStatus_Api(); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getDefaultDataSIM_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(92, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getDefaultDataSIM_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getFileListInSe_Api(List<String> fileNames) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // The whole list goes out, and the service may change it. readStringList then makes the
          // caller's list hold exactly the strings written back. Example: a caller list of a, b
          // and c with a reply of x becomes the single entry x, with the first slot set and the
          // other two removed.
          data.writeStringList(fileNames);
          boolean handled = this.mRemote.transact(37, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getFileListInSe_Api(fileNames); 
          reply.readException();
          // The int result is read before the list because case 37 writes it first.
          int result = reply.readInt();
          reply.readStringList(fileNames);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getFirmwareVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(21, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getFirmwareVersion(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getHardwareVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(18, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getHardwareVersion(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getImei() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 14 sends only the token and returns the reply's string unchanged.
          boolean handled = this.mRemote.transact(14, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getImei(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public List<String> getKeepAliveList_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(95, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getKeepAliveList_Api(); 
          reply.readException();
          // A new list is built from the reply rather than filling one the caller owns, and a null
          // from the service stays null.
          return reply.createStringArrayList();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getLastShutdownCause_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(85, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getLastShutdownCause_Api(); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public Bundle getLifeInform_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(84, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getLifeInform_Api(); 
          reply.readException();
          // A nonzero flag makes Bundle.CREATOR read the Bundle. Zero returns null without reading
          // further.
          return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getMachineType_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(23, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getMachineType_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public Bundle getModuleSupport_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(16, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getModuleSupport_Api(); 
          reply.readException();
          // Same flagged decoding as getLifeInform_Api, on code 16.
          return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getNtpServer_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(73, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getNtpServer_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getROMVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(20, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getROMVersion(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getResumeRechargeValue_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(94, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getResumeRechargeValue_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getRootCertName_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(9, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getRootCertName_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getRootCertVersion_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(10, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getRootCertVersion_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getSEStatus_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 106 returns the reply's int unchanged.
          boolean handled = this.mRemote.transact(106, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getSEStatus_Api(); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getScreenShot_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(105, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getScreenShot_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getSettingsPWD_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(48, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getSettingsPWD_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getSmartPosID(byte[] id) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // As in GetVersion_Api, only id's length goes out, with -1 for null.
          if (id == null) {
            data.writeInt(-1);
          } else {
            data.writeInt(id.length);
          } 
          boolean handled = this.mRemote.transact(24, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getSmartPosID(id); 
          reply.readException();
          int result = reply.readInt();
          // The service's array is copied into id. The lengths must match, or readByteArray
          // throws.
          reply.readByteArray(id);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public Intent getSysHWMaintainIntent() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(11, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getSysHWMaintainIntent(); 
          reply.readException();
          // Intent.CREATOR rebuilds the Intent after a nonzero presence flag, and zero yields
          // null.
          return reply.readInt() != 0 ? Intent.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getSysOTAVerison_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(13, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getSysOTAVerison_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public Intent getSysgHWDetectionIntent() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(12, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getSysgHWDetectionIntent(); 
          reply.readException();
          // Code 12 uses the same flagged Intent decoding as getSysHWMaintainIntent.
          return reply.readInt() != 0 ? Intent.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public Bundle getSystemInform_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(15, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getSystemInform_Api(); 
          reply.readException();
          return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getTimeZone_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(71, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getTimeZone_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public AidlTrafficStats getTrafficStats_Api(String startTime, String endTime) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(startTime);
          data.writeString(endTime);
          boolean handled = this.mRemote.transact(61, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getTrafficStats_Api(startTime, endTime); 
          reply.readException();
          // AidlTrafficStats.CREATOR reads the object only when the flag is nonzero.
          return reply.readInt() != 0 ? AidlTrafficStats.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public List<String> getUndeletableAppList_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(57, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getUndeletableAppList_Api(); 
          reply.readException();
          return reply.createStringArrayList();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public List<UsageStats> getUsageStats_Api(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(packageName);
          boolean handled = this.mRemote.transact(45, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getUsageStats_Api(packageName); 
          reply.readException();
          // Each element is built with UsageStats.CREATOR, and a count of -1 returns null.
          return reply.createTypedArrayList(UsageStats.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getWifiMac_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(104, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().getWifiMac_Api(); 
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean isDebug_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(56, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().isDebug_Api(); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean isForeground_Api(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(packageName);
          // Code 54. The package name is sent, and the reply's int is tested against zero.
          boolean handled = this.mRemote.transact(54, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().isForeground_Api(packageName); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean isdeviceEnabled_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(52, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().isdeviceEnabled_Api(); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int readFileFromSE_Api(String fileName, byte[] buffer, int offset, int length) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(fileName);
          // The buffer's current contents are sent in full, then offset and length. The service
          // works on a copy, not on this array.
          data.writeByteArray(buffer);
          data.writeInt(offset);
          data.writeInt(length);
          boolean handled = this.mRemote.transact(35, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().readFileFromSE_Api(fileName, buffer, offset, length); 
          reply.readException();
          int result = reply.readInt();
          // The copy-back replaces the caller's bytes with the service's array and requires equal
          // lengths.
          reply.readByteArray(buffer);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int readFlashData_Api(int index, byte[] buffer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(index);
          // The whole buffer is sent after the index. The reply's buffer later overwrites it in
          // place.
          data.writeByteArray(buffer);
          boolean handled = this.mRemote.transact(38, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().readFlashData_Api(index, buffer); 
          reply.readException();
          int result = reply.readInt();
          reply.readByteArray(buffer);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int readNvRamFile_Api(int index, byte[] buffer, int length) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(index);
          // Length is written after the buffer, matching the read order of case 32.
          data.writeByteArray(buffer);
          data.writeInt(length);
          boolean handled = this.mRemote.transact(32, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().readNvRamFile_Api(index, buffer, length); 
          reply.readException();
          int result = reply.readInt();
          // The returned buffer is copied in only after the int result has been read, and must be
          // the same length as the caller's array.
          reply.readByteArray(buffer);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int readRsaKey_Api(byte[] key) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // The key's bytes are sent before the call and replaced by the reply's array after it.
          data.writeByteArray(key);
          boolean handled = this.mRemote.transact(82, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().readRsaKey_Api(key); 
          reply.readException();
          int result = reply.readInt();
          reply.readByteArray(key);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public byte[] readRuCert_Api(String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(name);
          boolean handled = this.mRemote.transact(100, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().readRuCert_Api(name); 
          reply.readException();
          // createByteArray returns a new array, or null when the service wrote a null one.
          return reply.createByteArray();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean registerTouchListener_Api(IAidlTouchListenerAIDL listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // A null listener is written as a null binder. Otherwise its binder is passed, so the
          // service can call it.
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          boolean handled = this.mRemote.transact(63, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().registerTouchListener_Api(listener); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setAdbEnable_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          // Code 108, not the 88 used by SetAdbEnable_Api.
          boolean handled = this.mRemote.transact(108, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setAdbEnable_Api(enable); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int setAdminPassword_Api(String password) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 78. The password string is written unchanged, and the reply's int is returned.
          data.writeString(password);
          boolean handled = this.mRemote.transact(78, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setAdminPassword_Api(password); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void setApplicationType_Api(boolean flag) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 46. The flag is sent as 1 or 0, and nothing follows the exception header.
          data.writeInt(flag ? 1 : 0);
          boolean handled = this.mRemote.transact(46, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().setApplicationType_Api(flag);
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setAutoTimeZone_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          boolean handled = this.mRemote.transact(70, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setAutoTimeZone_Api(enable); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setAutoTime_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          boolean handled = this.mRemote.transact(68, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setAutoTime_Api(enable); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setDataEnabled_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          boolean handled = this.mRemote.transact(59, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setDataEnabled_Api(enable); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setLauncherApp_Api(String packageName, String className) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(packageName);
          data.writeString(className);
          boolean handled = this.mRemote.transact(53, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setLauncherApp_Api(packageName, className); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setLockScreenMode_Api(int mode, String value, String extra) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Mode, value and extra, the order case 107 reads them.
          data.writeInt(mode);
          data.writeString(value);
          data.writeString(extra);
          boolean handled = this.mRemote.transact(107, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setLockScreenMode_Api(mode, value, extra); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setNtpServer_Api(String server) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(server);
          boolean handled = this.mRemote.transact(74, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setNtpServer_Api(server); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setResumeRechargeValue_Api(String value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(value);
          boolean handled = this.mRemote.transact(93, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setResumeRechargeValue_Api(value); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int setSettingsPWD_Api(String password) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(password);
          // Code 47. One string goes out and the reply's int comes back.
          boolean handled = this.mRemote.transact(47, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setSettingsPWD_Api(password); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int setSgnCheckEnable_Api(boolean enable, String password) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // The flag comes before the password, as case 80 expects.
          data.writeInt(enable ? 1 : 0);
          data.writeString(password);
          boolean handled = this.mRemote.transact(80, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setSgnCheckEnable_Api(enable, password); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int setSmartPosID(byte[] id) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // writeByteArray sends the full id, or -1 for null, and the reply holds only the int
          // result.
          data.writeByteArray(id);
          boolean handled = this.mRemote.transact(25, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setSmartPosID(id); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setSystemFunction(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // The presence flag comes first, then the Bundle, written with flags 0 because here it
          // is an argument rather than a return value.
          if (bundle != null) {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          } 
          boolean handled = this.mRemote.transact(22, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setSystemFunction(bundle); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setTethering_Api(boolean enable, String ssid, String password) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Flag, ssid, then password, the order case 109 reads them.
          data.writeInt(enable ? 1 : 0);
          data.writeString(ssid);
          data.writeString(password);
          boolean handled = this.mRemote.transact(109, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setTethering_Api(enable, ssid, password); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setTimeZone_Api(String timeZone) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(timeZone);
          boolean handled = this.mRemote.transact(72, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setTimeZone_Api(timeZone); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean setTrustedBluetoothMAC_Api(String mac) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(mac);
          boolean handled = this.mRemote.transact(77, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().setTrustedBluetoothMAC_Api(mac); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void silentInstallApk_Api(String path, String packageName, IApkInstallResultAIDL callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(path);
          data.writeString(packageName);
          // The callback goes as a strong binder after the two strings. Null is allowed and is
          // written as a null binder.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          boolean handled = this.mRemote.transact(29, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().silentInstallApk_Api(path, packageName, callback);
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void silentUnInstallApk_Api(String packageName, IApkUnInstallResultAIDL callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(packageName);
          // The callback binder follows the package name, matching case 31.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          boolean handled = this.mRemote.transact(31, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().silentUnInstallApk_Api(packageName, callback);
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void stopBeep_api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 3 sends only the token.
          boolean handled = this.mRemote.transact(3, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().stopBeep_api();
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean stopCatch_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(76, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().stopCatch_Api(); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean switchAppEnable_Api(String packageName, boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(packageName);
          // The string is written before the boolean int, the order case 55 reads them.
          data.writeInt(enable ? 1 : 0);
          boolean handled = this.mRemote.transact(55, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().switchAppEnable_Api(packageName, enable); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean switchChargeOnRS232_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          boolean handled = this.mRemote.transact(65, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().switchChargeOnRS232_Api(enable); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean switchDefaultDataSIM_Api() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          boolean handled = this.mRemote.transact(91, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().switchDefaultDataSIM_Api(); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean switchGPS_Api(boolean enable) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(enable ? 1 : 0);
          boolean handled = this.mRemote.transact(58, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().switchGPS_Api(enable); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean unregisterTouchListener_Api(IAidlTouchListenerAIDL listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Same binder encoding as registerTouchListener_Api, sent under code 64.
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          boolean handled = this.mRemote.transact(64, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().unregisterTouchListener_Api(listener); 
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int updateSystem_Api(String path, ISystemUpdate callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(path);
          // The path comes first, then the callback binder, and the reply's int is returned.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          boolean handled = this.mRemote.transact(17, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().updateSystem_Api(path, callback); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int updateVos_Api(String path, boolean flag, IVosInstallResultAIDL callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(path);
          // The flag sits between the path and the callback, the order case 99 reads.
          data.writeInt(flag ? 1 : 0);
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          boolean handled = this.mRemote.transact(99, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().updateVos_Api(path, flag, callback); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void validatePermission(boolean flag) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 49. The flag is written as 1 or 0, and the void call reads only the exception
          // header.
          data.writeInt(flag ? 1 : 0);
          boolean handled = this.mRemote.transact(49, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null) {
            SystemHandler.Stub.getDefaultImpl().validatePermission(flag);
            return;
          } 
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int volumeControl_Api(int level) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          // Code 98. The level goes out as a raw int.
          data.writeInt(level);
          boolean handled = this.mRemote.transact(98, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().volumeControl_Api(level); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int writeFileToSE_Api(String fileName, byte[] buffer, int offset, int length) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeString(fileName);
          // The full buffer goes out before offset and length.
          data.writeByteArray(buffer);
          data.writeInt(offset);
          data.writeInt(length);
          boolean handled = this.mRemote.transact(34, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().writeFileToSE_Api(fileName, buffer, offset, length); 
          reply.readException();
          int result = reply.readInt();
          // Even for this write, the reply's buffer is copied back into the caller's array, so its
          // contents after the call are whatever the service left in it.
          reply.readByteArray(buffer);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int writeFlashData_Api(int index, byte[] buffer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(index);
          // Unlike readFlashData_Api, only the result is read back, and the caller's buffer is not
          // touched.
          data.writeByteArray(buffer);
          boolean handled = this.mRemote.transact(39, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().writeFlashData_Api(index, buffer); 
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int writeNvRamFile_Api(int index, byte[] buffer, int length) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeInt(index);
          data.writeByteArray(buffer);
          data.writeInt(length);
          boolean handled = this.mRemote.transact(33, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().writeNvRamFile_Api(index, buffer, length); 
          reply.readException();
          int result = reply.readInt();
          // As in readNvRamFile_Api, the reply's buffer overwrites the caller's array and must be
          // the same length.
          reply.readByteArray(buffer);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean writeRsaKey_Api(byte[] key) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
          data.writeByteArray(key);
          boolean handled = this.mRemote.transact(81, data, reply, 0);
          if (!handled && SystemHandler.Stub.getDefaultImpl() != null)
            return SystemHandler.Stub.getDefaultImpl().writeRsaKey_Api(key); 
          reply.readException();
          // The boolean comes first in the reply, then the key array, which is copied into key.
          boolean result = reply.readInt() != 0;
          reply.readByteArray(key);
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public IBinder asBinder() {
        // Returns the remote binder, so this Proxy can be passed on, or compared by its binder.
        return this.mRemote;
      }
      
      /**
       * Returns the same token every method writes. This method is not part of the SystemHandler
       * interface.
       */
      public String getInterfaceDescriptor() {
        return "com.melmerio.appsdk.api.system.SystemHandler";
      }
    }
  }
  
  /**
   * Implementation with no behavior. Int methods return 0, boolean methods false, object methods
   * null, and void methods do nothing. Arrays and lists passed in are left unchanged. As a plain
   * SystemHandler, it can be given to Stub.setDefaultImpl or extended to override only some
   * methods.
   */
  public static class Default implements SystemHandler {
    /**
     * Returning 0 here cannot be told apart from a service that returned 0, so a caller cannot see
     * that the fallback answered.
     */
    @Override
    public int BackUpByPackage_Api(List<String> packages, String path) throws RemoteException {
      return 0;
    }
    
    @Override
    public void Beef_Api(int frequency, int duration) throws RemoteException {}
    
    @Override
    public void Beep_Api(int duration) throws RemoteException {}
    
    @Override
    public int CheckModuleStatue_Api(int module) throws RemoteException {
      return 0;
    }
    
    @Override
    public int GateClose_Api() throws RemoteException {
      return 0;
    }
    
    @Override
    public int GateOpen_Api() throws RemoteException {
      return 0;
    }
    
    @Override
    public Bundle GetAllVersion_Api() throws RemoteException {
      return null;
    }
    
    /**
     * Leaves version and subVersion untouched, so on the Proxy fallback path the caller's arrays
     * keep their prior contents.
     */
    @Override
    public int GetVersion_Api(byte[] version, byte[] subVersion) throws RemoteException {
      return 0;
    }
    
    @Override
    public int IsHandleOnBase_Api() throws RemoteException {
      return 0;
    }
    
    @Override
    public String ReadPosSn() throws RemoteException {
      return null;
    }
    
    @Override
    public void RemoteLock_Api() throws RemoteException {}
    
    @Override
    public void RemoteUnLock_Api() throws RemoteException {}
    
    @Override
    public int RestoreDatda_Api(String path) throws RemoteException {
      return 0;
    }
    
    @Override
    public void RestoreFactory_Api(boolean flag) throws RemoteException {}
    
    @Override
    public boolean SetAdbEnable_Api(boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public void SetBaseBroadcast_Api(boolean enable) throws RemoteException {}
    
    @Override
    public boolean SetBluetoothEnable_Api(boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean SetOtgEnable_Api(boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean SetSetScreenOffTimeout_Api(int timeout) throws RemoteException {
      return false;
    }
    
    @Override
    public int SetTime_Api(String time) throws RemoteException {
      return 0;
    }
    
    @Override
    public boolean SetWifiAddNetworkEnable_Api(boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public void SystemPowerOff_Api() throws RemoteException {}
    
    @Override
    public void SystemReboot_Api() throws RemoteException {}
    
    @Override
    public boolean addToKeepAliveList_Api(String packageName) throws RemoteException {
      return false;
    }
    
    /**
     * Returns null because no binder stands behind this object.
     */
    @Override
    public IBinder asBinder() {
      return null;
    }
    
    @Override
    public boolean catchMainLog_Api(String path) throws RemoteException {
      return false;
    }
    
    @Override
    public int deleteFileInSe_Api(String fileName) throws RemoteException {
      return 0;
    }
    
    @Override
    public int deleteFlashData_Api(int offset, int length) throws RemoteException {
      return 0;
    }
    
    @Override
    public boolean deleteFromKeepAliveList_Api(String packageName) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean deleteRsakey_Api() throws RemoteException {
      return false;
    }
    
    @Override
    public String getAdminPassword_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public String getAndroidKernelVersion() throws RemoteException {
      return null;
    }
    
    @Override
    public int getAntennaState() throws RemoteException {
      return 0;
    }
    
    @Override
    public List<AidlAppUsageStats> getAppUsageStats_Api(String startTime, String endTime) throws RemoteException {
      return null;
    }
    
    @Override
    public boolean getAutoTimeState_Api() throws RemoteException {
      return false;
    }
    
    @Override
    public boolean getAutoTimeZoneState_Api() throws RemoteException {
      return false;
    }
    
    @Override
    public String getBluetoothMac_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public String getCSN() throws RemoteException {
      return null;
    }
    
    @Override
    public boolean getDebuggableStatus_Api() throws RemoteException {
      return false;
    }
    
    @Override
    public String getDefaultDataSIM_Api() throws RemoteException {
      return null;
    }
    
    /**
     * The list is neither read nor modified, and 0 comes back.
     */
    @Override
    public int getFileListInSe_Api(List<String> fileNames) throws RemoteException {
      return 0;
    }
    
    @Override
    public String getFirmwareVersion() throws RemoteException {
      return null;
    }
    
    @Override
    public String getHardwareVersion() throws RemoteException {
      return null;
    }
    
    @Override
    public String getImei() throws RemoteException {
      return null;
    }
    
    /**
     * Returns null rather than an empty list, so callers that iterate the result must check for
     * null.
     */
    @Override
    public List<String> getKeepAliveList_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public int getLastShutdownCause_Api() throws RemoteException {
      return 0;
    }
    
    @Override
    public Bundle getLifeInform_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public String getMachineType_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public Bundle getModuleSupport_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public String getNtpServer_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public String getROMVersion() throws RemoteException {
      return null;
    }
    
    @Override
    public String getResumeRechargeValue_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public String getRootCertName_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public String getRootCertVersion_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public int getSEStatus_Api() throws RemoteException {
      return 0;
    }
    
    @Override
    public String getScreenShot_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public String getSettingsPWD_Api() throws RemoteException {
      return null;
    }
    
    /**
     * id is left as the caller passed it.
     */
    @Override
    public int getSmartPosID(byte[] id) throws RemoteException {
      return 0;
    }
    
    @Override
    public Intent getSysHWMaintainIntent() throws RemoteException {
      return null;
    }
    
    @Override
    public String getSysOTAVerison_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public Intent getSysgHWDetectionIntent() throws RemoteException {
      return null;
    }
    
    @Override
    public Bundle getSystemInform_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public String getTimeZone_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public AidlTrafficStats getTrafficStats_Api(String startTime, String endTime) throws RemoteException {
      return null;
    }
    
    @Override
    public List<String> getUndeletableAppList_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public List<UsageStats> getUsageStats_Api(String packageName) throws RemoteException {
      return null;
    }
    
    @Override
    public String getWifiMac_Api() throws RemoteException {
      return null;
    }
    
    @Override
    public boolean isDebug_Api() throws RemoteException {
      return false;
    }
    
    @Override
    public boolean isForeground_Api(String packageName) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean isdeviceEnabled_Api() throws RemoteException {
      return false;
    }
    
    /**
     * The buffer is not filled, and 0 is returned whatever offset and length are given.
     */
    @Override
    public int readFileFromSE_Api(String fileName, byte[] buffer, int offset, int length) throws RemoteException {
      return 0;
    }
    
    @Override
    public int readFlashData_Api(int index, byte[] buffer) throws RemoteException {
      return 0;
    }
    
    @Override
    public int readNvRamFile_Api(int index, byte[] buffer, int length) throws RemoteException {
      return 0;
    }
    
    @Override
    public int readRsaKey_Api(byte[] key) throws RemoteException {
      return 0;
    }
    
    /**
     * Returns null, which matches what a remote service's null result looks like to the caller.
     */
    @Override
    public byte[] readRuCert_Api(String name) throws RemoteException {
      return null;
    }
    
    /**
     * The listener is not stored, and false is returned.
     */
    @Override
    public boolean registerTouchListener_Api(IAidlTouchListenerAIDL listener) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean setAdbEnable_Api(boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public int setAdminPassword_Api(String password) throws RemoteException {
      return 0;
    }
    
    @Override
    public void setApplicationType_Api(boolean flag) throws RemoteException {}
    
    @Override
    public boolean setAutoTimeZone_Api(boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean setAutoTime_Api(boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean setDataEnabled_Api(boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean setLauncherApp_Api(String packageName, String className) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean setLockScreenMode_Api(int mode, String value, String extra) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean setNtpServer_Api(String server) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean setResumeRechargeValue_Api(String value) throws RemoteException {
      return false;
    }
    
    @Override
    public int setSettingsPWD_Api(String password) throws RemoteException {
      return 0;
    }
    
    @Override
    public int setSgnCheckEnable_Api(boolean enable, String password) throws RemoteException {
      return 0;
    }
    
    @Override
    public int setSmartPosID(byte[] id) throws RemoteException {
      return 0;
    }
    
    @Override
    public boolean setSystemFunction(Bundle bundle) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean setTethering_Api(boolean enable, String ssid, String password) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean setTimeZone_Api(String timeZone) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean setTrustedBluetoothMAC_Api(String mac) throws RemoteException {
      return false;
    }
    
    /**
     * The callback is never invoked.
     */
    @Override
    public void silentInstallApk_Api(String path, String packageName, IApkInstallResultAIDL callback) throws RemoteException {}
    
    @Override
    public void silentUnInstallApk_Api(String packageName, IApkUnInstallResultAIDL callback) throws RemoteException {}
    
    @Override
    public void stopBeep_api() throws RemoteException {}
    
    @Override
    public boolean stopCatch_Api() throws RemoteException {
      return false;
    }
    
    @Override
    public boolean switchAppEnable_Api(String packageName, boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean switchChargeOnRS232_Api(boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean switchDefaultDataSIM_Api() throws RemoteException {
      return false;
    }
    
    @Override
    public boolean switchGPS_Api(boolean enable) throws RemoteException {
      return false;
    }
    
    @Override
    public boolean unregisterTouchListener_Api(IAidlTouchListenerAIDL listener) throws RemoteException {
      return false;
    }
    
    /**
     * Returns 0 and never calls the callback.
     */
    @Override
    public int updateSystem_Api(String path, ISystemUpdate callback) throws RemoteException {
      return 0;
    }
    
    @Override
    public int updateVos_Api(String path, boolean flag, IVosInstallResultAIDL callback) throws RemoteException {
      return 0;
    }
    
    @Override
    public void validatePermission(boolean flag) throws RemoteException {}
    
    @Override
    public int volumeControl_Api(int level) throws RemoteException {
      return 0;
    }
    
    @Override
    public int writeFileToSE_Api(String fileName, byte[] buffer, int offset, int length) throws RemoteException {
      return 0;
    }
    
    @Override
    public int writeFlashData_Api(int index, byte[] buffer) throws RemoteException {
      return 0;
    }
    
    @Override
    public int writeNvRamFile_Api(int index, byte[] buffer, int length) throws RemoteException {
      return 0;
    }
    
    /**
     * Returns false and leaves key unchanged.
     */
    @Override
    public boolean writeRsaKey_Api(byte[] key) throws RemoteException {
      return false;
    }
  }
}
