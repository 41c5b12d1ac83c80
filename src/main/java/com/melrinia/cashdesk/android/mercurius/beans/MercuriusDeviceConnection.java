package com.melrinia.cashdesk.android.mercurius.beans;

/**
 * Connection to a fiscal device; close() declares no checked exception, unlike open().
 */
public interface MercuriusDeviceConnection {
    /**
     * Метод для открытия соединения с ККМ.
     * @throws Exception если открытие соединения завершено с ошибкой
     */
    void open() throws Exception;

    void close();
}
