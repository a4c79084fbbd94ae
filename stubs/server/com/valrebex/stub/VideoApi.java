// Stand-in of the app's backend: home lists, video detail and reactions, comments, browse/search, follow feed, upload, old selfie pages.
package com.valrebex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.valrebex.stub.StubServer.fail;
import static com.valrebex.stub.StubServer.needLogin;
import static com.valrebex.stub.StubServer.o;
import static com.valrebex.stub.StubServer.ok;
import static com.valrebex.stub.StubServer.page;
import static com.valrebex.stub.StubServer.withAd;

class VideoApi {
    private final StubServer srv;
    private final State s;

    private VideoApi(StubServer srv) {
        this.srv = srv;
        this.s = srv.state;
    }

    static void register(StubServer srv) {
        VideoApi a = new VideoApi(srv);
        srv.videoApi = a;
        srv.on("/api/home/getVideoTypes", a::types);
        srv.on("/api/video/getVideoTypeList", a::types);
        srv.on("/api/home/getVideoListByTag", a::recommend);
        srv.on("/api/home/getHotVideoList", a::hot);
        srv.on("/api/home/getVideoListByType", a::byType);
        srv.on("/api/video/detail", a::detail);
        srv.on("/api/video/watchBegin", r -> a.begin(r, true));
        srv.on("/api/video/downloadBegin", r -> a.begin(r, false));
        srv.on("/api/video/watchEnd", a::watchEnd);
        srv.on("/api/video/downloadEnd", a::downloadEnd);
        srv.on("/api/video/fabulous", r -> a.toggle(r, true));
        srv.on("/api/video/collect", r -> a.toggle(r, false));
        srv.on("/api/video/isFabulous", r -> ok(r.user.likes.contains(r.i("videoInfoId", -1))));
        srv.on("/api/video/isCollect", r -> ok(r.user.collects.containsKey(r.i("videoInfoId", -1))));
        srv.on("/api/video/batchCancelCollect", a::cancelCollect);
        srv.on("/api/video/reward", a::reward);
        srv.on("/api/playException/record", a::exception);
        srv.on("/api/video/newCommentList", a::newComments);
        srv.on("/api/video/hotCommentList", a::hotComments);
        srv.on("/api/video/comment", a::comment);
        srv.on("/api/video/commentDetail", a::commentDetail);
        srv.on("/api/video/commentFabulous", a::commentFabulous);
        srv.on("/api/video/more", a::more);
        srv.on("/api/video/getVideTypeTagList", a::typeTags);
        srv.on("/api/video/getVideTagList", a::typeTags);
        srv.on("/api/search/go", a::search);
        srv.on("/api/search/home", a::searchHome);
        srv.on("/api/user/recommendFollow", a::recommendFollow);
        srv.on("/api/video/followVideo", a::followVideo);
        srv.on("/api/user/follow", a::follow);
        srv.on("/api/user/isFollow", r -> ok(r.user.follows.contains(r.p("followedId"))));
        srv.on("/api/upload/init", a::uploadInit);
        srv.on("/api/upload/image", a::uploadImage);
        srv.on("/api/upload/video", a::uploadVideo);
        srv.on("/api/user/center/getUserVideoList", a::userVideos);
        srv.on("/api/video/deleteVideo", a::deleteVideo);
        srv.on("/api/selfie/getSelfieTypeList", a::selfieTypes);
        srv.on("/api/selfie/getSelfieVideoListByType", a::byType);
        srv.on("/api/selfie/getUserList", r -> withAd(ok(a.uploaders(r.user, false)), srv.ad(r.user)));
        srv.on("/api/selfie/getMoreUser", r -> page(a.uploaders(r.user, true), r, 10));
    }

