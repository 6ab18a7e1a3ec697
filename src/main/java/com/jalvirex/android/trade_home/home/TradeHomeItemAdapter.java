/*
 * Shows a list of home config items through four view delegates, picked by the item's group type
 * ("1" or "4"), its header flag and whether the account given to the constructor is logged in.
 * Group "1" headers show a text header, and group "1" entries show a name, an image, a spannable
 * description and a divider. Group "4" becomes a logout button with a confirm dialog while logged
 * in, or a 10dp blank view when logged out. The pageId lookups let a caller find an item, change
 * it and redraw only its row.
 */
package com.jalvirex.android.trade_home.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.invest_views.dialogs.MessageOkCancelDialog;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_gate.tool.HomeConfigItem;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.List;

/**
 * Login state is read live from TradeLogin on every type check and bind, so redrawing a group "4"
 * row after a login change is enough to switch it between the button and the blank view.
 */
public class TradeHomeItemAdapter extends MultiItemTypeAdapter<HomeConfigItem> implements ISpanDescription {
	/**
	 * 列表项
	 */
	private static final int VIEW_TYPE_ITEM = 0;
	/**
	 * Header row of a group "1" section; it is not clickable, since isEnable returns false for it.
	 */
	private static final int VIEW_TYPE_SPACE = 1;
	/**
	 * 退出
	 */
	private static final int VIEW_TYPE_LOGOUT = 2;
	/**
	 * 未登录--用于设置空白背景
	 */
	private static final int VIEW_TYPE_LOGOUT_UNLOGIN = 3;


