/*
 * Singleton that exposes login and password change as Flowables. init must run first: it picks the
 * HTTP or socket factory, builds the ILoginRepository implementation for the given URL name, and
 * stores it. Until then mRepository is null, and login or changePassword would throw
 * NullPointerException. Each returned Flowable subscribes on the IO scheduler and delivers its
 * result on the Android main thread.
 */
package com.jalvirex.android.trade_login.data._source;

import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.BaseNetWorkFactory;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.data.Constant;
import com.jalvirex.android.trade_login.data.been.LoginViewDataBean;
import com.jalvirex.android.trade_login.data.been.json_been.ResultUserInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LoginRepository {

	private ILoginRepository mRepository;
	private ProtocolType mProtocolType;
	private String mUrlName;


	private static final class Holder {
		private static final LoginRepository INSTANCE = new LoginRepository();
	}

	public static LoginRepository getInstance() {
		return Holder.INSTANCE;
	}

	private LoginRepository() {

	}

	/**
	 * 在程序入口配置是socket连接还是http连接
	 */
	public void init(String urlName, ProtocolType protocolType) {
		mUrlName = urlName;
		this.mProtocolType = protocolType;
		BaseNetWorkFactory netWorkFactory;
		// Any other ProtocolType, including null, throws here. By then mUrlName and mProtocolType
		// are already overwritten, while mRepository keeps its previous value.
		if (mProtocolType == ProtocolType.HTTP)
			netWorkFactory = new LoginHttpNetworkFactory();
		else if (mProtocolType == ProtocolType.SOCKET)
			netWorkFactory = new LoginSocketNetworkFactory();
		else
			throw new IllegalArgumentException("protocolType需要传入\"HTTP\"或\"SOCKET\"，而当前传入："
					+ protocolType);

		NetWorkBuilder netWorkBuilder = new NetWorkBuilder()
				.setNetFactory(netWorkFactory);
		mRepository = netWorkBuilder
				.setUrlName(urlName)
				.create(ILoginRepository.class);
	}

	public Flowable<ResultUserInfo> login(LoginViewDataBean loginBean, String mobileKey) {
		String input_content = loginBean.getAcctValue();
		String accountType = loginBean.getAccountType();
		String input_type = loginBean.getInput_type();
		String password = loginBean.getPwd();
		String ticket = loginBean.getVerifyCode();
		Flowable<ResultUserInfo> result;
		// A switch on a null String throws NullPointerException, and any code other than A, B or C
		// throws IllegalArgumentException. For example, "B" selects loginCredit, which is funcNo
		// 303100.
		switch (accountType) {
			case Constant.ACCOUNT_TYPE_CREDIT:
				result = mRepository.loginCredit(input_content, input_type, password, mobileKey, ticket)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread());
				break;
			case Constant.ACCOUNT_TYPE_NORMAL:
				result = mRepository.loginNormal("1", input_content, input_type, password, mobileKey, ticket)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread());
				break;
			case Constant.ACCOUNT_TYPE_OPTION:
				result = mRepository.loginOptional(input_content, input_type, password, mobileKey, ticket)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread());
				break;
			default:
				throw new IllegalArgumentException("外界传给LoginRepository的bllModule不在取值范围之内！！");
		}
		return result;
	}

	/**
	 * 修改交易密码
	 * @param passwordType 密码类型
	 * @param oldPassword 原密码
	 * @param newPassword 新密码
	 */
	public Flowable<BaseJsonbean> changePassword(String passwordType, String oldPassword, String newPassword) {
		// The shared parameters always come from the normal account type, whatever account was
		// used to log in.
		HashMap<String, String> baseParams = TradeLogin.getPublicParams(Constant.ACCOUNT_TYPE_NORMAL);
		return this.mRepository
				.reqChangePassword(baseParams, passwordType, oldPassword, newPassword)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
	
	public String getUrlName() {
		return this.mUrlName;
	}

}
