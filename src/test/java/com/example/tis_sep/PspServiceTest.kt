/*
 * Checks the PS3-backed PspService against a mock HTTP server: each test queues one response,
 * makes one call, and checks the first message and the request path.
 */
package com.example.tis_sep

import com.example.core.PspService
import com.example.ps3.Ps3Service
import com.example.ps3.api.Ps3ApiService
import com.example.tis_sep.di.DaggerAppComponent
import java.io.*
import java.util.concurrent.*
import java.util.logging.*
import kotlin.test.*
import okhttp3.mockwebserver.*

class PspServiceTest {
    // Set at construction, so each component built in message() points its client at this test's
    // server.
    private val server = MockWebServer().also { System.setProperty("ps3.baseUrl", it.url("/").toString()) }

    // job runs as an extension on the service and receives the callback; a test can pass its own
    // service instead of the Dagger one.
    private fun message(psp: PspService = DaggerAppComponent.create().pspService(), job: PspService.((String) -> Unit) -> Unit): String {
        val message = CompletableFuture<String>()
        psp.job { message.complete(it) }
        // Throws TimeoutException if no message arrives within ten seconds, so a lost callback
        // fails the test instead of hanging it.
        return message.get(10, TimeUnit.SECONDS)
    }

    @AfterTest
    fun stop() = server.shutdown()

    @Test
    fun pay() {
        val log = ByteArrayOutputStream()
        val handler = StreamHandler(log, SimpleFormatter())
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(handler)
        server.enqueue(MockResponse().setBody("\"received 12.5\""))
        assertEquals("PS3 Success: received 12.5", message { pay(12.5, it) })
        handler.flush()
        // A successful payment is expected to write nothing to the OkHttp client logger.
        assertEquals("", "$log")
        assertEquals("/pay?amount=12.5", server.takeRequest().path)
    }

    @Test
    fun print() {
        server.enqueue(MockResponse().setBody("\"printed 3\""))
        assertEquals("PS3 Print Success: printed 3", message { print("a b", it) })
        // The space in the text reaches the server percent-encoded as %20.
        assertEquals("/print?text=a%20b", server.takeRequest().path)
    }

    @Test
    fun errors() {
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals("PS3 Error: HTTP 500 Server Error", message { pay(1.0, it) })
        val failing = object : Ps3ApiService {
            override suspend fun processPayment(amount: Double) = TODO()
            override suspend fun processPrint(text: String) = throw IOException()
        }
        assertEquals("PS3 Print Error: java.io.IOException", message(Ps3Service(failing)) { print("x", it) })
    }
}
