/*
 * Holds one marking code prepared for a check in raw, ASCII and split forms, along with the
 * planned status, mode, unit, quantity and a weighted flag. All fields are fixed at construction
 * except reqResult, which stays null until it is set later.
 */
package app.fiscal.protocol;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

public final class MarkCheckInfo {
    public final String uuid;
    public final int plannedStatus; // 2003
    public final int mode; // 2102
    /**
     * The arrays and the list are stored as passed, so later changes made by the caller show
     * through.
     */
    public final byte[] kmRaw;
    public final String kmAscii;
    public final List<byte[]> kmParts;
    public final byte[] checkDigest;
    public final Integer measureUnit; // 2108
    public final BigDecimal quantity; // 1023
    public final boolean weighted;
    public Integer reqResult;

    public MarkCheckInfo(
            String uuid,
            int plannedStatus2003,
            int mode2102,
            byte[] kmRaw,
            String kmAscii,
            List<byte[]> kmParts,
            byte[] checkDigest,
            Integer measureUnit2108,
            BigDecimal quantity1023,
            boolean isWeightedOrFractional
    ) {
        // A null or empty id is replaced by a random UUID, so every instance has one.
        this.uuid = (uuid == null || uuid.isEmpty()) ? UUID.randomUUID().toString() : uuid;
        this.plannedStatus = plannedStatus2003;
        this.mode = mode2102;
        this.kmRaw = kmRaw;
        this.kmAscii = kmAscii;
        this.kmParts = kmParts;
        this.checkDigest = checkDigest;
        this.measureUnit = measureUnit2108;
        this.quantity = quantity1023;
        this.weighted = isWeightedOrFractional;
    }

    @Override
    public String toString() {
        // The byte-array and list fields are left out of the text.
        return "MarkCheckInfo{" +
                "uuid='" + uuid + '\'' +
                ", plannedStatus2003=" + plannedStatus +
                ", mode2102=" + mode +
                ", kmAscii='" + kmAscii + '\'' +
                ", measureUnit2108=" + measureUnit +
                ", quantity1023=" + quantity +
                ", isWeightedOrFractional=" + weighted +
                ", reqResult=" + reqResult +
                '}';
    }
}
