/*
 * Declares a view and presenter pair for an index setting screen: the view shows data of any type,
 * and the presenter loads it, updates it by index, and follows resume, stop and release.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;

public interface ITKOptionalIndexSettingContract {

    interface ITKOptionalIndexSettingView extends BaseView<ITKOptionalIndexSettingPresenter> {

        <T> void showOptionalData(T t);

    }

    interface ITKOptionalIndexSettingPresenter extends BasePresenter {

        void loadData();

        <T> void updateOptionalData(int index, T t);

        void onResume();

        void onStop();

        void release();

    }
}
