/*
 * Builds a plain-text diagnostic header that describes the app build, the Android device, and the
 * payment terminals and cash registers read through the two DAOs, and separately relabels terminal
 * vendors for one app flavor. The header builder appends every section to one StringBuilder in a
 * fixed order: device facts, terminals, KKT, closing separator. Device facts and the two device
 * lists sit in separate try blocks, so a failure while reading device facts still lets the lists
 * be written. The finished header is logged before it is returned.
 */
package app.util

import android.content.Context
import android.os.Build
import android.util.Log
import app.db.dao.KkmSettingDao
import app.db.dao.TerminalSettingDao
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

object DeviceInfoHeaderBuilder {

    /**
     * Returns the input list itself unless the web server flavor is active and the list is
     * non-empty. Otherwise it mutates each matching entity's info in place, so holders of the
     * original list see the new labels too. Entities matching neither check pass through
     * unchanged.
     */
    @JvmStatic
    fun applyVendorLabels(terminals: List<TerminalSettingEntity>): List<TerminalSettingEntity> {
        if (!AppSettings.isWebServerFlavor() || terminals.isEmpty()) return terminals
        return terminals.map { entity ->
            when {
                // The `when` takes the first matching branch, so an entity that also passes the
                // external-provider check gets only this label.
                TerminalUtils.isDirectPos(entity.artifactId) || TerminalUtils.isPbf(entity.artifactId) -> {
                    // The real vendor is saved before it is overwritten; the external-provider
                    // branch below saves nothing.
                    entity.info.originalVendor = entity.info.vendor
                    entity.info.vendor = "Приложить карту"
                }
                TerminalUtils.isExternalProvider(entity.artifactId) -> {
                    entity.info.vendor = "Автономный терминал"
                }
            }
            entity
        }
    }

    suspend fun buildDeviceInfoHeaderWithDevices(
        context: Context,
        kkmDao: KkmSettingDao?,
        terminalDao: TerminalSettingDao?,
        terminalId: String?
    ): String {
        val sb = StringBuilder()
        sb.append("===== DEVICE INFO =====\n")
        // An exception here appends its message and the method carries on with the device lists.
        try {
            val packageName = context.packageName
            val version = AppSettings.getAppVersionName(context)
            sb.append("App package: ").append(packageName).append("\n")
            sb.append("App version: ").append(version).append("\n")
            sb.append("Device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append(" (").append(Build.BRAND).append(")\n")
            sb.append("Android: SDK=").append(Build.VERSION.SDK_INT).append(", Release=").append(Build.VERSION.RELEASE).append("\n")
            sb.append("Fingerprint: ").append(Build.FINGERPRINT).append("\n")
            sb.append("Hardware: DEVICE=").append(Build.DEVICE)
                .append(", PRODUCT=").append(Build.PRODUCT)
                .append(", BOARD=").append(Build.BOARD)
                .append(", HARDWARE=").append(Build.HARDWARE).append("\n")
            val abis = Build.SUPPORTED_ABIS
            // The ABI line is left out entirely when the array is null or empty.
            if (abis != null && abis.isNotEmpty()) {
                sb.append("ABIs: ").append(abis.joinToString(", ")).append("\n")
            }
        } catch (e: Exception) {
            sb.append("buildDeviceInfoHeader. Не удалось получить информацию об устройстве: ")
                .append(e.message).append("\n")
        }
        // One try covers both lists, so an exception in the terminal section also skips the whole
        // KKT section.
        try {
            sb.append("\n").append("-- Подключённые платёжные терминалы --").append("\n")
            // A null DAO yields an "unavailable" line instead of failing.
            if (terminalDao == null) {
                sb.append(" - информация недоступна").append("\n")
            } else {
                // A non-null terminalId is passed as the organization filter to both DAOs; null
                // lists every record.
                val terminals = if (terminalId != null) {
                    terminalDao.getByOrganization(terminalId)
                } else {
                    terminalDao.getAll()
                }
                if (terminals.isNotEmpty()) {
                    terminals.forEach { entity ->
                        val artifactId = entity.artifactId
                        val isDefault = entity.isDefault
                        val model = entity.info.model ?: "UNKNOWN"
                        // SBP external terminals get a multi-line block, while all other terminals
                        // get one line. A setting is listed only if present and non-empty; for
                        // example, merchantId "M1" with an empty QR_TYPE yields the single bullet
                        // "merchantId: M1".
                        val line = if (TerminalUtils.isSbpAndExternal(artifactId)) {
                            // Подробные сведения для СБП
                            val params = buildList {
                                entity.settings?.get("merchantId")?.takeIf { it.isNotEmpty() }?.let { add("merchantId: $it") }
                                entity.settings?.get("QR_TYPE")?.takeIf { it.isNotEmpty() }?.let { add("Тип QR: $it") }
                                entity.settings?.get("QRCID")?.takeIf { it.isNotEmpty() }?.let { add("Кассовая ссылка: $it") }
                                entity.settings?.get("WORKPLACE_ID")?.takeIf { it.isNotEmpty() }?.let { add("workplaceId: $it") }
                            }
                            buildString {
                                append("— ").append(model).append(" (artifactId: ").append(artifactId).append(")").append("\n")
                                if (params.isNotEmpty()) {
                                    append("  ").append("Параметры:").append("\n")
                                    params.forEach { p ->
                                        append("   • ").append(p).append("\n")
                                    }
                                }
                                // This block already ends with a newline, so the append below
                                // leaves a blank line after it.
                                if (isDefault) append(" Терминал по умолчанию").append("\n")
                            }
                        } else {
                            // Краткая однострочная запись для остальных
                            " - " + model + " (artifactId: " + artifactId + ")" + if (isDefault) " [по умолчанию]" else ""
                        }
                        sb.append(line).append("\n")
                    }
                } else {
                    sb.append(" - отсутствуют").append("\n")
                }
            }

            sb.append("\n").append("-- Подключённые KKT --").append("\n")
            if (kkmDao == null) {
                sb.append(" - информация недоступна").append("\n")
            } else {
                val kkms = if (terminalId != null) {
                    kkmDao.findByOrganizationId(terminalId)
                } else {
                    kkmDao.findAll()
                }
                if (kkms.isNotEmpty()) {
                    kkms.forEach { entity ->
                        val artifactId = entity.artifactId
                        val isDefault = entity.isDefault
                        // The description is preferred over info.model, falling back to "UNKNOWN".
                        val model = entity.description ?: entity.info.model ?: "UNKNOWN"
                        val line = " - $model (ID: ${entity.id}. artifactId: $artifactId)${if (isDefault) " [по умолчанию]" else ""}"
                        sb.append(line).append("\n")
                    }
                } else {
                    sb.append(" - отсутствуют").append("\n")
                }
            }
        } catch (e: Exception) {
            sb.append("buildDeviceInfoHeader. Не удалось получить информацию об актуальных подключениях: ").append(e.message).append("\n")
        }
        // The closing separator and a blank line end the header.
        sb.append("=======================\n\n")
        val header = sb.toString()
        Log.d("DEVICE_INFO", "Generated device info header, length: ${header.length}")
        // The whole header, including any SBP merchant parameters, is written to the debug log.
        Log.d("DEVICE_INFO", "Header content: $header")
        return header
    }
}
