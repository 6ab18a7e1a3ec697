/*
 * Holds one collection entry as six String fields, each tagged with a JsonKey whose string matches
 * the field name exactly. It also has getters, setters and a toString that lists all six fields in
 * declaration order.
 */
package com.jalvirex.investdtzq.beans;

import com.jalvirex.android.trade_bz.others.JsonKey;

public class CollectInfoBean extends JSONBean {
    /**
     * Each annotation string repeats its field name. Renaming a field does not change its
     * annotation, so the two can drift apart unless both are edited together.
     */
    @JsonKey("content")
    private String content;
    @JsonKey("title")
    private String title;
    @JsonKey("collection_id")
    private String collection_id;
    @JsonKey("create_time")
    private String create_time;
    @JsonKey("client_id")
    private String client_id;
    @JsonKey("type")
    private String type;

    /**
     * Getters come before the setters here and return null for any field not yet set.
     */
    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores content unchecked; null and empty text are accepted and replace the old value.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Null fields print as 'null' inside the quotes, so an unset title and the text null look the
     * same in the output.
     */
    @Override
    public String toString() {
        return "CollectInfoBean{" +
                "content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", collection_id='" + collection_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", client_id='" + client_id + '\'' +
                ", type='" + type + '\'' +
                '}';
    }


}
