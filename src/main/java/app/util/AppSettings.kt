/*
 * Collects stateless helpers used across the cash-desk client: login and phone normalization,
 * hashing, unit conversion, log folder setup and zipping, QR and Base64 image decoding,
 * marking-code checks, Bluetooth permission lists, network checks, shift statistics and a
 * payment-type bottom sheet. The only shared state is the gson instance, which the JSON helpers
 * reuse. Log zipping goes through getLogDirectory, which calls getAppDirectory, so folders are
 * created on demand and no setup call is needed first. mapTemplateValues reads the type table that
 * buildSettingsTypes rebuilds on each call, and calculateGroupsStatistics fills one
 * AllGroupsStatisticsCalculations from a list of receipts.
 */
package app.util

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.app.Activity

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.beans.GenerateFieldPosition
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.CustomPaymentType
import com.melrinia.cashdesk.android.core.beans.DeviceInfo
import com.melrinia.cashdesk.android.core.beans.MarkCodeEnum
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.enums.SettingsValueType
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.sdk.UtmService
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A Kotlin object has a single, lazily created instance; the JvmStatic markers let Java callers
 * write AppSettings.method() instead of going through INSTANCE.
 */
object AppSettings {
    /**
     * One Gson shared by fromJsonMap and fromJsonArray, exposed to Java as a static field. The
     * date pattern applies to java.util.Date fields when writing and when parsing, so a Date must
     * arrive as two-digit day, two-digit month and four-digit year separated by dots, and any time
     * of day is dropped on output.
     */
    @JvmField
    val gson: Gson = GsonBuilder()
        .setDateFormat("dd.MM.yyyy")
        .create()

    // Build flavor checks
    @JvmStatic fun isSpecialFlavor(): Boolean = "tsdMelrinia".contains("rncb")

    /**
     * Both operands are string literals, so, as with the check above, the answer never changes at
     * runtime and can only differ between builds if those literals are edited.
     */
    @JvmStatic fun isWebServerFlavor(): Boolean = "com.melrinia.cashdesk.mobile.tsd".contains("webserver")

    /**
     * Same literal test, true whenever the fixed flavor string contains the lowercase substring
     * tsd, which it does as written.
     */
    @JvmStatic fun isTsdModeEnabled(): Boolean = "tsdMelrinia".contains("tsd")

    // Basic validation
    @JvmStatic fun isValidEmail(email: String): Boolean {
        // The empty check short-circuits before the matcher runs; matches() needs the whole string
        // to fit the platform e-mail pattern, so a leading or trailing space makes the result
        // false.
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Shapes are tried in order and the first one that fits decides the result. A login that
     * begins with +7 and holds both a dash and an opening parenthesis has spaces, dashes, plus
     * signs and parentheses removed, so +7 (916) 123-45-67 becomes 79161234567. The other two
     * shapes apply only to logins of exactly 11 or 12 characters with no at sign.
     */
    @JvmStatic fun normalizeLogin(login: String): String {
        if (login.startsWith("+7") && login.contains("-") && login.contains("(")) {
            return Pattern.compile("[ \\-\\+\\(\\)]").matcher(login).replaceAll("")
        } else if (login.length == 11 && login.startsWith("8") && !login.contains("@")) {
            return login.replace("8", "")
        } else if (login.length == 12 && login.startsWith("+7") && !login.contains("@")) {
            return login.replace("+7", "")
        }
        // Every other login, including e-mail addresses that fit none of the shapes, is returned
        // unchanged.
        return login
    }

    /**
     * Kotlin's uppercase() uses the invariant locale, so the result does not depend on the device
     * language.
     */
    @JvmStatic fun upc(login: String): String = login.uppercase()

    /**
     * Drops the same five characters as the first login shape, but with no preconditions; digits,
     * letters and other symbols stay, so 8 (916) 123-45-67 gives 89161234567. The pattern is
     * compiled again on each call.
     */
    @JvmStatic fun normalizePhone(phone: String): String {
        return Pattern.compile("[ \\-\\+\\(\\)]").matcher(phone).replaceAll("")
    }

    /**
     * Hashes the UTF-8 bytes of the text and Base64-encodes the 32-byte digest without line
     * breaks, which always yields 44 characters ending in one padding sign.
     */
    @JvmStatic fun getSha256Base64(text: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val bytes = text.toByteArray(Charsets.UTF_8)
        md.update(bytes, 0, bytes.size)
        return Base64.encodeToString(md.digest(), Base64.NO_WRAP)
    }

    /**
     * Takes no size argument: it always converts 14 sp using the display's scaled density and
     * truncates toward zero, so with a scaled density of 2.75 the result is 38 (38.5 truncated).
     */
    @JvmStatic fun spToPx(context: Context): Int =
        context.resources.displayMetrics.run {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, this)
        }.toInt()

