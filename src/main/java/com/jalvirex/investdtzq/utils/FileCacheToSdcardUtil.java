/*
 * Stores and reloads bitmaps, JSON objects and lists of JSONBean objects as files in a "jalvirex"
 * folder under the app's internal files directory. Each save method has a read method that builds
 * the same path from the same key, so passing the same key returns what was saved. Bitmaps are
 * written as PNG bytes. JSON is written as text and read back by joining its lines. When a file is
 * missing or cannot be parsed, the JSON readers return null, or the list that getList starts with.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.investdtzq.beans.JSONBean;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caches bitmaps and JSON text as files under "<app files dir>/jalvirex/". Failures are only
 * logged and never reach the caller.
 */
public class FileCacheToSdcardUtil {
    public static void saveBitmap(Context context, Bitmap bm, String url) {
        String fileName = null;
        // A null url maps to the fixed name "jalvirex", so every null-keyed bitmap shares one
        // file.
        if (url == null) {
            fileName = "jalvirex";
        } else {
            if (url.contains("/")) {
                fileName = url.substring(url.lastIndexOf("/"), url.length());
            } else {
                fileName = url;
            }
        }
        String path = context.getApplicationContext().getFilesDir().getAbsolutePath()
            + "/jalvirex/" + fileName;
        // A null bitmap writes nothing, so any earlier file under this name is kept.
        if (bm != null) {
            // The parent is cut at the last separator of the full path, so it is the "jalvirex"
            // folder even when fileName starts with "/".
            File dir = new File(path.substring(0, path.lastIndexOf(File.separator)));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fos = null;
            try {
                // Opening the stream truncates an existing file, so a new save fully replaces the
                // old image.
                fos = new FileOutputStream(path);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] photoBytes = baos.toByteArray();

                fos.write(photoBytes);
                fos.close();
            } catch (FileNotFoundException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

    }

    /**
     * The name is derived exactly as in saveBitmap, so the same url finds the same file;
     * decodeFile gives null when the file is absent or not a decodable image.
     */
    public static Bitmap getBitmap(Context context, String url) {
        String fileName = null;
        if (url == null) {
            fileName = "jalvirex";
        } else {
            if (url.contains("/")) {
                fileName = url.substring(url.lastIndexOf("/"), url.length());
            } else {
                fileName = url;
            }
        }
        String path = context.getApplicationContext().getFilesDir().getAbsolutePath()
            + "/jalvirex/" + fileName;
        return BitmapFactory.decodeFile(path);
    }

    public static void saveImageResponseJson(Context mContext, String strUrl,
                                             JSONObject jsonObject) {
        // The write happens only while external storage reports MEDIA_MOUNTED, although the target
        // lies in the internal files directory; otherwise nothing is written.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(mContext.getApplicationContext().getFilesDir()
                .getAbsolutePath()
                + "/jalvirex/" + strUrl + ".txt");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            PrintStream ps = null;
            try {
                ps = new PrintStream(new FileOutputStream(file));
                // JSONObject.toString() produces compact single-line text, which
                // getImageResponseJson can parse after joining lines.
                ps.print(jsonObject.toString());// 往文件里写入字符串
            } catch (FileNotFoundException e) {
                ThrowableExtension.printStackTrace(e);
            } finally {
                if (ps != null) {
                    ps.close();
                }
            }
        }

    }

    /**
     * Returns null when the file is missing or its text is not a valid JSON object, e.g. an empty
     * file.
     */
    public static JSONObject getImageResponseJson(Context mContext, String strUrl) {
        String path = mContext.getApplicationContext().getFilesDir().getAbsolutePath()
            + "/jalvirex/" + strUrl + ".txt";

        File f = new File(path);
        BufferedReader reader = null;
        JSONObject jsonObject = null;
        String laststr = "";
        try {
            reader = new BufferedReader(new FileReader(f));
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                // Line breaks are dropped while joining; JSON still parses because raw newlines
                // can only appear between tokens.
                laststr += tempString;
            }
            reader.close();
            jsonObject = new JSONObject(laststr);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (JSONException e4) {
            ThrowableExtension.printStackTrace(e4);
        } finally {
            // This second close covers the paths where an exception skipped the close inside the
            // try.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return jsonObject;
    }

    /**
     * Pairs with getList through the same "<files dir>/jalvirex/<fileName>.txt" path. Returns true
     * once the file is opened for writing.
     */
    public static boolean saveList(Context mContext, List<? extends JSONBean> list, String fileName) {

        String path = mContext.getApplicationContext().getFilesDir().getAbsolutePath()
                + "/jalvirex/" + fileName + ".txt";

        // The list is converted by JSONParseUtil.parseList, and save writes the text of whatever
        // object that returns.
        boolean flag = save(JSONParseUtil.parseList(list), path);
        return flag;

    }

    /**
     * 从SD卡里面读取JSON列表
     * @param mContext
     * @param fileName     存储的文件名
     * @param jsonBean     JSON Bean类
     * @return
     */
    public static <T extends JSONBean> List<T> getList(Context mContext, String fileName, Class<T> jsonBean) {

        String path = mContext.getApplicationContext().getFilesDir().getAbsolutePath()
                + "/jalvirex/" + fileName + ".txt";

        // Starts as an empty list so that a missing file or bad JSON yields an empty list rather
        // than null.
        List<T> list = new ArrayList<T>();
        try {
            // read returns "" for a missing file; new JSONArray("") then throws and the catch
            // below keeps the empty list.
            String json = read(path);
            JSONArray jsonArray = new JSONArray(json);
            list = JSONParseUtil.parseJSONArray(jsonArray, jsonBean);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return list;
    }

    private static String read(String path) {

        File f = new File(path);
        BufferedReader reader = null;
        StringBuilder stringBuffer = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(f));
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                stringBuffer.append(tempString);
            }
            reader.close();

        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return stringBuffer.toString();

    }

    /**
     * Returns true as soon as the file is opened; PrintStream swallows later write errors, so true
     * does not prove every byte reached disk.
     */
    private static boolean save(Object o, String path) {
        boolean flag = false;
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        PrintStream ps = null;
        try {
            ps = new PrintStream(new FileOutputStream(file));
            // print(Object) writes String.valueOf(o), so a null object is stored as the text
            // "null".
            ps.print(o);// 往文件里写入字符串
            flag = true;
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        return flag;
    }
}
