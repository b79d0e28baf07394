/*
 * Adapts PictureSelector's ImageEngine to Coil. Each load call passes the url to Coil's
 * ImageView.load, and only the sized variant limits the size. getInstance returns one shared
 * instance, and pause and resume do nothing.
 */
package com.pelvivio.smartparking.util

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector's image loading, done by Coil.
 */
class CoilEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url)
    }

    /**
     * Coil's size request limits the loaded image to maxWidth by maxHeight pixels.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) {
            size(maxWidth, maxHeight)
        }
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url)
    }

    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }

    companion object {
        private val instance = CoilEngine()

        @JvmStatic
        fun getInstance() = instance
    }
}
