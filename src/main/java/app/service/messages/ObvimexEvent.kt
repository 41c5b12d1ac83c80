/*
 * Wraps a request that sendObvimex emits; no result is awaited for it.
 */
package app.service.messages

data class ObvimexEvent(val request: ObvimexRequest) {
    override fun toString(): String = "Obvimex(request=$request)"
}
