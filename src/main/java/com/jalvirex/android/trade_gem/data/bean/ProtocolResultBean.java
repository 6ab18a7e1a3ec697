/*
 * Plain holder for a risk protocol reply, returned unchanged by queryRiskProtocol, with get and
 * set pairs for query_type, text_content and title and no other logic.
 */
package com.jalvirex.android.trade_gem.data.bean;

public class ProtocolResultBean {
    private String query_type;
    private String text_content;
    private String title;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
