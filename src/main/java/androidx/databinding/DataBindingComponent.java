package androidx.databinding;

/**
 * A generated interface that the data binding compiler fills with one getter for each class that holds
 * instance binding adapters. This app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
