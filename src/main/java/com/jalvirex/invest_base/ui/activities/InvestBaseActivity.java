/*
 * Base activity that hosts fragments in a shared container layout and lets its content draw under
 * the status bar. onCreate sets the container layout and caches the support fragment manager,
 * which the putFragment overloads use to swap fragments into a container by tag. The findFragment
 * overloads query the fragment manager by container id or by tag. onPostCreate adjusts the window
 * flags once the content exists, the setup hooks required by the parent get empty defaults, and
 * string and color lookups go through the context held by JalvirexInitializer.
 */
package com.jalvirex.invest_base.ui.activities;

import android.annotation.TargetApi;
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.invest_base.R;
import com.jalvirex.invest_base.ui.fragments.InvestBaseFragment;

public abstract class InvestBaseActivity extends AnimBaseActivity {

	/**
	 * Set in onCreate, so calling putFragment before onCreate fails on a null reference.
	 */
	private FragmentManager mFragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Supplies R.id.fl_base_container, the default container used by putFragment and by
		// findFragment().
		setContentView(R.layout.activity_for_fragment_comm);

		mFragmentManager = getSupportFragmentManager();

	}

	/*将状态栏的颜色清除，用以实现自定义的状态栏颜色
	*解决 Fragment 中的View 顶部与 状态栏重叠
	* */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		removeSystemStatusBar();
	}


	/**
	 * 清除系统的状态栏
	 * */
	@TargetApi(19)
	protected void removeSystemStatusBar(){
		Window window = getWindow();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		// From API 21 the layout flags let content extend under the status bar, while
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself. On older
		// versions a translucent status bar gives the same overlap.
		if (Build.VERSION.SDK_INT >= 21) {
			View decorView = window.getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
			windowParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
		} else {
			windowParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		}
		// The flag changes take effect only once the attributes are set back on the window.
		window.setAttributes(windowParams);

	}

	/**
	 * 将Fragment覆盖上去，tag用于区分同一个Activity里面的多个Fragment
	 */
	protected void putFragment(InvestBaseFragment fragment) {
		String tag = fragment.getName();
		// A null or empty name falls back to the class's canonical name, so a fragment whose
		// getName() returns "" is tagged with a name like "com.example.MyFragment".
		if (TextUtils.isEmpty(tag))
			tag = fragment.getClass().getCanonicalName();
		putFragment(R.id.fl_base_container, tag, fragment);
	}

	/**
	 * 将Fragment覆盖上去
	 *
	 * @param tag      用于区分同一个Activity里面的多个Fragment
	 */
	protected void putFragment(String tag, InvestBaseFragment fragment) {
		putFragment(R.id.fl_base_container, tag, fragment);
	}

	/**
	 * 将Fragment覆盖到指定到容器里面
	 *
	 * @param containerId 容器Id
	 * @param tag         用于区分同一个Activity里面的多个Fragment
	 */
	protected void putFragment(int containerId, String tag, InvestBaseFragment fragment) {
		// replace removes whatever fragments the container holds before adding this one. commit
		// only schedules the transaction, so a findFragment call made right after may not see it
		// yet, and committing after the activity state has been saved throws
		// IllegalStateException.
		mFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit();
	}

	/**
	 * 查找Fragment
	 */
	protected Fragment findFragment() {
		return getSupportFragmentManager().findFragmentById(R.id.fl_base_container);
	}

	/**
	 * 根据容器ID查找Fragment
	 *
	 * @param containerId 容器Id
	 */
	protected Fragment findFragment(@IdRes int containerId) {
		return getSupportFragmentManager().findFragmentById(containerId);
	}

	/**
	 * 根据tag查找Fragment
	 */
	protected Fragment findFragment(String tag) {
		return getSupportFragmentManager().findFragmentByTag(tag);
	}

	/**
	 * Empty defaults, so subclasses override only the setup hooks they need.
	 */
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
	protected void initViews() {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public Resources getResources() {//还原系统默认字体大小 置为程序默认值，不会随系统字体大小发生变化
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config,res.getDisplayMetrics() );
		return res;
	}

	/**
	 * Resolved through the context held by JalvirexInitializer, not this activity.
	 */
	protected final String getResString(@StringRes int id) {
		return JalvirexInitializer.getInstance().getContext().getString(id);
	}

	protected final int getResColor(int id) {
		// ContextCompat chooses the color lookup suited to the running API level.
		return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(), id);
	}
}
