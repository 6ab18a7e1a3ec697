package localserver.login;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Cipher;

import localserver.LocalServer;
import localserver.data.Accounts;
import localserver.net.Handler;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * The unified account (SSO, systemId BASECIF on TK_SOCKET): phone users (sso_users.tsv, and every phone that is
 * activated), SMS codes, tokens, the fund accounts bound to a user with their face and fingerprint features, and the
 * login password. SMS is not sent: the code is kept here and written to the log
 * ({@code localserver SMS 13800000001 sms_type 4 code 123456}), the plain stand-in for the SMS gateway.
 */
final class Sso {

    /** a fund account bound to a user, with its login features (feature_type 0 face, 1 fingerprint) */
    static final class Bound {
        final String acctId;
        final String acctType;
        final Accounts.Account account;
        final List<Map<String, String>> features = new ArrayList<>();
        /** the trade password kept for a feature login (1060, 1062) */
        String featurePassword;

        Bound(String acctId, String acctType, Accounts.Account account) {
            this.acctId = acctId;
            this.acctType = acctType;
            this.account = account;
        }
    }

    static final class User {
        final String clientId;
        final String mobile;
        String password;
        final Map<String, String> info = new LinkedHashMap<>();
        final List<Bound> bound = new ArrayList<>();
        String device;
        String accessToken;
        String encryptData;

        User(String clientId, String mobile, String password) {
            this.clientId = clientId;
            this.mobile = mobile;
            this.password = password == null || password.isEmpty() ? null : password;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final LocalServer server;
    private final TradeLogin trade;
    private final Map<String, User> users = new LinkedHashMap<>();
    /** the code sent to "mobile:sms_type" */
    private final Map<String, String> codes = new HashMap<>();
    /** sms_log_id of a checked code: "mobile:sms_type" */
    private final Map<String, String> smsLogs = new HashMap<>();
    private int nextId = 900100;

    Sso(LocalServer server, TradeLogin trade) {
        this.server = server;
        this.trade = trade;
        for (Map<String, String> row : server.tables.rows("sso_users")) {
            User user = new User(row.get("client_id"), row.get("mobile"), row.get("login_password"));
            user.info.put("nick_name", row.get("nick_name"));
            users.put(user.mobile, user);
        }
    }

    void register() {
        on("1110", this::sendSms);
        on("1111", this::checkSms);
        on("1315", this::activate);
        on("1007", this::createToken);
        on("1008", this::checkToken);
        on("1003", this::tempToken);
        on("1302", this::accountList);
        on("1112", this::accountLogin);
        on("1104", this::bind);
        on("1108", this::unbind);
        on("1106", this::passwordLogin);
        on("1107", this::changePassword);
        on("1115", this::resetPassword);
        on("1316", this::setPassword);
        on("1317", this::hasPassword);
        on("1301", this::userInfo);
        on("1103", this::changeUserInfo);
        on("1304", this::exists);
        on("1903", this::identity);
        on("1016", this::preCondition);
        on("1060", this::addFeature);
        on("1061", this::checkFeature);
        on("1062", this::changeFeaturePassword);
        on("1063", this::changeFeatureMode);
        on("1070", this::deviceUsers);
        on("1071", this::smsTicket);
        on("1072", this::oneKeyRegister);
    }

    /** the users' state is changed by one request at a time */
    private void on(String funcNo, Handler handler) {
        server.registry.register(funcNo, request -> {
            synchronized (this) {
                return handler.handle(request);
            }
        }, Kind.TK);
    }

    // ---- SMS codes and activation ----

    private static String mobile(Request request) {
        String mobile = request.require("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw Reply.fail(-1, "手机号格式有误，请重新输入");
        }
        return mobile;
    }

    /** 1110: makes a 6-digit code for the phone and sms_type and writes it to the log in place of sending it */
    private Reply sendSms(Request request) {
        String mobile = mobile(request);
        String type = request.get("sms_type", "");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile + ":" + type, code);
        System.out.println("localserver SMS " + mobile + " sms_type " + type + " code " + code);
        return Reply.ok();
    }

