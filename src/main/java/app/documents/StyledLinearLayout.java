/*
 * Adds nothing to LinearLayout; its only constructor passes context, attributes and default style
 * straight to it.
 */
package app.documents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class StyledLinearLayout extends LinearLayout {
	public StyledLinearLayout(Context context, AttributeSet attributeSet, int defStyle) {
      super(context, attributeSet, defStyle);
    }
}
