/*
 * Base activity that plays a window transition whenever a screen is started or finished, picking
 * the pair of animations from one animation type shared by every instance. The startActivity and
 * startActivityForResult overrides call the parent first and then apply the start transition, and
 * finish applies the matching exit transition. startActivityWithoutAnim goes straight to the
 * parent methods to skip the transition. Subclasses must supply the view and data setup hooks, and
 * every call to getResources resets the resource configuration to defaults.
 */
package com.jalvirex.invest_base.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.invest_base.R;

public abstract class AnimBaseActivity extends TKFragmentActivity {
    
    public static final int LEFT_RIGHT_ANIM = 0;
    public static final int TOP_BOTTOM_ANIM = 1;
    public static final int ALPHA_FADE_ANIM = 2;
    
    /**
     * Static, so setAnimType on any instance changes the transition of every activity of this type
     * from then on, including ones already open.
     */
    private static int mAnimType = LEFT_RIGHT_ANIM;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    } 
    
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        execAnimOnStartActivity();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        execAnimOnStartActivity();
    }
    /**
     * A null request code starts the activity plainly, and any other value is unboxed as the
     * request code. Both branches call the parent methods directly, so execAnimOnStartActivity is
     * never reached.
     */
    public void startActivityWithoutAnim(Intent intent, @Nullable Integer requestCode) {
        if (requestCode == null) {
            super.startActivity(intent);
        } else {
            super.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * 执行启动界面时对应的动画
     */
    private void execAnimOnStartActivity(){
        // Any value other than the three constants leaves the system's default transition in
        // place.
        switch (mAnimType){
            case LEFT_RIGHT_ANIM:
                overridePendingTransition(R.anim.base_right_in, R.anim.base_left_out);
                break;
            case TOP_BOTTOM_ANIM:
                overridePendingTransition(R.anim.base_bottom_in, R.anim.base_top_out);
                break;
            case ALPHA_FADE_ANIM:
                overridePendingTransition(R.anim.fade_in, R.anim.base_fade);
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), because overridePendingTransition only takes effect when
        // called right after finish or a start call.
        switch (mAnimType){
            case LEFT_RIGHT_ANIM:
                overridePendingTransition(R.anim.base_left_in, R.anim.base_right_out);
                break;
            case TOP_BOTTOM_ANIM:
                overridePendingTransition(R.anim.base_top_in, R.anim.base_bottom_out);
                break;
            case ALPHA_FADE_ANIM:
                overridePendingTransition(R.anim.base_fade, R.anim.base_fade_out);
                break;
            default:
                break;
        }
    }
    
    public void setAnimType(int animType){
        mAnimType = animType;
    }
    
    /**
     * 查找控件
     */
    protected abstract void findViews() ;
    /**
     * 设置监听
     */
    protected abstract void setListeners();
    /**
     * 初始化视图
     */
    protected  abstract void initViews();

    /**
     *  初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

	@Override
	public Resources getResources() {
		// Replacing the configuration with a default one on each call keeps values such as font
		// scale at their defaults rather than following the system settings.
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config,res.getDisplayMetrics() );
		return res;
	}

}
