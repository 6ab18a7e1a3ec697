/*
 * Keeps the user's watchlist groups in a local data source and mirrors changes to a remote sync
 * service. Local inserts, updates and deletes go through dataSource. Most then re-query the full
 * group list on the io scheduler and, when isUpdateServe is set, start an upload whose response is
 * only used to dispose its subscriber. Uploads name the user by login phone and send one of three
 * things: one group's stock list, an add or delete group command, or a single string encoding
 * every group with its stocks, read through OptionalModuleImpl. One shared instance is reached
 * through getInstance.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.util.EncryptUtil;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisListObjectBean;
import com.jalvirex.android.aqf.db.data.CustomizeCatchDataRepository;
import com.jalvirex.android.aqf.db.data.CustomizeCatchDataSource;
import com.jalvirex.android.aqf.requests.RequestHeadConstant;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CustomizeModuleImpl extends BaseModuleImpl implements CustomizeModule<CustomizeBean> {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile CustomizeModuleImpl customizeModule;
    /**
     * Set once in the private constructor from the repository singleton; every local read and
     * write below goes through it.
     */
    private CustomizeCatchDataSource<CustomizeBean> dataSource;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static CustomizeModuleImpl getInstance() {
        if (customizeModule == null) {
            synchronized (CustomizeModuleImpl.class) {
                if (customizeModule == null) {
                    customizeModule = new CustomizeModuleImpl();
                }
            }
        }
        return customizeModule;
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private CustomizeModuleImpl() {
        dataSource = CustomizeCatchDataRepository.getInstance();
    }

    /**
     * Both refresh checks return false, so a caller consulting them never gets a forced or
     * time-based refresh from this module.
     */
    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public boolean isRefresh(long refreshTime) {
        return false;
    }

    /**
     * 将数据库中的分组信息和每个分组对应的自选列表信息整理成接口需要的字符串上传到服务器
     */
    @SuppressLint("CheckResult")
    @Override
    public void uploadUpdatesCustomize(List<CustomizeBean> customizeBeans) {
        // Two concatMap stages run in order: the first turns the groups plus all stored stocks
        // into one encoded string, the second sends that string. The chain is subscribed here, and
        // the response is used only to dispose the subscriber.
        Flowable.just(customizeBeans)
                .observeOn(SchedulerProvider.getInstance().computation())
                .concatMap(new Function<List<CustomizeBean>, Flowable<String>>() {
                    @Override
                    public Flowable<String> apply(List<CustomizeBean> customizeBeans) throws Exception {
                        return queryAllOptionalList()
                                .flatMap(new Function<List<OptionalBean>, Flowable<String>>() {
                                    @SuppressWarnings("StringBufferReplaceableByString")
                                    @Override
                                    public Flowable<String> apply(List<OptionalBean> optionalBeans) throws Exception {
                                        Flowable<String> flowable;
                                        // With no stored stocks at all, an empty string is
                                        // uploaded instead of a list of empty groups.
                                        if (optionalBeans.size() == 0) {
                                            flowable = Flowable.just("");
                                        } else {
                                            StringBuilder stockCodeBuilder = new StringBuilder();
                                            // The main group is inserted at index 0 of a copy of
                                            // the passed list, so it is always written first, under
                                            // the name "Main".
                                            List<CustomizeBean> groupBeans = new ArrayList<>(customizeBeans);
                                            groupBeans.add(0, new CustomizeBean("我的自选", OptionalType.ALL.getValue(), ""));
                                            // Example: groups [A], stock SH/600000/type 1 in the
                                            // main group and SZ/000001/type 2 in A gives
                                            // "Main@SH:600000-1$$A@SZ:000001-2".
                                            for (CustomizeBean groupBean : groupBeans) {
                                                if (stockCodeBuilder.length() != 0) {
                                                    stockCodeBuilder.append("$$");
                                                }
                                                // The main group is matched by its literal name and
                                                // written as "Main" rather than under that name.
                                                if ("我的自选".equals(groupBean.getCustomizeName())) {
                                                    stockCodeBuilder.append("Main@");
                                                } else {
                                                    stockCodeBuilder.append(groupBean.getCustomizeName()).append("@");
                                                }
                                                for (OptionalBean optionalBean : optionalBeans) {
                                                    String customizeName = optionalBean.getCustomizeName();
                                                    // Stocks join a group by exact name match, so a
                                                    // stock whose group name is not the main name or in
                                                    // the passed list is left out of the string.
                                                    if (groupBean.getCustomizeName().equals(customizeName)) {
                                                        stockCodeBuilder.append(optionalBean.getMarket()).append(":").append(optionalBean.getCode()).append("-").append(optionalBean.getType()).append("|");
                                                    }
                                                }
                                                // This drops the trailing "|" after a group's last
                                                // stock; for a group with no stocks it drops the "@"
                                                // instead, so "A@" becomes "A".
                                                stockCodeBuilder.deleteCharAt(stockCodeBuilder.length() - 1);
                                            }
                                            flowable = Flowable.just(stockCodeBuilder.toString());
                                        }
                                        return flowable;
                                    }
                                });
                    }
                })
                .observeOn(SchedulerProvider.getInstance().computation())
                .concatMap(new Function<String, Flowable<ResponseBean<String>>>() {
                    @Override
                    public Flowable<ResponseBean<String>> apply(String stringBean) throws Exception {
                        String phone = null;
                        // Any exception from the phone lookup is printed and leaves phone null,
                        // which the next check treats as not logged in.
                        try {
                            phone = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Flowable<ResponseBean<String>> flowable;
                        // Without a phone, a locally built response with code "-999" is emitted
                        // and no request is made, so the stream still ends normally.
                        if (StringUtils.isEmptyAsString(phone)) {
                            flowable = Flowable.just(new ResponseBean<>("没有登录手机号", "-999", ""));
                        } else {
                            Parameter parameter = new Parameter();
                            parameter.addParameter("UserID", phone);
                            parameter.addParameter("StockInfoList", stringBean);
                            parameter.addParameter("funcNo", "1112401");
                            parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
                            parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
                            // firstElement keeps only the first response, so the subscriber gets
                            // at most one item.
                            flowable = RequestObservableHelper.requestStr(false, false, null, parameter)
                                    .firstElement()
                                    .toFlowable();
                        }
                        return flowable;
                    }
                })
                .subscribe(new DisposableSubscriber<ResponseBean<String>>() {
                    @Override
                    public void onNext(ResponseBean<String> resPonseBean) {
                        // Disposes after the first item or on completion; onError has no body, so
                        // a failed upload is not reported.
                        DisposableUtils.disposableClear(this);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                        DisposableUtils.disposableClear(this);
                    }
                });
    }

    /**
     * 更新服务端
     * <p>
     * 0 添加分组
     * 1 删除分组
     *
     * @param upType        上传类型
     */
    @Override
    public void uploadUpdatesCustomize(CustomizeBean customizeBean, int upType) {
        // Returns before building any request when there is no login phone or sDBUpdateSuccess is
        // false, and the caller gets no signal.
        String userID = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
        if (TextUtils.isEmpty(userID)
                || !QuotationConfigUtils.sDBUpdateSuccess) {
            return;
        }
        Parameter addParameter = new Parameter();
        addParameter.addParameter("UserID", userID);
        // upType 0 adds a group by name with funcNo 1112405, and 1 deletes with 1112407. Any other
        // value adds neither a group field nor funcNo, but the request is still sent.
        if (upType == 0) {
            addParameter.addParameter("GroupName", customizeBean.getCustomizeName());
            addParameter.addParameter("funcNo", "1112405");
        } else if (upType == 1) {
            // Groups are identified by the MD5 of their name, the same id the single-group upload
            // sends. An empty name maps to "0", the id that upload uses for the main group.
            if (TextUtils.isEmpty(customizeBean.getCustomizeName())) {
                addParameter.addParameter("GroupIds", "0");
            } else {
                addParameter.addParameter("GroupIds", EncryptUtil.encryptToMD5(customizeBean.getCustomizeName()));
            }
            addParameter.addParameter("funcNo", "1112407");
        }
        addParameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
        addParameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
        // Subscribed here as an upload whose result is not acted on; the subscriber disposes
        // itself after the first item.
        RequestObservableHelper.requestStr(false, false, null, addParameter)
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(new DisposableSubscriber<ResponseBean<String>>() {
                    @Override
                    public void onNext(ResponseBean<String> stringPhoneResPonseBean) {
                        DisposableUtils.disposableClear(this);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                        DisposableUtils.disposableClear(this);
                    }
                });
    }

    /**
     * 上传单个自选分组及其股票列表到服务端
     */
    @Override
    public void uploadUpdatesCustomize(CustomizeBean customizeBean) {
        // Checked here to skip the database query entirely. It is checked again inside flatMap
        // because the query result arrives later, on another thread.
        String userID = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
        if (TextUtils.isEmpty(userID)
                || !QuotationConfigUtils.sDBUpdateSuccess) {
            return;
        }
        // Reads only this group's stocks through OptionalModuleImpl on io, then builds the request
        // on computation.
        OptionalModuleImpl.getInstance()
                .optionalDbQuery(OptionalType.ALL, customizeBean.getCustomizeName())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(new Function<List<OptionalBean>, Flowable<ResponseBean<String>>>() {
                    @Override
                    public Flowable<ResponseBean<String>> apply(List<OptionalBean> optionalBeans) throws Exception {
                        Flowable<ResponseBean<String>> flowable;
                        String userID = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
                        if (TextUtils.isEmpty(userID)
                                || !QuotationConfigUtils.sDBUpdateSuccess) {
                            flowable = Flowable.just(new ResponseBean<>("数据升级失败或没有登录手机号！", "-999", ""));
                        } else {
                            String customizeName = customizeBean.getCustomizeName();
                            StringBuilder obBuilder = new StringBuilder();
                            // Joins stocks as market:code-type with "|" between entries and none
                            // trailing. Two stocks give "SH:600000-1|SZ:000001-2", and a group
                            // with no stocks gives "".
                            for (OptionalBean optionalBean : optionalBeans) {
                                if (obBuilder.length() > 0) {
                                    obBuilder.append("|");
                                }
                                obBuilder.append(optionalBean.getMarket()).append(":").append(optionalBean.getCode()).append("-").append(optionalBean.getType());
                            }
                            Parameter addParameter = new Parameter();
                            addParameter.addParameter("UserID", userID);
                            // The main group goes up as id "0" named "Main". Other groups use the
                            // MD5 of their name as id, which matches the id in delete requests.
                            if ("我的自选".equals(customizeName)) {
                                addParameter.addParameter("GroupId", "0");
                                addParameter.addParameter("GroupName", "Main");
                            } else {
                                addParameter.addParameter("GroupId", EncryptUtil.encryptToMD5(customizeBean.getCustomizeName()));
                                addParameter.addParameter("GroupName", customizeBean.getCustomizeName());
                            }
                            addParameter.addParameter("StockInfoList", obBuilder.toString());
                            addParameter.addParameter("funcNo", "1112406");
                            addParameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
                            addParameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
                            flowable = RequestObservableHelper.requestStr(false, false, null, addParameter)
                                    .firstElement()
                                    .toFlowable();
                        }
                        return flowable;
                    }
                })

                .subscribe(new DisposableSubscriber<ResponseBean<String>>() {
                    @Override
                    public void onNext(ResponseBean<String> stringPhoneResPonseBean) {
                        DisposableUtils.disposableClear(this);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                        DisposableUtils.disposableClear(this);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public Flowable<HighEfficiencyAnalysisListObjectBean<CustomizeBean>> getCustomizeListFormService() {
        Parameter parameter = new Parameter();
        parameter.addParameter("UserID", TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone());
        parameter.addParameter("FuncNo", "1112104");
        parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
        // Returns the request unsubscribed, so the caller drives it. The call uses disk caching,
        // and the TypeToken keeps the CustomizeBean type argument for parsing. The login phone is
        // passed as is, with none of the empty checks the upload methods make.
        return RequestObservableHelper.<HighEfficiencyAnalysisListObjectBean<CustomizeBean>>requestGson(
                false, CacheType.DISK, false, false, parameter,
                new TypeToken<HighEfficiencyAnalysisListObjectBean<CustomizeBean>>() {
                }.getType()
        ).toFlowable(BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<CustomizeBean> queryCustomizeByName(@NonNull String customizeName) {
        return dataSource.queryCustomizeByName(customizeName);
    }

    /**
     * 查询自选分组
     */
    @Override
    public Flowable<List<CustomizeBean>> query() {
        // Other methods here call this after each write, to return the full group list.
        return dataSource.query();
    }

    @Override
    public Flowable<List<CustomizeBean>> deleteByName(@NonNull String customizeName, boolean isUpdateServe) {
        // take(1) lets only the first delete result through, so one re-query and at most one
        // server delete follow. The Boolean is not checked: the list is re-read and the delete
        // sent even if the local delete reported false.
        return dataSource.deleteByName(customizeName)
                .take(1)
                .observeOn(SchedulerProvider.getInstance().io())
                .concatMap(new Function<Boolean, Flowable<List<CustomizeBean>>>() {
                    @Override
                    public Flowable<List<CustomizeBean>> apply(Boolean aBoolean) throws Exception {
                        // take(1) keeps a single snapshot of the list rather than any later
                        // emissions.
                        return query()
                                .take(1);
                    }
                })
                .concatMap(new Function<List<CustomizeBean>, Flowable<List<CustomizeBean>>>() {
                    @Override
                    public Flowable<List<CustomizeBean>> apply(List<CustomizeBean> customizeBeans) throws Exception {
                        if (isUpdateServe) {
                            // The delete request only needs the name, so a new bean is built from
                            // it. The request starts without waiting, and the list is emitted at
                            // once.
                            uploadUpdatesCustomize(new CustomizeBean(customizeName), 1);
                        }

                        return Flowable.just(customizeBeans);
                    }
                });
    }

    @Override
    public Flowable<List<CustomizeBean>> insert(@NonNull CustomizeBean customizeBean, boolean isUpdateServe) {
        // Unlike deleteByName there is no take(1). Each insert result re-queries, and each emitted
        // list sends another add-group request when isUpdateServe is set.
        return dataSource.insert(customizeBean)
                .observeOn(SchedulerProvider.getInstance().io())
                .concatMap(new Function<Boolean, Flowable<List<CustomizeBean>>>() {
                    @Override
                    public Flowable<List<CustomizeBean>> apply(Boolean aBoolean) throws Exception {
                        return query();
                    }
                })
                .concatMap(new Function<List<CustomizeBean>, Flowable<List<CustomizeBean>>>() {
                    @Override
                    public Flowable<List<CustomizeBean>> apply(List<CustomizeBean> customizeBeans) throws Exception {
                        if (isUpdateServe) {
                            uploadUpdatesCustomize(customizeBean, 0);
                        }
                        return Flowable.just(customizeBeans);
                    }
                });
    }

    @Override
    public Flowable<List<CustomizeBean>> insert(@NonNull List<CustomizeBean> customizeBeanList, boolean isUpdateServe) {
        // A batch insert syncs by uploading the full encoded group string rather than one add
        // command per group.
        return dataSource.insert(customizeBeanList)
                .observeOn(SchedulerProvider.getInstance().io())
                .concatMap(new Function<Boolean, Flowable<List<CustomizeBean>>>() {
                    @Override
                    public Flowable<List<CustomizeBean>> apply(Boolean aBoolean) throws Exception {
                        return query();
                    }
                })
                .concatMap(new Function<List<CustomizeBean>, Flowable<List<CustomizeBean>>>() {
                    @Override
                    public Flowable<List<CustomizeBean>> apply(List<CustomizeBean> customizeBeans) throws Exception {
                        if (isUpdateServe) {
                            uploadUpdatesCustomize(customizeBeans);
                        }
                        return Flowable.just(customizeBeans);
                    }
                });
    }

    @Override
    public Flowable<List<CustomizeBean>> updated(@NonNull CustomizeBean customizeBean, boolean isUpdateServe) {
        // The group row is written first, and only on success are the stored stocks updated to
        // match it. A false result skips that step, but the list is still re-queried and, if
        // asked, uploaded whole.
        return dataSource.updated(customizeBean)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().io())
                .concatMap(new Function<Boolean, Flowable<Boolean>>() {
                    @Override
                    public Flowable<Boolean> apply(Boolean aBoolean) throws Exception {
                        return aBoolean ? updateOptionalListByCustomize(customizeBean) : Flowable.just(aBoolean);
                    }
                })
                .observeOn(SchedulerProvider.getInstance().io())
                .concatMap(new Function<Boolean, Flowable<List<CustomizeBean>>>() {
                    @Override
                    public Flowable<List<CustomizeBean>> apply(Boolean aBoolean) throws Exception {
                        return query();
                    }
                })
                .observeOn(SchedulerProvider.getInstance().io())
                .concatMap(new Function<List<CustomizeBean>, Flowable<List<CustomizeBean>>>() {
                    @Override
                    public Flowable<List<CustomizeBean>> apply(List<CustomizeBean> customizeBeans) throws Exception {
                        if (isUpdateServe) {
                            uploadUpdatesCustomize(customizeBeans);
                        }
                        return Flowable.just(customizeBeans);
                    }
                });
    }

    @Override
    public Flowable<List<CustomizeBean>> updated(@NonNull List<CustomizeBean> list, boolean isUpdateServe) {
        // A batch update does no per-group stock update; it goes straight to the re-query and full
        // upload.
        return dataSource.updated(list)
                .observeOn(SchedulerProvider.getInstance().io())
                .concatMap(new Function<Boolean, Flowable<List<CustomizeBean>>>() {
                    @Override
                    public Flowable<List<CustomizeBean>> apply(Boolean aBoolean) throws Exception {
                        return query();
                    }
                })
                .concatMap(new Function<List<CustomizeBean>, Flowable<List<CustomizeBean>>>() {
                    @Override
                    public Flowable<List<CustomizeBean>> apply(List<CustomizeBean> customizeBeans) throws Exception {
                        if (isUpdateServe) {
                            uploadUpdatesCustomize(customizeBeans);
                        }

                        return Flowable.just(customizeBeans);
                    }
                });
    }

    @Override
    public Flowable<List<OptionalBean>> queryAllOptionalList() {
        // Shared with the full upload, which reads every stored stock through this call.
        return OptionalModuleImpl.getInstance().queryAllOptionalList();
    }

    /**
     * 按分组更新数据库中的自选信息
     */
    @Override
    public Flowable<Boolean> updateOptionalListByCustomize(CustomizeBean customizeBean) {
        // Rewrites the stored stocks of type ALL for this group through OptionalModuleImpl.
        return OptionalModuleImpl.getInstance()
                .optionalDbUpdate(OptionalType.ALL, customizeBean);
    }

    /**
     * From here on, methods pass straight to dataSource, with no re-query and no server upload.
     */
    @Override
    public Flowable<Boolean> deleteAll() {
        return dataSource.deleteAll();
    }

    @Override
    public Flowable<Boolean> insert(@NonNull CustomizeBean customizeBean) {
        return dataSource.insert(customizeBean);
    }

    @Override
    public Flowable<Boolean> insert(@NonNull List<CustomizeBean> customizeBeanList) {
        return dataSource.insert(customizeBeanList);
    }

    @Override
    public Flowable<Boolean> updated(@NonNull CustomizeBean customizeBean) {
        return dataSource.updated(customizeBean);
    }

    @Override
    public Flowable<Boolean> updated(@NonNull List<CustomizeBean> customizeBeanList) {
        return dataSource.updated(customizeBeanList);
    }

}
