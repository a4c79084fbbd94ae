// Stand-in of the app's backend: the HTTP server (routing, request parsing, identity, envelope, media files).
package com.valrebex.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The app's backend on a free loopback port, answering every endpoint from its in-memory {@link State}. */
public class StubServer {

    interface Handler {
        JSONObject handle(Req r);
    }

    /** One parsed request: its form/multipart/JSON fields and the caller. */
    static class Req {
        String path, body = "";
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        State.User user;

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    final State state = new State();
    VideoApi videoApi;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> held = new HashSet<>();
    private HttpServer http;
    private ExecutorService pool;
    private byte[] sampleVideo;
    private volatile int mediaRate;

    public StubServer() {
        state.seed();
        VideoApi.register(this);
        UserApi.register(this);
        CoinApi.register(this);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    // ---- lifecycle ----
    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer();
        s.start();
        System.out.println(s.url());
    }

    // ---- accessors for the tests and the start ----
    /** Adds a video type (if new) and count online videos of it by the first seeded user, older than the rest. */
    public void addVideos(int typeId, String typeName, int count) {
        synchronized (state) {
            state.types.putIfAbsent(typeId, typeName);
            for (int i = 1; i <= count; i++) {
                State.Video v = new State.Video();
                v.id = state.nextVideo++;
                v.typeId = typeId;
                v.owner = "1001";
                v.title = typeName + " " + i;
                v.duration = String.format("%02d:%02d", 1 + i % 9, (i * 7) % 60);
                v.cover = "/media/img/cover" + v.id + ".png";
                v.plays = i;
                v.created = v.uploaded = state.now() - (400L + i) * 86400000L;
                state.videos.put(v.id, v);
            }
        }
    }

    public int adClickCount() {
        synchronized (state) {
            return state.adClicks.size();
        }
    }

    /** The position of each ad click reported, in order. */
    public List<String> adClickPositions() {
        synchronized (state) {
            List<String> l = new ArrayList<>();
            for (String[] c : state.adClicks) l.add(c[2]);
            return l;
        }
    }

    public List<String> behaviorReports() {
        synchronized (state) {
            return new ArrayList<>(state.behaviorReports);
        }
    }

    public List<String> classifyReports() {
        synchronized (state) {
            return new ArrayList<>(state.classifyReports);
        }
    }

    /** Watch logs, oldest first, as "videoId" plus " ended" once watchEnd closed it. */
    public List<String> watchLogs() {
        synchronized (state) {
            List<String> l = new ArrayList<>();
            for (State.Log w : state.watchLogs) l.add(w.videoId + (w.end > 0 ? " ended" : ""));
            return l;
        }
    }

    /** downloadEnd reports as "customerDownloadLogId:isSuccess". */
    public List<String> downloadEnds() {
        synchronized (state) {
            return new ArrayList<>(state.downloadEnds);
        }
    }

    /** Feedback received, each as "feedbackTypeId:content", plus ":" and the stored pictures' paths, comma-separated, when any came. */
    public List<String> feedbacks() {
        synchronized (state) {
            List<String> l = new ArrayList<>();
            for (Map<String, String> f : state.feedbacks) l.add(f.get("feedbackTypeId") + ":" + f.get("content") + (f.containsKey("image") ? ":" + f.get("image") : ""));
            return l;
        }
    }

    /** Playback exception reports as "exceptionType:exceptionContent:videoInfoId". */
    public List<String> exceptionReports() {
        synchronized (state) {
            List<String> l = new ArrayList<>();
            for (Map<String, String> e : state.exceptions) l.add(e.get("exceptionType") + ":" + e.get("exceptionContent") + ":" + e.get("videoInfoId"));
            return l;
        }
    }

    /** Coin balance of a customerId, or -1 if unknown. */
    public long balance(String customerId) {
        synchronized (state) {
            State.User u = state.users.get(customerId);
            return u == null ? -1 : u.balance;
        }
    }

    /** Credits a user's balance (a ledger line "活动奖励"), as the backend's operators would. */
    public void grant(String customerId, long coins) {
        synchronized (state) {
            state.move(state.users.get(customerId), coins, "task", "活动奖励", 0);
        }
    }

    /** Whether a user follows another. */
    public boolean follows(String customerId, String followedId) {
        synchronized (state) {
            State.User u = state.users.get(customerId);
            return u != null && u.follows.contains(followedId);
        }
    }

    /** Registers count new users who each follow this customer. */
    public void addFans(String customerId, int count) {
        synchronized (state) {
            for (int k = 1; k <= count; k++) state.newUser("粉丝" + k, true).follows.add(customerId);
        }
    }

    /** The customerId registered with this phone, or null. */
    public String customerIdOf(String phone) {
        synchronized (state) {
            State.User u = state.byPhone(phone);
            return u == null ? null : u.id;
        }
    }

