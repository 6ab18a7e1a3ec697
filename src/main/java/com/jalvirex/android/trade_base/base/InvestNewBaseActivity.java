/*
 * Abstract base activity that shows one fragment at a time in a shared container and lets its
 * content extend under the status bar. onCreate sets the layout and caches the support
 * FragmentManager, which the putFragment overloads need, so they must run after super.onCreate.
 * The lifecycle hooks are left empty for subclasses, and getResources resets the font scale to 1
 * so that the system text size does not change layouts.
 */
package com.jalvirex.android.trade_base.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.invest_base.R;
import com.jalvirex.invest_base.ui.activities.AnimBaseActivity;
import com.jalvirex.invest_base.ui.fragments.InvestBaseFragment;

public abstract class InvestNewBaseActivity extends AnimBaseActivity{

    /**
     * Set in onCreate and null before then, so calling putFragment earlier throws.
     */
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_for_fragment_comm);
       mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, when the window decor exists and its flags can be changed.
        removeSystemStatusBar();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void removeSystemStatusBar() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // On Lollipop and later the layout extends under the status bar and the window draws the
        // bar background; on KitKat the bar is made translucent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            attributes.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        } else {
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;//状态栏半透明
        }
        window.setAttributes(attributes);
    }


    protected void putFragment(InvestBaseFragment f){
        // The fragment's own name is used as the tag; when it is empty the class's canonical name
        // is used, so two instances of one class share a tag.
        String tag = f.getName();
        if (TextUtils.isEmpty(tag)){
            tag = f.getClass().getCanonicalName();
        }
        putFragment(com.jalvirex.android.R.id.fl_base_container,tag,f);
    }

    protected void putFragment(String tag , InvestBaseFragment f){
        putFragment(com.jalvirex.android.R.id.fl_base_container,tag,f);
    }

    protected void putFragment(int fragmentContainerViewId , String tag , InvestBaseFragment f){
        // replace removes whatever fragment is already in the container, so only the last one put
        // stays; commit is asynchronous, so findFragment called right afterwards may not see it
        // yet.
        mFragmentManager.beginTransaction()
                .replace(fragmentContainerViewId,f,tag)
                .commit();
    }

    protected Fragment findFragment(){
       // Returns the fragment currently held in the default container.
       return getSupportFragmentManager().findFragmentById(com.jalvirex.android.R.id.fl_base_container);
    }

    protected Fragment findFragment(@IdRes int id){
        return getSupportFragmentManager().findFragmentById(id);
    }

    protected Fragment findFragment(String tag){
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    /**兼容某些手机字体过大问题**/
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // A font scale such as 1.3 is reset to 1.0, so sp sizes render like dp; a scale of exactly
        // 1.0 returns the resources unchanged.
        if (resources != null && configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // From API 17, a context built with the adjusted configuration supplies the
                // resources, and scaledDensity becomes density times 1.0, that is, equal to
                // density; older versions update the existing resources in place.
                Context configurationContext = createConfigurationContext(configuration);
                resources = configurationContext.getResources();
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    /**
     * These helpers resolve through the JalvirexInitializer context, not this activity.
     */
    protected final String getResString(@StringRes int resId){
        return JalvirexInitializer.getInstance().getContext().getString(resId);
    }

    /**
     * Resolves colours through the same global context, using ContextCompat so the call also works
     * below API 23.
     */
    protected final int getResColor(int resId){
        return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(),resId);
    }

}
