/*
 * Holds a feedback query result as two lists, one of feedback entries and one of replies.
 * IFeedbackService.getMineFeedback returns this type. Every field is a String except the lists,
 * including times and flags such as is_publish. The getters return the stored list objects
 * themselves, so changes made through them reach the bean.
 */
package com.jalvirex.investdtzq.ui.feedback;

import java.util.List;

public class FeedbackJsonBean {
    /**
     * The list of feedback entries. It stays null until it is set, so callers must check for null
     * before iterating.
     */
    private List<MineFeedback> feedback_info;
    /**
     * The reply entries, kept apart from the feedback list in their own ReplyBean objects. Nothing
     * in this class attaches them to a feedback entry.
     */
    private List<ReplyBean> reply_info;

    public List<MineFeedback> getFeedback_info() {
        return feedback_info;
    }

    public void setFeedback_info(List<MineFeedback> feedback_info) {
        this.feedback_info = feedback_info;
    }

    public List<ReplyBean> getReply_info() {
        return reply_info;
    }

    public void setReply_info(List<ReplyBean> reply_info) {
        this.reply_info = reply_info;
    }

    /**
     * One feedback entry. It is a static nested class, so it can be created without a
     * FeedbackJsonBean instance.
     */
    public static class MineFeedback{
        private String client_id;
        private String dispose_time;
        /**
         * The publish flag is held as a String, so callers compare text values rather than a
         * boolean.
         */
        private String is_publish;
        private String soft_no;
        /**
         * The image references are kept as one String, not a list.
         */
        private String feedback_imgs;
        private String phone_num;
        private String feedback_time;
        private String feedback_content;
        /**
         * feedback_id is the only field with a default. getFeedback_id returns "" rather than null
         * when it was never set, and every other field starts as null.
         */
        private String feedback_id="";
        private String client_name;
        private String channel;
        private String version_code;
        private String soft_name;
        /**
         * Unlike the other fields, this list uses an m prefix and accessors without an underscore.
         * It holds plain strings rather than ReplyBean objects, and only setReplyList fills it.
         */
        private List<String> mReplyList;

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public String getDispose_time() {
            return dispose_time;
        }

        public void setDispose_time(String dispose_time) {
            this.dispose_time = dispose_time;
        }

        public String getIs_publish() {
            return is_publish;
        }

        public void setIs_publish(String is_publish) {
            this.is_publish = is_publish;
        }

        public String getSoft_no() {
            return soft_no;
        }

        public void setSoft_no(String soft_no) {
            this.soft_no = soft_no;
        }

        public String getFeedback_imgs() {
            return feedback_imgs;
        }

        public void setFeedback_imgs(String feedback_imgs) {
            this.feedback_imgs = feedback_imgs;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public String getFeedback_time() {
            return feedback_time;
        }

        public void setFeedback_time(String feedback_time) {
            this.feedback_time = feedback_time;
        }

        public String getFeedback_content() {
            return feedback_content;
        }

        public void setFeedback_content(String feedback_content) {
            this.feedback_content = feedback_content;
        }

        public String getFeedback_id() {
            return feedback_id;
        }

        public void setFeedback_id(String feedback_id) {
            this.feedback_id = feedback_id;
        }

        public String getClient_name() {
            return client_name;
        }

        public void setClient_name(String client_name) {
            this.client_name = client_name;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getVersion_code() {
            return version_code;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public String getSoft_name() {
            return soft_name;
        }

        public void setSoft_name(String soft_name) {
            this.soft_name = soft_name;
        }

        /**
         * Returns the same list passed to setReplyList, or null if it was never set.
         */
        public List<String> getReplyList() {
            return mReplyList;
        }

        public void setReplyList(List<String> replyList) {
            mReplyList = replyList;
        }
    }

    /**
     * One reply entry. Its root_feedback_id and reply_target_id are Strings, like MineFeedback's
     * feedback_id.
     */
    public static class ReplyBean{

        private String reply_author_id;
        private String reply_author_name;
        private String reply_id;
        private String reply_content;
        private String reply_target_id;
        private String reply_time;
        private String reply_type;
        /**
         * Like the other ids here, this is stored as text. Comparing it with a feedback_id is a
         * string comparison.
         */
        private String root_feedback_id;

        public String getReply_author_id() {
            return reply_author_id;
        }

        public void setReply_author_id(String reply_author_id) {
            this.reply_author_id = reply_author_id;
        }

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getReply_content() {
            return reply_content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public String getReply_target_id() {
            return reply_target_id;
        }

        public void setReply_target_id(String reply_target_id) {
            this.reply_target_id = reply_target_id;
        }

        public String getReply_time() {
            return reply_time;
        }

        public void setReply_time(String reply_time) {
            this.reply_time = reply_time;
        }

        public String getReply_type() {
            return reply_type;
        }

        public void setReply_type(String reply_type) {
            this.reply_type = reply_type;
        }

        public String getRoot_feedback_id() {
            return root_feedback_id;
        }

        public void setRoot_feedback_id(String root_feedback_id) {
            this.root_feedback_id = root_feedback_id;
        }

        public String getReply_author_name() {
            return reply_author_name;
        }

        public void setReply_author_name(String reply_author_name) {
            this.reply_author_name = reply_author_name;
        }
    }
}
