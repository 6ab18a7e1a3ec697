/*
 * Holds one reply record as eight String fields with plain getters and setters on top of JSONBean,
 * and toString prints all eight.
 */
package com.jalvirex.investdtzq.beans;

/**
 * Every field starts as null, and getters return exactly what the setters stored, with no
 * validation.
 */
public class ReplyInfoBean extends JSONBean{
	private String reply_author_id;

	private String reply_id;

	private String reply_content;

	/**
	 * Kept separately from root_feedback_id; nothing here links or checks the two ids.
	 */
	private String reply_target_id;

	/**
	 * Time kept as text in whatever format the setter received; there is no parsing or ordering
	 * support.
	 */
	private String reply_time;

	/**
	 * Type code as text; this class defines no allowed values.
	 */
	private String reply_type;

	private String root_feedback_id;

	/**
	 * Stored independently of reply_author_id, so the name and the id can disagree if set
	 * separately.
	 */
	private String reply_author_name;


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

	@Override
	public String toString() {
		// A null field prints as 'null' inside quotes, just like the literal string "null".
		return "ReplyInfoBean{" +
				"reply_author_id='" + reply_author_id + '\'' +
				", reply_id='" + reply_id + '\'' +
				", reply_content='" + reply_content + '\'' +
				", reply_target_id='" + reply_target_id + '\'' +
				", reply_time='" + reply_time + '\'' +
				", reply_type='" + reply_type + '\'' +
				", root_feedback_id='" + root_feedback_id + '\'' +
				", reply_author_name='" + reply_author_name + '\'' +
				'}';
	}
}
