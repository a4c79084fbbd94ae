// Stand-in of the app's backend: Y coins (balance, ledger, withdraw), perks, tasks and sign-in, ad clicks, statistics reports.
package com.valrebex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.valrebex.stub.StubServer.fail;
import static com.valrebex.stub.StubServer.o;
import static com.valrebex.stub.StubServer.ok;
import static com.valrebex.stub.StubServer.page;
import static com.valrebex.stub.StubServer.withAd;

class CoinApi {
    private final StubServer srv;
    private final State s;

    private CoinApi(StubServer srv) {
        this.srv = srv;
        this.s = srv.state;
    }

    static void register(StubServer srv) {
        CoinApi a = new CoinApi(srv);
        srv.on("/api/user/integralRecord", a::record);
        srv.on("/api/user/integralRecordTotal", a::recordTotal);
        srv.on("/api/user/getIntegral", r -> ok(String.valueOf(r.user.balance)));
        srv.on("/api/integralTask/integralDetail", a::meYB);
        srv.on("/api/user/centerIntegral", a::centerIntegral);
        srv.on("/api/user/integralWithdraw", a::withdraw);
        srv.on("/api/integralConvert/home", a::perkHome);
        srv.on("/api/integralConvert/convert", a::convert);
        srv.on("/api/user/firstCommentList", a::firstComments);
        srv.on("/api/integralTask/home", a::taskHome);
        srv.on("/api/integralTask/bonusPoint", r -> a.claim(r, "BONUS_POINT"));
        srv.on("/api/integralTask/inviteDownload", r -> a.claim(r, "INVITE_DOWNLOAD"));
        srv.on("/api/integralTask/videoUpload", r -> a.claim(r, "VIDEO_UPLOAD"));
        srv.on("/api/integralTask/durationReward", r -> a.autoClaim(r, "DURATION_REWARD"));
        srv.on("/api/integralTask/videoComment", r -> a.autoClaim(r, "VIDEO_COMMENT"));
        srv.on("/api/integralTask/adClick", r -> a.autoClaim(r, "AD_CLICK"));
        srv.on("/api/user/signIn", a::signIn);
        srv.on("/api/ad/click", a::adClick);
        srv.on("/report/behavior/sendData", a::behavior);
        srv.on("/report/behavior/sendClassifyData", a::classify);
    }

    // ---- balance and ledger ----
    private List<State.Entry> entries(State.User u, String category) {
        List<State.Entry> l = new ArrayList<>();
        for (int k = s.ledger.size() - 1; k >= 0; k--) {
            State.Entry e = s.ledger.get(k);
            if (e.user.equals(u.id) && (category.isEmpty() || category.equals(e.category))) l.add(e);
        }
        return l;
    }

    private JSONObject record(StubServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (State.Entry e : entries(r.user, r.p("integralType")))
            out.add(o("integralTypeName", e.name, "integral", e.amount, "createTime", State.fmt(e.time), "videoInfoId", e.videoId));
        return page(out, r, 15);
    }

    private JSONObject recordTotal(StubServer.Req r) {
        long income = 0, pay = 0;
        for (State.Entry e : entries(r.user, r.p("integralType"))) {
            if (e.amount > 0) income += e.amount;
            else pay += e.amount;
        }
        return ok(o("income", income, "pay", pay));
    }

    private JSONObject meYB(StubServer.Req r) {
        return ok(o("integral", String.valueOf(r.user.balance), "notReceivedIntegral", String.valueOf(s.notReceived(r.user))));
    }

    private JSONObject centerIntegral(StubServer.Req r) {
        State.User u = s.users.get(r.p("customerId"));
        if (u == null) return fail("用户不存在");
        long n = 0;
        for (State.Entry e : entries(u, "kickback")) n += e.amount;
        return ok(n);
    }

