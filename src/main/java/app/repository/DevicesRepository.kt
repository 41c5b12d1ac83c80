package app.repository

import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminal
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import app.util.AppSettings
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import android.content.Context
import app.common.log.FileLogger
import app.db.dao.DisplaySettingDao
import app.db.dao.KkmSettingDao
import app.db.dao.OrganizationPropertyDao
import app.db.dao.PrinterSettingDao
import app.db.dao.ReceiptDao
import app.db.dao.ScaleSettingDao
import app.db.dao.ScannerSettingDao
import app.db.dao.TerminalSettingDao
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.PluginConfiguration
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmServerInfo
import com.melrinia.cashdesk.android.db.AppDatabase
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
    val logger: FileLogger,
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

    /** The organisation's default KKM, or with useRandom any one of its KKMs; null when none is stored. */
    suspend fun loadDefaultKkm(organizationId: String, useRandom: Boolean) =
        kkmSettingDao.findByOrganizationId(organizationId).let { kkms -> if (useRandom) kkms.randomOrNull() else kkms.firstOrNull { it.isDefault } }

    private var lastDefaultKkm: KkmSettingEntity? = null

    /** True when kkm differs from the default this answered last, or when the preferences were updated. */
    fun isDefaultChanged(kkm: KkmSettingEntity, prefsUpdated: Boolean): Boolean =
        (prefsUpdated || kkm != lastDefaultKkm).also { lastDefaultKkm = kkm }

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
     * Registers the organisation's KKM on the backend and stores its setting under the id the
     * backend answers with (a KKM stored before keeps its default mark); false, with the
     * message given to onError, when either step fails.
     */
    suspend fun save(userContext: UserContext, orgId: String, settings: Map<String, String>, artifactId: String, kkm: KkmInfo, onError: (String) -> Unit) =
        storing(onError) {
            val answer = saveKkm(KkmServerInfo(
                organizationId = orgId, evneVexId = userContext.currentTradeOject, clientVersion = AppSettings.getAppVersionName(context),
                profile = null, vendor = kkm.vendor, model = kkm.model, kkmNumber = kkm.kkmNumber, fiscalStorageNumber = kkm.fiscalStorageNumber,
                fnEndDate = kkm.fnEndDate, regNumber = kkm.regNumber, connectionType = kkm.connectionType,
                organizationInn = kkm.organizationInn, ffdVersion = kkm.ffdVersion, application = context.packageName
            ))
            val id = answer.body() ?: throw IllegalStateException(answer.errorBody()?.string() ?: answer.message())
            val isDefault = kkmSettingDao.findById(id)?.isDefault ?: false
            kkmSettingDao.insert(KkmSettingEntity(id, artifactId, isDefault, orgId, settings, DeviceVendorInfo(kkm.vendor, kkm.model, kkm.kkmNumber), System.currentTimeMillis(), null, null))
        }

    /** A printer setting (id 0 for a new one; a stored one keeps its default mark) of the organisation; false, with the message given to onError, when it is not stored. */
    suspend fun savePrinter(id: Long, orgId: String, settings: Map<String, String>?, artifactId: String, info: DeviceVendorInfo, onError: (String) -> Unit) =
        storing(onError) { printerSettingDao.insert(PrinterSettingEntity(id, artifactId, printerSettingDao.getById(id)?.isDefault ?: false, orgId, settings, info)) }

    /** The organisation's one customer display (device "vendorId:productId"): the new setting replaces the stored one. */
    suspend fun saveDisplay(orgId: String, device: String, artifactId: String, info: DeviceVendorInfo, onError: (String) -> Unit) =
        storing(onError) {
            displaySettingDao.deleteByOrganizationId(orgId)
            displaySettingDao.insert(DisplaySettingEntity(artifactId = artifactId, device = device, info = info, organizationId = orgId))
        }

    /** The organisation's one USB/COM scanner (device "vendorId:productId"): the new setting replaces the stored one. */
    suspend fun saveScanner(orgId: String, device: String, artifactId: String, info: DeviceVendorInfo, onError: (String) -> Unit) =
        storing(onError) {
            scannerSettingDao.deleteByOrganization(orgId)
            scannerSettingDao.insertSetting(ScannerSettingEntity(artifactId = artifactId, device = device, info = info, organizationId = orgId))
        }

    /** The organisation's one scale: the new setting replaces the stored one. */
    suspend fun saveScale(orgId: String, artifactId: String, info: DeviceVendorInfo, settings: ScaleSettings, onError: (String) -> Unit) =
        storing(onError) {
            scaleSettingDao.deleteByOrganizationId(orgId)
            scaleSettingDao.insert(ScaleSettingEntity(artifactId = artifactId, info = info, organizationId = orgId, scaleSettings = settings))
        }

    private inline fun storing(onError: (String) -> Unit, store: () -> Unit): Boolean = try {
        store()
        true
    } catch (e: Exception) {
        onError(e.message ?: e.toString())
        false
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

    /**
     * A card terminal setting (id 0 for a new one; a stored one keeps its default mark) of the organisation, registered on the
     * backend (its provider, for the current trade object) and then stored; false, with the message given to onError, when either step fails.
     */
    suspend fun saveTerminal(id: Long, orgId: String, settings: Map<String, String>?, artifactId: String, info: DeviceVendorInfo, provider: CardTerminalProvider, slipType: PrintSlipType?, onError: (String) -> Unit) =
        storing(onError) {
            val answer = saveTerminal(CardTerminal(orgId, userContext.currentTradeOject, info.sn, provider))
            answer.body() ?: throw IllegalStateException(answer.errorBody()?.string() ?: answer.message())
            terminalSettingDao.insert(TerminalSettingEntity(id, artifactId, terminalSettingDao.getById(id)?.isDefault ?: false, orgId, settings, info, slipType ?: PrintSlipType.TWO))
        }
}
