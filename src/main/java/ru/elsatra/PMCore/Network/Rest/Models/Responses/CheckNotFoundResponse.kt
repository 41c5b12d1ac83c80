package ru.elsatra.PMCore.Network.Rest.Models.Responses

/**
 *  Response обёртка над ответом сервера, когда чек не был найден
 *  @property[statusCode] код сервера
 *  @property[error] ошибка сервера
 *  @property[message] сообщение ошибки сервера
 */
data class CheckNotFoundResponse(
        var statusCode: Int,
        var error: String,
        var message: String
) : BaseResponse()
