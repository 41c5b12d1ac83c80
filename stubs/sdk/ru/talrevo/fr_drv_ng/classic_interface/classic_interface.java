// Stand-in for the "classic interface" class of the Shtrih-M fiscal register driver fr_drv_ng (a
// native library that no registry serves): only what ShtrichPrinter calls. Properties are kept as
// the driver keeps them; every device command answers the driver's "no connection" result, since
// the native driver that would reach the printer is not here.
package ru.talrevo.fr_drv_ng.classic_interface;

/**
 * Every command but Disconnect goes through fail(), which sets result code -1 and the text that
 * Get_ErrorDescription then returns. Disconnect answers 0 and leaves both unchanged. The setters
 * only store their values, and nothing here reads them back. Get_ECRMode always gives 0, unlike
 * the driver, which reports the mode read from the register.
 */
public class classic_interface {

    public enum TBarcodeAlignment { baCenter, baLeft, baRight }

    /** The driver's result code for a device that cannot be reached. */
    private static final int NO_CONNECTION = -1;
    private static final String NO_CONNECTION_TEXT = "Нет связи: драйвер ФР (fr_drv_ng) недоступен";

    private int password;
    private String connectionURI = "";
    private String stringForPrinting = "";
    private String barCode = "";
    private String barcodeHex = "";
    private int barcodeType;
    private int barcodeDataLength;
    private int barcodeParameter1;
    private int barcodeParameter3;
    private int barcodeParameter5;
    private TBarcodeAlignment barcodeAlignment = TBarcodeAlignment.baCenter;
    private boolean delayedPrint;
    private int stringQuantity;
    private int lineNumber;
    private int barWidth;
    private int swapBytesMode;
    private boolean lineSwapBytes;
    private int resultCode;
    private String errorDescription = "";

    private int fail() {
        resultCode = NO_CONNECTION;
        errorDescription = NO_CONNECTION_TEXT;
        return resultCode;
    }

    public void Set_Password(int value) { password = value; }
    public void Set_ConnectionURI(String value) { connectionURI = value; }
    public void Set_StringForPrinting(String value) { stringForPrinting = value; }
    public void Set_BarCode(String value) { barCode = value; }
    public void Set_BarcodeHex(String value) { barcodeHex = value; }
    public void Set_BarcodeType(int value) { barcodeType = value; }
    public void Set_BarcodeDataLength(int value) { barcodeDataLength = value; }
    public void Set_BarcodeParameter1(int value) { barcodeParameter1 = value; }
    public void Set_BarcodeParameter3(int value) { barcodeParameter3 = value; }
    public void Set_BarcodeParameter5(int value) { barcodeParameter5 = value; }
    public void Set_BarcodeAlignment(TBarcodeAlignment value) { barcodeAlignment = value; }
    public void Set_DelayedPrint(boolean value) { delayedPrint = value; }
    public void Set_StringQuantity(int value) { stringQuantity = value; }
    public void Set_LineNumber(int value) { lineNumber = value; }
    public void Set_BarWidth(int value) { barWidth = value; }
    public void Set_SwapBytesMode(int value) { swapBytesMode = value; }
    public void Set_LineSwapBytes(boolean value) { lineSwapBytes = value; }

    public int Get_ECRMode() { return 0; }
    public String Get_UDescription() { return ""; }
    public String Get_ErrorDescription() { return errorDescription; }

    public int ReadLastErrorDescription() { return resultCode; }

    public int Connect() { return fail(); }
    public int Disconnect() { return 0; }
    public int GetShortECRStatus() { return fail(); }
    public int CancelCheck() { return fail(); }
    public int FNCancelDocument() { return fail(); }
    public int PrintString() { return fail(); }
    public int PrintStringWithFont() { return fail(); }
    public int PrintBarcodeLine() { return fail(); }
    public int LoadAndPrint2DBarcode() { return fail(); }
    public int FeedDocument() { return fail(); }
    public int CutCheck() { return fail(); }
    public int WaitForPrinting() { return fail(); }
}
