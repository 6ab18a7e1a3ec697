/*
 * A decorator over IMessageHandler that forwards each call, with its arguments unchanged, to the
 * handler passed to the constructor. Every method first checks that the handler is non-null. With
 * a null handler each call does nothing, and any ModuleCallback passed in is never invoked.
 * Because every method returns void, there is nothing to replace when a call is skipped.
 */
package com.jalvirex.android.login;

import com.android.thinkive.framework.module.ModuleCallback;

import org.json.JSONObject;

public class MessageHandlerImpl implements IMessageHandler {

    /**
     * Set once in the constructor and never reassigned; it may be null.
     */
    private final IMessageHandler mMessageHandler;

    /**
     * Package-private: only code in com.jalvirex.android.login can create one.
     */
    MessageHandlerImpl(IMessageHandler iMessageHandler) {
        mMessageHandler = iMessageHandler;
    }

    /**
     * Forwards both the context string and the params.
     */
    @Override
    public void triggerLogin(String curContext, JSONObject params) {
        if (mMessageHandler != null) {
            mMessageHandler.triggerLogin(curContext, params);
        }
    }

    @Override
    public void triggerLogout(JSONObject params) {
        if (mMessageHandler != null) {
            mMessageHandler.triggerLogout(params);
        }
    }

    /**
     * The callback is handed on untouched, so any reply comes from the wrapped handler.
     */
    @Override
    public void getLoginStatus(ModuleCallback callback, JSONObject params) {
        if (mMessageHandler != null){
            mMessageHandler.getLoginStatus(callback,params);
        }
    }

    @Override
    public void getAccountInfo(ModuleCallback callback, JSONObject params) {
        if (mMessageHandler != null){
            mMessageHandler.getAccountInfo(callback,params);
        }
    }

    @Override
    public void getUserInfo(ModuleCallback callback, JSONObject params) {
        if (mMessageHandler != null){
            mMessageHandler.getUserInfo(callback,params);
        }
    }

    @Override
    public void openSetOrModifyPassword(JSONObject params) {
        if (mMessageHandler != null){
            mMessageHandler.openSetOrModifyPassword(params);
        }
    }

    @Override
    public void openAccountManager(JSONObject params) {
        if (mMessageHandler != null){
            mMessageHandler.openAccountManager(params);
        }
    }

    /**
     * Same forwarding pattern as triggerLogin, passing the context string along with the params.
     */
    @Override
    public void openAccountSwitch(String curContext, JSONObject params) {
        if (mMessageHandler != null){
            mMessageHandler.openAccountSwitch(curContext,params);
        }
    }

    @Override
    public void getActiveInfo(ModuleCallback callback, JSONObject params) {
        if (mMessageHandler != null){
            mMessageHandler.getActiveInfo(callback,params);
        }
    }

    @Override
    public void startFaceLoginSetting(JSONObject params) {
        if (mMessageHandler != null){
            mMessageHandler.startFaceLoginSetting(params);
        }
    }

    @Override
    public void getHistoryAndRelationAccountBeans(ModuleCallback callback, JSONObject params) {
        if (mMessageHandler != null) {
            mMessageHandler.getHistoryAndRelationAccountBeans(callback, params);
        }
    }

    /**
     * Unbinding reports back only through the callback, and only when a handler exists.
     */
    @Override
    public void removeAccountbinding(ModuleCallback callback,JSONObject params){
        if (mMessageHandler != null){
            mMessageHandler.removeAccountbinding(callback, params);
        }
    }

    @Override
    public void getFingerprintInfo(ModuleCallback callback, JSONObject params) {
        if (mMessageHandler != null){
            mMessageHandler.getFingerprintInfo( callback,params);
        }
    }

    /**
     * No callback is involved, so a skipped call leaves no trace for the caller.
     */
    @Override
    public void openFingerprintLogin(JSONObject params) {
        if (mMessageHandler != null){
            mMessageHandler.openFingerprintLogin(params);
        }
    }
}
