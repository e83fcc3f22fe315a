// Stand-in for the app's backend REST server, which cannot be had here. It serves every endpoint the
// app calls (api/ApiService and the full @Url addresses) on 127.0.0.1 and does the work on its
// in-memory State, seeded from seed.json. Requests are routed by path only, because the app's
// setting (system property mitra.server) swaps scheme, host and port and keeps the path. Every JSON
// reply carries "meta":{"code","message"}; errors use the same code as HTTP status. Needs only the
// JDK and Gson.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    /** One endpoint: returns the 200 reply computed from the request, or throws Fail. */
    interface Route {
        Object serve(Req r);
    }

    /** An error reply; the HTTP status and meta code are both `code`. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Upload {
        String filename;
        byte[] bytes;
    }

    /** What the routes read of a request: query, form (url-encoded or multipart text parts), files, body. */
    static class Req {
        String method, path, id;
        byte[] body;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        Map<String, Upload> files = new HashMap<>();
        State.Account acc;

        String q(String key) {
            return query.get(key);
        }

        String f(String key) {
            return form.get(key);
        }
    }

    private static final String SESSION_ENDED = "Sesi Anda telah berakhir, silakan login kembali";

    private final State state;
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(State state, HttpServer http) {
        this.state = state;
        this.http = http;
        String m = "/v2/mitra/";
        route("POST", m + "login", this::login);
        route("POST", m + "register", this::register);
        route("POST", m + "forgotpassword", this::forgotPassword);
        route("POST", m + "newpassword", this::newPassword);
        route("POST", m + "refresh/token", this::refreshToken);
        route("GET", m + "profile", r -> ok("Sukses", "data", profile(auth(r))));
        route("POST", m + "profile/update", this::updateProfile);
        route("POST", m + "fcm", this::fcm);
        route("GET", m + "homepage", this::homepage);
        route("GET", m + "faq", r -> {
            auth(r);
            return ok("Sukses", "data", state.faq);
        });
        route("GET", m + "orders/list", r -> orderList(r, false));
        route("GET", m + "orders/history", r -> orderList(r, true));
        route("GET", m + "orders/detail/*", r -> ok("Sukses", "data", orderDetail(order(r, r.id))));
        route("POST", m + "orders/accept/*", this::accept);
        route("POST", m + "orders/adjustment/*", this::send);
        route("POST", m + "orders/delivery/*", this::deliver);
        route("POST", m + "po/adjustment/*", this::checkPreOrder);
        route("POST", m + "orders/update", this::updateOrder);
        route("POST", m + "orders", this::createPreOrder);
        route("GET", m + "orders/income", this::income);
        route("GET", m + "store/list", this::scheduleList);
        route("POST", m + "store/setting", this::saveSchedule);
        route("GET", m + "list-categories", this::listCategories);
        route("GET", m + "product/po", this::stockList);
        route("POST", m + "product/po/update", this::saveStockMinimums);
        route("GET", m + "courier", r -> ok("Sukses", "data", courierList(state.shopId(auth(r)))));
        route("POST", m + "courier/create", r -> saveCourier(r, null));
        route("POST", m + "courier/update/*", r -> saveCourier(r, r.id));
        route("GET", m + "courier/delete/*", this::deleteCourier);
        route("POST", m + "courier/resetpassword", this::resetCourierPassword);
        route("GET", "/v2/province", r -> ok("Sukses", "data", provinces()));
        route("GET", "/v2/city", r -> ok("Sukses", "data", cities(r.q("province"))));
        route("GET", "/v2/notification", this::notifications);
        route("GET", "/v2/category", r -> ok("Sukses", "data", categories(0)));
        route("GET", "/v2/product/category", r -> ok("Sukses", "data", categories(number(r.q("category_id"), "Kategori"))));
        route("GET", "/v2/product/po", this::preOrderProducts);
        route("GET", "/maintenance", r -> ok("Sukses", "data", state.maintenance));
        route("GET", "/version", r -> ok("Sukses", "data", state.versions));
    }

    private void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** Starts the server on 127.0.0.1 at this port (0 = a free port), with a fresh state from seed.json. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer server = new StubServer(State.load(), http);
        http.createContext("/", server::exchange);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:<port>", the value for the app's setting mitra.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    /** Runs the server on its own: args[0] = port (default 8080). */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        State.Account shop = server.state.accounts.get(0);
        System.out.println("Stand-in backend at " + server.url() + " - shop login " + shop.mobile + " / " + shop.password);
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            Req r = read(ex);
            if (r.method.equals("GET") && r.path.startsWith("/images/")) {
                image(ex, r.path.substring("/images/".length()));
                return;
            }
            Route route = routes.get(r.method + " " + r.path);
            int slash = r.path.lastIndexOf('/');
            if (route == null && slash > 0) {
                route = routes.get(r.method + " " + r.path.substring(0, slash) + "/*");
                r.id = r.path.substring(slash + 1);
            }
            if (route == null) throw new Fail(404, "Alamat tidak dikenal: " + r.method + " " + r.path);
            synchronized (state) {
                reply = route.serve(r);
            }
        } catch (Fail f) {
            code = f.code;
            reply = error(f.code, f.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                | NumberFormatException | DateTimeParseException e) {
            code = 400;
            reply = error(400, "Data tidak valid");
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = error(500, "Terjadi kesalahan pada server");
        }
        send(ex, code, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        r.body = readAll(ex.getRequestBody());
        String text = new String(r.body, ISO_8859_1);
        if (text.startsWith("--")) parseMultipart(text, r);
        else if (!text.trim().startsWith("{")) parseForm(new String(r.body, UTF_8), r.form);
        return r;
    }

    private static void parseForm(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: the first line is the delimiter; text parts go to form, file parts to files. */
    private static void parseMultipart(String body, Req r) {
        String delimiter = body.substring(0, Math.max(body.indexOf("\r\n"), 0));
        if (delimiter.isEmpty()) return;
        for (String part : body.split(Pattern.quote(delimiter))) {
            int head = part.indexOf("\r\n\r\n");
            String name = head < 0 ? null : headerValue(part.substring(0, head), "name");
            if (name == null) continue;
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String filename = headerValue(part.substring(0, head), "filename");
            if (filename == null) {
                r.form.put(name, new String(content.getBytes(ISO_8859_1), UTF_8));
            } else {
                Upload upload = new Upload();
                upload.filename = filename;
                upload.bytes = content.getBytes(ISO_8859_1);
                r.files.put(name, upload);
            }
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** Uploaded images first, then the seeded ones shipped under stubserver/images/. */
    private void image(HttpExchange ex, String name) throws IOException {
        byte[] bytes = null;
        if (name.matches("[\\w.-]+")) {
            synchronized (state) {
                bytes = state.files.get(name);
            }
            InputStream in = bytes == null ? getClass().getResourceAsStream("/stubserver/images/" + name) : null;
            if (in != null) bytes = readAll(in);
        }
        if (bytes == null) throw new Fail(404, "Gambar tidak ditemukan");
        send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }

    // ---- reply and input helpers ----

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message, Object... keysAndValues) {
        Map<String, Object> m = map("meta", map("code", 200, "message", message));
        m.putAll(map(keysAndValues));
        return m;
    }

    /** Error reply; "message" is also at the top level for the screens that read only that. */
    static Map<String, Object> error(int code, String message) {
        return map("meta", map("code", code, "message", message), "message", message);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.trim().equals("null");
    }

    static String need(String value, String label) {
        if (blank(value)) throw new Fail(400, label + " wajib diisi");
        return value.trim();
    }

    static int number(String value, String label) {
        return Integer.parseInt(need(value, label));
    }

    static String or(String value, String old) {
        return blank(value) ? old : value.trim();
    }

    static Double decimal(String value, Double old) {
        try {
            return blank(value) ? old : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return old;
        }
    }

    static LocalTime time(String hoursMinutes) {
        return LocalTime.parse(hoursMinutes.trim(), DateTimeFormatter.ofPattern("H:mm"));
    }

    private static JsonObject json(Req r) {
        JsonElement e = new JsonParser().parse(new String(r.body, UTF_8));
        if (!e.isJsonObject()) throw new Fail(400, "Data tidak valid");
        return e.getAsJsonObject();
    }

    private static JsonElement get(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) throw new Fail(400, key + " wajib diisi");
        return e;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Absolute address of an image path of this server ("/images/x.png"); other values as they are. */
    private String img(String path) {
        return path != null && path.startsWith("/") ? url() + path : path;
    }

    private String save(Upload upload) {
        String ext = upload.filename.matches(".*\\.[A-Za-z0-9]{1,5}")
                ? upload.filename.substring(upload.filename.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = "upload" + (state.files.size() + 1) + ext;
        state.files.put(name, upload.bytes);
        return "/images/" + name;
    }

    // ---- accounts and sessions ----

    private State.Account auth(Req r) {
        Integer id = r.q("token") == null ? null : state.tokens.get(r.q("token"));
        State.Account a = id == null ? null : state.account(id);
        if (a == null) throw new Fail(401, SESSION_ENDED);
        return r.acc = a;
    }

    /** Only the shop owner manages couriers, hours, stock and pre-orders. */
    private State.Account owner(Req r) {
        State.Account a = auth(r);
        if (a.is_courier == 1) throw new Fail(400, "Hanya pemilik toko yang dapat melakukan ini");
        return a;
    }

    private String storeName(State.Account a) {
        State.Account shop = state.account(state.shopId(a));
        return shop == null ? a.name_store : shop.name_store;
    }

    /** UserProfile JSON. */
    private Map<String, Object> profile(State.Account a) {
        return map("id", a.id, "is_courier", a.is_courier, "no_ktp", a.no_ktp, "fullname", a.fullname,
                "gender", a.gender, "birth_date", a.birth_date, "email", a.email, "province_id", a.province_id,
                "provinsi", a.provinsi, "city_id", a.city_id, "city", a.city, "mobile", a.mobile,
                "zip_code", a.zip_code, "name_store", storeName(a), "address", a.address, "duta_code", a.duta_code,
                "image", img(a.image), "latitude", a.latitude, "longitude", a.longitude, "status", a.status,
                "created_at", a.created_at, "updated_at", a.updated_at);
    }

    /** Kurir JSON. */
    private Map<String, Object> courier(State.Account a) {
        return map("id", a.id, "fullname", a.fullname, "gender", a.gender, "birth_date", a.birth_date,
                "provinsi", a.provinsi, "city", a.city, "city_id", String.valueOf(a.city_id), "mobile", a.mobile,
                "zip_code", a.zip_code, "name_store", storeName(a), "address", a.address,
                "created_at", a.created_at == null ? null : a.created_at.substring(0, 10), "image", img(a.image));
    }

    private List<Object> courierList(int shopId) {
        List<Object> list = new ArrayList<>();
        for (State.Account c : state.couriers(shopId)) list.add(courier(c));
        return list;
    }

    /**
     * Copies the non-empty fields of a register, profile or courier form onto the account (an empty
     * password keeps the old one). Province and city ids follow the names sent, unless city_id is given.
     */
    private void fill(State.Account a, Req r) {
        State.Account other = blank(r.f("mobile")) ? null : state.accountByMobile(r.f("mobile").trim());
        if (other != null && other != a) throw new Fail(400, "Nomor HP sudah terdaftar");
        other = blank(r.f("email")) ? null : state.accountByEmail(r.f("email").trim());
        if (other != null && other != a) throw new Fail(400, "Email sudah terdaftar");
        a.no_ktp = or(r.f("no_ktp"), a.no_ktp);
        a.fullname = or(r.f("fullname"), a.fullname);
        a.gender = or(r.f("gender"), a.gender);
        a.birth_date = or(r.f("birth_date"), or(r.f("birth_day"), a.birth_date));
        a.email = or(r.f("email"), a.email);
        a.mobile = or(r.f("mobile"), a.mobile);
        a.zip_code = or(r.f("zip_code"), a.zip_code);
        a.name_store = or(r.f("name_store"), a.name_store);
        a.address = or(r.f("address"), a.address);
        a.duta_code = or(r.f("duta_code"), a.duta_code);
        a.password = or(r.f("password"), a.password);
        a.latitude = decimal(r.f("latitude"), a.latitude);
        a.longitude = decimal(r.f("longitude"), a.longitude);
        if (!blank(r.f("provinsi"))) {
            State.Province p = state.province(r.f("provinsi").trim());
            a.provinsi = r.f("provinsi").trim();
            a.province_id = p == null ? 0 : p.id_propinsi;
        }
        if (!blank(r.f("city"))) {
            a.city = r.f("city").trim();
            a.city_id = 0;
            for (State.Province p : state.provinces)
                for (State.City c : p.cities) if (c.nama_kabkot.equalsIgnoreCase(a.city)) a.city_id = c.id_kabkot;
        }
        if (!blank(r.f("city_id"))) a.city_id = Integer.parseInt(r.f("city_id").trim());
        Upload avatar = r.files.get("avatar");
        if (avatar != null && avatar.bytes.length > 0) a.image = save(avatar);
        a.updated_at = State.now();
    }

    private Object login(Req r) {
        State.Account a = blank(r.f("mobile")) ? null : state.accountByMobile(r.f("mobile").trim());
        if (a == null || a.password == null || !a.password.equals(r.f("password")))
            throw new Fail(400, "Nomor HP atau password salah");
        return ok("Login berhasil", "data", profile(a), "token", state.issueToken(a));
    }

    /** A refusal is answered with HTTP 200 too: the app shows the "message" of a 200 reply only. */
    private Object register(Req r) {
        State.Account a = new State.Account();
        try {
            need(r.f("fullname"), "Nama lengkap");
            need(r.f("mobile"), "Nomor HP");
            need(r.f("email"), "Email");
            need(r.f("password"), "Password");
            fill(a, r);
        } catch (Fail f) {
            return error(f.code, f.getMessage());
        }
        a.id = state.nextId(state.accounts, x -> x.id);
        a.status = "active";
        a.created_at = a.updated_at;
        state.accounts.add(a);
        String message = "Registrasi berhasil, silakan login dengan nomor HP Anda";
        return ok(message, "message", message);
    }

    private Object forgotPassword(Req r) {
        String email = need(r.f("email"), "Email");
        if (state.accountByEmail(email) == null) throw new Fail(400, "Email tidak terdaftar");
        state.resetRequests.put(email.toLowerCase(), State.now());
        String message = "Tautan untuk mengganti password telah dikirim ke " + email;
        return ok(message, "message", message);
    }

    /** Sets the password of an e-mail that asked for a reset (forgotpassword) and ends its sessions. */
    private Object newPassword(Req r) {
        String email = need(r.f("email"), "Email");
        String password = need(r.f("password"), "Password");
        State.Account a = state.accountByEmail(email);
        if (a == null) throw new Fail(400, "Email tidak terdaftar");
        if (state.resetRequests.remove(email.toLowerCase()) == null)
            throw new Fail(400, "Tidak ada permintaan ganti password untuk email ini");
        a.password = password;
        state.dropTokens(a.id);
        String message = "Password berhasil diubah, silakan login kembali";
        return ok(message, "message", message);
    }

    /** The old token stays valid: the app sends requests with it while the refresh is in flight. */
    private Object refreshToken(Req r) {
        Integer id = blank(r.f("token")) ? null : state.tokens.get(r.f("token").trim());
        State.Account a = id == null ? null : state.account(id);
        if (a == null) throw new Fail(401, SESSION_ENDED);
        return ok("Token diperbarui", "data", map("token", state.issueToken(a)));
    }

    private Object updateProfile(Req r) {
        State.Account a = auth(r);
        fill(a, r);
        return ok("Profil berhasil disimpan", "data", profile(a));
    }

    private Object fcm(Req r) {
        State.Account a = auth(r);
        state.fcmTokens.put(a.id, need(r.f("token_fcm"), "Token FCM"));
        return ok("Token FCM disimpan");
    }

    private Object notifications(Req r) {
        int shop = state.shopId(auth(r));
        List<State.Notification> list = new ArrayList<>();
        for (State.Notification n : state.notifications) if (n.mitra_id == shop) list.add(n);
        list.sort(Comparator.comparing((State.Notification n) -> n.created_at).reversed());
        List<Object> data = new ArrayList<>();
        for (State.Notification n : list)
            data.add(map("title", n.title, "description", n.description, "icon", img(n.icon),
                    "order_id", n.order_id, "created_at", n.created_at));
        return ok("Sukses", "data", data);
    }

    // ---- couriers ----

    private State.Account courierOf(State.Account shop, String id) {
        for (State.Account c : state.couriers(shop.id)) if (String.valueOf(c.id).equals(id.trim())) return c;
        throw new Fail(404, "Kurir tidak ditemukan");
    }

    /** id null = courier/create, else courier/update/{id}; multipart with an optional "avatar" file. */
    private Object saveCourier(Req r, String id) {
        State.Account shop = owner(r);
        State.Account c;
        if (id == null) {
            need(r.f("fullname"), "Nama");
            need(r.f("mobile"), "Nomor HP");
            need(r.f("password"), "Password");
            c = new State.Account();
            c.is_courier = 1;
            c.mitra_id = shop.id;
            c.status = "active";
        } else {
            c = courierOf(shop, id);
        }
        fill(c, r);
        if (id == null) {
            c.id = state.nextId(state.accounts, x -> x.id);
            c.created_at = c.updated_at;
            state.accounts.add(c);
        }
        return ok(id == null ? "Kurir berhasil ditambahkan" : "Data kurir berhasil diubah", "data", profile(c));
    }

    /** Removes the courier and its sessions; orders it held but had not sent go back to pending. */
    private Object deleteCourier(Req r) {
        State.Account c = courierOf(owner(r), r.id);
        state.accounts.remove(c);
        state.dropTokens(c.id);
        state.fcmTokens.remove(c.id);
        for (State.Order o : state.orders)
            if (Integer.valueOf(c.id).equals(o.courier_id) && (o.status.equals("diterima") || o.status.equals("penyesuaian"))) {
                o.courier_id = null;
                o.status = "pending";
            }
        return ok("Kurir berhasil dihapus");
    }

    /** Gives the courier a new 6-digit password (told in the message) and ends its sessions. */
    private Object resetCourierPassword(Req r) {
        State.Account shop = owner(r);
        State.Account c = courierOf(shop, need(r.f("courier_id"), "Kurir"));
        c.password = String.format("%06d", random.nextInt(1000000));
        state.dropTokens(c.id);
        return map("meta", map("code", 200, "message", "Password baru " + c.fullname + ": " + c.password,
                "status", true, "data", courierList(shop.id)));
    }

    // ---- orders ----

    static boolean done(State.Order o) {
        return o.status.equals("selesai") || o.status.equals("ditolak");
    }

    static int total(State.Order o) {
        int sum = o.fee_delivery;
        for (State.Line l : o.detail) sum += l.qty * l.price;
        return sum;
    }

    private String courierName(State.Order o) {
        State.Account c = o.courier_id == null ? null : state.account(o.courier_id);
        return c == null ? null : c.fullname;
    }

    /** The shop's orders, newest first; a courier sees only customer orders that no other courier holds. */
    private List<State.Order> visible(State.Account a) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : state.orders)
            if (o.mitra_id == state.shopId(a) && (a.is_courier == 0
                    || o.is_po == 0 && (o.courier_id == null || o.courier_id == a.id))) list.add(o);
        list.sort(Comparator.comparing((State.Order o) -> o.order_date == null ? "" : o.order_date).reversed());
        return list;
    }

    private State.Order order(Req r, String id) {
        for (State.Order o : visible(auth(r))) if (String.valueOf(o.orders_id).equals(id)) return o;
        throw new Fail(404, "Pesanan tidak ditemukan");
    }

    /** Row of orders/list, orders/history and the home page (Order / home OrderItem). */
    private Map<String, Object> orderRow(State.Order o) {
        return map("orders_id", o.orders_id, "delivery_date", o.delivery_date, "courier_name", courierName(o),
                "customer_name", o.customer_name, "total_price", total(o), "status", o.status, "image", img(o.image),
                "finish_date", o.finish_date, "destination_address", o.customer_address, "is_po", o.is_po);
    }

    /** OrderDetailResponse. */
    private Map<String, Object> orderDetail(State.Order o) {
        Map<String, Object> info = map("orders_id", o.orders_id, "order_code", o.order_code,
                "customer_name", o.customer_name, "customer_address", o.customer_address,
                "customer_latitude", o.customer_latitude, "customer_longitue", o.customer_longitue,
                "courier_name", courierName(o), "courier_id", o.courier_id, "reviews", o.reviews, "stars", o.stars,
                "total_price", total(o), "fee_delivery", o.fee_delivery, "status", o.status,
                "order_date", o.order_date, "image", img(o.image), "address_note", o.address_note,
                "customer_phone", o.customer_phone, "finish_date", o.finish_date, "is_po", o.is_po);
        return map("orders", info, "detail", o.detail);
    }

    private Object orderList(Req r, boolean history) {
        List<Object> rows = new ArrayList<>();
        for (State.Order o : visible(auth(r))) if (done(o) == history) rows.add(orderRow(o));
        return ok("Sukses", "data", rows);
    }

    private boolean inStock(State.Order o) {
        for (State.Line l : o.detail) {
            State.Product p = state.product(l.product_id);
            if (p != null && p.stock < l.qty) return false;
        }
        return true;
    }

    /** is_accept 1 assigns a courier of the shop (a courier takes it himself); 0 rejects with the note. */
    private Object accept(Req r) {
        State.Order o = order(r, r.id);
        if (o.is_po == 1 || !(o.status.equals("pending") || o.status.equals("pindahan")))
            throw new Fail(400, "Pesanan ini sudah diproses");
        boolean accepted = need(r.f("is_accept"), "is_accept").equals("1");
        if (accepted) {
            State.Account c = r.acc.is_courier == 1 ? r.acc
                    : blank(r.f("courier_id")) ? null : state.account(Integer.parseInt(r.f("courier_id").trim()));
            if (c == null || c.is_courier != 1 || c.mitra_id != o.mitra_id) throw new Fail(400, "Pilih kurir toko Anda");
            o.courier_id = c.id;
        }
        o.status = accepted ? "diterima" : "ditolak";
        o.note = or(r.f("note"), o.note);
        return ok(accepted ? "Pesanan diterima" : "Pesanan ditolak", "data", map("is_stock", inStock(o) ? 1 : 0));
    }

    /** orders/adjustment/{id}: the accepted order leaves with its courier. */
    private Object send(Req r) {
        State.Order o = order(r, r.id);
        if (o.is_po == 1 || !(o.status.equals("diterima") || o.status.equals("penyesuaian")))
            throw new Fail(400, "Pesanan belum dapat dikirim");
        o.status = "dalam pengiriman";
        o.delivery_date = State.now();
        return ok("Pesanan dalam pengiriman");
    }

    /** orders/delivery/{id}: delivered; the goods leave the shop's stock. */
    private Object deliver(Req r) {
        State.Order o = order(r, r.id);
        if (o.is_po == 1 || !o.status.equals("dalam pengiriman")) throw new Fail(400, "Pesanan tidak sedang dikirim");
        o.status = "selesai";
        o.finish_date = State.now();
        o.note = or(r.f("note"), o.note);
        for (State.Line l : o.detail) {
            State.Product p = state.product(l.product_id);
            if (p != null) p.stock = Math.max(0, p.stock - l.qty);
        }
        return ok("Pesanan selesai");
    }

    /** po/adjustment/{id}: is_adjustment 1 = goods as ordered (finished, added to stock); 0 = not, with the note. */
    private Object checkPreOrder(Req r) {
        State.Order o = order(r, r.id);
        if (o.is_po == 0 || !(o.status.equals("dalam pengiriman") || o.status.equals("penyesuaian")))
            throw new Fail(400, "Pre order belum dapat diperiksa");
        if (need(r.f("is_adjustment"), "is_adjustment").equals("1")) {
            o.status = "selesai";
            o.finish_date = State.now();
            for (State.Line l : o.detail) {
                State.Product p = state.product(l.product_id);
                if (p != null) p.stock += l.qty;
            }
            return ok("Pre order sesuai, stok ditambahkan");
        }
        o.status = "penyesuaian";
        o.note = or(r.f("note"), o.note);
        return ok("Ketidaksesuaian pre order dicatat");
    }

    /** orders/update: new quantities and notes of the lines of an order not yet sent. */
    private Object updateOrder(Req r) {
        auth(r);
        JsonObject body = json(r);
        State.Order o = order(r, get(body, "order_id").getAsString());
        if (o.is_po == 1 || done(o) || o.status.equals("dalam pengiriman")) throw new Fail(400, "Pesanan tidak dapat diubah");
        Map<State.Line, JsonObject> changes = new LinkedHashMap<>();
        for (JsonElement e : get(body, "detail").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            State.Line line = null;
            for (State.Line l : o.detail) if (l.id == get(item, "id").getAsInt()) line = l;
            if (line == null) throw new Fail(400, "Barang tidak ada di pesanan ini");
            if (get(item, "qty").getAsInt() < 0) throw new Fail(400, "Jumlah tidak boleh negatif");
            changes.put(line, item);
        }
        for (Map.Entry<State.Line, JsonObject> c : changes.entrySet()) {
            c.getKey().qty = c.getValue().get("qty").getAsInt();
            if (c.getValue().has("note")) c.getKey().note = text(c.getValue(), "note");
        }
        return ok("Pesanan diperbarui");
    }

    /** POST orders: a pre-order of the shop to the store, priced from the catalogue. */
    private Object createPreOrder(Req r) {
        State.Account shop = owner(r);
        JsonObject body = json(r);
        JsonArray ids = get(body, "product_id").getAsJsonArray(), qty = get(body, "qty").getAsJsonArray();
        JsonArray notes = body.has("note") && body.get("note").isJsonArray() ? body.getAsJsonArray("note") : new JsonArray();
        if (ids.size() == 0 || ids.size() != qty.size()) throw new Fail(400, "Keranjang pre order kosong atau tidak lengkap");
        State.Order o = new State.Order();
        int lineId = 1;
        for (State.Order other : state.orders) for (State.Line l : other.detail) lineId = Math.max(lineId, l.id + 1);
        for (int i = 0; i < ids.size(); i++) {
            State.Product p = state.product(ids.get(i).getAsInt());
            if (p == null) throw new Fail(400, "Produk tidak ditemukan");
            State.Line l = new State.Line();
            l.id = lineId++;
            l.product_id = p.id;
            l.name = p.name;
            l.price = p.price;
            l.qty = qty.get(i).getAsInt();
            l.note = i < notes.size() && !notes.get(i).isJsonNull() ? notes.get(i).getAsString() : null;
            if (l.qty <= 0) throw new Fail(400, "Jumlah harus lebih dari 0");
            o.detail.add(l);
        }
        o.orders_id = state.nextId(state.orders, x -> x.orders_id);
        o.mitra_id = shop.id;
        o.is_po = 1;
        o.order_code = "PO" + o.orders_id;
        o.status = "pending";
        o.order_date = State.now();
        o.customer_name = shop.name_store;
        o.customer_phone = shop.mobile;
        o.customer_address = text(body, "address");
        o.address_note = text(body, "address_note");
        o.customer_latitude = body.has("latitude") ? body.get("latitude").getAsDouble() : 0;
        o.customer_longitue = body.has("longitude") ? body.get("longitude").getAsDouble() : 0;
        o.image = shop.image;
        state.orders.add(o);
        return ok("Pre order berhasil dibuat", "data", orderRow(o));
    }

    // ---- home and income ----

    private boolean storeOpen(int shopId) {
        LocalDateTime now = LocalDateTime.now();
        for (State.Schedule s : state.schedules)
            if (s.mitra_id == shopId && s.day == now.getDayOfWeek().getValue() && s.status == 1)
                return !now.toLocalTime().isBefore(time(s.open_time)) && now.toLocalTime().isBefore(time(s.closing_time));
        return false;
    }

    /** status_store from today's hours; income and goods sold from today's delivered orders; low stock. */
    private Object homepage(Req r) {
        State.Account a = auth(r);
        String today = LocalDate.now().toString();
        int income = 0, sold = 0;
        List<Object> recent = new ArrayList<>();
        for (State.Order o : visible(a)) {
            if (o.is_po == 0 && o.status.equals("selesai") && o.finish_date != null && o.finish_date.startsWith(today)) {
                income += total(o);
                for (State.Line l : o.detail) sold += l.qty;
            }
            if (!done(o) && recent.size() < 5) recent.add(orderRow(o));
        }
        List<Object> lowStock = new ArrayList<>();
        for (State.Product p : state.products)
            if (p.stock < p.min_stock) lowStock.add(map("product_name", p.name, "qty", p.stock, "unit", p.unit));
        return ok("Sukses", "data", map("status_store", storeOpen(state.shopId(a)) ? 1 : 0,
                "income_today", String.valueOf(income), "already_sold", String.valueOf(sold),
                "orders", recent, "limit_stock", lowStock));
    }

    /** Delivered customer orders finished between start and finish (inclusive; "yyyy-MM-dd" or "y-M-d"). */
    private Object income(Req r) {
        State.Account a = auth(r);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("u-M-d");
        LocalDate start, finish;
        try {
            start = LocalDate.parse(need(r.q("start"), "Tanggal mulai"), format);
            finish = LocalDate.parse(need(r.q("finish"), "Tanggal akhir"), format);
        } catch (DateTimeParseException e) {
            throw new Fail(400, "Format tanggal tidak valid");
        }
        int sum = 0;
        List<Object> rows = new ArrayList<>();
        for (State.Order o : visible(a)) {
            if (o.is_po == 1 || !o.status.equals("selesai") || o.finish_date == null) continue;
            LocalDate day = LocalDate.parse(o.finish_date.substring(0, 10));
            if (day.isBefore(start) || day.isAfter(finish)) continue;
            sum += total(o);
            rows.add(map("order_date", o.order_date, "subtotal", total(o), "courier_name", courierName(o),
                    "customer_name", o.customer_name, "status", o.status, "customer_image", img(o.image)));
        }
        return ok("Sukses", "data", map("total", sum, "incomes", rows));
    }

    // ---- opening hours ----

    private Object scheduleList(Req r) {
        int shop = state.shopId(auth(r));
        List<State.Schedule> list = new ArrayList<>();
        for (State.Schedule s : state.schedules) if (s.mitra_id == shop) list.add(s);
        list.sort(Comparator.comparingInt(s -> s.day));
        return ok("Sukses", "data", list);
    }

    /** store/setting body {"data":[{day, status (boolean or 1/0), open_time, closing_time, ...}]}, saved per day. */
    private Object saveSchedule(Req r) {
        State.Account shop = owner(r);
        List<State.Schedule> sent = new ArrayList<>();
        for (JsonElement e : get(json(r), "data").getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            State.Schedule s = new State.Schedule();
            s.day = get(d, "day").getAsInt();
            if (s.day < 1 || s.day > 7) throw new Fail(400, "Hari tidak valid");
            s.open_time = time(get(d, "open_time").getAsString()).toString();
            s.closing_time = time(get(d, "closing_time").getAsString()).toString();
            JsonElement status = get(d, "status");
            s.status = status.getAsJsonPrimitive().isBoolean() ? (status.getAsBoolean() ? 1 : 0) : status.getAsInt();
            sent.add(s);
        }
        for (State.Schedule s : sent) {
            State.Schedule kept = null;
            for (State.Schedule old : state.schedules) if (old.mitra_id == shop.id && old.day == s.day) kept = old;
            if (kept == null) {
                kept = s;
                s.id = state.nextId(state.schedules, x -> x.id == null ? 0 : x.id);
                s.mitra_id = shop.id;
                s.created_at = State.now();
                state.schedules.add(s);
            }
            kept.status = s.status;
            kept.open_time = s.open_time;
            kept.closing_time = s.closing_time;
            kept.updated_at = State.now();
        }
        return ok("Jadwal toko disimpan");
    }

    // ---- catalogue and stock ----

    private Map<String, Object> product(State.Product p) {
        return map("id", p.id, "name", p.name, "description", p.description, "price", p.price, "image", img(p.image),
                "is_stock", p.stock > 0, "my_stock", p.stock, "qty", p.stock, "min_qty", p.min_stock,
                "unit", p.unit, "unit_id", p.unit);
    }

    private List<Object> products(int subCategoryId) {
        List<Object> list = new ArrayList<>();
        for (State.Product p : state.products) if (p.category_id == subCategoryId) list.add(product(p));
        return list;
    }

    /** Categories (parent 0) or the sub-categories of one category, as {id, name, image}. */
    private List<Object> categories(int parentId) {
        List<Object> list = new ArrayList<>();
        for (State.Category c : state.categories)
            if (c.parent_id == parentId) list.add(map("id", c.id, "name", c.name, "image", img(c.image)));
        return list;
    }

    private Object listCategories(Req r) {
        auth(r);
        int limit = blank(r.q("limit")) ? 0 : Integer.parseInt(r.q("limit").trim());
        List<Object> data = new ArrayList<>();
        for (State.Category c : state.categories)
            if (c.parent_id == 0 && (limit <= 0 || data.size() < limit))
                data.add(map("category_name", c.name, "category_id", String.valueOf(c.id)));
        return ok("Sukses", "data", data);
    }

    /**
     * /v2/mitra/product/po?category_id: one entry per sub-category of the category, carrying both
     * shapes the app reads from this path: product_categories + products (stock screen) and
     * category_name + details (grouped stock screen).
     */
    private Object stockList(Req r) {
        auth(r);
        int id = number(r.q("category_id"), "Kategori");
        List<Object> data = new ArrayList<>();
        for (State.Category c : state.categories)
            if (c.parent_id == id || c.id == id && c.parent_id != 0) {
                List<Object> products = products(c.id);
                data.add(map("product_categories", c.name, "products", products, "category_name", c.name,
                        "details", Collections.singletonList(map("category_name", c.name, "products", products))));
            }
        return ok("Sukses", "data", data);
    }

    /** product/po/update body {"data":[{id?, name, min_qty, qty}]}: products found by id, else by name. */
    private Object saveStockMinimums(Req r) {
        owner(r);
        Map<State.Product, Integer> minimums = new LinkedHashMap<>();
        for (JsonElement e : get(json(r), "data").getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            State.Product found = d.has("id") ? state.product(d.get("id").getAsInt()) : null;
            for (State.Product p : state.products)
                if (found == null && p.name.equalsIgnoreCase(get(d, "name").getAsString().trim())) found = p;
            if (found == null) throw new Fail(400, "Produk tidak ditemukan");
            int min = get(d, "min_qty").getAsInt();
            if (min < 0) throw new Fail(400, "Stok minimum tidak boleh negatif");
            minimums.put(found, min);
        }
        for (Map.Entry<State.Product, Integer> m : minimums.entrySet()) m.getKey().min_stock = m.getValue();
        return ok("Stok minimum disimpan");
    }

    /** /v2/product/po?product_category_id: the products of a sub-category, with its image as banner. */
    private Object preOrderProducts(Req r) {
        auth(r);
        State.Category c = state.category(number(r.q("product_category_id"), "Kategori"));
        if (c == null) throw new Fail(404, "Kategori tidak ditemukan");
        return ok("Sukses", "data", products(c.id), "banner", img(c.image));
    }

    // ---- regions ----

    private List<Object> provinces() {
        List<Object> list = new ArrayList<>();
        for (State.Province p : state.provinces) list.add(map("id_propinsi", p.id_propinsi, "nama_propinsi", p.nama_propinsi));
        return list;
    }

    /** Cities of ?province= (the app sends the province id; a name works too). */
    private List<State.City> cities(String province) {
        State.Province p = blank(province) ? null : state.province(province.trim());
        return p == null ? new ArrayList<>() : p.cities;
    }
}