    /** 1111: the code sent last to the phone for sms_type, once; answers the sms_log_id that later steps show */
    private Reply checkSms(Request request) {
        String key = mobile(request) + ":" + request.get("sms_type", "");
        String code = codes.get(key);
        if (code == null || !code.equals(request.get("auth_code"))) {
            throw Reply.fail(-110612, "短信验证码错误或已失效");
        }
        codes.remove(key);
        String logId = UUID.randomUUID().toString().replace("-", "");
        smsLogs.put(logId, key);
        return Reply.row(Reply.map("sms_log_id", logId));
    }

    /** the sms_log_id of a code checked for the phone, used up here */
    private void useSmsLog(String mobile, String logId) {
        String key = logId == null ? null : smsLogs.remove(logId);
        if (key == null || !key.startsWith(mobile + ":")) {
            throw Reply.fail(-110613, "短信验证已失效，请重新获取验证码");
        }
    }

    /**
     * 1315: activates the phone after its SMS check (a user is made for a new phone); sms_log_id "system" re-activates
     * a phone that is a user already
     */
    private Reply activate(Request request) {
        String mobile = mobile(request);
        User user = users.get(mobile);
        if (!("system".equals(request.get("sms_log_id")) && user != null)) {
            useSmsLog(mobile, request.get("sms_log_id"));
        }
        if (user == null) {
            user = new User(String.valueOf(nextId++), mobile, null);
            users.put(mobile, user);
        }
        return Reply.row(userRow(user));
    }

    private Map<String, Object> userRow(User user) {
        Map<String, Object> row = Reply.map("client_id", user.clientId, "mobile", user.mobile,
                "can_set_pwd", user.password == null ? "1" : "0");
        Accounts.Account account = server.accounts.findBy("mobile", user.mobile);
        if (account != null) {
            row.put("name", account.info.get("client_name"));
            row.put("id_type", "0");
            row.put("id_code", account.info.get("id_no"));
        }
        row.put("nick_name", user.info.getOrDefault("nick_name", ""));
        row.putAll(user.info);
        return row;
    }

    // ---- tokens ----

    private User byClientId(String clientId) {
        for (User user : users.values()) {
            if (user.clientId.equals(clientId)) {
                return user;
            }
        }
        throw Reply.fail(-110304, "设备未激活，请重新激活");
    }

