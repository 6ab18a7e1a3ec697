/*
 * Runs a bank card scanner from the BankManager singleton and hands the recognised card either to
 * the web layer as a JSON app message or back to the starting activity as a BankCardInfo extra.
 * The "return_type" extra picks which of the two. onCreate starts detection only on first
 * creation. openDetecte checks the camera permission, sets up the scanner for landscape-left with
 * pink frame, tip and laser colours, and starts recognition with this activity as the callback.
 * Each callback then finishes the activity: success with a card, cancel and failure do so
 * directly, while a denied permission does so when its dialog is cancelled.
 */
package com.jalvirex.mobile.account.idscaner.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.grand.PermissionsUtil;
import com.jalvirex.fxc.open.base.tools.BitmapUtils;
import com.jalvirex.mobile.account.idscaner.R;
import com.jalvirex.mobile.account.idscaner.data.BankCardInfo;

import dalravex.bankcard.BankManager;
import dalravex.bankcard.DataCallBack;
import dalravex.bankcard.EXBankCardInfo;

import org.json.JSONObject;

public class TKBankScannerMainActivity extends Activity implements DataCallBack {

    /**
     * Intent extra key that selects the return path.
     */
    public static String RETURN_TYPE = "return_type";

    public static String RESULT_NAME = "BankCardInfo";



    /**
     * Default path: the result is sent as app message 60052 to the web layer. Any value other than
     * "0", including RETURN_NATIVE, takes the native setResult path.
     */
    public static String RETURN_H5 = "0";

    public static String RETURN_NATIVE = "1";


    private String returnType = RETURN_H5;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance with saved state does not start a second scan.
        if (savedInstanceState == null) {
            if(getIntent().hasExtra(RETURN_TYPE)){
                returnType = getIntent().getStringExtra(RETURN_TYPE);
            }
            BankManager.getInstance().setView(null);
            openDetecte();
        }
    }


    /**
     * 读取银行卡信息
     */
    public void openDetecte() {

        PackageManager pm = this.getPackageManager();
        // The CAMERA permission is checked for this app's own package; if it is not granted,
        // onCameraDenied shows the permission dialog instead of scanning.
        boolean permission = (pm.checkPermission(
                "android.permission.CAMERA",
                this.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (permission) {
            //access the camera

            BankManager.getInstance().showLogo(false);

            BankManager.getInstance().setShowPhoto(false);
            //配置exocr包名
            BankManager.getInstance().setPackageName("com.jalvirex.mobile.account.idscaner");
            BankManager.getInstance().setRecoSupportOrientation(BankManager.supportOrientations.onlyLandscapeLeft);

            BankManager.getInstance().setScanFrameColor(getResources().getColor(R.color.fxc_kh_idscaner_pink));
            BankManager.getInstance().setScanTipColor(getResources().getColor(R.color.fxc_kh_idscaner_pink));
            // 激光线颜色设置
            BankManager.getInstance().setLaserColor(getResources().getColor(R.color.fxc_kh_idscaner_pink));


            // The activity is both the context and the DataCallBack that receives the outcome.
            BankManager.getInstance().recognize(this, this);
        } else {
            onCameraDenied();
        }
    }


    public void back(View view) {
        finish();
    }


    @Override
    public void onRecSuccess(int code, EXBankCardInfo bankcardInfo) {
        // A null card info is ignored, so the activity stays open.
        if (bankcardInfo != null) {
            if (RETURN_H5.equals(returnType)) {
                try {
                    // 银行卡号
                    final String cardnumbers = bankcardInfo.strNumbers;
                    // 银行名称
                    String bankname = bankcardInfo.strBankName;
                    // 卡名称
                    String cardname = bankcardInfo.strCardName;

                    final JSONObject bankJsonObj = new JSONObject();
                    // Spaces are removed only on this path, e.g. "6222 0000 1111" becomes
                    // "622200001111"; the native path keeps strNumbers unchanged.
                    bankJsonObj.put("cardNumber", cardnumbers.replace(" ",""));
                    bankJsonObj.put("bankName", bankname);
                    bankJsonObj.put("cardName", cardname);
                    bankJsonObj.put("cardType", bankcardInfo.strCardType);
                    bankJsonObj.put("validDate", bankcardInfo.strValid);
                    bankJsonObj.put("bankImage", "data:image/jpg;base64," + BitmapUtils.bitmapToBase64(bankcardInfo.bitmap));

                    // The message is sent on the framework handler's thread rather than inside
                    // this callback.
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            AppMessage appMessage = new AppMessage(BaseConstant.OPEN_MODEL_NAME, 60052, bankJsonObj);
                            MessageManager.getInstance(TKBankScannerMainActivity.this).sendMessage(appMessage);//json格式
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                BankCardInfo cardInfo = new BankCardInfo();
                cardInfo.setCardNumber(bankcardInfo.strNumbers);
                cardInfo.setBankName(bankcardInfo.strBankName);
                cardInfo.setCardName(bankcardInfo.strCardName);
                cardInfo.setCardType(bankcardInfo.strCardType);
                cardInfo.setValidDate(bankcardInfo.strValid);
                cardInfo.setBankImage(bankcardInfo.bitmap);

                Intent intent = new Intent();
                intent.putExtra(RESULT_NAME, cardInfo);

                // Only the native path sets a result; the H5 path finishes without setting one.
                setResult(RESULT_OK, intent);
            }
            // Recognition is paused and stopped before the activity finishes.
            BankManager.getInstance().pauseRecognizeWithStopStream(false);
            BankManager.getInstance().stopRecognize();
            finish();
        }
    }

    @Override
    public void onRecCanceled(int code) {
        finish();
    }

    @Override
    public void onRecFailed(int code, Bitmap bitmap) {
        Common.tips(this,"识别失败");
        finish();
    }

    /**
     * 无相机权限
     */
    @Override
    public void onCameraDenied() {
        // The activity finishes only when the permission dialog is cancelled.
        PermissionsUtil.alertNotCameraPermissions(this, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }


    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation for every finish, including the ones from the recognition
        // callbacks.
        overridePendingTransition(0, 0);
    }
}
