/*
 * Mirrors one workplace's QR links into terminal-setting rows for a fixed plugin id. Each link
 * either updates the stored row with the same QRCID or becomes a new row, and every written id is
 * collected. Stored rows of that workplace, plugin and QR type whose ids were not collected are
 * deleted afterwards, so the writes must come first.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.PluginConfiguration
import com.melrinia.cashdesk.android.core.plugins.QrLink
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.prefs.BoolPref

/**
 * Синхронизирует кассовые ссылки рабочего места с настройками терминала:
 * - запись с тем же QRCID есть -> обновляем ее
 * - записи нет -> добавляем
 * - записи, не попавшие в синхронизацию, удаляем
 */
class SyncLinksForWorkplaceCall(
    private val links: List<QrLink>,
    private val repository: DevicesRepository,
    private val workplaceId: Long,
    private val configuration: PluginConfiguration
) {
    suspend operator fun invoke() {
        val dao = repository.terminalSettingDao

        val pluginId = "com.melrinia.cashdesk.desktop.plugin.terminal.nspk_sbp"
        // Wrapped in % on both sides, this matches settings that contain the quoted QR_TYPE pair
        // anywhere, and it scopes both the lookup and the deletion to cash links.
        val sqlType = """%"QR_TYPE":"Кассовая ссылка"%"""

        val localLinks = links
            .filter { it.workplaceId == workplaceId }
            .map {
                TerminalSettingEntity(
                    artifactId = pluginId,
                    isDefault = false,
                    organizationId = repository.userContext.requiredOrgId(),
                    settings = configuration.configuration.toMutableMap().apply {
                        put("QR_TYPE", "Кассовая ссылка")
                        put("WORKPLACE_ID", it.workplaceId.toString())
                        put("NAME", it.name)
                        put("QRCID", it.qrcId)
                    },
                    info = DeviceVendorInfo(
                        "Кассовая ссылка",
                        it.name,
                        null
                    ),
                    noWebServerTerminalMode = repository.settings.getBool(BoolPref.NO_WEBSERVER_TERMINAL_MODE),
                    workplaceId = it.workplaceId
                )
            }
        val retained = localLinks.map { link ->
            val qrcId = link.settings?.get("QRCID").orEmpty()
            // A link without a QRCID can never be matched to a stored row, so each sync inserts it
            // as a new row.
            if (qrcId.isEmpty()) {
                return@map dao.insert(link.copy(id = 0))
            }
            val existing = dao.findByWorkplaceArtifactAndQr(
                workplaceId = workplaceId,
                artifactId = pluginId,
                qrTypePattern = sqlType,
                qrcIdPattern = """%"QRCID":"$qrcId"%"""
            )
            if (existing != null) {
                dao.update(link.copy(id = existing.id))
                existing.id
            } else {
                dao.insert(link.copy(id = 0))
            }
        }
        // Example: a link with QRCID X stored as row 5 and a link with an empty QRCID inserted as
        // 9 give retained [5, 9], and the other matching rows are removed. With no links for this
        // workplace, all matching rows go.
        if (retained.isEmpty()) {
            dao.deleteByWorkplaceArtifactAndType(workplaceId, pluginId, sqlType)
        } else {
            dao.deleteNotRetained(workplaceId, pluginId, sqlType, retained)
        }
    }
}
