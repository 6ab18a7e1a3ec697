/*
 * Backs a RecyclerView that shows quote rows of several view types (list, grids, horizontal list,
 * section heads, empty placeholder) grouped under expandable head beans. The constructor maps each
 * view-type constant to a layout id, and onCreateDefViewHolder inflates that layout into the
 * matching holder class. Binding is handed to an optional callback. Data updates go through a
 * single reusable runnable on a main-looper Handler: each run replaces the list in place, expands
 * every group and refreshes the whole view. The first posted update runs at once and later ones
 * are debounced, so bursts of quote pushes collapse into one refresh.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteCustomItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteEmptyHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteFunctionGridItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteGridItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteHorListItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListDefHeadHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListRGHeadHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListRGHeadHolder2;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListUpDownHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuotePageGridItemHolder;
import com.jalvirex.android.quotation.views.adapter.BaseMultiItemQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.entity.IExpandable;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuoteListAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
		extends BaseMultiItemQuickAdapter<T, K>
{

	public final static String RADIOGROUP_TYPE1 = "type1";
	public final static String RADIOGROUP_TYPE2 = "type2";

	/**
	 * Receives every bind; when it is null, convert does nothing and rows keep whatever their
	 * holders set up.
	 */
	private QuoteListAdapterConvertCallBack<MultiItemEntity, K> convertCallBack;

	/** 自定义Item **/
	public static final int STICKINESS_DATA_TYPE_CUSTOM_ITEM = 98;
	/** 默认列表 **/
	public static final int STICKINESS_DATA_TYPE_LIST = 0;
	/** 普通九宫格表 **/
	public static final int STICKINESS_DATA_TYPE_GRID = 1;
	/** 分页九宫格表 **/
	public static final int STICKINESS_DATA_TYPE_PAGE_GRID = 2;
	/** 功能九宫格表 **/
	public static final int STICKINESS_DATA_TYPE_FUNCTION_GRID = 3;
	/** 水平列表 **/
	public static final int STICKINESS_DATA_TYPE_HOR_LIST = 4;
	/** 指数涨跌平的列表 **/
	public static final int STICKINESS_HS_ZDP_TYPE = 96;

	/** 当没有数据时 **/
	public static final int STICKINESS_DATA_TYPE_EMPTY = 99;

	/** 有默认选择函数的头 **/
	public static final int STICKINESS_DATA_TYPE_HEAD_DEF = 900;
	/** RadioGroup类型的头 **/
	public static final int STICKINESS_DATA_TYPE_HEAD_RG = 901;
	/** RadioGroup类型的头 **/
	public static final int STICKINESS_DATA_TYPE_HEAD_RG2 = 902;

	private String TAG = "--QuoteListAdapter--";

	/**
	 * Starts false and is set true by the first postSetDataList call of either overload; nothing
	 * here sets it back, so only that first call bypasses the delay.
	 */
	private boolean isShowedData = false;
	/**
	 * Bound to the main looper, so the refresh runnable always runs on the UI thread, even when
	 * updates are posted from a network thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * One shared instance, so removeCallbacks followed by a new post leaves at most one pending
	 * refresh. Example: three updates posted 100 ms apart after the first display produce a single
	 * refresh carrying only the third collection.
	 */
	private QuoteListAdapter<T, K>.MyRunnable myRuble = new MyRunnable();

	/**
	 * Keeps the most recent collection handed to postSetDataList, and applies it when the handler
	 * runs it.
	 */
	private class MyRunnable implements Runnable
	{
		private Collection<T> data;

		public void setData(Collection<T> data)
		{
			this.data = data;
		}

		@Override
		public void run()
		{
			// Order matters: the data must be replaced before groups are expanded, and
			// notifyDataSetChanged comes last so the view sees the expanded list.
			setDataList(data);
			expandAll();
			notifyDataSetChanged();
		}
	}

	/**
	 * Expands the group at an adapter position and every expandable item that sits below it, up to
	 * the item that followed the group before expansion. The header count is subtracted to get an
	 * index into mData and added back whenever the base expand is called.
	 */
	@Override
	public int expandAll(int position, boolean animate, boolean notify)
	{
		position -= getHeaderLayoutCount();
		int parentPos = position;

		// Captured before anything is expanded; children inserted later land between the parent
		// and this item, so it marks where the group ends. If the parent is the last item it stays
		// null and the loop runs to the end of the data.
		T nextItem = null;
		if (parentPos + 1 < mData.size())
		{
			nextItem = getItem(parentPos + 1);
		}

		IExpandable item = getExpandableItem(position);
		if (item == null)
		{
			return 0;
		}

		// A head without children is only marked expanded and redrawn, and reports zero inserted
		// rows.
		if (!hasSubItems(item))
		{
			item.setExpanded(true);
			notifyItemChanged(position);
			return 0;
		}

		// Head beans whose default-expand flag was cleared by collapse(headBean, pos) stay closed
		// during expand-all; only their row is refreshed.
		if (item instanceof BaseQuoteListHeadBean)
		{
			if (!((BaseQuoteListHeadBean) item).isDefExpand())
			{
				notifyItemChanged(position);
				return 0;
			}
		}

		int subItemCount = 0;
		// Notification is suppressed for each expand so that one notification can be sent after
		// the loop. Example: header count 1, position 3 gives index 2; two children are inserted
		// at indexes 3 and 4; the loop checks them and stops at index 5, where the original next
		// item now is.
		subItemCount += expand(position + getHeaderLayoutCount(), false, false);

		for (int i = parentPos + 1; i < mData.size(); i++)
		{
			T curItem = getItem(i);

			if (curItem == nextItem)
			{
				break;
			}
			if (isExpandable(curItem))
			{
				subItemCount += expand(i + getHeaderLayoutCount(), false, false);
			}
		}

		if (notify)
		{
			if (animate)
			{
				// Inserted rows start right after the parent's adapter position, and their count
				// is the total of every expand call above.
				notifyItemRangeInserted(position + getHeaderLayoutCount() + 1, subItemCount);
			}
			else
			{
				notifyDataSetChanged();
			}
		}

		return subItemCount;
	}

	/**
	 * Records the collapse on the head bean before collapsing, so later expandAll calls keep this
	 * group closed. headBean must be a BaseQuoteListHeadBean or the cast throws
	 * ClassCastException.
	 */
	public void collapse(MultiItemEntity headBean, int pos)
	{
		((BaseQuoteListHeadBean) headBean).setDefExpand(false);
		super.collapse(pos);
	}

	/**
	 * Sets the default-expand flag so later expandAll calls open this group again.
	 */
	public void expand(MultiItemEntity headBean, int pos)
	{
		((BaseQuoteListHeadBean) headBean).setDefExpand(true);
		super.expand(pos);
	}

	/**
	 * Each array is read as {viewType, layoutId}. The pair is registered with the base adapter and
	 * the layout id is also stored for onCreateDefViewHolder. Example: {1, gridLayout} sets
	 * itemLayoutIDGrid. Types the switch does not know are only registered with the base adapter.
	 */
	private QuoteListAdapter(List<T> data, Context context, @NonNull Integer[]... layoutIdAndViewType)
	{
		super(data, context);

		for (Integer[] integers : layoutIdAndViewType)
		{
			addItemType(integers[0], integers[1]);
			switch (integers[0])
			{
			case STICKINESS_DATA_TYPE_LIST:
				itemLayoutIdList = integers[1];
				break;
			case STICKINESS_DATA_TYPE_GRID:
				itemLayoutIDGrid = integers[1];
				break;
			case STICKINESS_DATA_TYPE_PAGE_GRID:
				itemLayoutIdPageGrid = integers[1];
				break;
			case STICKINESS_DATA_TYPE_FUNCTION_GRID:
				itemLayoutIdFunctionGrid = integers[1];
				break;
			case STICKINESS_DATA_TYPE_HEAD_DEF:
				headLayoutIdDef = integers[1];
				break;
			case STICKINESS_DATA_TYPE_HEAD_RG:
				headLayoutIdRg = integers[1];
				break;
			case STICKINESS_DATA_TYPE_HEAD_RG2:
				headLayoutIdRg2 = integers[1];
				break;
			case STICKINESS_DATA_TYPE_EMPTY:
				itemLayoutIdEmpty = integers[1];
				break;
			case STICKINESS_DATA_TYPE_CUSTOM_ITEM:
				itemLayoutIdCustomItem = integers[1];
				break;
			case STICKINESS_DATA_TYPE_HOR_LIST:
				itemLayoutIdHorList = integers[1];
				break;
			case STICKINESS_HS_ZDP_TYPE:
				itemLayoutIdHsZdp = integers[1];
				break;
			default:
			}
		}
	}

	/**
	 * Starts from an empty list, so data arrives later through the set/post methods. Afterwards it
	 * sets the base adapter's default view type layout to the custom item layout.
	 */
	public QuoteListAdapter(Context context, @NonNull Integer[]... layoutIdAndViewType)
	{
		this(new ArrayList<T>(), context, layoutIdAndViewType);
		setDefaultViewTypeLayout(R.layout.tk_hq_quote_list_custom_item_layout);
	}

	/**
	 * Each stays 0 unless its view type was passed to the constructor.
	 */
	private int itemLayoutIdList;
	private int itemLayoutIDGrid;
	private int itemLayoutIdPageGrid;
	private int itemLayoutIdFunctionGrid;
	private int itemLayoutIdHorList;
	private int itemLayoutIdCustomItem;
	private int itemLayoutIdEmpty;
	private int itemLayoutIdHsZdp;

	private int headLayoutIdDef;
	private int headLayoutIdRg;
	private int headLayoutIdRg2;

	/**
	 * Copies into the existing mData rather than replacing it, so the list the base adapter holds
	 * stays the same object. Null input is ignored, and passing mData itself is skipped because
	 * clear() would empty it before addAll. No notification is sent here.
	 */
	public void setDataList(Collection<T> quoteList)
	{
		if (quoteList != mData && mData != null && quoteList != null)
		{
			mData.clear();
			mData.addAll(quoteList);
		}
	}

	/**
	 * 降低对数据的刷新频率，首次立即刷新，之后延迟300毫秒刷新.
	 * 
	 * @param quoteList 要刷新的数据
	 */
	public void postSetDataList(Collection<T> quoteList)
	{

		// Guards isShowedData and the runnable's data, because updates may arrive from several
		// threads.
		synchronized (this)
		{
			if (isShowedData == false)
			{
				handler.removeCallbacks(myRuble);
				myRuble.setData(quoteList);
				handler.post(myRuble);
				isShowedData = true;
			}
			else
			{
				// Each later call cancels the pending refresh and restarts the 300 ms wait, so
				// updates that keep arriving less than 300 ms apart keep postponing the refresh
				// until a gap appears.
				handler.removeCallbacks(myRuble);
				myRuble.setData(quoteList);
				handler.postDelayed(myRuble, 300);
			}
		}
	}

	/**
	 * 降低对数据的刷新频率，首次立即刷新，之后按给定时间延迟刷新.
	 * 
	 * @param quoteList 要刷新的数据
	 * @param devalueTime 延迟刷新时间，单位毫秒，为0时立即刷新
	 */
	public void postSetDataList(Collection<T> quoteList, long devalueTime)
	{
		// Same flow as the one-argument overload, but the delay for later calls is supplied by the
		// caller.
		synchronized (this)
		{

			if (isShowedData == false)
			{
				handler.removeCallbacks(myRuble);
				myRuble.setData(quoteList);
				handler.post(myRuble);
				isShowedData = true;
			}
			else
			{
				handler.removeCallbacks(myRuble);
				myRuble.setData(quoteList);
				// A zero delay still goes through the handler, so the refresh keeps to the UI
				// thread and still replaces any pending one.
				if (devalueTime == 0)
				{
					handler.post(myRuble);
				}
				else
				{
					handler.postDelayed(myRuble, devalueTime);
				}
			}
		}
	}

	/**
	 * 重新设置数据并立刻刷新
	 * 
	 * @param newItemList 新的数据
	 */
	public void forcedSetDataList(Collection<T> newItemList)
	{
		// Cancels any pending throttled refresh first, so that older posted data cannot overwrite
		// this list afterwards. Unlike the post variants, the rest runs at once on the calling
		// thread.
		handler.removeCallbacks(myRuble);
		setDataList(newItemList);
		expandAll();
		notifyDataSetChanged();
	}

	@Override
	protected K onCreateDefViewHolder(ViewGroup parent, int viewType)
	{

		BaseViewHolder baseViewHolder;

		// Each known view type inflates the layout id stored by the constructor into its own
		// holder class. Any other type falls through to the base adapter.
		switch (viewType)
		{
		case STICKINESS_DATA_TYPE_CUSTOM_ITEM:
			baseViewHolder = new QuoteCustomItemHolder(mLayoutInflater.inflate(itemLayoutIdCustomItem, parent, false));
			break;
		case STICKINESS_DATA_TYPE_LIST:
			baseViewHolder = new QuoteListItemHolder(mLayoutInflater.inflate(itemLayoutIdList, parent, false));
			break;
		case STICKINESS_DATA_TYPE_GRID:
			baseViewHolder = new QuoteGridItemHolder(mLayoutInflater.inflate(itemLayoutIDGrid, parent, false));
			break;
		case STICKINESS_DATA_TYPE_PAGE_GRID:
			baseViewHolder = new QuotePageGridItemHolder(mLayoutInflater.inflate(itemLayoutIdPageGrid, parent, false));
			break;
		case STICKINESS_DATA_TYPE_FUNCTION_GRID:
			baseViewHolder = new QuoteFunctionGridItemHolder(mLayoutInflater.inflate(itemLayoutIdFunctionGrid, parent, false));
			break;
		case STICKINESS_DATA_TYPE_HOR_LIST:
			baseViewHolder = new QuoteHorListItemHolder(mLayoutInflater.inflate(itemLayoutIdHorList, parent, false));
			break;
		case STICKINESS_HS_ZDP_TYPE:
			baseViewHolder = new QuoteListUpDownHolder(mLayoutInflater.inflate(itemLayoutIdHsZdp, parent, false));
			break;

		case STICKINESS_DATA_TYPE_HEAD_DEF:
			baseViewHolder = new QuoteListDefHeadHolder(mLayoutInflater.inflate(headLayoutIdDef, parent, false));
			break;
		case STICKINESS_DATA_TYPE_HEAD_RG:
			baseViewHolder = new QuoteListRGHeadHolder(mLayoutInflater.inflate(headLayoutIdRg, parent, false));
			break;
		case STICKINESS_DATA_TYPE_HEAD_RG2:
			baseViewHolder = new QuoteListRGHeadHolder2(mLayoutInflater.inflate(headLayoutIdRg2, parent, false));
			break;
		case STICKINESS_DATA_TYPE_EMPTY:
			baseViewHolder = new QuoteEmptyHolder(mLayoutInflater.inflate(itemLayoutIdEmpty, parent, false));
			break;
		default:
			baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
		}

		// Unchecked cast: the caller's K has to be compatible with the holder classes created
		// above.
		return (K) baseViewHolder;
	}

	public void setConvertCallBack(
			QuoteListAdapterConvertCallBack<MultiItemEntity, K> convertCallBack)
	{
		this.convertCallBack = convertCallBack;
	}

	@Override
	protected void convert(K helper, T item)
	{
		if (convertCallBack != null)
		{
			convertCallBack.convert(helper, item);
		}
	}

	/**
	 * Implemented by the screen that owns the list to fill a holder from its item; the adapter
	 * passes every item through unchanged.
	 */
	public interface QuoteListAdapterConvertCallBack<T extends MultiItemEntity, K extends BaseViewHolder>
	{
		void convert(K holder, T item);
	}

}
