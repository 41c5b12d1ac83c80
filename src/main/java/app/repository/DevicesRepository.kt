package app.repository

import android.content.Context
import app.common.log.Logger2
import app.db.dao.DisplaySettingDao
import app.db.dao.KkmSettingDao
import app.db.dao.OrganizationPropertyDao
import app.db.dao.PrinterSettingDao
import app.db.dao.ReceiptDao
import app.db.dao.ScaleSettingDao
import app.db.dao.ScannerSettingDao
import app.db.dao.TerminalSettingDao
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.PluginConfiguration
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmServerInfo
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import retrofit2.Response

/**
 * Devices of the cash desk (KKMs, terminals, printers, scales, scanners, displays): their local
 * settings and their records on the backend. Built by AppModule.provideDevicesRepository.
 */
class DevicesRepository(
    val context: Context,
    val userContext: UserContext,
    val appDatabase: AppDatabase,
    val displaySettingDao: DisplaySettingDao,
    val kkmSettingDao: KkmSettingDao,
    val organizationPropertyDao: OrganizationPropertyDao,
    val printerSettingDao: PrinterSettingDao,
    val receiptDao: ReceiptDao,
    val scaleSettingDao: ScaleSettingDao,
    val scannerSettingDao: ScannerSettingDao,
    val terminalSettingDao: TerminalSettingDao,
    val logger: Logger2,
    val prefs: AppPreferences,
    val pluginsRepository: PluginsRepository,
    val backendApi: BackendApi,
    val kkmsApi: KkmsApi,
) {
    val api: KkmsApi
        get() = kkmsApi

    val settings: AppPreferences
        get() = prefs

    suspend fun displays(organizationId: String) = displaySettingDao.findByOrganizationId(organizationId)

    suspend fun scanners(organizationId: String) = scannerSettingDao.getByOrganization(organizationId)

    suspend fun scales(organizationId: String) = scaleSettingDao.getByOrganizationId(organizationId)

    suspend fun getPrinters(organizationId: String) = printerSettingDao.getByOrganization(organizationId)

    suspend fun fetchPrinters(organizationId: String) = getPrinters(organizationId)

    /** A stored printer; throws for an id not stored. */
    suspend fun loadPrinterSetting(id: Long) = printerSettingDao.getById(id)!!

    /** A stored KKM setting; throws for an id not stored. */
    suspend fun getKkmSettings(id: Long) = kkmSettingDao.findById(id)!!

    /** The organisation's KKM that is (or is not) the web server's main one; null when none is stored. */
    suspend fun getKkmSetting(organizationId: String, webServerMain: Boolean) =
        kkmSettingDao.findByOrganizationId(organizationId).firstOrNull { it.isWebServerMainKkm == webServerMain }

    /** Runs a save; a failure goes to onError as its message and gives false. */
    private suspend fun stored(onError: (String) -> Unit, save: suspend () -> Unit) =
        try { save(); true } catch (e: Exception) { onError(e.message ?: e.toString()); false }

    /** The organisation's customer display; it replaces the one stored before. */
    suspend fun saveDisplaySetting(organizationId: String, device: String, artifactId: String, info: DeviceVendorInfo, onError: (String) -> Unit) =
        stored(onError) {
            displaySettingDao.deleteByOrganizationId(organizationId)
            displaySettingDao.insert(DisplaySettingEntity(artifactId = artifactId, device = device, info = info, organizationId = organizationId))
        }

    /** The organisation's scales; they replace the ones stored before. */
    suspend fun saveScale(organizationId: String, artifactId: String, info: DeviceVendorInfo, settings: ScaleSettings?, onError: (String) -> Unit) =
        stored(onError) {
            scaleSettingDao.deleteByOrganizationId(organizationId)
            scaleSettingDao.insert(ScaleSettingEntity(artifactId = artifactId, info = info, organizationId = organizationId, scaleSettings = settings))
        }

    /** The organisation's barcode scanner; it replaces the one stored before. */
    suspend fun saveDevice(organizationId: String, device: String, artifactId: String, info: DeviceVendorInfo, onError: (String) -> Unit) =
        stored(onError) {
            scannerSettingDao.deleteByOrganization(organizationId)
            scannerSettingDao.insertSetting(ScannerSettingEntity(artifactId = artifactId, device = device, info = info, organizationId = organizationId))
        }

    /** Stores a printer under its id (0: a new one); the organisation's first printer becomes its default. */
    suspend fun savePrinter(id: Long, organizationId: String, settings: Map<String, String>, artifactId: String, info: DeviceVendorInfo, onError: (String) -> Unit) =
        stored(onError) {
            val isDefault = printerSettingDao.getById(id)?.isDefault ?: printerSettingDao.getByOrganization(organizationId).isEmpty()
            printerSettingDao.insert(PrinterSettingEntity(id, artifactId, isDefault, organizationId, settings, info))
        }

    /** The organisation's payment terminals. */
    suspend fun getTerminals(organizationId: String) = terminalSettingDao.getByOrganization(organizationId)

    suspend fun validateKkm(baseId: Long, kkmId: String?): Response<KkmServerInfo> {
        return api.validateKkm(baseId, kkmId).await()
    }

    /**
     * Stores the workplace's cash links (NSPK QR links of the organisation) as terminal settings
     * built from the workplace's NSPK plugin configuration; nothing happens without a configuration.
     */
    suspend fun saveNspkConfig(workplaceId: Long?, nspkConfig: PluginConfiguration?) {
        if (workplaceId == null || nspkConfig == null) return
        val links = pluginsRepository.getNspkLinksByOrgId(userContext.requiredOrgId()).body() ?: return
        SyncLinksForWorkplaceCall(links, this, workplaceId, nspkConfig)()
    }

    /**
     * A stateless singleton function object, so every caller shares one instance for sending
     * terminal logs.
     */
    object SendLogsAction : (TerminalInterface) -> Unit {
        override fun invoke(connection: TerminalInterface) {
            connection.sendLogs()
        }
    }

    // Discards the message.
    object LogMessageAction : (String) -> Unit {
        /**
         * The body is empty, so any message passed here is dropped.
         */
        override fun invoke(message: String) {
        }
    }
}
