/*
 * Base for terminal commands that run one blocking PclService call on a background thread through
 * AsyncTask. Callers must set the service, callbacks, input data and callback receiver through the
 * setters before execute, because subclasses read these fields in handle and onPostExecute. The
 * boolean from handle becomes the argument of the subclass's onPostExecute, which reports the
 * outcome to the callback receiver.
 */
package m4bank.ru.icmplibrary.operation.strategy;

import android.os.AsyncTask;

import com.ingenico.pclservice.PclService;

import m4bank.ru.icmplibrary.dto.TransactionInputData;
import m4bank.ru.icmplibrary.internal.operation.InternalIcmpOperationCallbackReceiver;
import m4bank.ru.icmplibrary.operation.ParserMessageByte;
import m4bank.ru.icmplibrary.service.PclServiceReceiptCallbacks;

public abstract class CommandTask extends AsyncTask<Void, Void, Boolean> {

    protected PclService pclService;

    protected PclServiceReceiptCallbacks pclServiceReceiptCallbacks;

    protected TransactionInputData transactionInputData;

    /**
     * Each task gets its own parser, which subclasses use to turn terminal byte buffers into
     * strings.
     */
    protected ParserMessageByte parserMessageByte = new ParserMessageByte();

    protected InternalIcmpOperationCallbackReceiver internalIcmpOperationCallbackReceiver;

    public void setPclService(PclService pclService) {
        this.pclService = pclService;
    }

    public void setPclServiceReceiptCallbacks(PclServiceReceiptCallbacks pclServiceReceiptCallbacks) {
        this.pclServiceReceiptCallbacks = pclServiceReceiptCallbacks;
    }

    public void setTransactionInputData(TransactionInputData transactionInputData) {
        this.transactionInputData = transactionInputData;
    }

    public void setInternalIcmpOperationCallbackReceiver(InternalIcmpOperationCallbackReceiver internalIcmpOperationCallbackReceiver) {
        this.internalIcmpOperationCallbackReceiver = internalIcmpOperationCallbackReceiver;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Runs off the main thread, so handle may block on terminal I/O, while onPostExecute in
        // subclasses runs afterwards on the main thread.
        return handle();
    }

    /**
     * Returns whether the terminal call succeeded, and false when it was not made.
     */
    public abstract boolean handle();
}
