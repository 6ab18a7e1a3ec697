package localserver.credit;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Accounts.Account;
import localserver.data.Accounts.Bank;
import localserver.data.Accounts.Fund;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.OrderBook;

import static localserver.credit.CreditFunctions.money;
import static localserver.credit.CreditFunctions.on;
import static localserver.credit.CreditFunctions.round2;

/**
 * Bank transfers (银证转账) between the bank balances of banks.tsv and the fund account's money: the bank list, what a
 * direction asks for (0 bank to securities needs the bank password, 1 securities to bank the fund password, 2 the bank
 * balance the bank password), the transfer, its history and the bank balance; the ordinary account's functions
 * 300200-300204, the credit account's 303200-303204 and 303037-303041 (a credit account may take out only what keeps
 * its debt covered). Cash sweep (资金归集, 300206-300209) moves money between the fund accounts of one client.
 */
final class BankTransfer {

    /** one transfer: a bank transfer (direction 0 in, 1 out) or a move between two fund accounts (direction 2) */
    static final class Move {
        final String serialNo;
        final String fundAccount;
        final String otherAccount;
        final Bank bank;
        final String direction;
        final String moneyType;
        final double amount;
        final String date = OrderBook.today();
        final String time = LocalTime.now().format(OrderBook.TIME);

        Move(String serialNo, String fundAccount, String otherAccount, Bank bank, String direction, String moneyType, double amount) {
            this.serialNo = serialNo;
            this.fundAccount = fundAccount;
            this.otherAccount = otherAccount;
            this.bank = bank;
            this.direction = direction;
            this.moneyType = moneyType;
            this.amount = amount;
        }

        String name() {
            return "0".equals(direction) ? "银行转证券" : "1".equals(direction) ? "证券转银行" : "资金调拨";
        }
    }

    private final LocalServer server;
    private final Margin margin;
    private final List<Move> moves = new ArrayList<>();
    private int nextSerial = 300001;

    BankTransfer(LocalServer server, Margin margin) {
        this.server = server;
        this.margin = margin;
    }

    void register() {
        for (String funcNo : new String[]{"300200", "303200", "303037"}) {
            on(server, funcNo, request -> Reply.rows(bankRows(account(request), request.get("money_type", ""))));
        }
        for (String funcNo : new String[]{"300201", "303201", "303038"}) {
            on(server, funcNo, this::business);
        }
        for (String funcNo : new String[]{"300202", "303202", "303039"}) {
            on(server, funcNo, this::transfer);
        }
        for (String funcNo : new String[]{"300203", "303203", "303040"}) {
            on(server, funcNo, request -> Reply.rows(historyRows(account(request), CreditFunctions.begin(request),
                    CreditFunctions.end(request), false)));
        }
        for (String funcNo : new String[]{"300204", "303204", "303041"}) {
            on(server, funcNo, this::bankBalance);
        }
        on(server, "300208", request -> Reply.rows(sweepAccounts(account(request))));
        on(server, "300206", this::collect);
        on(server, "300207", this::sweep);
        on(server, "300209", request -> Reply.rows(historyRows(account(request), CreditFunctions.begin(request),
                CreditFunctions.end(request), true)));
    }

    private Account account(Request request) {
        Account account = CreditFunctions.account(server, request);
        if (margin.terms.containsKey(account.fundAccount)) {
            margin.settle(account);
        }
        return account;
    }

    private synchronized String serial() {
        return String.valueOf(nextSerial++);
    }

    static String moneyName(String moneyType) {
        return "1".equals(moneyType) ? "美元" : "2".equals(moneyType) ? "港币" : "人民币";
    }

    /** what may leave the fund account: its available money; for a credit account what keeps its debt covered */
    private double fetchable(Account account, String moneyType) {
        if ("0".equals(moneyType) && margin.terms.containsKey(account.fundAccount)) {
            return Double.parseDouble((String) margin.assets(account).get("fetch_balance"));
        }
        synchronized (account) {
            return round2(account.fund(moneyType).available);
        }
    }

