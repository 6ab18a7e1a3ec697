/*
 * Presenter between the editable watchlist view and EditOptionalModuleImpl. It forwards selection
 * bookkeeping, list queries, deletion and sorting to that module, and sends deletions and
 * reordered lists to the cloud through OptionalModuleImpl. Its constructor passes itself to the
 * view's setPresenter, so creating it is enough to connect the two. One Disposable field holds the
 * current sync subscription: it is cleared before each new sync and again when that sync succeeds
 * or fails. It also handles clicks on the delete and check-all layouts.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.thinkive.framework.util.EncryptUtil;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.EditOptionalModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TkOptionalEditableFragmentPresenter implements ITkOptionalEditTaskContract.IOptionalEditPresenter<OptionalBean>
        , View.OnClickListener {
    /**
     * Turns on the sync result logging in updateSortValue.
     */
    private boolean debug = QuotationConfigUtils.DEBUG;
    private ITkOptionalEditTaskContract.IOptionalEditView mView;
    private EditOptionalModuleImpl mEditOptionalService;
    /**
     * Shared by coveringSynchronous and updateSortValue; each passes the previous value to
     * DisposableUtils.disposableClear before replacing it.
     */
    private Disposable disposable;  //订阅管理

    public TkOptionalEditableFragmentPresenter(ITkOptionalEditTaskContract.IOptionalEditView mView) {
        this.mView = mView;
        // setPresenter runs before init, so the module does not exist yet while the view is
        // storing this presenter.
        this.mView.setPresenter(this);
        init();
    }

    private void init() {
        mEditOptionalService = new EditOptionalModuleImpl();
    }

    @Override
    public void registerListener(int flag, View view) {
        // Only flag 1 is handled, and it makes this presenter the click listener; any other flag
        // is ignored.
        switch (flag) {
            case 1:
                view.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void reMoveSelectedDeleteList(List<OptionalBean> optionalBeans, OptionalBean optionalBean) {
        if (null != mEditOptionalService) {
            mEditOptionalService.reMoveSelectedDeleteList(optionalBeans, optionalBean);
        }

    }

    @Override
    public void addSelectedDeleteList(List<OptionalBean> optionalBeans, OptionalBean optionalBean) {
        if (null != mEditOptionalService) {
            mEditOptionalService.addSelectedDeleteList(optionalBeans, optionalBean);
        }
    }

    /**
     * 获取全部待删除条目的集合
     *
     * @return
     */
    @Override
    public ArrayList<OptionalBean> getSelectedDeleteList() {
        // Creates the module again if it is missing, so these calls always have a module to use.
        if (null == mEditOptionalService) {
            mEditOptionalService = new EditOptionalModuleImpl();
        }
        return mEditOptionalService.getSelectedDeleteList();
    }

    /**
     * 获取自选列表中的数据列表
     *
     * @param optionalType 自选类型，当自选分组创建完成后，还会传递自选分组ID名称
     * @return
     */
    @Override
    public Flowable<List<OptionalBean>> getOptionalList(OptionalType optionalType, String customizeID) {
        if (null == mEditOptionalService) {
            mEditOptionalService = new EditOptionalModuleImpl();
        }
        return mEditOptionalService.getOptionalList(optionalType, customizeID);
    }

    /**
     * 切换视图为全部选中状态
     */
    @Override
    public void checkedAll() {
        mView.checkedAll();
    }

    /**
     * 切换视图为全部未选中状态
     */
    @Override
    public void checkedNotAll() {
        mView.checkedNotAll();
    }

    /**
     * 数据库删除自选数据
     */
    @Override
    public void deleteSelected() {
        if (null == mEditOptionalService) {
            mEditOptionalService = new EditOptionalModuleImpl();
        }
        mEditOptionalService.deleteSelected();
    }

    /**
     * 自选删除的云端同步
     *
     * @param delStr
     * @param type
     */
    @Override
    public void coveringSynchronous(String delStr, int type) {
        // Deletes in the cloud on the io scheduler. The response is only used to clear the
        // subscription, and the type argument is not read here.
        DisposableUtils.disposableClear(disposable);
        disposable = OptionalModuleImpl.getInstance()
                .optionalSynDel(delStr)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(stringResponseBean -> {
                            DisposableUtils.disposableClear(disposable);
                        },
                        throwable -> {
                            DisposableUtils.disposableClear(disposable);
                        });
    }

    @Override
    @Deprecated
    public void updateSortValue() {
        // Older overloads that go straight to the module, with no null check and no sync.
        mEditOptionalService.updateSortValue();
    }

    @Override
    public void updateSortValue(OptionalType optionalType) {
        mEditOptionalService.updateSortValue(optionalType);
    }

    /**
     * 自选拖拽后排序数据库保存，并同步到云端
     *
     * @param optionalBeans
     * @param optionalType
     */
    @Override
    public void updateSortValue(List<OptionalBean> optionalBeans, OptionalType optionalType) {
        // Does nothing once the view is gone. The module saves the order and emits a Boolean. On
        // true, a sync is sent with the group id, the group name and the list from makeBuildStr;
        // on false, a ResponseBean with code "-999" is emitted in its place, so both outcomes end
        // in the same subscriber.
        if (null != mView) {
            //拖拽后当前列表数据排序存入数据库，并调用自选同步接口
            DisposableUtils.disposableClear(disposable);
            disposable = mEditOptionalService.updateSortValue(optionalBeans, optionalType)
                    .subscribeOn(SchedulerProvider.getInstance().io())
                    .observeOn(SchedulerProvider.getInstance().computation())
                    .flatMap(aBoolean -> {
                        Flowable flowable;
                        if (aBoolean) {
                            String czName;
                            if ("我的自选".equals(mView.getCustomizeName())) {
                                czName = "Main";
                            } else {
                                czName = mView.getCustomizeName();
                            }
                            // The group id is "0" for "我的自选" and the MD5 of the group name
                            // otherwise; the name itself is sent as "Main" for "我的自选". For
                            // example, a group "Tech" gets id MD5("Tech") and name "Tech".
                            String s = "我的自选".equals(mView.getCustomizeName()) ? "0" : EncryptUtil.encryptToMD5(mView.getCustomizeName());
                            flowable = OptionalModuleImpl.getInstance().optionalSyn(s, czName, mView.makeBuildStr());
                        } else {
                            flowable = Flowable.just(new ResponseBean("自选股排序失败", "-999", null));
                        }
                        return flowable;
                    }).subscribe(responseBean -> {
                                // The outcome is only logged, so a failed save or sync never
                                // reaches the view.
                                if (debug) {
                                    Log.i("@@@", " -----编辑自选股同步----- " + responseBean.toString());
                                }
                                DisposableUtils.disposableClear(disposable);
                            },
                            throwable -> {
                                if (debug) {
                                    Log.i("@@@", " -----编辑自选股同步失败！----- ");
                                }
                                DisposableUtils.disposableClear(disposable);
                            });
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (null != mView) {
            mView.notifyDataSetChanged();
        }
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (null != mView) {
            mView.startDrag(viewHolder);
        }
    }

    @Override
    public void release() {
        // The module is created in init from the constructor, so it is present here.
        mEditOptionalService.release();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_optionalEdit_delete_Ll) {
            if (null != mView) {
                mView.deleteOptional();
            }
        } else if (v.getId() == R.id.fragment_optionalEdit_checkAll_Ll) {
            //切换编辑列表视图的全选和全不选状态
            if (null != mView) {
                // The check-all box is flipped first, and editAblChecked then inverts the
                // container's check state to match.
                if (mView.getCheckAllBox().isChecked()) {
                    mView.getCheckAllBox().setChecked(false);
                } else {
                    mView.getCheckAllBox().setChecked(true);
                }
                mView.editAblChecked();
            }

        }
    }

}
