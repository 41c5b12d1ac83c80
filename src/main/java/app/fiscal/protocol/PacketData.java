/*
 * Pairs a command with its named parameter values and offers typed reads of them. Each typed
 * getter accepts a value only when the key is present and the value has exactly the expected
 * class. Otherwise it throws a RuntimeException whose message ends with the field name. getSum
 * alone returns null instead of throwing. toString prints every entry, showing byte arrays as hex.
 */
package app.fiscal.protocol;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

public final class PacketData {
    public Command command;
    /**
     * Values are checked by class on every read, and no conversion between numeric types is done.
     */
    public Map<String, Object> params;

    public byte[] getBytes(String fieldName) {
        Map<String, Object> params = this.params;
        if (params.containsKey(fieldName) && params.get(fieldName) instanceof byte[] num) {
            return num;
        }

        throw new RuntimeException("Некорретный тип или параметр отсутствует".concat(fieldName));
    }

    public BigDecimal getBigDecimal(String fieldName) {
        Map<String, Object> params = this.params;
        if (params.containsKey(fieldName) && params.get(fieldName) instanceof BigDecimal num) {
            return num;
        }

        throw new RuntimeException("Некорретный тип или параметр отсутствует".concat(fieldName));
    }

    public Command getCommand() {
        return this.command;
    }

    public long getLong(String fieldName) {
        Map<String, Object> params = this.params;
        // Only a boxed Long matches; an Integer stored under this key throws.
        if (params.containsKey(fieldName) && params.get(fieldName) instanceof Long num) {
            return num;
        }

        throw new RuntimeException("Некорретный тип или параметр отсутствует".concat(fieldName));
    }

    public BigDecimal getSum() {
        Map<String, Object> params = this.params;
        // An absent key and a non-decimal value both give null, so callers must check for null.
        if (params.containsKey("Сумма операции")) {
            Object sum = params.get("Сумма операции");
            if (sum instanceof BigDecimal bigDecimal) {
                return bigDecimal;
            }
        }

        return null;
    }

    public String getProductName() {
        Map<String, Object> params = this.params;
        if (params.containsKey("Наименование товара") && params.get("Наименование товара") instanceof String strNum) {
            return strNum;
        }

        throw new RuntimeException("Некорретный тип или параметр отсутствуетНаименование товара");
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        Map<String, Object> params = this.params;
        // Entries print in the map's own key order, one per line, indented with tabs.
        Iterator<String> iter = params.keySet().iterator();

        while (iter.hasNext()) {
            String key = iter.next();
            if (params.get(key) instanceof byte[] bytes) {
                String str = "\n\t\t" + key + " = " +  Bytes.hex(bytes);
                out.append(str);
            } else {
                String str = "\n\t\t" + key + " = " + params.get(key);
                out.append(str);
            }
        }

        return "PacketData{\n\t" + this.command + out;
    }
}
