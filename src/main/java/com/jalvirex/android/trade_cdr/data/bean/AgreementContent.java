/*
 * Holds one agreement record returned by reqAgreementContent: the query type it answers, its text
 * and its title. The field names match the response keys, and the class has plain getters and
 * setters.
 */
package com.jalvirex.android.trade_cdr.data.bean;

public class AgreementContent {

    /**
     * query_type : String
     * text_content : String
     * title : String
     */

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
