/*
 * Callback contract for reader connection events. Every parameter is nullable, so implementations
 * must cope with a missing reader or device list.
 */
package ru.fenvavo.connectionreaders.activate.handler

import ru.fenvavo.cardreaderlib.manager.CardReader

interface ConnectionReader {

    fun onConnected(cardReader: CardReader?)
    fun onDeviceList(deviceList: MutableList<String>?)
    fun onConnectedError(cardReader: CardReader?)
    fun onDisconnected(cardReader: CardReader?)

}
