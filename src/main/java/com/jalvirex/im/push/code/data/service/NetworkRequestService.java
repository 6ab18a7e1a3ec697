package com.jalvirex.im.push.code.data.service;

import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.NetworkRequestEngine;
import com.jalvirex.im.push.code.data.model.TKConversationBean;
import com.jalvirex.im.push.code.data.model.TKLoginUser;
import com.jalvirex.im.push.code.data.model.TKMessageBean;
import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.im.push.code.exception.NoLoginUserException;
import com.jalvirex.push.TKCallBack;

import java.util.List;
import java.util.Map;

/**
 * 网络请求的接口模版
 *
 **/
public interface NetworkRequestService {

    /**
     * 用户登录
     *
     * @param username    用户名
     * @param password    密码
     * @param deviceToken 设备安装的token，唯一标识
     * @param deviceType  设备类型
     * @param extParams   其他扩展参数
     * @param callback    回调接口
     */
    void userLogin(String username, String password, String deviceToken, String deviceType, Map<String, String> extParams, ValueCallback<TKLoginUser> callback);

    /**
     * 游客登录
     *
     * @param deviceToken 设备安装的token，唯一标识
     * @param deviceType  设备类型
     * @param extParams   其他扩展参数
     * @param callback    回调接口
     */
    void visitorLogin(String deviceToken, String deviceType, Map<String, String> extParams, ValueCallback<TKLoginUser> callback);

    /**
     * 获取系统所有的主题列表
     *
     * @param userId   用户id
     * @param callback 回调接口
     */
    void getTopicList(String userId, ValueCallback<List<TKTopicBean>> callback) throws NoLoginUserException;

    /**
     * 游客获取系统开放的主题列表
     *
     * @param callback 回调接口
     */
    void getTopicListWithoutLogin(ValueCallback<List<TKTopicBean>> callback);

    /**
     * 订阅/取消订阅主题
     *
     * @param userId          用户id
     * @param subscribed_type 消息订阅类型
     * @param subscribed_flag 是否订阅
     * @param topIds          订阅主题\取消订阅主题，以分号拼接后提交
     * @param callback        回调接口
     * @throws NoLoginUserException 未登录
     */
    void subscribeTopic(String userId, int subscribed_type, int subscribed_flag, String[] topIds, ValueCallback<Void> callback) throws NoLoginUserException;

    /**
     * 用户订阅主题列表
     *
     * @param userId   用户id
     * @param callback 回调接口
     * @throws NoLoginUserException 未登录
     */
    void getSubscribedTopicList(String userId, ValueCallback<List<TKTopicBean>> callback) throws NoLoginUserException;

    /**
     * 获取会话列表
     *
     * @param userId   用户id
     * @param callback 回调接口
     * @throws NoLoginUserException 未登录
     */
    void getConversationList(String userId, ValueCallback<List<TKConversationBean>> callback) throws NoLoginUserException;

    /**
     * 更新会话时间
     *
     * @param userId   用户id
     * @param topId    主题id
     * @param callback 回调接口
     * @throws NoLoginUserException 未登录
     */
    void updateConversationTime(String userId, String topId, ValueCallback<String> callback) throws NoLoginUserException;

    /**
     * 群组获取消息列表
     *
     * @param userId   用户id
     * @param topId    主题id
     * @param currPage 页码
     * @param pageSize 分页大小
     * @param callback 回调接口
     * @throws NoLoginUserException 未登录
     */
    void getMessageList(String userId, String topId, int currPage, int pageSize, ValueCallback<List<TKMessageBean>> callback) throws NoLoginUserException;

    /**
     * 上传设备编码
     *
     * @param userId   用户id
     * @param clientId 设备编码
     * @param callBack 回调接口
     * @throws NoLoginUserException 未登录
     */
    void uploadDeviceInfo(String userId, String clientId, TKCallBack callBack) throws NoLoginUserException;

    /**
     * 获取总的未读消息数
     *
     * @param userId   用户id
     * @param callBack 回调接口
     * @throws NoLoginUserException 未登录
     */
    void getAllUnreadNum(String userId, ValueCallback<Integer> callBack) throws NoLoginUserException;

    /**
     * 清空会话消息
     *
     * @param userId   用户id
     * @param topId    主题id
     * @param callBack 回调接口
     * @throws NoLoginUserException 未登录
     */
    void cleanConversationMessages(String userId, String topId, ValueCallback<String> callBack) throws NoLoginUserException;

    /**
     * 标记消息为已读
     *
     * @param userId   用户id
     * @param msgId    消息id
     * @param callback 回调接口
     * @throws NoLoginUserException 未登录
     */
    void markMessageRead(String userId, String msgId, ValueCallback<String> callback) throws NoLoginUserException;

    /**
     * 获取请求引擎
     */
    NetworkRequestEngine getRequestEngine();
}
