/*
 * Mutable receipt print settings: a font size code plus header and footer text. equals, hashCode
 * and toString are based on the values of all three fields.
 */
package ru.telrotor.cashbox.sdk.domain.settings;

public class PrintSettings {

    /**
     * Font size codes for fontSize. The values 0, 1 and 2 are the same numbers as the FontSize
     * sizes SMALL, MEDIUM and LARGE, but the constructor and setter accept any int.
     */
    public static final int SmallFontSize = 0;
    public static final int MiddleFontSize = 1;
    public static final int LargeFontSize = 2;

    private int fontSize;
    private String receiptHeader;
    private String receiptFooter;


    public PrintSettings(int fontSize, String receiptHeader, String receiptFooter) {
        this.fontSize = fontSize;
        this.receiptHeader = receiptHeader;
        this.receiptFooter = receiptFooter;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getReceiptFooter() {
        return receiptFooter;
    }

    public String getReceiptHeader() {
        return receiptHeader;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setReceiptFooter(String receiptFooter) {
        this.receiptFooter = receiptFooter;
    }

    public void setReceiptHeader(String receiptHeader) {
        this.receiptHeader = receiptHeader;
    }

    /**
     * Equality needs both objects to accept each other through canEqual, which keeps equals
     * symmetric with subclasses that override it.
     */
    public boolean canEqual(Object other) {
        return other instanceof PrintSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrintSettings)) return false;
        PrintSettings other = (PrintSettings) o;
        if (!other.canEqual(this)) return false;
        if (this.getFontSize() != other.getFontSize()) return false;
        Object this$receiptHeader = this.getReceiptHeader();
        Object other$receiptHeader = other.getReceiptHeader();
        // Header and footer are compared null-safely: two nulls match, and a null never equals a
        // non-null string.
        if (this$receiptHeader == null ? other$receiptHeader != null : !this$receiptHeader.equals(other$receiptHeader))
            return false;
        Object this$receiptFooter = this.getReceiptFooter();
        Object other$receiptFooter = other.getReceiptFooter();
        if (this$receiptFooter == null ? other$receiptFooter != null : !this$receiptFooter.equals(other$receiptFooter))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds fontSize, header and footer with prime 59, using 43 for a null
        // string. For fontSize 2 with a null header and footer, the result goes 61, 3642, then
        // 214921.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getFontSize();
        Object $receiptHeader = this.getReceiptHeader();
        result = result * PRIME + ($receiptHeader == null ? 43 : $receiptHeader.hashCode());
        Object $receiptFooter = this.getReceiptFooter();
        result = result * PRIME + ($receiptFooter == null ? 43 : $receiptFooter.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PrintSettings(fontSize=" + this.getFontSize() + ", receiptHeader=" + this.getReceiptHeader() + ", receiptFooter=" + this.getReceiptFooter() + ")";
    }

    /**
     * Defaults are fontSize 1 (MiddleFontSize) and an empty header and footer. The getters
     * therefore return non-null strings unless a null is set or passed to the other constructor.
     */
    public PrintSettings() {
        fontSize = 1;
        receiptHeader = "";
        receiptFooter = "";
    }
}
