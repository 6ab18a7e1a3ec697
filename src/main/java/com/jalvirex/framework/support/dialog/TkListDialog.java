/*
 * Extends the normal dialog with a list section whose rows are created by a caller-supplied
 * ICreatItem callback. Callers pass the data and the callback through creatListItem, and
 * optionally a message, before the view is built. convertView then limits the scroll area to one
 * third of the screen height when there are more than five items, shows the message, and hands the
 * data and the row container to the callback. with() returns an instance with a margin of 37 that
 * does not cancel on an outside touch.
 */
package com.jalvirex.framework.support.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirex.framework.support.R;
import com.jalvirex.framework.support.util.TKDensityUtil;

import java.util.List;

public class TkListDialog<E> extends TkNormalDialog {

    private ScrollView mScrollView;
    private LinearLayout mListItemParent;
    private String listDialogMessage;
    private TextView listDialogMessageView;

    /**
     * Receives the whole list and the row container, and must add one child per row itself.
     */
    public interface ICreatItem<T> {
        public void onCreatListItem(List<T> datas, ViewGroup parent);
    }

    private ICreatItem mICreatItem;
    private List<E> datas;
    /**
     * Cached from datas.size() in creatListItem; it stays 0 when creatListItem is never called.
     */
    private int dataCount;

    public static TkListDialog with() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "type");
        TkListDialog TkListDialog = new TkListDialog();
        TkListDialog.setArguments(bundle);
        TkListDialog.setMargin(37);
        TkListDialog.setOutCancel(false);
        return TkListDialog;
    }

    @Override
    public int onContentLayoutResId() {
        return R.layout.tk_framework_list_dialog_content;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        mScrollView = holder.getView(R.id.sv_listDialogScrollView);
        // For example, 6 items on a screen 1920 high give a fixed height of 640; 5 or fewer keep
        // the layout's own height.
        if (dataCount > 5) {
            mScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TKDensityUtil.getScreenHeight() / 3));
        }
        mListItemParent = holder.getView(R.id.ll_listDialogParent);
        listDialogMessageView = holder.getView(R.id.tv_listDialogMessage);
        if (!TextUtils.isEmpty(listDialogMessage)) {
            setListDialogMessage(listDialogMessage);
        }
        if (mICreatItem != null) {
            mICreatItem.onCreatListItem(datas, mListItemParent);
        }

    }

    /**
     * Works before or after the view exists: before, the text is stored and convertView applies
     * it; after, it is set at once.
     */
    public void setListDialogMessage(String listDialogMessage) {
        this.listDialogMessage = listDialogMessage;
        if (listDialogMessageView != null) {
            listDialogMessageView.setText(listDialogMessage);
        }
    }

    public void creatListItem(List<E> datas, ICreatItem creatItem) {
        this.datas = datas;
        // datas must not be null, since its size is read here.
        dataCount = datas.size();
        this.mICreatItem = creatItem;
    }

}