    /** The last SMS code issued for a phone, or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    public void setAppVersion(String version, boolean force) {
        synchronized (state) {
            state.appVersion = version;
            state.appForce = force ? "Y" : "N";
        }
    }

    /** Shifts the server's clock (days, the bonus windows) to the given time; 0 = the real clock. */
    public void setTime(long millis) {
        synchronized (state) {
            state.clockOffset = millis == 0 ? 0 : millis - System.currentTimeMillis();
        }
    }

    /** Media files (videos, downloads, images) go out at this many bytes a second; 0 = at once. */
    public void setMediaRate(int bytesPerSecond) {
        mediaRate = bytesPerSecond;
    }

    /** Review of an uploaded video: null approves it, a reason rejects it. */
    public void review(int videoInfoId, String rejectReason) {
        synchronized (state) {
            State.Video v = state.videos.get(videoInfoId);
            if (v == null) return;
            v.status = rejectReason == null ? "ONLINE" : "NOPASS";
            v.reason = rejectReason == null ? "" : rejectReason;
        }
    }

    /** A video by its title as the stand-in keeps it (videoInfoId, owner, status, cover, file), or null. */
    public JSONObject video(String title) {
        synchronized (state) {
            for (State.Video v : state.videos.values())
                if (v.title.equals(title)) return o("videoInfoId", v.id, "owner", v.owner, "status", v.status, "cover", v.cover, "file", v.file);
            return null;
        }
    }

    /** The bytes of an uploaded file by its media path, or null. */
    public byte[] upload(String path) {
        synchronized (state) {
            return state.uploads.get(path);
        }
    }

    /** Keeps the requests to a path read but unanswered until released: an upload in flight, for a test. */
    public void hold(String path, boolean on) {
        synchronized (held) {
            if (on) held.add(path);
            else held.remove(path);
            held.notifyAll();
        }
    }

    // ---- envelope helpers ----
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static JSONObject ok(Object resObj) {
        return o("resCode", 1, "msg", "ok", "resObj", resObj);
    }

    static JSONObject ok(Object resObj, String msg) {
        return o("resCode", 1, "msg", msg, "resObj", resObj);
    }

    static JSONObject fail(String msg) {
        return o("resCode", 0, "msg", msg, "resObj", "");
    }

    static JSONObject needLogin() {
        return o("resCode", 500500, "msg", "请先登录", "resObj", "");
    }

    /** Cuts one page out of items (current 1-based) into an envelope with totalPage and count. */
    static JSONObject page(List<?> items, Req r, int defSize) {
        int size = Math.max(1, r.i("size", defSize)), current = Math.max(1, r.i("current", 1));
        JSONArray arr = new JSONArray();
        for (int k = (current - 1) * size; k < Math.min(items.size(), current * size); k++) arr.add(items.get(k));
        JSONObject env = ok(arr);
        env.put("totalPage", Math.max(1, (items.size() + size - 1) / size));
        env.put("count", items.size());
        return env;
    }

    /** The banner ad of a page: one of the seeded ads in turn, or an empty placeholder for NO_AD users. */
    JSONObject ad(State.User u) {
        if (u != null && state.hasPerk(u, "NO_AD")) return o("adInfoId", 0, "imgUrl", "", "jumpUrl", "", "adName", "");
        State.Ad ad = state.ads.get(state.random.nextInt(state.ads.size()));
        return adJson(ad);
    }

    JSONObject adJson(State.Ad ad) {
        return o("adInfoId", ad.id, "imgUrl", url() + "/media/img/ad" + ad.id + ".png", "jumpUrl", url() + "/ad/" + ad.id, "adName", ad.name);
    }

    static JSONObject withAd(JSONObject env, JSONObject ad) {
        env.put("adInfoData", ad);
        return env;
    }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            synchronized (held) {
                while (held.contains(path)) held.wait();
            }
            if (path.startsWith("/media/")) {
                media(ex, path);
                return;
            }
            if (path.startsWith("/ad/") || path.startsWith("/invite")) {
                send(ex, 200, "text/html; charset=utf-8", "<html><body>月亮视频</body></html>".getBytes(StandardCharsets.UTF_8), 0, -1);
                return;
            }
            Req r = new Req();
            r.path = path;
            parse(r, ex.getRequestHeaders().getFirst("Content-Type"), body);
            JSONObject out;
            synchronized (state) {
                if (!path.startsWith("/report/")) r.user = identify(ex);
                Handler h = routes.get(path);
                out = h == null ? o("resCode", 404, "msg", "接口不存在: " + path, "resObj", "") : h.handle(r);
            }
            send(ex, 200, "application/json; charset=utf-8", out.toJSONString().getBytes(StandardCharsets.UTF_8), 0, -1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", fail("服务器错误: " + e).toJSONString().getBytes(StandardCharsets.UTF_8), 0, -1);
        } finally {
            ex.close();
        }
    }

