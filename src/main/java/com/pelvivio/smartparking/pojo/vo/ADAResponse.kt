package com.pelvivio.smartparking.pojo.vo

data class ADAResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
) : IADAResponse<T> {
    /**
     * Only code 200 counts as success; the value is fixed when the object is constructed.
     */
    val isSuccess: Boolean = code == 200

    override val result: T
        get() = data
}
