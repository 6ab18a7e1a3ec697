/*
 * Shows a full-screen popup holding a PassGuardEdit secure keyboard for entering a password, then
 * hands the encrypted result to a subclass. The constructor picks the keys, then initView inflates
 * the layout, finds the two buttons and the edit field, turns off the system soft keyboard and
 * configures the secure keyboard before initializing it. The confirm button reads both outputs
 * from the field, passes them to sureClick and closes the window, while cancel only closes it. The
 * native PassGuard library is loaded once, when the class is first initialized.
 */
package com.torvora.app.sjkh.popupwindow;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.cmbc.passguard.PassGuardEdit;

import com.torvora.app.sjkh.common.MResource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class PassGuardPopupWindow extends PopupWindow {

    // 点击的按钮
    private View sureBtn, cancelBtn;

    // pop窗体的视图，用于加载xml布局
    private View mMenuView;

    //键盘
    private PassGuardEdit passGuardEdit;

    private  Context context;

    static {
        // Runs once per class initialization, before any instance exists; if the library cannot be
        // found, class initialization fails with an UnsatisfiedLinkError.
        System.loadLibrary("PassGuard");
    }

    // 公钥
    private String publicKey =
            "30818702818100B9800F6965ECCDD3621E2DF1974FEDF8B8BFCD5ECF58155DCB279CAA8F8838480B6DFC973752CC678C2A291A799927C08CCD7CB31218DB8B3A5A675C4E83B997F7D0479C3692DD53D52B52C61ECEE4708B1C0F2199001DD298A52BBF5750EDED9F03CA05B19E295D84CFB1798E084458E972A506F6629C4B22509713B9C72F5F020103";
    // 密钥
    private String cipherKey = "CIPHER_KEY_PLACEHOLDER";

    public PassGuardPopupWindow(Context context,String cipherKey,String publicKey) {
        super(context);
        this.context = context;
        // A null or empty argument keeps the field's default value, so each of the two keys can be
        // overridden independently of the other.
        if (cipherKey != null && !"".equals(cipherKey))
            this.cipherKey = cipherKey;
        if (publicKey != null && !"".equals(publicKey))
            this.publicKey = publicKey;
        // initView must run before the lines below: it creates mMenuView, which setContentView
        // uses, and passes the context to MResource before the animation style lookup.
        initView();

        //设置视图
        this.setContentView(mMenuView);
        // 设置宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //可获得焦点
        this.setFocusable(true);
        this.setAnimationStyle(MResource.getIdByName("style","PopupAnimation"));
    }

    private void initView(){
        /**
         * 初始化视图
         */
        LayoutInflater inflater = (LayoutInflater) context

                // 取得LayoutInflater服务
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MResource.setContext(context);
        //获取布局
        mMenuView = inflater.inflate(
                MResource.getIdByName(
                    "layout",
                    "pass_guard_window"
                ), null);
        //初始化控件
        sureBtn = mMenuView.findViewById(MResource.getIdByName("id","passSure"));
        cancelBtn = mMenuView.findViewById(MResource.getIdByName("id","passCancel"));
        // The cast assumes the passEdit view in the inflated layout is a PassGuardEdit; if it is
        // not, a ClassCastException escapes from the constructor.
        passGuardEdit = (PassGuardEdit) mMenuView.findViewById(MResource.getIdByName("id","passEdit"));
        //移除默认键盘
        removeDefaultKeyboard();
        //开启加密
        passGuardEdit.setEncrypt(true);
        //点击时按钮样式
        passGuardEdit.setButtonPress(true);
        // 需要在初始化安全键盘之前调用以下函数
        passGuardEdit.setMaxLength(8);
        passGuardEdit.setPublicKey(this.publicKey);
        passGuardEdit.setCipherKey(this.cipherKey);
        passGuardEdit.setInputRegex("[0-9a-zA-Z]");
        // Each typed character must be a letter or digit, and the match pattern accepts 6 to 8 of
        // them, in line with the max length of 8: for example abc123 fits the pattern while abc12
        // does not.
        passGuardEdit.setMatchRegex("[0-9a-zA-Z]{6,8}");
        // 使用数字键盘
        passGuardEdit.useNumberPad(true);

        // 初始化安全键盘
        passGuardEdit.initPassGuardKeyBoard();

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            //实现onClick方法
            @Override
            public void onClick(View v) {
                PassGuardPopupWindow.this.dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {

            //实现onClick方法
            @Override
            public void onClick(View v) {
                //调用getOutput1可以获得密文
                String pass = passGuardEdit.getOutput1();

                //调用getOutput2获得密码哈希值
                String passHash = passGuardEdit.getOutput2();
                // The subclass receives the outputs before the window is dismissed, so sureClick
                // runs while the popup is still showing.
                sureClick(pass,passHash);
                PassGuardPopupWindow.this.dismiss();
            }
        });
    }


    /**
     * 移除系统默认键盘
     */
    private void removeDefaultKeyboard() {

        /*
         * API 16 及以上调用setShowSoftInputOnFocus，API 14-15 调用setSoftInputShownOnFocus
         */
        String methodName = null;
        // Chooses the EditText method name by API level; below 14 neither branch applies and
        // methodName stays null.
        if (Build.VERSION.SDK_INT >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {

            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            // 低版本直接屏蔽输入类型
            passGuardEdit.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            try {
                // getMethod finds only public methods, inherited ones included; invoking it with
                // false stops focus on this field from opening the system soft keyboard.
                Method setShowSoftInputOnFocus = cls.getMethod(methodName,
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(passGuardEdit, false);
            } catch (NoSuchMethodException e) {
                // Only a missing method falls back to TYPE_NULL; the other reflection failures
                // below are just printed and leave the input type unchanged.
                passGuardEdit.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from the confirm click with the two outputs read from the field at that moment;
     * cancelling never calls it.
     */
    protected abstract void sureClick(String pass, String passHash);
}
