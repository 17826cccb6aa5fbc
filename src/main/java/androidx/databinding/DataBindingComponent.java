package androidx.databinding;

/**
 * The app's binding component. The data binding compiler generates this interface with a getter
 * for every instance binding adapter an app declares; this app's layouts use only the library's
 * static adapters, so it declares none. The bindings receive it from
 * DataBindingUtil.getDefaultComponent().
 */
public interface DataBindingComponent {
}
