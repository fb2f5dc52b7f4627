/*
 * Wraps Glide requests that load a URL, file or bitmap into an ImageView, showing a placeholder
 * drawable until the image arrives. The shorter overloads use the common empty-image drawable.
 * Glide.with ties each request to the given context's lifecycle.
 */
package com.belmero.czb.hd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belmero.czb.hd.R;

import java.io.File;

public class ImageLoader {

	public static void loadImage(Context context, String url, ImageView target) {
		loadImageWithPlaceholder(context, url, target, R.drawable.ic_common_empty);
	}

	public static void loadImageFile(Context context, File file, ImageView target) {
		loadFileWithPlaceholder(context, file, target, R.drawable.ic_common_empty);
	}

	public static void loadImageWithPlaceholder(Context context, String url, ImageView target, int placeholder) {
		// DiskCacheStrategy.ALL caches both the original data and the resized result on disk, so a
		// repeat load of the same URL need not download it again.
		Glide.with(context)
				.load(url)
				.placeholder(placeholder)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(target);
	}

	public static void loadFileWithPlaceholder(Context context, File file, ImageView target, int placeholder) {
		Glide.with(context)
				.load(file)
				.placeholder(placeholder)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(target);
	}

	public static void loadBitmap(Context context, Bitmap bitmap, ImageView target, int placeholder) {
		Glide.with(context)
				.load(bitmap)
				.placeholder(placeholder)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(target);
	}

	public static void loadImageWithListener(Context context, String url, ImageView target, int placeholder, RequestListener<Bitmap> listener) {
		// asBitmap makes the result a Bitmap so the RequestListener<Bitmap> can receive it; a null
		// listener just loads with no callbacks.
		RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
				.asBitmap()
				.load(url)
				.placeholder(placeholder)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		if (listener != null) {
			requestBuilder.listener(listener);
		}
		requestBuilder.into(target);
	}

}
