/*
 * Collects output that a PclService sends through its receipt and signature callbacks: the raw
 * receipt bytes become the latest receipt text, and a signature request is flagged and answered at
 * once. setPclService must be called before any signature capture arrives. Callers then read the
 * results through getReceipt and isSign.
 */
package m4bank.ru.icmplibrary.service;

import android.graphics.Bitmap;

import com.ingenico.pclservice.IPclServiceCallback;
import com.ingenico.pclservice.PclService;

import java.nio.charset.Charset;

public class PclServiceReceiptCallbacks implements IPclServiceCallback {
    private String TAG = "PCL_operation";

    private PclService pclService = null;
    protected String receipt = null;

    private boolean sign = false;

    @Override
    public int shouldStartReceipt(byte i) {
        return 0;
    }

    @Override
    public int shouldEndReceipt() {
        return 0;
    }

    @Override
    public void shouldPrintText(String s, byte i, byte i1, byte i2, byte b4, byte b5, byte isImportant) {

    }

    @Override
    public void shouldPrintRawText(byte[] bytes, byte b1, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7) {
        // Each call replaces the earlier text rather than adding to it, and the bytes are decoded
        // with the platform default charset.
        receipt = new String(bytes, Charset.defaultCharset());
    }

    @Override
    public void shouldPrintImage(Bitmap bitmap, byte b1) {

    }


    @Override
    public void shouldAddSignature() {

    }

    @Override
    public void shouldDoSignatureCapture(int i, int i1, int i2, int i3, int i4) {
        this.sign = true;
        // Answers the capture request without an image; a null pclService here throws
        // NullPointerException.
        pclService.submitSignatureWithImage(null);
    }

    @Override
    public void signatureTimeoutExceeded() {

    }

    @Override
    public void shouldCutPaper() {

    }

    @Override
    public void shouldFeedPaper(int i) {

    }


    public String getReceipt() {return receipt;}
    public boolean isSign() {
        return sign;
    }

    public void setPclService(PclService pclService) {
        this.pclService = pclService;
    }

}