    /** A user by the loginCode it was given, else the guest known by its identification header. */
    private State.User identify(HttpExchange ex) {
        String code = ex.getRequestHeaders().getFirst("loginCode");
        State.User u = code == null || code.isEmpty() ? null : state.tokens.get(code);
        if (u != null) return u;
        String device = ex.getRequestHeaders().getFirst("identification");
        return state.guest(device == null ? "" : device);
    }

    private void media(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type;
        synchronized (state) {
            data = state.uploads.get(path);
        }
        if (path.startsWith("/media/img/")) {
            type = path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "image/png";
            if (data == null) data = png(path.hashCode() & 0xFFFFFF);
        } else {
            type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4";
            if (data == null) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                synchronized (state) {
                    try {
                        State.Video v = state.videos.get(Integer.parseInt(name.substring(0, name.indexOf('.'))));
                        if (v != null && v.file != null) data = state.uploads.get(v.file);
                    } catch (RuntimeException ignored) {
                    }
                }
            }
            if (data == null) data = sampleVideo();
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-", -1);
            long start = se[0].isEmpty() ? 0 : Long.parseLong(se[0]);
            long end = se.length > 1 && !se[1].isEmpty() ? Math.min(Long.parseLong(se[1]), data.length - 1) : data.length - 1;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
            sendMedia(ex, 206, type, data, (int) start, (int) end);
        } else {
            sendMedia(ex, 200, type, data, 0, data.length - 1);
        }
    }

    /** Sends media bytes at the set rate, as a slow network would (0: at once). */
    private void sendMedia(HttpExchange ex, int status, String type, byte[] data, int from, int to) throws IOException {
        int step = mediaRate / 10;
        if (step <= 0) {
            send(ex, status, type, data, from, to);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(status, to - from + 1);
        OutputStream os = ex.getResponseBody();
        try {
            for (int k = from; k <= to; k += step) {
                os.write(data, k, Math.min(step, to - k + 1));
                os.flush();
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            return;
        }
        os.close();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data, int from, int to) throws IOException {
        int end = to < 0 ? data.length - 1 : to;
        int len = Math.max(0, end - from + 1);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(status, len == 0 ? -1 : len);
        if (len > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(data, from, len);
            os.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- request bodies ----
    static void parse(Req r, String contentType, byte[] body) {
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            multipart(r, body, contentType.substring(contentType.toLowerCase().indexOf("boundary=") + 9).replace("\"", "").trim());
            return;
        }
        r.body = new String(body, StandardCharsets.UTF_8);
        if (ct.contains("json")) return;
        // F bodies are raw text (not encoded); O bodies are percent-encoded: decode only valid %XX, keep '+'.
        for (String pair : r.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            r.params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        if (s.indexOf('%') < 0) return s;
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int k = 0; k < in.length; k++) {
            if (in[k] == '%' && k + 2 < in.length && hex(in[k + 1]) >= 0 && hex(in[k + 2]) >= 0) {
                out.write(hex(in[k + 1]) * 16 + hex(in[k + 2]));
                k += 2;
            } else out.write(in[k]);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(byte b) {
        return Character.digit((char) b, 16);
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    // A repeated file field (several pictures under one name) keeps each part: name, name#2, ...
                    String key = name;
                    for (int k = 2; r.files.containsKey(key); k++) key = name + "#" + k;
                    r.files.put(key, data);
                    r.fileNames.put(key, file);
                } else r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int k = head.indexOf("; " + key + "=\"");
        if (k < 0) return null;
        int s = k + key.length() + 4;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = from; k <= hay.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
            return k;
        }
        return -1;
    }

    /** Stores an uploaded file under /media/img or /media/video and returns its relative path. */
    String store(String dir, String name, byte[] data, String fileName) {
        String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".png";
        String path = "/media/" + dir + "/" + name + ext;
        state.uploads.put(path, data);
        return path;
    }

    // ---- generated files ----
    /** A 32x32 PNG, checkered in the given colour. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 32; y++) {
                raw.write(0);
                for (int x = 0; x < 32; x++) {
                    int c = (x / 8 + y / 8) % 2 == 0 ? rgb : 0xF0F0F0;
                    raw.write(c >> 16 & 255);
                    raw.write(c >> 8 & 255);
                    raw.write(c & 255);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream dz = new DeflaterOutputStream(z);
            dz.write(raw.toByteArray());
            dz.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 32, 0, 0, 0, 32, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** Bytes standing for a video file: an mp4 'ftyp' box followed by filler. */
    private synchronized byte[] sampleVideo() {
        if (sampleVideo == null) {
            sampleVideo = new byte[65536];
            byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            System.arraycopy(head, 0, sampleVideo, 0, head.length);
            for (int k = head.length; k < sampleVideo.length; k++) sampleVideo[k] = (byte) (k * 31);
        }
        return sampleVideo;
    }
}