    /** A video as every list shows it (each list reads the keys it needs). */
    JSONObject card(State.Video v) {
        State.User author = s.users.get(v.owner);
        return o("videoInfoId", v.id, "videoTitle", v.title, "videoDuration", v.duration, "playCount", v.plays,
                "previewImgUrl", v.cover, "videoUrl", "/media/video/" + v.id + ".mp4", "createTime", State.fmt(v.created),
                "status", v.status, "commentCount", s.commentCount(v.id), "fabulousCount", s.likeCount(v.id),
                "collectCount", s.collectCount(v.id), "tags", s.tagNames(v), "nickName", author.nick, "headUrl", author.head,
                "customerInfoId", author.id, "customerId", author.id);
    }

    JSONArray cards(List<State.Video> l) {
        JSONArray a = new JSONArray();
        for (State.Video v : l) a.add(card(v));
        return a;
    }

    private JSONObject adItem(State.Ad ad) {
        return o("status", "AdInfoData", "videoInfoId", ad.id, "videoTitle", ad.name, "videoDuration", "", "playCount", 0,
                "previewImgUrl", srv.url() + "/media/img/ad" + ad.id + ".png", "videoUrl", srv.url() + "/ad/" + ad.id);
    }

    private static Comparator<State.Video> newest() {
        return (a, b) -> Long.compare(b.created, a.created);
    }

    // ---- home ----
    private JSONObject types(StubServer.Req r) {
        JSONArray a = new JSONArray();
        for (Integer id : s.types.keySet()) a.add(o("videoTypeId", id, "videoTypeName", s.types.get(id)));
        return ok(a);
    }

    /** Online videos: featured first, then those with the user's favourite tags, then newest. */
    private List<State.Video> recommended(State.User u) {
        List<State.Video> l = s.onlineVideos();
        Collections.sort(l, (a, b) -> {
            int fa = a.featuredUntil > s.now() ? 1 : 0, fb = b.featuredUntil > s.now() ? 1 : 0;
            if (fa != fb) return fb - fa;
            int pa = Collections.disjoint(a.tags, u.tagPrefs) ? 0 : 1, pb = Collections.disjoint(b.tags, u.tagPrefs) ? 0 : 1;
            if (pa != pb) return pb - pa;
            return Long.compare(b.created, a.created);
        });
        return l;
    }

    /** Rows of 5; `size` counts rows; a short last row is filled with ad items. */
    private JSONObject recommend(StubServer.Req r) {
        List<State.Video> l = recommended(r.user);
        List<JSONArray> rows = new ArrayList<>();
        for (int k = 0; k < l.size(); k += 5) {
            JSONArray row = cards(l.subList(k, Math.min(l.size(), k + 5)));
            for (int n = 0; row.size() < 5; n++) row.add(adItem(s.ads.get(n % s.ads.size())));
            rows.add(row);
        }
        JSONObject env = page(rows, r, 12);
        env.put("adInfoData", srv.ad(r.user));
        return env;
    }

    private JSONObject hot(StubServer.Req r) {
        List<State.Video> l = s.onlineVideos();
        Collections.sort(l, (a, b) -> {
            int fa = a.featuredUntil > s.now() ? 1 : 0, fb = b.featuredUntil > s.now() ? 1 : 0;
            return fa != fb ? fb - fa : Long.compare(b.plays, a.plays);
        });
        JSONArray a = cards(l.subList(0, Math.min(20, l.size())));
        if (!s.hasPerk(r.user, "NO_AD")) a.add(Math.min(3, a.size()), adItem(s.ads.get(0)));
        return ok(a);
    }

    private JSONObject byType(StubServer.Req r) {
        int type = r.i("videoTypeId", -1);
        List<State.Video> l = new ArrayList<>();
        for (State.Video v : s.onlineVideos()) if (v.typeId == type) l.add(v);
        Collections.sort(l, newest());
        return withAd(page(cards(l), r, 10), srv.ad(r.user));
    }

