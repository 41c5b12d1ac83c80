/*
 * Holds the dependencies and observable flags used when collecting and uploading logs; the upload
 * itself lives in the sendLogs extension, which reads these fields and drives loading, sending and
 * the message events.
 */
package app.about.logs

import android.content.Context
import androidx.databinding.ObservableBoolean
import app.base.BaseViewModel
import app.common.log.FileLogger
import app.common.log.PrimaryTextCache
import app.db.dao.KkmSettingDao
import app.db.dao.TerminalSettingDao
import app.repository.CrptRepository
import app.repository.DevicesRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.api.OrganizationApi

class LogsViewModel(
    val context: Context,
    val organizationApi: OrganizationApi,
    val crptRepository: CrptRepository,
    val logFileStore: FileLogger,
    val crptLogger: PrimaryTextCache,
    val devicesRepository: DevicesRepository,
    val settings: TerminalSettingDao,
    val deviceInfo: KkmSettingDao,
    val userContext: UserContext

) : BaseViewModel() {

    /**
     * Starts true and is set false only after a successful upload in sendLogs.
     */
    val sending = ObservableBoolean(true)
    val sendAllowed = ObservableBoolean(false)
}
