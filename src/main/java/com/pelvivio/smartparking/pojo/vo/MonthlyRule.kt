package com.pelvivio.smartparking.pojo.vo

/**
 * 月租车规则
 */

data class MonthlyRule(
    val parkCode: String,
    val priceId: String,
    val priceMonthly: Double?,
    val priceYear: Double?,
    val ruleId: String,
    val ruleName: String
)
