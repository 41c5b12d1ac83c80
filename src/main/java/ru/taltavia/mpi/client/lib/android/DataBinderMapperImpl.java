/*
 * Maps the three layouts of this module to their data-binding classes for the androidx data
 * binding runtime. A layout resource id is first turned into a small local code through a lookup
 * table, then the view's tag is checked against the expected tag text before the binding is
 * created. InnerLayoutIdLookup maps tags back to layout ids and InnerBrLookup maps binding
 * property ids to names. Layouts missing from the table yield null or 0, and collectDependencies
 * supplies the base adapters mapper.
 */
package ru.taltavia.mpi.client.lib.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.taltavia.mpi.client.lib.android.databinding.ActivateActivityBindingImpl;
import ru.taltavia.mpi.client.lib.android.databinding.ActivityCashRefPaymentWaitingBindingImpl;
import ru.taltavia.mpi.client.lib.android.databinding.ActivityQrPaymentWaitingBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVATEACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYCASHREFPAYMENTWAITING = 2;

  private static final int LAYOUT_ACTIVITYQRPAYMENTWAITING = 3;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which both
   * getDataBinder methods treat as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activate_activity, LAYOUT_ACTIVATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_ref_payment_waiting, LAYOUT_ACTIVITYCASHREFPAYMENTWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_payment_waiting, LAYOUT_ACTIVITYQRPAYMENTWAITING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present and must equal the exact tag text for the layout variant; a known
      // layout id with any other tag raises IllegalArgumentException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVATEACTIVITY: {
          if ("layout/activate_activity_0".equals(tag)) {
            return new ActivateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activate_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHREFPAYMENTWAITING: {
          if ("layout/activity_cash_ref_payment_waiting_0".equals(tag)) {
            return new ActivityCashRefPaymentWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_ref_payment_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRPAYMENTWAITING: {
          if ("layout/activity_qr_payment_waiting_0".equals(tag)) {
            return new ActivityQrPaymentWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_payment_waiting is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The view-array variant returns null in every case: for a known layout it only checks that
    // the first view has a tag and throws if it does not.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for a property id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the androidx library is the single dependency returned.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is the entry named _all; ids 1 to 3 name the bound properties.
      sKeys.put(0, "_all");
      sKeys.put(1, "activateCode");
      sKeys.put(2, "activateHostUrl");
      sKeys.put(3, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // These keys mirror the tag strings checked in getDataBinder, so changing one side requires
      // the same change on the other.
      sKeys.put("layout/activate_activity_0", R.layout.activate_activity);
      sKeys.put("layout/activity_cash_ref_payment_waiting_0", R.layout.activity_cash_ref_payment_waiting);
      sKeys.put("layout/activity_qr_payment_waiting_0", R.layout.activity_qr_payment_waiting);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
