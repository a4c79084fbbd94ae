// Stand-in of the app's backend: start/config, login and account, the user's own lists, messages/chat, help and feedback.
package com.valrebex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.valrebex.stub.StubServer.fail;
import static com.valrebex.stub.StubServer.needLogin;
import static com.valrebex.stub.StubServer.o;
import static com.valrebex.stub.StubServer.ok;
import static com.valrebex.stub.StubServer.page;
import static com.valrebex.stub.StubServer.withAd;

class UserApi {
    private final StubServer srv;
    private final State s;

    private UserApi(StubServer srv) {
        this.srv = srv;
        this.s = srv.state;
    }

    static void register(StubServer srv) {
        UserApi a = new UserApi(srv);
        srv.on("/api/user/login", a::login);
        srv.on("/api/app/getConfigList", a::config);
        srv.on("/api/app/getVersion", r -> ok(o("appVersion", a.s.appVersion, "isForce", a.s.appForce,
                "androidUrl", srv.url() + "/media/download/app-" + a.s.appVersion + ".apk")));
        srv.on("/api/user/noticeList", a::notices);
        srv.on("/api/sms/sendCode", a::sendCode);
        srv.on("/api/user/regCustomer", a::register);
        srv.on("/api/user/forgetPwd", a::forgetPwd);
        srv.on("/api/user/bindPhone", a::bindPhone);
        srv.on("/api/user/home", a::home);
        srv.on("/api/user/center", a::center);
        srv.on("/api/user/settings", a::settings);
        srv.on("/api/user/updateHeadImg", a::headImg);
        srv.on("/api/videoTagRelation/addOrEdit", a::tags);
        srv.on("/api/user/watchList", r -> a.history(r, r.user.watched));
        srv.on("/api/user/collectList", r -> a.history(r, r.user.collects));
        srv.on("/api/user/commentList", a::myComments);
        srv.on("/api/user/followList", a::followList);
        srv.on("/api/user/funsList", a::fansList);
        srv.on("/api/user/messageHome", a::messageHome);
        srv.on("/api/customerMessage/CustomerMessageIsReadCount", a::chatUnread);
        srv.on("/api/customerMessage/getWindowList", a::windows);
        srv.on("/api/customerMessage/getCustomerMessage", a::chat);
        srv.on("/api/customerMessage/sendCustomerMessage", a::sendChat);
        srv.on("/api/customerMessage/imgPrivateMessage", a::sendChat);
        srv.on("/api/privateMessage/getPrivateMessage", a::serviceThread);
        srv.on("/api/privateMessage/sendPrivateMessage", a::sendService);
        srv.on("/api/privateMessage/imgPrivateMessage", a::sendService);
        srv.on("/api/help/getHelpType", a::helpTypes);
        srv.on("/api/help/getHelpCenterByType", a::helpQuestions);
        srv.on("/api/help/isFabulous", r -> a.helpVote(r, -1));
        srv.on("/api/help/fabulous", r -> a.helpVote(r, 1));
        srv.on("/api/help/trample", r -> a.helpVote(r, 2));
        srv.on("/api/feedback/getFeedbackTypeList", a::feedbackTypes);
        srv.on("/api/feedback/commitFeedback", a::feedback);
    }

    // ---- start ----
    private JSONObject login(StubServer.Req r) {
        State.User u = r.user;
        String token = "";
        if (r.params.containsKey("phone")) {
            u = s.byPhone(r.p("phone"));
            if (u == null) return fail("该手机号未注册");
            if (!u.password.equals(r.p("password"))) return fail("密码错误");
            token = s.newToken(u);
        } else if (u.registered) {
            for (Map.Entry<String, State.User> e : s.tokens.entrySet()) if (e.getValue() == u) token = e.getKey();
        }
        return ok(o("loginCode", token, "customerInfo", o("customerId", u.id, "invitedCode", u.invitedCode,
                "nickName", u.nick, "headUrl", u.head)), r.params.containsKey("phone") ? "登录成功" : "ok");
    }

    private JSONObject config(StubServer.Req r) {
        JSONArray a = new JSONArray();
        for (String k : new String[]{"API_HOST", "SPARE_API_HOST", "IMG_HOST", "VIDEO_HOST", "DOWNLOAD_HOST", "REPORT_HOST", "SPARE_REPORT_HOST"})
            a.add(o("configKey", k, "configValue", srv.url()));
        a.add(o("configKey", "INVITE_HOST", "configValue", srv.url() + "/invite"));
        return ok(a);
    }

    private JSONObject notices(StubServer.Req r) {
        JSONArray a = new JSONArray();
        for (int k = 0; k < s.notices.size(); k++) {
            String[] n = s.notices.get(k);
            a.add(o("noticeTitle", n[0], "noticeContent", n[1], "createTime", n[2], "noticeImageUrl", "/media/img/notice" + (k + 1) + ".png"));
        }
        return ok(a);
    }

