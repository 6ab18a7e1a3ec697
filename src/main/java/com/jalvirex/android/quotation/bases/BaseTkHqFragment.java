/*
 * Base fragment that inflates and caches one root view, runs a fixed setup sequence, and turns
 * visibility changes into its own resume and pause callbacks, which it pushes down through nested
 * child fragments of the same type. onCreateView shares the parent's widget message manager when
 * the parent is also this type, otherwise it creates one; it registers under the class's simple
 * name, and onDestroy undoes that. onResume and onPause skip their callback when the matching flag
 * is already set or the parent is not selected. setUserVisibleHint and onHiddenChanged only store
 * flags until onCreateView has finished.
 */
package com.jalvirex.android.quotation.bases;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.compatible.TKFragment;
import com.jalvirex.android.aqf.widgetmsg.IWidgetMsgHandler;
import com.jalvirex.android.aqf.widgetmsg.IWidgetMsgSender;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.aqf.widgetmsg.WidgetMsgManager;

import java.util.List;

public abstract class BaseTkHqFragment extends TKFragment implements IBaseFragment,IWidgetMsgHandler, IWidgetMsgSender {

	/**
	 * 标有root的View，此处不初始化，第一次使用的时候再进行初始化
	 */
	private View root = null;

	/**
	 * 是否完成了onCreateView
	 */
	private boolean isOnCreateView = false;

	/**
	 * 子fragment之间的关系一 - 独立
	 */
	public static final String CHILD_FRAGMENT_RELATION_INDEPENDENT = "independent";

	/**
	 * 子fragment之间的关系二 - 互斥
	 */
	public static final String CHILD_FRAGMENT_RELATION_MUTEX = "mutex";

	/**
	 * 子fragment之间的关系，默认互相独立，没有关系
	 */
	private String childFragmentRelation = CHILD_FRAGMENT_RELATION_INDEPENDENT;

	/**
	 * 是否对用户可见,默认可见
	 */
	private boolean isVisibleToUser = true;

	/**
	 * 是否被选择
	 */
	private boolean isSelected;

	/**
	 * fragment生命周期只能被走一次
	 */
	private boolean isFragmentOnResume;

	/**
	 * Each transition sets one of isFragmentOnResume and isFragmentOnPause true and the other
	 * false; onPause skips its callback while this is set.
	 */
	private boolean isFragmentOnPause;

	/**
	 * The Activity overload of onAttach always stores here, while the Context overload fills it
	 * only if empty; it is cleared in onDestroy, after which getContext falls back to super.
	 */
	private Context mContext;

	public boolean isOnCreateView() {
		return isOnCreateView;
	}
	public View getRoot(){
		return root;
	}
	/**
	 * Chosen once by createCacheView and reused by onMyCreateView, onAfterCreateView and
	 * fragmentOnReset.
	 */
	private LayoutInflater myLayoutInflater ;

	/**
	 * Returning null, the default, makes createCacheView fall back to the inflater passed to
	 * onCreateView.
	 */
	public LayoutInflater buildLayoutInflater() {
		return null;
	}

	/**
	 * Inflates obtainLayoutId() with no parent only on the first call, so every later onCreateView
	 * returns the same View instance.
	 */
	public View createCacheView(@NonNull LayoutInflater inflater){
		if (myLayoutInflater == null) {
			myLayoutInflater=buildLayoutInflater();
		}
		if (myLayoutInflater ==null){
			myLayoutInflater = inflater;
		}
		if(root==null){
			root = myLayoutInflater.inflate(obtainLayoutId(), null);
		}
		return root;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//进行View的初始化
		createCacheView(inflater);
		// Inherits the parent's manager so a tree of nested fragments shares one message bus; a
		// null result leads to a fresh manager on the next step.
		setWidgetMsgManager();
		if (getWidgetMsgManager() == null) {
			setWidgetMsgManager(new WidgetMsgManager());
		}
		register(getClass().getSimpleName());
		// Returning true from onMyCreateView skips all five setup steps; onAfterCreateView runs
		// either way.
		if (!onMyCreateView(myLayoutInflater, root, savedInstanceState)) {
			findViews();
			initObject();
			initViews();
			initData();
			setListeners();
		}
		onAfterCreateView(myLayoutInflater, root, savedInstanceState);
		// The global singleton registration is separate from the per-tree manager; onDestroy
		// unregisters from both.
		WidgetMsgManager.getInstance().register(this);
		// Set last, so visibility calls arriving during setup only record flags and fire no
		// callbacks.
		isOnCreateView = true;
		return root;
	}

