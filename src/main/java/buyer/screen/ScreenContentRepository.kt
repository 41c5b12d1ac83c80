package buyer.screen

import android.content.Context
import android.util.Log
import app.common.log.FileLogger
import app.common.log.TextSink.LogUtils
import app.repository.DevicesRepository
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.bean.web_server.BuyerScreenType
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import kotlin.coroutines.cancellation.CancellationException

private const val TAG = "WEBSERVER_LOG"

/**
 * Репозиторий для загрузки контента экранов покупателей.
 *
 * Обеспечивает получение данных с backend'а, сохранение файлов на устройство и
 * чтение флагов обновления контента. Обрабатывает изображения и видео
 * для всех типов экранов покупателей.
 */
class ScreenContentRepository(
    private val prefs: AppPreferences,
    private val backendApi: BackendApi,
    private val kkmSettingRepository: DevicesRepository,
    private val logger: FileLogger,
) {
    /**
     * Загружает контент экрана с [BackendApi] с указанным [screenType].
     * В случае успешного ответа сохраняет контент (изображение или видео) на устройство.
     */
    suspend fun loadScreen(key: String, context: Context, screenType: BuyerScreenType) {
        try {
            // The second argument is passed as false. A null setting is turned into an exception
            // so that the catch below logs it in the same way as network failures.
            val kkm = kkmSettingRepository.getKkmSetting(key, false)
                ?: throw IllegalStateException("Не удалось получить kkmId")

            val kkmId = kkm.id

            val response = backendApi.getBuyerScreen(kkmId, key, screenType).await()

            // An unsuccessful HTTP response is only logged; nothing is saved or deleted.
            if (response.isSuccessful) {
                val contentType = response.headers()["Content-Type"]
                val body = response.body()
                val inputStream = body?.byteStream()
                saveScreenFile(context, screenType, contentType, inputStream)
            } else {
                Log.d(TAG, "Ошибка при получении данных: ${response.code()} ${response.message()}")
            }
        } catch (e: Exception) {
            // Every failure is caught here, so callers never see an exception from a failed load,
            // and processNeedUpdate continues with the next screen type. Cancellation is propagated.
            if (e is CancellationException) throw e
            e.printStackTrace()
            Log.d(TAG, "Ошибка при загрузке данных: ${e.message}")
            LogUtils.log(logger, "${TAG}: Ошибка при загрузке данных: ${e.message}", true)
        }
    }

    /**
     * Обрабатывает обновление экранов для всех [BuyerScreenType],
     * которые помечены как требующие обновления.
     */
    suspend fun processNeedUpdate(context: Context, key: String) {
        try {
            // 1. Получаем карту флагов обновления из настроек
            val json = prefs.getString(StringPref.LOCAL_SCREEN_CONTENT_UPDATE_FLAGS)
            // A null preference skips parsing, and the map becomes null, which the next check
            // treats as empty.
            val needUpdateMap: Map<BuyerScreenType, Boolean>? = json?.let {
                val parsed: Map<BuyerScreenType, Boolean> =
                    gson.fromJson(it, object : TypeToken<Map<BuyerScreenType, Boolean>>() {}.type)
                parsed
            }

            // 2. Если карта пуста – грузим только STANDBY_MODE
            if (needUpdateMap.isNullOrEmpty()) {
                // With no flags stored, or none recorded, only the standby screen is fetched and
                // every other type is left as it is.
                loadScreen(key, context, BuyerScreenType.STANDBY_MODE)
                return
            }

            // 3. Иначе обрабатываем экраны из карты
            for ((screenType, needUpdate) in needUpdateMap) {
                // Types flagged false, and types absent from the map, are not downloaded. Each
                // load runs in turn, one suspended call after another.
                if (needUpdate) {
                    loadScreen(key, context, screenType)
                }
            }
        } catch (e: Exception) {
            // Exceptions with a null message are swallowed without any log entry.
            e.message?.let {
                Log.d(TAG, it)
                LogUtils.log(logger, "${TAG}: $it", true)
            }
        }
    }


    /**
     * Очищает старые файлы для указанного типа экрана покупателя.
     * Удаляет все файлы, начинающиеся с имени типа экрана.
     */
    private fun clearOldFiles(context: Context, type: BuyerScreenType) {
        val filesDir = context.filesDir
        // Matching is by prefix, so a type whose name begins with another type's name would also
        // have its files removed for that other type.
        val prefix = type.name

        filesDir?.listFiles()
            ?.filter { it.name.startsWith(prefix) }
            ?.forEach {
                it.delete()
                Log.d(TAG, "Старый файл удалён: ${it.name}")
                LogUtils.log(logger, "${TAG}: Старый файл удалён: ${it.name}", true)
            }
    }

    /**
     * Сохраняет файл экрана на устройство в зависимости от [contentType].
     * Поддерживает изображения (JPEG, PNG) и видео (MP4, WebM).
     * Автоматически удаляет старые файлы перед сохранением нового.
     */
    fun saveScreenFile(
        context: Context,
        screenType: BuyerScreenType,
        contentType: String?,
        inputStream: InputStream?,
    ) {
        // Returns before any old file is deleted, so an empty or missing body keeps the previous
        // content for this screen type.
        if (inputStream == null || inputStream.available() == 0) {
            Log.d(TAG, "Ответ не содержит данных.")
            LogUtils.log(logger, "${TAG}: Ответ не содержит данных.", true)
            inputStream?.close()
            return
        }

        // Only an exact header value matches; a value with parameters, such as a charset suffix,
        // or a null header falls through to the unsupported branch and leaves existing files
        // untouched.
        when (contentType) {
            "image/jpeg", "image/png" -> {
                val ext = if (contentType == "image/jpeg") "jpg" else "png"
                val fileName = "${screenType.name}.$ext"
                // Runs before the new file is opened, so any file for this type, with either
                // extension, is removed first and exactly one file per screen type remains.
                // Because the new name also starts with the prefix, deleting after writing would
                // remove the fresh file too.
                clearOldFiles(context, screenType)
                try {
                    // MODE_PRIVATE truncates an existing file of the same name, and use closes the
                    // output even when copying throws.
                    context.openFileOutput(fileName, Context.MODE_PRIVATE).use { output ->
                        inputStream.use { input ->
                            val buffer = ByteArray(8192)
                            var bytesRead: Int
                            // read returns -1 only at end of stream; only bytesRead bytes are
                            // written, because the last chunk may fill only part of the 8192-byte
                            // buffer.
                            while (input.read(buffer).also { bytesRead = it } != -1) {
                                output.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                    Log.d(TAG, "Изображение успешно сохранено: $fileName")
                    LogUtils.log(logger, "${TAG}: Изображение успешно сохранено: $fileName",
                        true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d(TAG, "Ошибка при сохранении изображения: ${e.message}")
                    LogUtils.log(logger, "${TAG}: Ошибка при сохранении изображения: ${e.message}",
                        true)
                }
            }

            "video/mp4", "video/webm" -> {
                val ext = if (contentType == "video/mp4") "mp4" else "webm"
                val fileName = "${screenType.name}.$ext"
                clearOldFiles(context, screenType)
                try {
                    context.openFileOutput(fileName, Context.MODE_PRIVATE).use { output ->
                        inputStream.use { input ->
                            val buffer = ByteArray(8192)
                            var bytesRead: Int
                            while (input.read(buffer).also { bytesRead = it } != -1) {
                                output.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                    Log.d(TAG, "Видео успешно сохранено: $fileName")
                    LogUtils.log(logger, "${TAG}: Видео успешно сохранено: $fileName", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d(TAG, "Ошибка при сохранении видео: ${e.message}")
                    LogUtils.log(logger, "${TAG}: Ошибка при сохранении видео: ${e.message}",
                        true)
                }
            }

            else -> {
                Log.d(TAG, "Неподдерживаемый тип контента: $contentType")
                LogUtils.log(logger, "${TAG}: Неподдерживаемый тип контента: $contentType", true)
                inputStream.close()
            }
        }
    }
}
