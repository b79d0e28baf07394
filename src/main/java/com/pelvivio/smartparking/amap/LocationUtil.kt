/*
 * Tracks the device location through the platform LocationManager and publishes it as a StateFlow.
 * startLocation picks the best enabled provider for a coarse, low-power fix and seeds the flow
 * with that provider's last known location. It then registers the shared listener, which pushes
 * every update into the same flow; stopLocation unregisters that listener. Being a Hilt singleton,
 * it gives all injecting callers one shared flow.
 */
package com.pelvivio.smartparking.amap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.Utils
import com.orhanobut.logger.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class LocationUtil @Inject constructor(@ApplicationContext val context: Context) {

    private val locationListener: MyLocationListener by lazy { MyLocationListener() }
    /**
     * Null until startLocation runs, so calling stopLocation before that does nothing.
     */
    private var locationManager: LocationManager? = null
    /**
     * Starts as null and stays null when there is no provider, no permission or no last known fix.
     */
    private val _current = MutableStateFlow<Location?>(null)
    val current: StateFlow<Location?> = _current.asStateFlow()


    inner class MyLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            Logger.d("location : $location")
            _current.value = location
        }
    }

    fun startLocation() {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        //设置定位条件
        val criteria: Criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_COARSE //精度
        criteria.isAltitudeRequired = false // 海拔信息
        criteria.isBearingRequired = false //方位信息
        criteria.isCostAllowed = true // 是否允许付费
        criteria.powerRequirement = Criteria.POWER_LOW //电量要求

        //返回最合适的符合条件的provider，第2个参数为true表示只返回当前可用的provider
        val provider: String? = locationManager?.getBestProvider(criteria, true)
        // When no enabled provider matches the criteria, nothing is registered and the flow keeps
        // its current value.
        provider?.apply {
            if (ActivityCompat.checkSelfPermission(
                    Utils.getApp(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    Utils.getApp(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Returns silently when neither fine nor coarse permission is granted, leaving the
                // flow unchanged.
                return
            }
            _current.value = locationManager?.getLastKnownLocation(provider)
            // Requests updates at least 1000 ms apart with a 0 m minimum distance, so the distance
            // moved never holds an update back.
            locationManager?.requestLocationUpdates(
                provider,
                1000,
                0F,
                locationListener
            )
        }

    }

    fun stopLocation() {
        locationManager?.removeUpdates(locationListener)
    }
}
