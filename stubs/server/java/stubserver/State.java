// Stand-in for the app's backend server, which cannot be had here: the in-memory state it works on,
// seeded from seed.json (same field names). Tests may read and change the public fields; hold the
// lock of this object while doing so when the server is running (every request holds it).
package stubserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class State {

    /** A shop owner (is_courier 0) or one of a shop's couriers (is_courier 1, mitra_id = shop). */
    public static class Account {
        public int id;
        public int is_courier;
        public int mitra_id;
        public String mobile, password, email, fullname, gender, birth_date, no_ktp, name_store,
                address, zip_code, provinsi, city, duta_code, image, status, created_at, updated_at;
        public int province_id, city_id;
        public Double latitude, longitude;
    }

    /** One order line; product_id links it to the catalogue (0 = none). */
    public static class Line {
        public int id, product_id, qty, price;
        public String name, note;
    }

    /**
     * A customer order of a shop (is_po 0), or a pre-order the shop placed with the store (is_po 1).
     * status: pending, pindahan, diterima, penyesuaian, dalam pengiriman, selesai, ditolak.
     */
    public static class Order {
        public int orders_id, mitra_id, is_po, stars, fee_delivery;
        public Integer courier_id;
        public String order_code, customer_name, customer_address, customer_phone, address_note, image,
                status, order_date, delivery_date, finish_date, reviews, note;
        public double customer_latitude, customer_longitue;
        public List<Line> detail = new ArrayList<>();
    }

    /** Store category (parent_id 0) or sub-category (parent_id = its category). */
    public static class Category {
        public int id, parent_id;
        public String name, image;
    }

    /** A product of a sub-category, with the shop's stock and the minimum it wants to keep. */
    public static class Product {
        public int id, category_id, price, stock, min_stock;
        public String name, description, image, unit;
    }

    public static class Faq {
        public String title, description;
    }

    public static class Notification {
        public int mitra_id, order_id;
        public String title, description, icon, created_at;
    }

    /** Opening hours of one weekday (day 1 = Monday .. 7 = Sunday), status 1 = open. */
    public static class Schedule {
        public Integer id;
        public int mitra_id, day, status;
        public String open_time, closing_time, created_at, updated_at;
    }

    public static class City {
        public int id_kabkot;
        public String nama_kabkot;
    }

    public static class Province {
        public int id_propinsi;
        public String nama_propinsi;
        public List<City> cities = new ArrayList<>();
    }

    public static class Maintenance {
        public Boolean status;
        public String title, message, icon, background_color;
    }

    public static class Version {
        public Boolean force_update;
        public Integer version;
        public String icon, background_color, background_url, text_color, title, message;
    }

    public List<Account> accounts = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Faq> faq = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<Schedule> schedules = new ArrayList<>();
    public List<Province> provinces = new ArrayList<>();
    public Maintenance maintenance = new Maintenance();
    public List<Version> versions = new ArrayList<>();

    /** Session token -> account id. */
    public transient Map<String, Integer> tokens = new HashMap<>();
    /** Account id -> push-messaging token (fcm). */
    public transient Map<Integer, String> fcmTokens = new HashMap<>();
    /** E-mail -> time of its open password-reset request (forgotpassword). */
    public transient Map<String, String> resetRequests = new LinkedHashMap<>();
    /** Uploaded images by file name, served under /images/. */
    public transient Map<String, byte[]> files = new HashMap<>();

    private transient Map<List<?>, Integer> lastIds = new IdentityHashMap<>();

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Reads seed.json from the class path. "${today}" and "${today-N}" in it become today's date
     * and the date N days ago, so seeded orders and notifications stay recent.
     */
    public static State load() throws IOException {
        InputStream in = State.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) throw new IOException("stubserver/seed.json is not on the class path");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        in.close();
        Matcher m = Pattern.compile("\\$\\{today(?:-(\\d+))?}")
                .matcher(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        StringBuffer json = new StringBuffer();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
            m.appendReplacement(json, LocalDate.now().minusDays(days).toString());
        }
        m.appendTail(json);
        return new Gson().fromJson(json.toString(), State.class);
    }

    /** A new session token for the account with this mobile number (as a login would give). */
    public synchronized String issueToken(String mobile) {
        Account a = accountByMobile(mobile);
        if (a == null) throw new IllegalArgumentException("no account with mobile " + mobile);
        return issueToken(a);
    }

    String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        return token;
    }

    /** Ends every session of the account. */
    void dropTokens(int accountId) {
        tokens.values().removeIf(id -> id == accountId);
    }

    public Account account(int id) {
        for (Account a : accounts) if (a.id == id) return a;
        return null;
    }

    public Account accountByMobile(String mobile) {
        for (Account a : accounts) if (a.mobile != null && a.mobile.equals(mobile)) return a;
        return null;
    }

    public Account accountByEmail(String email) {
        for (Account a : accounts) if (a.email != null && a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) if (o.orders_id == id) return o;
        return null;
    }

    public Product product(int id) {
        for (Product p : products) if (p.id == id) return p;
        return null;
    }

    public Category category(int id) {
        for (Category c : categories) if (c.id == id) return c;
        return null;
    }

    /** The province with this id (as text) or this name. */
    public Province province(String idOrName) {
        for (Province p : provinces)
            if (String.valueOf(p.id_propinsi).equals(idOrName) || p.nama_propinsi.equalsIgnoreCase(idOrName)) return p;
        return null;
    }

    /** The shop an account works for: itself, or the shop of a courier. */
    public int shopId(Account a) {
        return a.is_courier == 1 ? a.mitra_id : a.id;
    }

    public List<Account> couriers(int shopId) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts) if (a.is_courier == 1 && a.mitra_id == shopId) list.add(a);
        return list;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A new id one above every id in use or ever handed out for this list (ids of removed records stay unused). */
    <T> int nextId(List<T> list, ToIntFunction<T> id) {
        int max = lastIds.getOrDefault(list, 0);
        for (T t : list) max = Math.max(max, id.applyAsInt(t));
        lastIds.put(list, max + 1);
        return max + 1;
    }
}
