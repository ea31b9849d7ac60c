// Stand-in for the maker's com.gago common library (not served by any registry): loads images with Glide.
package com.gago.tool.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into an ImageView with Glide.
 */
public class ImageLoadUtils {

    private ImageLoadUtils() {
    }

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads with the given options, e.g. a blur transformation. */
    public static void loadImageView(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
