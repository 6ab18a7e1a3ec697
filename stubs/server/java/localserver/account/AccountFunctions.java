package localserver.account;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Comparator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import localserver.LocalServer;
import localserver.data.Tables;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * The account part of the local server: the account-opening page's uploads, the face check and the video
 * witness queue, on HTTP (the URL that the page hands the app) and on TK_SOCKET (the page's serverAccessType 1).
 * The page names each function by the funcNo of its request parameters (requestParam, requestParamFace,
 * requestParamVideo, requestParamSingle of the photo and video screens, params of 60044); the queue's 501301 and
 * 501302 are named by the app itself.
 * <ul>
 * <li>501303: a file uploaded (multipart on HTTP; over the socket as base64 in file_data): kept by a new secret and
 * path, which come back. An ID photo asks for recognition (is_ocr 1): the card recognition engine is not rebuilt and,
 * like the app's own engine stand-in, recognises nothing, so no card fields come back.</li>
 * <li>501304: the face check of an uploaded photo (img_secret_key, img_path). Face comparison is a service that is
 * not rebuilt: like the face engine's stand-in it never passes (pass_flag 0).</li>
 * <li>501305: the one-way video handed in (video_file_secret_key, video_file_path of an uploaded video).</li>
 * <li>501301: a place in the queue of the video witness seats of video_seats.tsv: the customers ahead of a new one
 * are those waiting at the online seat with the shortest queue, and one of them is served at each poll; at 0 the
 * seat takes the customer into its room (server_roomNo = the seat's room server:room). 501302 leaves the queue or
 * the room.</li>
 * </ul>
 */
public final class AccountFunctions {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

    /** an uploaded file */
    private static final class Stored {
        final String user;
        final String type;
        final String path;

        Stored(String user, String type, String path) {
            this.user = user;
            this.type = type;
            this.path = path;
        }
    }

    private final Tables tables;
    /** the uploaded files by their secret */
    private final Map<String, Stored> files = new ConcurrentHashMap<>();
    /** the customers ahead of each user waiting for a witness seat */
    private final Map<String, Integer> queue = new ConcurrentHashMap<>();

    private AccountFunctions(Tables tables) {
        this.tables = tables;
    }

    public static void register(LocalServer server) {
        AccountFunctions account = new AccountFunctions(server.tables);
        server.registry.register("501303", account::upload, Kind.HTTP, Kind.TK);
        server.registry.register("501304", account::faceCheck, Kind.HTTP, Kind.TK);
        server.registry.register("501305", account::videoFinal, Kind.HTTP, Kind.TK);
        server.registry.register("501301", account::applyWitness, Kind.HTTP, Kind.TK);
        server.registry.register("501302", account::cancelWitness, Kind.HTTP, Kind.TK);
    }

    /** 501303: keeps the file of user_id; its secret and path come back */
    Reply upload(Request request) {
        String user = request.require("user_id");
        byte[] bytes;
        if (!request.files.isEmpty()) {
            bytes = request.files.values().iterator().next().bytes;
        } else if (request.get("file_data") != null) {
            bytes = Base64.getMimeDecoder().decode(request.get("file_data"));
        } else {
            throw Reply.fail(-1, "没有上传的文件");
        }
        if (bytes.length == 0) {
            throw Reply.fail(-1, "上传的文件为空");
        }
        String type = request.get("file_type", request.get("image_type", "otherimg"));
        String path = "/kh/" + user + "/" + LocalDateTime.now().format(STAMP) + "_" + type + ("video".equals(type) ? ".mp4" : ".jpg");
        String secret = UUID.randomUUID().toString().replace("-", "");
        files.put(secret, new Stored(user, type, path));
        return Reply.row(Reply.map("secret", secret, "filepath", path));
    }

    /** the upload that the request's secret and path parameters name, else error -1 with what is missing */
    private Stored uploaded(Request request, String secretName, String pathName, String what) {
        Stored file = files.get(request.require(secretName));
        if (file == null || !file.path.equals(request.require(pathName))
                || !file.user.equals(request.get("user_id", file.user))) {
            throw Reply.fail(-1, what + "未上传，请重新上传");
        }
        return file;
    }

    /** 501304: the face check of an uploaded photo; the comparison stand-in never passes */
    Reply faceCheck(Request request) {
        uploaded(request, "img_secret_key", "img_path", "照片");
        return Reply.row(Reply.map("pass_flag", "0"));
    }

    /** 501305: the one-way video, which must be an uploaded video */
    Reply videoFinal(Request request) {
        Stored video = uploaded(request, "video_file_secret_key", "video_file_path", "视频");
        if (!"video".equals(video.type)) {
            throw Reply.fail(-1, "视频未上传，请重新上传");
        }
        return Reply.ok();
    }

    /** 501301: the user's place in the witness queue, falling by one each poll; at 0 the seat's room */
    Reply applyWitness(Request request) {
        String user = request.require("user_id");
        Map<String, String> seat = tables.where("video_seats", "online", "1").stream()
                .min(Comparator.comparingInt(row -> Integer.parseInt(row.get("waiting")))).orElse(null);
        if (seat == null) {
            queue.remove(user);
            return Reply.row(Reply.map("staff_exist", "false"));
        }
        int ahead = queue.compute(user, (name, before) -> before == null ? Integer.parseInt(seat.get("waiting")) : Math.max(0, before - 1));
        if (ahead > 0) {
            return Reply.row(Reply.map("staff_exist", "true", "queue_location", ahead));
        }
        return Reply.row(Reply.map("staff_exist", "true", "queue_location", 0,
                "server_roomNo", seat.get("room_server") + ":" + seat.get("room_no"),
                "staff_tips", "见证人员：" + seat.get("staff_name") + "（工号" + seat.get("staff_id") + "）"));
    }

    /** 501302: the user leaves the witness queue or the seat's room */
    Reply cancelWitness(Request request) {
        if (queue.remove(request.require("user_id")) == null) {
            throw Reply.fail(-1, "您不在排队中");
        }
        return Reply.ok();
    }
}
