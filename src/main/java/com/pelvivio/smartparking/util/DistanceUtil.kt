/*
 * Computes haversine distances on a sphere with a radius of 6,371,000 metres.
 */
package com.pelvivio.smartparking.util

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceUtil {

    /**
     * The great-circle distance in metres between two positions given in degrees.
     */
    fun getDistanceDouble(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        // Here atan2(sqrt(a), sqrt(1-a)) is half the central angle. For example, two points one
        // degree of latitude apart come to about 111,195 m.
        return 6_371_000 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }
}
