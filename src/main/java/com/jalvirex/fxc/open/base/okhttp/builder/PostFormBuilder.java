/*
 * Collects an address, form fields and files, then builds one OkHttp POST and wraps it in a
 * RequestCall. build reads the state collected so far, so the url, params and addFile calls must
 * come before it.
 */
package com.jalvirex.fxc.open.base.okhttp.builder;

import com.jalvirex.fxc.open.base.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a POST of form fields and files as multipart/form-data (plain form fields alone when no
 * file is added).
 */
public class PostFormBuilder {

    private String url;
    /**
     * Insertion order sets the order of the parts. A repeated key keeps its first position but
     * takes the last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Each entry is {part name, file name, File}, and build reads them back by index.
     */
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public RequestCall build() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        for (Object[] f : files) {
            File file = (File) f[2];
            // The content type is guessed from the File's own name, while the part's file name is
            // the last path segment of the given filename. An unknown extension falls back to
            // application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            body.addFormDataPart((String) f[0], new File((String) f[1]).getName(), RequestBody.create(mediaType, file));
        }
        // A multipart body needs at least one part, so when there are no fields and no files an
        // empty body is sent instead.
        RequestBody requestBody = files.isEmpty() && params.isEmpty()
                ? RequestBody.create(null, new byte[0]) : body.build();
        return new RequestCall(new Request.Builder().url(url).post(requestBody).build());
    }
}
