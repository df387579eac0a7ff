/*
 * Combines several LiveData sources: whenever any one emits, the mapper gets every source's
 * current value in constructor order.
 */
package app.util2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class MergedLiveData<T>(vararg data: LiveData<*>, mapper: (sources: List<Any?>) -> T) : MediatorLiveData<T>() {

    private val sources = data.toList()

    init {
        sources.forEach { source ->
            addSource(source) { setValue(mapper(sources.map { it.value })) }
        }
    }
}
