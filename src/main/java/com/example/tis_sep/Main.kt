/*
 * Runs one payment and one print from the two command-line arguments, then exits once both have
 * reported.
 */
package com.example.tis_sep

import com.example.tis_sep.di.DaggerAppComponent
import java.util.concurrent.CountDownLatch
import kotlin.system.exitProcess

fun main(args: Array<String>) {
    val pspService = DaggerAppComponent.create().pspService()
    // One count per call, so await returns only after both messages arrive.
    val done = CountDownLatch(2)
    val onMessage = { message: String ->
        println(message)
        done.countDown()
    }
    pspService.pay(args[0].toDouble(), onMessage)
    pspService.print(args[1], onMessage)
    done.await()
    exitProcess(0)
}
