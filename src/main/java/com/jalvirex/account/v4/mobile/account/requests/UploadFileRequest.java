/*
 * Scheduler callback that uploads one local file as a multipart request. It takes the address from
 * "url", the part name from an optional "fileUploadKey" and the file from "filePath". The file
 * part is then sent together with the remaining map entries as text fields.
 */
package com.jalvirex.account.v4.mobile.account.requests;

import android.text.TextUtils;

import com.android.thinkive.framework.compatible.CallBack;
import com.android.thinkive.framework.compatible.MessageAction;
import com.android.jalvirex.framework.network.ResponseListener;
import com.jalvirex.fxc.open.base.tools.NetWorkRequestCompat;

import java.io.File;
import java.util.HashMap;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

/**
 * 文件名：UploadFileRequest.java <br>
 * 文件功能描述：文件上传<br>
 */
public class UploadFileRequest implements CallBack.SchedulerCallBack {

    private HashMap<String, String> mParameter;
    private ResponseListener<JSONObject> listener;

    public UploadFileRequest(HashMap<String, String> parameter, ResponseListener<JSONObject> l) {

        mParameter = parameter;
        listener = l;
    }

    @Override
    public void handler(MessageAction messageActioOn) {

        String url = mParameter.get("url");

        mParameter.remove("url");
        
        String fileUploadKey = null;
        
        if(mParameter.containsKey("fileUploadKey")) {
        	
        	// Removed so the part name is not also sent as a text field. "filePath" is not removed
        	// and is still sent among the parameters.
        	fileUploadKey = mParameter.remove("fileUploadKey");
        	
        }
        
        // A missing or empty key falls back to the part name "file_data".
        if(TextUtils.isEmpty(fileUploadKey)) {
        	
        	fileUploadKey = "file_data";
        	
        }

        HashMap<String, FileBody> file = new HashMap<String, FileBody>();

        // If "filePath" is absent, new File(null) throws NullPointerException before any request
        // is made.
        file.put(fileUploadKey, new FileBody(new File(mParameter.get("filePath"))));

        NetWorkRequestCompat.multiPartRequest(url, file, mParameter, listener);

    }
}
