package app.talsalin;

// Injector for the keg opening list fragment.
public interface ListBeerKegOpeningComponent {
    public void openKegOpening ();
}
