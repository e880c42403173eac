package androidx.databinding;

/**
 * The component interface that the data binding compiler normally generates; the layouts bind no
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
