/*
 * Converts an Ingenico transaction status into the common TransactionResponse, copying its fields
 * and judging success from the response code alone.
 */
package payment.driver;

import com.dorrania.ingenicopos.TransactionStatus2;
import com.dorrania.multipos.Result;
import com.dorrania.multipos.Type;

import org.jetbrains.annotations.NotNull;

public final class TransactionMapper {

    @NotNull
    public static TransactionResponse toTransaction(final TransactionStatus2 transactionStatus2, final Type type) {
        final TransactionResponse transactionResponse = new TransactionResponse(type);
        // Only "00" or "000" count as success; "05" or a null code give FAILED.
        if ("00".equals(transactionStatus2.responseCode) || "000".equals(transactionStatus2.responseCode)) {
            transactionResponse.result = Result.SUCCESS;
        } else {
            transactionResponse.result = Result.FAILED;
        }
        if (transactionStatus2.responseCode != null) {
            // A code that is not numeric, like a null code, leaves numericCode unset.
            try {
                // "000" parses to 0 and "05" to 5.
                transactionResponse.numericCode = Integer.parseInt(transactionStatus2.responseCode);
            } catch (final NumberFormatException e) {
                // numericCode stays unset
            }
        }
        transactionResponse.responseCode = transactionStatus2.responseCode;
        // The card number field is filled from the status log's string form; a null log throws
        // NullPointerException here.
        transactionResponse.cardNumber = transactionStatus2.log.toString();
        transactionResponse.transactionId = transactionStatus2.text;
        transactionResponse.amount = transactionStatus2.amount;
        transactionResponse.date = transactionStatus2.date;
        return transactionResponse;
    }
}
