package com.jalvirex.fxc.open.base.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView a PhotoViewAttacher makes zoomable.
 */
public class PhotoView extends ImageView {

    PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Turns the picture by the degrees, about the view's centre. */
    public void setRotationBy(float degrees) {
        if (attacher != null) {
            attacher.setRotationBy(degrees);
        } else {
            setRotation(getRotation() + degrees);
        }
    }
}