	/**
	 * Searches the cached root and returns null before createCacheView has run.
	 */
	public final <T extends View> T findViewById(@IdRes int id) {
		if (root != null) {
			return root.findViewById(id);
		}
		return null;
	}


	/**
	 * Only "mutex" changes behaviour, and only for show/hide changes on a parent with several
	 * children; any other value treats children independently.
	 */
	public void setChildFragmentRelation(String childFragmentRelation) {
		this.childFragmentRelation = childFragmentRelation;
	}

	public String getChildFragmentRelation() {
		return childFragmentRelation;
	}

	/**
	 * 当子fragment调用onCreateView之前回调，可以通过此方法定义自定义View，通过findViewById来初始化View
	 *
	 * @return true，放弃自扩充View，执行IBaseFragment，false继续执行初始化代码{@link #initViews},{@link #initViews},{@link #initObject}
	 */
	public boolean onMyCreateView(@NonNull LayoutInflater inflater, View root, Bundle savedInstanceState) {
		// The default false lets the standard setup run.
		return false;
	}

	/**
	 * 最后一步回调，初始化数据，通过此方法实现页面初始化数据操作，例如：加载数据后数组通知
	 */
	public boolean onAfterCreateView(@NonNull LayoutInflater inflater, View root, Bundle savedInstanceState) {
		// onAfterCreateView's return value is ignored by onCreateView.
		return false;
	}

	public boolean isFragmentOnResume() {
		return isFragmentOnResume;
	}

	public void setFragmentOnResume(boolean fragmentOnResume) {
		isFragmentOnResume = fragmentOnResume;
	}

	public boolean isFragmentOnPause() {
		return isFragmentOnPause;
	}

	public void setFragmentOnPause(boolean fragmentOnPause) {
		isFragmentOnPause = fragmentOnPause;
	}

	/**
	 * Tab切换过来或者重置，（重新登录，皮肤更换等），设置是否对用户可见，这样可以控制refs的数据刷新
	 */
	public void setVisibleToUser(boolean isVisibleToUser) {
		this.isVisibleToUser = isVisibleToUser;
	}

	/**
	 * 是否对用户可见
	 */
	public boolean isVisibleToUser() {
		return isVisibleToUser;
	}

