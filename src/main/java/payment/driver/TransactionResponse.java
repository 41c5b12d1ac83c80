/*
 * Holds the outcome of one terminal operation: a fixed Type, a result that stays SUCCESS until a
 * mapper changes it, and nullable fields copied from the driver's reply.
 */
package payment.driver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrania.multipos.Result;
import com.dorrania.multipos.Type;

import java.math.BigDecimal;
import java.util.Date;

public final class TransactionResponse {

    public TransactionResponse(Type type) {
        this.type = type;
    }

    @Nullable public BigDecimal amount;
    @Nullable public String responseCode;
    @Nullable public String cardNumber;
    @Nullable public String transactionId;
    public Date date;
    @Nullable public String message;
    @Nullable public String code;

    public final Type type;
    public Result result = Result.SUCCESS;

    /**
     * Null unless the response code parsed as an integer.
     */
    @Deprecated
    @Nullable
    public Integer numericCode;

    @NonNull
    public String describe() {
        return "{"
                + "result: " + result
                + ", responseCode: " + responseCode
                + ", message: " + message
                + ", code: " + code
                + "}";
    }

    @Override
    public String toString() {
        return describe();
    }
}
