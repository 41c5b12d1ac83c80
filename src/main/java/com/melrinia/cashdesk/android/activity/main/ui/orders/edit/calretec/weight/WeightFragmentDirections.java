/*
 * Static factories for the two navigation actions out of the weight screen. Each factory wraps the
 * data string and the receipt type in its action object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight;

import androidx.annotation.NonNull;

import app.weight.ActionToModifiersFragment;
import app.weight.ActionToRelatedGoodsFragment;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

public final class WeightFragmentDirections {
  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private WeightFragmentDirections() {
  }

  @NonNull
  public static ActionToModifiersFragment actionToModifiersFragment(@NonNull String data,
      @NonNull ReceiptType receiptType) {
    return new ActionToModifiersFragment(data, receiptType);
  }

  @NonNull
  public static ActionToRelatedGoodsFragment actionToRelatedGoodsFragment(@NonNull String data,
      @NonNull ReceiptType receiptType) {
    return new ActionToRelatedGoodsFragment(data, receiptType);
  }
}
