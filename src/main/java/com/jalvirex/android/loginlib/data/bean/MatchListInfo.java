/*
 * Holds four strings, jump_type, go_url, prompt and match_info, each with a plain getter and
 * setter and no checks. All four start as null.
 */
package com.jalvirex.android.loginlib.data.bean;

/**
 * 适配后的提示信息
 */

public class MatchListInfo {
    // 跳转类型
    private String jump_type;
    // 跳转地址
    private String go_url;
    // 提示
    private String prompt;
    // 匹配信息
    private String match_info;

    /**
     * Returns jump_type as stored. Nothing here ties it to go_url or checks that the two are set
     * together.
     */
    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getMatch_info() {
        return match_info;
    }

    public void setMatch_info(String match_info) {
        this.match_info = match_info;
    }
}
