package app.repository

import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmServerInfo
import retrofit2.Response

class DevicesRepository {
    suspend fun validateKkm(baseId: Long?, kkmId: String?): Response<KkmServerInfo> {
        return api.validateKkm(baseId, kkmId).await()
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
