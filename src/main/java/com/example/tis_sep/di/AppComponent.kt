/*
 * Dagger component building a singleton-scoped graph from the network and PSP modules to supply
 * PspService.
 */
package com.example.tis_sep.di

import com.example.core.PspService
import com.example.ps3.di.Ps3NetworkModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [Ps3NetworkModule::class, PspModule::class])
interface AppComponent {
    fun pspService(): PspService
}