    // ---- detail and reactions ----
    private JSONObject detail(StubServer.Req r) {
        State.Video v = s.videos.get(r.i("videoInfoId", -1));
        if (v == null) return fail("视频不存在");
        if (!s.online(v) && !v.owner.equals(r.user.id)) return fail("视频审核中");
        State.User author = s.users.get(v.owner);
        List<State.Video> same = new ArrayList<>(), mine = new ArrayList<>();
        for (State.Video x : s.onlineVideos()) {
            if (x.typeId == v.typeId) same.add(x);
            if (x.owner.equals(author.id)) mine.add(x);
        }
        Collections.sort(same, newest());
        int at = same.indexOf(v);
        long total = 0;
        for (State.Video x : mine) total += x.plays;
        List<State.Video> rec = new ArrayList<>(same);
        rec.remove(v);
        Collections.sort(rec, (a, b) -> Long.compare(b.plays, a.plays));
        JSONArray recommend = new JSONArray(), tagList = new JSONArray();
        for (State.Video x : rec.subList(0, Math.min(6, rec.size())))
            recommend.add(o("videoInfoId", x.id, "previewImgUrl", x.cover, "videoTitle", x.title, "playCount", x.plays));
        for (Integer t : v.tags) tagList.add(o("videoTagId", t, "videoTagName", s.tags.get(t)));
        JSONObject d = card(v);
        d.putAll(o("videoType", s.types.get(v.typeId), "headUrl", author.head, "nickName", author.nick, "videoCount", mine.size(),
                "totalPlayCount", total, "customerId", author.id, "totalIntegral", s.earned(v.id, false),
                "downloadUrl", "/media/download/" + v.id + ".mp4", "previousVideoInfoId", at > 0 ? String.valueOf(same.get(at - 1).id) : "",
                "nextVideoInfoId", at >= 0 && at + 1 < same.size() ? String.valueOf(same.get(at + 1).id) : "",
                "recommendList", recommend, "tags", tagList));
        return withAd(ok(d), srv.ad(r.user));
    }

    /** watchBegin / downloadBegin: charge once per user and video; on a short balance msg is the cost. */
    private JSONObject begin(StubServer.Req r, boolean watch) {
        State.Video v = s.videos.get(r.i("videoInfoId", -1));
        State.User u = r.user;
        if (v == null || !s.online(v) && !v.owner.equals(u.id)) return fail("视频不存在");
        String key = (watch ? "w" : "d") + v.id;
        int cost = v.owner.equals(u.id) || u.paid.contains(key) ? 0 : watch ? v.price : (s.hasPerk(u, "FREE_DOWNLOAD") ? 0 : State.DOWNLOAD_COST);
        if (u.balance < cost) return fail(String.valueOf(cost));
        if (cost > 0) {
            s.move(u, -cost, "pay", watch ? "观看视频" : "下载视频", v.id);
            s.move(s.users.get(v.owner), cost / 2, "kickback", watch ? "观看回扣" : "下载回扣", v.id);
        }
        u.paid.add(key);
        State.Log log = new State.Log();
        log.id = String.valueOf(s.nextLog++);
        log.user = u.id;
        log.videoId = v.id;
        log.begin = s.now();
        if (watch) {
            v.plays++;
            u.watched.remove(v.id);
            u.watched.put(v.id, s.now());
            s.watchLogs.add(log);
        } else s.downloadLogs.add(log);
        return ok(o("logId", log.id, "integral", -cost));
    }

    private JSONObject watchEnd(StubServer.Req r) {
        for (State.Log l : s.watchLogs)
            if (l.id.equals(r.p("customerWatchLogId")) && l.user.equals(r.user.id)) {
                l.end = s.now();
                return ok("");
            }
        return fail("观看记录不存在");
    }

    private JSONObject downloadEnd(StubServer.Req r) {
        List<String> ids = Arrays.asList(r.p("customerDownloadLogId").split(","));
        s.downloadEnds.add(r.p("customerDownloadLogId") + ":" + r.p("isSuccess"));
        for (State.Log l : s.downloadLogs)
            if (ids.contains(l.id) && l.user.equals(r.user.id)) {
                l.end = s.now();
                l.success = r.p("isSuccess");
            }
        return ok("");
    }

