package localserver.app;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.LocalServer;
import localserver.data.Tables;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * Feedback: a file token (5000 on FILE, type 1 to upload, 2 to fetch), the pictures' upload (902204, multipart on
 * HTTP at FEEDBACK_UPLOAD_URL), the pictures fetched back (GET /feedback/image?token=&upload_ids=, the
 * FEEDBACK_DOWNLOAD_URL), a feedback submitted (1108010) and the feedback list with the service's replies
 * (1108011: the published feedback of feedbacks.tsv and feedback_replies.tsv, and what clients submitted).
 */
final class FeedbackFunctions {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Tables tables;
    /** token -> its type ("1" upload, "2" download) */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Request.Upload> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger uploadIds = new AtomicInteger();
    private final List<Map<String, String>> submitted = new CopyOnWriteArrayList<>();
    private final AtomicInteger feedbackIds = new AtomicInteger(1000);

    private FeedbackFunctions(Tables tables) {
        this.tables = tables;
    }

    static void register(LocalServer server) {
        FeedbackFunctions feedback = new FeedbackFunctions(server.tables);
        server.registry.register("5000", feedback::token, Kind.TK);
        server.registry.register("902204", feedback::upload, Kind.HTTP);
        server.registry.register("/feedback/image", feedback::image, Kind.HTTP);
        server.registry.register("1108010", feedback::submit, Kind.TK);
        server.registry.register("1108011", feedback::list, Kind.TK);
    }

    /** 5000: a token for uploading (type 1) or fetching (type 2) files of business_code */
    Reply token(Request request) {
        String type = request.require("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw Reply.fail(-1, "不支持的令牌类型" + type);
        }
        request.require("business_code");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, type);
        return Reply.row(Reply.map("token", token));
    }

    private void check(Request request, String type) {
        if (!type.equals(tokens.get(request.require("token")))) {
            throw Reply.fail(-1, "文件令牌无效");
        }
    }

    /** 902204: keeps each file of the upload; one row a file with its upload_id */
    Reply upload(Request request) {
        check(request, "1");
        if (request.files.isEmpty()) {
            throw Reply.fail(-1, "没有上传的文件");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Request.Upload file : request.files.values()) {
            String id = String.valueOf(uploadIds.incrementAndGet());
            uploads.put(id, file);
            rows.add(Reply.map("upload_id", id, "file_name", file.filename));
        }
        return Reply.rows(rows);
    }

    /** GET /feedback/image: the uploaded file upload_ids, with a download token */
    Reply image(Request request) {
        check(request, "2");
        Request.Upload file = uploads.get(request.require("upload_ids"));
        if (file == null) {
            throw Reply.fail(-1, "文件不存在");
        }
        return Reply.file(file.bytes, file.contentType);
    }

    /** 1108010: a feedback with its text (required), phone and uploaded pictures ("1|2") */
    Reply submit(Request request) {
        String content = request.get("feedback_content", "").trim();
        if (content.isEmpty()) {
            throw Reply.fail(-1, "反馈内容不能为空");
        }
        String images = request.get("feedback_imgs", "");
        for (String id : images.isEmpty() ? new String[0] : images.split("\\|")) {
            if (!uploads.containsKey(id)) {
                throw Reply.fail(-1, "图片" + id + "未上传");
            }
        }
        Map<String, String> feedback = new ConcurrentHashMap<>();
        String id = String.valueOf(feedbackIds.incrementAndGet());
        for (String name : new String[]{"client_id", "phone_num", "client_name", "soft_no", "channel", "version_code"}) {
            feedback.put(name, request.get(name, ""));
        }
        feedback.put("feedback_id", id);
        feedback.put("feedback_content", content);
        feedback.put("feedback_imgs", images);
        feedback.put("feedback_time", LocalDateTime.now().format(TIME));
        feedback.put("is_publish", "0");
        feedback.put("dispose_time", "");
        submitted.add(feedback);
        return Reply.row(Reply.map("feedback_id", id));
    }

    /** 1108011: feedback_info (client_id's own, or with no client_id the published ones) and their reply_info */
    Reply list(Request request) {
        String client = request.get("client_id", "");
        List<Map<String, String>> feedback = new ArrayList<>();
        List<Map<String, String>> all = tables.rows("feedbacks");
        all.addAll(submitted);
        for (Map<String, String> row : all) {
            if (client.isEmpty() ? "1".equals(row.get("is_publish")) : client.equals(row.get("client_id"))) {
                feedback.add(row);
            }
        }
        feedback.sort((a, b) -> b.get("feedback_time").compareTo(a.get("feedback_time")));
        List<Map<String, String>> replies = new ArrayList<>();
        for (Map<String, String> reply : tables.rows("feedback_replies")) {
            if (feedback.stream().anyMatch(row -> row.get("feedback_id").equals(reply.get("root_feedback_id")))) {
                replies.add(reply);
            }
        }
        return Reply.ok().put("feedback_info", feedback).put("reply_info", replies);
    }
}
