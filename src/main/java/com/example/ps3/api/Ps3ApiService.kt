/*
 * Retrofit GET endpoints for payment and printing, each passing its value as a query parameter and
 * returning the response as a String.
 */
package com.example.ps3.api

import retrofit2.http.GET
import retrofit2.http.Query

interface Ps3ApiService {
    @GET("pay")
    suspend fun processPayment(@Query("amount") amount: Double): String
    
    // 打印纯文本
    @GET("print")
    suspend fun processPrint(@Query("text") text: String): String
}
