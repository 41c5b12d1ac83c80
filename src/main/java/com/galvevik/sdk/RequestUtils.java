/*
 * Builds, signs and sends JSON method calls to a payment API and parses the replies. A call starts
 * as a map holding a Name and Args. sendRequest first resolves a server URL through a dispatch
 * call and caches it in the credentials' sessionKey, then runs the call through executeWithTimeout
 * under a 30-second limit. sendUrlEncodedRequest and postForm wrap method maps and device details
 * into a signed form post, while MultipartRequest writes a multipart body over a connection whose
 * TLS checks go through CertificatePinning. The nested submitter and reporter classes each build
 * one named method, send it through sendRequest and wrap the first method result of a JsonResponse
 * in a response entity.
 */
package com.galvevik.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galvevik.sdk.PaymentController.PaymentInputType;
import com.galvevik.sdk.PaymentController.RequestType;
import com.galvevik.sdk.entities.TerminalConfigResponse;
import com.galvevik.sdk.entities.TransactionResponse;
import com.galvevik.sdk.entities.TransactionsResponse;

import reader.QposInfo;

/**
 * Helpers for building and sending requests to the payment API.
 */
public final class RequestUtils {
    /**
     * Shared formatter giving a 14-digit local timestamp, year through second, with no separators;
     * addDeviceInfo uses it for the datetime parameter.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final RequestType defaultRequestType = RequestType.MULTIPART;

    /**
     * Returns the SHA-256 digest of input's bytes, in the platform default charset, as 64
     * uppercase hex characters. Returns null if hashing fails, including for a null input, whose
     * NullPointerException is caught. sendUrlEncodedRequest uses it to sign a request body with
     * the password appended.
     */
    public static String sha256Hex(String input) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.reset();
            digest.update(input.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder(2 * bytes.length);
            // Each byte yields two hex digits, high nibble first. Masking before the shift keeps a
            // negative byte from sign-extending: byte 0x3F gives '3' then 'f', and the uppercase
            // step below turns it into "3F".
            for (byte b : bytes) {
                sb.append(Character.forDigit((b & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(b & 0x0f, 16));
            }
            // Character.forDigit emits lowercase letters, so the text is uppercased with a fixed
            // locale, which keeps locale-specific case rules out of the result.
            result = sb.toString().toUpperCase(Locale.ENGLISH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same hex encoding as sha256Hex but with MD5, giving 32 uppercase hex characters, or
     * null on failure. sendRequest uses it to hash the uppercased user ID for the dispatch call.
     */
    public static String md5Hex(String input) {
        String result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(input.getBytes());
            byte[] bytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder(2 * bytes.length);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(b & 0x0f, 16));
            }
            result = sb.toString().toUpperCase(Locale.ENGLISH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies four reader details from qinfo.deviceInfo into json under ReaderBV, ReaderFV,
     * ReaderHV and ReaderSN. A null qinfo adds nothing, and a null deviceInfo passes null for each
     * value. The casts require each present value to be a String. A ClassCastException or
     * JSONException is rethrown unchecked through sneakyThrow, so callers see it without a throws
     * clause.
     */
    public static void addReaderInfo(JSONObject json, QposInfo qinfo) {
        try {
            if (qinfo != null) {
                json.put("ReaderBV", qinfo.deviceInfo == null ? null : (String) qinfo.deviceInfo.get("bootloaderVersion"));
                json.put("ReaderFV", qinfo.deviceInfo == null ? null : (String) qinfo.deviceInfo.get("firmwareVersion"));
                json.put("ReaderHV", qinfo.deviceInfo == null ? null : (String) qinfo.deviceInfo.get("hardwareVersion"));
                json.put("ReaderSN", qinfo.deviceInfo == null ? null : (String) qinfo.deviceInfo.get("serialNumber"));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Packs every method map into a Method array and adds device details as Params. When
     * credentials are complete it signs the JSON, then posts it as a URL-encoded form with Login,
     * Signature and Request fields. Returns the body from postForm, or null when building the
     * request throws, for example when addDeviceInfo cannot read the package info.
     */
    public static String sendUrlEncodedRequest(Context context, String url, ArrayList<HashMap<?, ?>> arrayList, Credentials2 credentials, int timeout) {
        String result = null;
        try {
            Log.i("com.galvevik.sdk", "sendRequestPackage_URLEncoded");
            HttpPost post = new HttpPost(url);
            JSONObject requestRoot = new JSONObject();
            JSONArray methodArray = new JSONArray();

            // A null list sends an empty Method array. A null map still adds an empty object, so
            // the array keeps one entry per list element.
            if (arrayList != null) {
                for (HashMap<?, ?> map : arrayList) {
                    JSONObject methodObj = new JSONObject();
                    if (map != null) {
                        for (Map.Entry<?, ?> entry : map.entrySet()) {
                            Object value = entry.getValue();
                            // Null values and byte arrays are dropped. JSONObject values stay
                            // nested, and anything else is sent as its toString text, so the
                            // number 5 becomes the string "5". Keys are cast to String, so a
                            // non-String key throws and the whole call returns null.
                            if (value != null && !(value instanceof byte[])) {
                                if (value instanceof JSONObject) {
                                    methodObj.put((String) entry.getKey(), (JSONObject) value);
                                } else {
                                    methodObj.put((String) entry.getKey(), value.toString());
                                }
                            }
                        }
                    }
                    methodArray.put(methodObj);
                }
            }

            JSONObject paramsObj = new JSONObject();
            // Params carries the device, app, time, time zone and recent location data that
            // addDeviceInfo builds.
            addDeviceInfo(context, paramsObj);

            requestRoot.put("Method", methodArray);
            requestRoot.put("Params", paramsObj);
            String request = requestRoot.toString();

            HashMap<String, String> formData = new HashMap<>();
            if (credentials != null && credentials.isComplete()) {
                formData.put("Login", credentials.getUserId());
                // Signature is the SHA-256 hex of the serialized request followed by the password.
                // It is derived from the same requestRoot object that is posted as Request.
                // Without complete credentials, only Request is posted.
                formData.put("Signature", sha256Hex(request + credentials.getPassword()));
            }
            formData.put("Request", requestRoot.toString());
            // postForm yields null on a network failure, and this method returns that null as is.
            String str = postForm(url, formData, timeout);
            result = str;
        } catch (Exception e) {
            Log.i("com.galvevik.sdk", e.toString());
        }
        return result;
    }

    /**
     * Fills json with app, device, OS, language, package, UTC offset and, when recent enough,
     * location fields. Throws NameNotFoundException if the app's own package info cannot be found,
     * and NullPointerException for a null context.
     */
    public static void addDeviceInfo(Context context, JSONObject json) throws JSONException, NullPointerException, PackageManager.NameNotFoundException {
        json.put("AppID", "com.galvevik.sdk");
        json.put("DeviceID", ResourceStrings.getResourceString(context, "device_id"));
        json.put("DeviceType", ResourceStrings.getResourceString(context, "DeviceType"));
        json.put("datetime", timestampFormat.format(new Date()));
        json.put("BuildNumber", "2.1.9-light");
        json.put("Lang", context.getResources().getConfiguration().locale.getLanguage());
        json.put("OS", "Android");
        json.put("OSVersion", Build.VERSION.RELEASE);
        json.put("PhoneManufacturer", Build.MANUFACTURER);
        json.put("PhoneModel", Build.MODEL);
        json.put("AppFramework", "java");
        json.put("Lang", ResourceStrings.language);
        // Flag 128 is PackageManager.GET_META_DATA. Only packageName and versionName are read,
        // joined by a space, as in "com.app 1.2".
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
        json.put("ClientProductCode", packageInfo.packageName + " " + packageInfo.versionName);

        // The zone and daylight-saving offsets are summed in milliseconds and turned into hours.
        // 19800000 + 0 gives 5.5 and is sent as "5.5", while 3600000 + 3600000 gives "2.0". The
        // modulo keeps the magnitude under 24.
        int timeZoneOffsetMs = Calendar.getInstance().get(Calendar.ZONE_OFFSET);
        int dstOffsetMs = Calendar.getInstance().get(Calendar.DST_OFFSET);
        float utcOffset = ((timeZoneOffsetMs + dstOffsetMs) / 3600000.0f) % 24.0f;
        json.put("GMT", String.format(Locale.ENGLISH, "%.1f", new Object[]{Float.valueOf(utcOffset)}));

        // LocationTracker.instance is created lazily with double-checked locking, so concurrent
        // callers share one tracker.
        if (LocationTracker.instance == null) {
            synchronized (LocationTracker.class) {
                if (LocationTracker.instance == null) {
                    LocationTracker.instance = new LocationTracker();
                }
            }
        }
        LocationTracker tracker = LocationTracker.instance;
        // A fix older than five minutes is not sent
        LocationTracker.LocationFix fix;
        if (tracker.fixTime.getTime() + 300000L < new Date().getTime()) {
            fix = null;
        } else {
            fix = tracker.lastFix;
        }
        // A stale or missing fix adds no Latitude or Longitude keys at all, rather than null
        // values.
        if (fix != null) {
            json.put("Latitude", fix.latitude);
            json.put("Longitude", fix.longitude);
        }
    }

    /**
     * Joins each key and value as key=value with & between pairs, URL-encoding both in UTF-8, so
     * {Login: "a b"} becomes "Login=a+b". Pairs follow the HashMap's iteration order, not
     * insertion order. A null value makes URLEncoder throw, and that exception reaches the caller.
     */
    public static String encodeForm(HashMap<String, String> form) throws Exception {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String key : form.keySet()) {
            if (first) {
                first = false;
            } else {
                builder.append("&");
            }
            builder.append(URLEncoder.encode(key, "UTF-8"));
            builder.append("=");
            builder.append(URLEncoder.encode((String) form.get(key), "UTF-8"));
        }
        return builder.toString();
    }

    /**
     * Posts form to url as application/x-www-form-urlencoded, with timeout in milliseconds.
     * Returns the response body for HTTP 200, or "false : " plus the status code for any other
     * status, such as "false : 500". Returns null when connecting, writing or reading throws.
     */
    public static String postForm(String url, HashMap<String, String> form, int timeout) {
        String result = null;
        try {
            URL requestUrl = new URL(url);
            HttpURLConnection connection;
            // Both branches yield an HttpURLConnection. This method installs no socket factory, so
            // https requests use the platform's default TLS setup rather than the pinned factory
            // that MultipartRequest installs.
            if (url.startsWith("https")) {
                connection = (HttpsURLConnection) requestUrl.openConnection();
            } else {
                connection = (HttpURLConnection) requestUrl.openConnection();
            }
            if (connection != null) {
                try {
                    // The read timeout is ten times the connect timeout: timeout 3000 gives 3 s to
                    // connect and 30 s to read. A timeout of 0 sets no limit on either.
                    connection.setReadTimeout(timeout * 10);
                    connection.setConnectTimeout(timeout);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    // The body is encoded once, so Content-Length is the UTF-8 byte count, which
                    // can exceed the character count for non-ASCII text.
                    byte[] data = encodeForm(form).getBytes(Charset.forName("UTF-8"));
                    connection.setRequestProperty("Content-Length", data.length + "");
                    OutputStream os = connection.getOutputStream();
                    os.write(data);
                    os.flush();
                    os.close();
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuffer buffer = new StringBuffer("");
                        while (true) {
                            // The body is read one char at a time until end of stream and decoded
                            // with the platform default charset.
                            int cc = reader.read();
                            if (cc < 0) {
                                break;
                            }
                            buffer.append((char) cc);
                        }
                        reader.close();
                        result = buffer.toString();
                    } else {
                        result = "false : " + responseCode;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // disconnect runs on success and failure alike and releases the connection.
                    connection.disconnect();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Log.i("com.galvevik.sdk", e2.toString());
        }
        return result;
    }

    /**
     * Sends an authenticated request (if credentials are provided) with error handling
     * @param context the application context
     * @param b the request parameters
     * @param credentials the API credentials
     * @return the API response in JSON format, null on error
     */
    public static String sendRequest(Context context, HashMap<?, ?> b, Credentials2 credentials) {
        // Dispatch runs only when credentials exist and hold no session key. The resolved URL is
        // cached in credentials.sessionKey, so later calls with the same credentials skip
        // dispatch. A failed dispatch leaves the key null, so the next call tries again.
        if (credentials != null && (credentials.sessionKey == null || credentials.sessionKey.length() == 0)) {
            String sessionKey = null;
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("Name", "Dispatch.GetServer");
                JSONObject args = new JSONObject();
                // EmailHash is the MD5 hex of the uppercased user ID, or "0" when the ID is null
                // or empty. Instance is added only for a non-null merchant ID.
                args.put("EmailHash", StringUtils.isNotEmpty(credentials.userId) ? md5Hex(credentials.userId.toUpperCase(Locale.ENGLISH)) : "0");
                args.put("ComponentType", "API_ROBOT");
                if (credentials.merchantId != null) {
                    args.put("Instance", credentials.merchantId);
                }
                hashMap.put("Args", args);

                // Tries the first three dispatch hosts in turn and stops at the first reply that
                // yields a host URL, so DispatchHosts.hosts must hold at least three entries. The
                // dispatch call is sent without credentials.
                for (int j = 0; j < 3; j++) {
                    String server = DispatchHosts.hosts[j];
                    ArrayList<HashMap<?, ?>> myList = new ArrayList<>(1);
                    myList.add(hashMap);
                    // On timeout this response is null. JsonResponse then holds no methods and
                    // firstMethodResult returns null, so the next line throws and the loop moves
                    // on to the next host.
                    String response = RequestUtils.executeWithTimeout(context, server, myList, null);
                    try {
                        JsonResponse jsonResponse = new JsonResponse(response);
                        // A reply is accepted when Result.Error.Code is 0, or when it is 126 with
                        // a non-null Hosts array. A missing Error object or any other code moves
                        // on to the next host.
                        JSONObject jResult = jsonResponse.firstMethodResult().getJSONObject("Result");

                        boolean isVOK = false;
                        try {
                            isVOK = jResult.getJSONObject("Error").getInt("Code") == 0;
                        } catch (Exception e) {}

                        if (!isVOK) {
                            // Error 126 still carries the host list to use
                            int code;
                            try {
                                code = jResult.getJSONObject("Error").getInt("Code");
                            } catch (Exception e) {
                                continue;
                            }
                            if (code != 126 || !jResult.has("Hosts") || jResult.isNull("Hosts")) {
                                continue;
                            }
                        }
                        // The URL of the first host entry becomes the session key. If Hosts is
                        // absent or empty, the exception is caught below and the loop goes on to
                        // the next dispatch host.
                        sessionKey = jResult.getJSONArray("Hosts").getJSONObject(0).getString("URL");
                        break;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (Exception e222) {
                e222.printStackTrace();
            }
            // The URL is kept only if its host matches a pinned pattern. An unresolved null key
            // also fails this check and stays null.
            if (!CertificatePinning.isTrustedHost(sessionKey)) {
                sessionKey = null;
            }
            credentials.sessionKey = sessionKey;
        }
        // The caller's map b goes to the resolved server with credentials, under the same
        // 30-second limit. Null credentials or a missing server URL return null without sending
        // anything.
        if (credentials != null && credentials.sessionKey != null) {
            ArrayList<HashMap<?, ?>> myList = new ArrayList(1);
            myList.add(b);
            String proResult = RequestUtils.executeWithTimeout(context, credentials.sessionKey, myList, credentials);
            return proResult;
        }
        return null;
    }

    /**
     * Runs a RequestCallable for url on a new single-thread executor and waits at most 30000 ms
     * for its String result. On timeout, interruption or a failure inside the call, the task is
     * cancelled with interruption, the executor is shut down and null is returned. A thrown Error
     * is rethrown after the same cleanup.
     */
    public static String executeWithTimeout(Context context, String url, ArrayList<HashMap<?, ?>> arrayList, Credentials2 credentials) {
        RequestCallable callable = new RequestCallable(context, url, arrayList, credentials);
        String result = null;
        FutureTask<String> future = null;
        ExecutorService executor = null;
        try {
            future = new FutureTask<>(callable);
            executor = Executors.newFixedThreadPool(1);
            executor.execute(future);
            result = future.get(30000, TimeUnit.MILLISECONDS);
            if (!future.isDone()) {
                future.cancel(true);
            }
            // Shutting down lets the single worker thread exit once its task ends, so no thread
            // outlives the call.
            executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
            if (!(future == null || future.isDone())) {
                future.cancel(true);
            }
            if (executor != null) {
                executor.shutdown();
            }
        } catch (Throwable th) {
            if (!(future == null || future.isDone())) {
                future.cancel(true);
            }
            if (executor != null) {
                executor.shutdown();
            }
            throw th;
        }
        return result;
    }

    /**
     * Casts thrown to a type parameter that callers infer as RuntimeException, so a checked
     * exception passes through unchecked. The cast is erased, so nothing is checked at run time.
     * The method always throws; its return type only lets callers write throw sneakyThrow(th), so
     * the compiler sees that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Various helper methods for images
     */
    public static final class ImageUtils2 {

        /**
         * Loads the specified image file, re-orients it and reduces its size to 1280x1024 at most
         * @param filePath the image file path
         * @return the bitmap object or null, if the file could not be loaded
         */
        public static Bitmap loadOrientedBitmap(String filePath) {
            Bitmap bitmap = null;
            Bitmap origBitmap = null;
            try {
                // Find the actual image size
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, only outWidth and outHeight are filled and no
                // pixels are decoded.
                BitmapFactory.decodeFile(filePath, options);

                // Calculate the subsampling factor for faster loading
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                // The sample factor divides the shorter side by 1024 and rounds. A 4000x3000 photo
                // exceeds the landscape bound, so scale = round(3000 / 1024) = 3. A factor of 0,
                // as for 3000x400, is treated by the decoder as 1. The decoder may round the
                // factor down to a power of two, so the resize below still enforces the bounds.
                int scale = 1;
                if (options.outWidth > options.outHeight) {
                    if (options.outHeight > 1024 || options.outWidth > 1280) {
                        scale = Math.round((float)options.outHeight / 1024);
                    }
                } else {
                    if (options.outWidth > 1024 || options.outHeight > 1280) {
                        scale = Math.round((float)options.outWidth / 1024);
                    }
                }
                options2.inSampleSize = scale;
                origBitmap = BitmapFactory.decodeFile(filePath, options2);
                bitmap = origBitmap;

                // Find the Exif Orientation tag
                int degrees = 0;
                // ExifInterface reads the orientation tag. Only the three pure rotations are
                // handled, and mirrored or missing orientations leave the image unrotated. If
                // reading throws, the catch returns the decoded but unrotated bitmap already held
                // in bitmap.
                ExifInterface exif = new ExifInterface(filePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                }
                
                // Rotate the image
                int w = origBitmap.getWidth();
                int h = origBitmap.getHeight();
                if (degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.preRotate(degrees);
                    // Rotating by 90 or 270 swaps width and height, so w and h are read again
                    // before the size check.
                    bitmap = Bitmap.createBitmap(origBitmap, 0, 0, w, h, matrix, false);
                    // Make a mutable ARGB copy
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    w = bitmap.getWidth();
                    h = bitmap.getHeight();
                }
                
                // Resize the bitmap
                if (w > h ? (w > 1280 || h > 1024) : (w > 1024 || h > 1280)) {
                    boolean landscape = w > h;
                    double scale2 = Math.max((double)w * 1 / (landscape ? 1280 : 1024),
                                            (double)h * 1  / (landscape ? 1024 : 1280)); 
                    int sScaleWidth = (int) Math.round((double)w * 1 / scale2);
                    int sScaleHeight = (int) Math.round((double)h * 1 / scale2);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, sScaleWidth, sScaleHeight, true);
                    if (scaledBitmap != bitmap) {
                        bitmap.recycle();
                    }

                    // The scaled image is copied to RGB_565, two bytes per pixel with no alpha,
                    // and that copy is returned.
                    Bitmap tmpBitmap = scaledBitmap.copy(Bitmap.Config.RGB_565, false);
                    bitmap.recycle();
                    bitmap = tmpBitmap;
                }
            } catch (Exception e) {
            } 
            // If decoding fails, origBitmap is null and getWidth throws, so null is returned. Any
            // later exception returns whichever bitmap was assigned last.
            return bitmap;
        }

        /**
         * Loads a file, re-orients it and compresses it to JPEG.
         * @param filePath the filename
         * @return the image as compressed JPEG
         */
        public static byte[] compressToJpeg(String filePath) {
            // A null path, or a bitmap that fails to load, returns null. The bitmap is compressed
            // at JPEG quality 60 and recycled in the finally block whether or not compression
            // succeeds, so the caller receives only bytes.
            if (filePath != null) {
                try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
                    Bitmap bitmap = loadOrientedBitmap(filePath);
                    if (bitmap == null) {
                        return null;
                    }
                    byte[] result;
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                        result = stream.toByteArray();
                    } finally {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                    return result;
                } catch (IOException e) {
                    // ignore
                }
            }
            return null;
        }
    }

    /**
     * Re-submits a payment, optionally with a photo.
     */
    public static final class ReSubmitter {

        /**
         * Re-submits a transaction 
         * @param context the application context
         * @param credentials the API credentials
         * @param input the RRN of the transaction
         * @param filePath the photo file path
         * @return the result 
         */
        public static TransactionResponse resubmit(Context context, Credentials2 credentials, String input, String filePath) {
            // The lookup mode is fixed to RRN, so input is sent under the RRN key.
            APIClient.Consts.Payment.ReSubmit.BY by = APIClient.Consts.Payment.ReSubmit.BY.RRN;

            TransactionResponse result = null;
            try {
                HashMap<String, Object> b = new HashMap<>();
                b.put("Name", "Payment.ReSubmit");
                JSONObject args = new JSONObject();
                args.put("Args", new JSONObject());
                switch (by) {
                case TRAN_ID:
                    args.put("TransactionID", input);
                    break;
                case RRN:
                    args.put("RRN", input);
                    break;
                }
                args.put("ReceiptEmail", null);
                args.put("ReceiptPhone", null);
                b.put("Args", args);
                // When a photo path is given, the photo is attached under Photo as JPEG bytes; a
                // failed compression stores null there.
                if (filePath != null) {
                    b.put("Photo", ImageUtils2.compressToJpeg(filePath));
                }
                // sendRequest resolves the server if needed. A null response, from missing
                // credentials, a failed dispatch or a timeout, leaves the result null.
                String response = RequestUtils.sendRequest(context, b, credentials);
                if (response != null) {
                    JsonResponse resultSet = new JsonResponse(response);
                    // Only the first method result of the reply is wrapped, matching the single
                    // method sent.
                    result = new TransactionResponse(resultSet.firstMethodResult());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return  result;
        }
    }

    /**
     * Builds and sends one Reverse.Submit call for an earlier transaction, carrying reader data
     * and partial-reversal details, and wraps the reply.
     */
    public static final class ReverseSubmitter {

        /**
         * Returns the wrapped first method result, or null if building, sending or wrapping
         * throws. With a null response, JsonResponse holds no methods and firstMethodResult
         * returns null, which TransactionResponse then receives.
         */
        public static TransactionResponse submitReversal(
                Context context, Credentials2 credentials,
                String transactionID, String track2, String readerData, QposInfo qinfo,
                boolean singleStep, PaymentInputType inputType, String pinRequested, boolean partialReverse, BigDecimal partialReverseAmount) {

            TransactionResponse result = null;
            try {
                HashMap<String, Object> b = new HashMap<>();
                b.put("Name", "Reverse.Submit");
                JSONObject args = new JSONObject();
                args.put("TransactionID", transactionID);
                // InputType carries the enum's getValue(), or null when no input type is given.
                args.put("InputType", inputType == null ? null : inputType.getValue());
                args.put("ReceiptEmail", null);
                args.put("ReceiptPhone", null);

                // Reader fields are added only when supplied; a non-null qinfo adds the four
                // reader version and serial fields through addReaderInfo.
                if (track2 != null) {
                    args.put("ReaderType", track2);
                }

                if (readerData != null) {
                    args.put("ReaderData", readerData);
                }

                if (qinfo != null) {
                    addReaderInfo(args, qinfo);
                }

                // Mode carries pinRequested exactly as given.
                args.put("Mode", pinRequested);

                // AllowSwipeOverChip is sent as 1 only for a single-step swipe, and
                // SingleStepAuthMode as 1 for chip or NFC input. Other input types send neither.
                if (inputType == PaymentInputType.SWIPE) {
                    if (singleStep) {
                        args.put("AllowSwipeOverChip", singleStep ? 1 : 0);
                    }
                }
                if (inputType == PaymentInputType.CHIP || inputType == PaymentInputType.NFC) {
                    args.put("SingleStepAuthMode", 1);
                }

                // PartialReverse is always sent, and Amount accompanies only a partial reversal:
                // partialReverse true with 10.50 adds Amount 10.50.
                args.put("PartialReverse", partialReverse);
                if (partialReverse == true) {
                    args.put("Amount", partialReverseAmount);
                }

                b.put("Args", args);

                String response = RequestUtils.sendRequest(context, b, credentials);
                JsonResponse resultSet = new JsonResponse(response);
                result = new TransactionResponse(resultSet.firstMethodResult());
            } catch(Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Checks for updates of the EMV configuration.
     */
    public static final class ConfigUpdateChecker {

        /**
         * Checks for an update of the EMV configuration file
         * 
         * @param context
         *            the application context
         * @param credentials
         *            the API credentials
         * @param s1
         *            the reader type
         * @param qinfo
         *            QPOS Info
         * @param force
         *            the ForceUpdate flag sent with the request
         * @return the Response 
         */
        public static TerminalConfigResponse checkEmvConfigUpdate(
                Context context, Credentials2 credentials,
                String s1, QposInfo qinfo, boolean force) {
            TerminalConfigResponse result = null;
            try {
                HashMap<String, Object> b = new HashMap<>();
                b.put("Name", "EMVConfig.CheckUpdate");
                JSONObject args = new JSONObject();
                args.put("ReaderType", s1);
                // qinfo must be non-null: it is dereferenced here, and a null throws, which the
                // catch turns into a null result. A null deviceInfo sends null serial and firmware
                // values.
                args.put("ReaderSN", qinfo.deviceInfo == null ? null : (String)qinfo.deviceInfo.get("serialNumber"));
                args.put("ReaderFV", qinfo.deviceInfo == null ? null : (String)qinfo.deviceInfo.get("firmwareVersion"));
                args.put("ForceUpdate", force);
                b.put("Args", args);
                // As in the reversal call, a null response reaches TerminalConfigResponse as a
                // null first method result.
                String response = RequestUtils.sendRequest(context, b, credentials);
                JsonResponse json = new JsonResponse(response);
                result = new TerminalConfigResponse(json.firstMethodResult());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Wrapper for multipart requests
     */
    public static final class MultipartRequest {
        /**
         * A random boundary of 30 to 40 characters from CHARS. It separates the parts and is also
         * sent in the Content-Type header.
         */
        public final String boundary;
        /**
         * Opened in the constructor; finish reads its status and body.
         */
        public HttpURLConnection connection;
        public final OutputStream output;
        public final PrintWriter writer;
        /**
         * Text fields are collected here and written only by finish, so every file part comes
         * before every text field on the wire.
         */
        public final StringBuilder builder;
        // boundary string should consist only of [-_1234567890a-zA-Z]
        public static final char[] CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        /**
         * Buffers a text part: the boundary line, a Content-Disposition line with name k, a blank
         * line, then v, each line ending in CRLF. k and v are inserted without escaping.
         */
        public final void addField(String k, String v) {
            this.builder.append("--").append(this.boundary).append("\r\n");
            this.builder.append("Content-Disposition: form-data; name=\"").append(k).append("\"").append("\r\n");
            this.builder.append("\r\n");
            this.builder.append(v).append("\r\n");
        }

        /**
         * Writes a file part at once, with headers through writer and then b in 4096-byte chunks
         * straight to output. writer buffers separately from output, so it is flushed before the
         * raw bytes and again after them to keep the headers, content and trailing CRLF in order.
         * The part's name and filename are both s, and its type is application/octet-stream.
         */
        public final void addFile(String s, byte[] b) throws IOException {
            String mimeType = "application/octet-stream";
            this.writer.append("--").append(this.boundary).append("\r\n");
            this.writer.append("Content-Disposition: form-data; name=\"").append(s).append("\"; filename=\"").append(s).append("\"").append("\r\n");
            this.writer.append("Content-Type: ").append(mimeType).append("\r\n");
            this.writer.append("\r\n").flush();
            InputStream input = new ByteArrayInputStream(b);
            byte[] buffer = new byte[4096];
            for (int n = -1; (n = input.read(buffer)) != -1;) {
                this.output.write(buffer, 0, n);
            }
            this.output.flush();
            input.close();
            this.writer.append("\r\n").flush();
        }

        /**
         * Creates the boundary, opens the connection and enables output, which makes the request a
         * POST. For HTTPS it installs a pinned socket factory backed by a TLS context whose only
         * trust manager is a PinningTrustManager for this url. getOutputStream comes last because
         * it connects, so the socket factory and Content-Type must already be set.
         */
        public MultipartRequest(String url) throws IOException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, Exception {
            StringBuilder builder = new StringBuilder();
            Random random = new Random();
            // nextInt(11) returns 0 to 10, so the boundary is 30 to 40 characters long.
            int requiredLength = random.nextInt(11) + 30;
            for (int i = 0; i < requiredLength; i++) {
                builder.append(CHARS[random.nextInt(CHARS.length)]);
            }
            this.boundary = builder.toString();
            this.connection = (HttpURLConnection) new URL(url).openConnection();
            this.connection.setUseCaches(false);
            this.connection.setDoOutput(true);
            this.connection.setDoInput(true);

            if (this.connection instanceof HttpsURLConnection) {
                HttpsURLConnection secureConnection = (HttpsURLConnection) this.connection;

                final CertificatePinning.PinnedSocketFactory socketFactory = new CertificatePinning.PinnedSocketFactory();
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[] { new CertificatePinning.PinningTrustManager(url) }, null);
                socketFactory.delegate = context.getSocketFactory();

                secureConnection.setSSLSocketFactory(socketFactory);
            }
            this.connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + this.boundary);
            this.output = this.connection.getOutputStream();
            this.writer = new PrintWriter(new OutputStreamWriter(this.output, "UTF-8"), true);
            this.builder = new StringBuilder();
        }

        /**
         * Appends the closing "--boundary--" after any buffered text fields, writes them together,
         * then closes writer and its output stream and reads the reply. Returns the body for HTTP
         * 200, or "false : " plus the code otherwise. Call it once, after all addField and addFile
         * calls, since the stream is closed afterwards.
         */
        public final String finish() throws IOException {
            this.builder.append("--").append(this.boundary).append("--").append("\r\n");
            this.writer.append(this.builder.toString()).flush();
            this.writer.close();
            String result = null;
            int responseCode = this.connection.getResponseCode();
            if (responseCode == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));
                StringBuffer buffer = new StringBuffer("");
                while (true) {
                    int cc = reader.read();
                    if (cc < 0) {
                        break;
                    }
                    buffer.append((char) cc);
                }
                reader.close();
                result = buffer.toString();
            } else {
                result = "false : " + responseCode;
            }
            return result;
        }
    }

    /**
     * Certificate pinning: the certificates must match our own
     */
    public static final class CertificatePinning {
        /**
         * Hex key moduli matched by index: trustedModuli[j] is the key expected for a host that
         * fits trustedHosts[j]. Both arrays must keep the same length and order.
         */
        public static final String trustedModuli[] = {
            "a715499955f1592a5ecb12319f157fa1dee3855734b4515607f3b2e15f49f7f046f40b7dd1f3b70c68a15af881b86178f7fdfde6556f3624e8844324875dbf62207ce0d2c7077b527ab5ae069de7fcc894840fccca42674f57900b1a6ff2664a239896a66b2790d1d401361fb5c2f7e4651af592c2ae1679f3e306f8fe6291ba73f1b27dc41d97747588f24a3cafbe9bbfd6a68a1ae314b65f1da753ac4800c406d11e3043ef77dd431cca1cb11bf4db016e305ae53f84306e59d7a4e7d9c65abe631d9c4712d3d8b39231d42c3aa8e926c1bafedef18512ce83e727bc319d9aaa8fefc5bc966c1f152cceab1ae09b79a047bea9654a5a36a06af00da1598e5d",
            "a8be967fde368834257dcf3ab3db294b1f776d252bd8470522c81cf5452b78f7603d2a5c01ea50a2cb1cd167814139679ace39d33b6ea18f1e80085012727becf9cb52b26ba99510899df510f6b3b36630c8e0344647a8e267a3b423f7cefa31653a515150d83c5c6e8c3ba670b9419eea832fcb9805dd0ea33edf7b157b857bc5778c0afc39fe9f0e310afe83c48cd66ac79bfc1e99f5698bd857163e40baf996e21e28e7b9267f918ea74a04f439b455c753988abff443089144746cac83a2efa7e3bc5e68cd4cc6e6299aece5a45995075d5b641513e91a2e50768318b01fc05988a651204d5fcde362e83c6f559a6ee4213daa0339038f3ca040c92e574d",
            "aa39d0303b2c5b63bcf9ebb0c9f7fc861ffa602a3155600b14323b097940e05f97ae6ef24c58d93b52fa98d7ffe5addf086fea0db9917a51906d315a3cf931f16496dc2f1d1cfcd1dfe4fad20fd1874b94eea67bfea862cb7c2740016daab932661ce75db326c8cdfd18f6545a93526724e4d66ecf42d6a42aa5f541776c914dbdb295ec4096583353575ee103f5e7637fbecb0ef0175356a93781bbc67ddc90134ef110535ee1306677f41edfd78f23c92deb12cad2b8005d993dcef753d0d009d5b99f58f719aefdc417a7cbfc258acc0d929e0653fe57e539bbe1c3a88aa205ecd3c18f62fe164b8513805221f1930b8cf0a531c68fb02d5cf3e045ea4deb",
            "8909dae1110eae3958a448d44ea12bc59dba897e83ce1d07729f263199d58c6a69cf564682101c6f4d09988c89278261fde91efd10b976089a531e6f06fcf2f687148582cd4d5d10d063db5545eda635fec29b1d38059c0df1ec419c3ffe73470aa30cc18be0674e09562b2e08ac1c9a5e68cadeb9000fdc736203518192deab6c2c2df8f85fa36baa1b44bff1f5323b4690cc0b63fce424f3f285c23a9b3ec7ee71e2bcad1134d4f8a5e381c34a6bbd31dc2d02c5636a9c231fcf615d22a5d69a6f678363852a3defe533ab7b8183b611815114248da89972167359b3547fcb3a510bf7aaf85de546057ebdbd82fa3b1254ede172b645011e167b9762cbbe43"
        };

        /**
         * Host patterns in which * matches any run of characters; isTrustedHost accepts a URL
         * whose host fits any of them.
         */
        public static final String trustedHosts[] = {
            "*.ru.pay-alpha.example",
            "*.pay-beta.example",
            "*.pay-gamma.example",
            "robot-api-pro.pay-gamma.kiev.example"
        };

        /**
         * Takes a full URL, extracts its host with Uri.parse and returns true if any pattern
         * matches. A null or empty string returns false.
         */
        public static boolean isTrustedHost(String hostName) {
            if (StringUtils.isNotEmpty(hostName)) {
                String hostname = Uri.parse(hostName).getHost();
                for (int i = 0; i < trustedHosts.length; i++) {
                    if (hostMatches(trustedHosts[i], hostname)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Returns true on an exact match, or when strData fully matches key with each * turned
         * into .* and $ appended. For key "*.b.c" the regex is ".*.b.c$", which "api.b.c" matches
         * and "b.c.d" does not.
         */
        public static boolean hostMatches(String key, String strData) {
            return key.equals(strData) || strData.matches(Matcher.quoteReplacement(key.replace("*", ".*")) + "$");
        }

        /**
         * Returns the platform's default X509 trust manager, initialized from the system key store
         * by passing a null KeyStore. A setup failure, or the absence of an X509 manager, becomes
         * a CertificateException.
         */
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default trust manager");
        }

        /**
         * Trust manager bound to one URL: servers for pinned hosts must present a leaf certificate
         * whose name and key match a pin, and other hosts get the platform's normal check.
         */
        public static final class PinningTrustManager implements X509TrustManager {
            /**
             * Holds the full request URL, not just the host name; checkServerTrusted extracts the
             * host from it.
             */
            public final String host;

            public PinningTrustManager(String host) {
                this.host = host;
            }

            @Override
            public final void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            /**
             * Only chain[0] is examined. It passes when, for some index j, its subject name
             * contains "CN=" plus trustedHosts[j], the URL host matches that same pattern, and its
             * public key text contains trustedModuli[j]. It must then also be within its validity
             * dates, or checkValidity throws. For a pinned host, an empty chain or no match throws
             * CertificateException.
             */
            @Override
            public final void checkServerTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
                boolean certVerify = false;
                final String hostName = this.host;
                if (isTrustedHost(hostName)) {
                    final String hostname = Uri.parse(hostName).getHost();

                    for (int i = 0; i < Math.min(chain.length, 1); i++) {
                        // Check that the leaf certificate carries a pinned host name and key
                        for (int j = 0; j < trustedHosts.length; j++) {
                            if (chain[i].getSubjectX500Principal().getName().contains("CN=" + trustedHosts[j])
                                && hostMatches(trustedHosts[j], hostname)) {
                                // The modulus is found in the key's toString text, which some
                                // providers print as "modulus=" and others as "modulus: ", so both
                                // forms are tried.
                                if (chain[i].getPublicKey().toString().contains("modulus=" + trustedModuli[j])
                                    || chain[i].getPublicKey().toString().contains("modulus: " + trustedModuli[j])) {
                                    chain[i].checkValidity(new Date());
                                    certVerify = true;
                                    break;
                                }
                            }
                        }

                        // At most one certificate is checked, so this break only ends the outer
                        // loop early once a pin has matched.
                        if (certVerify == true) {
                            break;
                        }
                    }
                    if (certVerify == false) {
                        throw new CertificateException("Certificate validation failure");
                    }
                } else if (chain.length > 0) {
                    // Hosts without a pin go through the platform's regular certificate checks
                    defaultTrustManager().checkServerTrusted(chain, authType);
                }
            }

            @Override
            public final X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }

        /**
         * SSL socket factory that forwards every call to delegate and limits each returned socket
         * to TLS 1.2. delegate must be set before the first socket is created, as MultipartRequest
         * does; otherwise each call throws NullPointerException.
         */
        public static final class PinnedSocketFactory extends SSLSocketFactory {
            public SSLSocketFactory delegate;

            private static final String PROTOCOL[] = {"TLSv1.2"};

            /**
             * Makes TLSv1.2 the only enabled protocol on SSL sockets; null or plain sockets are
             * left untouched.
             */
            public static void enableTls12(Socket ssl) {
                if (ssl != null && ssl instanceof SSLSocket) {
                    ((SSLSocket) ssl).setEnabledProtocols(PROTOCOL);
                }
            }

            /**
             * Even the unconnected socket gets the protocol limit, so the limit holds however it
             * is connected later.
             */
            @Override
            public Socket createSocket() throws IOException {
                Socket ssl = this.delegate.createSocket();
                enableTls12(ssl);
                return ssl;
            }

            @Override
            public String[] getDefaultCipherSuites() {
                return this.delegate.getDefaultCipherSuites();
            }

            @Override
            public String[] getSupportedCipherSuites() {
                return this.delegate.getSupportedCipherSuites();
            }

            /**
             * Layering TLS over an existing socket also returns a socket limited to TLS 1.2.
             */
            @Override
            public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
                    throws IOException {
                Socket ssl = this.delegate.createSocket(socket, host, port, autoClose);
                enableTls12(ssl);
                return ssl;
            }

            @Override
            public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
                Socket ssl = this.delegate.createSocket(host, port);
                enableTls12(ssl);
                return ssl;
            }

            @Override
            public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
                    throws IOException, UnknownHostException {
                Socket ssl = this.delegate.createSocket(host, port, localHost, localPort);
                enableTls12(ssl);
                return ssl;
            }

            @Override
            public Socket createSocket(InetAddress host, int port) throws IOException {
                Socket ssl = this.delegate.createSocket(host, port);
                enableTls12(ssl);
                return ssl;
            }

            @Override
            public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                    throws IOException {
                Socket ssl = this.delegate.createSocket(address, port, localAddress, localPort);
                enableTls12(ssl);
                return ssl;
            }
        }
    }

    /**
     * Helper class for JSON responses
     */
    public static final class JsonResponse {
        /**
         * The reply's Method array; null when the text is null, is not JSON or lacks that array.
         */
        public final JSONArray methodArray;
        /**
         * Maps each method's Name to its index in methodArray, and a repeated name keeps the last
         * index. If an entry lacks a Name, the loop stops there and the map holds only the earlier
         * entries.
         */
        public final HashMap<String, Integer> methodIndex;

        /**
         * Parses responseData, expecting {"Method": [{"Name": ...}, ...]}. Any failure is
         * swallowed and leaves the fields as far as parsing got.
         */
        public JsonResponse(String responseData) {
            JSONArray jsonArray = null;
            HashMap<String, Integer> hashMap = null;
            try {
                JSONObject responseRoot = new JSONObject(responseData);
                jsonArray = responseRoot.getJSONArray("Method");
                hashMap = new HashMap<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    hashMap.put(jsonArray.getJSONObject(i).getString("Name"), i);
                }
            } catch (Exception e) {
            }
            this.methodArray = jsonArray;
            this.methodIndex = hashMap;
        }

        /**
         * Returns element 0 of the Method array whatever its name, or null when the array is null
         * or empty, or element 0 is not an object.
         */
        public final JSONObject firstMethodResult() {
            try {
                return this.methodArray.getJSONObject(0);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public final String toString() {
            return this.methodArray.toString();
        }
    }

    /**
     * A simple request class for Report.History - provides error handling and conversion of response data
     */
    public static final class HistoryReporter {

        /**
         * Sends one Report.History call with lineNumber as its ID and wraps the first method
         * result. Returns null when there is no response or any step throws.
         */
        public static TransactionsResponse fetchHistory(Context context, Credentials2 credentials, String lineNumber) {
            TransactionsResponse result = null;
            try {
                HashMap<String, Object> b = new HashMap<>();
                b.put("Name", "Report.History");
                JSONObject args = new JSONObject();
                args.put("ID", lineNumber);
                b.put("Args", args);
                String response = RequestUtils.sendRequest(context, b, credentials);
                if (response != null) {
                    JsonResponse resultSet = new JsonResponse(response);
                    result = new TransactionsResponse(resultSet.firstMethodResult());
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * An empty transaction result.
    */
    public static final class BlankResult extends TransactionResponse {
        /**
         * Passes a null JSON object and 0 to TransactionResponse. The protected constructor limits
         * creation to this package.
         */
        protected BlankResult() {
            super(null, 0);
        }
    }

    /**
     * A transaction result that exposes the EMV critical error flag.
     */
    public static final class EmvResult extends TransactionResponse {
        /**
         * Hands the result object and 0 to TransactionResponse; the check below reads the
         * inherited json field.
         */
        public EmvResult(JSONObject result) throws JSONException {
            super(result, 0);
        }

        /**
         * Three-valued result: TRUE or FALSE when EMVResultCriticalError is present and readable
         * as a boolean. Returns null when the key is absent, JSON null or not a boolean, or when
         * json itself is null.
         */
        public final Boolean isEmvResultCriticalError() {
            JSONObject result = this.json;
            try {
                if(result.has("EMVResultCriticalError") && !result.isNull("EMVResultCriticalError")) {
                    return result.getBoolean("EMVResultCriticalError");
                }
            } catch (Exception e) {
            }

            return null;
        }
    }
}
