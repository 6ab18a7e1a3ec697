package localserver.login;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import localserver.LocalServer;
import localserver.data.Accounts;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * The trade counter's side of the login (TRADE socket): the account logins of the normal (3001001), credit (3031001,
 * 300100 with login_type 1) and option (305100) counters, opening phone entrust (3001003), what the app asks right
 * after a login (stock accounts, rights, reminders) and the change of the trade or fund password.
 */
final class TradeLogin {

    private final LocalServer server;

    TradeLogin(LocalServer server) {
        this.server = server;
    }

    void register() {
        server.registry.register("3001001", request -> login(request, "A", -300100116), Kind.TRADE);
        server.registry.register("3031001", request -> login(request, "B", -303100116), Kind.TRADE);
        server.registry.register("305100", request -> login(request, "C", -300100116), Kind.TRADE);
        server.registry.register("300100", request -> "1".equals(request.get("login_type"))
                ? login(request, "B", -303100116) : login(request, "A", -300100116), Kind.TRADE);
        server.registry.register("3001003", this::openPhoneEntrust, Kind.TRADE);
        server.registry.register("310512", this::stockAccounts, Kind.TRADE);
        server.registry.register("313512", this::stockAccounts, Kind.TRADE);
        server.registry.register("310114", this::rights, Kind.TRADE);
        server.registry.register("313114", this::rights, Kind.TRADE);
        server.registry.register("310731", request -> Reply.rows(reminders(request, "0")), Kind.TRADE);
        server.registry.register("310739", request -> Reply.rows(reminders(request, null)), Kind.TRADE);
        server.registry.register("301524", this::newStockNotice, Kind.TRADE);
        server.registry.register("300101", this::changePassword, Kind.TRADE);
        server.registry.register("303042", this::changePassword, Kind.TRADE);
    }

    /**
     * the account of the counter (account_type A, B or C) that input_content names by its fund account, checked
     * against the password; -110609 unknown account, -110629 wrong password (the app reads both as a password error)
     */
    Accounts.Account check(String fundAccount, String accountType, String password) {
        Accounts.Account account = server.accounts.get(fundAccount);
        if (account == null || !accountType.equals(account.info.get("account_type"))) {
            throw Reply.fail(-110609, "资金账号不存在");
        }
        if (!account.password.equals(password)) {
            throw Reply.fail(-110629, "交易密码错误");
        }
        return account;
    }

