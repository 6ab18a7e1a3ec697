package localserver.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Dispatch: one handler per connection type and function number (for the SZY site, per path). Parts register their
 * handlers once, from their registration class. An unknown function answers error -1 as a server would.
 */
public class Registry {

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    /** registers the handler of funcNo on each of the kinds; a second registration of the same pair fails */
    public void register(String funcNo, Handler handler, Kind... kinds) {
        for (Kind kind : kinds) {
            if (handlers.putIfAbsent(kind + ":" + funcNo, handler) != null) {
                throw new IllegalStateException("function " + funcNo + " is registered twice on " + kind);
            }
        }
    }

    /**
     * a function number that two parts answer with different parameters: the requests that picks chooses go to the
     * handler, the others to the one registered before (the later part adds itself this way)
     */
    public void share(String funcNo, Predicate<Request> picks, Handler handler, Kind kind) {
        Handler other = handlers.get(kind + ":" + funcNo);
        handlers.put(kind + ":" + funcNo, request -> other == null || picks.test(request) ? handler.handle(request) : other.handle(request));
    }

    public boolean has(Kind kind, String funcNo) {
        return handlers.containsKey(kind + ":" + funcNo);
    }

    /** the reply of the request's handler; errors and unknown functions become error replies. Each is logged. */
    public Reply dispatch(Request request) {
        Reply reply = answer(request);
        System.out.println("localserver " + request.kind + " " + request.funcNo + " -> error_no " + reply.errorNo
                + (reply.errorNo == 0 ? ", " + reply.rows.size() + " rows" : " " + reply.errorInfo));
        return reply;
    }

    private Reply answer(Request request) {
        Handler handler = handlers.get(request.kind + ":" + request.funcNo);
        if (handler == null) {
            return Reply.error(-1, "功能号" + request.funcNo + "不存在");
        }
        try {
            Reply reply = handler.handle(request);
            return reply == null ? Reply.ok() : reply;
        } catch (Reply.Failure e) {
            return Reply.error(e.errorNo, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.error(-1, "服务器处理出错：" + e);
        }
    }
}
