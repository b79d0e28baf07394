/*
 * Hilt entry point that fetches the singleton LocationUtil where constructor injection is not
 * available.
 */
package com.pelvivio.smartparking.amap

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@EntryPoint
interface LocationUtilProviderEntryPoint {
    fun getLocationUtil(): LocationUtil
}
