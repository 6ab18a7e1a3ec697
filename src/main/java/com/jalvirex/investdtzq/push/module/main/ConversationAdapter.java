/*
 * Feeds a ListView with conversation rows from a list the caller supplies. Each row is drawn by a
 * ConversationItemHolder. A new holder is made only when the ListView has no recycled view to pass
 * in.
 */
package com.jalvirex.investdtzq.push.module.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvirex.im.push.code.data.model.TKConversationBean;
import com.jalvirex.investdtzq.push.core.mvc.BaseViewHolder;
import com.jalvirex.investdtzq.push.module.main.holder.ConversationItemHolder;

import java.util.List;

/**
 * 会话消息适配器
 */

public class ConversationAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Stays null until setConversationList is called. The setter keeps the caller's list
     * reference, so after changing that list the caller must call notifyDataSetChanged.
     */
    private List<TKConversationBean> conversationList;

    public ConversationAdapter(Context ctx) {
        mContext = ctx;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows before a list is set.
        return conversationList != null ? conversationList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return conversationList != null ? conversationList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final BaseViewHolder viewHolder;
        // A recycled row is expected to carry its holder as the view's tag; a fresh row gets a new
        // holder whose content view becomes the row.
        if (view == null) {
            viewHolder = new ConversationItemHolder(mContext);
            view = viewHolder.getContentView();
        } else {
            viewHolder = (BaseViewHolder) view.getTag();
        }
        // No null check is needed here because the ListView only asks for positions below
        // getCount, which is 0 while the list is null.
        viewHolder.setData(conversationList.get(i));
        return view;
    }

    public void setConversationList(List<TKConversationBean> conversationList) {
        this.conversationList = conversationList;
    }

    public List<TKConversationBean> getConversationList() {
        return conversationList;
    }


}
