/*
 * Glide helpers that load a URL, file, bitmap or drawable resource into the receiving ImageView,
 * tying each request to that view's lifecycle. The variants differ in circle cropping and in which
 * drawable shows while loading or on failure.
 */
package com.garvino.engazcrm.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garvino.engazcrm.R
import java.io.File

/**
 * A null url makes Glide fail the load, so defaultImg is shown, also cropped to a circle.
 */
fun ImageView.loadUrlRoundImg(url: String?, defaultImg: Int = R.drawable.round_logo) {
    Glide.with(this).load(url).error(defaultImg).apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.loadUrl(url: String?, defaultImg: Int = R.drawable.round_logo) {
    Glide.with(this).load(url).error(defaultImg).into(this)
}

fun ImageView.loadFile(file: File?) {
    Glide.with(this).load(file).error(R.drawable.round_logo).apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.loadBitmapCircle(bitmap: Bitmap?) {
    Glide.with(this).load(bitmap).error(R.drawable.round_logo).apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.loadBitmap(bitmap: Bitmap?) {
    // No crop here, and ic_default_map shows both while loading and on failure.
    Glide.with(this).load(bitmap).placeholder(R.drawable.ic_default_map).error(R.drawable.ic_default_map).into(this)
}


fun ImageView.loadDrawableRes(drawable: Int?) {
    Glide.with(this).load(drawable).placeholder(R.drawable.ic_default_map).error(R.drawable.ic_default_map).into(this)
}

fun ImageView.loadDrawableResCircle(drawable: Int?) {
    Glide.with(this).load(drawable).circleCrop().placeholder(R.drawable.ic_default_map).error(R.drawable.ic_default_map).into(this)
}
