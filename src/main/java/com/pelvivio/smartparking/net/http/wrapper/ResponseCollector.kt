/*
 * Holds start, success, error and completion callbacks, each a no-op until assigned.
 */
package com.pelvivio.smartparking.net.http.wrapper

class ResponseCollector<T  :Any>{
    var onStart: () -> Unit = { }
    /**
     * The JVM setter is renamed so it doesn't clash with setOnSuccess below.
     */
    @set:JvmName("assignOnSuccess")
    var onSuccess: (T) -> Unit = {}
    var onError: (Throwable) -> Unit = {}
    var onCompletion: () -> Unit = {}

    fun setOnSuccess(onSuccess: (T) -> Unit) {
        this.onSuccess = onSuccess
    }
}
