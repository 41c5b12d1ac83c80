/*
 * Carries one dialog request or reply as parsed fields: a dialog type, a timeout in seconds, a
 * DialogData block and free-form adata. Setters take strings from outside and parse them, falling
 * back instead of failing. A bad type becomes DIALOG_TYPE_UNKNOWN, a bad timeout leaves the old
 * value, and data shaped icon^buttons^title^message is split into DialogData. A reply is read back
 * as strings through getType, getData and getAdata. Depending on the dialog type, adata holds a
 * select list, an input template or a selection bitmask.
 */
package ru.galtatra.connector.posgui;

import ru.galtatra.connector.utils.Utils;

/**
 * Класс для формирования данных для отображения диалогов
 */
public class PosGUIData {
    /** Тип диалога */
    DialogType type;
    /** Тайм аут в секундах*/
    int timeout;
    /** Блок данных для вывода */
    DialogData   data;
    /** Дополнительные данные*/
    String adata;

    /**
     * Bit flags combined with OR in DialogData.buttons; 0x05 means OK plus Cancel.
     */
    public final static int DIALOG_BUTTON_TYPE_NONE = 0x00;
    public final static int DIALOG_BUTTON_TYPE_OK = 0x01;
    public final static int DIALOG_BUTTON_TYPE_YES = 0x02;
    public final static int DIALOG_BUTTON_TYPE_CANCEL = 0x04;
    public final static int DIALOG_BUTTON_TYPE_NO = 0x08;

    /** Типы диалогов */
    public enum DialogType {
        /** <code>DIALOG_TYPE_UNKNOWN=0</code>*/
        DIALOG_TYPE_UNKNOWN(0x00),
        /** <code>DIALOG_TYPE_INFO=1</code>*/
        DIALOG_TYPE_INFO(0x01),
        /** <code>DIALOG_TYPE_CONFORM=2</code>*/
        DIALOG_TYPE_CONFORM(0x02),
        /** <code>DIALOG_TYPE_SELECT=3</code>*/
        DIALOG_TYPE_SELECT(0x03),
        /** <code>DIALOG_TYPE_INPUT=4</code>*/
        DIALOG_TYPE_INPUT(0x04),
        /** <code>DIALOG_TYPE_PRINT=5</code>*/
        DIALOG_TYPE_PRINT(0x05);
        private final int value;
        private DialogType(int value){
            this.value=value;
        }
        /**
         * Linear search by numeric value, with the Integer unboxed for the comparison; a number
         * with no constant, such as 7, gives DIALOG_TYPE_UNKNOWN.
         */
        public static DialogType valueOf(Integer value) {

            DialogType result = DIALOG_TYPE_UNKNOWN;
            for (DialogType item: DialogType.values()) {
                if (value == item.getValue()) {
                    result = item;
                    break;
                }
            }
            return result;
        }
        public int getValue() { return value;};
    };

    public enum  DialogIconType {
        /** <code>DIALOG_ICON_TYPE_INFO=1</code> */
        DIALOG_ICON_TYPE_INFO(1),
        /** <code>DIALOG_ICON_TYPE_CONFORM=2</code> */
        DIALOG_ICON_TYPE_CONFORM(2),
        /** <code>DIALOG_ICON_TYPE_WARNING=3</code> */
        DIALOG_ICON_TYPE_WARNING(3),
        /** <code>DIALOG_ICON_TYPE_ERROR=4</code> */
        DIALOG_ICON_TYPE_ERROR(4);
        private final int value;
        private DialogIconType(int value){
            this.value=value;
        }
        /**
         * Same lookup, but an unmatched number such as 0 or 5 falls back to DIALOG_ICON_TYPE_INFO.
         */
        public static DialogIconType valueOf(Integer value) {

            DialogIconType result = DIALOG_ICON_TYPE_INFO;
            for (DialogIconType item: DialogIconType.values()) {
                if (value == item.getValue()) {
                    result = item;
                    break;
                }
            }
            return result;
        }
        public int getValue() { return value;};

    };

    /**
     * Inner, non-static class, so it is built through an enclosing PosGUIData, as setData does.
     * Text with fewer than three carets is kept verbatim in out, and the other fields keep their
     * defaults.
     */
    public class DialogData {
        DialogIconType dialogIconType;
        int buttons;
        String title;
        String message;
        String out;

