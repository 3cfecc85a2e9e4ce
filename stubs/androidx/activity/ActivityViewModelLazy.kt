// Stand-in for androidx.activity:activity-ktx's viewModels() extension (ActivityViewModelLazy.kt; not served).
package androidx.activity

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activity's view model of type VM, created on first access by the given factory or the
 * activity's default one.
 */
@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val factory = factoryProducer?.invoke() ?: defaultViewModelProviderFactory
    ViewModelProvider(viewModelStore, factory).get(VM::class.java)
}