    private JSONObject toggle(StubServer.Req r, boolean like) {
        State.Video v = s.videos.get(r.i("videoInfoId", -1));
        if (v == null) return fail("视频不存在");
        boolean on;
        if (like) {
            on = !r.user.likes.remove(v.id);
            if (on) r.user.likes.add(v.id);
        } else {
            on = r.user.collects.remove(v.id) == null;
            if (on) r.user.collects.put(v.id, s.now());
        }
        return ok(on, on ? (like ? "点赞成功" : "收藏成功") : "已取消");
    }

    private JSONObject cancelCollect(StubServer.Req r) {
        for (String id : r.p("videoInfoIds").split(","))
            if (!id.trim().isEmpty()) r.user.collects.remove(Integer.valueOf(id.trim()));
        return ok("", "取消收藏成功");
    }

    private JSONObject reward(StubServer.Req r) {
        State.Video v = s.videos.get(r.i("videoInfoId", -1));
        int num = r.i("num", 0);
        if (v == null) return fail("视频不存在");
        if (num < 2) return fail("打赏至少2个Y币");
        if (v.owner.equals(r.user.id)) return fail("不能打赏自己的视频");
        if (r.user.balance < num) return fail("Y币不足");
        s.move(r.user, -num, "pay", "打赏视频", v.id);
        s.move(s.users.get(v.owner), num, "kickback", "打赏回扣", v.id);
        return ok(num, "打赏成功");
    }

    private JSONObject exception(StubServer.Req r) {
        s.exceptions.add(new java.util.HashMap<>(r.params));
        return ok("");
    }

    // ---- comments ----
    private JSONObject commentJson(State.Comment c, State.User me) {
        State.User u = s.users.get(c.user);
        Integer mine = me.commentVotes.get(c.id);
        return o("customerCommentLogId", c.id, "customerId", c.user, "headUrl", u.head, "nickName", u.nick,
                "createTime", State.fmt(c.time), "content", c.content, "replyCount", String.valueOf(c.replies),
                "fabulousCount", c.likes, "trampleCount", c.dislikes, "fabulous", mine == null ? 0 : mine, "replyList", new JSONArray());
    }

    private List<State.Comment> topLevel(int videoId) {
        List<State.Comment> l = new ArrayList<>();
        for (State.Comment c : s.comments) if (c.videoId == videoId && c.parent == null) l.add(c);
        return l;
    }

    private JSONObject newComments(StubServer.Req r) {
        List<State.Comment> l = topLevel(r.i("videoInfoId", -1));
        Collections.sort(l, (a, b) -> {
            int sa = a.stuckUntil > s.now() ? 1 : 0, sb = b.stuckUntil > s.now() ? 1 : 0;
            return sa != sb ? sb - sa : Long.compare(b.time, a.time);
        });
        List<JSONObject> out = new ArrayList<>();
        for (State.Comment c : l) out.add(commentJson(c, r.user));
        return page(out, r, 5);
    }

    private JSONObject hotComments(StubServer.Req r) {
        List<State.Comment> l = topLevel(r.i("videoInfoId", -1));
        Collections.sort(l, (a, b) -> b.likes - a.likes);
        JSONArray a = new JSONArray();
        for (State.Comment c : l) if (c.likes > 0 && a.size() < 5) a.add(commentJson(c, r.user));
        JSONObject env = ok(a);
        env.put("count", a.size());
        env.put("totalPage", 1);
        return env;
    }