    // ---- account ----
    private JSONObject sendCode(StubServer.Req r) {
        if (!r.p("phone").matches("1\\d{10}")) return fail("请输入正确的手机号");
        s.issueSms(r.p("phone"));
        return ok("", "验证码已发送");
    }

    private JSONObject register(StubServer.Req r) {
        String phone = r.p("phone");
        if (!s.checkSms(phone, r.p("code"))) return fail("验证码错误");
        if (s.byPhone(phone) != null) return fail("该手机号已注册");
        if (r.p("password").length() < 6) return fail("密码至少6位");
        State.User u = s.newUser("用户" + phone.substring(phone.length() - 4), true);
        u.phone = phone;
        u.password = r.p("password");
        u.invitedBy = r.p("invitedCode");
        for (State.User o : s.users.values()) if (o.invitedCode.equals(u.invitedBy)) u.invitedBy = o.id;
        s.move(u, 100, "task", "注册奖励", 0);
        s.smsCodes.remove(phone);
        String token = s.newToken(u);
        return ok(o("loginCode", token, "customerInfo", o("customerId", u.id, "invitedCode", u.invitedCode)), "注册成功");
    }

    private JSONObject forgetPwd(StubServer.Req r) {
        State.User u = s.byPhone(r.p("phone"));
        if (!s.checkSms(r.p("phone"), r.p("code"))) return fail("验证码错误");
        if (u == null) return fail("该手机号未注册");
        if (r.p("password").length() < 6) return fail("密码至少6位");
        u.password = r.p("password");
        s.smsCodes.remove(r.p("phone"));
        return ok("", "密码修改成功");
    }

    private JSONObject bindPhone(StubServer.Req r) {
        String phone = r.p("phone");
        if (!s.checkSms(phone, r.p("code"))) return fail("验证码错误");
        for (State.User u : s.users.values()) if (phone.equals(u.phone) && u != r.user) return fail("该手机号已被绑定");
        r.user.phone = phone;
        s.smsCodes.remove(phone);
        return ok("", "绑定成功");
    }

    private JSONObject home(StubServer.Req r) {
        State.User u = r.user;
        int invited = 0, videoCount = 0;
        for (State.User o : s.users.values()) if (u.id.equals(o.invitedBy)) invited++;
        for (State.Video v : s.videos.values()) if (v.owner.equals(u.id) && s.online(v)) videoCount++;
        return withAd(ok(o("customerId", u.id, "userName", u.registered ? u.phone : u.id, "nickName", u.nick, "headUrl", u.head,
                "phone", u.phone, "email", "", "signature", u.signature, "invitedCode", u.invitedCode, "invitedNum", invited,
                "funsCount", s.funs(u.id), "videoCount", videoCount, "followCount", u.follows.size())), srv.ad(u));
    }

    private JSONObject center(StubServer.Req r) {
        State.User u = s.users.get(r.p("customerId"));
        if (u == null) return fail("用户不存在");
        long plays = 0;
        for (State.Video v : s.videos.values()) if (v.owner.equals(u.id) && s.online(v)) plays += v.plays;
        return withAd(ok(o("customerId", u.id, "headUrl", u.head, "nickName", u.nick, "signature", u.signature,
                "invitedCode", u.invitedCode, "playCount", plays, "funsCount", s.funs(u.id))), srv.ad(r.user));
    }

    private JSONObject settings(StubServer.Req r) {
        if (r.params.containsKey("nickName")) {
            if (r.p("nickName").isEmpty()) return fail("昵称不能为空");
            r.user.nick = r.p("nickName");
        }
        if (r.params.containsKey("signature")) r.user.signature = r.p("signature");
        return ok("", "设置成功");
    }

    private JSONObject headImg(StubServer.Req r) {
        if (!r.files.containsKey("imageFile")) return fail("请选择头像");
        r.user.head = srv.store("img", "head" + r.user.id + "-" + s.random.nextInt(100000), r.files.get("imageFile"), r.fileNames.get("imageFile"));
        return ok(r.user.head, "修改成功");
    }

    private JSONObject tags(StubServer.Req r) {
        List<Integer> ids = new ArrayList<>();
        for (String t : r.p("tagIds").split(",")) {
            if (t.trim().isEmpty()) continue;
            if (!t.trim().matches("\\d+") || !s.tags.containsKey(Integer.valueOf(t.trim()))) return fail("标签不存在");
            ids.add(Integer.valueOf(t.trim()));
        }
        if (ids.size() > 3) return fail("最多只能选择三个标签！");
        r.user.tagPrefs = ids;
        return ok("", "保存成功");
    }

