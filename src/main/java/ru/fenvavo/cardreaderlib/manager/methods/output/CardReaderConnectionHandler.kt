/*
 * Callbacks that report reader connection, disconnection and errors, and a list of device names to
 * choose from.
 */
package ru.fenvavo.cardreaderlib.manager.methods.output

interface CardReaderConnectionHandler {
    fun onReaderConnected()
    fun onReaderDisconnected()
    fun viewDeviceOfList(list: List<String>?)
    fun onReaderDisconnectedWithOutCallbacks()
    fun onReaderError()
}
