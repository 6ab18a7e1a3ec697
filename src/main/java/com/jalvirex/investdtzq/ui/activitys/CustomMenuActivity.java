/*
 * Lets the user toggle which home menu entries are shown. getShowLists loads the cached "menu"
 * list, drops entries whose jump_url is "custom" or whose is_readonly is "1", and moves entries
 * with is_default "1" to the end. Each tap flips is_default and records the bean in mChangeList;
 * finish saves those beans through MenuHomeUtil with shown ones first and broadcasts
 * MENU_CHANGE_ACTION, but only if something was tapped.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.CustomMenuAdapter;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.utils.FileCacheToSdcardUtil;
import com.jalvirex.investdtzq.utils.MenuHomeUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomMenuActivity extends BasesActivity
{
	
	private TextView mTitle;
	private ImageView ivBack;
	private ListView lvCustomMenu;
	private CustomMenuAdapter mAdapter;
	/**
	 * Set by any tap and cleared after saving, so a repeated finish call does not save or
	 * broadcast again.
	 */
	private boolean mMenuChanged=false;
	private static final String MENU_CACHE_KEY = "menu";// 首页菜单缓存
	private List<MenuBean> mChangeList=new ArrayList<MenuBean>();
	public static final String MENU_CHANGE_ACTION="menuChangeAction";

	@Override
	protected int setContentViewLayoutRes()
	{
		return R.layout.activity_custom_menu;
	}
	
	@Override
	protected void initViews()
	{
		ivBack = (ImageView) getViewById(R.id.back);
		
		lvCustomMenu = (ListView) getViewById(R.id.lv_activity_custom_menu);
		mTitle = (TextView) getViewById(R.id.title);
		mTitle.setText("自定义");
	}
	
	@Override
	protected void initData()
	{
		mAdapter = new CustomMenuAdapter(this);
		mAdapter.setLists(getShowLists());
		lvCustomMenu.setAdapter(mAdapter);
	}
	
	@Override
	protected void setListeners()
	{
		ivBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		
		// mAdapter is created in initData, so this must run after initData.
		mAdapter.setOnAddOrDeleteListener(new CustomMenuAdapter.OnAddOrDeleteListener()
		{
			
			@Override
			public void onClickAfter(MenuBean bean)
			{
				mMenuChanged=true;
				// The contains check keeps each bean once even when tapped several times; two taps
				// restore its value, yet mMenuChanged stays true.
				if(!mChangeList.contains(bean))
				{
					mChangeList.add(bean);
				}
				if("1".equalsIgnoreCase(bean.getIs_default())){
					
					bean.setIs_default("0");
				}else{
					
					bean.setIs_default("1");
				}
				mAdapter.notifyDataSetChanged();
				
			}
		});
	}
	
	@Override
	public void finish()
	{
		if(mMenuChanged)
		{
			// Only tapped beans are passed; e.g. A set to "1" and B set to "0" are saved as [A,
			// B].
			MenuHomeUtil.changeMenuToSave(this,sortMenuList(),false);
			sendBroadcast(new Intent(MENU_CHANGE_ACTION));
			mMenuChanged=false;
		}
		super.finish();
	}
	
	private List<MenuBean> sortMenuList()
	{
		List<MenuBean> showList=new ArrayList<MenuBean>();
		List<MenuBean> noShowList=new ArrayList<MenuBean>();
		List<MenuBean> allList=new ArrayList<MenuBean>();
		for(MenuBean bean:mChangeList){
			if("1".equalsIgnoreCase(bean.getIs_default())){
				
				showList.add(bean);
			}else{
				
				noShowList.add(bean);
			}
		}
		allList.addAll(showList);
		allList.addAll(noShowList);
		return allList;
	}
	
	/**
	 * 获取可显示列表
	 */
	private List<MenuBean> getShowLists()
	{
		List<MenuBean> showLists=new ArrayList<MenuBean>();
		List<MenuBean> list=FileCacheToSdcardUtil.getList(this,MENU_CACHE_KEY,MenuBean.class);
		
		for(MenuBean bean:list){
			
			// The literal is the receiver, so a null jump_url or is_readonly simply fails the
			// test.
			if("custom".equalsIgnoreCase(bean.getJump_url())
					|| "1".equalsIgnoreCase(bean.getIs_readonly())){
				continue;
			}
			showLists.add(bean);
		}
		//移动自定义显示项到底部
		List<MenuBean> hasShowLists=new ArrayList<MenuBean>();
		for(MenuBean bean:showLists)
		{
			if("1".equalsIgnoreCase(bean.getIs_default()))
			{
				hasShowLists.add(bean);
			}
		}
		// Remove then append keeps relative order: [A(1), B(0), C(1)] becomes [B, A, C].
		for(MenuBean bean:hasShowLists)
		{
			showLists.remove(bean);
		}
		showLists.addAll(hasShowLists);
		return showLists;
	}
}
