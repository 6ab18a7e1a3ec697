/*
 * Lazily creates one manager that forwards conversation and message requests to the network
 * request service, each keyed by the current user id from TKPush. Message pages are converted from
 * TKMessageBean to MessageBean before they reach the caller. String-result calls are adapted to
 * TKCallBack, where any error becomes code -1 with its message. Callers must handle the
 * NoLoginUserException each request method declares.
 */
package com.jalvirex.im.push;

import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.model.TKConversationBean;
import com.jalvirex.im.push.code.data.model.TKMessageBean;
import com.jalvirex.im.push.code.data.service.NetworkRequestService;
import com.jalvirex.im.push.code.data.service.ServiceManager;
import com.jalvirex.im.push.code.exception.NoLoginUserException;
import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.push.TKCallBack;

import java.util.ArrayList;
import java.util.List;

public class TKConversationManager{

    private static final String TAG = "TKConversationManager";
    private static TKConversationManager sInstance;

    /**
     * Field initialisers run on the first getInstance, so TKPush must already hold its push
     * options at that point; the page size is then fixed for the life of the singleton.
     */
    private TKPush mPush = TKPush.getInstance();
    private NetworkRequestService networkRequestService = ServiceManager.getInstance().getNetworkRequestService
            (mPush.getPushOptions());
    private int pageSize = mPush.getPushOptions().getMessagePageSize();

    public static TKConversationManager getInstance(){
        if(sInstance == null){
            sInstance = new TKConversationManager();
        }
        return sInstance;
    }

    private TKConversationManager(){
    }

    public void getAllConversations(ValueCallback<List<TKConversationBean>> callback) throws
            NoLoginUserException {
        // The service result goes to the caller's callback unchanged.
        networkRequestService.getConversationList(mPush.getUserId(), callback);
    }

    public void getConversationMessageList(String convId, int pageNo, final ValueCallback
            <List<MessageBean>> callback) throws NoLoginUserException {
        networkRequestService.getMessageList(mPush.getUserId(), convId, pageNo, pageSize,new ValueCallback<List<TKMessageBean>>() {
            @Override
            public void onSuccess(List<TKMessageBean> result) {
                // Stays null when the server returns null, so the caller then receives null rather
                // than an empty list.
                List<MessageBean> messageBeans = null;
                if(result != null){
                    messageBeans = new ArrayList<>();
                    MessageBean messageBean;
                    for (int i = 0; i < result.size(); i++) {
                        // Reset on each pass so a failed conversion is dropped instead of
                        // re-adding the previous bean; for example, a page of 20 with 2 failed
                        // conversions yields 18 beans.
                        messageBean = null;
                        try {
                            messageBean = MessageEncoder.toIMMessageBean(result.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (messageBean != null)
                            messageBeans.add(messageBean);
                    }
                }
                if(callback != null){
                    callback.onSuccess(messageBeans);
                }
            }

            @Override
            public void onError(Throwable error) {
                if(callback != null){
                    callback.onError(error);
                }
            }
        });
    }

    public void updateConversationTime(String conversationId, final TKCallBack callBack) throws NoLoginUserException{
        // The returned string is ignored; success maps to onSuccess and any error to code -1 with
        // its message. Cleaning messages and marking a message read use the same adaptation.
        networkRequestService.updateConversationTime(mPush.getUserId(), conversationId, new ValueCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(callBack != null){
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                if(callBack != null){
                    callBack.onError(-1, error.getMessage());
                }
            }
        });
    }

    public void getAllUnreadNum(final ValueCallback<Integer> callBack) throws NoLoginUserException {
        // The unread count is passed through to the caller's callback.
        networkRequestService.getAllUnreadNum(mPush.getUserId(), callBack);
    }

    public void cleanConversationMessages(String conversationId, final TKCallBack callBack) throws
            NoLoginUserException {
        networkRequestService.cleanConversationMessages(mPush.getUserId(), conversationId, new
                ValueCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(callBack != null){
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                if(callBack != null){
                    callBack.onError(-1, error.getMessage());
                }
            }
        });
    }

    public void markMessageRead(String msgId, final TKCallBack callBack) throws NoLoginUserException {
        networkRequestService.markMessageRead(mPush.getUserId(), msgId, new ValueCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                if(callBack != null){
                    callBack.onError(-1, error.getMessage());
                }
            }
        });
    }
}
