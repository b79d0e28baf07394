package com.pelvivio.smartparking.pojo.vo

/**
 * 月租车规则
 */

data class MonthlyRuleResponse(
    val Result: List<MonthlyRule>?,
    val State: Int
)
