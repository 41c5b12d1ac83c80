package app.di;

/** Interface for hilt-based components that need to reset data.*/
public interface Resettable {

    /**
     * Method to reset component data.
     */
    void reset();
}
