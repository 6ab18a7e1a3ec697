package localserver.app;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import localserver.LocalServer;
import localserver.data.Tables;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * Information and collections: the news of info_news.tsv by catalogue and an article by id (INFO 200002, 200001),
 * the articles a user collects (902202 collect, 902203 list, 902206 state, 902207 remove), the mall products a user
 * follows (1000019 list, 1000018 remove) and has shared (1001960), and the head picture (9022040 upload on HTTP,
 * 902205 its address, served at /avatar).
 */
final class InfoFunctions {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Tables tables;
    /** client (the active phone) -> collection_id -> the collected article */
    private final Map<String, Map<String, Map<String, Object>>> collections = new ConcurrentHashMap<>();
    /** mobile phone -> the product ids it no longer follows */
    private final Map<String, List<String>> unfollowed = new ConcurrentHashMap<>();
    /** client_id -> its head picture */
    private final Map<String, Request.Upload> avatars = new ConcurrentHashMap<>();

    private InfoFunctions(Tables tables) {
        this.tables = tables;
    }

    static void register(LocalServer server) {
        InfoFunctions info = new InfoFunctions(server.tables);
        server.registry.register("200002", info::newsList, Kind.INFO);
        server.registry.register("200001", info::article, Kind.INFO);
        server.registry.register("902202", info::collect, Kind.TK);
        server.registry.register("902203", info::collected, Kind.TK);
        server.registry.register("902206", info::collectState, Kind.TK);
        server.registry.register("902207", info::uncollect, Kind.TK);
        server.registry.register("1000019", info::follows, Kind.TK);
        server.registry.register("1000018", info::unfollow, Kind.TK);
        server.registry.register("1001960", info::shares, Kind.TK);
        server.registry.register("9022040", info::uploadAvatar, Kind.HTTP);
        server.registry.register("902205", info::avatarPath, Kind.TK);
        server.registry.register("/avatar", info::avatar, Kind.HTTP);
    }

