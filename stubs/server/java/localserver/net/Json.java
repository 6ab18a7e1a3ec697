package localserver.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON of replies, as the client's three readers take it (Gson into BaseJsonbean, trade_bz BaseRequest,
 * loginlib's optInt): {"error_no":"0","error_info":"","dsName":["results"],"results":[{...}]} with string values.
 */
public final class Json {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Json() {
    }

    public static String reply(Reply reply) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error_no", String.valueOf(reply.errorNo));
        out.put("error_info", reply.errorInfo);
        List<String> dsName = new ArrayList<>();
        dsName.add(reply.dsName);
        out.put("dsName", dsName);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> row : reply.rows) {
            rows.add(strings(row));
        }
        out.put(reply.dsName, rows);
        for (Map.Entry<String, Object> entry : reply.top.entrySet()) {
            out.put(entry.getKey(), strings(entry.getValue()));
        }
        return GSON.toJson(out);
    }

    /** numbers and booleans become strings, in maps and lists too; a number keeps no exponent */
    static Object strings(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), strings(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(strings(item));
            }
            return list;
        }
        if (value instanceof Double || value instanceof Float) {
            return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return value;
    }

    /** the parameters of a JSON object body: each value as its string (objects and arrays as their JSON) */
    public static Map<String, String> params(String json) {
        Map<String, String> params = new LinkedHashMap<>();
        JsonElement element = new JsonParser().parse(json.trim());
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return params;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
