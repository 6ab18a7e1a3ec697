/*
 * Hosts a web fragment shared from MainActivity in a single-page pager that cannot be swiped, on a
 * transparent window. onCreate sets the layout, registers the activity with the framework's
 * activity stack, then runs initViews, initData and setListeners in that order, because initData
 * needs the pager that initViews looks up. The fragment's WebView is detached from any earlier
 * parent before its URL is preloaded, and optional "toPage"/"infoId" extras are forwarded to the
 * H5 page as message 50113. Back presses close the keyboard first, then either step the WebView
 * back or hand the event to H5 as message 50107. onDestroy removes the stack entry.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.ui.fragments.SoundFragment;
import com.jalvirex.investdtzq.widget.BaseViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称：语音页面
 */
public class SoundActivity extends AppCompatActivity{

    private BaseViewPager viewPager;
    private SoundFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window background lets whatever lies behind show through until the web
        // content draws.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(setContentViewLayoutRes());

        // The activity is registered under its class name, and onDestroy pops it with the same
        // key, so the two must stay in step.
        JalvirexInitializer.getInstance().pushActivity(this.getClass().getName(), this);

        initViews();
        initData();
        setListeners();
    }

    /**
     * Subclasses can override this to supply another layout, but that layout must still contain
     * the pager id that initViews looks up.
     */
    protected int setContentViewLayoutRes(){
        return R.layout.activity_sound;
    }

    protected void initViews(){
        viewPager = getViewById(R.id.vp_activity_network_viewpager);
    }

    //避免类型转换以及在子类中不需要赋值情况下需要定义变量
    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(@IdRes int viewId) {
        // The unchecked cast lets callers assign straight to any View subtype; a wrong type fails
        // with ClassCastException at the caller's assignment, and a missing id yields null.
        View view = findViewById(viewId);
        return (T) view;
    }

    protected void initData(){
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        // The fragment is shared rather than created here, so its WebView can still be attached to
        // a layout from an earlier screen.
        fragment = MainActivity.getSoundFragment();
        // A view may have only one parent, so a still-attached WebView is removed before it is
        // reused; any exception from the removal is ignored.
        if(fragment.getWebView()!=null && fragment.getWebView().getParent() !=null){
            try {
                ((ViewGroup)fragment.getWebView().getParent()).removeView(fragment.getWebView());
            }catch (Exception e){

            }
        }
        fragment.preloadUrl(this, SoundFragment.url);

        //根据传入的跳转参数通知H5跳转页面
        String toPage = getIntent().getStringExtra("toPage");
        String infoId = getIntent().getStringExtra("infoId");
        // Both extras must be non-empty; if only one is present, no 50113 message is sent.
        if (!TextUtils.isEmpty(toPage) && !TextUtils.isEmpty(infoId)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("toPage", toPage);
                jsonObject.put("infoId", infoId);
                AppMessage appMessage = new AppMessage(50113, jsonObject);
                fragment.sendMessageToH5(appMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        adapter.addFragment(fragment);
        // The adapter holds a single page, and scrolling is disabled as well.
        viewPager.setCanScroll(false);
        viewPager.setAdapter(adapter);
    }

    protected void setListeners(){

    }

    @Override
    public void onBackPressed() {
        //键盘显示时先关闭键盘
        if (KeyboardManager.getInstance() != null && KeyboardManager.getInstance().isShowing()){
            KeyboardManager.getInstance().dismiss();
        } else {
            // Only when the fragment reports an outside URL does the WebView go back natively;
            // otherwise H5 decides via 50107. The activity never calls super.onBackPressed, so it
            // does not finish itself here.
            if (fragment.isOutUrl()) {
                fragment.getWebView().goBack();
            } else {
                sendMessage50107(fragment);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JalvirexInitializer.getInstance().popActivity(this.getClass().getName());
    }

    /**
     * 发送给H5给返回键回调
     */
    private void sendMessage50107(BaseWebFragment baseWebFragment){
        JSONObject param = new JSONObject();
        AppMessage appMessage = new AppMessage(50107, param);
        baseWebFragment.sendMessageToH5(appMessage);
    }

    /**
     * fragment适配器
     */
     class FragmentAdapter extends FragmentPagerAdapter {

        /**
         * The order of addFragment calls fixes the page positions used by getItem and getCount.
         */
        private final List<Fragment> mFragments = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            mFragments.add(fragment);
        }

        public List<Fragment> getmFragments() {
            return mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
