package com.jalvirex.fxc.open.base.data;

import java.util.List;

/**
 * The upload server's answer, read with Gson: error_no "0" is success, and each result holds the
 * stored file's path and the secret that later requests quote.
 */
public class FileUploadResponse {
    private String error_no;
    private String error_info;
    private String secret;
    private String filepath;
    private List<FileUploadResponse> results;

    public String getError_no() {
        return error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public String getSecret() {
        return secret;
    }

    public String getFilepath() {
        return filepath;
    }

    public List<FileUploadResponse> getResults() {
        return results;
    }
}
