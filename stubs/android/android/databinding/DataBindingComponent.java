// Stands in for android.databinding.DataBindingComponent from the data-binding runtime.
package android.databinding;

public interface DataBindingComponent {
}