	/**
	 * 设置是否被选中
	 */
	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	/**
	 * 是否被选中
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * 通知子Fragment的生命周期
	 *
	 * @param isVisible false pause ,true resume
	 */
	private void notifyChildFragmentResumePause(int type, BaseTkHqFragment fragment, boolean isVisible) {
		//-------------------子Fragment执行调用
		if (fragment.getContext() != null) {
			// Walks the direct children of this type; a fragment with no context is skipped, so
			// detached fragments notify nothing.
			List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();

			for (Fragment childFragment : fragments) {
				if (childFragment instanceof BaseTkHqFragment) {
					boolean isSwitch = true;
					BaseTkHqFragment baseOneFragment = (BaseTkHqFragment) childFragment;
					// Type 2 is show/hide: with several children under "mutex", only selected ones
					// switch, e.g. hiding a parent with tabs A (selected) and B pauses A and
					// leaves B untouched; a single child copies the parent's selection and
					// switches.
					if (type == 2) {//显示隐藏切换,判断是否是互斥的关系
						String childFragmentRelation = fragment.getChildFragmentRelation();
						if (fragments.size() > 1) {
							if (!TextUtils.isEmpty(childFragmentRelation) && CHILD_FRAGMENT_RELATION_MUTEX.equals(childFragmentRelation)) {
								if (!baseOneFragment.isSelected()) {
									isSwitch = false;
								}
							}
						} else {
							baseOneFragment.setSelected(fragment.isSelected());
						}
					} else if (type == 1) {
						// Type 1 is the user-visible hint: every child copies the parent's
						// selection and always switches.
						baseOneFragment.setSelected(fragment.isSelected());
					}

					// No check against the child's current flags happens here, so the callback
					// fires on every notification.
					if (isSwitch) {
						if (!isVisible) {
							baseOneFragment.setVisibleToUser(false);
							baseOneFragment.setFragmentOnResume(false);
							baseOneFragment.setFragmentOnPause(true);
							baseOneFragment.fragmentOnPause();
						} else {
							baseOneFragment.setVisibleToUser(true);
							baseOneFragment.setFragmentOnResume(true);
							baseOneFragment.setFragmentOnPause(false);
							baseOneFragment.fragmentOnResume();
						}
					}
					// Recurses even when this child did not switch, so grandchildren are still
					// visited with the same type and visibility.
					notifyChildFragmentResumePause(type, baseOneFragment, isVisible);
				}

			}
		}
		//-------------------子Fragment执行调用结束
	}

