/*
 * List adapter that renders push messages with one view holder class per message type: plain text,
 * rich text, single rich text and list text. Rows are backed by a list the activity fills through
 * addList and empties through getMessageList. Each row shows its time only when it is the first
 * row or TimeUtils.isCloseEnough does not judge it close to the previous message's time.
 */
package com.jalvirex.investdtzq.push.module.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.investdtzq.push.core.utils.TimeUtils;
import com.jalvirex.investdtzq.push.module.chat.holder.BaseMessageViewHolder;
import com.jalvirex.investdtzq.push.module.chat.holder.ListImMessageHolder;
import com.jalvirex.investdtzq.push.module.chat.holder.ListTxtMessageItemHolder;
import com.jalvirex.investdtzq.push.module.chat.holder.RichTxtMessageItemHolder;
import com.jalvirex.investdtzq.push.module.chat.holder.SingleRichTxtMessageItemHolder;
import com.jalvirex.investdtzq.push.module.chat.holder.TxtMessageItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天数据适配器
 */
public class MessageListAdapter extends BaseAdapter {

    /**
     * 说明 : 聊天消息view type
     */
    public static final int VIEW_TYPE_TXT = 0;

    public static final int VIEW_TYPE_RICHTXT = 1;

    public static final int VIEW_TYPE_SINGLE_RICHTXT = 2;


    public static final int VIEW_TYPE_LISTTXT = 3;

    /**
     * Must exceed every value getItemViewType returns, since the list keeps recycled views per
     * type index.
     */
    public static final int VIEW_TYPE_COUNT = 4;

    /**
     * Shared live list: getMessageList hands it out for direct clearing and setMessageList
     * replaces it outright.
     */
    private List<MessageBean> messageList = new ArrayList<MessageBean>();

    private final Context mContext;

    private String index;

    public MessageListAdapter(Context context,String index) {
        this.mContext = context;
        this.index = index;
    }

    @Override
    public int getCount() {
        return messageList != null ? messageList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return messageList != null ? messageList.get(i) : null;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Unknown message types fall back to the plain-text row.
        int viewtype = VIEW_TYPE_TXT;
        if (messageList != null) {
            MessageBean messageBean = messageList.get(position);
            if (messageBean.getType() == MessageBean.Type.txt){
                viewtype = VIEW_TYPE_TXT;
            }else if (messageBean.getType() == MessageBean.Type.richtxt){
                viewtype = VIEW_TYPE_RICHTXT;
            }else if (messageBean.getType() == MessageBean.Type.singlerichtxt){
                viewtype = VIEW_TYPE_SINGLE_RICHTXT;
            }else if (messageBean.getType() == MessageBean.Type.listtxt){
                viewtype = VIEW_TYPE_LISTTXT;
            }
        }
        return viewtype;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    private ListImMessageHolder mViewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseMessageViewHolder viewHolder;
        // Recycled views come from the same type, so the tag read below is a holder of the
        // matching class.
        if (convertView == null) {
            int itemViewType = getItemViewType(position);
            if (itemViewType == VIEW_TYPE_TXT) {    //文本view
                viewHolder = new TxtMessageItemHolder(mContext);
            } else if (VIEW_TYPE_RICHTXT == itemViewType){//复杂文本view
                viewHolder = new RichTxtMessageItemHolder(mContext);
            } else if (VIEW_TYPE_SINGLE_RICHTXT == itemViewType){//单文本图片view
                viewHolder = new SingleRichTxtMessageItemHolder(mContext);
            }else if (VIEW_TYPE_LISTTXT == itemViewType){//列表文本view
                viewHolder = new ListTxtMessageItemHolder(mContext);
            } else {
                viewHolder = new TxtMessageItemHolder(mContext);
            }
            // Each holder must set itself as its content view's tag, since the recycle branch
            // casts the tag back.
            convertView = viewHolder.getContentView();
        } else {
            // 从缓存中获取holder视图对象
            viewHolder = (BaseMessageViewHolder) convertView.getTag();
        }

        // 在holder视图对象中渲染数据
        MessageBean messageBean = messageList.get(position);

        viewHolder.setData(messageList.get(position), position);

        boolean showTime = true;
        if (position == 0) {
            showTime = true;
        } else {
            // Rows after the first hide their time when TimeUtils.isCloseEnough judges this
            // message and the previous one close; a null previous entry keeps the time shown.
            MessageBean prevMessage = messageList.get(position - 1); // 取前一条消息
            if (prevMessage != null) {
                if (TimeUtils.isCloseEnough(messageBean.getTime(), prevMessage.getTime())) {
                    showTime = false;
                }
            }
        }
        viewHolder.showTime(showTime); // 显示消息时间

        return convertView;
    }

    public List<MessageBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageBean> messageList) {
        this.messageList = messageList;
    }

    /**
     * 长按删除消息处理
     */
    protected void setMessageLongClickView(View view) {
        // The view's tag must be its holder; choosing item 0 removes that holder's message from
        // this list only and redraws.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                String[] items = { "删除" };
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                BaseMessageViewHolder viewHolder = (BaseMessageViewHolder) view.getTag();
                                messageList.remove(viewHolder.getMessage());
                                MessageListAdapter.this.notifyDataSetChanged();
                                break;

                            default:
                                break;
                        }
                    }
                });
                builder.create().show();
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
    }

    /**
     * Replaces all rows with the given page; messagePageList must be non-null, and the caller must
     * call notifyDataSetChanged.
     */
    public void addMessagePage(List<MessageBean> messagePageList) {
        if (messageList == null) {
            messageList = new ArrayList<MessageBean>();
        }
        if (mViewHolder != null){
            mViewHolder.setIndex(0);
        }
        messageList.clear();
        messageList.addAll(messagePageList);
    }

    /**
     * Appends rather than replaces, ignores a null list, and returns this so notifyDataSetChanged
     * can be chained as the activity does.
     */
    public MessageListAdapter addList(List<MessageBean> list) {
        if (messageList == null) {
            messageList = new ArrayList<MessageBean>();
        }
        if (mViewHolder != null){
            mViewHolder.setIndex(0);
        }
        if( list != null) {
            messageList.addAll(list);
        }
        return this;
    }
}
