/*
 * Builds a constructed message element whose data is its tag, a length, and then the joined data
 * of its child elements, which may be primitive or constructed. Children are appended through add,
 * and getData walks them in insertion order, so nesting these elements yields a nested
 * tag-length-value string.
 */
package m4bank.ru.icmplibrary.operation.messages.transaction.packages;

import java.util.ArrayList;
import java.util.List;

public class PackageElement extends BaseMessageElement {

    private String tag;

    private String lengthValue;

    private List<BaseMessageElement> arrayPackageElement;

    public PackageElement() {
        arrayPackageElement = new ArrayList<>();
    }

    /**
     * The given list is stored as is, not copied, so later add calls also change the caller's
     * list.
     */
    public PackageElement(List<BaseMessageElement> arrayPackageElement, String tag) {
        this.arrayPackageElement = arrayPackageElement;
        this.tag = appendZero(tag);
    }

    @Override
    public void add(BaseMessageElement baseMessageElement) {
        arrayPackageElement.add(baseMessageElement);
    }

    @Override
    public String getData() {
        String output = "";
        // An element with no children, or whose children all produce empty data, returns an empty
        // string, so its tag and length are left out entirely.
        if (arrayPackageElement == null || arrayPackageElement.isEmpty()) {
            return output;
        }

        for (BaseMessageElement baseMessageElement : arrayPackageElement) {
            output += baseMessageElement.getData();
        }

        if (output == null || output.isEmpty()) {
            return output;
        }

        // The length counts two characters per byte: children producing 10 characters give 5,
        // which becomes "5" before appendZero.
        lengthValue = appendZero(Integer.toHexString(output.length() / 2));
        return tag + lengthValue + output;
    }
}
