/*
 * Static helpers for hex and byte conversion, a CRC-16 checksum, address and string checks, and a
 * file-backed logger. The logger keeps its state in static fields. logMode decides what the a, d
 * and e methods append to daily log files under cacheDir, while the single-string forms also
 * always write to Android logcat under logTag. cacheDir is resolved lazily by getFilePath, or set
 * by LogSetActivity, LogSetContext or setFilePath. LogToFile and LogToEmail pack the matching
 * daily files, plus a device info entry, into one zip. LogToEmail does nothing unless
 * LogSetActivity or LogSetContext has stored a non-null value first.
 */
package ru.galtatra.connector.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ru.galtatra.connector.lib.PosExchange;
import ru.galtatra.connector.lib.SAParam;

public class Utils {
    /**
     * Writes each byte as two uppercase hex digits. For example, {0x0A, 0xFF} with delimiter " "
     * gives "0A FF". j counts the characters on the current line, not counting the indent, and is
     * used for wrapping. With delimiter " " and width 51, n bytes take 3n-1 characters, so each
     * line holds 18 bytes.
     */
    public static String BinToHex(byte[] bBuff, String sDelimiter, int iLineWidth, String sIndent) {
        int i,j,b;
        StringBuilder sb=new StringBuilder();

        if (sIndent!=null) sb.append(sIndent);
        for (i=0, j=0; i<bBuff.length; i++) {
            // j>0 keeps a delimiter from starting a line, including the first line.
            if (sDelimiter!=null && j>0) {
                sb.append(sDelimiter);
                j+=sDelimiter.length();
            }
            b=(bBuff[i]>>>4)&15; b=b<=9?b+'0':b+('A'-10); sb.append((char)b);
            b=bBuff[i]&15; b=b<=9?b+'0':b+('A'-10); sb.append((char)b);
            j+=2;
            // The i+1 test stops a newline and indent from being added after the last byte.
            if (iLineWidth>0 && j>=iLineWidth && i+1<bBuff.length) {
                sb.append('\n');
                if (sIndent!=null) sb.append(sIndent);
                j=0;
            }
        }
        return sb.toString();
    }

    /**
     * Reads iLen bytes as an unsigned little-endian integer. It starts at the highest offset and
     * shifts earlier bytes in below it. For example, {0x01, 0x02} at offset 0 with length 2 gives
     * 0x0201 = 513. With iLen above 4, only the four lowest-offset bytes survive the shifts.
     */
    public static int BinToInt(byte[] bBuff, int iOffset, int iLen) {
        int i;

        for (i=0, iOffset+=iLen-1; iLen>0; iLen--) {
            i<<=8;
            // The index test uses the element before the decrement and the value read uses
            // iOffset+1, so both refer to the same byte. Adding 256 turns a negative signed byte
            // into 128..255.
            i|=bBuff[iOffset--]<0?bBuff[iOffset+1]+256:bBuff[iOffset+1];
        }
        return i;
    }

    // bitwise CRC-16 (polynomial 0x8005), stored big-endian at iCrcOffset
    public static void Crc16(byte[] bBuff, int iOffset, int iLen, int iCrcOffset) {
        int i,j,a,b,c,crc;

        // The register starts at 0 and is stored with no final XOR.
        for (crc=0; iLen>0; iLen--, iOffset++) {
            for (i=bBuff[iOffset],j=0; j<8; j++) {
                a=i&0x80; b=crc&0x8000; i<<=1;
                // c is the incoming data bit XOR the register's bit 15.
                c=(a!=0 && b!=0) || (a==0 && b==0) ? 0 : 1;
                // a and b are c XOR old bits 14 and 1. After the shift they become new bits 15 and
                // 2, and bit 0 takes c, which applies the taps of the polynomial.
                a=(c!=0 && (crc&0x4000)!=0) || (c==0 && (crc&0x4000)==0) ? 0 : 1;
                b=(c!=0 && (crc&0x0002)!=0) || (c==0 && (crc&0x0002)==0) ? 0 : 1;
                crc<<=1;
                crc=c!=0 ? crc|0x0001 : crc&~0x0001;
                crc=b!=0 ? crc|0x0004 : crc&~0x0004;
                crc=a!=0 ? crc|0x8000 : crc&~0x8000;
            }
        }
        // The caller must leave two bytes at iCrcOffset, and the high byte is written first.
        bBuff[iCrcOffset+1]=(byte)(crc&0xFF); bBuff[iCrcOffset]=(byte)((crc>>8)&0xFF);
    }