	public TradeHomeItemAdapter(final Context context, final String accountType) {
		super(context);
		addItemViewDelegate(VIEW_TYPE_SPACE, new ItemViewDelegate<HomeConfigItem>() {
			@Override
			public View getItemViewLayout() {
				return null;
			}

			@Override
			public int getItemViewLayoutId() {
				return R.layout.th_item_header;
			}

			@Override
			public boolean isForViewType(HomeConfigItem item, int position) {
				// Matches group "1" items flagged as headers, while VIEW_TYPE_ITEM takes the
				// non-header rest of the same group.
				return "1".equals( item.getGroupType() ) && item.isHeader();
			}

			@Override
			public void convert(ViewHolder holder, final HomeConfigItem itemData, int position) {
				// An empty name hides the header text view, but the row itself still takes its
				// layout space.
				if( ! TextUtils.isEmpty(itemData.getName() ) ){
					holder.setVisible( R.id.tv_header,true );
				}else{
					holder.setVisible( R.id.tv_header,false );
				}
				holder.setText( R.id.tv_header,itemData.getName() );
			}
		});
		addItemViewDelegate(VIEW_TYPE_ITEM, new ItemViewDelegate<HomeConfigItem>() {
			@Override
			public View getItemViewLayout() {
				return null;
			}

			@Override
			public int getItemViewLayoutId() {
				return R.layout.item_th_item;
			}

			@Override
			public boolean isForViewType(HomeConfigItem item, int position) {
				return "1".equals( item.getGroupType() ) && !item.isHeader();
			}

			@Override
			public void convert(ViewHolder holder, final HomeConfigItem itemData, int position) {
				holder.setText(R.id.tv_item_name, itemData.getName());
				holder.setImageResource( R.id.iv_pic, itemData.getImageRes() );
				TextView tvDescription = holder.getView( R.id.tv_description );
				// SPANNABLE keeps the colored spans that the fragment builds for counts, for
				// example a highlighted "12" inside the description.
				tvDescription.setText( itemData.getDescription(), TextView.BufferType.SPANNABLE );
				View line = holder.getView( R.id.line );
				// The last item hides its divider with INVISIBLE rather than GONE, so the row
				// keeps the same height as the other rows.
				if( itemData.isLastItem() ){
					line.setVisibility( View.INVISIBLE );
				} else{
					line.setVisibility( View.VISIBLE );
				}
			}
		});
		//添加退出按钮
		addItemViewDelegate(VIEW_TYPE_LOGOUT, new ItemViewDelegate<HomeConfigItem>() {

			@Override
			public View getItemViewLayout() {
				return null;
			}

			@Override
			public int getItemViewLayoutId() {
				return R.layout.item_th_logout;
			}

			@Override
			public boolean isForViewType(HomeConfigItem item, int position) {
				//当类型为4并且账号已经登录
				return "4".equals( item.getGroupType() ) && TradeLogin.isLogin( accountType );
			}

			@Override
			public void convert(ViewHolder holder, final HomeConfigItem itemData, int position) {
				// Login is checked again at bind time, and the row is hidden with GONE if the
				// state changed between type selection and binding.
				if( TradeLogin.isLogin( accountType ) ){
					holder.getConvertView().setVisibility( View.VISIBLE );
					Button button = holder.getView( R.id.btn_logout );
					if( button != null ){
						button.setText( itemData.getName() );
						button.setBackgroundResource( itemData.getImageRes() );
						button.setOnClickListener( new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Logout only runs when the user confirms, through onClickOk;
								// cancelling does nothing.
								MessageOkCancelDialog dialog = new MessageOkCancelDialog( context, new MessageOkCancelDialog.IOkListener() {
									@Override
									public void onClickOk() {
										TradeLogin.logout( accountType, "" );
									}
								} );
								dialog.initDialogLayout();
								dialog.setTitleBarVisible( false );
								// The prompt reuses the item name, so the dialog text follows
								// whatever the config calls the button.
								dialog.setMsgText( String.format("确定%s吗？",itemData.getName()) );
								dialog.show();
							}
						} );
					}
				}else{
					holder.getConvertView().setVisibility( View.GONE );
				}
			}
		});
		//空白位置
		addItemViewDelegate(VIEW_TYPE_LOGOUT_UNLOGIN, new ItemViewDelegate<HomeConfigItem>() {

			@Override
			public View getItemViewLayout() {
				// This is the only delegate that builds its view in code instead of from a layout
				// id. It is a full-width spacer 10dp high, so a logged-out group "4" entry keeps
				// its spacing without showing a button.
				View view = new View( context );
				ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx( context, 10.0F) );
				view.setLayoutParams( lp );
				return view;
			}

			@Override
			public int getItemViewLayoutId() {
				return 0;
			}

			@Override
			public boolean isForViewType(HomeConfigItem item, int position) {
				//当类型为4并且账号未登录
				return "4".equals( item.getGroupType() ) && ! TradeLogin.isLogin( accountType );
			}

			@Override
			public void convert(ViewHolder holder, final HomeConfigItem itemData, int position) {

			}
		});
	}

	@Override
	protected boolean isEnable(int viewType) {
		// Only VIEW_TYPE_ITEM returns true; headers, the logout row and the blank row (which falls
		// through the switch) all return false.
		boolean isEnable = false;
		switch ( viewType ){
			case VIEW_TYPE_ITEM:
				isEnable = true;
				break;
			case VIEW_TYPE_SPACE:
			case VIEW_TYPE_LOGOUT:
				isEnable = false;
				break;
		}
		return isEnable;
	}

	@Override
	public void setDataList(List<HomeConfigItem> data) {
		super.setDataList( data );
	}

	@Override
	public HomeConfigItem getItemByPageId(String pageId) {
		HomeConfigItem item = null;
		if( getDataList() != null && pageId != null ){
			// There is no break, so if two items share a pageId the last match is returned; null
			// is returned when nothing matches or the list is unset.
			for( HomeConfigItem itemData : getDataList() ){
				if( pageId.equals( itemData.getPageId() ) ){
					item = itemData;
				}
			}
		}
		return item;
	}

	@Override
	public int getPositionByPageId(String pageId) {
		// Returns -1 for a null or unmatched pageId, and the last index on duplicates. Unlike
		// getItemByPageId, it reads getDataList() without a null check, so the data list must be
		// set before calling it.
		int index = -1;
		if( pageId != null ){
			for( int i = 0; i < getDataList().size(); i ++ ){
				HomeConfigItem itemData = getDataList().get( i );
				if( pageId.equals( itemData.getPageId() ) ){
					index = i;
				}
			}
		}
		return index;
	}

	@Override
	public void notifyItemByPageId(String pageId) {
		// The index goes straight to notifyItemChanged, including -1 when the pageId is absent.
		int index = getPositionByPageId( pageId );
		notifyItemChanged( index );
	}
}
