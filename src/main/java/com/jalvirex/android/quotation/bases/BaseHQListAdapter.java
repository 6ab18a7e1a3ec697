/*
 * ListView adapter that works in one of two modes fixed by the constructor: list mode backed by an
 * ArrayList, or object mode, where one bean serves every row and the row count is given
 * explicitly. getView inflates the layout resource, asks the callback to build a holder of class
 * T, caches that holder in the row's tag, and then hands the holder, the row item and the position
 * to the callback to fill. With no callback set, rows are inflated but never bound.
 */
package com.jalvirex.android.quotation.bases;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvirex.android.aqf.interfaces.UniversalUseAdapterCallGetBack;

import java.util.ArrayList;

public class BaseHQListAdapter<T, V> extends BaseAdapter {

	private final int LIST_BEAN_TYPE=1;
	private final int OBJECT_BEAN_TYPE=2;
	private int mBeanType=LIST_BEAN_TYPE;
	private ArrayList<V> mArrayList;
	private V mDataBean;
	/**
	 * Row count used in object mode; a size of 3 shows three rows that all receive the same bean.
	 */
	private int mDataBeanSize;
	private LayoutInflater inflater;
	private int id;
	private Class<T> clazz;
	private UniversalUseAdapterCallGetBack<T,V> mUseAdapterCallGetBack;


	public BaseHQListAdapter(Context mContext, Class<T> clazz, int id, ArrayList<V> mArrayList) {
		this.mBeanType=LIST_BEAN_TYPE;
		inflater = LayoutInflater.from(mContext);
		this.mArrayList = mArrayList;
		this.clazz = clazz;
		this.id = id;
	}

	public BaseHQListAdapter(Context mContext, Class<T> clazz, int id, V mObject,int objectSize) {
		this.mBeanType=OBJECT_BEAN_TYPE;
		inflater = LayoutInflater.from(mContext);
		this.mDataBeanSize=objectSize;
		mDataBean = mObject;
		this.clazz = clazz;
		this.id = id;
	}

	@Override
	public int getCount() {
		if(mBeanType==OBJECT_BEAN_TYPE){
			return mDataBeanSize;
		}else{
			// In list mode a null list gives 0 rows rather than an exception.
			return mArrayList == null ? 0 : mArrayList.size();
		}
	}

	@Override
	public V getItem(int position) {
		if(mBeanType==OBJECT_BEAN_TYPE){
			return mDataBean;
		}else{
			return mArrayList == null ? null : mArrayList.get(position);
		}

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T mViewHolder = null;
		if (convertView == null) {
			// A null parent means the layout root's own layout_ attributes are not applied to the
			// row.
			convertView = inflater.inflate(id, null);
			if (mUseAdapterCallGetBack != null) {
				try {
					mViewHolder = mUseAdapterCallGetBack.createViewHolder(
							clazz, convertView);
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			// The tag is set even when the holder is null, as with no callback or a failed
			// reflective creation, so recycled rows later hand null to getViewBack.
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (T) convertView.getTag();
		}
		if(mUseAdapterCallGetBack != null){
			mUseAdapterCallGetBack.getViewBack(mViewHolder, getItem(position),
					position);
		}
		return convertView;
	}

	/**
	 * @param mUseAdapterCallGetBack the mUseAdapterCallGetBack to set
	 */
	public void setUseAdapterCallGetBack(
			UniversalUseAdapterCallGetBack<T, V> mUseAdapterCallGetBack) {
		this.mUseAdapterCallGetBack = mUseAdapterCallGetBack;
	}

	/**
	 * 拿到数据集合
	 */
	public ArrayList<V> getDataList(){

		return mArrayList;
	}
	public V getDataBean(){
		return mDataBean;
	}
	/**
	 * Neither setter changes the mode chosen by the constructor or calls notifyDataSetChanged; in
	 * list mode setDataBean has no effect on rows, and in object mode setArrayList has none.
	 */
	public void setDataBean(V mDataBean,int size) {
		this.mDataBean = mDataBean;
		this.mDataBeanSize=size;
	}

	public void setArrayList(ArrayList<V> array){
		this.mArrayList = array;
	}
}
