/*
 * Connects the app's module messages to the login library. It starts login and logout, and it
 * sends login status, account, user, activation, linked-account and fingerprint details back
 * through a ModuleCallback as JSON strings. It also opens the password, account-manager,
 * account-switch, face-login and fingerprint screens. Creating an instance registers
 * StandardLoginExhibitionPage with TKLogin, so the pages the library asks for are opened by that
 * class. Request fields are read with optString, so a missing key becomes an empty string unless a
 * default is given.
 */
package com.jalvirex.android.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleCallback;
import com.jalvirex.android.login.module.accountswitch.AccountSwitchDialogFragment;
import com.jalvirex.android.login.module.personal.accountmanager.relation.RelationAccountActivity;
import com.jalvirex.android.login.module.personal.modifypwd.ConfirmOldPasswordActivity;
import com.jalvirex.android.login.module.personal.setpassword.PersonalSetPasswordActivity;
import com.jalvirex.android.login.module.thirdparty.face.setting.FaceLoginSettingActivity;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginBusinessHelper;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.bean.CornerstoneInfo;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.framework.support.dialog.TkNormalDialog;
import com.jalvirex.framework.support.fingerprint.server.TkFingerprintAuthServer;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request method reads its inputs from the JSONObject it receives and answers either through
 * the given callback or by starting a screen; no state is kept between calls.
 */
public class RealMessageHandler implements IMessageHandler {
    /**
     * Creating a handler registers a fresh StandardLoginExhibitionPage with TKLogin, so the login
     * library routes its page and dialog requests to that class.
     */
    public RealMessageHandler() {
    	//注册独立的展示页
        TKLogin.getInstance().registerExhibitionPage(new StandardLoginExhibitionPage());
    }

    @Override
    public void triggerLogin(String moduleName, JSONObject loginParam) {
    	//获取Activity
        Activity activity = JalvirexInitializer.getInstance().getCurActivity();
        // A finishing or absent foreground activity is not used to start login; the application
        // context is used instead.
        Context context = (activity != null && !activity.isFinishing()) ? activity : JalvirexInitializer.getInstance().getContext();
        //触发登录
        TKLogin.getInstance().startLogin(context,moduleName, loginParam);
    }

    @Override
    public void triggerLogout(JSONObject logoutParam) {
    	//退出登录
    	String loginType = logoutParam.optString("login_type");
    	String accountType = logoutParam.optString("account_type");
    	String account = logoutParam.optString("account");
    	// opt returns null when "param" is absent, and that null is passed to logout as it is.
    	Object jsonParam = logoutParam.opt("param");
    	TKLogin.getInstance().logout(loginType,accountType,account,jsonParam);
    }

