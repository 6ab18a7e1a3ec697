/*
 * Shows the signed-in user's Level-2 quote permission and switches one layout among three states:
 * not opened, active and expired. Each onResume shows a loading dialog, checks the login, then
 * asks HQLevel2Helper for the permissions. When the query succeeds, it reads decrypted state, type
 * and end-time values from the helper's MemoryStorage and applies a state on the UI thread. The
 * order, renew and open buttons each pass through checkLogin first. That method sends the user to
 * the login flow whenever the phone number is empty or the login flag is false. The isResumed flag
 * tells the first onResume apart from later ones.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.level2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.level2.HQLevel2Helper;
import com.jalvirex.android.tk_hq_quotation.R;

public class LevelTwoMyselfActivity extends BaseQuotationActivity implements View.OnClickListener {

    /**
     * 返回图标
     */
    private View mBackImg;

    /**
     * 标题文字
     */
    private TextView mTitleTv;

    /**
     * 订单标题
     */
    private TextView mMyOrderTv;

    /**
     * 订单状态图标
     */
    private ImageView mOrderStateImg;

    /**
     * 订单状态文字
     */
    private TextView mOrderStateTv;

    /**
     * 尚未开通
     */
    private View mUnOpenTv;

    /**
     * 已购买
     */
    private View mOpenedRl;

    /**
     * 产品标题
     */
    private TextView mProductNameTv;

    /**
     * 产品内容
     */
    private TextView mProductValueTv;

    /**
     * 产品结束时间
     */
    private TextView mProductEndTimeValueTv;

    /**
     * 功能说明
     */
    private View mFunctionDescriptionRl;

    /**
     * 功能说明
     */
    private View mFunctionDescriptionBottomRl;

    /**
     * 续费
     */
    private View mRenewFeeRl;

    /**
     * 马上开通
     */
    private View mRightOpenTv;

    /**
     * 是否已显示
     */
    private boolean isResumed = false;

    /**
     * 正在加载框
     */
    private Dialog mPlateLoadingDialog;

    /**
     * Runs checkLogin only for its side effect: when the user is logged out, the login screen
     * opens on top of this page before the first onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_level_two_layout);
        findViews();
        setListeners();
        checkLogin();
    }

    @Override
    protected void onResume() {
        // initData runs before isResumed is set, so the first call sees false and later calls see
        // true.
        super.onResume();
        initData();
        isResumed = true;
    }

    @Override
    protected void findViews() {
        mBackImg = findViewById(R.id.activity_myself_level_two_title_back);
        mTitleTv = findViewById(R.id.activity_myself_level_two_title_tv);
        mMyOrderTv = findViewById(R.id.activity_myself_level_two_mine_order);
        mOrderStateImg = findViewById(R.id.activity_myself_level_two_order_state_img);
        mOrderStateTv = findViewById(R.id.activity_myself_level_two_order_state_tv);
        mUnOpenTv = findViewById(R.id.activity_myself_level_two_order_unOpen_tv);
        mOpenedRl = findViewById(R.id.activity_myself_level_two_order_opened_tv);
        mProductNameTv = findViewById(R.id.activity_myself_level_two_product_name);
        mProductValueTv = findViewById(R.id.activity_myself_level_two_product_value);
        mProductEndTimeValueTv = findViewById(R.id.activity_myself_level_two_product_endTime_value);
        mFunctionDescriptionRl = findViewById(R.id.activity_myself_level_two_function_description_ll);
        mFunctionDescriptionBottomRl = findViewById(R.id.activity_myself_level_two_function_description_bottom_ll);
        mRenewFeeRl = findViewById(R.id.activity_myself_level_two_renew_fee_ll);
        mRightOpenTv = findViewById(R.id.activity_myself_level_two_open_tv);
    }

    @Override
    protected void setListeners() {
        mBackImg.setOnClickListener(this);
        mMyOrderTv.setOnClickListener(this);
        mFunctionDescriptionRl.setOnClickListener(this);
        mFunctionDescriptionBottomRl.setOnClickListener(this);
        mRenewFeeRl.setOnClickListener(this);
        mRightOpenTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The dialog is created once and reused across resumes; the isShowing check avoids calling
        // show twice.
        if(mPlateLoadingDialog == null){
            mPlateLoadingDialog = DialogUtils.showPlateLoadingDialog(null,this);
        }
        if(!mPlateLoadingDialog.isShowing()){
            mPlateLoadingDialog.show();
        }

        // On the first resume a logged-out user only gets the dialog dismissed, because checkLogin
        // in onCreate has already opened the login screen. On a later resume, such as returning
        // from login without signing in, the page finishes.
        if(VerifyUtils.isEmptyStr(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())
                ||!TransactionJumpHelper.getInstance().getExternalCall().getLoginState()){
            if (mPlateLoadingDialog != null && mPlateLoadingDialog.isShowing()){
                mPlateLoadingDialog.dismiss();
            }
            if (!isResumed){
                return;
            }

            finish();
        }
        // View changes in both callbacks go through runOnUiThread, so they run on the main thread
        // whichever thread calls back.
        HQLevel2Helper.queryUserHSPermissions(this,new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                MemoryStorage mStorage = HQLevel2Helper.getMemoryStorage();
                // With a null storage nothing further happens in this callback.
                if (mStorage != null){
                    String permissionState = mStorage.getDecryptData(HQLevel2Helper.LEVEL2_PERMISSIONS_STATE_KEY);
                    String permissionType = mStorage.getDecryptData(HQLevel2Helper.LEVEL2_PERMISSIONS_TYPE_KEY);
                    String startTime = mStorage.getDecryptData(HQLevel2Helper.LEVEL2_START_TIME_KEY);
                    String endTime = mStorage.getDecryptData(HQLevel2Helper.LEVEL2_EXPIRE_TIME_KEY);
                    runOnUiThread(() -> {
                        if (mPlateLoadingDialog != null && mPlateLoadingDialog.isShowing()){
                            mPlateLoadingDialog.dismiss();
                        }

                        //判断当前权限状态类型 1所有权限 0未开通 2权限到期
                        if("1".equalsIgnoreCase(permissionState)){
                            // The state values are compared as strings, so null or any value other
                            // than 1, 0 or 2 changes no views beyond dismissing the dialog.
                            changToOpenState(permissionType,startTime,endTime);
                        }else if("0".equalsIgnoreCase(permissionState)){
                            changeToUnOpenState();
                        }else if("2".equalsIgnoreCase(permissionState)){
                            changeToMaturity(permissionType,startTime,endTime);

                        }
                    });


                }
            }

            @Override
            public void failCallBack(String errorType, String errorMessage) {
                // A failed query is shown the same way as an account that never opened Level-2;
                // changeToUnOpenState also dismisses the loading dialog.
                runOnUiThread(()->{
                    changeToUnOpenState();

                });

            }
        });




    }

    /**
     * Hides the order and renew entries and shows the not-opened hint and the open button. The
     * title switches back to the Level-2 wording.
     */
    private void changeToUnOpenState(){
        if (mPlateLoadingDialog != null && mPlateLoadingDialog.isShowing()){
            mPlateLoadingDialog.dismiss();
        }
        mMyOrderTv.setVisibility(View.GONE);
        mRenewFeeRl.setVisibility(View.GONE);
        mFunctionDescriptionRl.setVisibility(View.GONE);
        mFunctionDescriptionBottomRl.setVisibility(View.VISIBLE);
        mFunctionDescriptionRl.setVisibility(View.GONE);
        mUnOpenTv.setVisibility(View.VISIBLE);
        mRightOpenTv.setVisibility(View.VISIBLE);
        mOpenedRl.setVisibility(View.GONE);
        mOrderStateImg.setImageResource(R.drawable.myself_level_two_unopen);
        mOrderStateTv.setText("尚未开通");
        mProductNameTv.setVisibility(View.GONE);
        mTitleTv.setText("我的Level-2");

    }

    /**
     * Shows the order and renew entries with the success icon. Type 1 shows the Shanghai/Shenzhen
     * product and type 2 the Hong Kong one; for any other type the product text and end time keep
     * their earlier values. endTime is displayed exactly as stored.
     */
    private void changToOpenState(String permissionType,String startTime,String endTime){
        mMyOrderTv.setVisibility(View.VISIBLE);
        mRenewFeeRl.setVisibility(View.VISIBLE);
        mFunctionDescriptionRl.setVisibility(View.GONE);
        mFunctionDescriptionBottomRl.setVisibility(View.VISIBLE);
        mUnOpenTv.setVisibility(View.GONE);
        mRightOpenTv.setVisibility(View.GONE);
        mOpenedRl.setVisibility(View.VISIBLE);
        mOrderStateImg.setImageResource(R.drawable.myself_level_two_success);
        mOrderStateTv.setText("产品已生效");
        mProductNameTv.setText("已购买产品");
        mTitleTv.setText("我的增值服务");

        /*Level-2权限类型 1沪深 2港股*/
          if ("1".equalsIgnoreCase(permissionType)){
              mProductValueTv.setText("Level-2十档行情(沪深)");
              mProductEndTimeValueTv.setText(endTime);
          }else if ("2".equalsIgnoreCase(permissionType)){
              mProductValueTv.setText("Level-2十档行情(港股)");
              mProductEndTimeValueTv.setText(endTime);
          }

    }


    /**
     * Uses the same visibility as the active state, so renewal stays reachable, but shows the
     * expired icon and texts. The type-to-product mapping matches changToOpenState.
     */
    private void changeToMaturity(String permissionType,String startTime,String endTime){
        mMyOrderTv.setVisibility(View.VISIBLE);
        mRenewFeeRl.setVisibility(View.VISIBLE);
        mFunctionDescriptionRl.setVisibility(View.GONE);
        mFunctionDescriptionBottomRl.setVisibility(View.VISIBLE);
        mUnOpenTv.setVisibility(View.GONE);
        mRightOpenTv.setVisibility(View.GONE);
        mOpenedRl.setVisibility(View.VISIBLE);
        mOrderStateImg.setImageResource(R.drawable.myself_level_two_expired);
        mOrderStateTv.setText("产品已过期");
        mProductNameTv.setText("已过期产品");
        mTitleTv.setText("我的增值服务");

        /*Level-2权限类型 1沪深 2港股*/
        if ("1".equalsIgnoreCase(permissionType)){
            mProductValueTv.setText("Level-2十档行情(沪深)");
            mProductEndTimeValueTv.setText(endTime);
        }else if ("2".equalsIgnoreCase(permissionType)){
            mProductValueTv.setText("Level-2十档行情(港股)");
            mProductEndTimeValueTv.setText(endTime);
        }

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id. The two function-description areas get listeners but
        // do nothing when clicked.
        int vId = v.getId();
        if (vId == R.id.activity_myself_level_two_title_back) {
            finish();

        } else if (vId == R.id.activity_myself_level_two_mine_order) {
            // A logged-out click starts the login flow through checkLogin and skips the external
            // order query.
            if (checkLogin()) {
                //增值服务产品订单查询
                TransactionJumpHelper.getInstance().getExternalInteraction().level2OrderQuery();
            }

        } else if (vId == R.id.activity_myself_level_two_function_description_ll
                || vId == R.id.activity_myself_level_two_function_description_bottom_ll) {
            // 功能说明点击不做处理
        } else if (vId == R.id.activity_myself_level_two_renew_fee_ll) {
            // The renewal action runs only for a logged-in user; otherwise checkLogin has already
            // opened the login screen.
            if (checkLogin()) {
                //Level-2续费
                TransactionJumpHelper.getInstance().getExternalInteraction().renewFeeLevel2Permission();
            }

        } else if (vId == R.id.activity_myself_level_two_open_tv) {
            // Opening Level-2 follows the same guard, so the external open action never runs for a
            // logged-out user.
            if (checkLogin()) {
                //Level2开通
                TransactionJumpHelper.getInstance().getExternalInteraction().openLevel2Permission();
            }
        }

    }

    /*检查用户登录状态*/
    private boolean checkLogin() {
        // Assumes the user is logged in unless the phone number is empty or the login state is
        // false. In that case it asks the host to log in, passing isLevel2Login=true as one
        // key/value pair, and returns false.
        boolean isLogin = true;
        if (VerifyUtils.isEmptyStr(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())
                || !TransactionJumpHelper.getInstance().getExternalCall().getLoginState()){
            isLogin = false;
            TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(new String[]{"isLevel2Login"},new String[]{"true"});
        }
        return isLogin;
    }
}