    private JSONObject comment(StubServer.Req r) {
        State.Video v = s.videos.get(r.i("videoInfoId", -1));
        String content = r.params.containsKey("content") ? r.params.get("content").trim() : "";
        if (v == null) return fail("视频不存在");
        if (content.isEmpty()) return fail("评论内容不能为空");
        State.Comment parent = r.p("customerCommentLogId").isEmpty() ? null : s.comment(r.p("customerCommentLogId"));
        if (!r.p("customerCommentLogId").isEmpty() && parent == null) return fail("评论不存在");
        State.Comment c = new State.Comment();
        c.id = String.valueOf(s.nextComment++);
        c.videoId = v.id;
        c.user = r.user.id;
        c.content = content;
        c.time = s.now();
        if (parent != null) {
            c.parent = parent.id;
            parent.replies++;
        }
        s.comments.add(c);
        return ok(c.id, parent == null ? "评论成功" : "回复成功");
    }

    private JSONObject commentDetail(StubServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (int k = s.comments.size() - 1; k >= 0; k--) {
            State.Comment c = s.comments.get(k);
            if (r.p("customerCommentLogId").equals(c.parent)) out.add(commentJson(c, r.user));
        }
        return page(out, r, 10);
    }

    private JSONObject commentFabulous(StubServer.Req r) {
        State.Comment c = s.comment(r.p("customerCommentLogId"));
        int want = r.i("fabulous", 0);
        if (c == null) return fail("评论不存在");
        if (want != 1 && want != 2) return fail("参数错误");
        Integer old = r.user.commentVotes.get(c.id);
        int now = old != null && old == want ? 0 : want;
        if (old != null && old == 1) c.likes--;
        if (old != null && old == 2) c.dislikes--;
        if (now == 1) c.likes++;
        if (now == 2) c.dislikes++;
        r.user.commentVotes.put(c.id, now);
        return ok(String.valueOf(now));
    }

    // ---- browse / search ----
    private JSONObject more(StubServer.Req r) {
        int type = r.i("videoTypeId", -1);
        List<Integer> tagIds = new ArrayList<>();
        for (String t : r.p("videoTagIdList").split(","))
            if (t.trim().matches("\\d+")) tagIds.add(Integer.valueOf(t.trim()));
        List<State.Video> l = new ArrayList<>();
        for (State.Video v : s.onlineVideos())
            if ((type < 0 || v.typeId == type) && (tagIds.isEmpty() || !Collections.disjoint(v.tags, tagIds))) l.add(v);
        sortBy(l, r.p("fieldType"));
        return withAd(page(cards(l), r, 20), srv.ad(r.user));
    }

    private void sortBy(List<State.Video> l, String field) {
        Collections.sort(l, (a, b) -> {
            long x, y;
            if ("playCount".equals(field)) { x = a.plays; y = b.plays; }
            else if ("commentCount".equals(field)) { x = s.commentCount(a.id); y = s.commentCount(b.id); }
            else if ("collectCount".equals(field)) { x = s.collectCount(a.id); y = s.collectCount(b.id); }
            else if ("fabulousCount".equals(field)) { x = s.likeCount(a.id); y = s.likeCount(b.id); }
            else if ("videoDuration".equals(field)) { x = seconds(a.duration); y = seconds(b.duration); }
            else { x = a.created; y = b.created; }
            return x != y ? Long.compare(y, x) : Long.compare(b.created, a.created);
        });
    }

    private static long seconds(String d) {
        long n = 0;
        for (String p : d.split(":")) n = n * 60 + (p.matches("\\d+") ? Long.parseLong(p) : 0);
        return n;
    }

    private JSONObject typeTags(StubServer.Req r) {
        int type = r.i("videoTypeId", -1);
        JSONArray a = new JSONArray();
        for (Integer id : s.tags.keySet())
            if (type < 0 || s.tagType.get(id) == 0 || s.tagType.get(id) == type) a.add(o("videoTagId", id, "videoTagName", s.tags.get(id)));
        return ok(a);
    }

