package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.os.Parcelable;

import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;

/***
 * 列表子条目--接口基类
 */
public interface IQuoteListItemEntity extends MultiItemEntity, Parcelable {

}
