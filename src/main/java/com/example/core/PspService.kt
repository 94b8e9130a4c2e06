/*
 * Pays an amount or prints text, reporting each outcome as a string through a callback.
 */
package com.example.core

interface PspService {
    fun pay(amount: Double, onMessage: (String) -> Unit)

    fun print(text: String, onMessage: (String) -> Unit)
}
