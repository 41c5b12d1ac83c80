package ru.elsatra.PMCore.Network.Rest.Models

/**
 * Модель используется для проверки обновления версии прошивки
 * @property[firmware] содержит минимальную и максимальную версию прошивки
 * @property[lock] флаг блокировки
 * @property[status] статус пакета
 * @property[_id] идентификатор пакета
 * @property[instructions] инструкции пакета
 * @property[created] дата создания
 * @property[updated] дата обновления
 * @see [Firmware]
 * @see [Instruction]
 */
class Packages (
    var firmware: Firmware,
    var lock: Boolean,
    var status: String,
    var `_id`: String,
    var instructions: Collection<Instruction>,
    var created: String,
    var updated: String
)