    // ---- my lists ----
    private JSONObject history(StubServer.Req r, LinkedHashMap<Integer, Long> m) {
        List<Integer> ids = new ArrayList<>(m.keySet());
        Collections.reverse(ids);
        List<JSONObject> out = new ArrayList<>();
        for (Integer id : ids) {
            State.Video v = s.videos.get(id);
            if (v == null) continue;
            out.add(o("videoInfoId", v.id, "previewImgUrl", v.cover, "videoTitle", v.title, "videoDuration", v.duration,
                    "createTime", State.fmt(m.get(id)), "playCount", v.plays));
        }
        return withAd(page(out, r, 10), srv.ad(r.user));
    }

    private JSONObject myComments(StubServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (int k = s.comments.size() - 1; k >= 0; k--) {
            State.Comment c = s.comments.get(k);
            State.Video v = s.videos.get(c.videoId);
            if (!c.user.equals(r.user.id) || v == null) continue;
            State.User author = s.users.get(v.owner);
            out.add(o("customerCommentLogId", c.id, "nickName", r.user.nick, "headUrl", r.user.head, "createTime", State.fmt(c.time),
                    "content", c.content, "videoInfoId", String.valueOf(v.id), "previewImgUrl", v.cover, "videoTitle", v.title,
                    "videoNickName", author.nick, "videoCustomerId", author.id));
        }
        r.params.put("current", r.p("page"));
        return page(out, r, 10);
    }

    private JSONObject followList(StubServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        List<String> ids = new ArrayList<>(r.user.follows);
        Collections.reverse(ids);
        for (String id : ids) if (s.users.containsKey(id)) out.add(srv.videoApi.userCard(s.users.get(id), r.user));
        return page(out, r, 10);
    }

    private JSONObject fansList(StubServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (State.User u : s.users.values()) if (u.follows.contains(r.user.id)) out.add(srv.videoApi.userCard(u, r.user));
        return page(out, r, 10);
    }

    // ---- messages ----
    private JSONObject messageHome(StubServer.Req r) {
        int n = 0;
        for (State.Msg m : s.service) if (m.to.equals(r.user.id) && !m.read) n++;
        return ok(o("privateMessageIsReadCount", n, "customerMessagesCount", unread(r.user)));
    }

    private int unread(State.User u) {
        int n = 0;
        for (State.Msg m : s.chats) if (m.to.equals(u.id) && !m.read) n++;
        return n;
    }

    private JSONObject chatUnread(StubServer.Req r) {
        return ok(o("customerMessagesCount", r.user.registered ? unread(r.user) : 0));
    }

    private JSONObject msgJson(State.Msg m) {
        State.User from = s.users.get(m.from);
        return o("customerId", m.from, "friendId", m.to, "userName", from == null ? "客服" : from.nick,
                "messageContent", m.content, "imgPathType", m.type, "messageTime", State.fmt(m.time), "countUnRead", 0);
    }

    private JSONObject windows(StubServer.Req r) {
        if (!r.user.registered) return needLogin();
        Map<String, State.Msg> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (State.Msg m : s.chats) {
            String other = m.from.equals(r.user.id) ? m.to : m.to.equals(r.user.id) ? m.from : null;
            if (other == null) continue;
            last.remove(other);
            last.put(other, m);
            if (m.to.equals(r.user.id) && !m.read) unread.put(other, unread.containsKey(other) ? unread.get(other) + 1 : 1);
        }
        List<String> others = new ArrayList<>(last.keySet());
        Collections.reverse(others);
        JSONArray a = new JSONArray();
        for (String other : others) {
            State.Msg m = last.get(other);
            a.add(o("customerId", r.user.id, "friendId", other, "userName", s.users.get(other).nick,
                    "messageContent", m.type == 2 ? "[图片]" : m.content, "messageTime", State.fmt(m.time), "imgPathType", m.type,
                    "countUnRead", unread.containsKey(other) ? unread.get(other) : 0));
        }
        return ok(a);
    }

    private JSONObject chat(StubServer.Req r) {
        if (!r.user.registered) return needLogin();
        State.User friend = s.users.get(r.p("friendId"));
        if (friend == null) return fail("用户不存在");
        JSONArray list = new JSONArray();
        for (int k = s.chats.size() - 1; k >= 0; k--) {
            State.Msg m = s.chats.get(k);
            boolean mine = m.from.equals(r.user.id) && m.to.equals(friend.id), theirs = m.from.equals(friend.id) && m.to.equals(r.user.id);
            if (!mine && !theirs) continue;
            list.add(msgJson(m));
            if (theirs) m.read = true;
        }
        return ok(o("customerUrl", r.user.head, "friendUrl", friend.head, "list", list));
    }

