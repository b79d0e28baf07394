package com.pelvivio.smartparking.pojo.vo

data class ADAListResponse<T>(
    val code: Int,
    val msg: String,
    val rows: List<T>?,
    val total: Int
) : IADAResponse<List<T>?> {
    /**
     * Read from code, as Gson fills the fields without the constructor; only 200 counts as
     * success, so other 2xx codes read as failure.
     */
    val isSuccess: Boolean get() = code == 200

    /**
     * Exposes rows under the shared result name; it is null when the list is absent, not an empty
     * list.
     */
    override val result: List<T>?
        get() = rows
}
