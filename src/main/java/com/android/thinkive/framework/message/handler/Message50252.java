/*
 * Parses a JSON tree from the message's "data" string into label and value lists for a one-, two-
 * or three-level cascading picker, then shows that picker in a popup at the bottom of the view
 * given to the constructor. handlerMessage fills the shared option lists, showPickView posts the
 * popup with its selection listener, and the listener hands the chosen values to itemCallback,
 * which replies asynchronously on the same AppMessage. The handler returns code 1 right away, and
 * the selection arrives later.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.ICallBack;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.viewlibrary.wheelview.OptionsPopupWindow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message50252 implements IMessageHandler{

    /**
     * Holds the most recent popup; a new one is built each time the picker is shown.
     */
    OptionsPopupWindow pwOptions;
    /**
     * Anchor view from the constructor, passed to showAtLocation with bottom gravity and zero
     * offsets.
     */
    View mView;
    /**
     * Set only when isJsCallBack is "1"; when it is null, itemCallback switches the reply's
     * message id to 50253.
     */
    private ICallBack mICallback;
    String mSourceModule;
    String mData;
    /**
     * Number of cascading levels, from content "column"; optInt gives 0 when the key is absent,
     * which behaves like a single column.
     */
    int mColumn;
    String mSelector;
    Context mContext;
    AppMessage appMessage;

    /**
     * Label lists per level, nested by parent index: options2Items.get(i) holds the second-level
     * labels under first-level row i, and options3Items.get(i).get(j) holds the third-level labels
     * under row i, child j. The Values lists have the same shape and hold the "value" fields.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<String> options1Values = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Values = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Values = new ArrayList<>();

    public Message50252(View mBottomBar) {
        mView = mBottomBar;
    }

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        mContext = context;
        this.appMessage = appMessage;
        if (!TextUtils.isEmpty(appMessage.getIsJsCallBack()) && "1".equals(appMessage.getIsJsCallBack())){
            mICallback = appMessage.getCallBack();
        }
        JSONObject content = appMessage.getContent();
        mSourceModule = content.optString("moduleName");
        mData = content.optString("data");
        mColumn = content.optInt("column");
        mSelector = content.optString("selector");

        JSONArray jsonArr;
        // Deeper levels are reset on each message, so repeated calls on the same instance do not
        // append to old entries; the first level is replaced outright by getItemArray below.
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        options2Values = new ArrayList<>();
        options3Values = new ArrayList<>();
        try {
            // If data is not a JSON array, the exception is caught and the picker is not shown.
            jsonArr = new JSONArray(mData);
            options1Items = getItemArray(jsonArr,"label");
            options1Values = getItemArray(jsonArr,"value");
            // Any column above 1 builds the second level, but the third is built only when column
            // is exactly 3, so a value such as 4 still yields two levels.
            if (mColumn > 1){
                for(int i = 0;i < jsonArr.length();i++){
                    String options2Str = jsonArr.getJSONObject(i).optString("children");
                    // A row without "children" yields an empty string, which JSONArray rejects, so
                    // one missing child list stops the whole picker from showing.
                    JSONArray options2Arr = new JSONArray(options2Str);
                    options2Items.add(getItemArray(options2Arr,"label"));
                    options2Values.add(getItemArray(options2Arr,"value"));
                    if(mColumn == 3){
                        ArrayList<ArrayList<String>> item3label = new ArrayList<>();
                        ArrayList<ArrayList<String>> item3value = new ArrayList<>();
                        for (int j = 0;j < options2Arr.length();j++){
                            String options3Str = options2Arr.getJSONObject(j).optString("children");
                            JSONArray options3Arr = new JSONArray(options3Str);
                            item3label.add(getItemArray(options3Arr,"label"));
                            item3value.add(getItemArray(options3Arr,"value"));
                        }
                        options3Items.add(item3label);
                        options3Values.add(item3value);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures return the same code 1 as success.
            return MessageManager.getInstance().buildMessageReturn(1, null, null);
        }

        showPickView();
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }

    /**
     * Collects the given key from each object in order, so result index j matches array index j; a
     * missing key gives "" and a non-object element throws JSONException.
     */
    private ArrayList<String> getItemArray(JSONArray jsonArr, String param) throws JSONException {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int j = 0;j < jsonArr.length();j++){
            String options1Str = jsonArr.getJSONObject(j).optString(param);
            arrayList.add(options1Str);
        }
        return arrayList;
    }

    private void showPickView(){
        // Popup creation and display are posted through the initializer's handler instead of
        // running on the caller's thread.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                pwOptions = new OptionsPopupWindow(mContext);
                // Levels that were not built are passed as null; with column 1, for example, both
                // nested lists stay empty and both become null.
                pwOptions.setPicker(options1Items,options2Items.size() == 0?null:options2Items,options3Items.size()==0?null:options3Items,true);
                pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Builds the reply from values, not labels, joined with "|": with column 3
                        // and indices 1, 0, 2 the text is options1Values[1] + "|" +
                        // options2Values[1][0] + "|" + options3Values[1][0][2].
                        String text = options1Values.get(options1)+(mColumn>1?("|"+options2Values.get(options1).get(option2)):"") + (mColumn==3?("|"+options3Values.get(options1).get(option2).get(options3)):"");
                        Log.d("text = "+ text);
                        itemCallback(text);
                    }
                });
                pwOptions.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Sends {"value": text, "selector": selector} back asynchronously on the original message;
     * without a JS callback the message id is first changed to 50253, so the reply goes out under
     * that id.
     */
    public void itemCallback(String value){

        try {
            JSONObject param = new JSONObject();
            param.put("value",value);
            param.put("selector",mSelector);
            if (mICallback == null){
                appMessage.setMsgId(50253);
            }
            MessageManager.getInstance().onJsAsynCallback(appMessage,param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
