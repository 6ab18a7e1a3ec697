/*
 * Keeps a user's stock watchlist, split into named groups, in a local database and mirrors it to a
 * quote server. Database calls go to a shared cache data source, which uses the position table for
 * the CC type and the optional table for every other type; most calls are cut down to their first
 * emission. Add and delete calls change the local rows first and then, when asked, send a
 * fire-and-forget server request that describes the change. optionalSynQuery runs the full two-way
 * sync: it hashes the local list, lets the server report a difference, writes the server's groups
 * and stocks locally, then pushes the merged list back. Server requests carry lists shaped as
 * 'group@market:code-type|...', with groups joined by '$$' and the default group sent as 'Main',
 * and each request needs a login phone number.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.util.EncryptUtil;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.db.data.OptionalCatchDataRepository;
import com.jalvirex.android.aqf.db.data.OptionalCatchDataSource;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHeadConstant;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean.SynchronizeOptionalBean;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton whose constructor is private, so every caller shares one instance through getInstance
 * and, with it, one data source.
 */
public class OptionalModuleImpl extends BaseModuleImpl implements OptionalModule<OptionalBean> {
    /**
     * Volatile, so a thread that sees a non-null instance also sees catchDataSource, which is
     * written before this field inside the lock.
     */
    private static volatile OptionalModuleImpl optionalModule;
    /**
     * Static and shared by every instance method. It is assigned once in getInstance before the
     * instance exists, so a method can only be reached after it is set.
     */
    private static OptionalCatchDataSource<OptionalBean> catchDataSource;

    private OptionalModuleImpl() {
    }

    /**
     * Double-checked locking. The unlocked check skips the class lock once the instance exists.
     * The second check inside the lock stops two racing threads from each building an instance and
     * a data source.
     */
    public static OptionalModuleImpl getInstance() {

        if (null == optionalModule) {
            synchronized (OptionalModuleImpl.class) {
                if (optionalModule == null) {
                    // The data source is assigned before the instance is published, so no caller
                    // can reach a method while it is still null.
                    catchDataSource = OptionalCatchDataRepository.getInstance();
                    optionalModule = new OptionalModuleImpl();
                }
            }
        }
        return optionalModule;
    }

    @Override
    public Boolean isAddedOptional(final String market, final String code, final String customizeName) {
        // Blocking lookup: true when the data source returns a row for this market, code and
        // group, and false when it returns null.
        return catchDataSource.querySynchronized(market, code, customizeName) != null;

    }

