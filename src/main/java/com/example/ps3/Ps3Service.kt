/*
 * Implements PspService by sending payment and print requests through Ps3ApiService on an IO
 * coroutine. Each call returns at once. The outcome reaches the caller later, on an IO thread, as
 * a prefixed message passed to onMessage.
 */
package com.example.ps3

import com.example.core.PspService
import com.example.ps3.api.Ps3ApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Ps3Service @Inject constructor(
    private val apiService: Ps3ApiService
) : PspService {

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun pay(amount: Double, onMessage: (String) -> Unit) {
        scope.launch {
            try {
                val result = apiService.processPayment(amount)
                onMessage("PS3 Success: $result")
            } catch (e: Exception) {
                // Exceptions are caught and turned into messages, never rethrown; if
                // localizedMessage is null, the exception's own string is used.
                onMessage("PS3 Error: ${e.localizedMessage ?: e}")
            }
        }
    }

    override fun print(text: String, onMessage: (String) -> Unit) {
        scope.launch {
            try {
                val result = apiService.processPrint(text)
                onMessage("PS3 Print Success: $result")
            } catch (e: Exception) {
                onMessage("PS3 Print Error: ${e.localizedMessage ?: e}")
            }
        }
    }
}
