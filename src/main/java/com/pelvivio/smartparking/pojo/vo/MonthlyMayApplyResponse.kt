/*
 * Pairs an optional list of parking lots with an integer State.
 */
package com.pelvivio.smartparking.pojo.vo

data class MonthlyMayApplyResponse(
    val Result: List<MonthlyMayApply>?,
    val State: Int
)
