/*
 * Abstract data binding base for the scanner pager screen, holding its three image views, the
 * ViewPager2 and the bindable pagerState; FragmentBluetoothScannerViewPagerBindingImpl supplies
 * the views and wires their clicks.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.scanner.viewpager.BluetoothScannerViewPagerViewModel;

public abstract class FragmentBluetoothScannerViewPagerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView dotsImage;

  @NonNull
  public final ViewPager2 pager;

  @Bindable
  public BluetoothScannerViewPagerViewModel pagerState;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentBluetoothScannerViewPagerBinding(Object _bindingComponent, View _root,
      ImageView prevImage, ImageView nextImage, ImageView dotsImage, ViewPager2 pager) {
    // Zero observable local fields, so the subclass's onFieldChange has nothing to handle.
    super(_bindingComponent, _root, 0);
    this.prevImage = prevImage;
    this.nextImage = nextImage;
    this.dotsImage = dotsImage;
    this.pager = pager;
  }
}
