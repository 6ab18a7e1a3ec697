package localserver.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The accounts every trading part reads and changes: fund accounts with their passwords (accounts.tsv), funds by
 * money type (funds.tsv), positions (positions.tsv) and bank balances (banks.tsv). Change an account inside
 * {@code synchronized (account)}.
 */
public class Accounts {

    /** money of one money type (0 yuan, 1 US dollar, 2 HK dollar) */
    public static class Fund {
        public final String moneyType;
        /** all the money, frozen included */
        public double balance;
        /** what orders and transfers may use */
        public double available;
        public double frozen;

        Fund(String moneyType, double balance, double frozen) {
            this.moneyType = moneyType;
            this.balance = balance;
            this.frozen = frozen;
            this.available = balance - frozen;
        }
    }

    /** shares of one stock */
    public static class Position {
        public final String market;
        public final String code;
        public long amount;
        /** what may be sold today */
        public long available;
        public double costPrice;

        public Position(String market, String code, long amount, long available, double costPrice) {
            this.market = market;
            this.code = code;
            this.amount = amount;
            this.available = available;
            this.costPrice = costPrice;
        }
    }

    /** a bank account bound to the fund account, with its balance at the bank */
    public static class Bank {
        public final String bankNo;
        public final String bankName;
        public final String bankAccount;
        public final String moneyType;
        public final String password;
        public double balance;

        Bank(Map<String, String> row) {
            bankNo = row.get("bank_no");
            bankName = row.get("bank_name");
            bankAccount = row.get("bank_account");
            moneyType = row.get("money_type");
            password = row.get("bank_password");
            balance = Double.parseDouble(row.get("balance"));
        }
    }

    public static class Account {
        public final String fundAccount;
        public String password;
        public final Map<String, String> info;
        /** by money type */
        public final Map<String, Fund> funds = new LinkedHashMap<>();
        /** by "SH:600000" */
        public final Map<String, Position> positions = new LinkedHashMap<>();
        public final List<Bank> banks = new ArrayList<>();

        Account(Map<String, String> row) {
            fundAccount = row.get("fund_account");
            password = row.get("password");
            info = row;
        }

        public Fund fund(String moneyType) {
            return funds.computeIfAbsent(moneyType, type -> new Fund(type, 0, 0));
        }

        public Position position(String market, String code) {
            return positions.get(market + ":" + code);
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();

    public Accounts(Tables tables) {
        for (Map<String, String> row : tables.rows("accounts")) {
            Account account = new Account(row);
            accounts.put(account.fundAccount, account);
        }
        for (Map<String, String> row : tables.rows("funds")) {
            Account account = accounts.get(row.get("fund_account"));
            if (account != null) {
                account.funds.put(row.get("money_type"), new Fund(row.get("money_type"),
                        Double.parseDouble(row.get("balance")), Double.parseDouble(row.get("frozen"))));
            }
        }
        for (Map<String, String> row : tables.rows("positions")) {
            Account account = accounts.get(row.get("fund_account"));
            if (account != null) {
                Position position = new Position(row.get("market"), row.get("code"), Long.parseLong(row.get("amount")),
                        Long.parseLong(row.get("available")), Double.parseDouble(row.get("cost_price")));
                account.positions.put(position.market + ":" + position.code, position);
            }
        }
        for (Map<String, String> row : tables.rows("banks")) {
            Account account = accounts.get(row.get("fund_account"));
            if (account != null) {
                account.banks.add(new Bank(row));
            }
        }
    }

    /** the account, or null */
    public Account get(String fundAccount) {
        return fundAccount == null ? null : accounts.get(fundAccount);
    }

    /** the account whose column (e.g. "mobile", "client_id") has the value, or null */
    public Account findBy(String column, String value) {
        for (Account account : accounts.values()) {
            if (value != null && value.equals(account.info.get(column))) {
                return account;
            }
        }
        return null;
    }

    public List<Account> all() {
        return new ArrayList<>(accounts.values());
    }
}
