/*
 * Builds the app-wide OkHttpClient and Retrofit singletons from RequestConfigImpl, so every
 * Retrofit call runs through the configured interceptors and timeouts.
 */
package com.pelvivio.smartparking.net.http.di

import com.pelvivio.smartparking.net.http.config.RequestConfigImpl
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RequestModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(requestConfigImpl: RequestConfigImpl): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Cookies are neither stored nor sent; the config's timeout of 10 applies to connect, read
        // and write, in seconds.
        builder
            .cookieJar(CookieJar.NO_COOKIES)
            .connectTimeout(requestConfigImpl.timeout(), TimeUnit.SECONDS)
            .readTimeout(requestConfigImpl.timeout(), TimeUnit.SECONDS)
            .writeTimeout(requestConfigImpl.timeout(), TimeUnit.SECONDS)


        // Interceptors are added in list order, so logging sees each request before the header and
        // parameter interceptors change it.
        requestConfigImpl.interceptors().forEach {
            builder.addInterceptor(it)
        }

        return builder
            .retryOnConnectionFailure(true)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(requestConfigImpl: RequestConfigImpl, okHttpClient: OkHttpClient): Retrofit {
        // Gson converts bodies, and Retrofit rejects a base URL whose path does not end in a
        // slash.
        return Retrofit.Builder()
            .baseUrl(requestConfigImpl.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }
}
