package com.pelvivio.smartparking.pojo.vo

data class ADAResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
) : IADAResponse<T> {
    /**
     * Only code 200 counts as success; read from code, as Gson fills the fields without the constructor.
     */
    val isSuccess: Boolean get() = code == 200

    override val result: T
        get() = data
}
