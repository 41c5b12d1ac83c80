/*
 * Fills one static array with 57 long keys when the class loads, then sorts it in ascending order
 * so that lookups can use binary search. Each key is the value Preconditions.combine returns for a
 * pair of ints. The order in which the pairs are listed does not matter, because the sort sets the
 * final order.
 */
package app.lookup;

import common.Preconditions;

import java.util.Arrays;

/** Sorted table of packed keys, ready for binary search. */
public final class LookupTable {
    /** Sorted, packed keys for binary search. */
    public static final long[] keys;

    static {
        // The length must match the slots that are assigned. An unassigned slot would stay 0 and
        // be sorted in as a key, and an index past 56 would throw during class initialization.
        long[] entries = new long[57];
        entries[0] = Preconditions.combine(1189, 16423);
        entries[1] = Preconditions.combine(1659, 8963);
        entries[2] = Preconditions.combine(1659, 1211);
        entries[3] = Preconditions.combine(1659, 4660);
        entries[4] = Preconditions.combine(1659, 43680);
        entries[5] = Preconditions.combine(1659, 43682);
        entries[6] = Preconditions.combine(1659, 1553);
        entries[7] = Preconditions.combine(1659, 1554);
        entries[8] = Preconditions.combine(1659, 1545);
        entries[9] = Preconditions.combine(1659, 13082);
        entries[10] = Preconditions.combine(1659, 775);
        entries[11] = Preconditions.combine(1659, 1123);
        // The chained assignment stores the key in slot 12 and keeps it in repeatedKey for the
        // last slot, so the two copies are equal by construction.
        long repeatedKey = entries[12] = Preconditions.combine(1367, 8200);
        entries[13] = Preconditions.combine(1351, 8200);
        entries[14] = Preconditions.combine(1211, 2563);
        entries[15] = Preconditions.combine(1211, 2574);
        entries[16] = Preconditions.combine(1390, 20483);
        entries[17] = Preconditions.combine(1390, 20484);
        entries[18] = Preconditions.combine(3770, 4224);
        entries[19] = Preconditions.combine(3770, 8320);
        entries[20] = Preconditions.combine(3575, 1568);
        entries[21] = Preconditions.combine(1412, 45056);
        entries[22] = Preconditions.combine(9336, 8200);
        entries[23] = Preconditions.combine(5203, 16422);
        entries[24] = Preconditions.combine(1841, 1320);
        entries[25] = Preconditions.combine(24969, 8296);
        entries[26] = Preconditions.combine(4599, 735);
        entries[27] = Preconditions.combine(1256, 32769);
        entries[28] = Preconditions.combine(4597, 1);
        entries[29] = Preconditions.combine(4597, 3);
        entries[30] = Preconditions.combine(4597, 4);
        entries[31] = Preconditions.combine(4597, 5);
        entries[32] = Preconditions.combine(1861, 1);
        entries[33] = Preconditions.combine(1931, 4660);
        entries[34] = Preconditions.combine(4277, 44144);
        entries[35] = Preconditions.combine(1947, 39);
        entries[36] = Preconditions.combine(1043, 8449);
        entries[37] = Preconditions.combine(3669, 4363);
        entries[38] = Preconditions.combine(1841, 8195);
        entries[39] = Preconditions.combine(1293, 599);
        entries[40] = Preconditions.combine(1423, 38688);
        entries[41] = Preconditions.combine(4598, 8193);
        entries[42] = Preconditions.combine(1962, 42);
        entries[43] = Preconditions.combine(1453, 4026);
        entries[44] = Preconditions.combine(21362, 8963);
        entries[45] = Preconditions.combine(1008, 2873);
        entries[46] = Preconditions.combine(1008, 12601);
        entries[47] = Preconditions.combine(1008, 12857);
        entries[48] = Preconditions.combine(1008, 13604);
        entries[49] = Preconditions.combine(1208, 1313);
        entries[50] = Preconditions.combine(1208, 1314);
        entries[51] = Preconditions.combine(1356, 1079);
        entries[52] = Preconditions.combine(4525, 1);
        entries[53] = Preconditions.combine(2915, 25904);
        entries[54] = Preconditions.combine(2956, 8963);
        entries[55] = Preconditions.combine(4362, 4432);
        // the key at index 12 appears a second time
        entries[56] = repeatedKey;
        // Arrays.sort orders the longs by signed value and places the two equal keys next to each
        // other. A binary search for that key may return either index, so only its presence is
        // stable, not its position.
        Arrays.sort(entries);
        // The field is assigned only after sorting, so readers never see the unsorted order.
        keys = entries;
    }
}
