/*
 * Font size levels keyed by a numeric size, from -1 for SMALLER up to 2 for LARGE.
 */
package ru.telrotor.cashbox.sdk.domain.enums;

public enum FontSize {

    SMALLER(-1), SMALL(0), MEDIUM(1), LARGE(2);

    private Integer size;

    FontSize(Integer size) {
        this.size = size;
    }

    /**
     * Throws IllegalArgumentException when no constant has this size, including null.
     */
    public static FontSize getById(Integer size) throws IllegalArgumentException {
        for (FontSize e : values()) {
            if (e.size.equals(size)) return e;
        }
        throw new IllegalArgumentException("incorrect font_size");
    }

    public Integer getSize() {
        return size;
    }
}
