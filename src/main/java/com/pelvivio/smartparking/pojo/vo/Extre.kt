/*
 * Immutable holder for four non-null Int flags that compares by value through the generated
 * data-class equality.
 */
package com.pelvivio.smartparking.pojo.vo

data class Extre(
    val IsCarVerify: Int,
    val IsGroupPay: Int,
    val IsRcbAggregatePay: Int,
    val IsUsedEboPay: Int
)
