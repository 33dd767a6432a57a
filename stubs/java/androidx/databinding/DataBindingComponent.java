// Stand-in for the data binding library's DataBindingComponent (androidx.databinding); this app's adapters are static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
