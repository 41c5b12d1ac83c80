/*
 * Holds a LinearLayout root and nine CheckBox views, so callers can reach each box through a final
 * field instead of looking it up. The constructor fills every field once, and getRoot hands back
 * the stored layout.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxGroupBinding implements ViewBinding {
    /**
     * Set once in the constructor and never reassigned; getRoot returns exactly this reference.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox eighthCheckBox;

    @NonNull
    public final CheckBox fifthCheckBox;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox fourthCheckBox;

    @NonNull
    public final CheckBox ninthCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox seventhCheckBox;

    @NonNull
    public final CheckBox sixthCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    /**
     * Parameters follow alphabetical name order rather than first to ninth, so the first box is
     * the fourth argument overall; swapped boxes still compile because all share the CheckBox
     * type.
     */
    public CheckBoxGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox eighthCheckBox,
                                @NonNull CheckBox fifthCheckBox, @NonNull CheckBox firstCheckBox,
                                @NonNull CheckBox fourthCheckBox, @NonNull CheckBox ninthCheckBox,
                                @NonNull CheckBox secondCheckBox, @NonNull CheckBox seventhCheckBox,
                                @NonNull CheckBox sixthCheckBox, @NonNull CheckBox thirdCheckBox) {
        this.rootView = rootView;
        this.eighthCheckBox = eighthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.firstCheckBox = firstCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.ninthCheckBox = ninthCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.seventhCheckBox = seventhCheckBox;
        this.sixthCheckBox = sixthCheckBox;
        this.thirdCheckBox = thirdCheckBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
