/*
 * Uploads one local file as a multipart request when the scheduler calls handler: the parameter
 * map supplies the target url, an optional jsessionid, the form field name and the file path, and
 * its other entries are sent as form fields.
 */
package com.jalvirex.mobile.account.idscaner.requests;

import android.text.TextUtils;

import com.android.thinkive.framework.compatible.CallBack;
import com.android.thinkive.framework.compatible.MessageAction;
import com.android.jalvirex.framework.network.ResponseListener;
import com.jalvirex.fxc.open.base.tools.NetWorkRequestCompat;

import java.io.File;
import java.util.HashMap;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public class UploadOcrFileRequest implements CallBack.SchedulerCallBack {
    private HashMap<String, String> mParameter;
    private ResponseListener<JSONObject> listener;
    public UploadOcrFileRequest(HashMap<String, String> parameter, ResponseListener<JSONObject> listener){
        mParameter = parameter;
        this.listener = listener;
    }

    @Override
    public void handler(MessageAction messageAction) {
        String mUrl = mParameter.get("url");
        // The url is taken out of the map so that it is not sent as a form field, but
        // fileUploadKey, filePath and jsessionid stay in the map and are sent.
        mParameter.remove("url");
        if(!TextUtils.isEmpty(mParameter.get("jsessionid"))){
            if(mUrl.contains("?")){
                mUrl = mUrl.replace("?","" + ";jsessionid="+mParameter.get("jsessionid") + "?");
            }else{
                mUrl = mUrl + ";jsessionid="+mParameter.get("jsessionid") + "?";
            }
        }
        HashMap<String, FileBody> file = new HashMap<>();
        String fileUploadKey = mParameter.get("fileUploadKey");
        FileBody fileBody = new FileBody(new File(mParameter.get("filePath")));
        file.put(fileUploadKey, fileBody);

        NetWorkRequestCompat.multiPartRequest(mUrl, file, mParameter, listener);
    }
}
