/*
 * Handles the user actions on the custom-group settings screen and keeps group data in step with
 * the view. Group reads and writes go through the shared CustomizeModuleImpl as Flowables limited
 * to one emission, and their results reach showListData on the UI thread. Slots 0 to 2 of
 * disposable hold the load, delete and create-or-rename subscriptions, each cleared in its own
 * callbacks, while disposables holds the sort saves made after a drag. The display switches
 * rewrite QuotationConfigUtils.sCustomizeSetting and persist it, and mDialog holds the open dialog
 * until the action that closes it sets it to null.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.actions.GlobalLoginSuccess;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.CustomizeListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.CustomizeModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.listener.OnItemDragListener;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CustomizeOptionalSettingPresenter implements CustomizeOptionalSettingContract.CustomizeOptionalSettingViewPresenter
        ,View.OnClickListener
        , CustomizeListAdapter.CustomizeListAdapterCallBack, OnItemDragListener<CustomizeBean>, SwitchView.OnSwitchCheckedChangeListener {

    private CompositeDisposable disposables;
    /**
     * Fixed slots: 0 for load, 1 for delete, 2 for create or rename; each new call overwrites its
     * slot.
     */
    private Disposable[] disposable;

    private CustomizeOptionalSettingContract.CustomizeOptionalSettingView settingView;

    private CustomizeModuleImpl customizeModule;

    private Dialog mDialog;
    /**
     * Adapter position where the current drag began, or -1 before any drag has started;
     * onItemDragEnd saves nothing while it is -1.
     */
    private int    startDragPos;

    public CustomizeOptionalSettingPresenter(CustomizeOptionalSettingContract.CustomizeOptionalSettingView settingView){
        disposables = new CompositeDisposable();
        disposable = new Disposable[4];
        this.startDragPos = -1;
        this.settingView = settingView;
        // Hands this presenter to the view, so constructing it is enough to wire the pair.
        this.settingView.setPresenter(this);
        this.customizeModule = CustomizeModuleImpl.getInstance();
    }

    @Override
    public void registerListener(int flag,View view) {

        // Flag 1 sets this as the click listener, and flag 2 casts to SwitchView and sets this as
        // the checked listener. Other flags do nothing, and flag 2 on a view that is not a
        // SwitchView throws ClassCastException.
        switch (flag){

            case 1:{
                view.setOnClickListener(this);
                break;
            }
            case 2:{
                ((SwitchView)view).setSwitchOnCheckedChangeListener(this);
                break;
            }
        }
    }

    @Override
    public void registerListener(int flag, BaseQuickAdapter adapter) {

        // Both flags cast the adapter to CustomizeListAdapter; other flags are ignored.
        switch (flag) {
            case ON_CUSTOMIZE_ADAPTER_CALL_BACK: {
                ((CustomizeListAdapter) adapter).setAdapterCallBack(this);
                break;
            }

            case ON_CUSTOMIZE_ADAPTER_DRAG: {
                ((CustomizeListAdapter) adapter).setOnItemDragListener(this);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // Only the add-group view is handled here; clicks from other views have no effect.
        if (viewId == R.id.fragment_customize_setting_add_new_one){
            // An empty login phone starts the login flow first, and the new-group dialog then
            // opens from the login-success callback instead of right away.
            if (TextUtils.isEmpty(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())){
                TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(new String[]{"tk_hq_create_group_key"},
                        new String[]{"tk_hq_create_group"});

                GlobalLoginSuccess.getInstance().setLoginSuccessCallBack(() -> {
                    // The callback removes itself at once so it runs for this login only, and it
                    // sets the login flag that the dialog's cancel button later checks to reload
                    // data.
                    GlobalLoginSuccess.getInstance().releaseLoginSuccessCallBack();
                    GlobalLoginSuccess.getInstance().setLoginPhone(true);

                    showCustomizeDialog(v.getContext(),true,null,v.getContext().getResources().getString(R.string.tk_hq_optional_customize_setting_new_group));
                });
            }else{
                showCustomizeDialog(v.getContext(),true,null,v.getContext().getResources().getString(R.string.tk_hq_optional_customize_setting_new_group));
            }
            return;
        }
    }

    @Override
    public void loadData() {
        // Only the first emission of the query is taken; the query runs on the io scheduler and
        // its result reaches the view on the UI thread.
        disposable[0] = customizeModule
                .query()
                .take(1L)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(customizeBeans -> {

                    settingView.showListData(customizeBeans);
                    DisposableUtils.disposableClear(disposable[0]);

                } , throwable -> {

                    // On error an empty list is shown, which the view renders as its no-data
                    // state.
                    settingView.showListData(new ArrayList<CustomizeBean>());
                    DisposableUtils.disposableClear(disposable[0]);
                });
    }

    @Override
    public void onRelease() {
        // Clears only the drag-save subscriptions in disposables; the slots in disposable are
        // cleared by their own callbacks.
        customizeModule.onRelease();
        disposables.clear();
    }

    @Override
    public void onDelClick(View v,CustomizeBean bean){

        // Opens a confirm dialog whose message embeds the group name; confirming deletes, and the
        // other button only closes the dialog.
        this.mDialog = DialogUtils.showChooseDialog(v.getContext(), "确认删除" + "“" + bean.getCustomizeName() + "”" +"分组及分组内所有股票吗？", new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Deletes the group by name, then on success removes that group's optional entries
                // of type ALL and shows the remaining groups returned.
                disposable[1] = customizeModule
                        .deleteByName(bean.getCustomizeName(),true)
                        .take(1L)
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(customizeBeans -> {

                            OptionalModuleImpl
                                    .getInstance()
                                    .optionalDbDelete(OptionalType.ALL,bean.getCustomizeName());
                            settingView.showListData(customizeBeans);

                            // When the first pipe-separated field of sOptionalGroupType names the
                            // deleted group, a widget message is sent with the fixed group name
                            // used elsewhere in this code; for example, "A|x" with group A deleted
                            // sends it.
                            if (!TextUtils.isEmpty(QuotationConfigUtils.sOptionalGroupType)) {
                                String[] customizeNameStr = QuotationConfigUtils.sOptionalGroupType.split("\\|");

                                if (customizeNameStr.length > 0) {
                                    if (customizeNameStr[0].equals(bean.getCustomizeName())) {
                                        HqWidgetMsgSender.send_w009(new CustomizeBean("我的自选"));
                                    }
                                }
                            }

                            DialogUtils.closeDialog(mDialog);
                            mDialog = null;
                            DisposableUtils.disposableClear(disposable[1]);
                        } , throwable -> {

                            // Failure shows a short toast and closes the dialog, leaving the list
                            // as it was.
                            Toast.makeText(v.getContext(),"删除分组失败",Toast.LENGTH_SHORT).show();
                            DialogUtils.closeDialog(mDialog);
                            mDialog = null;
                            DisposableUtils.disposableClear(disposable[1]);
                        });
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.closeDialog(mDialog);
                mDialog = null;
            }
        });
    }

    @Override
    public void onReNameClick(View v ,CustomizeBean bean) {
        showCustomizeDialog(v.getContext(), false,bean, v.getContext().getResources().getString(R.string.tk_hq_optional_customize_setting_change_name));
    }


    /**
     * With isInsert true the dialog opens empty for a new group and bean is not read, so it may be
     * null. With false the dialog is filled with bean's current name, so bean must be non-null.
     */
    private void showCustomizeDialog(Context mContext,final boolean isInsert,final CustomizeBean bean, String title){

        mDialog = DialogUtils.showCustomizeDialog(mContext,  title, isInsert ? null : bean.getCustomizeName(), (errorView, contentView, params) -> {

                // The first param holds the typed text, and String.valueOf turns a null param into
                // "null".
                final String inputStr = String.valueOf(params[0]);

                // Looks up the typed name first; the branches below treat a bean with an empty
                // name as meaning no group uses that name yet.
                disposable[2] = customizeModule
                        .queryCustomizeByName(inputStr)
                        .take(1L)
                        .concatMap(new Function<CustomizeBean, Flowable<List<CustomizeBean>>>() {
                            @Override
                            public Flowable<List<CustomizeBean>> apply(@NonNull CustomizeBean customizeBean) throws Exception {

                                Flowable<List<CustomizeBean>> flowable;

                                if (isInsert){

                                    if (TextUtils.isEmpty(customizeBean.getCustomizeName())) {
                                        // A new group gets type OTHER, with the current time in
                                        // milliseconds as a string as its third constructor
                                        // argument.
                                        flowable = customizeModule
                                                .insert(new CustomizeBean(inputStr, OptionalType.OTHER.getValue(), System.currentTimeMillis() + ""),true);
                                    } else {
                                        // An empty list stands for a name clash, which the
                                        // subscriber turns into the repeat-name error.
                                        flowable = Flowable.just(new ArrayList<CustomizeBean>());
                                    }

                                }else{

                                    if (TextUtils.isEmpty(customizeBean.getCustomizeName())) {
                                        // For a rename, the new name is set on bean and the widget
                                        // message is sent here, before the update Flowable runs.
                                        bean.setNewCustomizeName(inputStr);
                                        HqWidgetMsgSender.send_w009(bean);
                                        flowable = customizeModule.updated(bean,true);
                                    } else {
                                        flowable = Flowable.just(new ArrayList<CustomizeBean>());
                                    }
                                }

                                return flowable;
                            }
                        })
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(customizeBeans -> {

                            // an empty result means the name already exists
                            if (customizeBeans.isEmpty()){
                                // The dialog stays open so another name can be typed.
                                contentView.setVisibility(View.GONE);
                                errorView.setVisibility(View.VISIBLE);
                                ((TextView)errorView).setText(R.string.tk_hq_optional_customize_setting_name_repeat);
                            }else{
                                settingView.showListData(customizeBeans);
                                DialogUtils.closeDialog(mDialog);
                                mDialog = null;
                            }

                            DisposableUtils.disposableClear(disposable[2]);

                        },throwable -> {

                            // Any error closes the dialog without a message.
                            DialogUtils.closeDialog(mDialog);
                            mDialog = null;
                            DisposableUtils.disposableClear(disposable[2]);
                        });
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is set by the login-success callback in onClick, so cancelling the
                // dialog that followed a login reloads the list.
                if (GlobalLoginSuccess.getInstance().isLoginPhone()){
                    GlobalLoginSuccess.getInstance().setLoginPhone(false);

                    loadData();
                }
                DialogUtils.closeDialog(mDialog);
                mDialog = null;
            }
        });
    }

    @Override
    public boolean onDragTouch(BaseViewHolder viewHolder) {
        // Returning true reports the touch as handled after asking the view to start the drag.
        if (settingView != null){
            settingView.startDrag(viewHolder);
        }

        return true;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        startDragPos = pos;
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos, List<CustomizeBean> date) {

        // Nothing is saved when no start was recorded or the item ended where it began.
        if (startDragPos == -1){
            return;
        }

        if (startDragPos != pos) {
            // Renumbers sort from 0 in list order; a list ordered C, A, B after a drag gives C 0,
            // A 1 and B 2.
            int sort = 0;
            for (CustomizeBean bean : date) {
                bean.setCustomizeSort(sort);
                sort++;
            }

            // While fewer than 200 subscriptions are held, clear disposes the earlier ones before
            // this save is added; at 200 or more they are kept.
            if (disposables.size() < 200){
                disposables.clear();
            }
            // Saves each bean's new sort on the io scheduler; both the result and any error are
            // ignored.
            disposables.add(customizeModule
                    .updated(date,true)
                    .take(1L)
                    .subscribeOn(SchedulerProvider.getInstance().io())
                    .subscribe(customizeBeans -> {

                    },throwable -> {

                    }));
        }
    }

    @Override
    public void onSwitchCheckedChanged(SwitchView view, boolean isChecked) {

        int viewID = view.getId();
        // Re-reads the current setting string so the other two fields keep their values; it needs
        // at least three fields.
        String[] sCustomizeSettings = QuotationConfigUtils.sCustomizeSetting.split("\\|");

        if (viewID == R.id.fragment_customize_setting_switch_hs){

            if (isChecked) {
                sCustomizeSettings[0]="1";
            } else {
                sCustomizeSettings[0]="0";
            }
        }else if (viewID == R.id.fragment_customize_setting_switch_hk){

            if(isChecked){
                sCustomizeSettings[1]="1";
            }else{
                sCustomizeSettings[1]="0";
            }
        }else if (viewID == R.id.fragment_customize_setting_switch_cc){

            if(isChecked){
                sCustomizeSettings[2]="1";
            }else{
                sCustomizeSettings[2]="0";
            }
        }

        // Writes back exactly three fields, so "1|0|1" with the hk switch turned on becomes
        // "1|1|1"; any further fields are dropped.
        QuotationConfigUtils.sCustomizeSetting = sCustomizeSettings[0] + "|" + sCustomizeSettings[1] + "|" + sCustomizeSettings[2];
        // Stored under this preferences key so the setting outlasts the static field.
        PreferencesUtil.putString(view.getContext(), "TH_HQ_OPTIONAL_CUSTOMIZE_SETTING", QuotationConfigUtils.sCustomizeSetting);
    }
}
