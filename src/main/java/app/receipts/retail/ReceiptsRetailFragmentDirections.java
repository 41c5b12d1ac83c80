package app.receipts.retail;

import androidx.annotation.NonNull;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.math.BigDecimal;

public class ReceiptsRetailFragmentDirections {
  private ReceiptsRetailFragmentDirections() {
  }

  @NonNull
  public static ActionReceiptsRetailFragmentToNomenclatureCalculateFragment actionToQuantity(long nomenclatureId,
      @NonNull String name, @NonNull BigDecimal factor, @NonNull BigDecimal minimumValue,
      @NonNull ReceiptType receiptType) {
    return new ActionReceiptsRetailFragmentToNomenclatureCalculateFragment(nomenclatureId, name, factor, minimumValue, receiptType);
  }
}
