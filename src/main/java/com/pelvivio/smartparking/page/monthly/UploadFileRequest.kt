/*
 * Wraps the repository's image upload: the file part and the named request-body parts are passed
 * by parameter name to uploadImg, and its ADAResponse is returned unchanged.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.ADAResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class UploadFileRequest(
    private val viewModel: MonthlyViewModel,
    private val fileBody: MultipartBody.Part,
    private val params: Map<String, RequestBody>
) {
    // The first parameter of uploadImg keeps its default value
    suspend operator fun invoke(): ADAResponse<String> =
        viewModel.repository.uploadImg(
            file = fileBody,
            partMap = params
        )
}
