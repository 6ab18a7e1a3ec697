/*
 * Runs the photo helpers on real graphics (native mode) against a fresh temporary folder for each
 * test. A noise picture is saved with a red watermark and read back, a small picture goes through
 * base64 and back, and GCJ-02 points are converted to WGS-84 latitude and longitude.
 */
package com.jalvirex.fxc.open.base.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.jalvirex.account.v4.android.common.LocationService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What the photo screens do on the device before uploading: save a compressed, watermarked JPEG,
 * turn a photo into the page's base64 and back, and (60010) turn a map position into GPS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoHelpersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Fills a picture with random colours from the fixed seed 7, so every run gets the same
     * pixels. Noise compresses poorly enough to put the size limit to work.
     */
    private static Bitmap noise(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        java.util.Random r = new java.util.Random(7);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                b.setPixel(x, y, Color.rgb(r.nextInt(256), r.nextInt(256), r.nextInt(256)));
            }
        }
        return b;
    }

    @Test
    public void savedPhotoIsWatermarkedAndWithinTheSizeLimit() {
        Bitmap photo = noise(400, 300);
        Bitmap mark = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        mark.eraseColor(Color.RED);
        String path = PictureUtils.saveBitmap(photo, 60, mark, folder.getRoot().getAbsolutePath(), "u1_4.jpg");
        assertNotNull(path);
        // The file must fit in 60 × 1024 = 61440 bytes, yet the width read back is still 400, so
        // the limit is met without shrinking the picture.
        assertTrue(new File(path).length() <= 60 * 1024);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(400, saved.getWidth());
        // The 40 by 30 red mark must land on the centre of the 400 by 300 picture; the loose red
        // and green bounds leave room for JPEG loss.
        int centre = saved.getPixel(200, 150);
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60);
        // The call without a watermark or a file name returns null instead of a path.
        assertNull(PictureUtils.saveBitmap(photo, 60, null, folder.getRoot().getAbsolutePath()));
    }

    @Test
    public void base64RoundTripKeepsTheImage() {
        Bitmap photo = noise(32, 24);
        Bitmap back = BitmapUtils.base64ToBitmap(BitmapUtils.bitmapToBase64(photo));
        assertEquals(32, back.getWidth());
        assertEquals(24, back.getHeight());
        // Text that is not base64 yields null rather than an exception.
        assertNull(BitmapUtils.base64ToBitmap("not base64 at all"));
    }

    @Test
    public void gcj02IsShiftedBackInsideChinaOnly() {
        LocationService.Gps shanghai = LocationService.Gps.createFromGcj02(31.2304, 121.4737);
        assertEquals(31.2323, shanghai.getWgLat(), 0.0002);
        assertEquals(121.4692, shanghai.getWgLon(), 0.0002);
        LocationService.Gps paris = LocationService.Gps.createFromGcj02(48.8566, 2.3522);
        // Outside the shifted area the coordinates come back exactly as given, with zero
        // tolerance.
        assertEquals(48.8566, paris.getWgLat(), 0);
        assertEquals(2.3522, paris.getWgLon(), 0);
    }
}
