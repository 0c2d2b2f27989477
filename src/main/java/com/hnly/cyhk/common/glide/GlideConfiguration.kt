/*
 * Names the cache folder once in diskCacheDirName, so other code, such as the tests, can find the
 * directory Glide fills.
 */
package com.hnly.cyhk.common.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory
import com.bumptech.glide.module.GlideModule

// Registered by the manifest's meta-data: Glide's disk cache goes in the external cache dir.
class GlideConfiguration : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 250 * 1024 * 1024 gives a cap of 262,144,000 bytes.
        builder.setDiskCache(ExternalCacheDiskCacheFactory(context, diskCacheDirName, 250 * 1024 * 1024))
    }

    override fun registerComponents(context: Context, glide: Glide) {}

    companion object {
        const val diskCacheDirName = "image_cache"
    }
}
