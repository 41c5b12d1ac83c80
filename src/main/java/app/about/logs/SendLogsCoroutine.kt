/*
 * Collects the app, marking and driver log files, writes the organization's stored database log
 * records into the marking log, zips the files that exist and uploads the archive as a multipart
 * form. On success the logs are cleared and the driver log deleted; any exception is reported
 * through errorMessage instead. The caller passes the earlier logger enabled flags, which the
 * finally block puts back, along with switching loading off, on success, failure or early return.
 */
package app.about.logs

import android.content.Context
import android.util.Log
import app.base.Event
import app.common.log.FileLogger
import app.util.ApiCallWrapper
import app.util.DeviceInfoHeaderBuilder
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

suspend fun LogsViewModel.sendLogs(
    context: Context,
    verbosePrev: Boolean,
    fullCrptLogsPrev: Boolean
) {
    loading.set(true);

    try {

        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        val path = context.getExternalFilesDir("Log")
            ?: context.filesDir

        val driverLog = File(path, "fr_drv.log")
        // A null path is dropped by listOfNotNull below, so a missing driver log just leaves two
        // candidates.
        val driverLogPathUnavailable = if (driverLog.exists()) {
            driverLog.absolutePath
        } else {
            null
        }

        val logs = listOfNotNull(
            logFileStore.logFile.absolutePath,
            crptLogger.logFile.absolutePath,
            driverLogPathUnavailable,
        )

        // The org id is also passed as terminalId for the device info header.
        val orgId = userContext.requiredOrgId()

        // records from db to file
        val records = crptRepository.crptLogDao.getLogsByOrganization(orgId);
        // Database records are appended to the marking log before the files are filtered, so a
        // newly created file is sent this round too.
        if (!records.isNullOrEmpty()) {
            // Each record keeps its own created time instead of the moment it is copied.
            records.forEach { r ->
                FileLogger.logAtTime(crptLogger, r.errorMessage, r.created)
            }
        }

        // log files to send
        val filesToSend = logs.filter { File(it).exists() }

        // Returning here still runs finally, so loading is reset and the logger flags restored.
        if (filesToSend.isEmpty()) {
            infoMessage.postValue(Event(context.getString(R.string.log_not_found)))
            return
        }

        val deviceInfoHeaderValue = DeviceInfoHeaderBuilder.buildDeviceInfoHeaderWithDevices(
            context = context,
            kkmDao = deviceInfo,
            terminalDao = settings,
            terminalId = orgId
        )

        Log.d("ABOUT_VIEWMODEL", "Device info header length: ${deviceInfoHeaderValue.length}")

        val zipedLogs: File = if (logFileStore.logFile.exists() == true) {
            // Add device info header to zip archive
            AppSettings.zipLogsWithHeader(context, filesToSend, logFileStore.logFile, deviceInfoHeaderValue)
        } else {
            // If file doesn't exist, create archive without device info header
            AppSettings.zipLogs(context, filesToSend)
        }

        // Multipart
        val requestFile: RequestBody =
            zipedLogs.asRequestBody("application/zip".toMediaTypeOrNull())

        // A whole form body is built only to take its single part, the zip under the field name
        // "file".
        val body: MultipartBody.Part =
            MultipartBody
                .Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",
                    zipedLogs.name,
                    requestFile)
                .build()
                .part(0)

        // The archive name is sent as its own request body next to the file part.
        val fileName: RequestBody =
            zipedLogs.name.toRequestBody("application/zip".toMediaTypeOrNull())

        val res = ApiCallWrapper.safeApiCall {
            organizationApi.uploadLogs(userContext.requiredOrgId(), body, fileName)
                .await()
        }

        // If this throws, the catch below reports it and none of the logs are cleared.
        res.throwIfError()

        // Clearing happens only after a successful upload, so a failed send keeps the data for
        // another try.
        logFileStore.clearFile();
        crptLogger.clearFile();

        // delete simply returns false when the driver log was never present.
        driverLog.delete()

        infoMessage.postValue(Event(context.getString(R.string.log_send_success)))
        sending.set(false);

    } catch (e: Exception) {
        e.printStackTrace()
        // When the exception has no message, its string form is reported instead.
        errorMessage.postValue(Event(e.message ?: e.toString()))
    } finally {
        // Restored on every path, including the early return when no files were found.
        logFileStore.enabled = verbosePrev;
        crptLogger.enabled = fullCrptLogsPrev;
        loading.set(false);
    }
}
