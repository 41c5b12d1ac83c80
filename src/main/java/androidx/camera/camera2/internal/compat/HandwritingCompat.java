/*
 * Passes handwriting settings straight to platform views, with no checks or state of its own.
 */
package androidx.camera.camera2.internal.compat;

import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public final class HandwritingCompat {
    public static void enableHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float offsetLeft, float offsetRight) {
        // Top and bottom offsets stay zero, so only the left and right edges of the handwriting
        // area move.
        searchBar.setHandwritingBoundsOffsets(offsetLeft, 0.0f, offsetRight, 0.0f);
    }
}
