/*
 * Receives reader information on success, alongside the base status callbacks.
 */
package ru.fenvavo.cardreaderlib.manager.methods.output

import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfo

interface ReaderInfoStatusTransactionHandler : BaseStatusTransactionHandler {
    fun success(info: ReaderInfo?)
}
