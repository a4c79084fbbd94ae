// Stand-in of the app's backend: the data it keeps in memory (users, videos, comments, messages, coins), seeded at start.
package com.valrebex.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Everything the stand-in backend knows; all access happens under the server's lock. */
public class State {

    public static final String SERVICE_ID = "1";
    static final int DOWNLOAD_COST = 10;
    static final int[] SIGN_REWARDS = {5, 10, 15, 20, 25, 30, 50};
    static final String[][] TASKS = { // type, name, target, reward
            {"BONUS_POINT", "定时领Y币", "1", "20"}, {"INVITE_DOWNLOAD", "邀请好友下载", "1", "50"},
            {"VIDEO_UPLOAD", "上传视频", "3", "30"}, {"DURATION_REWARD", "观看视频", "2", "10"},
            {"VIDEO_COMMENT", "评论视频", "3", "10"}, {"AD_CLICK", "点击广告", "5", "15"}};
    static final String[][] PERKS = { // type, name, price, days, description
            {"ONE_COMMENT_STICK", "评论置顶一次", "200", "3", "评论置顶中"},
            {"ONE_HOT_SHOW", "视频上首页一次", "500", "1", "视频推荐中"},
            {"NO_AD", "免广告7天", "300", "7", "免广告中"},
            {"FREE_DOWNLOAD", "免费下载3天", "400", "3", "免费下载中"}};

    static class User {
        String id, phone = "", password = "", nick, signature = "", head, invitedCode, invitedBy = "", identification = "";
        boolean registered;
        long balance, created;
        List<Integer> tagPrefs = new ArrayList<>();
        Set<String> follows = new LinkedHashSet<>();
        Set<Integer> likes = new HashSet<>();
        LinkedHashMap<Integer, Long> watched = new LinkedHashMap<>(), collects = new LinkedHashMap<>();
        Set<String> paid = new HashSet<>(), claims = new HashSet<>(), signDays = new HashSet<>();
        Map<String, Integer> commentVotes = new HashMap<>(), helpVotes = new HashMap<>();
    }

    static class Video {
        int id, typeId, price;
        String title, owner, status = "ONLINE", reason = "", duration, cover, code = "", file;
        List<Integer> tags = new ArrayList<>();
        long created, uploaded, plays, featuredUntil;
    }

    static class Comment {
        String id, user, parent, content;
        int videoId, likes, dislikes, replies;
        long time, stuckUntil;
    }

    static class Msg {
        String from, to, content;
        int type;
        long time;
        boolean read;
    }

    static class Entry {
        String user, category, name;
        long amount, time;
        int videoId;
    }

    static class Log {
        String id, user, success = "";
        int videoId;
        long begin, end;
    }

    static class Perk {
        String type, user, target;
        long time, until;
    }

    static class Ad {
        int id, clicks;
        String name;
    }

    // ---- data ----
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> guestsByDevice = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final LinkedHashMap<Integer, String> types = new LinkedHashMap<>();
    final LinkedHashMap<Integer, String> tags = new LinkedHashMap<>();
    final Map<Integer, Integer> tagType = new HashMap<>();
    final Map<Integer, Video> videos = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Msg> chats = new ArrayList<>(), service = new ArrayList<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<Log> watchLogs = new ArrayList<>(), downloadLogs = new ArrayList<>();
    final List<Perk> perks = new ArrayList<>();
    final List<Ad> ads = new ArrayList<>();
    final List<String[]> adClicks = new ArrayList<>(); // user, adInfoId, position, time
    final List<String[]> notices = new ArrayList<>(); // title, content, time
    final LinkedHashMap<Integer, String> helpTypes = new LinkedHashMap<>();
    final List<String[]> helpQuestions = new ArrayList<>(); // id, typeId, question, answer
    final LinkedHashMap<String, String> feedbackTypes = new LinkedHashMap<>();
    final List<Map<String, String>> feedbacks = new ArrayList<>(), exceptions = new ArrayList<>(), withdrawals = new ArrayList<>();
    final List<String> behaviorReports = new ArrayList<>(), classifyReports = new ArrayList<>();
    final List<String> downloadEnds = new ArrayList<>(); // customerDownloadLogId:isSuccess, as reported
    final Map<String, Integer> searchKeys = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>(); // relative media path -> bytes
    String appVersion = "0", appForce = "N";
    long clockOffset;
    int nextUser = 1001, nextVideo = 1, nextComment = 101, nextLog = 1;
    final Random random = new Random();

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    boolean today(long t) {
        return day(t).equals(day(now()));
    }

