/*
 * Hilt binding that resolves IRequestConfig to RequestConfigImpl within the singleton component.
 */
package com.pelvivio.smartparking.net.http.di

import com.pelvivio.smartparking.net.http.config.IRequestConfig
import com.pelvivio.smartparking.net.http.config.RequestConfigImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RequestConfigModule {

    /**
     * Code that injects the interface gets the same instance that RequestModule injects directly.
     */
    @Binds
    @Singleton
    abstract fun bindNetConfig(requestConfigImpl: RequestConfigImpl): IRequestConfig


}
