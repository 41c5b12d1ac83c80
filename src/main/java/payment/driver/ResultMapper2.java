/*
 * Copies a SkyPosResponse into a new TransactionResponse of the given Type. The success flag
 * becomes SUCCESS or FAILED, and the response code is also parsed into numericCode when it is a
 * plain integer.
 */
package payment.driver;

import app.lanmevex.SkyPosResponse;

import com.dorrania.multipos.Result;
import com.dorrania.multipos.Type;

import org.jetbrains.annotations.NotNull;

public final class ResultMapper2 {

    @NotNull
    public static TransactionResponse fromDriverResponse(SkyPosResponse response, Type type) {
        final TransactionResponse transactionResponse = new TransactionResponse(type);

        if (response.success) transactionResponse.result = Result.SUCCESS;
        else transactionResponse.result = Result.FAILED;

        // A code of "05" gives numericCode 5; a null or non-numeric code such as "A1" leaves
        // numericCode null.
        if (response.responseCode != null) {
            try {
                transactionResponse.numericCode = Integer.parseInt(response.responseCode);
            } catch (NumberFormatException e) {
                // non-numeric codes leave numericCode unset
            }
        }

        // The raw code is kept even when parsing failed.
        transactionResponse.responseCode = response.responseCode;
        transactionResponse.cardNumber = response.cardNumber;
        transactionResponse.transactionId = response.transactionId;
        transactionResponse.amount = response.amount;
        transactionResponse.date = response.date;
        transactionResponse.message = response.message;
        transactionResponse.code = response.code;

        return transactionResponse;
    }
}
