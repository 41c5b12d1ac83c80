package ru.elsatra.PMCore.Network.Rest.Models.Responses

import ru.elsatra.PMCore.Network.Rest.Models.Packages

/**
 * Response обёртка над ответом сервера, когда производится проверка обновления
 * @property[min_ios_version] минимальная версия на iOS
 * @property[min_android_version] минимальная версия на Android
 * @property[online_pin] флаг онлайн PIN
 * @property[min_windows_version] минимальная версия на Windows
 * @property[available] флаг доступности
 * @property[packages] список пакетов обновления
 * @see [Packages]
 */
data class CheckUpdatesResponse(
        var min_ios_version: String,
        var min_android_version: String,
        var online_pin: Boolean,
        var min_windows_version: String,
        var available: Boolean,
        var packages: List<Packages>?
) : BaseResponse()
