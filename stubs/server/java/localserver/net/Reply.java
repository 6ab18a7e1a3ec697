package localserver.net;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A handler's answer. JSON framings write {"error_no","error_info","dsName":["results"],"results":[rows]} plus
 * any top-level value put here; numbers in rows are written as strings. Quote framings lay the rows out by the
 * function's config: outsets from the top-level values (count and field bitmaps are filled in), each row keyed by
 * field serno (as "24") or by output jsonName. {@link #raw} answers a body as is (SZY site).
 */
public class Reply {

    /** thrown by a handler to answer an error */
    public static class Failure extends RuntimeException {
        public final int errorNo;

        public Failure(int errorNo, String info) {
            super(info);
            this.errorNo = errorNo;
        }
    }

    public int errorNo;
    public String errorInfo = "";
    public String dsName = "results";
    public final List<Map<String, Object>> rows = new ArrayList<>();
    public final Map<String, Object> top = new LinkedHashMap<>();
    public String raw;
    public String rawType = "application/json;charset=utf-8";
    /** a file's bytes answered as is on HTTP (an uploaded picture fetched back) */
    public byte[] file;

    public static Reply ok() {
        return new Reply();
    }

    /** one row per map, in order */
    public static Reply rows(Collection<? extends Map<String, ?>> rows) {
        Reply reply = new Reply();
        for (Map<String, ?> row : rows) {
            reply.add(row);
        }
        return reply;
    }

    public static Reply row(Map<String, ?> row) {
        return new Reply().add(row);
    }

    /** a row of key, value pairs: row("a", 1, "b", "x") */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            row.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return row;
    }

    public static Reply error(int errorNo, String errorInfo) {
        Reply reply = new Reply();
        reply.errorNo = errorNo;
        reply.errorInfo = errorInfo == null ? "" : errorInfo;
        return reply;
    }

    /** the exception a handler throws to answer error_no and error_info */
    public static Failure fail(int errorNo, String errorInfo) {
        return new Failure(errorNo, errorInfo);
    }

    public static Reply raw(String body) {
        Reply reply = new Reply();
        reply.raw = body;
        return reply;
    }

    public static Reply file(byte[] bytes, String type) {
        Reply reply = new Reply();
        reply.file = bytes;
        reply.rawType = type == null ? "application/octet-stream" : type;
        return reply;
    }

    @SuppressWarnings("unchecked")
    public Reply add(Map<String, ?> row) {
        rows.add(new LinkedHashMap<>((Map<String, Object>) row));
        return this;
    }

    /** a top-level value beside results (e.g. feedback_info), or an outset of a quote reply */
    public Reply put(String key, Object value) {
        top.put(key, value);
        return this;
    }

    /** rows are written under this name instead of "results" (dsName names it) */
    public Reply dsName(String name) {
        dsName = name;
        return this;
    }
}