    private User byToken(Request request) {
        User user = byClientId(request.get("client_id"));
        String token = request.get("access_token");
        if (token == null || !token.equals(user.accessToken)) {
            throw Reply.fail(-100305, "令牌已失效，请重新登录");
        }
        return user;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 1007: a new access token and device token (encrypt_data) for the user uid on device_number */
    private Reply createToken(Request request) {
        User user = byClientId(request.get("uid"));
        user.device = request.get("device_number", "");
        user.accessToken = random();
        user.encryptData = random();
        return Reply.row(Reply.map("access_token", user.accessToken, "encrypt_data", user.encryptData, "expires_in", "1800",
                "temp_token_trade", random()));
    }

    /** 1008: the device token is current (-110320 when the user has logged in on another device since) */
    private Reply checkToken(Request request) {
        User user = byClientId(request.get("client_id"));
        String encryptData = request.get("encrypt_data");
        if (user.encryptData == null) {
            throw Reply.fail(-100305, "令牌已失效，请重新登录");
        }
        if (!user.encryptData.equals(encryptData)) {
            throw Reply.fail(-110320, "您的账号已在其他设备登录");
        }
        return Reply.row(userRow(user));
    }

    /** 1003: a temporary token for the module that rights_client_id names */
    private Reply tempToken(Request request) {
        for (User user : users.values()) {
            if (user.encryptData != null && user.encryptData.equals(request.get("encrypt_data"))) {
                return Reply.row(Reply.map("temp_token_" + request.get("rights_client_id", "trade"), random()));
            }
        }
        throw Reply.fail(-100305, "令牌已失效，请重新登录");
    }

    // ---- fund accounts of a user ----

    /** the counter of an SSO acct_type (201 normal ..., 202/216 credit, 204/217/218 option) */
    private static String accountType(String acctType) {
        switch (acctType == null ? "" : acctType) {
            case "202": case "216": return "B";
            case "204": case "217": case "218": return "C";
            default: return "A";
        }
    }

    private Map<String, Object> boundRow(Bound bound) {
        return Reply.map("acct_id", bound.acctId, "acct_type", bound.acctType, "acct_value", bound.account.fundAccount,
                "acct_status", "1", "cust_name", bound.account.info.get("client_name"),
                "feature_info", new Gson().toJson(bound.features));
    }

    private Bound bound(User user, String acctType, String acctValue) {
        for (Bound bound : user.bound) {
            if (bound.acctType.equals(acctType) && bound.account.fundAccount.equals(acctValue)) {
                return bound;
            }
        }
        return null;
    }

    private Bound bind(User user, String acctType, Accounts.Account account) {
        Bound bound = bound(user, acctType, account.fundAccount);
        if (bound == null) {
            bound = new Bound(random().substring(0, 12), acctType, account);
            user.bound.add(bound);
        }
        return bound;
    }

    /** 1302: the fund accounts bound to the user (of acct_type when given) */
    private Reply accountList(Request request) {
        User user = byClientId(request.get("client_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bound bound : user.bound) {
            if (request.get("acct_type", bound.acctType).equals(bound.acctType)) {
                rows.add(boundRow(bound));
            }
        }
        return Reply.rows(rows);
    }

    private Map<String, Object> accountRow(Accounts.Account account) {
        return Reply.map("client_name", account.info.get("client_name"), "cust_code", account.info.get("client_id"),
                "branch_no", account.info.get("branch_no"), "fund_account", account.fundAccount, "session_id", random());
    }

    /**
     * 1112: the user's login to a fund account, by its trade password (add_account 1 binds it to the user), or by a
     * face or fingerprint feature (login_mode 4), which answers the kept trade password encrypted with the public key
     * of the app's passwordModulus/passwordPrivateKey pair, for the app's trade login
     */
    private Reply accountLogin(Request request) throws Exception {
        User user = byToken(request);
        String acctType = request.get("acct_type", "201");
        String featureType = request.get("feature_type");
        if (featureType != null && request.get("password") == null) {
            Bound bound = bound(user, acctType, request.get("acct_value"));
            Map<String, String> feature = bound == null ? null : feature(bound, featureType);
            if (feature == null || "1".equals(featureType) && !Objects.equals(feature.get("feature_code"), request.get("feature_code"))) {
                throw Reply.fail(-110640, "1".equals(featureType) ? "该账户未在本机开通指纹登录" : "该账户未开通人脸登录");
            }
            Map<String, Object> row = accountRow(bound.account);
            row.put("password", encryptPassword(bound.featurePassword));
            return Reply.row(row);
        }
        Accounts.Account account = trade.check(request.get("acct_value"), accountType(acctType), request.get("password", ""));
        if ("1".equals(request.get("add_account", "1"))) {
            bind(user, acctType, account);
        }
        return Reply.row(accountRow(account));
    }

    /** 1104: binds a fund account to the user after its trade password is checked */
    private Reply bind(Request request) {
        User user = byToken(request);
        String acctType = request.get("acct_type", "201");
        Accounts.Account account = trade.check(request.get("acct_value"), accountType(acctType), request.get("password", ""));
        return Reply.row(boundRow(bind(user, acctType, account)));
    }

    /** 1108: unbinds the user's fund account acct_id */
    private Reply unbind(Request request) {
        User user = byClientId(request.get("client_id"));
        if (!user.bound.removeIf(bound -> bound.acctId.equals(request.get("acct_id")))) {
            throw Reply.fail(-1, "关联账户不存在");
        }
        return Reply.ok();
    }

    // ---- the login password of the phone user ----

    /** 1106: login by phone (login_type 104) or client id (101) with the login password */
    private Reply passwordLogin(Request request) {
        String account = request.require("login_account");
        User user = "101".equals(request.get("login_type")) ? byClientId(account) : users.get(account);
        if (user == null) {
            throw Reply.fail(-110609, "该手机号尚未注册");
        }
        if (user.password == null) {
            throw Reply.fail(-110703, "您尚未设置登录密码，请用短信验证码登录");
        }
        if (!user.password.equals(request.get("password"))) {
            throw Reply.fail(-110702, "登录密码错误");
        }
        return Reply.row(userRow(user));
    }

    private static String newPassword(String password) {
        if (password == null || !password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}")) {
            throw Reply.fail(-1, "密码须为6-16位字母和数字的组合");
        }
        return password;
    }

    /** 1107: changes the login password after the old one is checked */
    private Reply changePassword(Request request) {
        User user = byClientId(request.get("client_id"));
        if (user.password == null || !user.password.equals(request.get("old_password"))) {
            throw Reply.fail(-110702, "原密码错误");
        }
        user.password = newPassword(request.get("new_password"));
        return Reply.ok();
    }

    private User smsChecked(Request request) {
        String mobile = mobile(request);
        User user = users.get(mobile);
        if (user == null) {
            throw Reply.fail(-110609, "该手机号尚未注册");
        }
        useSmsLog(mobile, request.get("sms_log_id"));
        return user;
    }

    /** 1115: a new login password after the phone's SMS check */
    private Reply resetPassword(Request request) {
        String password = newPassword(request.get("new_password"));
        smsChecked(request).password = password;
        return Reply.ok();
    }

    /** 1316: the first login password, after the phone's SMS check */
    private Reply setPassword(Request request) {
        String password = newPassword(request.get("password"));
        smsChecked(request).password = password;
        return Reply.ok();
    }

    /** 1317: whether the phone's user has a login password */
    private Reply hasPassword(Request request) {
        User user = users.get(mobile(request));
        return Reply.row(Reply.map("is_set_pwd", user != null && user.password != null ? "1" : "0"));
    }

    // ---- user facts ----

    /** 1301: the user by client id (acct_type 101) or phone (104) */
    private Reply userInfo(Request request) {
        String value = request.require("acct_value");
        User user = "101".equals(request.get("acct_type")) ? byClientId(value) : users.get(value);
        if (user == null) {
            throw Reply.fail(-110609, "用户不存在");
        }
        return Reply.row(userRow(user));
    }

    /** 1103: changes the user's facts (nick name and the like) */
    private Reply changeUserInfo(Request request) {
        User user = byClientId(request.get("client_id"));
        for (Map.Entry<String, String> entry : request.params.entrySet()) {
            if (!entry.getKey().matches("client_id|corp_id|app_id|op_station|version|mobile|password")) {
                user.info.put(entry.getKey(), entry.getValue());
            }
        }
        return Reply.ok();
    }

    /** 1304: whether a phone (acct_type 104) or a fund account is known */
    private Reply exists(Request request) {
        String value = request.require("acct_value");
        boolean exists = "104".equals(request.get("acct_type")) ? users.containsKey(value) : server.accounts.get(value) != null;
        return Reply.row(Reply.map("is_exists", String.valueOf(exists)));
    }

    /** 1903: the id number and name of the holder of a fund account bound to the user */
    private Reply identity(Request request) {
        User user = byToken(request);
        Bound bound = bound(user, request.get("acct_type", "201"), request.get("acct_value"));
        if (bound == null) {
            throw Reply.fail(-1, "关联账户不存在");
        }
        return Reply.row(Reply.map("id_no", bound.account.info.get("id_no"), "client_name", bound.account.info.get("client_name")));
    }

    /** 1016: the rights of the customer cust_code that are opened, as match_list */
    private Reply preCondition(Request request) {
        List<String> opened = new ArrayList<>();
        for (Accounts.Account account : server.accounts.all()) {
            if (account.info.get("client_id").equals(request.get("cust_code"))) {
                for (Map<String, String> rights : server.tables.where("rights", "fund_account", account.fundAccount)) {
                    rights.forEach((name, value) -> {
                        if ("1".equals(value) && !opened.contains(name)) {
                            opened.add(name);
                        }
                    });
                }
            }
        }
        return Reply.row(Reply.map("match_list", String.join(",", opened)));
    }

    // ---- face and fingerprint ----

    private static Map<String, String> feature(Bound bound, String featureType) {
        for (Map<String, String> feature : bound.features) {
            if (feature.get("feature_type").equals(featureType)) {
                return feature;
            }
        }
        return null;
    }

    private Bound boundByDevice(Request request) {
        User user = byClientId(request.get("client_id"));
        if (user.encryptData == null || !user.encryptData.equals(request.get("encrypt_data"))) {
            throw Reply.fail(-100305, "令牌已失效，请重新登录");
        }
        Bound bound = bound(user, request.get("acct_type", "201"), request.get("acct_value"));
        if (bound == null) {
            throw Reply.fail(-1, "请先关联该资金账户");
        }
        return bound;
    }

    /**
     * 1060: opens face (feature_type 0, id_code) or fingerprint (1, feature_code: the device) login for a bound fund
     * account; its trade password is checked and kept for the feature login
     */
    private Reply addFeature(Request request) {
        Bound bound = boundByDevice(request);
        String type = request.require("feature_type");
        trade.check(bound.account.fundAccount, accountType(bound.acctType), request.get("password", ""));
        bound.features.removeIf(feature -> feature.get("feature_type").equals(type));
        Map<String, String> feature = new LinkedHashMap<>();
        feature.put("feature_type", type);
        feature.put("feature_code", request.get("feature_code", request.get("id_code", "")));
        feature.put("feature_pwd_mode", request.get("feature_pwd_mode", "0"));
        bound.features.add(feature);
        bound.featurePassword = request.get("password");
        return Reply.row(boundRow(bound));
    }

    /** 1061: the id number given (id_code) is the holder's, for a face login of the bound account */
    private Reply checkFeature(Request request) {
        Bound bound = boundByDevice(request);
        if (feature(bound, request.get("feature_type", "0")) == null) {
            throw Reply.fail(-110640, "该账户未开通人脸登录");
        }
        if (!bound.account.info.get("id_no").equalsIgnoreCase(request.get("id_code", ""))) {
            throw Reply.fail(-1, "身份证号码不正确");
        }
        return Reply.ok();
    }

    /** 1062: the trade password kept for the face login, after it is checked */
    private Reply changeFeaturePassword(Request request) {
        Bound bound = boundByDevice(request);
        trade.check(bound.account.fundAccount, accountType(bound.acctType), request.get("password", ""));
        bound.featurePassword = request.get("password");
        return Reply.ok();
    }

    /** 1063: feature_pwd_mode of a feature: 1 closes it, 0 face, 2 strong (face after the password) */
    private Reply changeFeatureMode(Request request) {
        Bound bound = boundByDevice(request);
        String type = request.require("feature_type");
        String mode = request.require("feature_pwd_mode");
        Map<String, String> feature = feature(bound, type);
        if ("1".equals(mode)) {
            bound.features.remove(feature);
        } else if (feature == null) {
            throw Reply.fail(-110640, "该账户未开通人脸登录");
        } else {
            feature.put("feature_pwd_mode", mode);
        }
        return Reply.ok();
    }

    private PublicKey passwordKey;

    /** the password, RSA (PKCS#1) under the public key of the app's passwordModulus pair, as hex */
    private String encryptPassword(String password) throws Exception {
        if (passwordKey == null) {
            String pem = new String(Files.readAllBytes(new File(server.tables.dir(), "keys/password_public.pem").toPath()),
                    StandardCharsets.US_ASCII).replaceAll("-----[A-Z ]+-----|\\s", "");
            passwordKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pem)));
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, passwordKey);
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(password.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // ---- one-key registration ----

    /** 1070: the phones that were activated on device_number */
    private Reply deviceUsers(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User user : users.values()) {
            if (user.device != null && user.device.equals(request.get("device_number"))) {
                rows.add(Reply.map("mobile", user.mobile, "client_id", user.clientId));
            }
        }
        return Reply.rows(rows);
    }

    /** the ticket a one-key registration asks the phone to send by SMS to receive_number */
    private final Map<String, String> tickets = new HashMap<>();

    /** 1071: a ticket and random key for the device's one-key registration */
    private Reply smsTicket(Request request) {
        String ticket = String.format("%06d", RANDOM.nextInt(1000000));
        String randomKey = random();
        tickets.put(randomKey, ticket);
        return Reply.row(Reply.map("ticket", ticket, "random_key", randomKey, "receive_number", "10690000"));
    }

    /**
     * 1072: completes when the ticket's SMS from the phone has arrived; no SMS reaches this stand-in of the gateway, so
     * a known ticket is answered as still waiting and an unknown one as wrong
     */
    private Reply oneKeyRegister(Request request) {
        String ticket = tickets.get(request.get("random_key", ""));
        if (ticket == null || !ticket.equals(request.get("ticket"))) {
            throw Reply.fail(-1, "注册口令无效");
        }
        throw Reply.fail(-110650, "尚未收到您发送的短信，请稍候");
    }
}
