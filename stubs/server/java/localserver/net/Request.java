package localserver.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Accounts;

/**
 * One request as a handler sees it: the connection type, the function number, the string parameters (JSON of a
 * TD/TK body, k=v of a TN body, the inputs of a quote body by jsonName, the form of an HTTP POST), the session and,
 * where the framing has them, the header fields (TK: companyId, systemId; HTTP: the request headers), the uploaded
 * files and the raw body.
 */
public class Request {

    /** a file of a multipart upload */
    public static class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        public Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final Kind kind;
    public final String funcNo;
    public final Map<String, String> params;
    public final Session session;
    public final Map<String, String> header = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public byte[] body = new byte[0];

    public Request(Kind kind, String funcNo, Map<String, String> params, Session session) {
        this.kind = kind;
        this.funcNo = funcNo;
        this.params = params == null ? Collections.<String, String>emptyMap() : params;
        this.session = session == null ? new Session() : session;
    }

    /** the parameter, or null when absent */
    public String get(String name) {
        return params.get(name);
    }

    /** the parameter, or def when absent or empty */
    public String get(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    public int getInt(String name, int def) {
        String value = get(name, null);
        try {
            return value == null ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double getDouble(String name, double def) {
        String value = get(name, null);
        try {
            return value == null ? def : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** the parameter; a missing or empty one answers error -1 "name不能为空" */
    public String require(String name) {
        String value = get(name, null);
        if (value == null) {
            throw Reply.fail(-1, name + "不能为空");
        }
        return value;
    }

    /**
     * the fund account that the request's fund_account and password name (requests after login carry them, as
     * TradeDispatcher.getAccountInfo gives them), else the session's; none answers -999 (trade's BaseRequest reads it
     * as session expired)
     */
    public String account() {
        String account = session.account();
        Accounts.Account named = LocalServer.get() == null ? null : LocalServer.get().accounts.get(get("fund_account"));
        if (named != null && named.password.equals(get("password"))) {
            return named.fundAccount;
        } else if (named != null && !named.fundAccount.equals(account)) {
            account = null;
        }
        if (account == null) {
            throw Reply.fail(-999, "未登录或会话已过期，请重新登录");
        }
        return account;
    }
}