    /** one page (curpage from 1, rowofpage rows) of the list */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? Collections.<T>emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** 200002: the news of catalogid (and of stock_code/market where given), newest first, one page */
    Reply newsList(Request request) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> news : tables.rows("info_news")) {
            if (request.get("catalogid", news.get("catalogid")).equals(news.get("catalogid"))
                    && request.get("stock_code", news.get("stock_code")).equals(news.get("stock_code"))
                    && request.get("market", news.get("market")).equals(news.get("market"))) {
                news.remove("content");
                rows.add(news);
            }
        }
        rows.sort(Comparator.comparing((Map<String, String> row) -> row.get("updatetime")).reversed());
        return Reply.rows(page(rows, request.getInt("curpage", 1), request.getInt("rowofpage", 20)));
    }

    /** 200001: the article id with its content; its publishing time as infopubldate */
    Reply article(Request request) {
        Map<String, String> news = news(request.require("id"));
        news.put("infopubldate", news.get("updatetime"));
        return Reply.row(news);
    }

    private Map<String, String> news(String id) {
        List<Map<String, String>> found = tables.where("info_news", "id", id);
        if (found.isEmpty()) {
            throw Reply.fail(-1, "资讯" + id + "不存在");
        }
        return found.get(0);
    }

    private Map<String, Map<String, Object>> collectionsOf(Request request) {
        return collections.computeIfAbsent(request.require("client_id"), key -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** 902202: collects the article collection_id; result 1 collected, 3 collected before */
    Reply collect(Request request) {
        String id = request.require("collection_id");
        Map<String, String> news = news(id);
        Map<String, Object> collection = Reply.map("collection_id", id, "client_id", request.get("client_id"),
                "title", request.get("title", news.get("title")), "type", request.get("type", ""),
                "content", request.get("content", news.get("summary")), "create_time", LocalDateTime.now().format(TIME));
        boolean before = collectionsOf(request).putIfAbsent(id, collection) != null;
        return Reply.row(Reply.map("result", before ? "3" : "1"));
    }

    /** 902203: the client's collected articles, newest first, one page (curPage, numPerPage) */
    Reply collected(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>(collectionsOf(request).values());
        Collections.reverse(rows);
        return Reply.rows(page(rows, request.getInt("curPage", 1), request.getInt("numPerPage", 20)));
    }

    /** 902206: result 1 when the client has collected collection_id, else 0 */
    Reply collectState(Request request) {
        return Reply.row(Reply.map("result", collectionsOf(request).containsKey(request.require("collection_id")) ? "1" : "0"));
    }

    /** 902207: removes the collections collection_id ("a,b") */
    Reply uncollect(Request request) {
        Map<String, Map<String, Object>> own = collectionsOf(request);
        for (String id : request.require("collection_id").split(",")) {
            if (own.remove(id) == null) {
                throw Reply.fail(-1, "未收藏资讯" + id);
            }
        }
        return Reply.ok();
    }

    /** 1000019: the mall products of product_sub_type that mobile_phone follows, one page, in row data */
    Reply follows(Request request) {
        String phone = request.require("mobile_phone");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> follow : tables.where("mall_follows", "mobile_phone", phone)) {
            if (follow.get("product_sub_type").equals(request.get("product_sub_type", follow.get("product_sub_type")))
                    && !unfollowed.getOrDefault(phone, Collections.<String>emptyList()).contains(follow.get("product_id"))) {
                rows.add(follow);
            }
        }
        return Reply.row(Reply.map("total", rows.size(),
                "data", page(rows, request.getInt("page", 1), request.getInt("numPerPage", 20))));
    }

    /** 1000018: mobile_phone no longer follows the products product_id ("a,b") */
    Reply unfollow(Request request) {
        String phone = request.require("mobile_phone");
        List<String> ids = Arrays.asList(request.require("product_id").split(","));
        for (String id : ids) {
            List<Map<String, String>> follows = tables.where("mall_follows", "mobile_phone", phone);
            if (follows.stream().noneMatch(row -> id.equals(row.get("product_id")))) {
                throw Reply.fail(-1, "未关注产品" + id);
            }
        }
        unfollowed.computeIfAbsent(phone, key -> Collections.synchronizedList(new ArrayList<>())).addAll(ids);
        return Reply.ok();
    }

    /** 1001960: the products mobile_phone has shared, newest first, one page, in row data */
    Reply shares(Request request) {
        List<Map<String, String>> rows = tables.where("mall_shares", "mobile_phone", request.require("mobile_phone"));
        rows.sort(Comparator.comparing((Map<String, String> row) -> row.get("share_time")).reversed());
        return Reply.row(Reply.map("total", rows.size(),
                "data", page(rows, request.getInt("page", 1), request.getInt("numPerPage", 20))));
    }

    /** 9022040: the head picture of client_id (the multipart file image_id) */
    Reply uploadAvatar(Request request) {
        String client = request.require("client_id");
        Request.Upload picture = request.files.get("image_id");
        if (picture == null || picture.bytes.length == 0) {
            throw Reply.fail(-1, "请选择头像图片");
        }
        avatars.put(client, picture);
        return Reply.row(Reply.map("destpath", avatarPath(client)));
    }

    private String avatarPath(String client) {
        return "avatar?client_id=" + client + "&v=" + avatars.get(client).bytes.length;
    }

    /** 902205: where the head picture of client_id is served (empty: none uploaded) */
    Reply avatarPath(Request request) {
        String client = request.require("client_id");
        return Reply.row(Reply.map("destpath", avatars.containsKey(client) ? avatarPath(client) : ""));
    }

    /** GET /avatar?client_id=: the picture itself */
    Reply avatar(Request request) {
        Request.Upload picture = avatars.get(request.require("client_id"));
        if (picture == null) {
            throw Reply.fail(-1, "没有头像");
        }
        return Reply.file(picture.bytes, picture.contentType);
    }
}
