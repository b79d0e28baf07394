/*
 * Opens the image picker's camera and gallery screens from an Activity or Fragment and hands the
 * chosen LocalMedia list to a Kotlin callback. Both entry points build a PictureSelector request
 * from the same host check. Both attach ImageFileCompressEngine so Luban shrinks picked images
 * before they are returned, and register a listener that passes the result straight to the
 * callback. Only the gallery path applies the shared pictureStyle. getTakePhotoResult reads a
 * selection from an Intent result instead of a listener.
 */
package com.pelvivio.smartparking.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.Fragment
import com.pelvivio.smartparking.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.utils.DateUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import top.zibin.luban.OnRenameListener

object PhotoHelper {
    /**
     * 拍照后单张照片限制
     */
    private const val MAX_PHOTO_FILE_SIZE = 1024 * 8

    /**
     * Built once on first use and reused by every gallery call; the camera screen never applies it
     * and keeps the library's default look.
     */
    private val pictureStyle: PictureSelectorStyle by lazy {
        PictureSelectorStyle().apply {
            BottomNavBarStyle().apply {
                bottomPreviewSelectTextColor = Color.parseColor("#ff2164ff")
                setBottomSelectNumResources(R.drawable.app_picture_num_oval)
            }.let {
                bottomBarStyle = it
            }
            SelectMainStyle().apply {
                selectTextColor = Color.parseColor("#ff2164ff")
            }.let {
                selectMainStyle = it
            }
        }
    }

    fun openTakePhoto(
        any: Any,
        selected: List<LocalMedia>? = null,
        callback: ((List<LocalMedia>) -> Unit)? = null,
    ) {
        // Any host other than an Activity or Fragment throws before a selector is created, so
        // callers must pass one of the two.
        when (any) {
            is Activity -> PictureSelector.create(any)
            is Fragment -> PictureSelector.create(any)
            else -> throw IllegalArgumentException("any It can only be an activity or fragment")
        }.openCamera(SelectMimeType.ofImage())
            .setSelectMaxFileSize(MAX_PHOTO_FILE_SIZE.toLong())
            .setCompressEngine(ImageFileCompressEngine)
            .setSelectedData(selected)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    callback?.invoke(result)
                }

                // A cancel is swallowed: callback is not invoked, so callers get no signal when
                // the user backs out.
                override fun onCancel() {
                }
            })
    }

    fun openPhotoAlbum(
        any: Any,
        single: Boolean = false,
        maxLimit: Int = 9,
        minLimit: Int = 0,
        selected: List<LocalMedia>? = null,
        callback: ((List<LocalMedia>) -> Unit)? = null,
    ) {
        when (any) {
            is Activity -> PictureSelector.create(any)
            is Fragment -> PictureSelector.create(any)
            else -> throw IllegalArgumentException("any It can only be an activity or fragment")
        }.openGallery(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine)
            .setImageEngine(CoilEngine.getInstance())
            .setSelectorUIStyle(pictureStyle)
            .apply {
                // single switches the picker to one-item mode; maxLimit and minLimit are still
                // applied afterwards.
                if (single) {
                    setSelectionMode(SelectModeConfig.SINGLE)
                } else {
                    setSelectionMode(SelectModeConfig.MULTIPLE)
                }
            }
            .setMaxSelectNum(maxLimit)
            .setMinSelectNum(minLimit)
            .apply {
                // Earlier choices are preselected only when a list is given; null leaves the
                // gallery with nothing preselected.
                selected?.let {
                    setSelectedData(it)
                }
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    callback?.invoke(result)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Any result code other than RESULT_OK, including a cancel, yields an empty list without
     * reading data.
     */
    fun getTakePhotoResult(resultCode: Int, data: Intent?): List<LocalMedia> {
        if (resultCode != Activity.RESULT_OK) {
            return emptyList()
        }
        return PictureSelector.obtainSelectorList(data)
    }

    fun LocalMedia.getPathCompat(): String {
        return this.realPath
    }

    // 自定义压缩
    internal object ImageFileCompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener?
        ) {
            // ignoreBy(100) tells Luban to leave images under 100 KB uncompressed.
            Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(object : OnRenameListener {
                    override fun rename(filePath: String): String {
                        // Keeps the extension after the last dot, so "/x/a.png" gives ".png", and
                        // a path with no dot falls back to ".jpg"; the base name is a fresh
                        // CMP_-prefixed one from DateUtils.
                        val indexOf = filePath.lastIndexOf(".")
                        val imageFormat = if (indexOf != -1) {
                            filePath.substring(indexOf)
                        } else {
                            ".jpg"
                        }
                        return DateUtils.getCreateFileName("CMP_") + imageFormat
                    }
                })
                .setCompressListener(object : OnNewCompressListener {
                    override fun onSuccess(source: String?, compressFile: File) {
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    // A failed compression still reports back, pairing the source with a null
                    // path, so the selector gets an answer for every image.
                    override fun onError(source: String?, e: Throwable?) {
                        call?.onCallback(source, null)
                    }

                    override fun onStart() {
                    }

                })
                .launch()
        }

    }

}