    List<Map<String, Object>> bankRows(Account account, String moneyType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bank bank : account.banks) {
            if (!moneyType.isEmpty() && !moneyType.equals(bank.moneyType)) {
                continue;
            }
            rows.add(Reply.map("bank_code", bank.bankNo, "bank_name", bank.bankName, "bank_account", bank.bankAccount,
                    "fund_account", account.fundAccount, "main_flag", "1", "money_type", bank.moneyType,
                    "money_type_name", moneyName(bank.moneyType), "fetch_balance", money(fetchable(account, bank.moneyType)),
                    "bank_password_flag", "1", "fund_password_flag", "1"));
        }
        if (rows.isEmpty()) {
            throw Reply.fail(-1, "资金账户" + account.fundAccount + "未开通银证转账");
        }
        return rows;
    }

    private Bank bank(Account account, Request request) {
        String code = request.get("bank_code", "");
        String moneyType = request.get("money_type", "");
        for (Bank bank : account.banks) {
            if ((code.isEmpty() || code.equals(bank.bankNo)) && (moneyType.isEmpty() || moneyType.equals(bank.moneyType))) {
                return bank;
            }
        }
        throw Reply.fail(-1, "没有找到存管银行" + code);
    }

    /** 300201: the passwords a direction asks for: 0 in and 2 balance the bank's, 1 out the fund password */
    Reply business(Request request) {
        Account account = account(request);
        Bank bank = bank(account, request);
        String direction = request.get("transfer_direction", "0");
        boolean out = "1".equals(direction);
        return Reply.row(Reply.map("bank_code", bank.bankNo, "bank_name", bank.bankName, "bank_account", bank.bankAccount,
                "money_type", bank.moneyType, "transfer_direction", direction, "bank_password_flag", out ? "0" : "1",
                "fund_password_flag", out ? "1" : "0", "serial_no", ""));
    }

    /** 300202: money moved between the bank and the fund account, after the password of its direction is checked */
    Reply transfer(Request request) {
        Account account = account(request);
        Bank bank = bank(account, request);
        String direction = request.require("transfer_direction");
        if (!"0".equals(direction) && !"1".equals(direction)) {
            throw Reply.fail(-1, "转账方向不正确");
        }
        double amount = CreditFunctions.amount(request, "tranamt", "转账金额");
        boolean in = "0".equals(direction);
        if (in && !bank.password.equals(request.get("bank_password"))) {
            throw Reply.fail(-1, "银行密码错误");
        }
        if (!in && !account.info.get("fund_password").equals(request.get("fund_password"))) {
            throw Reply.fail(-1, "资金密码错误");
        }
        synchronized (account) {
            Fund fund = account.fund(bank.moneyType);
            if (in && amount > bank.balance + 1e-6) {
                throw Reply.fail(-1, "银行可用余额不足，可用" + money(bank.balance) + "元");
            }
            double fetchable = in ? 0 : fetchable(account, bank.moneyType);
            if (!in && amount > fetchable + 1e-6) {
                throw Reply.fail(-1, "可取资金不足，可取" + money(fetchable) + "元");
            }
            double signed = in ? amount : -amount;
            bank.balance = round2(bank.balance - signed);
            fund.balance = round2(fund.balance + signed);
            fund.available = round2(fund.available + signed);
        }
        Move move = new Move(serial(), account.fundAccount, "", bank, direction, bank.moneyType, amount);
        synchronized (this) {
            moves.add(move);
        }
        Reply reply = Reply.row(Reply.map("entrust_no", move.serialNo, "serial_no", move.serialNo));
        reply.errorInfo = move.name() + "成功，金额" + money(amount) + "元，流水号：" + move.serialNo;
        return reply;
    }

    /** 300204: the balance at the bank, when the bank password is right */
    Reply bankBalance(Request request) {
        Account account = account(request);
        Bank bank = bank(account, request);
        if (!bank.password.equals(request.get("bank_password"))) {
            throw Reply.fail(-1, "银行密码错误");
        }
        return Reply.row(Reply.map("bank_code", bank.bankNo, "bank_name", bank.bankName, "money_type", bank.moneyType,
                "fundeffect", money(bank.balance), "enable_balance", money(bank.balance), "serial_no", serial()));
    }

    synchronized List<Map<String, Object>> historyRows(Account account, String begin, String end, boolean sweep) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Move move : moves) {
            boolean mine = move.fundAccount.equals(account.fundAccount) || move.otherAccount.equals(account.fundAccount);
            if (!mine || sweep != "2".equals(move.direction) || move.date.compareTo(begin) < 0 || move.date.compareTo(end) > 0) {
                continue;
            }
            String bankName = move.bank == null ? "" : move.bank.bankName;
            rows.add(Reply.map("serial_no", move.serialNo, "entrust_no", move.serialNo, "fund_account", move.fundAccount,
                    "bank_code", move.bank == null ? "" : move.bank.bankNo, "bank_name", bankName,
                    "money_type", move.moneyType, "money_type_name", moneyName(move.moneyType), "tranamt", money(move.amount),
                    "transfer_direction", move.direction, "transfer_direction_name", move.name(), "trans_name", move.name(),
                    "entrust_date", move.date, "entrust_time", move.time, "business_date", move.date,
                    "business_time", move.time, "entrust_state_name", "成功", "entrust_status_name", "成功",
                    "bank_error_info", "", "mark", "", "source", "", "position_str", move.date + move.serialNo,
                    "fund_account_out", move.fundAccount, "fund_account_in", move.otherAccount,
                    "bank_name_out", bankName, "bank_name_in", bankName));
        }
        return rows;
    }

    // ---- cash sweep ----

    /** the client's fund accounts that money may move between: every account of the client but the credit ones */
    List<Account> clientAccounts(Account account) {
        List<Account> found = new ArrayList<>();
        for (Account other : server.accounts.all()) {
            if (account.info.get("client_id").equals(other.info.get("client_id")) && !margin.terms.containsKey(other.fundAccount)) {
                found.add(other);
            }
        }
        return found;
    }

    /** 300208: the client's accounts with their money; the account logged in is the main one */
    List<Map<String, Object>> sweepAccounts(Account account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account other : clientAccounts(account)) {
            synchronized (other) {
                Fund fund = other.fund("0");
                rows.add(Reply.map("fund_account", other.fundAccount, "main_flag", other == account ? "1" : "0",
                        "bank_name", other.banks.isEmpty() ? "" : other.banks.get(0).bankName, "money_type", "0",
                        "money_type_name", "人民币", "current_balance", money(fund.balance), "enable_balance", money(fund.available)));
            }
        }
        return rows;
    }

    /** 300206: the available money of the client's other accounts collected into the main one */
    Reply collect(Request request) {
        Account account = account(request);
        String moneyType = request.get("money_type", "0");
        List<Map<String, Object>> rows = new ArrayList<>();
        double total = 0;
        for (Account other : clientAccounts(account)) {
            if (other == account) {
                continue;
            }
            double amount;
            synchronized (other) {
                amount = round2(other.fund(moneyType).available);
            }
            if (amount > 0) {
                rows.add(move(other, account, moneyType, amount));
                total += amount;
            }
        }
        if (rows.isEmpty()) {
            throw Reply.fail(-1, "其他资金账户没有可归集的资金");
        }
        Reply reply = Reply.rows(rows);
        reply.errorInfo = "归集成功，共归集" + money(total) + "元";
        return reply;
    }

    /** 300207: money moved from one of the client's accounts to another */
    Reply sweep(Request request) {
        Account account = account(request);
        List<Account> mine = clientAccounts(account);
        Account out = server.accounts.get(request.require("out_fund_account"));
        Account in = server.accounts.get(request.require("in_fund_account"));
        if (out == null || in == null || !mine.contains(out) || !mine.contains(in) || out == in) {
            throw Reply.fail(-1, "转出和转入须为本人不同的资金账户");
        }
        String moneyType = request.get("money_type", "0");
        double amount = CreditFunctions.amount(request, "tranamt", "调拨金额");
        synchronized (out) {
            if (amount > out.fund(moneyType).available + 1e-6) {
                throw Reply.fail(-1, "转出账户可用资金不足，可用" + money(out.fund(moneyType).available) + "元");
            }
        }
        Reply reply = Reply.row(move(out, in, moneyType, amount));
        reply.errorInfo = "调拨成功，金额" + money(amount) + "元";
        return reply;
    }

    private Map<String, Object> move(Account out, Account in, String moneyType, double amount) {
        synchronized (out) {
            Fund fund = out.fund(moneyType);
            fund.balance = round2(fund.balance - amount);
            fund.available = round2(fund.available - amount);
        }
        synchronized (in) {
            Fund fund = in.fund(moneyType);
            fund.balance = round2(fund.balance + amount);
            fund.available = round2(fund.available + amount);
        }
        Move move = new Move(serial(), out.fundAccount, in.fundAccount, null, "2", moneyType, amount);
        synchronized (this) {
            moves.add(move);
        }
        return Reply.map("serial_no", move.serialNo, "fund_account_out", out.fundAccount, "fund_account_in", in.fundAccount,
                "tranamt", money(amount), "error_no", "0", "error_info", "成功");
    }
}
