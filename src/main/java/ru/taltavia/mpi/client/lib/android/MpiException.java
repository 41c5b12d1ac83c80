package ru.taltavia.mpi.client.lib.android;

/**
 * Общий класс исключений.
 *
 */
public class MpiException extends Exception {
    /**
     * Конструктор класса.
     * @param message Текст ошибки.
     */
    public MpiException(final String message) {
        // The message is kept as the text returned by getMessage.
        super(message);
    }
}