        @Override
        public String toString() {
            // Raw text wins, so a code such as "1" round-trips unchanged; a parsed block is
            // rebuilt with a trailing caret.
            if (out != null) return out;
            return String.valueOf(dialogIconType.getValue()) + '^' +
                    buttons + '^' +
                    title + '^' +
                    message + '^';
        }

        private DialogData() {
            dialogIconType = DialogIconType.DIALOG_ICON_TYPE_INFO;
            buttons = 0;
            title = "";
            message = "";
        }

        public DialogData(String data) {
            this();
            if (Utils.isNullOrEmpty(data)) return;
            String[] res = new String[4];
            int p0, p1, k = 0;
            // Finds the first three carets. k ends at 3 only if all three were found, and p0 then
            // points just past the third; "2^5^Hi^Text" yields "2", "5" and "Hi", with p0 at
            // "Text".
            for(k = 0, p0 = 0, p1 = 0; k < 3; k++, p0 = p1 + 1){
                p1 = data.indexOf("^", p0);
                if(p1 < 0){ break; }
                res[k] = data.substring(p0, p1);
            }
            if(k == 3){
                // Everything after the third caret, further carets included, becomes the message,
                // so "1^1^T^M^" gives the message "M^".
                res[k] = data.substring(p0);
            } else {
                out = data;
                return;
            }
            if (!Utils.isNullOrEmpty(res[0])) {
                try {
                    // A non-number keeps the INFO default, and an unknown number also maps to
                    // INFO.
                    dialogIconType = DialogIconType.valueOf(Integer.valueOf(Integer.parseInt(res[0])));
                } catch (Exception e) {}
            }

            if (!Utils.isNullOrEmpty(res[1])) {
                try {
                    buttons = Integer.parseInt(res[1]);
                } catch (Exception ignored) {}
            }

            if (!Utils.isNullOrEmpty(res[2])) {
                title = res[2];
            }

            if (!Utils.isNullOrEmpty(res[3])) {
                message = res[3];
            }
        }

        public int getButtons() {
            return buttons;
        }

        public DialogIconType getDialogIconType() {
            return dialogIconType;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Gives 0 for null or for anything Integer.parseInt rejects, such as "abc" or "1.5".
     */
    public int getAdataInteger() {
        int ret = 0;
        if(adata != null){
            try{
                ret = Integer.parseInt(adata);
            }
            catch(NumberFormatException ignored){}
        }
        return ret;
    }

    /**
     * Востановление списка выбора
     *
     */
    public String[] getArrayAdata(){
        // ';' takes priority over newline, so "a;b\nc" gives "a" and "b\nc". split drops trailing
        // empty items, and text with neither separator becomes a single item.
        if(adata != null){
            if(adata.contains(";")){
                return adata.split(";");
            } else if (adata.contains("\n")) {
                return adata.split("\n");
            } else {
                String [] ret = {adata};
                return ret;
            }
        }
        return null;
    }

    public String getData(){
        return data.toString();
    }

    public String getType(){
        // Decimal of the enum value, such as "3" for DIALOG_TYPE_SELECT, which is the same form
        // setType accepts.
        return String.valueOf(type.value);
    }

    public void setAdataInteger(int adata) {
        this.adata = String.valueOf(adata);
    }

    public void setData(String data) {
        this.data = new DialogData(data);
    }

    public void setTimeout(String timeout) {
        // An unparseable value leaves the previous timeout in place.
        try{ this.timeout = Integer.parseInt(timeout); }
        catch(Exception ignored){}
    }

    public void setType(String type) {
        // A non-number, or a number with no constant, yields DIALOG_TYPE_UNKNOWN.
        try{ this.type = PosGUIData.DialogType.valueOf(Integer.valueOf(Integer.parseInt(type))); }
        catch(Exception e){ this.type = PosGUIData.DialogType.DIALOG_TYPE_UNKNOWN; }
    }

    /**
     * type and data become null, so setType and setData are needed before getType or getData is
     * called again.
     */
    public void clear(){
        type = null;
        data = null;
        adata = null;
        timeout = 0;
    }

    public String getAdata() {
        return adata;
    }

    public DialogData getDialogData() {
        return data;
    }

    public DialogType getDialogType() {
        return type;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setAdata(String adata) {
        this.adata = adata;
    }
}
