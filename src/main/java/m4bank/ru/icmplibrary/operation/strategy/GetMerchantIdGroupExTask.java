/*
 * Asks the terminal for its merchant ID group and reports the result to the callback receiver.
 * handle builds a TransactionIn that needs no caller input data and sends the
 * REQUEST_TERMINAL_ID_GROUP message through doTransactionEx. onPostExecute parses outBuffer into a
 * MerchantIdResultData, which it delivers only when the call succeeded and the terminal error code
 * is SUCCESS.
 */
package m4bank.ru.icmplibrary.operation.strategy;

import com.ingenico.pclservice.PclService;
import com.ingenico.pclservice.TransactionIn;
import com.ingenico.pclservice.TransactionOut;

import m4bank.ru.icmplibrary.conversion.ConvertExternalToInternalTransaction;
import m4bank.ru.icmplibrary.dto.MerchantIdResultData;
import m4bank.ru.icmplibrary.operation.builder.GetMerhantResultBuilder;
import m4bank.ru.icmplibrary.operation.emv.tlv.HexUtil;
import m4bank.ru.icmplibrary.operation.enums.transaction.IcmpOperationType;
import m4bank.ru.icmplibrary.operation.messages.transaction.MessageBuilder;

public class GetMerchantIdGroupExTask extends CommandTask {

    private TransactionOut transOut = new TransactionOut();

    private byte[] outBuffer = new byte[5000];

    /**
     * Holds the buffer capacity, set in the constructor, and is passed to the terminal call next
     * to outBuffer.
     */
    private long[] outBufferSize = new long[1];

    public GetMerchantIdGroupExTask() {
        outBufferSize[0] = outBuffer.length;
    }

    @Override
    public boolean handle() {
        boolean operationStatus = false;

        if (pclService != null) {
            pclService.enableDebugLog(false); // Отключение логов в файлы.

            // Unlike a payment transaction, this request reads no transactionInputData, so that
            // setter can be skipped.
            TransactionIn transactionIn = new ConvertExternalToInternalTransaction()
                    .convertToGetMerhantIdGroup();
            byte[] data = new MessageBuilder().getMessageData(IcmpOperationType.REQUEST_TERMINAL_ID_GROUP);

            HexUtil.toFormattedHexString(data);

            try {
                operationStatus = pclService.doTransactionEx(
                        transactionIn,
                        transOut, // Output
                        0, // Reserved for Non-Fiscal extension.
                        data, // Non-Fiscal extension.
                        data.length,
                        outBuffer, // Non-Fiscal extension.
                        outBufferSize); // Non-Fiscal extension.
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }

        return operationStatus;
    }

    @Override
    public void onPostExecute(Boolean isSuccess) {
        // When the terminal call fails, onMerchantIdGroupError is called.
        if (isSuccess) {
            // The reply is parsed before the error code is checked, but the parsed data is only
            // delivered on the success branch.
            GetMerhantResultBuilder transactionResultBuilder = new GetMerhantResultBuilder();

            MerchantIdResultData.Builder resultBuilder =
                    transactionResultBuilder.build(outBuffer, outBufferSize);

            MerchantIdResultData merchantIdResultData = resultBuilder.build();

            // ЭКВАЙРИНГ ОПЕРАЦИЯ УСПЕШНО ВЫПОЛНЕНА.
            if (transOut != null &&
                    transOut.getC3Error().equals(TransactionOut.ErrorCode.SUCCESS.toString())) {
                internalIcmpOperationCallbackReceiver.onMerchantIdGroupCompleted(merchantIdResultData);
            } else {
                // A call that returned true but whose terminal error code is not SUCCESS ends the
                // same way as a failed call.
                internalIcmpOperationCallbackReceiver.onMerchantIdGroupError();
            }
        } else {
            internalIcmpOperationCallbackReceiver.onMerchantIdGroupError();
        }
    }
}
