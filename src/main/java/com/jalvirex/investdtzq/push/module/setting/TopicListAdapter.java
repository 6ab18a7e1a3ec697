/*
 * Feeds the settings list from a topic list that the activity sets and reads back. Rows reuse
 * TopicItemHolder instances through each row view's tag. Every new holder is given the
 * checked-change listener held at that moment, so the listener must be set before rows are first
 * drawn.
 */
package com.jalvirex.investdtzq.push.module.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.investdtzq.push.module.setting.holder.TopicItemHolder;

import java.util.List;

public class TopicListAdapter extends BaseAdapter {

    private Context context;
    private List<TKTopicBean> topicList;
    private TopicItemHolder.OnItemCheckedChangeListener checkedChangeListener;

    public TopicListAdapter(Context ctx) {
        this.context = ctx;
    }

    @Override
    public int getCount() {
        // With no list set, the adapter reports zero rows, so the ListView draws nothing and never
        // calls getView.
        return topicList != null ? topicList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return topicList != null ? topicList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TopicItemHolder viewHolder;
        if (convertView == null) {
            viewHolder = new TopicItemHolder(context);
            viewHolder.setOnItemCheckedChangeListener(checkedChangeListener);
            convertView = viewHolder.getContentView();
        } else {
            // Reuse assumes the row view's tag holds its TopicItemHolder; a reused holder keeps
            // the listener it was created with.
            viewHolder = (TopicItemHolder) convertView.getTag();
        }
        viewHolder.setData(topicList.get(i), i);
        return convertView;
    }

    public List<TKTopicBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TKTopicBean> topicList) {
        this.topicList = topicList;
    }

    public void setOnItemCheckedChangeListener(TopicItemHolder.OnItemCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
