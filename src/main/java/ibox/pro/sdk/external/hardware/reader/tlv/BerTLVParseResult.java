/*
 * Wraps parsed BER-TLV tags kept in a SparseArray keyed by tag number and offers them as a list or
 * by lookup; a null array makes both methods return null.
 */
package ibox.pro.sdk.external.hardware.reader.tlv;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class BerTLVParseResult {

    private final SparseArray<BerTLVTag> result;

    public BerTLVParseResult(SparseArray<BerTLVTag> result) {
        this.result = result;
    }

    public List<BerTLVTag> getAll() {
        if (result != null) {
            List<BerTLVTag> tags = new ArrayList<BerTLVTag>(result.size());
            // SparseArray indexes run in ascending key order, so the list is sorted by tag number.
            for (int i = 0; i < result.size(); i++)
                tags.add(result.valueAt(i));
            return tags;
        } else
            return null;
    }

    public BerTLVTag find(int classId) {
        return result == null ? null : result.get(classId);
    }
}
