/*
 * Runs a payment transaction on the terminal and turns its reply into a TransactionResultData.
 * handle converts the input data into a TransactionIn, builds the non-fiscal request bytes for the
 * operation type and calls doTransactionEx, which fills transOut and outBuffer. onPostExecute then
 * reads those two fields and calls onTransactionCompleted only when both the terminal error code
 * and the parsed result code are successful; every other case ends in onTransactionDecline.
 */
package m4bank.ru.icmplibrary.operation.strategy;

import com.ingenico.pclservice.PclService;
import com.ingenico.pclservice.TransactionIn;
import com.ingenico.pclservice.TransactionOut;

import m4bank.ru.icmplibrary.ValidationManager;
import m4bank.ru.icmplibrary.conversion.ConvertExternalToInternalTransaction;
import m4bank.ru.icmplibrary.dto.TransactionResultData;
import m4bank.ru.icmplibrary.operation.builder.TransactionResultBuilder;
import m4bank.ru.icmplibrary.operation.messages.transaction.MessageBuilder;

public class DoTransactionExTask extends CommandTask {

    private TransactionOut transOut = new TransactionOut();

    /**
     * Receives the terminal's non-fiscal reply and is read again in onPostExecute, so it must stay
     * a field rather than a local.
     */
    private byte[] outBuffer = new byte[5000];

    /**
     * Passed to the call as a one-element array, with its only element set to the buffer capacity
     * in the constructor.
     */
    private long[] outBufferSize = new long[1];

    public DoTransactionExTask() {
        outBufferSize[0] = outBuffer.length;
    }

    @Override
    public boolean handle() {
        boolean operationStatus = false;

        if (pclService != null) {
            pclService.enableDebugLog(false); // Отключение логов в файлы.

            // transactionInputData must be set before execute, because both this line and the next
            // dereference it.
            TransactionIn transactionIn = new ConvertExternalToInternalTransaction().convert(transactionInputData);

            byte[] data = new MessageBuilder(transactionInputData).getMessageData(transactionInputData.getIcmpOperationType());

            try {
                // Only IllegalArgumentException is caught, and in that case operationStatus stays
                // false, which sends a decline with a default result.
                operationStatus = pclService.doTransactionEx(
                        transactionIn,
                        transOut, // Output
                        0, // Reserved.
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
        // When the call failed, the decline callback gets a result with the default result code.
        if (isSuccess) {
            // The builder parses outBuffer up to outBufferSize for the operation type and also
            // receives the receipt callbacks.
            TransactionResultBuilder transactionResultBuilder = new TransactionResultBuilder();
            TransactionResultData.Builder resultBuilder =
                    transactionResultBuilder.build(transactionInputData.getIcmpOperationType(),
                            outBuffer,
                            outBufferSize,
                            pclServiceReceiptCallbacks);
            // The receipt is taken from the callbacks after the terminal call, so it holds
            // whatever they collected while the transaction ran.
            resultBuilder.receipt(pclServiceReceiptCallbacks.getReceipt());

            TransactionResultData transactionResultData = resultBuilder.build();

            // ЭКВАЙРИНГ ОПЕРАЦИЯ УСПЕШНО ВЫПОЛНЕНА.
            if (transOut != null &&
                    transOut.getC3Error().equals(TransactionOut.ErrorCode.SUCCESS.toString())) {

                // РЕЗУЛЬТАТ ТОЖЕ УСПЕШНЫЙ!
                if (ValidationManager.isSuccessResultCode(transactionResultData.getResultCode())) {

                    // Успешная транзакция.
                    internalIcmpOperationCallbackReceiver.onTransactionCompleted(transactionResultData);
                } else {
                    // Отклоненная транзакция.
                    internalIcmpOperationCallbackReceiver.onTransactionDecline(transactionResultData);
                }
            } else {
                // ОПЕРАЦИЯ НЕ ВЫПОЛНЕНА, ПЕРЕДАЕМ ЭЛЕМЕНТ ОШИБКИ.
                internalIcmpOperationCallbackReceiver.onTransactionDecline(transactionResultData);
            }
        } else {
            internalIcmpOperationCallbackReceiver.onTransactionDecline(new TransactionResultData.Builder().build());
        }
    }
}