    // ---- users ----
    User newUser(String nick, boolean registered) {
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.nick = nick;
        u.registered = registered;
        u.head = "/media/img/head" + u.id + ".png";
        u.invitedCode = Integer.toString(Integer.parseInt(u.id) * 7919 + 100000, 36).toUpperCase();
        u.created = now();
        users.put(u.id, u);
        return u;
    }

    User guest(String device) {
        User u = guestsByDevice.get(device);
        if (u == null) {
            u = newUser("游客", false);
            u.nick = "游客" + u.id;
            u.identification = device;
            guestsByDevice.put(device, u);
            move(u, 50, "task", "新用户奖励", 0);
        }
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.registered && phone.equals(u.phone)) return u;
        return null;
    }

    String newToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(now());
        tokens.put(t, u);
        return t;
    }

    String issueSms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        return code;
    }

    boolean checkSms(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** Moves coins on a user's balance and writes the ledger line. */
    void move(User u, long amount, String category, String name, int videoId) {
        u.balance += amount;
        Entry e = new Entry();
        e.user = u.id;
        e.category = category;
        e.name = name;
        e.amount = amount;
        e.time = now();
        e.videoId = videoId;
        ledger.add(e);
    }

    boolean hasPerk(User u, String type) {
        for (Perk p : perks) if (p.user.equals(u.id) && p.type.equals(type) && p.until > now()) return true;
        return false;
    }

    // ---- videos ----
    boolean online(Video v) {
        return "ONLINE".equals(v.status);
    }

    List<Video> onlineVideos() {
        List<Video> l = new ArrayList<>();
        for (Video v : videos.values()) if (online(v)) l.add(v);
        return l;
    }

    int likeCount(int videoId) {
        int n = 0;
        for (User u : users.values()) if (u.likes.contains(videoId)) n++;
        return n;
    }

    int collectCount(int videoId) {
        int n = 0;
        for (User u : users.values()) if (u.collects.containsKey(videoId)) n++;
        return n;
    }

    int commentCount(int videoId) {
        int n = 0;
        for (Comment c : comments) if (c.videoId == videoId) n++;
        return n;
    }

    long earned(int videoId, boolean yesterdayOnly) {
        long n = 0;
        String y = day(now() - 86400000L);
        for (Entry e : ledger)
            if (e.videoId == videoId && "kickback".equals(e.category) && (!yesterdayOnly || day(e.time).equals(y))) n += e.amount;
        return n;
    }

    List<String> tagNames(Video v) {
        List<String> l = new ArrayList<>();
        for (Integer t : v.tags) if (tags.containsKey(t)) l.add(tags.get(t));
        return l;
    }

    int funs(String userId) {
        int n = 0;
        for (User u : users.values()) if (u.follows.contains(userId)) n++;
        return n;
    }

    Comment comment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        return null;
    }

    // ---- tasks ----
    String bonusWindow() {
        String hm = new SimpleDateFormat("HH:mm").format(new Date(now()));
        if (hm.compareTo("09:00") >= 0 && hm.compareTo("09:30") <= 0) return "am";
        if (hm.compareTo("18:00") >= 0 && hm.compareTo("18:30") <= 0) return "pm";
        return null;
    }

    /** Today's progress of a task for a user. */
    int taskCount(User u, String type) {
        int n = 0;
        if ("BONUS_POINT".equals(type)) {
            for (String c : u.claims) if (c.startsWith("BONUS_POINT@" + day(now()))) n++;
        } else if ("INVITE_DOWNLOAD".equals(type)) {
            for (User o : users.values()) if (u.id.equals(o.invitedBy) && today(o.created)) n++;
        } else if ("VIDEO_UPLOAD".equals(type)) {
            for (Video v : videos.values()) if (u.id.equals(v.owner) && v.uploaded > 0 && today(v.uploaded)) n++;
        } else if ("DURATION_REWARD".equals(type)) {
            for (Log l : watchLogs) if (u.id.equals(l.user) && today(l.begin)) n++;
        } else if ("VIDEO_COMMENT".equals(type)) {
            for (Comment c : comments) if (u.id.equals(c.user) && today(c.time)) n++;
        } else if ("AD_CLICK".equals(type)) {
            for (String[] c : adClicks) if (u.id.equals(c[0]) && today(Long.parseLong(c[3]))) n++;
        }
        return n;
    }

    String claimKey(String type) {
        String k = type + "@" + day(now());
        return "BONUS_POINT".equals(type) ? k + "@" + bonusWindow() : k;
    }

    static String[] task(String type) {
        for (String[] t : TASKS) if (t[0].equals(type)) return t;
        return null;
    }

    /** Days before today the user signed in without a gap (0..6): today's place in the 7-day strip. */
    int streak(User u) {
        int k = 0;
        while (k < 6 && u.signDays.contains(day(now() - (k + 1) * 86400000L))) k++;
        return k;
    }

    long notReceived(User u) {
        long n = u.signDays.contains(day(now())) ? 0 : SIGN_REWARDS[streak(u)];
        for (String[] t : TASKS) {
            if ("BONUS_POINT".equals(t[0])) n += (2 - taskCount(u, t[0])) * Long.parseLong(t[3]);
            else if (!u.claims.contains(t[0] + "@" + day(now()))) n += Long.parseLong(t[3]);
        }
        return n;
    }

    // ---- seed ----
    void seed() {
        String[] typeNames = {"搞笑", "音乐", "美食", "旅行", "游戏", "萌宠"};
        for (int i = 0; i < typeNames.length; i++) types.put(i + 1, typeNames[i]);
        String[][] tagSeed = {{"日常", "0"}, {"教程", "0"}, {"街头", "1"}, {"翻唱", "2"}, {"吉他", "2"}, {"家常菜", "3"},
                {"甜品", "3"}, {"海边", "4"}, {"古镇", "4"}, {"手游", "5"}, {"猫咪", "6"}, {"狗狗", "6"}};
        for (int i = 0; i < tagSeed.length; i++) {
            tags.put(i + 1, tagSeed[i][0]);
            tagType.put(i + 1, Integer.parseInt(tagSeed[i][1]));
        }
        long t0 = now();
        User a = newUser("小月", true), b = newUser("阿星", true), c = newUser("Lily", true);
        String[][] acc = {{"13800000001", "111111", "分享快乐每一天"}, {"13800000002", "222222", "爱音乐爱生活"}, {"13800000003", "333333", ""}};
        User[] seedUsers = {a, b, c};
        long[] coins = {1000, 300, 5};
        for (int i = 0; i < 3; i++) {
            seedUsers[i].phone = acc[i][0];
            seedUsers[i].password = acc[i][1];
            seedUsers[i].signature = acc[i][2];
            move(seedUsers[i], coins[i], "task", "注册奖励", 0);
        }
        c.invitedBy = a.id;
        a.tagPrefs.addAll(Arrays.asList(4, 5));
        a.follows.add(b.id);
        b.follows.add(a.id);
        b.follows.add(c.id);
        String[] words = {"精彩瞬间", "第一次尝试", "合集", "挑战", "日记", "现场", "教学", "Vlog"};
        for (int i = 1; i <= 70; i++) {
            Video v = new Video();
            v.id = nextVideo++;
            v.typeId = i <= 16 ? 1 : (i % 5) + 2;
            v.owner = seedUsers[i % 3].id;
            v.title = types.get(v.typeId) + words[i % words.length] + " " + i;
            v.price = i % 7 == 0 ? 30 : (i % 3 == 0 ? 10 : 0);
            v.plays = (i * 7919L) % 5000 + 20;
            v.duration = String.format("%02d:%02d", 1 + i % 9, (i * 13) % 60);
            v.cover = "/media/img/cover" + v.id + ".png";
            v.created = t0 - (long) i * i * 3 * 3600000L;
            v.uploaded = v.created;
            for (Map.Entry<Integer, Integer> e : tagType.entrySet())
                if (e.getValue() == v.typeId && (i + e.getKey()) % 2 == 0 || e.getValue() == 0 && (i + e.getKey()) % 5 == 0) v.tags.add(e.getKey());
            if (i >= 65 && i <= 67) v.status = "UPLOADED";
            if (i >= 68) {
                v.status = "NOPASS";
                v.reason = "封面不清晰，请重新上传";
            }
            videos.put(v.id, v);
        }
        a.likes.addAll(Arrays.asList(1, 2, 5));
        b.likes.addAll(Arrays.asList(1, 3));
        a.collects.put(2, t0 - 7200000L);
        a.collects.put(4, t0 - 3600000L);
        a.watched.put(1, t0 - 5000000L);
        a.watched.put(3, t0 - 4000000L);
        a.watched.put(6, t0 - 3000000L);
        String[][] cs = {{"1", "1002", "这个视频太好笑了，哈哈哈", ""}, {"1", "1003", "拍得真不错，支持一下", ""},
                {"1", "1001", "谢谢大家喜欢我的视频", "101"}, {"2", "1001", "第一次看到这么有意思的", ""},
                {"2", "1002", "同感同感，已经收藏了", "104"}, {"4", "1003", "背景音乐叫什么名字", ""}, {"5", "1002", "求更新下一集", ""}};
        for (int i = 0; i < cs.length; i++) {
            Comment m = new Comment();
            m.id = String.valueOf(nextComment++);
            m.videoId = Integer.parseInt(cs[i][0]);
            m.user = cs[i][1];
            m.content = cs[i][2];
            m.parent = cs[i][3].isEmpty() ? null : cs[i][3];
            m.time = t0 - 2 * 86400000L + i * 600000L;
            if (m.parent != null) comment(m.parent).replies++;
            comments.add(m);
        }
        comment("101").likes = 2;
        users.get("1001").commentVotes.put("101", 1);
        users.get("1003").commentVotes.put("101", 1);
        chat(c.id, a.id, "你的旅行视频在哪里拍的？", t0 - 1200000L, true);
        chat(b.id, a.id, "你好，你的视频拍得很棒！", t0 - 900000L, true);
        chat(a.id, b.id, "谢谢，一起加油", t0 - 800000L, true);
        chat(b.id, a.id, "下次一起拍个合集吧", t0 - 700000L, false);
        notices.add(new String[]{"欢迎来到月亮视频", "上传你的视频，赚取Y币，兑换更多特权。", fmt(t0 - 86400000L)});
        notices.add(new String[]{"签到活动", "连续签到7天最多可领取50Y币。", fmt(t0 - 3 * 86400000L)});
        notices.add(new String[]{"社区规范", "请文明发言，违规视频将不予通过审核。", fmt(t0 - 9 * 86400000L)});
        String[] hts = {"账号问题", "Y币问题", "上传问题"};
        for (int i = 0; i < hts.length; i++) helpTypes.put(i + 1, hts[i]);
        String[][] qs = {{"1", "如何注册账号？", "在登录页点击注册，输入手机号和验证码即可。"}, {"1", "忘记密码怎么办？", "在登录页点击忘记密码，通过短信验证码重置。"},
                {"2", "如何获得Y币？", "签到、完成任务、视频被观看和打赏都可以获得Y币。"}, {"2", "Y币可以做什么？", "观看和下载付费视频，兑换特权。"},
                {"3", "视频多久能通过审核？", "一般在24小时内完成审核。"}, {"3", "审核不通过怎么办？", "根据原因修改后重新上传。"}};
        for (int i = 0; i < qs.length; i++) helpQuestions.add(new String[]{String.valueOf(i + 1), qs[i][0], qs[i][1], qs[i][2]});
        feedbackTypes.put("1", "功能建议");
        feedbackTypes.put("2", "播放问题");
        feedbackTypes.put("3", "其他");
        String[] adNames = {"月亮会员", "热门游戏", "夏日特惠"};
        for (int i = 0; i < adNames.length; i++) {
            Ad ad = new Ad();
            ad.id = i + 1;
            ad.name = adNames[i];
            ads.add(ad);
        }
    }

    Msg chat(String from, String to, String content, long time, boolean read) {
        Msg m = new Msg();
        m.from = from;
        m.to = to;
        m.content = content;
        m.type = 1;
        m.time = time;
        m.read = read;
        chats.add(m);
        return m;
    }
}
