package com.android.thinkive.viewlibrary.imageselector.view;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The crop MultiImageSelectorActivity takes from a view that is never laid out: the whole image
 * in free mode, the largest centred frame of the ratio otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    @Test
    public void anUnlaidViewCropsTheWholeImageOrTheLargestFrameOfTheRatio() {
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setCropMode(CropImageView.CropMode.RATIO_FREE);
        view.setImageBitmap(source);
        Bitmap free = view.getCroppedBitmap();
        assertEquals(200, free.getWidth());
        assertEquals(100, free.getHeight());

        view.setCustomRatio(1, 1);
        Bitmap square = view.getCroppedBitmap();
        assertEquals(100, square.getWidth());
        assertEquals(100, square.getHeight());
    }
}
