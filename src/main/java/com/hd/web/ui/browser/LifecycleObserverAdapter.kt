/*
 * Wraps a Kotlin function as a LiveData Observer, so that wrappers are compared by the function
 * they hold.
 */
package com.hd.web.ui.browser

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {

        // Any Observer that also implements FunctionAdapter is equal to this one when both hold
        // the same function.
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else false
    }

    override fun hashCode(): Int {
        // Hashing the function keeps hashCode consistent with equals.
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
