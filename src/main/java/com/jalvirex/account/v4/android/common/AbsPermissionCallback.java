/*
 * Reports denied runtime permissions to the user, either as a short tip or as a single-button
 * dialog, depending on the configured denied type. The permission framework calls onDenied or
 * needShowRationale. Both build a message by formatting mPermissionDesc with the readable names of
 * the permissions, and the dialog path adds a hint on where to enable them in system settings.
 * Once needShowRationale has run, the shared flag stays set, so later onDenied calls on the same
 * instance return without showing anything.
 */
package com.jalvirex.account.v4.android.common;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.grand.IPermissionCallback;
import com.android.jalvirex.framework.util.AppUtil;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.common.TKOpenPluginConfig;
import com.jalvirex.fxc.open.base.grand.PermissionsUtil;
import com.jalvirex.mobile.account.R;

import java.util.List;
import java.util.Locale;

/**
 *  权限申请回调
 */
public abstract class AbsPermissionCallback implements IPermissionCallback {

    private Context mContext;
    /**
     * Format pattern for every message; each use passes one argument, the joined permission names,
     * through String.format with the default locale.
     */
    private String mPermissionDesc;
    /**
     * Set by needShowRationale and not cleared anywhere in this class; protected so subclasses can
     * read or reset it. While true, onDenied shows nothing and the dialog button may open system
     * settings.
     */
    protected boolean needShowRationale = false;

    public AbsPermissionCallback(Context context, String descrptionMessage) {
        this.mContext = context;
        this.mPermissionDesc = descrptionMessage;
    }

    @Override
    public void onDenied(List<String> notGrantedPermissions) {
        // Prevents a second prompt when the rationale dialog has already appeared for this
        // callback.
        if (needShowRationale) {
            // 已经弹出过提示框，直接返回
            return;
        }

        List<String> deniedPermissions;
        // Denied types 1 and 3 show the dialog; any other value, including 2, falls through to the
        // short tip. The rationale flag is passed as false here, so this dialog's button always
        // reads 确定.
        if (1 == TKOpenPluginConfig.getPermissionDeniedType() || 3 == TKOpenPluginConfig.getPermissionDeniedType()) {
            // 弹框提示
            deniedPermissions = notGrantedPermissions;
            showDialog(deniedPermissions, false);
        } else {
            // 处理		轻提示	的方式
            String permissionsNameStr = PermissionsUtil.getPermissionsNameStr(mContext, notGrantedPermissions);
            // Same text as the dialog's first sentence, without the settings hint.
            String errorTips = String.format(Locale.getDefault(), mPermissionDesc, permissionsNameStr);
            Common.tips(mContext, errorTips);
            return;
        }
    }

    @Override
    public void needShowRationale(List<String> deniedPermissions) {
        // The flag must be set before showDialog, because the click handler reads the field to
        // decide whether to open settings.
        needShowRationale = true;
        showDialog(deniedPermissions,needShowRationale);
    }

    /**
     * Builds the message and button label, then hands off to the generic builder. Example: with
     * type 3 and needShowRationale true the button reads 去授权; with type 1 it reads 确定 even on the
     * rationale path.
     */
    private void showDialog(List<String> deniedPermissions, boolean needShowRationale) {
        String permissionsNameStr = PermissionsUtil.getPermissionsNameStr(mContext, deniedPermissions);

        String tips = String.format(Locale.getDefault(), mPermissionDesc, permissionsNameStr);
        // The app name comes from the context, so the hint points at this app's entry in system
        // settings.
        tips += String.format(Locale.getDefault(), "，您可以通过设置-应用-%s-权限开启后再使用该功能", AppUtil.getAppName(mContext));
        String  btnConfirmStr;
        if (needShowRationale && (2 == TKOpenPluginConfig.getPermissionDeniedType() || 3 == TKOpenPluginConfig.getPermissionDeniedType())) {
            btnConfirmStr = "去授权";
        } else {
            btnConfirmStr = "确定";
        }

        // The cancel label is null; the builder never uses it, since only the right button is
        // shown.
        showDialog(mContext,  "温馨提示", tips, btnConfirmStr,null);
    }

    /**
     * Inflates the content view into the shared dialog frame, wires one confirm button, and sizes
     * the window before showing it. The context must be able to host a Dialog window, such as an
     * Activity.
     */
    private void showDialog(final Context context ,String headTitle, String dialogContent, String btnConfirmStr, String btnCancelStr){
        final Dialog dialog;
        //布局view
        LayoutInflater inf = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View common_dialog_view = inf.inflate(R.layout.common_dialog_custom_view, null);
        //标题
        TextView title = (TextView) common_dialog_view
                .findViewById(R.id.dialog_title);
        //赋值标题文字
        ((TextView) title.findViewById(R.id.dialog_title))
                .setVisibility(View.VISIBLE);
        ((TextView) title.findViewById(R.id.dialog_title))
                .setText(headTitle);
        //dialog中的文字内容
        TextView content = (TextView)common_dialog_view.findViewById(R.id.dialog_content);
        // Content is parsed as HTML, so markup in mPermissionDesc or the app name is rendered
        // rather than shown as text.
        content.setText(Html.fromHtml(dialogContent));

        dialog = new Dialog(context);
        //整体布局
        LayoutInflater linf=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = linf.inflate(R.layout.common_dialog, null);
        ViewGroup.LayoutParams dialogLayoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogLayout.setLayoutParams(dialogLayoutParam);

        //左右按键
        Button btnLeft = (Button)dialogLayout.findViewById(R.id.btn_left);
        Button btnRight=(Button)dialogLayout.findViewById(R.id.btn_right);
        //分隔线
        TextView commonLine=(TextView)dialogLayout.findViewById(R.id.dialog_common_line);
        //隐藏左边按钮和分隔线
        commonLine.setVisibility(View.GONE);
        // Only the right button remains, drawn with the single-button background.
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setBackgroundResource(R.drawable.dialog_singlebtn_normal_bg);
        //赋值右按钮名称
        btnRight.setText(btnConfirmStr);
        //赋值右按钮的点击事件
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click closes the dialog; settings open afterwards only when the rationale
                // flag is set and the denied type is 2 or 3, matching the 去授权 label.
                dialog.cancel();

                // 是否去授权
                if(R.id.btn_right == v.getId() && needShowRationale && (2 == TKOpenPluginConfig.getPermissionDeniedType() || 3 == TKOpenPluginConfig.getPermissionDeniedType())){
                    PermissionsUtil.startSystemPermissionSetting(mContext);
                }
            }
        });

        LinearLayout linearDialogPanel=(LinearLayout)dialogLayout.findViewById(R.id.linear_dialog_panel);
        linearDialogPanel.addView(common_dialog_view);
        dialog.setContentView(dialogLayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();


        int width ;
        if(dm.widthPixels<dm.heightPixels){
            width =dm.widthPixels;
        }else {
            width =dm.heightPixels;
        }
        int maxDialogWidth = (int)(320 * dm.density);//在高密度的手机上dialog宽度需要自适应，最大宽度320
        // Width is eight ninths of the shorter screen side, capped at 320 dp. Example: a shorter
        // side of 1080 px at density 2.75 gives 960 px against a cap of 880 px, so the dialog is
        // 880 px wide.
        width = (8*width/9)<maxDialogWidth?8 * width / 9:maxDialogWidth;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getDecorView().requestLayout();
        // Touching outside cancels the dialog without the settings shortcut.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