    @Override
    public void getLoginStatus(ModuleCallback moduleCallback, JSONObject loginStatusParam) {
    	//获取登录状态
    	String loginType = loginStatusParam.optString("login_type");
    	String accountType = loginStatusParam.optString("account_type");
    	String netChannel = loginStatusParam.optString("net_channel");
    	if (moduleCallback != null) {
            JSONObject result = new JSONObject();
            try {
            	//将登录状态、登录类型、账户类型和网络通道传递回去
                result.put("login_status", TKLogin.getInstance().isLogin(loginType,accountType,netChannel) ? "1" : "0");
                result.put("login_type",loginType);
                result.put("account_type",accountType);
                result.put("net_channel",netChannel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The callback runs even if a put failed, carrying whatever fields were written before
            // the failure.
            moduleCallback.onModuleMessageCallback(result.toString());
        }
    }

    @Override
    public void getAccountInfo(ModuleCallback moduleCallback, JSONObject infoParam) {
    	//获取账户信息
    	String loginType = infoParam.optString("login_type");
    	String accountType = infoParam.optString("account_type");
    	String netChannel = infoParam.optString("net_channel");
    	if (moduleCallback != null) {
			// The lookup key is the two strings joined, for example login_type "2" and
			// account_type "C" give "2C".
			AccountLoginInfo accountLoginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo(loginType+accountType,netChannel);
			//不传递密码
			accountLoginInfo.setPassword("");
        	moduleCallback.onModuleMessageCallback(accountLoginInfo.toJSON());
		}
    }

    @Override
    public void getUserInfo(ModuleCallback moduleCallback, JSONObject infoParam) {
    	//获取用户信息
		String loginType = infoParam.optString("login_type", "2");
		String accountType = infoParam.optString("account_type", "C");
        if (moduleCallback != null) {
        	JSONObject result = null;
        	// Data is only returned for the "2C" account and only while it is logged in. For
        	// example, login_type "1" gives "1C", which falls to the else branch and answers "{}".
        	if (TKLogin.getInstance().isLogin("2", "C") && ("2C".equals(loginType+accountType))) {
				// When the cached info is null, the query below answers later and result stays
				// null, so the check at the end does not send a second reply.
				result = TKLoginManager.getInstance().getSocialInfo();
				if (result == null) {
					//获取用户信息
					TKLogin.getInstance().getRepository().queryMobileUserInfo().subscribe(new SSODisposableSubscriber<JSONObject>() {
						@Override
						public void onNext(JSONObject t) {
							// The reply is read from TKLoginManager again after the query, not
							// from the emitted object t.
							moduleCallback.onModuleMessageCallback(TKLoginManager.getInstance().getSocialInfo().toString());
						}

						@Override
						public void onFailed(NetResultErrorException exception) {
							// On failure the caller receives only an error_info field.
							JSONObject result = new JSONObject();
							try {
								result.put("error_info", exception.getError_info());
							} catch (JSONException e) {
								e.printStackTrace();
							}
							moduleCallback.onModuleMessageCallback(result.toString());
						}
					});
				}
			} else {
        		result = new JSONObject();
			}
        	// result is null only while the asynchronous query above is pending; that subscriber
        	// sends the reply instead.
        	if (result != null) {
        		moduleCallback.onModuleMessageCallback(result.toString());
			}
        }
    }

    @Override
    public void openSetOrModifyPassword(JSONObject param) {
    	//跳转到设置或者修改密码页面
    	Context context = JalvirexInitializer.getInstance().getContext();
		Intent intent = new Intent();
		// The can_set_pwd flag chooses the screen: set a new password when true, otherwise confirm
		// the old password first.
		if (TKLoginManager.getInstance().getCornerstoneInfo().isCan_set_pwd()) {
			intent.setClass(context, PersonalSetPasswordActivity.class);
		} else {
			intent.setClass(context, ConfirmOldPasswordActivity.class);
		}
		// The context here is the application context, which needs FLAG_ACTIVITY_NEW_TASK to start
		// an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
    }

    @Override
    public void openAccountManager(JSONObject param) {
    	//打开关联账户管理页面
		Context context = JalvirexInitializer.getInstance().getContext();
		Intent intent = new Intent(context,RelationAccountActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
    }

    @Override
    public void openAccountSwitch(String from, JSONObject param) {
    	//账户切换的dialog
		final AccountSwitchDialogFragment accountSwitchDialogFragment = AccountSwitchDialogFragment.createDialogFragment();
		Bundle bundle = new Bundle();
		// These bundle keys are the arguments AccountSwitchDialogFragment is created with; the
		// caller's whole param is also passed on as a string.
		bundle.putString("switch_account_dialog_title",param.optString("dialog_title"));
		bundle.putString("switch_account_module_name",from);
		bundle.putString("switch_account_param",param.toString());
		bundle.putString("switch_account_account_type",param.optString("account_type"));
		// The default "trade" covers only a missing key. An explicit empty value such as
		// {"net_channel":""} returns "", which the next check also turns into "trade".
		String netChannel = param.optString("net_channel","trade");
		if (TextUtils.isEmpty(netChannel)) {
			netChannel = "trade";
		}
		bundle.putString("switch_account_channel",netChannel);
		accountSwitchDialogFragment.setArguments(bundle);
		Activity activity = JalvirexInitializer.getInstance().getCurActivity();
		// If the foreground activity is not a FragmentActivity, the dialog is built but never
		// shown.
		if (activity instanceof FragmentActivity) {
			FragmentActivity fragmentActivity = (FragmentActivity) activity;
			FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
			accountSwitchDialogFragment.show(fragmentManager,"accountSwitch");
		}
    }

    @Override
    public void getActiveInfo(ModuleCallback moduleCallback, JSONObject activeParam) {
    	//获取激活信息
		CornerstoneInfo cornerstoneInfo = TKLoginManager.getInstance().getCornerstoneInfo();
		if (moduleCallback != null) {
			JSONObject result = new JSONObject();
			try {
				// The reply uses the keys client_id and activePhone, taken from the stored
				// CornerstoneInfo.
				result.put("client_id",cornerstoneInfo.getClient_id());
				result.put("activePhone",cornerstoneInfo.getMobile());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			moduleCallback.onModuleMessageCallback(result.toString());
		}
    }

    @Override
    public void startFaceLoginSetting(final JSONObject param) {
		// The settings are those of the account logged in on the trade channel: with none, the
		// login opens first, as openFingerprintLogin does, and the settings follow its success.
		JSONObject tradeChannel = new JSONObject();
		try {
			// The value is the string "true", not a JSON boolean.
			tradeChannel.put("auto_allow_branch", "true");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The settings screen opens only when loginWithState emits a value; the original param is
		// handed on unchanged.
		TKLoginBusinessHelper.getInstance().loginWithState(param.optString("login_type"), param.optString("account_type"), tradeChannel)
				.subscribe(new Consumer<Integer>() {
					@Override
					public void accept(Integer integer) throws Exception {
						openFaceLoginSetting(param);
					}
				});
    }

    private void openFaceLoginSetting(JSONObject param) {
		Context context = JalvirexInitializer.getInstance().getContext();
		Intent intent = new Intent(context, FaceLoginSettingActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		Bundle bundle = new Bundle();
		bundle.putString("account_type", param.optString("account_type"));
		bundle.putString("login_type", param.optString("login_type"));
		intent.putExtras(bundle);
		context.startActivity(intent);
    }

    @Override
    public void getHistoryAndRelationAccountBeans(ModuleCallback moduleCallback, JSONObject param) {
    	//获取历史和关联账户列表
		String loginType = param.optString("login_type");
		String accountType = param.optString("account_type");
		String accountTypes = param.optString("acct_type");
    	// The list is looked up by the joined login and account type; acct_type is passed through
    	// as given.
    	List<AccountStatusBean> list = TKLoginManager.getInstance().getHistoryAndRelationAccountBeans(loginType+accountType,accountTypes);
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			// Jackson writes the list as a JSON array string. If serialization fails, the trace is
			// printed and the callback is not called.
			String json = objectMapper.writeValueAsString(list);
			moduleCallback.onModuleMessageCallback(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void removeAccountbinding(final ModuleCallback moduleCallback, JSONObject param) {
    	//删除账户绑定
    	String loginType = param.optString("login_type");
    	String accountType = param.optString("account_type");
		String accountTypes = param.optString("acct_type");
		String accountValue = param.optString("acct_value");
		// Both outcomes are sent as the same JSON shape, error_no "0" or "-1" with a message and
		// an empty results array, so callers can switch on error_no.
		TKLoginManager.getInstance().removeAccountBinding(loginType,accountType,accountTypes,accountValue).subscribe(new SSODisposableSubscriber<Boolean>() {
			@Override
			public void onNext(Boolean t) {
				try {
					JSONObject object = new JSONObject();
					object.put("error_no","0");
					object.put("error_info","解除绑定成功!");
					JSONArray data = new JSONArray();
					object.put("results",data);
					moduleCallback.onModuleMessageCallback(object.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailed(NetResultErrorException exception) {
				try {
					JSONObject object = new JSONObject();
					object.put("error_no","-1");
					object.put("error_info","解除绑定失败!");
					JSONArray data = new JSONArray();
					object.put("results",data);
					moduleCallback.onModuleMessageCallback(object.toString());
				} catch (Exception e) {
					// If building the failure JSON throws, the network exception's trace is
					// printed, not the JSON error.
					exception.printStackTrace();
				}
			}
		});
    }

	@Override
	public void getFingerprintInfo(ModuleCallback moduleCallback, JSONObject param) {
    	//获取指纹信息
		TkFingerprintAuthServer fingerprintServer = new TkFingerprintAuthServer((FragmentActivity) JalvirexInitializer.getInstance().getCurActivity());

		try {
			boolean support = fingerprintServer.isHardwareSupported();
			boolean add = fingerprintServer.isHasEnrolledFingerprints();
			boolean change = fingerprintServer.isFingerprintChanged();
			JSONObject object = new JSONObject();
			// Each capability is sent as "1" or "0". Any exception is swallowed and no reply is
			// sent.
			object.put("fingerprint_supported",support ? "1" : "0");
			object.put("fingerprint_added",add ? "1" : "0");
			object.put("fingerprint_changed",change ? "1" : "0");
			moduleCallback.onModuleMessageCallback(object.toString());
		} catch (Exception e) {
		}
	}

    @Override
    public void openFingerprintLogin(JSONObject param) {

		final TkFingerprintAuthServer fingerprintServer = new TkFingerprintAuthServer((FragmentActivity) JalvirexInitializer.getInstance().getCurActivity());
		boolean support = fingerprintServer.isHardwareSupported();

		// Without fingerprint hardware, nothing happens and nothing is shown.
		if (support) {

			boolean add = fingerprintServer.isHasEnrolledFingerprints();

			if (add) {
				// With fingerprints enrolled, the normal-account login runs first. On success, the
				// handler registered in TKLoginHelper opens face-login settings with the same
				// param.
				TKLoginBusinessHelper.getInstance().normalAccountLoginWithState().subscribe(new Consumer<Integer>() {
					@Override
					public void accept(Integer integer) throws Exception {
						TKLoginHelper.getInstance().getMessageHandler().startFaceLoginSetting(param);
					}
				});
			} else {
				// With no fingerprints enrolled, a prompt is shown. Cancel only closes it, and
				// Settings opens the system settings screen.
				TkNormalDialog.with().setTitleText("温馨提示").setContentText("您的手机已支持指纹登录交易账号，系统检测到您尚未设置指纹，您可以设置后开启指纹登录哦").setLeftBtnTextOrColor("取消",Color.BLUE).setRightBtnTextOrColor("设置", Color.BLUE).setOnLeftBtnClickListener(new TkNormalDialog.OnLeftBtnClickListener() {
					@Override
					public void onClick(View view) {

					}
				}).setOnRightBtnClickListener(new TkNormalDialog.OnRightBtnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Settings.ACTION_SETTINGS);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						try {
							// A failure to start the system settings screen is ignored, so the tap
							// simply does nothing.
							JalvirexInitializer.getInstance().getCurActivity().startActivity(intent);
						} catch (Exception e) {
							//Do nothing
						}
					}
				}).show(((FragmentActivity)JalvirexInitializer.getInstance().getCurActivity()).getSupportFragmentManager(),"FingerAddDialog");
			}
		}
    }

}
