/*
 * Lookups for payment data: one maps an ISO 4217 numeric code to a Currency, and the other maps an
 * operation name to a two-digit type code and finds that operation among the terminal's. The
 * currency lookup throws when nothing matches, while the operation lookup returns null.
 */
package app.calratec;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.elnodex.smartskyposlib.Operation;
import com.elnodex.smartskyposlib.Terminal;

import java.util.Currency;

public final class PaymentUtils {
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Currency findCurrencyByNumericCode(int x) {
        for (Currency next : Currency.getAvailableCurrencies()) {
            if (next.getNumericCode() == x) {
                return next;
            }
        }
        throw new IllegalArgumentException("Currency with numeric code " + x + " not found");
    }

    @Nullable
    public static Operation findOperationByType(Terminal terminal, String type) {
        String code;
        // A terminal without an operations list yields null before the type is examined.
        if (terminal.getOperations() == null) {
            return null;
        }
        // Names not listed here return null.
        switch (type) {
            case "preAuthConfirm":
                code = "11";
                break;
            case "cancel":
                code = "71";
                break;
            case "refund":
                code = "20";
                break;
            case "payment":
                code = "00";
                break;
            case "qrPayment":
                code = "42";
                break;
            case "preAuth":
                code = "10";
                break;
            default:
                return null;
        }
        // Returns the first operation in list order whose type equals the code.
        for (Operation next : terminal.getOperations()) {
            if (code.equals(next.getType())) {
                return next;
            }
        }
        return null;
    }
}
