/*
 * Hosts a Fragment whose class name arrives in the "fragmentPath" intent extra, inside a title bar
 * with optional back, refresh and search controls. onCreate reads the extras first, because
 * initViews uses the flags and path that initData sets. initViews builds the fragment by
 * reflection, and loadFragment then adds it or shows the error layout when no fragment was built.
 * The activity implements TitleSettingInterface, so the hosted fragment can change the title and
 * right button. Back presses and activity results are passed on to the fragment.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.interfaces.TitleSettingInterface;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.bases.IBaseFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchActivityT;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 加载外部定义列表类fragment的活动页
 */
public class OthersListShowInfoActivity extends BaseQuotationActivity implements TitleSettingInterface {

    private RelativeLayout mTitleLayout;

    /**
     * 标题当中的返回按钮
     */
    private ImageView mBackIV = null;
    /**
     * 标题当中的标题文字
     */
    private TextView mTitle;

    /**
     * 标题右侧按钮
     */
    private TextView mRightButtonTv;

    /**
     * 页面是否显示标题
     */
    private boolean isShowTitle = false;

    /**
     * 需要加载的Fragment
     */
    private Fragment mLoadFrgment;

    /**
     * Fragment地址
     */
    private String fragmentPath;

    private RelativeLayout mErrorRL;

    /**
     * 页面是否显示刷新按钮
     */
    private boolean isNeedRefreshView = false;

    /**
     * 页面是否显示搜索按钮
     */
    private boolean isNeedSearchView = false;

    private ImageView mRefreshIv;

    private ImageView mSearchIv;

    private String mTitleString;

    private ProgressBar mProBar;

