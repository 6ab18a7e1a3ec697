/*
 * Pairs two lists, one of feedback entries and one of replies. Nothing here links an entry to its
 * reply.
 */
package com.jalvirex.investdtzq.beans;

import java.util.List;

public class MineFeedBackBean extends JSONBean {
    private List<FeedBackInfoBean> feedback_info;
    private List<ReplyInfoBean> reply_info;

    public List<FeedBackInfoBean> getFeedback_info() {
        return feedback_info;
    }

    public void setFeedback_info(List<FeedBackInfoBean> feedback_info) {
        this.feedback_info = feedback_info;
    }

    public List<ReplyInfoBean> getReply_info() {
        return reply_info;
    }

    public void setReply_info(List<ReplyInfoBean> reply_info) {
        this.reply_info = reply_info;
    }

    /**
     * Concatenation calls each list's toString, so a null list prints as null.
     */
    @Override
    public String toString() {
        return "MineFeedBackBean{" +
                "feedback_info=" + feedback_info +
                ", reply_info=" + reply_info +
                '}';
    }
}
