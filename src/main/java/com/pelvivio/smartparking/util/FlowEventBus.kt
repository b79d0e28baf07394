/*
 * A process-wide event bus keyed by string. with returns the same EventBus for a key, creating it
 * on first use, until onDestroy removes it. Each bus wraps a MutableSharedFlow with no replay or
 * buffer, so collectors see only later events, emit suspends until every current collector has
 * taken the event, and an event with no collectors is dropped.
 */
package com.pelvivio.smartparking.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object FlowEventBus {

    private val busMap: MutableMap<String, EventBus<*>> = mutableMapOf()

    /**
     * @param key 事件标识，因为Event泛型擦除了，所以不同类型的Event要区分开避免conflict
     */
    @Synchronized
    fun <T> with(key: String): EventBus<T> {

        @Suppress("UNCHECKED_CAST")
        var eb = busMap[key] as EventBus<T>?
        if (null == eb) {
            // Creation runs under the object lock that onDestroy also takes, so adding and
            // removing entries cannot interleave.
            eb = EventBus(key)
            busMap[key] = eb
        }
        return eb
    }

    class EventBus<T>(private val key: String) : DefaultLifecycleObserver {

        private val _events = MutableSharedFlow<T>()
        private val events = _events.asSharedFlow() // read-only sharedflow


        fun collect(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
            // Observing the owner makes onDestroy run on destruction, and the collecting coroutine
            // ends with the owner's lifecycleScope.
            lifecycleOwner.lifecycle.addObserver(this)

            lifecycleOwner.lifecycleScope.launch {
                events.collect {
                    try {
                        // Exceptions from action are printed and swallowed, so one failing handler
                        // does not stop the collection.
                        action(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        suspend fun emit(event: T) {
            _events.emit(event)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            synchronized(FlowEventBus) {
                // Once no collectors remain the entry is dropped, and a later with(key) builds a
                // fresh bus.
                if (_events.subscriptionCount.value <= 0 /*0订阅者*/) {
                    busMap.remove(key)
                }
            }
        }
    }
}
