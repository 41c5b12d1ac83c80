/*
 * Holds the correction form's values. The pick lists are filled from the CorrectionReason and Vat
 * enums, and the defaults are BY_PRECEPT, WITHOUT_VAT and empty receipt fields.
 */
package app.correction;

import androidx.databinding.BaseObservable;

import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason;
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


/**
 * State for correction form.
 */
public final class CorrectionFormState extends BaseObservable {
    public final @NotNull ArrayList<String> reasonDescriptions;
    public @NotNull String reason;
    public @NotNull String receiptNumber;
    public @NotNull String receiptDate;
    public @NotNull String kktRegNumber;
    public @NotNull String fnNumber;
    public @NotNull String fdNumber;
    public @NotNull String fiscalSign;
    public final @NotNull List<String> vatDescriptions;
    public @Nullable String vat;
    public @Nullable Long originalReceiptId;

    public CorrectionFormState() {
        // Sized to the constant count and filled in enum order, so index i holds the description
        // of CorrectionReason.values()[i]; with three constants the list has three entries.
        ArrayList<String> container = new ArrayList<String>(CorrectionReason.values().length);
        for (CorrectionReason correctionReason: CorrectionReason.values()) {
            container.add(correctionReason.getDescription());
        }
        this.reasonDescriptions = container;
        this.reason = CorrectionReason.BY_PRECEPT.getDescription();
        // Empty strings satisfy the NotNull annotations; originalReceiptId is never assigned here
        // and so starts null.
        this.receiptNumber = "";
        this.receiptDate = "";
        this.kktRegNumber = "";
        this.fnNumber = "";
        this.fdNumber = "";
        this.fiscalSign = "";
        ArrayList<String> container1 = new ArrayList<String>(Vat.values().length);
        for (Vat vat: Vat.values()) {
            container1.add(vat.getDescription());
        }
        this.vatDescriptions = container1;
        // vat is declared Nullable but starts with the WITHOUT_VAT description, which matches one
        // entry of vatDescriptions.
        this.vat = Vat.WITHOUT_VAT.getDescription();
    }
}
