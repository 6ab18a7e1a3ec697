/*
 * Fetches notices once and shows them in dialogs grouped by notice type. getNotice either requests
 * data or shows it directly, depending on whether a fetch has already finished. saveNoticeData
 * filters the fetched list and buckets it by type. showDialogByNoticeType takes each requested
 * bucket out of the map and shows its notices one after another through a shared listener. Ids the
 * user dismissed, and notices meant to show once, are stored as a pipe-joined preference string
 * that later fetches filter against. When every requested group has finished, or a fetch fails, a
 * single "noticeCancelOrNo" broadcast is sent for the instance's lifetime.
 */
package com.jalvirex.investdtzq.notices;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.zhyw.Request1108000;
import com.android.jalvirex.framework.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeManager {
    /**
     * These are show_type codes: "0" is never listed, "1" is shown once and then recorded as
     * hidden, and "2" is shown on every fetch until the user cancels it.
     */
    private static final String SHOW_TYPE_NEVER_SHOW = "0";
    private static final String SHOW_TYPE_JUST_ONCE = "1";
    private static final String SHOW_TYPE_ALWAYS_SHOW = "2";
    private static NoticeManager sInstance;
    /**
     * Notices waiting to be shown, keyed by notice_type. A bucket is removed when it is shown, so
     * it appears once per fetch.
     */
    private Map<String, List<NoticeBean>> mNoticesMap = new HashMap<>();

    /**
     * This flag is set after either success or error. From then on getNotice only reads the map
     * and never fetches again.
     */
    private boolean hasRequestNotice = false; //是否已经获取数据
    /**
     * Once this flag is set it is never cleared, so every later call to sendBroadcastNoticeCancel
     * does nothing.
     */
    private boolean hasSendBroadcast = false;//是否发送了广播
    private final String NO_NOTICE_KEY = "noNoticeKey";

    private NoticeManager() {

    }

    public static NoticeManager getInstance() {
        if (sInstance == null) {
            sInstance = new NoticeManager();
        }
        return sInstance;
    }

    private void requestNotice(Context context, String noticeType) {
        new Request1108000(context, new RequestCallBack<List<NoticeBean>>() {
            @Override
            public void onSuccess(List<NoticeBean> messages) {
                // A null list counts as having no notices, and the end broadcast goes out at once.
                hasRequestNotice = true;//获取数据
                if (messages != null) {
                    saveNoticeData(context, messages);
                    showDialogByNoticeType(context, noticeType);
                } else {
                    sendBroadcastNoticeCancel(context);
                }
            }

            @Override
            public void onError(@StringRes String error) {
                hasRequestNotice = true;//获取数据
                sendBroadcastNoticeCancel(context);
            }
        }).request();
    }

    private void saveNoticeData(Context context, List<NoticeBean> noticeDataList) {
        // Each fetch replaces every previous bucket instead of adding to them.
        mNoticesMap.clear();
        for (NoticeBean bean : noticeDataList) {
            String noticeType = bean.getNotice_type();
            if (!SHOW_TYPE_NEVER_SHOW.equals(bean.getShow_type())) {
                //公告不在本地存储的不再显示列表中
                if (!hasShow(bean)) {
                    if (mNoticesMap.containsKey(noticeType)) {
                        //公告不是第一次
                        mNoticesMap.get(noticeType).add(bean);
                    } else {
                        //公告是第一次
                        List<NoticeBean> subTypeNotices = new ArrayList<>();
                        subTypeNotices.add(bean);
                        mNoticesMap.put(noticeType, subTypeNotices);
                    }
                }
            }
        }
    }

    /**
     * 通过类型显示dialog
     */
    public void getNotice(Context context, String noticeType) {
        if (TextUtils.isEmpty(noticeType)) {
            Log.i("公告类型不能为空");
            return;
        }
        if (hasRequestNotice) {
            //已经获取数据了，直接显示对话框
            showDialogByNoticeType(context, noticeType);
        } else {
            //没有获取到公告数据
            requestNotice(context, noticeType);
        }
    }


    private void showDialogByNoticeType(final Context context, String noticeType) {
        if (TextUtils.isEmpty(noticeType)) {
            return;
        }
        //例如  "ALL|LOGIN",获取ALL和LOGIN消息中的所有公告
        String[] split = noticeType.split("\\|");
        // Groups still showing; the finish broadcast waits until every group is done.
        final int[] remaining = {split.length};
        for (int j = 0; j < split.length; j++) {
            String noticeTypeGroup = split[j];
            // Removing the bucket means a second request for the same type finds nothing and
            // finishes that group immediately.
            final List<NoticeBean> noticeLists = mNoticesMap.remove(noticeTypeGroup);
            // The position is held in an array so the anonymous listener can advance it. One
            // listener instance is reused for every dialog in the group.
            final int[] index = {0};
            if (noticeLists != null && noticeLists.size() > 0) {
                NoticeBean bean = noticeLists.get(index[0]);
                if (bean != null) {
                    showDialogNum(context, bean, new NoticeDialog.OnDismissListener() {
                        @Override
                        public void onCancel() {
                            // On cancel, the notice currently shown is added to the no-show list
                            // so that later fetches filter it out.
                            NoticeBean noticeBean = noticeLists.get(index[0]);
                            setCurrentNoticeNoShow(noticeBean, context);
                            NoticeBean bean1 = nextBean();
                            if (bean1 != null) {
                                showDialogNum(context, bean1, this);
                            } else {
                                groupFinished(context, remaining);
                            }
                        }

                        @Override
                        public void onEnsure() {
                            NoticeBean noticeBean = nextBean();
                            if (noticeBean != null) {
                                showDialogNum(context, noticeBean, this);
                            } else {
                                groupFinished(context, remaining);
                            }
                        }

                        private NoticeBean nextBean() {
                            NoticeBean noticeBean = null;
                            // The index moves forward before it is checked, so past the last
                            // notice this returns null and the group ends.
                            index[0] = index[0] + 1;
                            if (noticeLists.size() > index[0]) {
                                noticeBean = noticeLists.get(index[0]);
                            }
                            return noticeBean;
                        }
                    });
                } else {
                    groupFinished(context, remaining);
                }

            } else {
                // A missing or empty bucket still counts down, otherwise the broadcast would never
                // be sent.
                groupFinished(context, remaining);
            }
        }
    }

    private void groupFinished(Context context, int[] remaining) {
        remaining[0]--;
        // The check uses "<= 0" rather than "== 0", so extra calls after the count reaches zero
        // still lead only to sendBroadcastNoticeCancel, which sends at most once.
        if (remaining[0] <= 0) {
            sendBroadcastNoticeCancel(context);
        }
    }


    //弹框
    private void showDialogNum(Context context, NoticeBean noticeBean, NoticeDialog.OnDismissListener listener) {
        // A show-once notice is recorded before it is displayed, and it loses its cancel button,
        // so only onEnsure can move the group on.
        if (SHOW_TYPE_JUST_ONCE.equalsIgnoreCase(noticeBean.getShow_type())) {
            //一次性显示,加入不再显示列表
            setCurrentNoticeNoShow(noticeBean, context);
            new NoticeDialog(context).setTvCancelGone().setData(noticeBean, listener).show();
        } else {
            // Groups do not wait for each other, so the first dialog of every group is shown
            // during the same loop.
            new NoticeDialog(context).setData(noticeBean, listener).show();
        }
    }


    /**
     * 发送一个广播，通知公告弹框已结束（只发送一次）
     */
    protected void sendBroadcastNoticeCancel(Context context) {
        if (hasSendBroadcast == false) {
            Intent newsIntent = new Intent("noticeCancelOrNo");
            JalvirexInitializer.getInstance().getContext().sendBroadcast(newsIntent);
            hasSendBroadcast = true;
        }
    }

    /**
     * 消息设置为不再显示
     */
    private void setCurrentNoticeNoShow(NoticeBean noticeBean, Context context) {
        // The stored value is ids joined by "|"; for example, "12|34" becomes "12|34|56" when id
        // 56 is added. Nothing stops the same id from being appended twice.
        String localNoShowList = PreferencesUtil.getString(context, NO_NOTICE_KEY);
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(localNoShowList)) {//没有集合
            sb.append(noticeBean.getId());
        } else {
            sb.append(localNoShowList).append("|").append(noticeBean.getId());
        }
        PreferencesUtil.putString(context, NO_NOTICE_KEY, sb.toString());
    }

    /**
     * 判断当前公告是否已经出现过（看本地存储的不显示集合）
     *
     * @return 是否存在
     */
    private boolean hasShow(NoticeBean noticeBean) {
        // This lookup reads preferences through the initializer's context, not a caller-supplied
        // one.
        String localNoShowList = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), NO_NOTICE_KEY);
        boolean hasShow = false;
        if (!TextUtils.isEmpty(localNoShowList)) {
            String[] split = localNoShowList.split("\\|");
            for (String id : split) {
                // Ids are compared without regard to case. The loop scans every entry, even after
                // it finds a match.
                if (id.equalsIgnoreCase(noticeBean.getId())) {
                    hasShow = true;
                }
            }
        }
        return hasShow;
    }
}
