package ru.elsatra.PMCore.Network.Rest.Models

/**
 * Модель используется для проверки обновления версии прошивки
 * @property[action] действие инструкции
 * @property[retry] количество повторов попыток
 * @property[timeout] время ожидания
 * @property[_id] идентификатор инструкции
 * @property[command] команда инструкции
 */
class Instruction (
    var retry: Int,
    var timeout: Int,
    var `_id`: String,
    var action: String,
    var command: String
)
