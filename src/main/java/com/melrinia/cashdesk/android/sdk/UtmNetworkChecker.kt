/*
 * Checks whether a TCP endpoint given as host:port text, with or without an http prefix, accepts
 * connections. parseHostAndPort reads the host and the port, defaulting to 8080, and ping opens a
 * socket to that address within a timeout.
 */
package com.melrinia.cashdesk.android.sdk

import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

object UtmNetworkChecker {

    @JvmStatic
    fun parseHostAndPort(address: String): Pair<String, Int> {
        return try {
            // Обработка случаев с протоколом и без
            val uri = if (address.startsWith("http")) URI(address) else URI("http://$address")
            val host     = uri.host ?: address.substringBefore(":")
            val port     = uri.port.takeIf { it != -1 } ?: 8080

            host to port
        } catch (e: Exception) {

            // Fallback: простой парсинг по ':'
            val host     = address.substringBefore(":", address)
            // Without a colon, host is the whole string and port is 8080; a non-numeric port makes
            // toInt throw out of this method.
            val portStr  = address.substringAfter  (":", "8080")
            val port     = portStr.toInt()

            host to port
        }
    }

    @JvmStatic
    fun ping(address: String, timeoutMs: Int = 5000): Boolean {
        return try {
            val (host, port) = parseHostAndPort(address)

            Socket().use { socket ->
                socket.connect(InetSocketAddress(host, port), timeoutMs)
            }

            true
        } catch (e: Exception) {
            // Parse errors, refusals and timeouts all return false.
            false
        }
    }

}
