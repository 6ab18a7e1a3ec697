/*
 * Hosts a screen with a title bar (back button, logout button, right-hand icon) and a two-option
 * radio switch above a frame container, and lets subclasses fill that container and react to bar
 * and switch events. onCreate sets the shell layout, builds an AbsSwitchController bound to this
 * activity and registers it on the buttons, icon and radio group. The controller then calls back
 * into the hook methods, which are empty here except for back, which finishes. Subclasses must
 * call super.onCreate before setContentView(int, true) or any setter below, because every view
 * field is filled there.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.trade_bz.R;

public class AbsSwitchActivity extends AbsBasicActivity
{
    private FragmentManager mFragmentManager;
    private AbsSwitchController mController;

    private Button mBackBtn = null;//返回按钮
    private Button mLogoutBtn = null;//关闭按钮
    private ImageView imIcon;//关闭按钮 图标
    private RadioGroup mRgSelecter;
    private RadioButton mRbLeft;
    private RadioButton mRbRight;

    /**
     * 增加使用View代替实现FragmentActivity，自定义导航栏的样式
     */
    private FrameLayout mMainLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_for_fragment_with_switch_trade);

        initDataInAbs();

        findViewsInAbs();

        // Runs last because registration needs both the controller from initDataInAbs and the
        // views found just above.
        setListenersInAbs();
    }


    /**
     * 初始化数据
     */
    private void initDataInAbs()
    {
        mController = new AbsSwitchController(this);
        mFragmentManager = getSupportFragmentManager();
    }

    /**
     * 查找View控件
     */
    private void findViewsInAbs()
    {
        mBackBtn = (Button)findViewById(R.id.btn_back);
        mLogoutBtn = (Button)findViewById(R.id.btn_logout);

        mMainLayout = (FrameLayout)findViewById(R.id.fl_container);

        imIcon = (ImageView)findViewById(R.id.im_right);

        mRgSelecter = (RadioGroup)this.findViewById(R.id.rg_selecter);

        mRbLeft = (RadioButton)this.findViewById(R.id.rb_left);
        mRbRight = (RadioButton)this.findViewById(R.id.rb_right);
    }

    /**
     * 给View添加监听器
     */
    private void setListenersInAbs()
    {
        // The same code goes to all three click targets; AbsSwitchController.register attaches a
        // click listener for it, and its onClick tells the targets apart by view id.
        registerListener(7974913, mBackBtn, mController);
        registerListener(7974913, mLogoutBtn, mController);
        registerListener(7974913, imIcon, mController);
        registerListener(AbsSwitchController.ON_CHECK_CHANGE, mRgSelecter, mController);
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage)
    {
    }

    protected void onBackEvent()
    {
        finish();
    }

    protected void onLogouBtEvent()
    {
    }

    protected void onLogouImEvent(){}

    public View getViews()
    {
        return imIcon;
    }
    // ====================================替代FragmentActivity====================================//
    protected void setContentView(int layoutResID, boolean isNavBar)
    {
        // With true the page layout is inflated into the fl_container frame, so the title bar and
        // switch stay visible; with false it replaces the whole shell layout, so the bar and
        // switch set up in onCreate are no longer on screen.
        if (isNavBar)
        {
            LayoutInflater inflater = LayoutInflater.from(this);
            inflater.inflate(layoutResID, mMainLayout);
        }
        else
        {
            setContentView(layoutResID);
        }
    }

    public void addFragment(int containId, Fragment fragment)
    {
        // Each helper commits its own transaction; commit() schedules it rather than running it at
        // once, so findFragmentById called right afterwards may not see the change yet.
        mFragmentManager.beginTransaction().add(containId, fragment).commit();
    }

    public void removeFragment(Fragment fragment)
    {
        mFragmentManager.beginTransaction().remove(fragment).commit();
    }

    public void replaceFragment(int containId, Fragment fragment)
    {
        mFragmentManager.beginTransaction().replace(containId, fragment).commit();
    }

    public void hideFragment(Fragment fragment)
    {
        mFragmentManager.beginTransaction().hide(fragment).commit();
    }

    protected Fragment findFragmentById(int layoutId)
    {
        return mFragmentManager.findFragmentById(layoutId);
    }

    protected void setBackBtnVisibility(int visibility)
    {
        mBackBtn.setVisibility(visibility);
    }

    protected void setBackBtnRightText(int rid)
    {
        mBackBtn.setText(rid);
    }

    protected void setBackBtnRightText(String text)
    {
        mBackBtn.setText(text);
    }

    protected void setLogoutBtnVisibility(int visibility)
    {
        mLogoutBtn.setVisibility(visibility);
    }

    protected void setLogoImVisibility(int visibility)
    {
        imIcon.setVisibility(visibility);
    }

    protected void setLogoutBtnBackground(int drawableId)
    {
        mLogoutBtn.setBackgroundResource(drawableId);
    }

    protected void setLogoImBackground(int drawableId)
    {
        imIcon.setBackgroundResource(drawableId);
    }

    protected void setLogoutBtnText(int drawableId)
    {
        // The int goes to setText, so it must be a string resource id.
        mLogoutBtn.setText(drawableId);
    }

    protected void setLeftText(int rid)
    {
        mRbLeft.setText(rid);
    }

    protected void setRightText(int rid)
    {
        mRbRight.setText(rid);
    }

    /**
     * Empty hooks that AbsSwitchController calls when the left or right radio button becomes
     * checked; subclasses override them to switch content.
     */
    public void onSelectLeft(){}

    public void onSelectRight(){}

    public void setRbLeftBackground(int id)
    {
        mRbLeft.setBackgroundResource(id);
    }

    public void setRbRightBackground(int id)
    {
        mRbRight.setBackgroundResource(id);
    }

    public void setRbLeftTextColor(int id)
    {
        mRbLeft.setTextColor(id);
    }

    public void setRbRightTextColor(int id)
    {
        mRbRight.setTextColor(id);
    }
    /**
     * Maps 0 to the left and 1 to the right radio button, and any other value changes nothing.
     * Checking a button that is not already checked fires onCheckedChanged in the controller, so
     * this also runs onSelectLeft or onSelectRight.
     */
    public void setCheckItem(int position)
    {
        switch (position)
        {
            case 0:
                this.mRgSelecter.check(R.id.rb_left);
                break;
            case 1:
                this.mRgSelecter.check(R.id.rb_right);
                break;
        }
    }
    // ====================================替代FragmentActivity====================================//
}
