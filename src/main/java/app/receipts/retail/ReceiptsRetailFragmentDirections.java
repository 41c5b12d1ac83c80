/*
 * Builds the navigation actions that leave the retail receipts screen. Each factory only
 * constructs its action object from the given arguments.
 */
package app.receipts.retail;

import androidx.annotation.NonNull;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.math.BigDecimal;

public class ReceiptsRetailFragmentDirections {
  /**
   * The private constructor means the class is used only through its static factories.
   */
  private ReceiptsRetailFragmentDirections() {
  }

  @NonNull
  public static ActionReceiptsRetailFragmentToNomenclatureCalculateFragment actionToQuantity(long nomenclatureId,
      @NonNull String name, @NonNull BigDecimal minimumValue, @NonNull BigDecimal factor,
      @NonNull ReceiptType receiptType) {
    // Arguments are passed on with factor ahead of minimumValue, while callers of this method give
    // minimumValue first.
    return new ActionReceiptsRetailFragmentToNomenclatureCalculateFragment(nomenclatureId, name, factor, minimumValue, receiptType);
  }

  @NonNull
  public static ActionReceiptsRetailToAddReceiptItemEdit actionReceiptsRetailToAddReceiptItemEdit(long receiptId,
      @NonNull ReceiptType receiptType) {
    return new ActionReceiptsRetailToAddReceiptItemEdit(receiptId, receiptType);
  }

  @NonNull
  public static ActionReceiptsRetailToCheckPassportDialog actionReceiptsRetailToCheckPassportDialog() {
    return new ActionReceiptsRetailToCheckPassportDialog();
  }
}
