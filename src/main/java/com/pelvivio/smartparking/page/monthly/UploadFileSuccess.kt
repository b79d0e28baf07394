/*
 * Stores the string returned by a successful upload in the view model, choosing drivingLicense or
 * otherPictures by the type given at construction.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.ADAResponse

internal class UploadFileSuccess(private val type: Int, private val viewModel: MonthlyViewModel) : (ADAResponse<String>) -> Unit {
    override fun invoke(response: ADAResponse<String>) {
        try {
            // Only code 1 with non-null data stores anything; any other code or null data leaves
            // both fields as they were.
            if (response.code == 1) {
                response.data?.let {
                    // A type matching neither constant is ignored, so the returned string is
                    // dropped.
                    if (type == MonthlyApplyActivity.TYPE_ALBUM_DRIVING) {
                        viewModel.drivingLicense = it
                    } else if (type == MonthlyApplyActivity.TYPE_ALBUM_OTHER_MATERIALS) {
                        viewModel.otherPictures = it
                    }
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }
}
