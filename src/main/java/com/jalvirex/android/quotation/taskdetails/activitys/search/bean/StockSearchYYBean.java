/*
 * Holds one parsed recognition segment. The fields have no getters or setters here, so toString is
 * the only member that reads them.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.search.bean;

import java.util.List;

/**
 * 语音识别的一段结果（JSON）：ws 是按词分开的结果，每个词的 cw 是候选词，第一个候选最可信。
 * toString 把每个词的第一个候选连起来，就是这段识别出的文字。
 */
public class StockSearchYYBean {

    private int sn; // 第几段结果
    private boolean ls; // 是否最后一段
    private List<WsBean> ws; // 词

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ws != null) {
            for (WsBean word : ws) {
                // Skips null words, words with no candidates and candidates with no text. For
                // example, words with candidates a, none and b yield "ab".
                if (word != null && word.cw != null && !word.cw.isEmpty() && word.cw.get(0).w != null) {
                    builder.append(word.cw.get(0).w);
                }
            }
        }
        return builder.toString();
    }

    /**
     * 一个词
     */
    public static class WsBean {
        private int bg;
        private List<CwBean> cw;
    }

    /**
     * 一个候选词：文字和分数
     */
    public static class CwBean {
        private String w;
        private double sc;
    }
}
