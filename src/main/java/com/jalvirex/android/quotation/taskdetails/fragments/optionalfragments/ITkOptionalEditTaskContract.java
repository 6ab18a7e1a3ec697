/*
 * Declares the view and presenter pair for editing optional stocks filtered by type and group
 * name. It covers selecting items for deletion, checking all or none, dragging to reorder, saving
 * sort values and releasing. The presenter is generic over the stock bean type of the items it
 * selects.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public interface ITkOptionalEditTaskContract {

    interface IOptionalEditView extends BaseView<IOptionalEditPresenter>{

        void editAblChecked();

        void deleteOptional();

        void setOptionalType(OptionalType optionalType,String customizeName);

        String getCustomizeName();

        String makeBuildStr();

        CheckBox getCheckAllBox();

        void checkedNotAll();

        void checkedAll();

        void startDrag(RecyclerView.ViewHolder viewHolder);

        void notifyDataSetChanged();
    }

    interface IOptionalEditPresenter<T extends BasicStockBean>  extends BasePresenter{

        int C_ON_CLICK = 1;

        @Override
        void registerListener(int flag, View view);

        void notifyDataSetChanged();

        /**
         * Both take the full data list along with the item, and getSelectedDeleteList returns the
         * items currently selected.
         */
        void addSelectedDeleteList(List<T> dataList,T item);

        void reMoveSelectedDeleteList(List<T> dataList,T item);

        ArrayList<T> getSelectedDeleteList();

        void checkedAll();

        void checkedNotAll();

        void deleteSelected();

        void startDrag(RecyclerView.ViewHolder viewHolder);

        Flowable<List<OptionalBean>> getOptionalList(OptionalType optionalType,String customizeName);

        void updateSortValue();

        void updateSortValue(OptionalType optionalType);

        /**
         * The three overloads take no input, a type, or an explicit list with its type.
         */
        void updateSortValue(List<OptionalBean> data,OptionalType optionalType);

        void release();

        void coveringSynchronous(String outStr,int type);
    }
}