    private JSONObject sendChat(StubServer.Req r) {
        if (!r.user.registered) return needLogin();
        State.User friend = s.users.get(r.p("friendId"));
        if (friend == null || friend == r.user) return fail("用户不存在");
        String content = image(r);
        if (content.isEmpty()) return fail("消息不能为空");
        State.Msg m = s.chat(r.user.id, friend.id, content, s.now(), false);
        m.type = r.files.containsKey("imageFile") ? 2 : 1;
        return ok(msgJson(m), "发送成功");
    }

    /** The message text, or the stored picture's path for an image message. */
    private String image(StubServer.Req r) {
        if (r.files.containsKey("imageFile"))
            return srv.store("img", "chat" + s.now() + "-" + s.random.nextInt(1000), r.files.get("imageFile"), r.fileNames.get("imageFile"));
        return r.params.containsKey("messageContent") ? r.params.get("messageContent").trim() : "";
    }

    private State.Msg serviceMsg(String from, String to, String content, int type) {
        State.Msg m = new State.Msg();
        m.from = from;
        m.to = to;
        m.content = content;
        m.type = type;
        m.time = s.now();
        s.service.add(m);
        return m;
    }

    private JSONObject serviceThread(StubServer.Req r) {
        String me = r.user.id;
        boolean any = false;
        for (State.Msg m : s.service) any |= m.from.equals(me) || m.to.equals(me);
        if (!any) serviceMsg(State.SERVICE_ID, me, "您好，我是月亮视频客服，有什么可以帮您？", 1);
        JSONArray a = new JSONArray();
        for (int k = s.service.size() - 1; k >= 0; k--) {
            State.Msg m = s.service.get(k);
            if (!m.from.equals(me) && !m.to.equals(me)) continue;
            a.add(msgJson(m));
            if (m.to.equals(me)) m.read = true;
        }
        return ok(a);
    }

    private JSONObject sendService(StubServer.Req r) {
        String content = image(r);
        if (content.isEmpty()) return fail("消息不能为空");
        State.Msg m = serviceMsg(r.user.id, State.SERVICE_ID, content, r.files.containsKey("imageFile") ? 2 : 1);
        serviceMsg(State.SERVICE_ID, r.user.id, "已收到您的消息，客服会尽快回复。", 1);
        return ok(msgJson(m), "发送成功");
    }

    // ---- help / feedback ----
    private JSONObject helpTypes(StubServer.Req r) {
        JSONArray a = new JSONArray();
        for (Integer id : s.helpTypes.keySet()) a.add(o("helpTypeId", id, "helpTypeName", s.helpTypes.get(id)));
        return ok(a);
    }

    private JSONObject helpQuestions(StubServer.Req r) {
        JSONArray a = new JSONArray();
        for (String[] q : s.helpQuestions)
            if (q[1].equals(r.p("helpTypeId"))) a.add(o("helpCenterId", Integer.parseInt(q[0]), "problemName", q[2], "problemAnswer", q[3]));
        return ok(a);
    }

    /** vote -1 reads the state; 1 toggles "useful", 2 toggles "not useful". */
    private JSONObject helpVote(StubServer.Req r, int vote) {
        String id = r.p("helpCenterId");
        boolean known = false;
        for (String[] q : s.helpQuestions) known |= q[0].equals(id);
        if (!known) return fail("问题不存在");
        Integer old = r.user.helpVotes.get(id);
        int now = old == null ? 0 : old;
        if (vote > 0) {
            now = now == vote ? 0 : vote;
            r.user.helpVotes.put(id, now);
        }
        return ok(String.valueOf(now));
    }

    private JSONObject feedbackTypes(StubServer.Req r) {
        JSONArray a = new JSONArray();
        for (String id : s.feedbackTypes.keySet()) a.add(o("feedbackTypeId", id, "feedbackTypeName", s.feedbackTypes.get(id)));
        return ok(a);
    }

    private JSONObject feedback(StubServer.Req r) {
        if (r.p("content").isEmpty()) return fail("请输入反馈内容");
        if (!s.feedbackTypes.containsKey(r.p("feedbackTypeId"))) return fail("请选择反馈类型");
        Map<String, String> f = new HashMap<>(r.params);
        f.put("customerId", r.user.id);
        List<String> images = new ArrayList<>();
        for (String key : r.files.keySet())
            if (key.equals("imageFiles") || key.startsWith("imageFiles#"))
                images.add(srv.store("img", "feedback" + s.now() + "-" + images.size(), r.files.get(key), r.fileNames.get(key)));
        if (!images.isEmpty()) f.put("image", String.join(",", images));
        s.feedbacks.add(f);
        return ok("", "提交成功");
    }
}