    @Override
    public Flowable<OptionalBean> optionalDbQuery(final String market, final String code, final String customizeName) {
        // firstElement().toFlowable() keeps only the first emission, so subscribers get one result
        // and then completion instead of staying attached to the source. An empty source completes
        // without any item.
        return catchDataSource.query(market, code, customizeName)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<List<OptionalBean>> optionalDbQuery(final String market, final String code) {
        // Unlike the other queries, this one passes the data source's stream through untrimmed, so
        // it emits as often as the source does.
        return catchDataSource.query(market, code);
    }

    @Override
    public Flowable<List<OptionalBean>> optionalDbQuery(OptionalType optionalType, String customizeName) {
        // Empty order and sortBy strings are forwarded unchanged, so the ordering is whatever the
        // data source applies when none is given.
        return catchDataSource.querySort(optionalType,
                "", "", customizeName)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<List<OptionalBean>> optionalDbQuerySort(OptionalType optionalType,
                                                            String order,
                                                            String sortBy,
                                                            String customizeName,
                                                            int limit) {
        // Same as the overload below, with the row limit forwarded to the data source unchanged.
        return catchDataSource.querySort(optionalType,
                order, sortBy, customizeName, limit)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<List<OptionalBean>> optionalDbQuerySort(OptionalType optionalType,
                                                            String order,
                                                            String sortBy,
                                                            String customizeName) {
        return catchDataSource.querySort(optionalType,
                order, sortBy, customizeName)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Integer> optionalDbQueryCount(OptionalType optionalType, String customizeName) {
        // Row count for this type and group, reduced to a single emitted value.
        return catchDataSource.count(optionalType, customizeName)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbInsert(OptionalType optionalType,
                                              final OptionalBean bean) {

        // The CC type maps to the position table, and every other type, including ALL and OTHER,
        // maps to the optional table. Each method below repeats this same choice.
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";


        // The bean's type is turned into text by concatenating it with an empty string, to match
        // the text parameter of the data source's insert. Name and type are passed before market
        // and code.
        return catchDataSource.insert(tableName, bean.getName(), "" + bean.getType(), bean.getMarket(),
                bean.getCode(), bean.getCustomizeName())
                              .firstElement()
                              .toFlowable();
    }

    /**
     * 添加默认股票
     */
    @Override
    public void addDefaultOptional() {
        // Expected format: entries separated by '_', each entry written as 'market:code:name:type'
        // in the order addOptional takes them. For 'M1:C1:N1:T1_M2:C2:N2:T2' two adds run, both
        // into the default group. An entry with fewer than four ':' fields throws
        // ArrayIndexOutOfBoundsException.
        String optionStr = QuotationConfigUtils.getConfigValue("OPTION_DEFAULT_ADD_STOCK");
        // A missing or empty config value adds nothing.
        if (StringUtils.isNotEmptyAsString(optionStr)) {
            String[] optionSplitArray = optionStr.split("_");
            // One slot per entry, so each subscription's callbacks can find and clear their own
            // Disposable.
            Disposable[] disposableArray = new Disposable[optionSplitArray.length];
            int arrayIndex = 0;
            for (String singleOption : optionSplitArray) {
                String[] singleOptionInfo = singleOption.split(":");
                // Copied into an effectively final local because the lambdas below capture it,
                // while arrayIndex changes every iteration.
                final int i = arrayIndex;
                // isNeedUpdate is false, so these defaults are only written locally and never sent
                // to the server. Work runs on the io scheduler, and the subscription clears its
                // own slot on either success or error.
                disposableArray[i] = addOptional(OptionalType.ALL,
                        singleOptionInfo[0],
                        singleOptionInfo[1],
                        singleOptionInfo[2],
                        singleOptionInfo[3],
                        "我的自选",
                        false).subscribeOn(SchedulerProvider.getInstance().io())
                                                                                                  .subscribe(stringResponseBean -> DisposableUtils.disposableClear(disposableArray[i]),
                                                                                                          throwable -> DisposableUtils.disposableClear(disposableArray[i]));
                arrayIndex++;
            }

        }
    }

    @Override
    public Flowable<Boolean> optionalDbInsert(String tabName, List<OptionalBean> bean, String customizeName) {
        // Inserts a list into a table named by the caller, under the given group.
        return catchDataSource.insert(tabName, bean, customizeName)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbInsertByServer(String tabName, List<OptionalBean> bean, String customizeName) {
        // Same shape as the list insert above, but it goes through the data source's
        // insertByServer path.
        return catchDataSource.insertByServer(tabName, bean, customizeName)
                              .firstElement()
                              .toFlowable();
    }

    /**
     * The synchronized modifier only guards building the chain. Any work deferred to subscription
     * runs outside this lock.
     */
    @Override
    public synchronized Flowable<Boolean> optionalDbInsert(OptionalType optionalType,
                                                           List<OptionalBean> bean,
                                                           String customizeName) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        return catchDataSource.insert(tableName, bean, customizeName)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbInsert(OptionalType optionalType,
                                              final List<OptionalBean> bean) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        // Returned without firstElement, so it emits whatever the data source's list insert emits.
        // optionalSynQuery uses this overload for server rows, whose group names come from each
        // bean.
        return catchDataSource.insert(tableName, bean);

    }

    @Override
    public Flowable<Boolean> optionalDbInsertByServer(final OptionalType optionalType,
                                                      final List<OptionalBean> bean,
                                                      String customizeName) {

        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        // Maps the type to a table name, delegates to the table-name overload, and trims its
        // result to the first emission again.
        return optionalDbInsert(tableName, bean, customizeName).firstElement()
                                                               .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbInsert(OptionalType optionalType,
                                              final String customizeName, final String market, final String code, final String name,
                                              final String type) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        // The data source takes name and type before market and code, unlike this method's
        // parameter order.
        return catchDataSource.insert(tableName, name, type, market, code, customizeName)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbDelete(OptionalType optionalType,
                                              final OptionalBean bean) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";


        // The row is matched by market, code and the bean's own group name. The bean's name and
        // type play no part in finding it.
        return catchDataSource.delete(tableName, bean.getMarket(), bean.getCode(), bean.getCustomizeName())
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbDelete(OptionalType optionalType,
                                              final String customizeName) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        // Removes every row of the given group from the chosen table.
        return catchDataSource.deleteAll(tableName, customizeName)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbDelete(OptionalType optionalType, final List<OptionalBean> bean) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        // Batch delete of the given beans from the chosen table.
        return catchDataSource.deleteArray(tableName, bean)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbUpdate(OptionalType optionalType,
                                              final List<OptionalBean> bean) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        // Batch update of the given beans in the chosen table.
        return catchDataSource.updateData(tableName, bean)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbUpdate(OptionalType optionalType,
                                              final CustomizeBean bean) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        // Group-level update, returned without trimming to the first emission.
        return catchDataSource.updateData(tableName, bean);

    }

    @Override
    public Flowable<Boolean> optionalDbUpdate(OptionalType optionalType, final OptionalBean bean,
                                              @NonNull final String[] colNames, @NonNull final String[] colValue) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        return catchDataSource.updateData(tableName, bean, colNames, colValue)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbUpdateSort(OptionalType optionalType,
                                                  final OptionalBean bean, final int sort) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        // The data source's updateSort takes code before market, the reverse of most calls in this
        // class, and reads the group name from the bean.
        return catchDataSource.updateSort(tableName, bean.getCode(), bean.getMarket(), sort, bean.getCustomizeName())
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbUpdateSort(OptionalType optionalType,
                                                  final List<OptionalBean> bean) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        return catchDataSource.updateSort(tableName, bean)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbUpdateSort(final List<OptionalBean> bean) {

        // This overload carries no table name, so the data source picks the table.
        return catchDataSource.updateSort(bean)
                              .firstElement()
                              .toFlowable();
    }

    @Override
    public Flowable<Boolean> optionalDbUpdate(OptionalType optionalType,
                                              final OptionalBean bean) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        return catchDataSource.updateData(tableName, bean)
                              .firstElement()
                              .toFlowable();
    }

    /**
     * Inserts locally first, and tells the server only after the insert reports success. The
     * returned response reflects the local result alone, because the callback form of
     * optionalSynAdd returns nothing.
     */
    @Override
    public Flowable<ResponseBean<String>> addOptional(OptionalType optionalType,
                                                      final String market, final String code, final String name, final String type,
                                                      final String customizeName, boolean isNeedUpdate) {

        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        return catchDataSource.insert(tableName, name, type, market, code, customizeName).flatMap(isInsertLocalSucess -> {
            if (isInsertLocalSucess) {
                if (isNeedUpdate) {
                    // Builds a one-stock change string. For example, the default group with market
                    // M, code C and type T gives 'Main@M:C-T'; any other group name is sent as it
                    // is.
                    optionalSynAdd(
                            (("我的自选".equals(customizeName) ? "Main" : customizeName) + "@" + market + ":"
                                    + code + "-" + type), null);
                }
            }
            // Error code '0' means the local insert succeeded and '-1' means it failed.
            return Flowable.just(new ResponseBean<>((isInsertLocalSucess ? "添加自选成功" : "添加自选失败"), (isInsertLocalSucess ? "0" : "-1"), ""));
        });


    }

    /**
     * Batch add: one local insert for all beans, then a single server request that lists every
     * stock, when asked for.
     */
    @Override
    public synchronized Flowable<ResponseBean<String>> optionalDbInsert(
            OptionalType optionalType,
            final List<OptionalBean> beans,
            final String customizeName, boolean isNeedUpdate) {

        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        return catchDataSource.insert(tableName, beans, customizeName).flatMap(isRsuccess -> {
            // An empty list skips the server call. That also keeps the trailing-character removal
            // below from deleting the '@'.
            if (isRsuccess && isNeedUpdate && beans.size() > 0) {
                StringBuilder czNameBuilder = new StringBuilder();
                czNameBuilder.append("我的自选".equals(customizeName) ? "Main" : customizeName).append("@");
                for (int i = 0; i < beans.size(); i++) {
                    OptionalBean singleOptional = beans.get(i);
                    czNameBuilder.append(singleOptional.getMarket()).append(":").append(singleOptional.getCode())
                                 .append("-").append(singleOptional.getType()).append("|");
                }
                // Drops the final '|'. For beans (M1,C1,1) and (M2,C2,2) in group G the string
                // becomes 'G@M1:C1-1|M2:C2-2'.
                czNameBuilder.deleteCharAt(czNameBuilder.length() - 1);
                optionalSynAdd(czNameBuilder.toString(), null);
            }
            return Flowable.just(new ResponseBean<>((isRsuccess ? "添加自选成功" : "添加自选失败"), (isRsuccess ? "0" : "-1"), ""));
        });
    }

    /**
     * 删除自选 本地---》服务器
     */
    @Override
    public Flowable<ResponseBean<String>> deleteOptional(OptionalType optionalType,
                                                         final OptionalBean bean,
                                                         boolean isNeedUpdate) {
        // The server delete is sent only after a successful local delete, and only when
        // isNeedUpdate is set. It is built from the bean's own group, market, code and type, for
        // example 'Main@M:C-T'.
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        return catchDataSource.delete(tableName, bean.getMarket(), bean.getCode(), bean.getCustomizeName()).
                                                                                                                              flatMap(isDeleteLocalSuccess -> {
                                                                                                                                  if (isDeleteLocalSuccess) {
                                                                                                                                      if (isNeedUpdate) {
                                                                                                                                          optionalSynDel(
                                                                                                                                                  ("我的自选".equals(bean.getCustomizeName()) ? "Main"
                                                                                                                                                          : bean.getCustomizeName()) + "@"
                                                                                                                                                          + bean.getMarket() + ":" + bean.getCode() + "-"
                                                                                                                                                          + bean.getType(), null);
                                                                                                                                      }
                                                                                                                                  }
                                                                                                                                  // The response reports the local delete alone; the
                                                                                                                                  // server request's outcome is never seen here.
                                                                                                                                  return Flowable.just(new ResponseBean<>((isDeleteLocalSuccess ? "删除自选成功"
                                                                                                                                          : "删除自选失败"), (isDeleteLocalSuccess ? "0" : "-1"), ""));
                                                                                                                              });
    }

    /**
     * 删除自选
     */
    @Override
    public synchronized Flowable<ResponseBean<String>> deleteOptional(OptionalType optionalType,
                                                                      final String market, final String code, final String stockType,
                                                                      final String customizeName, boolean isNeedUpdate) {
        // Same flow as the bean overload, but with the stock passed as separate fields.
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";


        // Trimmed to the first emission before flatMap, so the server delete and the response
        // happen at most once.
        return catchDataSource.delete(tableName, market, code, customizeName)
                              .firstElement()
                              .toFlowable()
                              .flatMap(deleteLocalSuccess -> {
                                  if (deleteLocalSuccess) {
                                      if (isNeedUpdate) {
                                          optionalSynDel(
                                                  ("我的自选".equals(customizeName) ? "Main" : customizeName) + "@" + market + ":"
                                                          + code + "-" + stockType, null);
                                      }
                                  }
                                  return Flowable.just(new ResponseBean<>((deleteLocalSuccess ? "删除自选成功"
                                          : "删除自选失败"), (deleteLocalSuccess ? "0" : "-1"), ""));
                              });

    }

    /**
     * Unlike the single-stock deletes, this one asks the server first and deletes the local rows
     * only when the server answers with error code '0'.
     */
    @Override
    public Flowable<ResponseBean<String>> deleteOptionalAll(OptionalType optionalType,
                                                            final String customizeName, boolean isNeedUpdate) {

        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        // Reads the group's current rows so that the server request can list every stock being
        // removed.
        return catchDataSource.querySort(tableName, "", "", customizeName)
                              .firstElement()
                              .toFlowable()
                              .observeOn(SchedulerProvider.getInstance().computation())
                              .flatMap(optionalBeans -> {
                                  if (isNeedUpdate) {
                                      StringBuilder czNameBuilder = new StringBuilder();
                                      czNameBuilder.append("我的自选".equals(customizeName) ? "Main" : customizeName).append("@");
                                      String market;
                                      String code;
                                      for (OptionalBean singleBean : optionalBeans) {
                                          market = singleBean.getMarket();
                                          code = singleBean.getCode();
                                          czNameBuilder.append(market).append(":").append(code).append("-").append(singleBean.getType()).append("|");
                                      }
                                      // With no rows the '@' is kept, and the string is only the
                                      // group header, for example 'Main@'.
                                      if (optionalBeans.size() > 0) {
                                          czNameBuilder.deleteCharAt(czNameBuilder.length() - 1);
                                      }
                                      // Waits for the server's answer. A missing phone number or
                                      // failed database upgrade returns '-999', which blocks the
                                      // local delete below.
                                      return optionalSynDel(czNameBuilder.toString());
                                  }
                                  // When the server is not to be updated, a success response is
                                  // made up here so that the local delete still runs.
                                  return Flowable.just(new ResponseBean<>("", "0", ""));
                              })
                              .flatMap(stringResponseBean -> {
                                  if ("0".equals(stringResponseBean.getErrorCode())) {
                                      return catchDataSource.deleteAll(tableName, customizeName)
                                                            .flatMap(deleteSuccess -> Flowable.just(new ResponseBean<>(
                                                                    (deleteSuccess ? "删除自选成功" : "删除自选失败"), (deleteSuccess ? "0" : "-1"), "")));
                                  }
                                  // Any code other than '0' leaves the local rows in place and
                                  // reports failure.
                                  return Flowable.just(new ResponseBean<>("删除自选失败", "-1", ""));
                              });
    }

    @Override
    public Flowable<Boolean> deleteOptionalAll(OptionalType optionalType) {
        String tableName = (optionalType == OptionalType.CC) ?
                "t_position" : "t_optional";

        // Deletes every row of the table across all groups and does not touch the server.
        return catchDataSource.deleteAll(tableName);
    }

    /**
     * 同步自选股 服务器---》本地
     */
    @Override
    @SuppressLint("CheckResult")
    public Flowable<Boolean> optionalSynQuery() {
        return CustomizeModuleImpl.getInstance()
                                  .query()
                                  .take(1)
                                  .flatMap(customizeBeans -> {
                                      // A null group list is replaced with an empty one so that
                                      // the default group can still be put in front.
                                      if (ObjectUtil.isNUll(customizeBeans)) {
                                          customizeBeans = new ArrayList<>();
                                      }

                                      // The default group is always first, so the built string
                                      // starts with its 'Main@' segment.
                                      customizeBeans.add(0, new CustomizeBean("我的自选", OptionalType.ALL.getValue(), "", true));

                                      return Flowable.just(customizeBeans);
                                  })
                                  .observeOn(SchedulerProvider.getInstance().computation())
                                  .flatMap(customizeBeans -> {

                                      // All local optional rows across every group, taken as one
                                      // emission.
                                      return queryAllOptionalList()
                                              .take(1)
                                              .observeOn(SchedulerProvider.getInstance().computation())
                                              .flatMap(optionalBeans -> {
                                                  // With no local rows at all, the comparison string
                                                  // is just 'Main@'.
                                                  if (optionalBeans.size() == 0) {
                                                      return Flowable.just("Main@");
                                                  }
                                                  Log.i("##SS##", "----------进入自选股同步----1----- customizeBeans " + customizeBeans.size());
                                                  StringBuilder czNameBuilder = new StringBuilder();

                                                  // customizeBeans always holds at least the default
                                                  // group here, so this loop always runs.
                                                  if (customizeBeans.size() > 0) {
                                                      // 迭代分组
                                                      for (CustomizeBean customizeBean : customizeBeans) {
                                                          // '$$' separates groups and is never written before
                                                          // the first one.
                                                          if (czNameBuilder.length() != 0) {
                                                              czNameBuilder.append("$$");
                                                          }
                                                          // 分组名称
                                                          if ("我的自选".equals(customizeBean.getCustomizeName())) {
                                                              czNameBuilder.append("Main@");
                                                          } else {
                                                              czNameBuilder.append(customizeBean.getCustomizeName()).append("@");
                                                          }
                                                          // 遍历所有自选股 拼接字符串
                                                          for (OptionalBean optionalBeen : optionalBeans) {
                                                              Log.i("##SS##", "----------进入自选股同步----1------ sort = " + optionalBeen.getSort() + " name= " + optionalBeen
                                                                      .getName() + " getCustomizeName= "
                                                                      + optionalBeen.getCustomizeName());
                                                              String customizeName = optionalBeen.getCustomizeName();

                                                              // Rows are matched to groups by exact name. A row
                                                              // whose group name is not in the group list is left
                                                              // out of the string.
                                                              if (customizeBean.getCustomizeName().equals(customizeName)) {
                                                                  czNameBuilder.append(optionalBeen.getMarket())
                                                                               .append(":")
                                                                               .append(optionalBeen.getCode())
                                                                               .append("-")
                                                                               .append(optionalBeen.getType())
                                                                               .append("|");


                                                              }
                                                          }
                                                          // Removes the '|' left by this group's last stock. A
                                                          // group with no stocks ends in '@', which is kept,
                                                          // as in 'Main@M1:C1-1$$G1@'.
                                                          if ("|".equals(String.valueOf(czNameBuilder.charAt(czNameBuilder.length() - 1)))) {
                                                              czNameBuilder.deleteCharAt(czNameBuilder.length() - 1);
                                                          }
                                                      }
                                                  }
                                                  Log.i("##SS##", "----------进入自选股同步----1------" + czNameBuilder.toString());

                                                  return Flowable.just(czNameBuilder.toString());
                                              });
                                  })
                                  .observeOn(SchedulerProvider.getInstance().io())
                                  .flatMap(stockCodes -> {

                                      Log.i("##SS##", "----------进入自选股同步--------2--");
                                      String phoneNum = null;
                                      try {
                                          phoneNum = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
                                      } catch (Exception e) {
                                          e.printStackTrace();
                                      }
                                      // Without a login phone number no request is made, and a
                                      // '-999' response is passed on instead.
                                      if (StringUtils.isEmptyAsString(phoneNum)) {
                                          return Flowable.just(new ResponseBean<>("没有登录手机号", "-999", ""));
                                      }
                                      Parameter parameter = new Parameter();
                                      parameter.addParameter("UserID", phoneNum);
                                      if (!TextUtils.isEmpty(stockCodes)) {
                                          // The list is sent as its MD5 digest rather than in
                                          // full. The reply's ifDiffer flag then says whether the
                                          // server's copy differs.
                                          stockCodes = EncryptUtil.encryptToMD5(stockCodes);
                                      }
                                      parameter.addParameter("md5Str", stockCodes);

                                      parameter.addParameter("funcNo", "1112402");
                                      parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
                                      parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);

                                      return (Flowable<ResponseBean<String>>) RequestObservableHelper.requestStr(false, false,
                                              new String[]{"error_info", "error_no", "results"}, parameter)
                                                                    .firstElement()
                                                                    .toFlowable();

                                  })
                                  .observeOn(SchedulerProvider.getInstance().computation())
                                  .flatMap(stringResponseBean -> {

                                      // Starts as 'no difference'. Only '1' in the first ifDiffer
                                      // entry flips the tag and fills in groups and stocks; a
                                      // reply without JSON keeps the default.
                                      SynchronizeOptionalBean result = new SynchronizeOptionalBean(false);
                                      if (stringResponseBean.getResponseJson() == null) {
                                          return Flowable.just(result);
                                      }
                                      JSONObject jsonObject = stringResponseBean.getResponseJson();
                                      /*
                                       * 判断是否和服务器同步
                                       * */
                                      JSONArray deffParentKey = jsonObject.optJSONArray("ifDiffer");
                                      if (null != deffParentKey) {

                                          JSONObject tableJsonObject = deffParentKey.optJSONObject(0);
                                          if (null != tableJsonObject) {
                                              String tabDiff = tableJsonObject.optString("ifDiffer");
                                              if ("1".equals(tabDiff)) {
                                                  result.setTag(true);

                                                  // Each resultList entry is one server group, holding
                                                  // groupName and stockList.
                                                  JSONArray resultListArray = jsonObject.optJSONArray("resultList");
                                                  JSONObject resultListJson;

                                                  for (int i = 0; i < resultListArray.length(); i++) {
                                                      resultListJson = resultListArray.optJSONObject(i);
                                                      String customizeName = resultListJson.optString("groupName");

                                                      // 'Main' is the server's name for the default group,
                                                      // so it is renamed back to the local default name
                                                      // and not added as a new group. Every other name
                                                      // becomes a new OTHER-type group stamped with the
                                                      // current time in milliseconds.
                                                      if (!"Main".equals(customizeName)) {
                                                          result.getCustomizeBeans()
                                                                .add(new CustomizeBean(
                                                                        customizeName,
                                                                        OptionalType.OTHER.getValue(),
                                                                        System.currentTimeMillis() + ""));
                                                      } else {
                                                          customizeName = "我的自选";
                                                      }

                                                      String stockList = resultListJson.optString("stockList");

                                                      if (!TextUtils.isEmpty(stockList)) {
                                                          // stockList arrives as a JSON string rather than a
                                                          // nested array, so it is parsed a second time.
                                                          // Malformed text throws JSONException, which the
                                                          // Flowable delivers as an error.
                                                          JSONArray stockListArray = new JSONArray(stockList);
                                                          JSONObject stockListJson;
                                                          for (int j = 0; j < stockListArray.length(); j++) {

                                                              stockListJson = stockListArray.optJSONObject(j);
                                                              String stockCodeMarket = stockListJson.optString("StockCode");
                                                              String stockName = stockListJson.optString("StockName");
                                                              int stockType = stockListJson.optInt("StockType");

                                                              // StockCode holds 'market:code', so 'M1:C1' gives
                                                              // market M1 and code C1. A value without ':' makes
                                                              // splitStr[1] throw.
                                                              String[] splitStr = stockCodeMarket.split(":");

                                                              result.getOptionalBeans()
                                                                    .add(new OptionalBean(stockName, splitStr[0], splitStr[1],
                                                                            stockType, customizeName));
                                                          }
                                                      }
                                                  }
                                              }
                                          }
                                      }
                                      return Flowable.just(result);
                                  })
                                  .observeOn(SchedulerProvider.getInstance().io())
                                  .flatMap(synchronizeOptionalBean -> {
                                      Log.i("##SS##", "----------进入自选股同步-------4---");
                                          /*
                                           * 服务器数据与本地不一致  加入本地数据库
                                           * */
                                      if (synchronizeOptionalBean.isTag()) {
                                          // Groups are written before stocks, and stocks are
                                          // written only if the group insert succeeds. Either
                                          // failure ends this step with false.
                                          return CustomizeModuleImpl.getInstance()
                                                                    .insert(synchronizeOptionalBean.getCustomizeBeans())
                                                                    .flatMap(isSuccess -> {
                                                                        if (isSuccess) {
                                                                            // Uses the overload that reads the group name from
                                                                            // each bean, because this batch mixes several
                                                                            // groups.
                                                                            return optionalDbInsert(OptionalType.ALL,
                                                                                    synchronizeOptionalBean
                                                                                            .getOptionalBeans())
                                                                                    .flatMap(Flowable::just);

                                                                        }
                                                                        return Flowable.just(false);
                                                                    });
                                      }
                                      return Flowable.just(false);
                                  })
                                  .flatMap(response -> {
                                      // True only when the server reported a difference and both
                                      // local writes succeeded. The fresh local state is then read
                                      // back and pushed to the server.
                                      if (response) {

                                          return queryAllOptionalList().take(1)
                                                                       .flatMap(optionalBeans -> CustomizeModuleImpl.getInstance()
                                                                                                                    .query()
                                                                                                                    .flatMap(customizeBeans -> {
                                                                                                                        // Bundles both lists into one map so that the next
                                                                                                                        // step receives them together.
                                                                                                                        HashMap<String, List> data =
                                                                                                                                new HashMap<>(2);
                                                                                                                        data.put("optional",
                                                                                                                                optionalBeans);
                                                                                                                        data.put("customize",
                                                                                                                                customizeBeans);

                                                                                                                        return Flowable.just(data);
                                                                                                                    }))
                                                                       .observeOn(SchedulerProvider.getInstance()
                                                                                                   .computation())
                                                                       .flatMap(
                                                                               stringListHashMap -> {
                                                                                   Log.i("##SS##", "----------进入自选股同步-------5---");
                                                                                   // The map built above always holds two entries, so
                                                                                   // this branch is the one taken.
                                                                                   if (stringListHashMap != null && stringListHashMap.size() >
                                                                                           0) {
                                                                                       return optionalSynUpdate(stringListHashMap.get("optional"),
                                                                                               stringListHashMap.get(
                                                                                                       "customize")).firstElement()
                                                                                                                    .toFlowable();
                                                                                   } else {
                                                                                       return Flowable.just(
                                                                                               new ResponseBean<>(
                                                                                                       "自选股为空！", "-999",
                                                                                                       ""));
                                                                                   }
                                                                               });
                                      } else {
                                          // Reached when there was no difference or a local write
                                          // failed, and it ends the sync as false.
                                          return Flowable.just(new ResponseBean<>("同步自选股为空！", "-999", ""));
                                      }
                                  })
                                  .flatMap(stringResponseBean -> {
                                      Log.i("##SS##", "----------进入自选股同步-------6---");
                                      // The sync counts as successful only when the final response
                                      // carries code '0'.
                                      return Flowable.just("0".equals(((ResponseBean) stringResponseBean).getErrorCode()));
                                  });
    }


    /**
     * 更新服务器自选
     */
    @Override
    public Flowable<ResponseBean<String>> optionalSynUpdate(List<OptionalBean> beans,
                                                            List<CustomizeBean> customizeBeans) {
        StringBuilder czNameBuilder = new StringBuilder();

        // Buckets the rows by group name, keeping each group's rows in list order.
        HashMap<String, List<OptionalBean>> temp = new HashMap<>(beans.size());

        // Adds the default group at the front of the caller's own list, so the list passed in
        // changes and must be modifiable.
        customizeBeans.add(0, new CustomizeBean("我的自选", OptionalType.ALL.getValue(), ""));

        for (OptionalBean single : beans) {
            List<OptionalBean> list = temp.get(single.getCustomizeName());
            if (null == list) {
                list = new ArrayList<>();
                list.add(single);
                temp.put(single.getCustomizeName(), list);
            } else {
                list.add(single);
            }
        }

        // 迭代分组
        for (CustomizeBean customizeBean : customizeBeans) {

            // Every group writes a segment even when it is empty. For example, groups default and
            // G1 with one default stock give 'Main@M1:C1-1$$G1@' after trimming.
            czNameBuilder.append("我的自选".equals(customizeBean.getCustomizeName()) ? "Main" : customizeBean.getCustomizeName()).append("@");

            List<OptionalBean> list = temp.get(customizeBean.getCustomizeName());
            if (null != list && list.size() > 0) {
                for (OptionalBean optionalBean : list) {
                    czNameBuilder.append(optionalBean.getMarket())
                                 .append(":")
                                 .append(optionalBean.getCode())
                                 .append("-")
                                 .append(optionalBean.getType())
                                 .append("|");
                }

                // Removes the last stock's '|', only when the group had stocks.
                czNameBuilder.deleteCharAt(czNameBuilder.length() - 1);
            }
            czNameBuilder.append("$$");
        }
        // Each segment ended with '$$', so two characters are removed from the end. The builder is
        // never empty here, because the default group was added.
        if (czNameBuilder.length() > 0) {
            czNameBuilder.deleteCharAt(czNameBuilder.length() - 1);
            czNameBuilder.deleteCharAt(czNameBuilder.length() - 1);
        }
        Log.i("##SS##", "----------optionalSynUpdate----------" + czNameBuilder.toString());

        String phoneNum = null;
        try {
            phoneNum = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String errorTip = "";
        // Both a login phone number and the database-upgrade flag are needed. Without either, no
        // request is made and '-999' is returned.
        if (StringUtils.isEmptyAsString(phoneNum) || !QuotationConfigUtils.sDBUpdateSuccess) {
            errorTip = "数据库升级失败或手机号为空！";
            return Flowable.just(new ResponseBean<>(errorTip, "-999", ""));
        }

        Parameter parameter = new Parameter();
        parameter.addParameter("UserID", phoneNum);
        parameter.addParameter("StockInfoList", czNameBuilder.toString());

        parameter.addParameter("funcNo", "1112401");
        parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);

        return RequestObservableHelper.requestStr(false, false,
                new String[]{"error_info", "error_no", "results"}, parameter)
                                      .firstElement()
                                      .toFlowable();

    }

    /**
     * Expects the beans ordered so that rows of the same group sit next to each other. A group
     * name seen again after another group starts a second segment for it, and an empty list sends
     * an empty StockInfoList.
     */
    @Override
    public Flowable<ResponseBean<String>> optionalSynUpdate(List<OptionalBean> beans) {


        String tempCzNmae = null;
        StringBuilder czNameBuilder = new StringBuilder();
        // 迭代分组
        for (OptionalBean optionalBean : beans) {
            final String czNmae = optionalBean.getCustomizeName();

            // The first bean's group name seeds the current group.
            if (TextUtils.isEmpty(tempCzNmae)) {
                tempCzNmae = czNmae;
            }
            // 分组名称相同直接追加
            if (tempCzNmae.equals(czNmae)) {
                // Only the first group's header is written here; later headers are written in the
                // group-change branch.
                if (czNameBuilder.length() == 0) {
                    czNameBuilder.append(("我的自选".equals(czNmae) ? "Main" : czNmae)).append("@");
                }
                czNameBuilder.append(optionalBean.getMarket())
                             .append(":")
                             .append(optionalBean.getCode())
                             .append("-")
                             .append(optionalBean.getType())
                             .append("|");
            } else {
                tempCzNmae = czNmae;
                // On a group change the previous '|' is replaced by '$$' and the new header, so
                // 'A@m1:c1-1|' becomes 'A@m1:c1-1$$B@' before B's stock is added.
                czNameBuilder.deleteCharAt(czNameBuilder.length() - 1);
                czNameBuilder.append("$$").append(("我的自选".equals(czNmae) ? "Main" : czNmae)).append("@");
                czNameBuilder.append(optionalBean.getMarket())
                             .append(":")
                             .append(optionalBean.getCode())
                             .append("-")
                             .append(optionalBean.getType())
                             .append("|");
            }
        }


        String phoneNum = null;
        try {
            phoneNum = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String errorTip = "";
        if (StringUtils.isEmptyAsString(phoneNum) || !QuotationConfigUtils.sDBUpdateSuccess) {
            errorTip = "数据库升级失败或手机号为空！";
            return Flowable.just(new ResponseBean<>(errorTip, "-999", ""));
        }

        Parameter parameter = new Parameter();
        parameter.addParameter("UserID", phoneNum);
        parameter.addParameter("StockInfoList", czNameBuilder.toString());

        parameter.addParameter("funcNo", "1112401");
        parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);

        return RequestObservableHelper.requestStr(false, false,
                new String[]{"error_info", "error_no", "results"}, parameter)
                                      .firstElement()
                                      .toFlowable();

    }

    /**
     * 添加服务器自选
     */
    @Override
    public Flowable<ResponseBean<String>> optionalSynAdd(String optionalStr) {

        String phoneNum = null;
        try {
            phoneNum = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String errorTip = "";
        if (StringUtils.isEmptyAsString(phoneNum)
                || !QuotationConfigUtils.sDBUpdateSuccess) {
            errorTip = "数据库升级失败或手机号为空！";
            return Flowable.just(new ResponseBean<>(errorTip, "-999", ""));
        }

        Parameter parameter = new Parameter();
        parameter.addParameter("UserID", phoneNum);
        parameter.addParameter("StockInfoList", optionalStr);

        parameter.addParameter("funcNo", "1112403");
        parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);

        return RequestObservableHelper.requestStr(false, false,
                new String[]{"error_info", "error_no", "results"}, parameter)
                                      .firstElement()
                                      .toFlowable();

    }

    /**
     * Same request as the reactive optionalSynAdd, but fire-and-forget. A missing phone number or
     * upgrade flag silently skips it, and no result is reported back.
     */
    public void optionalSynAdd(String optionalStr, ICallBack callBack) {
        String phoneNum = null;
        try {
            phoneNum = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmptyAsString(phoneNum)
                || !QuotationConfigUtils.sDBUpdateSuccess) {
            return;
        }

        Parameter parameter = new Parameter();
        parameter.addParameter("UserID", phoneNum);
        parameter.addParameter("StockInfoList", optionalStr);

        parameter.addParameter("funcNo", "1112403");
        parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);

        // Sent through the non-reactive helper with no callback, so the caller never learns the
        // outcome.
        RequestHelper.requestString(false, false, false, CacheType.DISK_W, parameter, null);
    }

    /**
     * 删除服务器自选
     */
    @Override
    public Flowable<ResponseBean<String>> optionalSynDel(String optionalStr) {

        String phoneNum = null;
        try {
            phoneNum = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String errorTip = "";
        if (StringUtils.isEmptyAsString(phoneNum)
                || !QuotationConfigUtils.sDBUpdateSuccess) {
            errorTip = "数据库升级失败或手机号为空！";
            return Flowable.just(new ResponseBean<>(errorTip, "-999", ""));
        }

        Parameter parameter = new Parameter();
        parameter.addParameter("UserID", phoneNum);
        parameter.addParameter("StockInfoList", optionalStr);

        parameter.addParameter("funcNo", "1112404");
        parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);

        return RequestObservableHelper.requestStr(false, false,
                new String[]{"error_info", "error_no", "results"}, parameter)
                                      .firstElement()
                                      .toFlowable();

    }

    /**
     * Fire-and-forget delete used after local single-stock deletes; it is skipped silently when
     * there is no phone number or upgrade flag.
     */
    public void optionalSynDel(String optionalStr, ICallBack callBack) {
        String phoneNum = null;
        try {
            phoneNum = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmptyAsString(phoneNum)
                || !QuotationConfigUtils.sDBUpdateSuccess) {
            return;
        }

        Parameter parameter = new Parameter();
        parameter.addParameter("UserID", phoneNum);
        parameter.addParameter("StockInfoList", optionalStr);

        parameter.addParameter("funcNo", "1112404");
        parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);

        RequestHelper.requestString(false, false, false, CacheType.DISK_W, parameter, null);
    }

    /**
     * 同步自选股
     */
    @Override
    public Flowable<ResponseBean<String>> optionalSyn(String groupId, String groupName, String optionalStr) {
        String phoneNum = null;
        try {
            phoneNum = TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String errorTip = "";
        if (StringUtils.isEmptyAsString(phoneNum)
                || !QuotationConfigUtils.sDBUpdateSuccess) {
            errorTip = "数据库升级失败或手机号为空！";
            return Flowable.just(new ResponseBean<>(errorTip, "-999", ""));
        }

        Parameter parameter = new Parameter();
        parameter.addParameter("UserID", phoneNum);
        parameter.addParameter("GroupId", groupId);
        parameter.addParameter("GroupName", groupName);
        parameter.addParameter("StockInfoList", optionalStr);
        parameter.addParameter("funcNo", "1112406");
        parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
        parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);


        return RequestObservableHelper.requestStr(false, false,
                new String[]{"error_info", "error_no", "results"}, parameter)
                                      .firstElement()
                                      .toFlowable();
    }

    @Override
    public Flowable<ResponseBean<String>> optionalSynDelete() {
        return null;
    }

    @Override
    public Flowable<Map<String, Object>> superQuery(OptionalType optionalType, String customizeName, String code, String market) {


        return null;
    }

    @Override
    public Flowable<List<OptionalBean>> searchOptionalListOnServer(String param) {
        return null;
    }

    /**
     * Replaces the CC rows of the default group with stocks parsed from a server JSON reply, then
     * emits the rows read back. An empty string skips the database and emits an empty list.
     */
    @Override
    public Flowable<List<OptionalBean>> sysCCDataList(String optionalJson) {

        Flowable flowable;
        if (TextUtils.isEmpty(optionalJson)) {
            flowable = Flowable.just(new ArrayList());
        } else {

            ArrayList<OptionalBean> optionalBeans = new ArrayList<>();
            JSONObject jsonObject = null;
            // Unparseable JSON is only logged. jsonObject stays null, no rows are parsed, and the
            // group is still cleared and refilled with an empty list.
            try {
                jsonObject = new JSONObject(optionalJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (null != jsonObject && jsonObject.has("results")) {
                JSONArray jsonArray = jsonObject.optJSONArray("results");
                OptionalBean optionalBean;
                JSONObject beanJson;
                // Walks the array backwards, so the list holds the results in reverse order. Only
                // market and stock_code are read, which leaves name and type unset on each bean.
                for (int i = jsonArray.length() - 1; i >= 0; i--) {
                    optionalBean = new OptionalBean();
                    beanJson = jsonArray.optJSONObject(i);
                    optionalBean.setMarket(beanJson.optString("market"));
                    optionalBean.setCode(beanJson.optString("stock_code"));
                    optionalBeans.add(optionalBean);
                }
            }
            // 更新cc
            flowable = optionalDbDelete(OptionalType.CC, "我的自选")
                    .concatMap(isSuccess -> optionalDbInsert(OptionalType.CC, optionalBeans, "我的自选"))
                    .concatMap(isSuccess -> optionalDbQuery(OptionalType.CC, "我的自选"));

        }

        return flowable;
    }

    @Override
    public Flowable<List<OptionalBean>> queryAllOptionalList() {
        // Reads only the optional table, across every group; position rows are not included.
        return catchDataSource.query("t_optional");
    }

    @Override
    public boolean isForceRefresh() {
        // Always false: this module never asks for a forced refresh.
        return false;
    }


    @Override
    public boolean isRefresh(long refreshTime) {
        // Always false, whatever refreshTime is.
        return false;
    }

}
