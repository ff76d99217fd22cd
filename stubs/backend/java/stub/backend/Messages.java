package stub.backend;

import static stub.backend.Router.Access.USER;
import static stub.backend.State.map;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import stub.backend.Router.ApiException;
import stub.backend.Router.Req;

/**
 * Backend replacement for the app's server, which can't be had here: the user's messages – paged
 * list, mark all read, mark one read, and the unread count for the tab badge
 * (OrderApis.fetchUnread, a path the code's own naming gives). Messages come from the seed and from
 * the server's own events (cart, enterprise binding, addresses: State.addMessage). Status is
 * UNREAD or READ. All need a user token.
 */
final class Messages {
    private final State s;

    Messages(State state) {
        this.s = state;
    }

    void register(Router r) {
        r.post("/sharedapi/msg/query", USER, this::query);
        r.post("/sharedapi/msg/readAll", USER, this::readAll);
        r.post("/sharedapi/msg/updateStatus", USER, this::updateStatus);
        r.post("/sharedapi/msg/unreadCount", USER, this::unreadCount);
    }

    /** A paged request (index or page, size; query or queryData {status?, bizCode?}) → page of messages, newest first. */
    private Object query(Req req) {
        JsonObject q = req.body().has("queryData") && req.body().get("queryData").isJsonObject() ? req.obj("queryData") : req.obj("query");
        String status = Req.str(q, "status"), bizCode = Req.str(q, "bizCode");
        List<State.Message> mine = new ArrayList<>();
        for (int i = s.messages.size() - 1; i >= 0; i--) {
            State.Message m = s.messages.get(i);
            if (m.userId.equals(req.user.userId) && (status == null || status.equals(m.status)) && (bizCode == null || bizCode.equals(m.bizCode))) mine.add(m);
        }
        mine.sort(Comparator.comparing((State.Message m) -> m.publishTime).reversed()); // stable: newer ones first at equal times
        List<Object> rows = new ArrayList<>();
        for (State.Message m : mine) {
            rows.add(map("messageId", m.messageId, "bizCode", m.bizCode, "bizNo", m.bizNo, "status", m.status,
                    "title", m.title, "content", m.content, "publishTime", m.publishTime));
        }
        return Router.page(req, rows);
    }

    /** {messageId: null} – all the caller's messages read (with an id: that one) → how many changed. */
    private Object readAll(Req req) {
        String id = req.str("messageId");
        int n = 0;
        for (State.Message m : s.messages) {
            if (m.userId.equals(req.user.userId) && (id == null || id.equals(m.messageId)) && "UNREAD".equals(m.status)) {
                m.status = "READ";
                n++;
            }
        }
        return n;
    }

    /** UnReadBean {systemMessageUnread}: how many of the caller's messages are UNREAD. */
    private Object unreadCount(Req req) {
        long n = s.messages.stream().filter(m -> m.userId.equals(req.user.userId) && "UNREAD".equals(m.status)).count();
        return map("systemMessageUnread", n);
    }

    /** {messageId} – one of the caller's messages read. */
    private Object updateStatus(Req req) {
        String id = req.requireStr("messageId");
        for (State.Message m : s.messages) {
            if (m.messageId.equals(id) && m.userId.equals(req.user.userId)) {
                m.status = "READ";
                return true;
            }
        }
        throw ApiException.notFound("no message " + id);
    }
}
