/*
 * Checks how the collect extension on a suspend call routes its outcome to the callbacks set in
 * its block. A returned value reaches onSuccess between onStart and onCompletion, while a thrown
 * exception reaches onError and never onSuccess.
 */
package com.pelvivio.smartparking.net

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NetKtxTest {

    @Test
    fun aCallsResultGoesToOnSuccessBetweenStartAndCompletion() = runBlocking {
        val calls = mutableListOf<Any>()
        val call: suspend () -> String = { "ok" }
        call.collect {
            onStart = { calls += "start" }
            setOnSuccess { calls += it }
            onError = { calls += it }
            onCompletion = { calls += "completion" }
        }
        // The list records callbacks in the order they fire, so this checks their order as well as
        // their values.
        assertEquals(listOf<Any>("start", "ok", "completion"), calls)
    }

    @Test
    fun aFailedCallGoesToOnErrorAndNotToOnSuccess() = runBlocking {
        val calls = mutableListOf<Any>()
        val failure = IOException("no network")
        val call: suspend () -> String = { throw failure }
        call.collect {
            setOnSuccess { calls += it }
            onError = { calls += it }
            onCompletion = { calls += "completion" }
        }
        // The expected order puts "completion" before the exception, so for a failed call
        // onCompletion fires ahead of onError.
        assertEquals(listOf<Any>("completion", failure), calls)
    }
}
