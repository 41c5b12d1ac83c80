/*
 * Text alignment constants, each with a numeric id and a lowercase label.
 */
package ru.telrotor.cashbox.sdk.domain.enums;

public enum TextAlign {

    LEFT(1, "left"),
    CENTER(2, "center"),
    RIGHT(3, "right");

    private Integer id;
    private String label;

    TextAlign(Integer id, String label) {
        this.id = id;
        this.label = label;
    }

    /**
     * Looks up by numeric id. An unknown id or null throws IllegalArgumentException rather than
     * returning null.
     */
    public static TextAlign getById(Integer id) throws IllegalArgumentException {
        for (TextAlign e : values()) {
            if (e.id.equals(id)) return e;
        }
        throw new IllegalArgumentException("incorrect text_align");
    }

    /**
     * The getters are named Id and Label, not getId and getLabel.
     */
    public Integer Id() {
        return id;
    }

    public String Label() {
        return label;
    }
}
