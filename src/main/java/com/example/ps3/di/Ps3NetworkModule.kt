/*
 * Dagger module that builds one shared OkHttpClient, Retrofit and Ps3ApiService, each feeding the
 * next. The base URL comes from the ps3.baseUrl system property, with a built-in default, and
 * responses go through Gson.
 */
package com.example.ps3.di

import com.example.ps3.api.Ps3ApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object Ps3NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply {
            // NONE: URLs and bodies carry the amount and print text.
            level = HttpLoggingInterceptor.Level.NONE
        }
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()
    }

    /**
     * The property is read only when this singleton is first created, so setting it later changes
     * nothing; Retrofit rejects a base URL without a trailing slash.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // PS3 PSP Base URL
        return Retrofit.Builder()
            .baseUrl(System.getProperty("ps3.baseUrl", "https://api.psp-gateway.example/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun providePs3ApiService(retrofit: Retrofit): Ps3ApiService {
        return retrofit.create(Ps3ApiService::class.java)
    }
}
