/*
 * Copies three values out of the raw result map once, in the constructor. A null map leaves all
 * three null, and so does any missing key.
 */
package com.jalvirex.android.paymodule.ali;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回结果的读取：resultStatus（9000 成功，6001 取消，其他失败）、result 和 memo。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Formats all three values even when they are null, printing them as the text null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
