/*
 * Holds a reply with a list of Monthly entries, where State zero means success.
 */
package com.pelvivio.smartparking.pojo.vo

data class MonthlyResponse(
    val State: Int?,
    val Result: List<Monthly>?,
    val msg: String?
){
    fun isSuccess(): Boolean{
        // A null State yields false rather than throwing.
        return State!= null && State == 0
    }


}
