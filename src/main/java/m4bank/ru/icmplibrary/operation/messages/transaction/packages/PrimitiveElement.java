/*
 * Builds a leaf element whose data is its tag, a length and a value. All three parts are fixed in
 * the constructor, so getData just joins them.
 */
package m4bank.ru.icmplibrary.operation.messages.transaction.packages;

public class PrimitiveElement extends BaseMessageElement {

    private BaseMessageElement baseMessageElement = this;

    private String tag;

    private String lengthValue;

    private String value;

    public PrimitiveElement(String tag, String value) {
        this.value = appendZero(value);
        this.tag = appendZero(tag);
        // The length comes from the value after appendZero, at two characters per byte: an
        // 8-character value gives "4" before appendZero.
        this.lengthValue = appendZero(Integer.toHexString(this.value.length() / 2));
    }

    @Override
    public void add(BaseMessageElement baseMessageElement) {
        this.baseMessageElement = baseMessageElement;
    }

    @Override
    public String getData() {
        return tag + lengthValue + value;
    }
}
