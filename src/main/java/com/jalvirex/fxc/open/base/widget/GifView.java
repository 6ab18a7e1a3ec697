/*
 * Plays an animated GIF by decoding the resource into a Movie and sizing the view to the GIF's
 * frame. On each draw it picks a frame from the time since the first draw, modulo the GIF's
 * duration, so playback loops. Each draw queues the next one while the view is visible.
 */
package com.jalvirex.fxc.open.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * Plays a GIF from a raw or drawable resource, centred and looping.
 */
public class GifView extends View {

    private Movie movie;
    private long movieStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        InputStream in = getResources().openRawResource(resId);
        movie = Movie.decodeStream(in);
        // Zero means not started, so the next onDraw takes the current time as the start and the
        // new GIF begins at its first frame.
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null || movie.width() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A duration of 0 falls back to 1000 ms so the modulo never divides by zero; for example,
        // 2500 ms elapsed in a 1000 ms GIF shows time 500.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        movie.draw(canvas, (getWidth() - movie.width()) / 2f, (getHeight() - movie.height()) / 2f);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
