/*
 * Uploads a file as a multipart request and passes the response to a collector. upload builds the
 * file part and two text fields, then calls UploadFileRequest through the model's requestApi and
 * collects the result with UploadFileCollector, which receives the constructor's type.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MonthlyViewModelUploadFile(private val file: File, private val model: MonthlyViewModel, private val type: Int) {
    suspend fun upload() {
        val rf = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val ts = System.currentTimeMillis().toString()
        // Prefixing the millisecond timestamp keeps names distinct when the same file is uploaded
        // twice; a timestamp of 123 and a.jpg give 123_a.jpg.
        val uploadName = ts + "_" + file.name
        val part = MultipartBody.Part.createFormData("file", uploadName, rf)
        // The same uploadName is both the part's filename and the "name" field; the "type" field
        // is always "2", whatever the constructor's type.
        val map = mutableMapOf(
            "type" to "2".toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            "name" to uploadName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        model.requestApi {
            UploadFileRequest(model, part, map)()
        }.collect(UploadFileCollector(type, model))
    }
}