    /**
     * 刷新栏目类型
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_listshow);
        findViews();
        initData();
        initViews();
        loadFragment();
        setListeners();
    }

    @Override
    protected void findViews() {
        mTitleLayout = (RelativeLayout) findViewById(R.id.activity_others_listshow_title_rl);
        mBackIV = (ImageView) this.findViewById(R.id.activity_others_listshow_title_back);
        mTitle = (TextView) this.findViewById(R.id.activity_others_listshow_title_tv);
        mErrorRL = (RelativeLayout) findViewById(R.id.activity_others_listshow_error);
        mRightButtonTv = (TextView) this.findViewById(R.id.activity_others_listshow_rightButton);
        mRefreshIv = (ImageView)findViewById(R.id.activity_others_listshow_title_refresh);
        mSearchIv = (ImageView)findViewById(R.id.activity_others_listshow_title_search);
        mProBar = (ProgressBar) findViewById(R.id.activity_others_listshow_title_progressbar_btn);
    }

    @Override
    protected void setListeners() {

        // If the fragment implements BackPressInterface, the title back icon closes the page only
        // when the fragment returns true, the same rule as onBackPressed.
        mBackIV.setOnClickListener(v -> {
            if (mLoadFrgment instanceof BackPressInterface){
                if (((BackPressInterface) mLoadFrgment).onBackPressed(OthersListShowInfoActivity.this)){
                    OthersListShowInfoActivity.this.finish();
                }
            }else {
                OthersListShowInfoActivity.this.finish();
            }
        });

        // The progress bar replaces the refresh icon for a fixed 500 ms, however long the
        // fragment's onRefresh takes.
        mRefreshIv.setOnClickListener(v -> {
                    starRefresh();
                doRefresh();
                new Handler().postDelayed(() -> stopRefresh(), 500);
                });

        mSearchIv.setOnClickListener(v -> {
            // Starting an activity from the application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(),StockSearchActivityT.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);

        });
    }

    private void doRefresh() {
        // Only fragments that implement IBaseFragment can be refreshed; for any other fragment, or
        // when there is none, the click just runs the spinner.
        if (mLoadFrgment != null && mLoadFrgment instanceof IBaseFragment){
                ((IBaseFragment) mLoadFrgment).onRefresh();
            }
    }

    private void starRefresh(){
        mRefreshIv.setVisibility(View.GONE);
        mProBar.setVisibility(View.VISIBLE);
    }

    private void stopRefresh(){
        mRefreshIv.setVisibility(View.VISIBLE);
        mProBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Defaults when the extra is absent: the title bar and refresh icon are shown and the
        // search icon is hidden.
        isShowTitle = this.getIntent().getBooleanExtra("isShowTitle",true);
        isNeedRefreshView = this.getIntent().getBooleanExtra("isNeedRefresh",true);
        isNeedSearchView = this.getIntent().getBooleanExtra("isNeedSearch",false);
        mTitleString = this.getIntent().getStringExtra("title");
        fragmentPath = this.getIntent().getStringExtra("fragmentPath");
        type = this.getIntent().getStringExtra("type");
    }

    @Override
    protected void initViews() {
        mSearchIv.setVisibility(isNeedSearchView ? View.VISIBLE : View.GONE);
        if (!isNeedRefreshView){
            mRefreshIv.setVisibility(View.GONE);
        }
        if (!isShowTitle){
            mTitleLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mTitleString) && mTitle != null){
            mTitle.setText(mTitleString);
        }

        //加载外部定义Fragment
        if (!TextUtils.isEmpty(fragmentPath)){
            try {

                // fragmentPath must be the fully qualified name of a Fragment subclass with a
                // public no-argument constructor. Any exception is printed. If it happens before
                // the assignment, mLoadFrgment stays null and loadFragment shows the error layout.
                Class<?> clz = Class.forName(fragmentPath);
                mLoadFrgment = (Fragment)clz.newInstance();
               Log.i("被加载显示的 Fragment Name: "+mLoadFrgment.getClass().getName()+" / Activity Name: "+this.getClass().getName());
                // 设置Fragment参数
                mLoadFrgment.setArguments(this.getIntent().getExtras());
                // The fragment receives all of the activity's intent extras as its arguments. If
                // it implements TitleSettingInterface, it is also given this activity so it can
                // call setTitle or reach the right button.
                if (mLoadFrgment instanceof TitleSettingInterface){
                    ((TitleSettingInterface)mLoadFrgment).setInSelf(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadFragment() {
        //加载外部定义Fragment
        if(mLoadFrgment != null){
            // The fragment is added to the container and committed without a back-stack entry, so
            // back presses are handled by onBackPressed rather than by popping the fragment.
            this.getSupportFragmentManager().beginTransaction().add(R.id.activity_others_listshow_frgment, mLoadFrgment).commit();
        }else {
            showError();
        }
    }


    /**
     * 右上角按钮显示
     *
     * @param rightButtonStr
     * @param listener
     */
    public void setRightButtonClick(String rightButtonStr,View.OnClickListener listener) {
        // A null listener leaves the button hidden. A null text shows as "null" through
        // String.valueOf. The refresh icon and progress bar are hidden so the right button takes
        // their place.
        if (mRightButtonTv != null && listener != null) {
            mRightButtonTv.setText(String.valueOf(rightButtonStr));
            mRightButtonTv.setOnClickListener(listener);
            mRightButtonTv.setVisibility(View.VISIBLE);
            if (mRefreshIv != null){
                mRefreshIv.setVisibility(View.GONE);
            }
            if (mProBar != null){
                mProBar.setVisibility(View.GONE);
            }
        }
    }

    private void showError() {
        if (mErrorRL != null){
            mErrorRL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on directly, because a fragment built by reflection and added here
        // can still expect onActivityResult for requests it started.
        if (mLoadFrgment != null){
            mLoadFrgment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        if (mLoadFrgment instanceof BackPressInterface){
            if (((BackPressInterface) mLoadFrgment).onBackPressed(OthersListShowInfoActivity.this)){
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void setTitle(String titleStr) {
        if (mTitle != null){
            mTitle.setText(titleStr);
        }
    }

    /**
     * The host keeps this method empty; only a hosted fragment uses it to receive its title
     * controller.
     */
    @Override
    public void setInSelf(TitleSettingInterface self) {

    }

    public String getFragmentPath() {
        return fragmentPath;
    }
}
