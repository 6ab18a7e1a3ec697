/*
 * Handles a still camera shot: decodes the JPEG bytes into an ARGB bitmap, asks the native engine
 * for a card quadrilateral, falls back to the full-image corners when none is found, then posts
 * the bitmap to the capture activity's handler. The activity is cleared after each picture, so
 * SetActivity must be called before every shot. Two private helpers turn a bitmap into gray bytes
 * and write bytes to a timestamped file under DCIM.
 */
package dalravex.cardrec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Message;

import dalravex.exocrengine.DALRAVEXEngine;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

final class PictureCallback implements Camera.PictureCallback
{
	private static final String TAG = PreviewCallback.class
			.getSimpleName();
	
	/**
	 * While null, taken pictures are ignored.
	 */
	private CaptureActivity activity = null;

	PictureCallback()
	{

	}
	void SetActivity(CaptureActivity activity)
	{
		this.activity = activity;
	}
	public void onPictureTaken(byte[] data, Camera camera)
	{
		if (activity != null)
		{
			activity.stopPb();

			
			BitmapFactory.Options opt = new BitmapFactory.Options();

			// Asks for 32-bit ARGB pixels instead of letting the decoder pick a smaller format.
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

			Bitmap fullBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);

			int width = fullBitmap.getWidth();
			int height = fullBitmap.getHeight();

			DebugLog.i("pic-width:" + width + "pic-height:" + height);

			// Filled by the native call as four x,y corner pairs; all zeros means no card was
			// found.
			double[] quadPoint = new double[8];

			DALRAVEXEngine.nativeDetectCardQuadStill(fullBitmap, quadPoint, 1000);

			// For a 1920x1080 picture the fallback corners become (0,0), (1920,0), (0,1080),
			// (1920,1080).
			if (quadPoint[0] == 0 && quadPoint[1] == 0 && quadPoint[2] == 0
					&& quadPoint[3] == 0 && quadPoint[4] == 0
					&& quadPoint[5] == 0 && quadPoint[6] == 0
					&& quadPoint[7] == 0)
			{
				// 还原为全图
				quadPoint[0] = 0;
				quadPoint[1] = 0;
				quadPoint[2] = width;
				quadPoint[3] = 0;
				quadPoint[4] = 0;
				quadPoint[5] = height;
				quadPoint[6] = width;
				quadPoint[7] = height;
			}
			
			if (data != null)
			{
				// The whole decoded bitmap travels as the message object; message ids are looked
				// up by resource name at run time.
				Message message = Message.obtain(activity.getHandler(),
						ViewUtil.getResourseIdByName("id", "dalravex_msg_decode_succeeded"), fullBitmap);

				message.sendToTarget();
			}
			else
			{
			Message message = Message.obtain(activity.getHandler(),
					ViewUtil.getResourseIdByName("id", "dalravex_msg_decode_failed"));

			message.sendToTarget();
			}
			// Makes the callback one-shot until SetActivity is called again.
			activity = null;
			

		}

	}
	
	private static void convert2Gray(Bitmap bmp, byte[] data,int width, int height)
	{
	
        // data must hold at least width*height bytes, one per pixel in row order.
        int[] pixels = new int[width * height];
        
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        
        int nPixelCount = 0;
        
        for (int i = 0; i < height; i++)
        {

            for (int j = 0; j < width; j++)
            {

                int gray = pixels[nPixelCount];

                // 取ARGB的值
                int red = (pixels[nPixelCount] & 0x00FF0000) >> 16;

                int green = (pixels[nPixelCount] & 0x0000FF00) >> 8;

                int blue = (pixels[nPixelCount] & 0x000000FF);

                // Pure red 255 gives 76.5, truncated to 76; results above 127 become negative as
                // signed bytes.
                data[nPixelCount] = (byte) (0.3 * red + 0.59 * green + 0.11 * blue);

                nPixelCount++;

            }

        }
	}
	
	private static String saveImage(byte[] data)
	{
		
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    String date = sDateFormat.format(new java.util.Date());
	    String tofile = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + date + ".jpg";
	    
		File file;
		try
		{
			file = new File(tofile);
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		
		// Returned even when writing failed, since exceptions are only printed.
		return tofile;
	}
}
