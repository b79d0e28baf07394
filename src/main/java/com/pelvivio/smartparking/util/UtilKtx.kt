/*
 * Small Kotlin extensions for converting dp and sp into pixels, serializing a map to a JSON
 * request body, signing request strings and formatting dates.
 */
package com.pelvivio.smartparking.util

import android.content.res.Resources
import android.util.TypedValue
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Uses the system display metrics, not an Activity's, and toInt truncates: at density 1.5, 3.dp is
 * 4.5 and becomes 4.
 */
val Int.dp
    inline get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

val Int.sp
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

val Float.dp
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

val Float.sp
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics).toInt()

/**
 * Same dp conversion as Float.dp but keeps the fractional pixels.
 */
fun getDp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

fun Map<*, *>.toRequestBody(): RequestBody {
    // Gson serializes the map's entries as one JSON object, sent with the application/json media
    // type.
    return Gson().toJson(this).toRequestBody("application/json".toMediaTypeOrNull())
}

/**
 * Appends a sign suffix and returns the lowercase MD5 hex. With user true and the stored is_login
 * flag set, the suffix is the saved user_sign, or the app meta-data "<package>.sign" when none is
 * saved; otherwise the meta-data value is used directly.
 */
fun String.toRequestSign(user: Boolean = true): String {
    val defSign = MetaDataUtils.getMetaDataInApp("${AppUtils.getAppPackageName()}.sign")
    return EncryptUtils.encryptMD5ToString(this + if (user && MMKV.defaultMMKV().getBoolean("is_login", false)) {
        MMKV.defaultMMKV().getString("user_sign", defSign)
    } else {
        defSign
    }).lowercase()
}

/** The pattern of the date shown beside the home screen's address. */
const val SPOT_DATE_PATTERN = "yyyy-MM-dd"

/**
 * Creates a new formatter per call, with Locale.CHINA fixing the digits and month or day names.
 */
fun simpleDateFormat(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.CHINA).format(date)
