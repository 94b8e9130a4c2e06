/*
 * Binds Ps3Service as the PspService implementation, so injecting PspService yields the PS3
 * client.
 */
package com.example.tis_sep.di

import com.example.core.PspService
import com.example.ps3.Ps3Service
import dagger.Binds
import dagger.Module

@Module
abstract class PspModule {

    @Binds
    abstract fun bindPspService(impl: Ps3Service): PspService
}
