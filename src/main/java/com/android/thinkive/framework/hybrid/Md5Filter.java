/*
 * Abstract IFilter base with helpers that subclasses combine to verify files against MD5 values. A
 * subclass can read an MD5 file's text with md5FileToString, turn that Base64, AES-encrypted JSON
 * into a name-to-MD5 map with parseEncryptJsonToMd5Map, then check one file against its map entry
 * with checkFileWithMd5Map.
 */
package com.android.thinkive.framework.hybrid;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.android.jalvirex.framework.util.AESUtil;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * MD5 过滤器
 */
public abstract class Md5Filter  implements IFilter{



    /**
     * 读取 MD5 文件的全部内容（去掉换行），文件不存在时返回 null
     */

    protected  String md5FileToString(@NonNull File file){
        if (!file.exists()){
            Log.w("md5FileToString() file is not exits !!!");
            return null;
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                // Lines are joined with no separator, so a value split across lines becomes one
                // continuous string.
                sb.append(tempString);
            }
            return sb.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a read error: the partial text read so far is returned untrimmed
        // rather than null.
        return sb.toString();
    }



    /**
     * 将 Base64 编码、AES 加密的 JSON 字符串解密后转换成map
     *
     */
    protected Map<String, String> parseEncryptJsonToMd5Map(@NonNull String encryptMd5String,@NonNull String aesKey){
        Map<String, String> md5Map = new HashMap<>();
        if (!TextUtils.isEmpty(encryptMd5String)) {
            try {
                // Decoding, decryption or JSON errors are caught below and leave the map empty; an
                // empty input string also gives an empty map, so callers never receive null.
                byte[] rawByte = Base64.decode(encryptMd5String, Base64.DEFAULT);
                // The key bytes and, below, the decrypted text both use the platform default
                // charset.
                byte[] plantByte = AESUtil.decrypt(rawByte, aesKey.getBytes());
                String plantStr = new String(plantByte);
                JSONObject jsonObject = new JSONObject(plantStr );
                Iterator<String> keys = jsonObject.keys();
                while(keys.hasNext()){
                    String key = keys.next();
                    // Each value is stored via optString, so numbers and other JSON values become
                    // their text form.
                    String value = jsonObject.optString(key);
                    md5Map.put(key,value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return md5Map;
    }


    /**
     * 校验文件 MD5 是否一致
     *
     */

    protected boolean checkFileWithMd5Map(String filePath, String key, Map<String, String> md5Map) {
        File targetFile = new File(filePath);
        if (!targetFile.exists()) {
            Log.w("checkFileWithMd5 file is not exists !!!");
            return false;
        }
        // An empty map fails every file, so a decryption failure upstream rejects all files.
        if (md5Map == null || md5Map.size() == 0) {
            Log.w("md5Map  is empty !!!");
            return false;
        }
        String fileMd5Value = EncryptUtil.encryptToMD5(targetFile);
        String contrastMd5Value = md5Map.get(key);
        Log.d(String.format("filePath = %s fileMd5Value = %s localMd5Value = %s",filePath,fileMd5Value,contrastMd5Value) );
        // Both values must be non-empty and equal; the comparison is case-sensitive, so an
        // uppercase and a lowercase hex digest of the same file do not match.
        boolean isFileMd5Same = (!TextUtils.isEmpty(fileMd5Value)) && (!TextUtils.isEmpty(contrastMd5Value)) && fileMd5Value.equals(contrastMd5Value);
        if (!isFileMd5Same) {
            //校验不通过  直接返回
            Log.w(filePath + " >>> 该文件不合法！！！");
            return false;
        }
        return true;
    }

}
