/*
 * Turns a received packet into a map of named field values.
 */
package app.fiscal.protocol;

import java.util.Map;

public interface PacketParser {
    Map<String, Object> parse(PacketData packet) throws InterruptedException;
}