    /**
     * Builds the text used as the device.info zip entry and as the email body. It reads a serial
     * number through reflection on android.os.SystemProperties. If the lookup throws, the serial
     * reads "unknown".
     */
    private static String GetDeviceInfo() {
        String sInfo="dual connector android device: ";
        String retVal="unknown";
        int retValSize=0;

        String propName[]={"sys.serialnumber","ril.serialnumber","sys.serial","ro.serial",
                "ril.serial", "sys.serialno", "ro.serialno", "ril.serialno"};

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class );

            int i=0;
            retValSize = propName.length;
            retVal=(String)get.invoke(c, propName[i++], "unknown" );
            // Tries each property name in order and stops at the first value that is not
            // "unknown".
            while (retVal.equals("unknown") && i<retValSize)
                retVal=(String)get.invoke(c, propName[i++], "unknown" );

        } catch (IllegalArgumentException ex) {
        } catch ( ReflectiveOperationException ex ) {
        }

        sInfo+=retVal + System.lineSeparator();
        sInfo+="Version: 2.0.18.0";
        sInfo+=System.lineSeparator()+"Attachments logs: "+new Date().toString()+System.lineSeparator();

        return sInfo;
    }

    /**
     * Every two characters become one byte, so "0AFF" gives {0x0A, (byte)0xFF}. An odd trailing
     * character is dropped, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] HexToBin(String sBuff) {
        byte[] bBuff=new byte[sBuff.length()/2];

        for (int i=0; i<bBuff.length; i++) {
            bBuff[i]=(byte)Integer.parseInt(sBuff.substring(i*2,i*2+2),16);
        }
        return bBuff;
    }

    /**
     * A daily log file name is LOG_PREFF, then today's date in LOG_SDF_FILE format, then LOG_SUFF.
     */
    private static final SimpleDateFormat LOG_SDF_FILE= new SimpleDateFormat("yyMMdd");
    private static final String LOG_PREFF = "dc.";
    /**
     * Only the length of this string is used, to match log file names in getLogsList.
     */
    private static final String LOG_MID = "yyMMdd";
    private static final String LOG_SUFF = ".log";
    /**
     * The zip name is shorter than a daily log name, so getLogsList never picks it up.
     */
    private static final String LOG_ZIP_NAME = LOG_PREFF +"log.zip";
    private static final SimpleDateFormat LOG_SDF_TEXT= new SimpleDateFormat("hh:mm:ss ");
    public static String IPADDRESS_PATTERN = "(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";
    private static Activity activity =null;
    private static Context context=null;
    private static File cacheDir=null;

    /**
     * Starts disabled, so nothing reaches the log files until LogSetMode is called.
     */
    private static PosExchange.LogMode logMode=PosExchange.LogMode.DISABLED;

    private static String logTag="A-DC";
    private static final Charset charset = Charset.forName("windows-1251");


    /**
     * This can still return null if setDefaultFilePath cannot find the application.
     */
    public static File getFilePath() {
        if (cacheDir == null)setDefaultFilePath();
        return cacheDir;
    }



    /**
     * Removes every daily log file in the log directory, then the zip if one exists.
     */
    public static void LogClear() {
        if (getFilePath()!=null ) {
            String[] logList = getLogsList();
            for (int i = 0; i < logList.length; i++) {
                File f = new File(getFilePath().getPath() + "/" + logList[i]);
                f.delete();
            }
            File fZip = new File(getFilePath().getPath() + "/" + LOG_ZIP_NAME);
            if (fZip.exists()) fZip.delete();
        }
    }
    /**
     * A non-null activity replaces cacheDir with its external cache dir, overriding any earlier
     * setFilePath. A null activity only fills cacheDir with the default when it is unset.
     */
    @SuppressWarnings("unused")
    public static void LogSetActivity(Activity activity) {
    	Utils.activity=activity;
        if (activity!=null) {
            cacheDir=activity.getExternalCacheDir();
        }
        else if (cacheDir==null){
            setDefaultFilePath();
        }

    }
    /**
     * Works the same way as LogSetActivity, but stores a Context.
     */
    public static void LogSetContext(Context context) {
        Utils.context=context;
        if (context!=null) {
            cacheDir=context.getExternalCacheDir();
        }
        else if (cacheDir==null){
            setDefaultFilePath();
        }

    }
    /**
     * A single address starting with "/" is treated as a local path: the zip is written there and
     * no mail is sent. Otherwise the zip goes into the log directory and is offered through an
     * ACTION_SEND chooser.
     */
    @SuppressWarnings("unused")
    public static void LogToEmail(String[] sMailAddress) throws IOException {
        if (activity==null && context==null) return;
        if (sMailAddress==null || sMailAddress.length<=0) return;
        if (sMailAddress.length==1 && sMailAddress[0].startsWith("/")){
            LogToFile(sMailAddress[0]);
            return;
        }

        String sInfo= GetDeviceInfo();
        String sAttachment= getFilePath().getPath()+"/" + LOG_ZIP_NAME;
        LogToFile(sAttachment);

        File fAttachment=new File(sAttachment);
        fAttachment.setReadable(true,false);

        Uri uri = Uri.parse ("file://" + fAttachment.getPath());

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.setType ("message/rfc822");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, sMailAddress);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "android connector logs");
        emailIntent.putExtra(Intent.EXTRA_TEXT, sInfo);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // This second setType replaces the earlier "message/rfc822", so the intent carries
        // "application/zip".
        emailIntent.setType("application/zip");

        // When both are set, the chooser is started from the activity.
        if (activity!=null)
            activity.startActivity(Intent.createChooser(emailIntent,"Send mail..."));
        else if (context!=null)
            context.startActivity(Intent.createChooser(emailIntent,"Send mail..."));
    };
    /**
     * Recreates sFileName as a zip holding device.info followed by each daily log file under its
     * bare name. The logs are copied in 1024-byte chunks.
     */
    public static void LogToFile(String sFileName) throws IOException {
        String sInfo= GetDeviceInfo();
        File f;
        byte[] b;
        int r;
        f= new File(sFileName);
        if (f.exists()==true) f.delete();
        f= new File(sFileName);
        f.createNewFile();
        FileOutputStream fo = new FileOutputStream(f);
        ZipOutputStream z = new ZipOutputStream(fo);

        z.putNextEntry(new ZipEntry("device.info"));
        // getBytes with no argument encodes in the platform default charset, not windows-1251.
        b=sInfo.getBytes();
        z.write(b,0,b.length);
        z.closeEntry();

        String[] logList = getLogsList();
        if (logList.length>0){
            for (int i=0;i<logList.length;i++) {
                z.putNextEntry(new ZipEntry(logList[i]));
                FileInputStream fi = new FileInputStream(getFilePath().getPath()+"/" + logList[i]);
                b=new byte[1024];
                while ((r=fi.read(b))>0)z.write(b,0,r);
                fi.close();
                z.closeEntry();
            }
        }

        z.close();
        fo.close();
    }

    /**
     * All three levels go to logcat at error priority whatever logMode is. logWrite then decides
     * whether the text reaches the file, tagged I, D or E.
     */
    public static void a(String s){
        Log.e(logTag,s);
        logWrite(PosExchange.LogMode.ADVANCED,s);
    }
    @SuppressLint("LongLogTag")
    public static void d(String s){
        Log.e(logTag,s);
        logWrite(PosExchange.LogMode.DEBUG, s);
    }

    @SuppressLint("LongLogTag")
    public static void e(String s){
        Log.e(logTag,s);
        logWrite(PosExchange.LogMode.ERROR,s);
    }
    public static String getLogTag() {
        return logTag;
    }

    /**
     * Returns the names that start with "dc.", end with ".log" and are exactly 13 characters long.
     * Without a log directory it returns an empty array.
     */
    private static String[] getLogsList() {
        String[] emptyArray = {};
        String[] retArray = emptyArray;
        int retSize = 0;
        if (getFilePath()!=null) {
            File[] fa = getFilePath().listFiles();
            for (int i = 0; i < fa.length; i++) {
                String itemName = fa[i].getName();
                if (itemName.startsWith(LOG_PREFF) &&
                        itemName.endsWith(LOG_SUFF) &&
                        itemName.length() == LOG_PREFF.length() + LOG_SUFF.length() + LOG_MID.length()) {
                    // The array grows by one slot for each match, copying the names already found.
                    retSize = retArray.length + 1;
                    if (retSize>1) {
                        String[] moveArray = new String[retSize];
                        System.arraycopy(retArray, 0, moveArray, 0, retArray.length);
                        moveArray[retArray.length] = itemName;
                        retArray = moveArray;
                        moveArray = emptyArray;
                    }
                    else {
                        retArray=new String[]{itemName};
                    }
                }
            }
        }
        return retArray;
    }

    /**
     * Uses the same property probe as GetDeviceInfo and returns "unknown" when nothing is found.
     */
    public static String getSerialNumber() {
        String retVal="unknown";

        String propName[]={"sys.serialnumber","ril.serialnumber","sys.serial","ro.serial",
                "ril.serial", "sys.serialno", "ro.serialno", "ril.serialno"};
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class );

            int i=0;
            retVal=(String)get.invoke(c, propName[i++], "unknown" );
            while (retVal.equals("unknown") && i<propName.length)
                retVal=(String)get.invoke(c, propName[i++], "unknown" );

        } catch ( ReflectiveOperationException ex ) {
        }
        return retVal;
    }

    public static boolean isInetAddress(String sAddress) {
        Pattern pattern = Pattern.compile(IPADDRESS_PATTERN);
        return pattern.matcher(sAddress).matches();
    }

    /**
     * A string of only spaces counts as non-empty.
     */
    public static boolean isNullOrEmpty(String str) {
        if(str != null && !str.isEmpty())
            return false;
        return true;
    }

    /**
     * Whatever Double.parseDouble accepts counts as numeric, so "1e3" and "NaN" both pass.
     */
    public static boolean isNumeric(String str) {
        if (str == null) return false;
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Appends s to today's file only when logMode.getValue() is at least lMode.getValue(). Every
     * exception is caught and sent to logcat, so logging never throws to the caller.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("LongLogTag")
    private static void logWrite(PosExchange.LogMode lMode, String s) {
        try {
            if (s == null || logMode == PosExchange.LogMode.DISABLED || logMode.getValue() < lMode.getValue()) return;

            //strip trailing line separators
            while(s.endsWith(System.lineSeparator())){
                s=s.substring(0, s.length() - 1);
            }

            if (s.length()>0)
            {

                // The file name changes with the date, so each day gets its own file. The file is
                // opened and closed on every call.
                String logName=getFilePath().getPath()+"/" + LOG_PREFF + LOG_SDF_FILE.format(new Date())+ LOG_SUFF;
                Boolean bFileExist=true;

                File file = new File(logName);

                if (!file.exists()){
                    file.createNewFile();
                    bFileExist=false;
                }

                // The second argument chooses append for an existing file and a fresh write for a
                // new one.
                FileWriter fstream = new FileWriter(file.getAbsoluteFile(), bFileExist);
                BufferedWriter out = new BufferedWriter(fstream);

                // The header is a line separator, the time, a level letter and "> ". Replacing
                // each inner line separator with it gives every line of s its own prefix.
                String sError=System.lineSeparator()+LOG_SDF_TEXT.format(new Date());
                if (lMode==PosExchange.LogMode.ERROR) sError+="E";
                else if (lMode==PosExchange.LogMode.ADVANCED) sError+="I";
                else if (lMode==PosExchange.LogMode.DEBUG) sError+="D";
                sError+="> ";

                s=s.replace(System.lineSeparator(), sError);
                // In a newly created file the first line is written without the header.
                if (bFileExist)s=sError + s;

                out.write(s);
                out.close();
            }
        } catch (IOException e) {
            Log.e(logTag,e.getMessage());
        }
        catch (Exception e) {
            Log.e(logTag,e.getMessage());
        }
    }

    /**
     * Expects "host;port", for example "localhost;8080". Parts after the second are ignored, and a
     * non-numeric port throws NumberFormatException.
     */
    public static InetSocketAddress parseInetSocketAddress(String sAddressPort) throws UnknownHostException, ParseException {
        if (sAddressPort==null) throw new ParseException("Invalid parameters.",0);
        String[] addrport=sAddressPort.split(";");
        // split never returns null here, so a single part throws with offset 2.
        if (addrport==null || addrport.length<2) throw new ParseException("Invalid parameters.",addrport!=null?2:0);
        String address=addrport[0];
        int port=Integer.parseInt(addrport[1]);
        return new InetSocketAddress(address,port);
    }

    /**
     * Asks android.app.ActivityThread through reflection for the current Application and uses its
     * internal cache dir. Any failure leaves cacheDir null.
     */
    @SuppressWarnings("JavaReflectionMemberAccess")
    public static void setDefaultFilePath() {
        if (cacheDir==null) {
            try {
                Application initialApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, (Object[]) null);
                cacheDir = initialApplication.getCacheDir();
            }
            catch (Exception e) {
            }
        }

    }

    /**
     * Creates missing directories and uses fp if it exists afterwards. The method returns false
     * for null, or when mkdirs fails even though the directory may then still be taken.
     */
    @SuppressWarnings("unused")
    public static boolean setFilePath(File fp) {
        boolean b=fp!=null;

        if (b) {
            if (!fp.exists()) b = fp.mkdirs();
            if (b || fp.exists()) Utils.cacheDir = fp;
        }

        return b;
    }

    /**
     * For these IDs, a(String, SAParam) logs only the name, the numeric id and the length, never
     * the bytes.
     */
    private static SAParam.ID[] arrtestParamID=new SAParam.ID[]{
            SAParam.ID.SAF_PAN,
            SAParam.ID.SAF_TRACK1_DATA,
            SAParam.ID.SAF_TRACK2_DATA,
            SAParam.ID.SAF_TRACK3_DATA,
            SAParam.ID.SAF_EXP_DATE,
            SAParam.ID.SAF_CVV2_DATA,
            SAParam.ID.SAF_EMV_DATA,
            SAParam.ID.SAF_MAC,
            SAParam.ID.SAF_PIN_DATA,
            SAParam.ID.SAF_PULSAR_TAGS
    };

    /**
     * Logs only at ADVANCED level or higher. Each non-empty parameter adds a "NAME(id): data, n
     * byte(s)" line and, unless listed in arrtestParamID, a hex dump.
     */
    public static void a(String s,SAParam params) {

        if (logMode==PosExchange.LogMode.DISABLED) return;
        if (logMode.getValue()< PosExchange.LogMode.ADVANCED.getValue()) return;

        StringBuilder sb=new StringBuilder(s);
        for (SAParam.ID id : SAParam.ID.values()) {
            if (params.isEmpty(id)) continue;
            byte[] bytes=params.getBytes(id);
            sb.append(System.lineSeparator());
            sb.append(id.toString());

            String sTypeLen=String.format("(%d): data, %d byte(s)",id.getValue(),bytes.length);
            sb.append(sTypeLen);

            if (Arrays.asList(arrtestParamID).contains(id))continue;

            sb.append(System.lineSeparator());
            sb.append(BinToHex(bytes," ",51,"   "));
        }

        // Logcat gets only the caption s, while the file gets the full dump in sb.
        Log.e(logTag,s);
        logWrite(PosExchange.LogMode.ADVANCED, sb.toString());
    }

    /**
     * Logs only at DEBUG level or higher. The hex dump goes to both logcat and the file.
     */
    public static void d(String s, byte[] bytes) {
        if (logMode==PosExchange.LogMode.DISABLED) return;
        if (logMode.getValue()< PosExchange.LogMode.DEBUG.getValue()) return;
        s+=System.lineSeparator()+BinToHex(bytes," ",51,"   ");
        Log.e(logTag,s);
        logWrite(PosExchange.LogMode.DEBUG, s);
    }

    public static PosExchange.LogMode LogGetMode() {
        return logMode;
    }

    /**
     * This takes effect on the next logWrite.
     */
    @SuppressWarnings("unused")
    public static void LogSetMode(PosExchange.LogMode lmValue) {
        logMode = lmValue;
    }

    public static void setLogTag(String s) {
        if (s!=null) logTag=s;
    }

    public static String getLogZipName() {
        return LOG_ZIP_NAME;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Context getContext() {
        return context;
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    /**
     * Returns the fixed windows-1251 charset.
     */
    public static Charset defaultCharset() {
        return charset;
    }
}
