/*
 * Supplies one image for Html rendering, cached as a file with a fixed name in the external
 * storage root. getDrawable returns a drawable from that file when it exists; otherwise it starts
 * a background download into the file and returns null. When the download task ends, the listener
 * is told so the caller can render again, and the next getDrawable call finds the file. The file
 * name comes from the constructor, not from the source, so every source maps to the same file.
 */
package com.jalvirex.investdtzq.utils;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkImageGetter implements Html.ImageGetter {

    /**
     * File name relative to the external storage directory, shared by every source URL.
     */
    private String mPicName;

    private ImageGetterListener mListener;

    public NetworkImageGetter(String picName,ImageGetterListener listener) {
        this.mPicName = picName;
        this.mListener = listener;
    }

    @Override
    public Drawable getDrawable(String source) {

        File file = new File(Environment.getExternalStorageDirectory(),mPicName);
        Drawable drawable = null;

        // Sources that don't start with "http" get null and start no download.
        if(source.startsWith("http")) {
            if (file.exists()) {
                drawable = Drawable.createFromPath(file.getAbsolutePath());
                // the cached file may be unreadable, e.g. after an interrupted download
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
            } else {
                // Each call made while the file is still missing starts another download task.
                AsyncLoadNetworkPic networkPic = new AsyncLoadNetworkPic();
                networkPic.execute(source);
            }
        }
        return drawable;
    }

    final class AsyncLoadNetworkPic extends AsyncTask<String,Integer,Void>{

        @Override
        protected Void doInBackground(String... params) {
            loadNetPic(params);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after every task, whether or not the download succeeded.
            mListener.onFinishGetImg(NetworkImageGetter.this);
        }

        private void loadNetPic(String ...params){
            String path = params[0];
            File file = new File(Environment.getExternalStorageDirectory(),mPicName);
            InputStream in = null;
            FileOutputStream out = null;

            try {
                URL url = new URL(path);
                HttpURLConnection connUrl = (HttpURLConnection) url.openConnection();
                connUrl.setConnectTimeout(5000);
                connUrl.setRequestMethod("GET");
                // Only HTTP 200 is written to the file; other codes are logged and no file is
                // created.
                if(connUrl.getResponseCode()==200){
                    in = connUrl.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while((len=in.read(buffer))!=-1){
                        out.write(buffer,0,len);
                    }
                }else{
                    android.util.Log.i("",""+connUrl.getResponseCode());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A non-null stream means the file was already created, so the partial file is
                // deleted and later getDrawable calls don't read it.
                if(out!=null){
                    file.delete();
                }
            }finally{

                if(in!=null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(out!=null){
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Notified once per finished download task, with the getter that started it.
     */
    public interface ImageGetterListener{
        void onFinishGetImg(NetworkImageGetter imageGetter);
    }
}
