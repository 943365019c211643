// Stand-in for com.youth.banner.loader.ImageLoader (youth banner 1.4.x, not served):
// the app's subclass puts one banner image (a URL or a resource id) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