    private JSONObject withdraw(StubServer.Req r) {
        if (r.user.phone.isEmpty()) return o("resCode", 9000, "msg", "请先绑定手机号", "resObj", "");
        if (!r.p("integral").matches("\\d{5,}")) return fail("最低提现额度:10000Y币");
        long n = Long.parseLong(r.p("integral"));
        if (n > r.user.balance) return fail("Y币不足");
        s.move(r.user, -n, "pay", "提现", 0);
        Map<String, String> w = new HashMap<>();
        w.put("customerId", r.user.id);
        w.put("integral", String.valueOf(n));
        w.put("time", State.fmt(s.now()));
        s.withdrawals.add(w);
        return ok(r.user.balance, "提现申请已提交");
    }

    // ---- perks ----
    private static String[] perk(String type) {
        for (String[] p : State.PERKS) if (p[0].equals(type)) return p;
        return null;
    }

    private JSONObject perkHome(StubServer.Req r) {
        JSONArray in = new JSONArray(), not = new JSONArray();
        for (State.Perk p : s.perks) {
            if (!p.user.equals(r.user.id) || p.until <= s.now()) continue;
            String[] d = perk(p.type);
            in.add(o("integralConvertType", p.type, "integralConvertTypeName", d[1], "convertImageUrl", "/media/img/perk-" + p.type + ".png",
                    "integral", d[2], "inDate", "有效期至" + State.fmt(p.until), "description", d[4], "status", false));
        }
        for (String[] d : State.PERKS) {
            boolean affordable = r.user.balance >= Long.parseLong(d[2]);
            not.add(o("integralConvertType", d[0], "integralConvertTypeName", d[1], "convertImageUrl", "/media/img/perk-" + d[0] + ".png",
                    "integral", d[2], "inDate", d[3] + "天", "description", affordable ? "" : "Y币不足", "status", affordable));
        }
        long yesterday = 0;
        for (State.Entry e : entries(r.user, ""))
            if (e.amount > 0 && State.day(e.time).equals(State.day(s.now() - 86400000L))) yesterday += e.amount;
        return withAd(ok(o("integral", String.valueOf(r.user.balance), "yestodayIntegral", String.valueOf(yesterday),
                "inConvert", in, "notConvert", not)), srv.ad(r.user));
    }

    private JSONObject convert(StubServer.Req r) {
        String[] d = perk(r.p("integralConvertType"));
        if (d == null) return fail("兑换项目不存在");
        State.Video video = null;
        State.Comment comment = null;
        if ("ONE_HOT_SHOW".equals(d[0])) {
            video = s.videos.get(r.i("videoInfoId", -1));
            if (video == null || !video.owner.equals(r.user.id) || !s.online(video)) return fail("请选择自己已发布的视频");
        }
        if ("ONE_COMMENT_STICK".equals(d[0])) {
            comment = s.comment(r.p("customerCommentLogId"));
            if (comment == null || !comment.user.equals(r.user.id) || comment.parent != null) return fail("请选择自己的评论");
        }
        long price = Long.parseLong(d[2]);
        if (r.user.balance < price) return fail("Y币不足");
        s.move(r.user, -price, "pay", "兑换" + d[1], video == null ? 0 : video.id);
        State.Perk p = new State.Perk();
        p.type = d[0];
        p.user = r.user.id;
        p.time = s.now();
        p.until = s.now() + Long.parseLong(d[3]) * 86400000L;
        if (video != null) {
            video.featuredUntil = p.until;
            p.target = String.valueOf(video.id);
        }
        if (comment != null) {
            comment.stuckUntil = p.until;
            p.target = comment.id;
        }
        s.perks.add(p);
        return ok("", "兑换成功");
    }

    /** My top-level comments that are not pinned now. */
    private JSONObject firstComments(StubServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (int k = s.comments.size() - 1; k >= 0; k--) {
            State.Comment c = s.comments.get(k);
            State.Video v = s.videos.get(c.videoId);
            if (!c.user.equals(r.user.id) || c.parent != null || c.stuckUntil > s.now() || v == null) continue;
            out.add(o("customerCommentLogId", c.id, "videoTitle", v.title, "content", c.content, "createTime", State.fmt(c.time),
                    "previewImgUrl", v.cover, "videoInfoId", v.id));
        }
        return page(out, r, 10);
    }

