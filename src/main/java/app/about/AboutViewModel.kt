package app.about

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.common.log.FileLogger
import app.common.log.PrimaryTextCache
import app.db.dao.KkmSettingDao
import app.db.dao.OrganizationPropertyDao
import app.db.dao.TerminalSettingDao
import app.repository.CrptRepository
import app.repository.DevicesRepository
import app.util.ApiCallWrapper
import app.util.DeviceInfoHeaderBuilder
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Packs the local log files into a zip and uploads it for the current organization.
 */
class AboutViewModel(
    val context: Context,
    private val organizationApi: OrganizationApi,
    private val terminalSettings: OrganizationPropertyDao,
    val crptRepository: CrptRepository,
    val logger: FileLogger,
    val crptLogger: PrimaryTextCache,
    val devicesRepository: DevicesRepository,
    val organizationRepository:TerminalSettingDao,
    val dataStore:KkmSettingDao,
    val userContext: UserContext,
) : BaseViewModel() {

     val loading3 = ObservableBoolean(true)

     val sending = ObservableBoolean(false)

    val propertyState = MutableLiveData<Event<OrganizationPropertyEntity>>()

    val phoneNumber = MutableLiveData("")

    init {
        viewModelScope.launch {
            // The organisation's support contacts fill the support block; the logs can then be sent.
            terminalSettings.findProperty(userContext.requiredOrgId(), OrganizationProperty.PropertyName.SUPPORT_INFO.name)
                ?.let { propertyState.postValue(Event(it)) }
            sending.set(true)
            loading.set(true)
            loading3.set(false)
        }
    }


    /**
     * The debug and isCrptLog arguments are written to the loggers in finally, so they apply
     * whether the upload succeeds or fails.
     */
    fun sendLogs(c: Context, debug: Boolean, isCrptLog: Boolean) {
        viewModelScope.launch {
        try {
            loading.set(true)
            val externalDir = c.getExternalFilesDir("Log")
            // If getExternalFilesDir returns null, the internal files directory is used instead.
            val sharedFolder  = if (externalDir != null) {
               externalDir
            } else {
                c.filesDir // Use internal filesDir if external directory is not available
            }
            // Путь к текущему файлу лога
            val driverLogPath = File(sharedFolder, "fr_drv.log")
            // List of log file paths
            val filePaths = arrayListOf(
                logger.logFile.absolutePath,
                crptLogger.logFile.absolutePath,
                if (driverLogPath.exists()) driverLogPath.absolutePath else null
            )
            // Copy the stored CRPT errors into the CRPT log before packing
            val crptLogs = crptRepository.crptLogDao.getLogsByOrganization(userContext.requiredOrgId())
            // The stored CRPT entries are written into crptLogger before the files are filtered,
            // so a newly created CRPT log is sent too.
            if (!crptLogs.isNullOrEmpty()) {
                for (entry in crptLogs) {
                    crptLogger.write("${crptLogger.dateFormat.format(java.util.Date(entry.created))} ${entry.errorMessage}")
                }
            }
            // Filter out missing files
            val validFilePaths = filePaths.filterNotNull().filter { java.io.File(it).exists() }
            // If none of the listed files exist, nothing is zipped or sent, and only the
            // log_not_found message is posted.
            if (validFilePaths.isNotEmpty()) {
                val deviceInfoHeader = DeviceInfoHeaderBuilder.buildDeviceInfoHeaderWithDevices(
                    c,
                    dataStore,
                    organizationRepository,
                    userContext.requiredOrgId()
                )
                // Specify the destination zip file path
                val zipFile: File =
                    if (logger.logFile.exists()) {
                        // The device info header goes in only when the main logger file exists.
                        // Otherwise the plain zip is built.
                        AppSettings.zipLogsWithHeader(
                            c,
                            validFilePaths,
                            logger.logFile,
                            deviceInfoHeader
                        )
                    } else {
                        AppSettings.zipLogs(c, validFilePaths)
                    }

                // The form is built only to take out its first part, which is the zip sent as
                // "file".
                val logsPart = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file",
                        zipFile.name,
                        zipFile.asRequestBody("application/zip".toMediaTypeOrNull())
                    )
                    .build()
                    .part(0)

                val fNamePart: RequestBody = zipFile.name.toRequestBody("application/zip".toMediaTypeOrNull())
                    // throwIfError sends an upload failure to the catch block (the answer has no
                    // body). In that case the clear and delete steps below never run, so the logs
                    // stay on disk for another try.
                    ApiCallWrapper.safeApiCall {
                        organizationApi.uploadLogs(userContext.requiredOrgId(),logsPart, fNamePart).await()
                    }.throwIfError()
                // The local logs are cleared only after a successful upload. This keeps lines from
                // being sent twice on the next upload.
                logger.clearFile()
                crptLogger.clearFile()
                driverLogPath.delete()
                infoMessage.postValue(Event(c.getString(R.string.log_send_success)))
                // loading3 is set to false only on a successful upload. The not-found and error
                // paths leave it unchanged.
                loading3.set(false)
            } else {
                infoMessage.postValue(
                    Event(
                        c.getString(R.string.log_not_found)
                    )
                )
            }
        } catch (error: Exception) {
            error.printStackTrace()
            // An exception with a null message is shown by its string form instead.
            errorMessage.postValue(Event(error.message ?: error.toString()))
        } finally {
            logger.enabled = debug
            crptLogger.enabled = isCrptLog
            // loading is reset on every path, including when the upload fails.
            loading.set(false)
        }
        }
    }
}