    private JSONObject search(StubServer.Req r) {
        String key = r.p("searchKey").toLowerCase();
        long window = "DAY".equals(r.p("timeInterval")) ? 1 : "WEEK".equals(r.p("timeInterval")) ? 7
                : "MONTH".equals(r.p("timeInterval")) ? 30 : "YEAR".equals(r.p("timeInterval")) ? 365 : 0;
        if (!key.isEmpty()) s.searchKeys.put(key, s.searchKeys.containsKey(key) ? s.searchKeys.get(key) + 1 : 1);
        List<State.Video> l = new ArrayList<>();
        for (State.Video v : s.onlineVideos()) {
            String text = (v.title + " " + String.join(" ", s.tagNames(v)) + " " + s.users.get(v.owner).nick).toLowerCase();
            if (text.contains(key) && (window == 0 || v.created >= s.now() - window * 86400000L)) l.add(v);
        }
        sortBy(l, r.p("orderByField"));
        return withAd(page(cards(l), r, 8), srv.ad(r.user));
    }

    private JSONObject searchHome(StubServer.Req r) {
        List<String> keys = new ArrayList<>(s.searchKeys.keySet());
        Collections.sort(keys, (a, b) -> s.searchKeys.get(b) - s.searchKeys.get(a));
        JSONArray rec = new JSONArray(), guess = new JSONArray();
        for (String k : keys) if (rec.size() < 6) rec.add(k);
        for (String t : s.tags.values()) if (rec.size() < 6 && !rec.contains(t)) rec.add(t); else if (!rec.contains(t) && guess.size() < 6) guess.add(t);
        return withAd(ok(o("recommendKeys", rec, "guessKeys", guess)), srv.ad(r.user));
    }

    // ---- follow ----
    /** Registered users with online videos; not me; for the follow strip only those I don't follow. */
    List<JSONObject> uploaders(State.User me, boolean all) {
        List<State.User> l = new ArrayList<>();
        for (State.User u : s.users.values()) {
            if (!u.registered || u.id.equals(me.id) || !all && me.follows.contains(u.id)) continue;
            for (State.Video v : s.onlineVideos()) if (v.owner.equals(u.id)) { l.add(u); break; }
        }
        Collections.sort(l, (a, b) -> s.funs(b.id) - s.funs(a.id));
        List<JSONObject> out = new ArrayList<>();
        for (State.User u : l) out.add(userCard(u, me));
        return out;
    }

    JSONObject userCard(State.User u, State.User me) {
        int videos = 0;
        List<String> tags = new ArrayList<>();
        for (State.Video v : s.onlineVideos())
            if (v.owner.equals(u.id)) {
                videos++;
                for (String t : s.tagNames(v)) if (!tags.contains(t) && tags.size() < 3) tags.add(t);
            }
        return o("customerId", u.id, "nickName", u.nick, "headUrl", u.head, "tags", tags, "videoCount", videos,
                "funsCount", s.funs(u.id), "followUserCount", u.follows.size(), "followed", me.follows.contains(u.id));
    }

    private JSONObject recommendFollow(StubServer.Req r) {
        return ok(uploaders(r.user, false));
    }

    private JSONObject followVideo(StubServer.Req r) {
        if (!r.user.registered) return needLogin();
        List<State.Video> l = new ArrayList<>();
        for (State.Video v : s.onlineVideos()) if (r.user.follows.contains(v.owner)) l.add(v);
        Collections.sort(l, newest());
        List<JSONObject> out = new ArrayList<>();
        for (State.Video v : l) {
            JSONObject row = userCard(s.users.get(v.owner), r.user);
            row.putAll(o("previewImgUrl", v.cover, "videoTitle", v.title, "playCount", v.plays, "videoDuration", v.duration, "videoInfoId", v.id));
            out.add(row);
        }
        return withAd(page(out, r, 10), srv.ad(r.user));
    }

