package app.di;

/**
 * Keeps one reference to the app component for code that needs it later.
 */
public final class ComponentHolder {
  public final AppComponent2 appComponent;

  public ComponentHolder(AppComponent2 appComponent) {
    this.appComponent = appComponent;
  }
}
