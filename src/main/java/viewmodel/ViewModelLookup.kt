/*
 * Returns the ViewModel stored under a key when it already has the requested class, and otherwise
 * builds one with the factory and stores it under that key, replacing whatever entry was there.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelLookup(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val extras: CreationExtras
) {
    @Suppress("UNCHECKED_CAST")
     fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val potentialVm = store[key]
        val viewModel = if (modelClass.isInstance(potentialVm)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(potentialVm!!)
            potentialVm as T
        } else {
            val viewModelExtras = MutableCreationExtras(extras)
            // The extras are copied so the caller's set stays unchanged, and the key is added for
            // the factory to read.
            viewModelExtras[ViewModelProvider.VIEW_MODEL_KEY] = key
            // Factories that lack the newer create overloads fall back to the older ones
            try {
                factory.create(modelClass, viewModelExtras)
            } catch (e: AbstractMethodError) {
                @Suppress("DEPRECATION")
                try {
                    factory.create(modelClass.java, viewModelExtras)
                } catch (e: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }.also { store.put(key, it) }
        }
        return viewModel as T
    }
}
