/*
 * When invoked, stores the device info read through the wrapped protocol in the caller's shared
 * reference, or null if there is no inner protocol.
 */
package com.melrinia.cashdesk.android.mercurius

import com.melrinia.cashdesk.hardware.mercurius_proto.common.KktInfo

import kotlin.jvm.internal.Ref

class LoadKktInfo(
    private val result: Ref.ObjectRef<KktInfo?>,
    private val protocol: MercuriusProtocol,
) : () -> Unit {
    override fun invoke() {
        result.element = protocol.protocol?.info
    }
}
