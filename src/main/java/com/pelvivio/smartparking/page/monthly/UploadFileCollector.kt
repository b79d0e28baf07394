/*
 * Sets up the upload collector so a successful response reaches UploadFileSuccess, carrying the
 * type that decides which view model field is filled.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.http.wrapper.ResponseCollector
import com.pelvivio.smartparking.pojo.vo.ADAResponse

internal class UploadFileCollector(private val type: Int, private val viewModel: MonthlyViewModel) : (ResponseCollector<ADAResponse<String>>) -> Unit {
    override fun invoke(collector: ResponseCollector<ADAResponse<String>>) {
        collector.onSuccess = UploadFileSuccess(type, viewModel)
    }
}
