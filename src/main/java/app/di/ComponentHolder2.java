package app.di;

public final class ComponentHolder2 implements builders.ComponentBuilder {

    /**
     * Both references are stored as given, with no null check.
     */
    public ComponentHolder2(AppComponent2 host, AppComponent registry) {
        this.owner = host;
        this.registry = registry;
    }

    public final AppComponent2 owner;
    public final AppComponent registry;
}
