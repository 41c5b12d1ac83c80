/*
 * Reads the terminal's serial number and SKU into an InformationResultData and reports it on the
 * main thread. If the service is not set, handle returns false, so the error callback is called.
 */
package m4bank.ru.icmplibrary.operation.strategy;

import com.ingenico.pclservice.PclService;

import m4bank.ru.icmplibrary.dto.InformationResultData;

public class GetTerminalInfoTask extends CommandTask {

    private InformationResultData informationResultData = new InformationResultData();

    @Override
    public boolean handle() {
        boolean operationStatus = false;

        // Both output buffers are four bytes long, and the parser turns each one into the string
        // that is stored.
        final int outLen = 4;
        byte[] sn = new byte[outLen]; // Серийный номер устройства - String SerialNumber
        byte[] sku = new byte[outLen]; // Номер партии - String SKU
        if (pclService != null) {
            operationStatus = pclService.getTerminalInfo(sn, sku); // Информация о терминале

            informationResultData.setSn(parserMessageByte.convertByteToString(sn));
            // The SKU bytes are stored in the pn field of the result.
            informationResultData.setPn(parserMessageByte.convertByteToString(sku));
        }

        return operationStatus;
    }

    @Override
    public void onPostExecute(Boolean isSuccess) {
        // The result object is filled during handle, so the delivered data always comes from the
        // same terminal call.
        if (isSuccess) {
            internalIcmpOperationCallbackReceiver.onDeviceInformationReceived(informationResultData);
        } else {
            internalIcmpOperationCallbackReceiver.onDeviceInformationError();
        }
    }
}
