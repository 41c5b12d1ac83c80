/*
 * Declares the view fields of the promotions screen binding: a logo image, a dots row, a pager and
 * two side containers. All five are final, set once in the constructor, and subclasses must
 * implement bindUi.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentOrganizationPromotionsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout dotsLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    public FragmentOrganizationPromotionsBinding(Object bindingComponent, View root, ImageView logoImage, LinearLayout dotsLayout, ViewPager2 viewPager, LinearLayout leftContainer, LinearLayout rightContainer) {
        // DEFAULT_PAGE, which is 0, is passed to ViewDataBinding as its count of observed local
        // fields, so this binding reserves no observable slots.
        super(bindingComponent, root, DEFAULT_PAGE);
        this.logoImage = logoImage;
        this.dotsLayout = dotsLayout;
        this.viewPager = viewPager;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public abstract void bindUi();

    public static final int DEFAULT_PAGE = 0;
}