    private JSONObject follow(StubServer.Req r) {
        String id = r.p("followedId");
        if (!s.users.containsKey(id)) return fail("用户不存在");
        if (id.equals(r.user.id)) return fail("不能关注自己");
        boolean on = !r.user.follows.remove(id);
        if (on) r.user.follows.add(id);
        return ok(on, on ? "关注成功" : "已取消关注");
    }

    // ---- upload ----
    private State.Video byCode(StubServer.Req r) {
        for (State.Video v : s.videos.values()) if (v.code.equals(r.p("videoCode")) && v.owner.equals(r.user.id)) return v;
        return null;
    }

    private JSONObject uploadInit(StubServer.Req r) {
        String title = r.params.containsKey("videoTitle") ? r.params.get("videoTitle").trim() : "";
        if (title.isEmpty()) return fail("请输入视频标题");
        State.Video v = new State.Video();
        v.id = s.nextVideo++;
        v.typeId = s.types.keySet().iterator().next();
        v.owner = r.user.id;
        v.title = title;
        v.status = "INIT";
        v.duration = "00:00";
        v.cover = "/media/img/cover" + v.id + ".png";
        v.created = s.now();
        v.code = "VC" + v.id + Integer.toHexString(s.random.nextInt(0xFFFF));
        s.videos.put(v.id, v);
        return ok(v.code);
    }

    private JSONObject uploadImage(StubServer.Req r) {
        State.Video v = byCode(r);
        if (v == null) return fail("视频不存在");
        if (!r.files.containsKey("imageFile")) return fail("请选择封面");
        v.cover = srv.store("img", "cover" + v.id + "-" + s.random.nextInt(1000), r.files.get("imageFile"), r.fileNames.get("imageFile"));
        return ok(v.cover);
    }

    private JSONObject uploadVideo(StubServer.Req r) {
        State.Video v = byCode(r);
        if (v == null) return fail("视频不存在");
        if (!r.files.containsKey("videoFile")) return fail("请选择视频");
        v.file = srv.store("video", "up" + v.id, r.files.get("videoFile"), r.fileNames.get("videoFile"));
        v.status = "UPLOADED";
        v.uploaded = s.now();
        return ok(v.id, "上传成功");
    }

    private JSONObject userVideos(StubServer.Req r) {
        String owner = r.p("customerId").isEmpty() ? r.user.id : r.p("customerId");
        String kind = r.p("userVideoType");
        List<State.Video> l = new ArrayList<>();
        for (State.Video v : s.videos.values()) {
            if (!v.owner.equals(owner)) continue;
            boolean match = "audit".equals(kind) ? "INIT".equals(v.status) || "UPLOADED".equals(v.status)
                    : "nopass".equals(kind) ? "NOPASS".equals(v.status) : s.online(v);
            if (match && (s.online(v) || owner.equals(r.user.id))) l.add(v);
        }
        Collections.sort(l, newest());
        List<JSONObject> out = new ArrayList<>();
        for (State.Video v : l) {
            JSONObject c = card(v);
            c.putAll(o("totalIntegral", s.earned(v.id, false), "yesterdayIntegral", s.earned(v.id, true), "massagePrice", v.reason));
            out.add(c);
        }
        return withAd(page(out, r, 10), srv.ad(r.user));
    }

    private JSONObject deleteVideo(StubServer.Req r) {
        State.Video v = s.videos.get(r.i("videoInfoId", -1));
        if (v == null || !v.owner.equals(r.user.id)) return fail("无权删除该视频");
        s.videos.remove(v.id);
        return ok("", "删除成功");
    }

    // ---- old selfie pages ----
    private JSONObject selfieTypes(StubServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (Integer id : s.types.keySet()) {
            List<State.Video> l = new ArrayList<>();
            for (State.Video v : s.onlineVideos()) if (v.typeId == id && l.size() < 4) l.add(v);
            out.add(o("videoTypeId", id, "videoTypeName", s.types.get(id), "videoInfoList", cards(l)));
        }
        return page(out, r, 5);
    }
}