	/**
	 * 执行自身和子fragment的pause，resume方法调用，同时执行fragment生命周期只走一次，切换Tab等操作时得到调用
	 */
	private void setFragmentResumePause(int type, boolean isVisible) {

		// The parent's own callback runs before any child's.
		if (!isVisible) {
			isFragmentOnPause = true;
			isFragmentOnResume = false;
			fragmentOnPause();
		} else {
			isFragmentOnResume = true;
			isFragmentOnPause = false;
			fragmentOnResume();
		}

		//-------------------子Fragment执行调用
		notifyChildFragmentResumePause(type, this, isVisible);
		//-------------------子Fragment执行调用结束
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;
		// The hint sets visibility and selection together, and children copy that selection
		// through type 1.
		this.isSelected = isVisibleToUser;
		if (isOnCreateView) {
			setFragmentResumePause(1, isVisibleToUser);
		}
	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hidden means neither visible nor selected; type 2 applies mutex filtering to children.
		isVisibleToUser = !hidden;
		this.isSelected = !hidden;
		if (isOnCreateView) {
			setFragmentResumePause(2, !hidden);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//获取父fragment是否被选中
		Fragment parentFragment = getParentFragment();
		// Defaults to true when there is no parent or the parent is another type.
		boolean isRootSelect = true;
		if (parentFragment != null && parentFragment instanceof BaseTkHqFragment) {
			BaseTkHqFragment rootFragment = (BaseTkHqFragment) parentFragment;
			isRootSelect = rootFragment.isSelected();
		}
		// A child inside an unselected parent stays silent here even when the activity resumes.
		if (!isFragmentOnResume && isVisibleToUser && isRootSelect) {
			isFragmentOnResume = true;
			isFragmentOnPause = false;
			isSelected = true;
			fragmentOnResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Fragment parentFragment = getParentFragment();
		boolean isRootSelect = true;
		if (parentFragment != null && parentFragment instanceof BaseTkHqFragment) {
			BaseTkHqFragment rootFragment = (BaseTkHqFragment) parentFragment;
			isRootSelect = rootFragment.isSelected();
		}
		// A fragment already hidden has isVisibleToUser false and gets no second pause here.
		if (!isFragmentOnPause && isVisibleToUser && isRootSelect) {
			isFragmentOnPause = true;
			isFragmentOnResume = false;
			fragmentOnPause();
		}
	}

	@Override
	public void fragmentOnResume() {
	}

	@Override
	public void fragmentOnPause() {
	}


	@Override
	public void fragmentOnRelease() {
		// Forwards only to direct children; each child forwards further in its own
		// fragmentOnRelease, so an override that skips super stops propagation.
		notifyChildFragmentOnRelease(this);
	}

	@Override
	public void fragmentOnReset() {
		// Reruns setup except findViews and setListeners, reusing the cached inflater and root
		// with null saved state.
		if (!onMyCreateView(myLayoutInflater, root, null)) {
			initObject();
			//初始化View
			initViews();
			//初始化数据
			initData();
		}
		// Children reset after the parent.
		notifyChildFragmentOnReset(this);
	}

	@Override
	public void onRefresh() {
	}

	/**
	 * 通知子系列Fragment进行释放资源
	 */
	private void notifyChildFragmentOnRelease(Fragment fragment) {
		//-------------------子Fragment执行调用
		if (fragment.getContext() != null) {
			List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
			for (Fragment childFragment : fragments) {
				if (childFragment instanceof BaseTkHqFragment) {
					BaseTkHqFragment baseOneFragment = (BaseTkHqFragment) childFragment;
					baseOneFragment.fragmentOnRelease();
				}
			}
		}
		//-------------------子Fragment执行调用结束
	}

	/**
	 * 通知子系列Fragment进行重置资源
	 */
	public void notifyChildFragmentOnReset(Fragment fragment) {
		//-------------------子Fragment执行调用
		if (fragment.getContext() != null) {
			List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
			for (Fragment childFragment : fragments) {
				if (childFragment instanceof BaseTkHqFragment) {
					BaseTkHqFragment baseOneFragment = (BaseTkHqFragment) childFragment;
					baseOneFragment.fragmentOnReset();
				}
			}
		}
		//-------------------子Fragment执行调用结束
	}




	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext = activity;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (this.mContext == null) this.mContext = context;
	}


	private void setWidgetMsgManager() {
		Fragment parentFragment = getParentFragment();
		if (parentFragment != null && parentFragment instanceof BaseTkHqFragment) {
			BaseTkHqFragment rootFragment = (BaseTkHqFragment) parentFragment;
			setWidgetMsgManager(rootFragment.getWidgetMsgManager());
		}
	}

	private WidgetMsgManager mWidgetMsgManager;

	@Override
	public WidgetMsgManager getWidgetMsgManager() {
		return mWidgetMsgManager;
	}

	@Override
	public void setWidgetMsgManager(WidgetMsgManager widgetMsgManager) {
		this.mWidgetMsgManager = widgetMsgManager;
	}

	@Override
	public void register(String moduleName) {
		// Without a manager, registering does nothing.
		if (mWidgetMsgManager != null) {
			mWidgetMsgManager.register(moduleName, this);
		}
	}

	@Override
	public void unRegister(String moduleName) {
		if (mWidgetMsgManager != null) {
			mWidgetMsgManager.unRegister(moduleName, this);
		}
	}

	@Override
	public void sendWidgetMsg(WidgetMessage widgetMessage) {
		if (mWidgetMsgManager != null) {
			// An empty source module is filled with the simple class name, the same name used for
			// registration; with no manager the message is dropped.
			if (TextUtils.isEmpty(widgetMessage.getSrcModule())) {
				widgetMessage.setSrcModule(this.getClass().getSimpleName());
			}
			mWidgetMsgManager.sendWidgetMessage(widgetMessage);
		}
	}

	/**
	 * The default handler ignores messages.
	 */
	@Override
	public void onWidgetMsgHandler(WidgetMessage message) {
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		// Both registrations are removed before super.onDestroy, and the context is cleared after
		// it.
		WidgetMsgManager.getInstance().unRegister(this);
		unRegister(getClass().getSimpleName());
		super.onDestroy();
		mContext = null;
	}

	@Override
	public Context getContext() {
		// The notify methods rely on this returning null once detached, to skip notification.
		return mContext == null ? super.getContext() : mContext;
	}

	/**
	 * Read once per instance, on the first createCacheView.
	 */
	public abstract int obtainLayoutId();

	/**
	 * Runs in onCreateView and again on each fragmentOnReset unless onMyCreateView returns true.
	 */
	public abstract void initObject();

	public void showGuidView() {
	}
}
