/*
 * Maps numeric font decoration codes to constants; getById rejects unknown codes.
 */
package ru.telrotor.cashbox.sdk.domain.enums;

public enum FontDecoration {

    NONE(0), BOLD(1), ITALIC(2);

    private Integer id;

    FontDecoration(Integer id) {
        this.id = id;
    }

    /**
     * Throws IllegalArgumentException for an unknown id and for null, since equals(null) is false
     * for every constant.
     */
    public static FontDecoration getById(Integer id) throws IllegalArgumentException {
        for (FontDecoration e : values()) {
            if (e.id.equals(id)) return e;
        }
        throw new IllegalArgumentException("incorrect font_decoration");
    }

    public Integer getId() {
        return id;
    }
}
