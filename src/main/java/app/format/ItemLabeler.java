package app.format;

import org.jetbrains.annotations.NotNull;

/**
 * Класс предназначен для получения строкового представления элемента
 *
 * @param <Item> тип элемента, представление которого нужно получить
 */
public interface ItemLabeler<Item> {

    /**
     * @param item элемент, представление которого нужно получить
     * @return строковое отображение элемента
     */
    @NotNull
    String label(Item item);
}