    // ---- tasks ----
    private JSONObject taskJson(State.User u, String[] t) {
        String received = "BONUS_POINT".equals(t[0])
                ? (s.bonusWindow() != null && u.claims.contains(s.claimKey(t[0])) || s.taskCount(u, t[0]) >= 2 ? "Y" : "N")
                : (u.claims.contains(s.claimKey(t[0])) ? "Y" : "N");
        return o("integralType", t[0], "integralTypeName", t[1], "count", String.valueOf(s.taskCount(u, t[0])),
                "integral", t[3], "isReceive", received);
    }

    private JSONObject taskHome(StubServer.Req r) {
        JSONArray tasks = new JSONArray(), auto = new JSONArray(), sign = new JSONArray();
        for (int k = 0; k < State.TASKS.length; k++) (k < 3 ? tasks : auto).add(taskJson(r.user, State.TASKS[k]));
        int streak = s.streak(r.user);
        for (int k = 0; k < 7; k++) {
            long t = s.now() + (k - streak) * 86400000L;
            String md = new java.text.SimpleDateFormat("M.d").format(new java.util.Date(t));
            sign.add(o("date", md, "integral", String.valueOf(State.SIGN_REWARDS[k]), "isReceive", r.user.signDays.contains(State.day(t)) ? "Y" : "N"));
        }
        return withAd(ok(o("taskList", tasks, "autoTaskList", auto, "signTaskList", sign)), srv.ad(r.user));
    }

    /** A task the user claims by hand: once per day (BONUS_POINT: once per time window) after its target is met. */
    private JSONObject claim(StubServer.Req r, String type) {
        String[] t = State.task(type);
        if ("BONUS_POINT".equals(type) && s.bonusWindow() == null) return fail("不在领取时间内");
        if (r.user.claims.contains(s.claimKey(type))) return fail("今日已领取");
        if (!"BONUS_POINT".equals(type) && s.taskCount(r.user, type) < Integer.parseInt(t[2])) return fail("任务未完成");
        r.user.claims.add(s.claimKey(type));
        s.move(r.user, Long.parseLong(t[3]), "task", t[1], 0);
        return ok(t[3], "领取成功");
    }

    /** Automatic rewards: isOver false until the target is met, then the reward once, then isOver with no amount. */
    private JSONObject autoClaim(StubServer.Req r, String type) {
        String[] t = State.task(type);
        if (r.user.claims.contains(s.claimKey(type))) return ok(o("isOver", true, "integral", ""));
        if (s.taskCount(r.user, type) < Integer.parseInt(t[2])) return ok(o("isOver", false, "integral", ""));
        r.user.claims.add(s.claimKey(type));
        s.move(r.user, Long.parseLong(t[3]), "task", t[1], 0);
        return ok(o("isOver", true, "integral", t[3]));
    }

    private JSONObject signIn(StubServer.Req r) {
        String today = State.day(s.now());
        if (r.user.signDays.contains(today)) return fail("今日已签到");
        int reward = State.SIGN_REWARDS[s.streak(r.user)];
        r.user.signDays.add(today);
        s.move(r.user, reward, "task", "每日签到", 0);
        return ok(reward, "签到成功");
    }

    // ---- ads and statistics ----
    private JSONObject adClick(StubServer.Req r) {
        s.adClicks.add(new String[]{r.user.id, r.p("adInfoId"), r.p("position"), String.valueOf(s.now())});
        for (State.Ad ad : s.ads) if (String.valueOf(ad.id).equals(r.p("adInfoId"))) ad.clicks++;
        return ok("");
    }

    private JSONObject behavior(StubServer.Req r) {
        s.behaviorReports.add(r.body);
        return ok("");
    }

    private JSONObject classify(StubServer.Req r) {
        s.classifyReports.add(r.body);
        return ok("");
    }
}
