/*
 * Holds a prof_flag string and a list of nested entries, each made up of four strings. It extends
 * nothing and overrides no toString.
 */
package com.jalvirex.investdtzq.beans;

import java.util.List;

public class MatchBean {

    private String prof_flag;
    private List<MatchListBean> match_list;

    public String getProf_flag() {
        return prof_flag;
    }

    public void setProf_flag(String prof_flag) {
        this.prof_flag = prof_flag;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean. The list is null
     * until setMatch_list runs.
     */
    public List<MatchListBean> getMatch_list() {
        return match_list;
    }

    public void setMatch_list(List<MatchListBean> match_list) {
        this.match_list = match_list;
    }

    /**
     * Static nested so entries can be created without an outer MatchBean instance.
     */
    public static class MatchListBean {

        private String jump_type;
        private String go_url;
        private String prompt;
        private String match_info;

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
}