    /**
     * A fixed 12 sp, the size of secondary text, in pixels.
     */
    @JvmStatic fun getSmallTextSize(context: Context): Int =
        context.resources.displayMetrics.run {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, this)
        }.toInt()

    // Restarts the UTM service unless it already runs with the given address
    @JvmStatic fun startUtmService(context: Context, ip: String) {
        // The early return leaves a service that isRunningWithIp reports as running on this
        // address untouched, so repeated calls with the same address do not restart it.
        if (UtmService.isRunningWithIp(ip)) {
            return
        }
        // Otherwise the running service, if any, is asked to stop before the new start, whose
        // intent carries the address under the extra_ip key.
        context.stopService(Intent(context, UtmService::class.java))
        val intent = Intent(context, UtmService::class.java)
        intent.putExtra("extra_ip", ip)
        // From Android 8.0 a background app must use startForegroundService, and the started
        // service then has to call startForeground within a few seconds or the system ends it with
        // an error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * A versionName missing from the manifest and any lookup failure both give an empty string
     * instead of null or an exception.
     */
    @JvmStatic fun getAppVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    // Returns false only for a valid number written with a leading "+"
    @JvmStatic fun isValidPhoneNumber(phone: String): Boolean {
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
        try {
            // Parsing with a null default region only succeeds for numbers in international form,
            // and the && means parse is reached only when the leading plus is present.
            if (phone.startsWith("+") && phoneUtil.isValidNumber(phoneUtil.parse(phone, null))) {
                return false
            }
        } catch (ex: NumberParseException) {
            // an unparseable number falls through to true
        } catch (ex: Throwable) {
            return false
        }
        return true
    }

    // Logs / system
    @JvmStatic fun getAppDirectory(context: Context): File =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the folder sits under the app-specific external files directory,
            // which needs no storage permission and is removed together with the app.
            File(context.getExternalFilesDir(null).toString() + "/tsdMelrinia")
        } else {
            // Before Android 10 the folder is placed at the root of shared external storage, which
            // needs storage permission to write; mkdir below creates only this last level, so the
            // parent must already exist.
            File(Environment.getExternalStorageDirectory(), "tsdMelrinia")
        }).apply { if (!exists()) mkdir() }

    /**
     * Builds on getAppDirectory, so one call creates both the app folder and its Log subfolder
     * when they are missing.
     */
    @JvmStatic fun getLogDirectory(context: Context): File =
        File(getAppDirectory(context), "Log").apply {
            if (!exists()) mkdir()
            // An empty .nomedia file tells the media scanner to skip this folder, which keeps the
            // log files out of gallery and media apps.
            val fl = File(this, ".nomedia")
            // A failure to create the marker is ignored; the directory is returned either way.
            if (!fl.exists()) { try { fl.createNewFile() } catch (_: IOException) {} }
        }

    /**
     * Writes every listed path into logs.zip inside the log directory and returns that file.
     * Opening a FileOutputStream truncates an earlier archive, so each call replaces the previous
     * one, the same file that zipLogsWithHeader writes.
     */
    @JvmStatic fun zipLogs(context: Context, files: List<String>): File {
        val dir = getLogDirectory(context)
        val tgtZipFile = File(dir, "logs.zip").absolutePath
        ZipOutputStream(BufferedOutputStream(FileOutputStream(tgtZipFile))).use { zos ->
            files.forEach { fl ->
                FileInputStream(fl).use { fis ->
                    BufferedInputStream(fis).use { origin ->
                        val entry = fl.substring(fl.indexOf("/", 6))
                        // The entry name is the path from the first slash at index 6 or later,
                        // which cuts off the leading root segment:
                        // /storage/emulated/0/app/Log/a.txt becomes /emulated/0/app/Log/a.txt.
                        zos.putNextEntry(ZipEntry(entry))
                        val buffer = ByteArray(1024)
                        var count: Int
                        // read returns -1 only at end of stream and, with a non-empty buffer,
                        // never 0 here, so each pass copies at least one byte.
                        while (origin.read(buffer).also { count = it } >= 0) {
                            zos.write(buffer, 0, count)
                        }
                    }
                }
            }
        }
        // A new File object for the same path as the archive that use has just closed.
        return File(dir, "logs.zip")
    }

    /**
     * Same archive name and folder as zipLogs, but missing source files are skipped, an entry name
     * falls back to the bare file name when no slash follows index 6, and headerText is written in
     * front of the shift log's bytes. An IOException from creating or opening the archive
     * propagates as declared; errors while adding a file are logged and rethrown wrapped in
     * RuntimeException.
     */
    @JvmStatic @Throws(java.io.IOException::class)
    fun zipLogsWithHeader(context: Context, files: List<String>, shiftLogFile: File, headerText: String): File {
        val zipDir = getLogDirectory(context)
        val zipFile = File(zipDir, "logs.zip")
        // The old archive is deleted and recreated empty before anything is written.
        if (zipFile.exists()) { zipFile.delete(); zipFile.createNewFile() }
        // One 10 KiB buffer is allocated once and reused for every file.
        val bufferSize = 10 * 1024
        val buffer = ByteArray(bufferSize)

        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile.absolutePath))).use { zos ->
            for (sourceFilePath in files) {
                val currentFile = File(sourceFilePath)
                // Paths that do not exist are skipped without an entry, unlike zipLogs, where
                // opening them throws.
                if (!currentFile.exists()) continue

                try {
                    // For /storage/emulated/0/app/Log/shift.txt the entry is
                    // /emulated/0/app/Log/shift.txt; for a short path such as logs/a.txt, with no
                    // slash at index 6 or later, it is just a.txt.
                    val entryName = if (sourceFilePath.indexOf("/", 6) != -1)
                        sourceFilePath.substring(sourceFilePath.indexOf("/", 6)) else currentFile.name
                    val entry = ZipEntry(entryName)
                    zos.putNextEntry(entry)

                    // File equality compares the path strings, so the header is added only when
                    // the listed path spells the same path as shiftLogFile; it is written as UTF-8
                    // directly before the file's bytes, with no separator added.
                    if (currentFile == shiftLogFile && headerText.isNotEmpty()) {
                        zos.write(headerText.toByteArray(Charsets.UTF_8))
                    }
                    BufferedInputStream(FileInputStream(currentFile), bufferSize).use { origin ->
                        var count: Int
                        // Reads up to the buffer size on each pass and stops at -1, the
                        // end-of-stream marker.
                        while (origin.read(buffer, 0, bufferSize).also { count = it } != -1) {
                            zos.write(buffer, 0, count)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("ZIP_HEADER", "Error processing file ${currentFile.name}: ${e.message}")
                    // Leaving by exception still closes the zip stream through use, so logs.zip
                    // remains on disk holding the entries written so far.
                    throw java.lang.RuntimeException(e)
                }
            }
        }
        return zipFile
    }

    // Bitmap / QR
    @JvmStatic fun generateQrCode(qrMessage: String): Bitmap {
        // Encodes the message as a QR code and paints it into a bitmap, one pixel per matrix cell;
        // the writer throws WriterException when the content cannot be encoded.
        val qrCodeWriter = QRCodeWriter()
        val bitMatrix = qrCodeWriter.encode(qrMessage, BarcodeFormat.QR_CODE, 350, 350)
        // The bitmap size is taken from the matrix the writer returns rather than from the
        // requested 350.
        val width = bitMatrix.width
        val height = bitMatrix.height
        // RGB_565 stores no alpha and uses two bytes a pixel, about 245 KB for 350 by 350.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // A set cell is a dark module and becomes black; every other cell is painted
                // white.
                bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }

    @JvmStatic fun decodeBase64Bitmap(str: String?): Bitmap? {
        // Null or empty input returns null without touching the decoder.
        if (str == null || str.isEmpty()) return null
        return try {
            // substringAfter returns its second argument when the delimiter is absent, so both a
            // data URI such as data:image/png;base64,AAAA and a bare Base64 string reach the
            // decoder as payload only.
            val base64Data = str.substringAfter("base64,", str)
            val decodedByteArray = Base64.decode(base64Data, Base64.DEFAULT)
            // The first pass only reads the image header into o; no pixel memory is allocated, and
            // outWidth stays -1 if the bytes are not an image.
            val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size, o)
            val originalWidth = o.outWidth
            val targetWidth = 384
            var scaleFactor = 1.0f
            // Only images wider than the 384-pixel target get a scale factor above 1; a
            // 1000-pixel-wide image gives 1000 / 384, about 2.6.
            if (originalWidth > targetWidth) {
                scaleFactor = originalWidth.toFloat() / targetWidth.toFloat()
            }
            val optionsForDecoding = BitmapFactory.Options().apply {
                // inSampleSize takes the integer part, 2 in that example, and the decoder treats
                // it as a power-of-two step, so the intermediate bitmap is about 500 pixels wide.
                // RGB_565 halves memory compared with ARGB_8888 and drops transparency.
                inSampleSize = Math.max(1, scaleFactor.toInt())
                inPreferredConfig = Bitmap.Config.RGB_565
            }
            val intermediateBitmap = BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size, optionsForDecoding)
            // decodeByteArray returns null for bytes it cannot decode, and the method passes that
            // on.
            if (intermediateBitmap == null) {
                return null
            }
            val intermediateWidth = intermediateBitmap.width
            // Sampling shrinks only in whole steps, so a result still wider than 384 pixels is
            // scaled exactly: 500 by 400 becomes 384 by 307, with the height kept in proportion
            // and truncated.
            if (intermediateWidth > 384) {
                val finalHeight = (targetWidth * (intermediateBitmap.height.toFloat() / intermediateWidth)).toInt()
                val finalBitmap = Bitmap.createScaledBitmap(intermediateBitmap, targetWidth, finalHeight, true)
                // createScaledBitmap may hand back the same object, so the intermediate bitmap is
                // recycled only when a new one was made.
                if (finalBitmap != intermediateBitmap) {
                    intermediateBitmap.recycle()
                }
                finalBitmap
            } else {
                intermediateBitmap
            }
        } catch (e: java.lang.Exception) {
            // Any exception, including the IllegalArgumentException that Base64.decode throws for
            // invalid input, is logged and turns into null.
            Log.e("PlainUtils", "Failed to decode base64 to bitmap for print: ${e.message}")
            null
        }
    }

    // Converts raw template values into values typed by the settings type table
    @JvmStatic fun mapTemplateValues(templateValueMap: Map<*, *>): HashMap<Any?, Any?> {
        // Keys and values keep the raw types of the input map, apart from the converted boolean
        // and number settings.
        val map = HashMap<Any?, Any?>()
        // The type table is built afresh by buildSettingsTypes on every call.
        val settingsKeysMap = buildSettingsTypes()
        for ((key, value) in templateValueMap) {
            try {
                // A key missing from the table matches none of the branches and is left out of the
                // result.
                if (settingsKeysMap[key] == SettingsValueType.STRING) {
                    map[key] = value
                } else if (settingsKeysMap[key] == SettingsValueType.BOOLEAN) {
                    // The text null becomes the integer 0, not false; any other string goes
                    // through toBoolean, so only true in any letter case yields true. A value that
                    // is not a String throws ClassCastException, which is handled below.
                    map[key] = if (value == "null") 0 else (value as String).toBoolean()
                } else if (settingsKeysMap[key] == SettingsValueType.DOUBLE) {
                    // Settings typed DOUBLE are parsed with toInt: 3 becomes 3, the text null
                    // becomes 0, and a value such as 2.5 throws NumberFormatException.
                    map[key] = if (value == "null") 0 else (value as String).toInt()
                } else if (settingsKeysMap[key] == SettingsValueType.OBJECT) {
                    // OBJECT settings are copied as they are, whatever their runtime type.
                    map[key] = value
                }
            } catch (e: java.lang.Exception) {
                // A failed conversion is logged with its key and value, the key is omitted from
                // the result, and the loop carries on with the remaining entries.
                Log.d("RMK_MAPPING_ERROR", "Ключ: $key, Значение: $value")
                e.printStackTrace()
            }
        }
        return map
    }

    /**
     * Returns a new list of the items that carry a raw marking code, leaving out the PPE and OSU
     * mark types; the container itself is not changed.
     */
    @JvmStatic fun filterMarkedItems(receiptContainer: ReceiptContainerEntity): ArrayList<ReceiptItem> {
        return receiptContainer.receipt
            .items
            .filter { it.rawCode != null && it.markType != MarkType.PPE && it.markType != MarkType.OSU }
            .toCollection(ArrayList())
    }
    /**
     * Maps the installed version of the package looked up below onto a two-value code: a
     * versionName starting with 3, such as 3.0.1, gives 2; anything else, including a missing
     * package or a null versionName, gives 1.
     */
    @JvmStatic fun getLocalModuleVersion(context: Context): String {
        var version: String? = null
        try {
            // Android 13 added the PackageInfoFlags overload and deprecated the int-flag one, so
            // the call is chosen by API level.
            val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo("ru.crpt.localmodule", PackageManager.PackageInfoFlags.of(0L))
            } else {
                context.packageManager.getPackageInfo("ru.crpt.localmodule", 0)
            }
            version = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return if (version != null && version.startsWith("3")) "2" else "1"
    }

    /**
     * Builds a multi-line log text in Russian: whether the order was created or updated, its id
     * and external id, the total item quantity, the sum of price times quantity and the order
     * total. A null quantity counts as zero in the quantity line. An Exception while reading the
     * entity is caught and becomes a fallback text with the order id and the full stack trace.
     */
    @JvmStatic fun buildOnlineOrderLog(entity: OnlineOrderEntity, isCreated: Boolean): String {
        return try {
            val log = StringBuilder()
                .append("Признак онлайн заказа - ${if (isCreated) "Создан" else "Обновлён"}\n")
                .append("id: ${entity.id}\n")
                .append("external_id: ${entity.externalId}\n")
                .append("Кол-во позиций: ${entity.document.onlineOrderItems.sumOf { it.quantity ?: BigDecimal.ZERO }}\n")
                .append("Сумма позиций: ${entity.document.onlineOrderItems.sumOf { it.price.multiply(it.quantity) ?: BigDecimal.ZERO }}\n")
                .append("Сумма заказа: ${entity.document.onlineOrder.totalAmount}")
            log.toString()
        } catch (e: java.lang.Exception) {
            "Не удалось собрать запись для логирования онлайн заказа. ID: ${entity.id}\nОшибка: ${e.stackTraceToString()}"
        }
    }
    /**
     * Checks run in order and the first that fits wins, so length alone decides for 8, 13, 14, 20
     * and 29 characters before any content is examined; a 29-character string is KMK even when it
     * holds a group separator.
     */
    @JvmStatic fun detectMarkCodeType(markCode: String): MarkCodeEnum {
        if (markCode.length == 8) return MarkCodeEnum.EAN_8
        if (markCode.length == 13) return MarkCodeEnum.EAN_13
        if (markCode.length == 14) return MarkCodeEnum.ITF_14
        if (markCode.length == 20) return MarkCodeEnum.MI
        if (markCode.length == 29) return MarkCodeEnum.KMK
        if (markCode.length == 68 && Pattern.compile("[A-Z0-9]").matcher(markCode).matches()) {
            return MarkCodeEnum.EGAIS_2
        }
        if (markCode.length == 150 && Pattern.compile("[A-Z0-9]").matcher(markCode).matches()) {
            return MarkCodeEnum.EGAIS_3
        }
        // Other strings count as GS1 when they start with 01, optionally after a leading group
        // separator (character 29), and contain at least one group separator.
        if ((markCode.startsWith("\u001d01") || markCode.startsWith("01")) &&
            markCode.contains("\u001d")
        ) {
            // Splitting on the separator and dropping trailing empty parts yields the data
            // elements; for 01, fourteen digits, 21ABC, a separator and 93XYZ the parts are the 01
            // element and 93XYZ, so the result is GS1_M. With no part starting 92 or 93 the result
            // is GS1_0.
            val parts = markCode.split("\u001d".toRegex()).dropLastWhile { it.isEmpty() }
            if (parts.any { it.startsWith("92") || it.startsWith("93") }) {
                return MarkCodeEnum.GS1_M
            }
            return MarkCodeEnum.GS1_0
        }
        // Anything else, including an empty string, is UNKNOWN.
        return MarkCodeEnum.UNKNOWN
    }
    /**
     * Takes epoch milliseconds; null and 0 both print a dash, and other values are formatted in
     * the device's default time zone and locale, with a new formatter on each call.
     */
    @JvmStatic fun formatDateTime(date: Long?): String =
        if (date == null || date == 0L) "-" else SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date(date))

    /**
     * Hours and minutes in 24-hour form in the default time zone; unlike formatDateTime it takes a
     * non-null value and has no dash case.
     */
    @JvmStatic fun formatTime(date: Long): String =
        SimpleDateFormat("HH:mm").format(Date(date))

    /**
     * Converts with the display density and truncates: 16 dp at density 2.625 is 42 px, and 1 dp
     * at 1.5 is 1 px.
     */
    @JvmStatic fun dpToPx(dp: Int, context: Context): Int =
        context.resources.displayMetrics.run {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), this)
        }.toInt()

    /**
     * True for the four correction receipt types, whether sale or purchase and whether return or
     * not.
     */
    @JvmStatic fun isCorrectionType(receiptType: ReceiptType): Boolean =
        receiptType == ReceiptType.CORRECTION_SALE ||
                receiptType == ReceiptType.CORRECTION_SALE_RETURN ||
                receiptType == ReceiptType.CORRECTION_PURCHASE ||
                receiptType == ReceiptType.CORRECTION_PURCHASE_RETURN
    /**
     * True for ordinary and correction returns alike, for sales and purchases; only the receipt's
     * type is read.
     */
    @JvmStatic fun isReturnReceipt(receiptContainer: ReceiptContainerEntity): Boolean =
        receiptContainer.receipt.type == ReceiptType.SALE_RETURN ||
                receiptContainer.receipt.type == ReceiptType.PURCHASE_RETURN ||
                receiptContainer.receipt.type == ReceiptType.CORRECTION_SALE_RETURN ||
                receiptContainer.receipt.type == ReceiptType.CORRECTION_PURCHASE_RETURN

    // Recognizes a marking code by its length, group separator or known layouts
    @JvmStatic fun isMarkCode(code: String?): Boolean {
        // Null is never a marking code.
        if (code == null) return false
        // Lengths 29, 127 and 130, or a group separator (character 29) anywhere, are accepted
        // without further checks.
        if (code.length == 29 || code.length == 127 || code.length == 130 || code.contains("\u001d")) {
            return true
        }
        // Otherwise the whole string must be 01, fourteen digits, 21 and at least one non-space
        // character.
        if (Pattern.compile("(01\\d{14}21\\S+)").matcher(code).matches()) {
            return true
        }
        // The last shape is exactly 20 characters: two word characters, a dash, six digits, a dash
        // and ten word characters, as in AB-123456-ABCDEFGHIJ.
        if (code.length != 20) return false
        return Pattern.compile("\\w{2}-\\d{6}-\\w{10}").matcher(code).matches()
    }

    /**
     * True for null and for any value whose toString is empty; the number 0 prints as 0 and so is
     * not empty.
     */
    @JvmStatic fun isEmptyValue(value: Any?): Boolean = !(value != null && value.toString().isNotEmpty())

    /**
     * Names of the devices paired with this phone; empty without a Bluetooth adapter or without
     * the permission to read them.
     */
    @JvmStatic fun bondedDeviceNames(): List<String> =
        try {
            // mapNotNull drops devices whose name is null, and orEmpty turns a missing adapter
            // into an empty list.
            BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.mapNotNull { it.name }.orEmpty()
        } catch (e: SecurityException) {
            emptyList()
        }

    /**
     * Returns a new list on each call with the two permissions the running Android version
     * expects.
     */
    @JvmStatic fun getBluetoothPermissions(): ArrayList<String> {
        val list = ArrayList<String>()
        // Before Android 12 Bluetooth uses the install-time BLUETOOTH and BLUETOOTH_ADMIN
        // permissions; from Android 12 connecting and scanning need the runtime BLUETOOTH_CONNECT
        // and BLUETOOTH_SCAN grants.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            list.add("android.permission.BLUETOOTH")
            list.add("android.permission.BLUETOOTH_ADMIN")
        } else {
            list.add("android.permission.BLUETOOTH_CONNECT")
            list.add("android.permission.BLUETOOTH_SCAN")
        }
        return list
    }

    /**
     * Reads a result map keyed by permission name, such as the one a multiple-permissions request
     * returns; comparing with true treats missing keys and null values as not granted.
     */
    @JvmStatic fun isBluetoothPermissionGranted(result: Map<*, *>): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Below Android 12 only BLUETOOTH is checked.
            result["android.permission.BLUETOOTH"] == true
        } else {
            // From Android 12 both runtime permissions must be granted.
            result["android.permission.BLUETOOTH_CONNECT"] == true &&
                    result["android.permission.BLUETOOTH_SCAN"] == true
        }

    /**
     * GONE for a null or empty list and VISIBLE otherwise, so an empty list takes no layout space.
     */
    @JvmStatic fun listEmptyVisibility(list: List<*>?): Int =
        if (list.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * Uses the same rule as isEmptyValue, so an empty string hides the view while 0 keeps it
     * shown.
     */
    @JvmStatic fun objectEmptyVisibility(`object`: Any?): Int =
        if (isEmptyValue(`object`)) View.GONE else View.VISIBLE

    /**
     * Reads date elements out of a group-separated marking code and reports whether any of them
     * has passed.
     */
    @JvmStatic fun checkExpirationStatus(rawCode: String?): CheckExpirationValueType {
        // Codes without a separator, and a missing code, have no elements to read and count as
        // VALID.
        if (rawCode == null || !rawCode.contains("\u001d")) {
            return CheckExpirationValueType.VALID
        }
        // The parts are checked in order; only those starting with 17 or 73 carry a date.
        val items = rawCode.split("\u001d")
        try {
            for (item in items) {
                if (!(item.startsWith("17") ||
                            item.startsWith("73"))) {
                    continue
                }
                // Placeholder that both date branches overwrite before it is compared.
                var expirationDate = Date()
                if (item.startsWith("17")) {
                    // A 17 element holds yyMMdd; the expiry is set to the start of the following
                    // day, so the code stays valid through the whole printed day in local time.
                    val formatter: DateFormat = SimpleDateFormat("yyMMdd")
                    val calendar = Calendar.getInstance(TimeZone.getDefault())
                    calendar.time = formatter.parse(
                        item.substring(2, 8)
                    )
                    calendar.add(Calendar.DATE, 1)
                    expirationDate = calendar.time
                } else if (item.startsWith("73")) {
                    // A 73 element holds yyMMddHHmm; one minute is added, so the code stays valid
                    // through the printed minute.
                    val formatter: DateFormat = SimpleDateFormat("yyMMddHHmm")
                    val calendar = Calendar.getInstance(TimeZone.getDefault())
                    calendar.time = formatter.parse(
                        item.substring(2, 12)
                    )
                    calendar.add(Calendar.MINUTE, 1)
                    expirationDate = calendar.time
                }
                // The first element found past its moment returns NOT_VALID at once, and later
                // elements are not read.
                if (Date().time > expirationDate.time) return CheckExpirationValueType.NOT_VALID
            }
        } catch (_: java.lang.Exception) {
            // An element too short for substring, or a date the formatter cannot parse, ends the
            // check with VALID.
            return CheckExpirationValueType.VALID
        }
        // Reached whenever no element is past its date, whether or not a dated element was found.
        return CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE
    }

    /**
     * Builds a Map type token at runtime from the two classes, so Gson creates keys and values of
     * those classes instead of its default types.
     */
    @JvmStatic fun fromJsonMap(json: String?, keyClass: Class<*>, valueClass: Class<*>): Map<*, *> {
        val type = TypeToken.getParameterized(MutableMap::class.java, keyClass, valueClass).type
        // Gson returns null for null, empty or literal null JSON, and the elvis turns that into an
        // empty map; malformed JSON still throws JsonSyntaxException.
        return gson.fromJson<Map<*, *>?>(json, type) ?: emptyMap<Any, Any>()
    }

    /**
     * A null or "null" JSON string gives an empty list instead of null.
     */
    @JvmStatic fun <T> fromJsonArray(json: String?, itemClass: Class<T>): List<T> {
        // Same runtime type token approach as fromJsonMap, here for a List of itemClass.
        val type = TypeToken.getParameterized(MutableList::class.java, itemClass).type
        return gson.fromJson<List<T>?>(json, type) ?: emptyList()
    }

    /**
     * Builds a new table on each call that maps each known template setting key to the kind of
     * value it holds; mapTemplateValues converts values by it and drops keys not listed here.
     */
    @JvmStatic fun buildSettingsTypes(): SettingsValueTypeMap {
        val settingsKeysMap = SettingsValueTypeMap()
        settingsKeysMap["keep_kkt_connection_type"] = SettingsValueType.BOOLEAN
        settingsKeysMap["use_random_kkm"] = SettingsValueType.BOOLEAN
        settingsKeysMap["postponed_receipts"] = SettingsValueType.BOOLEAN
        settingsKeysMap["print_shop_url"] = SettingsValueType.BOOLEAN
        settingsKeysMap["session_alarm_checkbox"] = SettingsValueType.BOOLEAN
        settingsKeysMap["session_alarm_time"] = SettingsValueType.STRING
        settingsKeysMap["auto_shift_close_time"] = SettingsValueType.STRING
        settingsKeysMap["auto_shift_close"] = SettingsValueType.BOOLEAN
        settingsKeysMap["sort_calretec"] = SettingsValueType.BOOLEAN
        settingsKeysMap["load_calretec_images"] = SettingsValueType.BOOLEAN
        settingsKeysMap["dialog_for_quantity_nomenclature"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["marking_control"] = SettingsValueType.BOOLEAN
        settingsKeysMap["type_of_cashier_name_in_cashdesk"] =
            SettingsValueType.STRING
        settingsKeysMap["print_vendor_code"] = SettingsValueType.BOOLEAN
        settingsKeysMap["print_logo"] = SettingsValueType.BOOLEAN
        settingsKeysMap["enable_app_integration"] = SettingsValueType.BOOLEAN
        settingsKeysMap["group_recipient_items"] = SettingsValueType.BOOLEAN
        settingsKeysMap["display_remain_goods"] = SettingsValueType.BOOLEAN
        settingsKeysMap["disable_print_receipt"] = SettingsValueType.STRING
        settingsKeysMap["mrp"] = SettingsValueType.BOOLEAN
        settingsKeysMap["check_expiration_date_datamatrix"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["prepayment_calculation_method"] =
            SettingsValueType.STRING
        settingsKeysMap["no_zero_price_receipt_items"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["free_price_good_name"] = SettingsValueType.STRING
        // Keys typed DOUBLE, like this one, are converted by mapTemplateValues with toInt, so
        // their template values must be integer text.
        settingsKeysMap["free_price_type_of_payment_subject"] =
            SettingsValueType.DOUBLE
        settingsKeysMap["free_price_type_of_vat"] = SettingsValueType.DOUBLE
        settingsKeysMap["plu_code_template"] = SettingsValueType.STRING
        settingsKeysMap["start_time_of_alco"] = SettingsValueType.DOUBLE
        settingsKeysMap["end_time_of_alco"] = SettingsValueType.DOUBLE
        settingsKeysMap["slip_receipt"] = SettingsValueType.BOOLEAN
        settingsKeysMap["slip_receipt_waiting_time"] = SettingsValueType.STRING
        settingsKeysMap["tax_system_type"] = SettingsValueType.STRING
        settingsKeysMap["fast_payment_type"] = SettingsValueType.DOUBLE
        settingsKeysMap["control_payment_types_quantity"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["type_of_receipt_total_rounding"] =
            SettingsValueType.DOUBLE
        settingsKeysMap["payment_when_adding_mode"] = SettingsValueType.BOOLEAN
        settingsKeysMap["flashlight"] = SettingsValueType.BOOLEAN
        settingsKeysMap["network_journal"] = SettingsValueType.BOOLEAN
        settingsKeysMap["prepaid_online_order_action"] =
            SettingsValueType.STRING
        settingsKeysMap["payment_address"] = SettingsValueType.STRING
        settingsKeysMap["disable_obvimex_zero_receipts"] =
            SettingsValueType.BOOLEAN
        // OBJECT keys, such as this one, are passed through unconverted by mapTemplateValues.
        settingsKeysMap["receipt_templates"] = SettingsValueType.OBJECT
        settingsKeysMap["use_receipt_template"] = SettingsValueType.BOOLEAN
        settingsKeysMap["multiple_cards"] = SettingsValueType.BOOLEAN
        settingsKeysMap["sync_type"] = SettingsValueType.DOUBLE
        settingsKeysMap["sync_trade_objects"] = SettingsValueType.DOUBLE
        settingsKeysMap["external_links"] = SettingsValueType.OBJECT
        settingsKeysMap["disable_oism_check"] = SettingsValueType.BOOLEAN
        settingsKeysMap["payment_verification"] = SettingsValueType.BOOLEAN
        settingsKeysMap["order_number_print"] = SettingsValueType.BOOLEAN
        settingsKeysMap["order_numbering"] = SettingsValueType.BOOLEAN
        settingsKeysMap["auto_attendance_check"] = SettingsValueType.BOOLEAN
        settingsKeysMap["print_shift_reports"] = SettingsValueType.STRING
        settingsKeysMap["print_precheck"] = SettingsValueType.BOOLEAN
        settingsKeysMap["auto_encashment"] = SettingsValueType.BOOLEAN
        settingsKeysMap["default_customer_email"] = SettingsValueType.STRING
        settingsKeysMap["local_sync_goods"] = SettingsValueType.BOOLEAN
        settingsKeysMap["sync_goods_address"] = SettingsValueType.STRING
        settingsKeysMap["sync_goods_password"] = SettingsValueType.STRING
        settingsKeysMap["qr_spb_out"] = SettingsValueType.STRING
        settingsKeysMap["show_actual_orders"] = SettingsValueType.BOOLEAN
        settingsKeysMap["mark_order_item_action"] = SettingsValueType.STRING
        settingsKeysMap["geolocation"] = SettingsValueType.BOOLEAN
        settingsKeysMap["type_of_output_receipt_qr"] = SettingsValueType.STRING
        settingsKeysMap["return_online_order_action"] = SettingsValueType.DOUBLE
        settingsKeysMap["check_nomenclature_gtin"] = SettingsValueType.BOOLEAN
        settingsKeysMap["raif_trade_object_name"] = SettingsValueType.BOOLEAN
        settingsKeysMap["raif_payment_method"] = SettingsValueType.BOOLEAN
        settingsKeysMap["raif_vendor"] = SettingsValueType.BOOLEAN
        settingsKeysMap["raif_payment_date"] = SettingsValueType.BOOLEAN
        settingsKeysMap["raif_order_name"] = SettingsValueType.BOOLEAN
        settingsKeysMap["raif_kkt_factory_number"] = SettingsValueType.BOOLEAN
        settingsKeysMap["print_reports_by_nominee_cashier"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["print_statistics_report_with_session_close_report"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["simplified_decision_making_labeled_goods_sale"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["ignore_crpt_types"] = SettingsValueType.BOOLEAN
        settingsKeysMap["crpt_types"] = SettingsValueType.OBJECT
        settingsKeysMap["remove_failed_products_without_scanning"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["simplified_display_of_test_results"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["disable_not_paid_order_loyalty"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["combine_receipt_items"] = SettingsValueType.BOOLEAN
        settingsKeysMap["online_order_cash_limit"] = SettingsValueType.STRING
        settingsKeysMap["display_custom_payment_methods"] =
            SettingsValueType.BOOLEAN
        settingsKeysMap["print_feature"] = SettingsValueType.BOOLEAN
        settingsKeysMap["default_receipt_type"] = SettingsValueType.DOUBLE
        settingsKeysMap["extended_payment_screen"] = SettingsValueType.BOOLEAN
        settingsKeysMap["mute_all_device_sounds"] = SettingsValueType.BOOLEAN
        settingsKeysMap["inventory_display"] = SettingsValueType.BOOLEAN
        settingsKeysMap["local_storage_of_sold_km"] = SettingsValueType.BOOLEAN
        settingsKeysMap["use_exist_data_about_marking_code"] =
            SettingsValueType.BOOLEAN
        return settingsKeysMap
    }

    /**
     * Fills DeviceInfo from the Build constants; RELEASE is the user-visible Android version
     * string rather than the API level number.
     */
    @JvmStatic fun getDeviceInfo(): DeviceInfo {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val currentApiVersion = Build.VERSION.RELEASE
        return DeviceInfo(null, "Android", currentApiVersion, manufacturer, model, false, null)
    }

    /**
     * Queries activities matching the intent with no flags, and an empty result means
     * startActivity would find no handler. From Android 11 package visibility rules limit what
     * this query can see, so the manifest's queries declarations affect the answer.
     */
    @JvmStatic fun isIntentResolvable(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
        return resolveInfoList.isNotEmpty()
    }

    /**
     * Works in two stages: a local check of the active network, then the server check on the IO
     * dispatcher. Any local failure returns false without contacting the server.
     */
    @JvmStatic
    suspend fun isNetworkAvailable(context: Context): Boolean {
        val conMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6 the active Network and its capabilities are read; a missing network
            // or capabilities object means no connection.
            val activeNetwork = conMgr.activeNetwork ?: return false
            val networkCapabilities = conMgr.getNetworkCapabilities(activeNetwork) ?: return false
            // NET_CAPABILITY_INTERNET says the network is set up to reach the internet, not that
            // it has been validated, which is why the reachability check follows.
            if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return false
            }
        } else {
            // Before Android 6 the older NetworkInfo API is used, and it must report the network
            // as connected.
            val networkInfo = conMgr.activeNetworkInfo ?: return false
            if (!networkInfo.isConnected) return false
        }
        // The reachability probe runs off the caller's thread on Dispatchers.IO, and its answer is
        // the final result.
        return withContext(Dispatchers.IO) { NetworkConnectionCheck(context).isServerReachable() }
    }

    /**
     * Mutable accumulator of counts and money sums for one shift, split by receipt kind (sale,
     * sale return, purchase, purchase return) and, within each kind, by payment type;
     * calculateGroupsStatistics fills it. Every count starts at 0 and every sum at
     * BigDecimal.ZERO.
     */
    class AllGroupsStatisticsCalculations {
        // Sales
        var sellCount: Int = 0
        var sellSum: BigDecimal = BigDecimal.ZERO

        var sellCashAmountCount: Int = 0
        var sellCashAmountSum: BigDecimal = BigDecimal.ZERO
        var sellCardAmountCount: Int = 0
        var sellCardAmountSum: BigDecimal = BigDecimal.ZERO
        var sellPostpaymentAmountCount: Int = 0
        var sellPostpaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var sellPrepaymentAmountCount: Int = 0
        var sellPrepaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var sellOtherAmountCount: Int = 0
        var sellOtherAmountSum: BigDecimal = BigDecimal.ZERO
        val courierSbpCountSale: Int = 0
        val courierSbpSumSale: BigDecimal = BigDecimal.ZERO

        // Sale refunds
        var sellRefundCount: Int = 0
        var sellRefundSum: BigDecimal = BigDecimal.ZERO

        var sellRefundCashAmountCount: Int = 0
        var sellRefundCashAmountSum: BigDecimal = BigDecimal.ZERO
        var sellRefundCardAmountCount: Int = 0
        var sellRefundCardAmountSum: BigDecimal = BigDecimal.ZERO
        var sellRefundPostpaymentAmountCount: Int = 0
        var sellRefundPostpaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var sellRefundPrepaymentAmountCount: Int = 0
        var sellRefundPrepaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var sellRefundOtherAmountCount: Int = 0
        var sellRefundOtherAmountSum: BigDecimal = BigDecimal.ZERO
        val courierSbpCountRefund: Int = 0
        val courierSbpSumRefund: BigDecimal = BigDecimal.ZERO

        // Purchases
        var purchaseCount: Int = 0
        var purchaseSum: BigDecimal = BigDecimal.ZERO

        var purchaseCashAmountCount: Int = 0
        var purchaseCashAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseCardAmountCount: Int = 0
        var purchaseCardAmountSum: BigDecimal = BigDecimal.ZERO
        var purchasePostpaymentAmountCount: Int = 0
        var purchasePostpaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var purchasePrepaymentAmountCount: Int = 0
        var purchasePrepaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseOtherAmountCount: Int = 0
        var purchaseOtherAmountSum: BigDecimal = BigDecimal.ZERO

        // Purchase refunds
        var purchaseRefundCount: Int = 0
        var purchaseRefundSum: BigDecimal = BigDecimal.ZERO

        var purchaseRefundCashAmountCount: Int = 0
        var purchaseRefundCashAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseRefundCardAmountCount: Int = 0
        var purchaseRefundCardAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseRefundPostpaymentAmountCount: Int = 0
        var purchaseRefundPostpaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseRefundPrepaymentAmountCount: Int = 0
        var purchaseRefundPrepaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseRefundOtherAmountCount: Int = 0
        var purchaseRefundOtherAmountSum: BigDecimal = BigDecimal.ZERO

        /**
         * Sales paid through SBP, counted and summed on top of the payment-type buckets.
         */
        var sbpCount: Int = 0
        var sbpSum: BigDecimal = BigDecimal.ZERO

        /**
         * Value equality over every field; == on BigDecimal calls equals, which also compares
         * scale, so sums of 1.0 and 1.00 make two otherwise equal objects differ.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AllGroupsStatisticsCalculations) return false
            val that = o
            return sellCount == that.sellCount &&
                sellSum == that.sellSum &&
                sellCashAmountCount == that.sellCashAmountCount &&
                sellCashAmountSum == that.sellCashAmountSum &&
                sellCardAmountCount == that.sellCardAmountCount &&
                sellCardAmountSum == that.sellCardAmountSum &&
                sellPostpaymentAmountCount == that.sellPostpaymentAmountCount &&
                sellPostpaymentAmountSum == that.sellPostpaymentAmountSum &&
                sellPrepaymentAmountCount == that.sellPrepaymentAmountCount &&
                sellPrepaymentAmountSum == that.sellPrepaymentAmountSum &&
                sellOtherAmountCount == that.sellOtherAmountCount &&
                sellOtherAmountSum == that.sellOtherAmountSum &&
                courierSbpCountSale == that.courierSbpCountSale &&
                courierSbpSumSale == that.courierSbpSumSale &&
                sellRefundCount == that.sellRefundCount &&
                sellRefundSum == that.sellRefundSum &&
                sellRefundCashAmountCount == that.sellRefundCashAmountCount &&
                sellRefundCashAmountSum == that.sellRefundCashAmountSum &&
                sellRefundCardAmountCount == that.sellRefundCardAmountCount &&
                sellRefundCardAmountSum == that.sellRefundCardAmountSum &&
                sellRefundPostpaymentAmountCount == that.sellRefundPostpaymentAmountCount &&
                sellRefundPostpaymentAmountSum == that.sellRefundPostpaymentAmountSum &&
                sellRefundPrepaymentAmountCount == that.sellRefundPrepaymentAmountCount &&
                sellRefundPrepaymentAmountSum == that.sellRefundPrepaymentAmountSum &&
                sellRefundOtherAmountCount == that.sellRefundOtherAmountCount &&
                sellRefundOtherAmountSum == that.sellRefundOtherAmountSum &&
                courierSbpCountRefund == that.courierSbpCountRefund &&
                courierSbpSumRefund == that.courierSbpSumRefund &&
                purchaseCount == that.purchaseCount &&
                purchaseSum == that.purchaseSum &&
                purchaseCashAmountCount == that.purchaseCashAmountCount &&
                purchaseCashAmountSum == that.purchaseCashAmountSum &&
                purchaseCardAmountCount == that.purchaseCardAmountCount &&
                purchaseCardAmountSum == that.purchaseCardAmountSum &&
                purchasePostpaymentAmountCount == that.purchasePostpaymentAmountCount &&
                purchasePostpaymentAmountSum == that.purchasePostpaymentAmountSum &&
                purchasePrepaymentAmountCount == that.purchasePrepaymentAmountCount &&
                purchasePrepaymentAmountSum == that.purchasePrepaymentAmountSum &&
                purchaseOtherAmountCount == that.purchaseOtherAmountCount &&
                purchaseOtherAmountSum == that.purchaseOtherAmountSum &&
                purchaseRefundCount == that.purchaseRefundCount &&
                purchaseRefundSum == that.purchaseRefundSum &&
                purchaseRefundCashAmountCount == that.purchaseRefundCashAmountCount &&
                purchaseRefundCashAmountSum == that.purchaseRefundCashAmountSum &&
                purchaseRefundCardAmountCount == that.purchaseRefundCardAmountCount &&
                purchaseRefundCardAmountSum == that.purchaseRefundCardAmountSum &&
                purchaseRefundPostpaymentAmountCount == that.purchaseRefundPostpaymentAmountCount &&
                purchaseRefundPostpaymentAmountSum == that.purchaseRefundPostpaymentAmountSum &&
                purchaseRefundPrepaymentAmountCount == that.purchaseRefundPrepaymentAmountCount &&
                purchaseRefundPrepaymentAmountSum == that.purchaseRefundPrepaymentAmountSum &&
                purchaseRefundOtherAmountCount == that.purchaseRefundOtherAmountCount &&
                purchaseRefundOtherAmountSum == that.purchaseRefundOtherAmountSum &&
                sbpCount == that.sbpCount &&
                sbpSum == that.sbpSum
        }

        /**
         * Combines every field that equals reads, in the same order, with the usual 31 multiplier;
         * BigDecimal.hashCode also depends on scale, which keeps it consistent with equals, and
         * Int overflow simply wraps.
         */
        override fun hashCode(): Int {
            var result = sellCount
            result = 31 * result + sellSum.hashCode()
            result = 31 * result + sellCashAmountCount
            result = 31 * result + sellCashAmountSum.hashCode()
            result = 31 * result + sellCardAmountCount
            result = 31 * result + sellCardAmountSum.hashCode()
            result = 31 * result + sellPostpaymentAmountCount
            result = 31 * result + sellPostpaymentAmountSum.hashCode()
            result = 31 * result + sellPrepaymentAmountCount
            result = 31 * result + sellPrepaymentAmountSum.hashCode()
            result = 31 * result + sellOtherAmountCount
            result = 31 * result + sellOtherAmountSum.hashCode()
            result = 31 * result + courierSbpCountSale
            result = 31 * result + courierSbpSumSale.hashCode()
            result = 31 * result + sellRefundCount
            result = 31 * result + sellRefundSum.hashCode()
            result = 31 * result + sellRefundCashAmountCount
            result = 31 * result + sellRefundCashAmountSum.hashCode()
            result = 31 * result + sellRefundCardAmountCount
            result = 31 * result + sellRefundCardAmountSum.hashCode()
            result = 31 * result + sellRefundPostpaymentAmountCount
            result = 31 * result + sellRefundPostpaymentAmountSum.hashCode()
            result = 31 * result + sellRefundPrepaymentAmountCount
            result = 31 * result + sellRefundPrepaymentAmountSum.hashCode()
            result = 31 * result + sellRefundOtherAmountCount
            result = 31 * result + sellRefundOtherAmountSum.hashCode()
            result = 31 * result + courierSbpCountRefund
            result = 31 * result + courierSbpSumRefund.hashCode()
            result = 31 * result + purchaseCount
            result = 31 * result + purchaseSum.hashCode()
            result = 31 * result + purchaseCashAmountCount
            result = 31 * result + purchaseCashAmountSum.hashCode()
            result = 31 * result + purchaseCardAmountCount
            result = 31 * result + purchaseCardAmountSum.hashCode()
            result = 31 * result + purchasePostpaymentAmountCount
            result = 31 * result + purchasePostpaymentAmountSum.hashCode()
            result = 31 * result + purchasePrepaymentAmountCount
            result = 31 * result + purchasePrepaymentAmountSum.hashCode()
            result = 31 * result + purchaseOtherAmountCount
            result = 31 * result + purchaseOtherAmountSum.hashCode()
            result = 31 * result + purchaseRefundCount
            result = 31 * result + purchaseRefundSum.hashCode()
            result = 31 * result + purchaseRefundCashAmountCount
            result = 31 * result + purchaseRefundCashAmountSum.hashCode()
            result = 31 * result + purchaseRefundCardAmountCount
            result = 31 * result + purchaseRefundCardAmountSum.hashCode()
            result = 31 * result + purchaseRefundPostpaymentAmountCount
            result = 31 * result + purchaseRefundPostpaymentAmountSum.hashCode()
            result = 31 * result + purchaseRefundPrepaymentAmountCount
            result = 31 * result + purchaseRefundPrepaymentAmountSum.hashCode()
            result = 31 * result + purchaseRefundOtherAmountCount
            result = 31 * result + purchaseRefundOtherAmountSum.hashCode()
            result = 31 * result + sbpCount
            result = 31 * result + sbpSum.hashCode()
            return result
        }

        /**
         * Lists every field as name=value in declaration order, for logs and debugging.
         */
        override fun toString(): String {
            return "AllGroupsStatisticsCalculations(" +
                    "sellCount=" + sellCount +
                    ", sellSum=" + sellSum +
                    ", sellCashAmountCount=" + sellCashAmountCount +
                    ", sellCashAmountSum=" + sellCashAmountSum +
                    ", sellCardAmountCount=" + sellCardAmountCount +
                    ", sellCardAmountSum=" + sellCardAmountSum +
                    ", sellPostpaymentAmountCount=" + sellPostpaymentAmountCount +
                    ", sellPostpaymentAmountSum=" + sellPostpaymentAmountSum +
                    ", sellPrepaymentAmountCount=" + sellPrepaymentAmountCount +
                    ", sellPrepaymentAmountSum=" + sellPrepaymentAmountSum +
                    ", sellOtherAmountCount=" + sellOtherAmountCount +
                    ", sellOtherAmountSum=" + sellOtherAmountSum +
                    ", courierSbpCountSale=" + courierSbpCountSale +
                    ", courierSbpSumSale=" + courierSbpSumSale +
                    ", sellRefundCount=" + sellRefundCount +
                    ", sellRefundSum=" + sellRefundSum +
                    ", sellRefundCashAmountCount=" + sellRefundCashAmountCount +
                    ", sellRefundCashAmountSum=" + sellRefundCashAmountSum +
                    ", sellRefundCardAmountCount=" + sellRefundCardAmountCount +
                    ", sellRefundCardAmountSum=" + sellRefundCardAmountSum +
                    ", sellRefundPostpaymentAmountCount=" + sellRefundPostpaymentAmountCount +
                    ", sellRefundPostpaymentAmountSum=" + sellRefundPostpaymentAmountSum +
                    ", sellRefundPrepaymentAmountCount=" + sellRefundPrepaymentAmountCount +
                    ", sellRefundPrepaymentAmountSum=" + sellRefundPrepaymentAmountSum +
                    ", sellRefundOtherAmountCount=" + sellRefundOtherAmountCount +
                    ", sellRefundOtherAmountSum=" + sellRefundOtherAmountSum +
                    ", courierSbpCountRefund=" + courierSbpCountRefund +
                    ", courierSbpSumRefund=" + courierSbpSumRefund +
                    ", purchaseCount=" + purchaseCount +
                    ", purchaseSum=" + purchaseSum +
                    ", purchaseCashAmountCount=" + purchaseCashAmountCount +
                    ", purchaseCashAmountSum=" + purchaseCashAmountSum +
                    ", purchaseCardAmountCount=" + purchaseCardAmountCount +
                    ", purchaseCardAmountSum=" + purchaseCardAmountSum +
                    ", purchasePostpaymentAmountCount=" + purchasePostpaymentAmountCount +
                    ", purchasePostpaymentAmountSum=" + purchasePostpaymentAmountSum +
                    ", purchasePrepaymentAmountCount=" + purchasePrepaymentAmountCount +
                    ", purchasePrepaymentAmountSum=" + purchasePrepaymentAmountSum +
                    ", purchaseOtherAmountCount=" + purchaseOtherAmountCount +
                    ", purchaseOtherAmountSum=" + purchaseOtherAmountSum +
                    ", purchaseRefundCount=" + purchaseRefundCount +
                    ", purchaseRefundSum=" + purchaseRefundSum +
                    ", purchaseRefundCashAmountCount=" + purchaseRefundCashAmountCount +
                    ", purchaseRefundCashAmountSum=" + purchaseRefundCashAmountSum +
                    ", purchaseRefundCardAmountCount=" + purchaseRefundCardAmountCount +
                    ", purchaseRefundCardAmountSum=" + purchaseRefundCardAmountSum +
                    ", purchaseRefundPostpaymentAmountCount=" + purchaseRefundPostpaymentAmountCount +
                    ", purchaseRefundPostpaymentAmountSum=" + purchaseRefundPostpaymentAmountSum +
                    ", purchaseRefundPrepaymentAmountCount=" + purchaseRefundPrepaymentAmountCount +
                    ", purchaseRefundPrepaymentAmountSum=" + purchaseRefundPrepaymentAmountSum +
                    ", purchaseRefundOtherAmountCount=" + purchaseRefundOtherAmountCount +
                    ", purchaseRefundOtherAmountSum=" + purchaseRefundOtherAmountSum +
                    ", sbpCount=" + sbpCount +
                    ", sbpSum=" + sbpSum +
                    ")"
        }
    }

    /**
     * Totals a shift's receipts into one AllGroupsStatisticsCalculations. Each receipt adds to the
     * count and total of its kind, then to one bucket per payment type that holds a positive
     * amount, so a receipt paid by cash and card raises both bucket counts: a 500 sale paid 300
     * cash and 200 card gives sellCount 1, cash 1 and 300, card 1 and 200. Correction receipts and
     * any other types are not counted.
     */
    @JvmStatic fun calculateGroupsStatistics(receiptContainerListShift: List<ReceiptContainerEntity>?): AllGroupsStatisticsCalculations {
        val result = AllGroupsStatisticsCalculations()
        // The five payment types read from each receipt's payments map; amounts under other keys
        // are not counted.
        val paymentTypes = arrayOf(
            PaymentType.CASH,
            PaymentType.CARD,
            PaymentType.POSTPAY,
            PaymentType.PREPAY,
            PaymentType.OTHER
        )

        // A null or empty list returns the all-zero result.
        if (receiptContainerListShift.isNullOrEmpty()) {
            return result
        }

        for (receipt in receiptContainerListShift) {
            when (receipt.receipt.type) {
                ReceiptType.SALE -> {
                    result.sellCount++
                    result.sellSum = result.sellSum.add(receipt.receipt.total)

                    for (paymentType in paymentTypes) {
                        val sum = receipt.receipt.payments[paymentType]
                        // Missing, zero and negative amounts are skipped, so they neither raise a
                        // count nor change a sum.
                        if (sum != null && sum.compareTo(BigDecimal.ZERO) > 0) {
                            when (paymentType) {
                                PaymentType.CASH -> {
                                    result.sellCashAmountCount++
                                    if (receipt.receipt.change.compareTo(BigDecimal.ZERO) > 0) {
                                        // For sales only, positive change is taken back out of the
                                        // cash amount: 1000 handed over with 150 change adds 850,
                                        // while the count rises by one either way.
                                        val diff = MathUtils.subtract(sum, receipt.receipt.change)
                                        result.sellCashAmountSum = result.sellCashAmountSum.add(diff)
                                    } else {
                                        result.sellCashAmountSum = result.sellCashAmountSum.add(sum)
                                    }
                                }
                                PaymentType.CARD -> {
                                    result.sellCardAmountCount++
                                    result.sellCardAmountSum = result.sellCardAmountSum.add(sum)
                                }
                                PaymentType.POSTPAY -> {
                                    result.sellPostpaymentAmountCount++
                                    result.sellPostpaymentAmountSum =
                                        result.sellPostpaymentAmountSum.add(sum)
                                }
                                PaymentType.PREPAY -> {
                                    result.sellPrepaymentAmountCount++
                                    result.sellPrepaymentAmountSum =
                                        result.sellPrepaymentAmountSum.add(sum)
                                }
                                PaymentType.OTHER -> {
                                    result.sellOtherAmountCount++
                                    result.sellOtherAmountSum = result.sellOtherAmountSum.add(sum)
                                }
                                else -> { /* ignore */ }
                            }
                        }
                    }

                    // isSbp is compared with true so that null counts as false; an SBP sale adds
                    // its full total to the SBP figures in addition to its payment buckets.
                    if (receipt.receipt.isSbp == true) {
                        result.sbpCount++
                        result.sbpSum = result.sbpSum.add(receipt.receipt.total)
                    }
                }

                // Sale returns fill the sale-refund fields the same way as sales, but cash amounts
                // are added in full, with no change deducted and no SBP tally.
                ReceiptType.SALE_RETURN -> {
                    result.sellRefundCount++
                    result.sellRefundSum = result.sellRefundSum.add(receipt.receipt.total)

                    for (paymentType in paymentTypes) {
                        val sum = receipt.receipt.payments[paymentType]
                        if (sum != null && sum.compareTo(BigDecimal.ZERO) > 0) {
                            when (paymentType) {
                                PaymentType.CASH -> {
                                    result.sellRefundCashAmountCount++
                                    result.sellRefundCashAmountSum =
                                        result.sellRefundCashAmountSum.add(sum)
                                }
                                PaymentType.CARD -> {
                                    result.sellRefundCardAmountCount++
                                    result.sellRefundCardAmountSum =
                                        result.sellRefundCardAmountSum.add(sum)
                                }
                                PaymentType.POSTPAY -> {
                                    result.sellRefundPostpaymentAmountCount++
                                    result.sellRefundPostpaymentAmountSum =
                                        result.sellRefundPostpaymentAmountSum.add(sum)
                                }
                                PaymentType.PREPAY -> {
                                    result.sellRefundPrepaymentAmountCount++
                                    result.sellRefundPrepaymentAmountSum =
                                        result.sellRefundPrepaymentAmountSum.add(sum)
                                }
                                PaymentType.OTHER -> {
                                    result.sellRefundOtherAmountCount++
                                    result.sellRefundOtherAmountSum =
                                        result.sellRefundOtherAmountSum.add(sum)
                                }
                                else -> { /* ignore */ }
                            }
                        }
                    }
                }

                // Purchases follow the same pattern into the purchase fields, with cash added in
                // full.
                ReceiptType.PURCHASE -> {
                    result.purchaseCount++
                    result.purchaseSum = result.purchaseSum.add(receipt.receipt.total)

                    for (paymentType in paymentTypes) {
                        val sum = receipt.receipt.payments[paymentType]
                        if (sum != null && sum.compareTo(BigDecimal.ZERO) > 0) {
                            when (paymentType) {
                                PaymentType.CASH -> {
                                    result.purchaseCashAmountCount++
                                    result.purchaseCashAmountSum =
                                        result.purchaseCashAmountSum.add(sum)
                                }
                                PaymentType.CARD -> {
                                    result.purchaseCardAmountCount++
                                    result.purchaseCardAmountSum =
                                        result.purchaseCardAmountSum.add(sum)
                                }
                                PaymentType.POSTPAY -> {
                                    result.purchasePostpaymentAmountCount++
                                    result.purchasePostpaymentAmountSum =
                                        result.purchasePostpaymentAmountSum.add(sum)
                                }
                                PaymentType.PREPAY -> {
                                    result.purchasePrepaymentAmountCount++
                                    result.purchasePrepaymentAmountSum =
                                        result.purchasePrepaymentAmountSum.add(sum)
                                }
                                PaymentType.OTHER -> {
                                    result.purchaseOtherAmountCount++
                                    result.purchaseOtherAmountSum =
                                        result.purchaseOtherAmountSum.add(sum)
                                }
                                else -> { /* ignore */ }
                            }
                        }
                    }
                }

                // Purchase returns follow the same pattern into the purchase-refund fields.
                ReceiptType.PURCHASE_RETURN -> {
                    result.purchaseRefundCount++
                    result.purchaseRefundSum = result.purchaseRefundSum.add(receipt.receipt.total)

                    for (paymentType in paymentTypes) {
                        val sum = receipt.receipt.payments[paymentType]
                        if (sum != null && sum.compareTo(BigDecimal.ZERO) > 0) {
                            when (paymentType) {
                                PaymentType.CASH -> {
                                    result.purchaseRefundCashAmountCount++
                                    result.purchaseRefundCashAmountSum =
                                        result.purchaseRefundCashAmountSum.add(sum)
                                }
                                PaymentType.CARD -> {
                                    result.purchaseRefundCardAmountCount++
                                    result.purchaseRefundCardAmountSum =
                                        result.purchaseRefundCardAmountSum.add(sum)
                                }
                                PaymentType.POSTPAY -> {
                                    result.purchaseRefundPostpaymentAmountCount++
                                    result.purchaseRefundPostpaymentAmountSum =
                                        result.purchaseRefundPostpaymentAmountSum.add(sum)
                                }
                                PaymentType.PREPAY -> {
                                    result.purchaseRefundPrepaymentAmountCount++
                                    result.purchaseRefundPrepaymentAmountSum =
                                        result.purchaseRefundPrepaymentAmountSum.add(sum)
                                }
                                PaymentType.OTHER -> {
                                    result.purchaseRefundOtherAmountCount++
                                    result.purchaseRefundOtherAmountSum =
                                        result.purchaseRefundOtherAmountSum.add(sum)
                                }
                                else -> { /* ignore */ }
                            }
                        }
                    }
                }

                else -> { /* ignore */ }
            }
        }

        return result
    }

    /**
     * Bottom sheet listing the cash and card payment types the user holds a permission for; a tap
     * adds a field for the chosen type through addField and closes the sheet.
     */
    @JvmStatic fun getBottomDialog(
        activity: Activity,
        view: View,
        inflater: LayoutInflater,
        addField: (CustomPaymentType, GenerateFieldPosition) -> Boolean,
        userContext: UserContext
    ): BottomSheetDialog {
        // The sheet's content is built in code as a vertical list padded by 16 dp on every side;
        // the same padding spaces each item vertically.
        val dialog = BottomSheetDialog(activity)
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        val padding = dpToPx(16, activity)
        list.setPadding(padding, padding, padding, padding)
        // Pairs each payment type with the permission that must be held for it to be offered;
        // types whose permission the user lacks are left out, and with neither permission the
        // sheet opens empty.
        val permitted = listOf(
            PaymentTypeEnum.CASH to Permission.RECEIPTS_CASH_PAYMENT,
            PaymentTypeEnum.CARD to Permission.RECEIPTS_CARD_PAYMENT
        )
        for ((type, permission) in permitted) {
            if (!userContext.hasPermission(permission)) continue
            val item = TextView(inflater.context)
            item.text = type.description
            // Setting textSize with a bare float uses scaled pixels, so this is 16 sp.
            item.textSize = 16f
            item.setPadding(0, padding, 0, padding)
            // On tap the chosen type goes to addField with position THIRD; its Boolean result is
            // not read, and the sheet closes whatever it returns.
            item.setOnClickListener {
                addField(CustomPaymentType(type.description, type, mutableListOf(), false), GenerateFieldPosition.THIRD)
                dialog.dismiss()
            }
            list.addView(item)
        }
        dialog.setContentView(list)
        // The dialog is already showing when it is returned, so callers do not need to call show
        // again.
        dialog.show()
        return dialog
    }
}
