package androidx.databinding;

/**
 * The app's binding component, handed to bindings when they are inflated or bound. The app's
 * binding adapters are all static, so it supplies no instances and declares nothing.
 */
public interface DataBindingComponent {
}