    /**
     * a counter login: the account's client facts and a new session id. Without online entrust rights it is refused
     * (noRights); with phone entrust not yet open the reply offers to open it (clientRight_txt) and logs nobody in.
     */
    private Reply login(Request request, String accountType, int noRights) {
        request.require("input_content");
        Accounts.Account account = check(request.get("input_content"), accountType, request.get("password", ""));
        String phoneEntrust = account.info.get("phone_entrust");
        if ("-".equals(phoneEntrust)) {
            throw Reply.fail(noRights, "您尚未开通网上委托权限，请联系营业部开通");
        }
        Map<String, Object> row = Reply.map("fund_account", account.fundAccount, "cust_code", account.info.get("client_id"),
                "client_name", account.info.get("client_name"), "branch_no", account.info.get("branch_no"));
        if ("0".equals(phoneEntrust)) {
            row.put("clientRight_txt", "您的账户尚未开通手机委托，开通后即可使用手机交易，是否立即开通？");
            row.put("clientRight_url_name", "openPhoneEntrustRights");
            return Reply.row(row);
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        row.put("session_id", sessionId);
        request.session.setAccount(account.fundAccount);
        return Reply.row(row);
    }

    /** 3001003: opens phone entrust for the account that cust_code, fund_account and branch_no name */
    private Reply openPhoneEntrust(Request request) {
        Accounts.Account account = server.accounts.get(request.require("fund_account"));
        if (account == null || !account.info.get("client_id").equals(request.get("cust_code"))
                || !account.info.get("branch_no").equals(request.get("branch_no"))) {
            throw Reply.fail(-110609, "资金账号不存在");
        }
        synchronized (account) {
            if ("-".equals(account.info.get("phone_entrust"))) {
                throw Reply.fail(-300100116, "您尚未开通网上委托权限，请联系营业部开通");
            }
            account.info.put("phone_entrust", "1");
        }
        return Reply.ok();
    }

    /**
     * the shareholder accounts of the fund account: Shanghai A (exchange_type 2), Shenzhen A (0) and, where the account
     * has one (stock_account_sb of trade_accounts.tsv), NEEQ (9)
     */
    private static List<Map<String, Object>> stockAccountRows(Accounts.Account account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(Reply.map("exchange_type", "2", "exchange_type_name", "上海A股", "stock_account", account.info.get("stock_account_sh"),
                "holder_kind", "0", "holder_kind_name", "个人", "main_flag", "1", "seat_no", "12345"));
        rows.add(Reply.map("exchange_type", "0", "exchange_type_name", "深圳A股", "stock_account", account.info.get("stock_account_sz"),
                "holder_kind", "0", "holder_kind_name", "个人", "main_flag", "1", "seat_no", "012345"));
        String neeq = account.info.get("stock_account_sb");
        if (neeq != null && !neeq.isEmpty()) {
            rows.add(Reply.map("exchange_type", "9", "exchange_type_name", "股转A", "stock_account", neeq,
                    "holder_kind", "0", "holder_kind_name", "个人", "main_flag", "1", "seat_no", "912345"));
        }
        return rows;
    }

    /** 310512 (normal counter) and 313512 (credit counter): the stock accounts of the logged-in account */
    private Reply stockAccounts(Request request) {
        return Reply.rows(stockAccountRows(server.accounts.get(request.account())));
    }

    /** 310114 and 313114: the trading rights of the logged-in account (rights.tsv) */
    private Reply rights(Request request) {
        return Reply.rows(server.tables.where("rights", "fund_account", request.account()));
    }

    /** the new-stock reminders of the logged-in account (ipo_reminders.tsv) of ipoask_type (all when null) */
    private List<Map<String, String>> reminders(Request request, String ipoaskType) {
        Accounts.Account account = server.accounts.get(request.account());
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : server.tables.where("ipo_reminders", "fund_account", account.fundAccount)) {
            if (ipoaskType == null || ipoaskType.equals(row.get("ipoask_type"))) {
                row.put("stock_account", account.info.get("2".equals(row.get("exchange_type")) ? "stock_account_sh" : "stock_account_sz"));
                row.put("exchange_type_name", "2".equals(row.get("exchange_type")) ? "上海A股" : "深圳A股");
                rows.add(row);
            }
        }
        return rows;
    }

    /** 301524: the notice of the new stocks the logged-in account may subscribe (empty content: none) */
    private Reply newStockNotice(Request request) {
        StringBuilder content = new StringBuilder();
        for (Map<String, String> row : reminders(request, "1")) {
            content.append(content.length() == 0 ? "" : "\n").append(row.get("stock_name")).append("(").append(row.get("issue_code"))
                    .append(")今日可申购，申购上限").append(row.get("confirm_amount")).append("股");
        }
        return Reply.row(Reply.map("title", "新股申购", "header", "新股申购提醒", "new_content", content.toString(),
                "tail", "知道了", "content", content.toString()));
    }

    /**
     * 300101 (normal counter) and 303042 (credit counter): password_type 1 changes the trade password, 0 the fund
     * password, after password_old is checked; the session logs out, so the next request must log in anew
     */
    private Reply changePassword(Request request) {
        Accounts.Account account = server.accounts.get(request.account());
        String type = request.require("password_type");
        String column = "1".equals(type) ? "password" : "0".equals(type) ? "fund_password" : null;
        if (column == null) {
            throw Reply.fail(-1, "密码类型错误");
        }
        String newPassword = request.require("password_new");
        if (!newPassword.matches("\\d{6}")) {
            throw Reply.fail(-1, "新密码只允许输入6位数字");
        }
        synchronized (account) {
            String old = "password".equals(column) ? account.password : account.info.get(column);
            if (!old.equals(request.get("password_old"))) {
                throw Reply.fail(-110629, "原密码错误");
            }
            if ("password".equals(column)) {
                account.password = newPassword;
            }
            account.info.put(column, newPassword);
        }
        request.session.setAccount(null);
        return Reply.ok();
    }
}
