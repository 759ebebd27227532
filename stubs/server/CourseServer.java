/*
 * Stand-in for the course backend, which cannot be had here: a plain Java HTTP server with its
 * state in memory. It answers the endpoints the app calls under //api/ (accounts, sessions by
 * token, devices under the app's device limit, wallet, withdrawals, referrals, settings) and the
 * payment calls of paytm/ServiceWrapper. It is also the billing stand-in: a payment counts as paid
 * only once markPaid was called for it, which only a test does; the gateway answers unpaid otherwise.
 *
 * Start: mvn -q exec:java -Dexec.mainClass=server.CourseServer -Dexec.args=8080
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Each HTTP request is routed by its cleaned path to a handler that gets the merged query, form
 * and multipart parameters and returns an object, which is sent back as JSON. Accounts, payments
 * marked paid, pending route failures and started orders live in the fields below and are shared
 * by all connections. Every handler runs under a lock on the server, so each sees the changes of
 * earlier requests in order. Connections are accepted only after start is called; stop closes the
 * socket, which ends the accept loop.
 */
public class CourseServer {
    /**
     * Pattern of every timestamp now() writes into accounts, devices, rewards and transactions.
     */
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Kept as text because reward rows send it as it stands and system settings prefix it with the
     * rupee sign.
     */
    static final String REFERRAL_REWARD = "50";
    static final String TERMS = "Rewards are paid for each friend who joins with your code. Withdrawals are reviewed within 2 working days.";

    /**
     * One user as the handlers hold it; the lists of maps go out directly as JSON rows, so their
     * key names are what the app reads.
     */
    static final class Account {
        int userId;
        String firstName, lastName, email, password, phone, token, code, googleId, image, addedDate;
        String role = "user";
        /**
         * "1" counts as active, which submitWithdrawal requires.
         */
        String status = "1";
        String referredBy;
        /**
         * Wallet balance: raised by a recharge that is paid, lowered by each accepted withdrawal.
         */
        double money;
        List<String> courseIds = new ArrayList<>();
        /**
         * Rows with keys id, device_name, deviceID, is_active, added_date and lastlogin; the
         * device limit counts all of them, active or not.
         */
        List<Map<String, Object>> devices = new ArrayList<>();
        List<Map<String, Object>> transactions = new ArrayList<>();
        List<Map<String, Object>> withdrawals = new ArrayList<>();
        List<Map<String, Object>> rewards = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    /**
     * Maps a path with its slash runs collapsed and its end slashes trimmed (for example
     * "//api/login" becomes "api/login") to its handler.
     */
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    /**
     * Payment and order ids given to markPaid; addWalletMoney and transactionStatus both look
     * here.
     */
    private final Set<String> paid = new HashSet<>();
    /**
     * Route to the status its next call answers with; a null status means the connection is closed
     * unanswered. Each entry is used by one request only.
     */
    private final Map<String, String> failing = new HashMap<>();
    /**
     * Parameters of each started order by ORDER_ID, kept so transactionStatus can recompute the
     * checksum; a repeated ORDER_ID replaces the older order.
     */
    private final Map<String, Map<String, String>> orders = new HashMap<>();
    /**
     * One counter for user, reward, device, transaction and withdrawal ids, so they never repeat
     * across kinds; the first id given out is 101.
     */
    private final AtomicInteger ids = new AtomicInteger(100);
    private final ServerSocket socket;
    /**
     * Runs the accept loop and one task per connection; a cached pool adds threads as connections
     * overlap.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public CourseServer(int port) throws IOException {
        // Binds to the loopback address only, with a backlog of 50; port 0 picks a free port,
        // which port() then reports.
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        // Keys are matched exactly against the cleaned request path, so they carry no leading or
        // trailing slash.
        routes.put("api/login", this::login);
        routes.put("api/my_course_id", p -> withAccount(p, a -> a.courseIds));
        routes.put("api/checkemail", this::checkEmail);
        routes.put("api/register", this::register);
        routes.put("api/google_register", this::googleRegister);
        routes.put("api/connected_devices", p -> withAccount(p, a -> devicesOf(a)));
        routes.put("api/delete_update_device", this::deleteUpdateDevice);
        routes.put("api/system_settings", this::systemSettings);
        routes.put("api/referralreward", p -> withAccount(p, a -> page(newestFirst(a.rewards), p)));
        routes.put("api/referralusers", this::referralUsers);
        routes.put("api/userTxt", p -> withAccount(p, a -> page(newestFirst(a.transactions), p)));
        routes.put("api/userWithdrawTxt", p -> withAccount(p, a -> page(newestFirst(a.withdrawals), p)));
        routes.put("api/userdata", this::userData);
        routes.put("api/submit_widthra", this::submitWithdrawal);
        routes.put("api/addwalletmoney", this::addWalletMoney);
        routes.put("paytm_billpayment/init_transaction.php", this::initTransaction);
        routes.put("paytm_billpayment/init_transaction_test.php", this::initTransaction);
        routes.put("paytm_billpayment/verify_checksum.php", this::verifyChecksum);
        routes.put("order/status", this::transactionStatus);
    }

    public static void main(String[] args) throws IOException {
        // The first argument is the port; one that is not a number throws NumberFormatException
        // before any socket opens.
        CourseServer server = new CourseServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Course server on http://127.0.0.1:" + server.port() + "/");
    }

    public void start() {
        // The accept loop runs on a pool thread so start returns at once; closing the socket makes
        // accept throw, which ends the loop.
        workers.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    workers.execute(() -> serve(connection));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public void stop() throws IOException {
        // Closing first stops new connections; shutdownNow then interrupts the connection tasks
        // still running.
        socket.close();
        workers.shutdownNow();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /**
     * The billing stand-in's answer for this payment (or order) id becomes "paid".
     */
    public synchronized void markPaid(String paymentId) {
        // Only a recharge or status call made after this sees the id as paid; earlier answers stay
        // as they were.
        paid.add(paymentId);
    }

    /**
     * The next call of this route (e.g. "api/userdata") answers with this HTTP status, or with no
     * answer at all when status is null, as a failing backend or network does.
     */
    public synchronized void failNext(String route, String status) {
        // A second call for the same route replaces the first status.
        failing.put(route, status);
    }

    /**
     * One HTTP/1.1 request per connection (the app's paths start with "//", which the JDK's own
     * server refuses).
     */
    private void serve(Socket connection) {
        // The socket and both streams close when this returns, so each connection carries exactly
        // one request.
        try (Socket open = connection; InputStream in = new BufferedInputStream(open.getInputStream()); OutputStream out = open.getOutputStream()) {
            // A line such as "POST //api/login?x=1 HTTP/1.1" splits into method, target and
            // version; a malformed line throws and is logged below.
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            // Reads header lines up to the blank line; names are lower-cased so the lookups below
            // ignore the client's casing.
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in))
                headers.put(line.substring(0, line.indexOf(':')).trim().toLowerCase(Locale.US), line.substring(line.indexOf(':') + 1).trim());
            // Reads exactly Content-Length bytes; a missing or unreadable length gives 0 and an
            // empty body.
            byte[] request = in.readNBytes(parseInt(headers.get("content-length"), 0));
            String target = requestLine[1];
            int query = target.indexOf('?');
            // For example "//api//userdata/" becomes "/api/userdata/" and then "api/userdata".
            String path = (query < 0 ? target : target.substring(0, query)).replaceAll("/+", "/").replaceAll("^/|/$", "");
            Function<Map<String, String>, Object> route = routes.get(path);
            byte[] body;
            String code = "200 OK";
            boolean failed;
            String failure;
            // The failure is checked and consumed under the server lock, so only one request takes
            // it.
            synchronized (this) {
                failed = failing.containsKey(path);
                failure = failing.remove(path);
            }
            // A failure set with a null status closes the connection without writing anything.
            if (failed && failure == null)
                return;
            // An unknown path answers 404; a failing route answers with the configured status line
            // and an error body, and its handler does not run.
            if (route == null || failed) {
                code = route == null ? "404 Not Found" : failure;
                body = (route == null ? "{\"status\":\"not_found\"}" : "{\"status\":\"error\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> params = new HashMap<>();
                // Query parameters go in first, so a form field of the same name overwrites them.
                parseUrlEncoded(query < 0 ? null : target.substring(query + 1), params);
                String type = headers.getOrDefault("content-type", "");
                if (type.startsWith("multipart/form-data"))
                    parseMultipart(request, type.substring(type.indexOf("boundary=") + 9), params);
                else
                    parseUrlEncoded(new String(request, StandardCharsets.UTF_8), params);
                Object result;
                // Handlers run one at a time under the server lock, as do markPaid and failNext,
                // so two requests never change the shared state at once.
                synchronized (this) {
                    result = route.apply(params);
                }
                body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
            // Every answer, errors included, is JSON with an exact Content-Length and asks the
            // client to close.
            out.write(("HTTP/1.1 " + code + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                    + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // A parse or handler error is logged and the connection closes unanswered.
            System.err.println("Course server: " + e);
        }
    }

    /**
     * Reads bytes up to LF and drops CR, so CRLF and bare LF lines both work; at end of stream it
     * returns what it has, an empty string on a closed connection, which ends the header loop.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read())
            if (b != '\r')
                line.write(b);
        return line.toString(StandardCharsets.UTF_8);
    }

    /**
     * A pair without '=' gives its key an empty value, so "a=1&b" gives a="1" and b=""; a later
     * duplicate key overwrites an earlier one.
     */
    private static void parseUrlEncoded(String text, Map<String, String> params) {
        if (text == null || text.isEmpty())
            return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Each part takes its field name from the first name="..." before its blank line, and its
     * value is everything after that line less one trailing CRLF; file parts are read as UTF-8
     * text too.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.UTF_8);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            // Skips the preamble, the closing "--" piece and any part whose name= appears only in
            // its body.
            if (split < 0 || name < 0 || name > split)
                continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(split + 4);
            params.put(key, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    /**
     * A new formatter on each call, since SimpleDateFormat is not thread-safe; the JVM's default
     * time zone applies.
     */
    private static String now() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /**
     * Whitespace-only text counts as empty.
     */
    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * A null token matches no account, because equals(null) is false and each account's token is a
     * random UUID.
     */
    private Account byToken(String token) {
        for (Account account : accounts)
            if (account.token.equals(token))
                return account;
        return null;
    }

    /**
     * Case is ignored; accounts with no e-mail are skipped, and a null argument matches none.
     */
    private Account byEmail(String email) {
        for (Account account : accounts)
            if (account.email != null && account.email.equalsIgnoreCase(email))
                return account;
        return null;
    }

    /**
     * Codes are "REF" plus the user id, so "ref101" finds user 101.
     */
    private Account byCode(String code) {
        for (Account account : accounts)
            if (account.code.equalsIgnoreCase(code))
                return account;
        return null;
    }

    /**
     * Guard for routes that need only a token: a missing or unknown auth_token answers
     * {"status":"notAuthorized"} and answer is not called.
     */
    private Object withAccount(Map<String, String> p, Function<Account, Object> answer) {
        Account account = byToken(p.get("auth_token"));
        return account == null ? status("notAuthorized") : answer.apply(account);
    }

    /**
     * A LinkedHashMap keeps "status" first in the JSON.
     */
    private static Map<String, Object> status(String status) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        return map;
    }

    /**
     * The failure shape the app reads, for example
     * {"status":"failed","validity":0,"errorReason":"..."}.
     */
    private static Map<String, Object> invalid(String status, String reason) {
        Map<String, Object> map = status(status);
        map.put("validity", 0);
        map.put("errorReason", reason);
        return map;
    }

    /**
     * Rows are appended oldest first, so a reversed copy puts the newest first and leaves the
     * account's list unchanged.
     */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    /**
     * Offset and limit default to the whole list and negatives count as 0. Example: with 5 rows,
     * offset 3 and limit 10 give rows 3 and 4, offset 7 gives an empty list. The result is a view
     * of rows.
     */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, String> p) {
        int offset = Math.max(0, parseInt(p.get("offset"), 0));
        int limit = parseInt(p.get("limit"), rows.size());
        return rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + Math.max(0, limit)));
    }

    /**
     * Null input throws NullPointerException, which is caught like a bad number and gives the
     * fallback.
     */
    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * A missing or unreadable amount gives -1, which each caller turns down as not positive.
     */
    private static double parseAmount(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Each account gets the next id, a random UUID token and the code "REF" plus its id (user 101
     * gets REF101). A code that matches an account records that referrer and gives it a pending,
     * unpaid reward row; an unknown code is ignored.
     */
    private Account create(String firstName, String lastName, String email, String phone, String referredByCode) {
        Account account = new Account();
        account.userId = ids.incrementAndGet();
        account.firstName = firstName;
        account.lastName = lastName;
        account.email = email;
        account.phone = phone;
        account.token = UUID.randomUUID().toString();
        account.code = "REF" + account.userId;
        account.addedDate = now();
        Account referrer = empty(referredByCode) ? null : byCode(referredByCode);
        if (referrer != null) {
            account.referredBy = referrer.code;
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("id", ids.incrementAndGet());
            reward.put("is_paid", 0);
            reward.put("user_id", String.valueOf(referrer.userId));
            reward.put("transaction_id", "RW" + reward.get("id"));
            reward.put("reward", REFERRAL_REWARD);
            reward.put("currency_symbol", "\u20B9");
            reward.put("order_status", "pending");
            reward.put("added_date", now());
            reward.put("referral_name", firstName);
            referrer.rewards.add(reward);
        }
        accounts.add(account);
        return account;
    }

    /**
     * The full account answer for login, registration and userdata; the lists are the account's
     * own and are serialized as they stand.
     */
    private Map<String, Object> session(Account account, String status) {
        Map<String, Object> map = status(status);
        map.put("validity", 1);
        map.put("userId", account.userId);
        map.put("firstName", account.firstName);
        map.put("lastName", account.lastName);
        map.put("email", account.email);
        map.put("role", account.role);
        map.put("token", account.token);
        map.put("phone", account.phone);
        map.put("code", account.code);
        map.put("razor_id", "cust_" + account.userId);
        map.put("money", account.money);
        map.put("course_ids", account.courseIds);
        map.put("devices_list", account.devices);
        return map;
    }

    private Map<String, Object> deviceOf(Account account, String deviceId) {
        for (Map<String, Object> device : account.devices)
            if (device.get("deviceID").equals(deviceId))
                return device;
        return null;
    }

    /**
     * The device signing in: known, added while under the limit (0 means no limit), or refused (null).
     */
    private Map<String, Object> signInDevice(Account account, String deviceId, String deviceName, String limit) {
        if (empty(deviceId))
            return null;
        Map<String, Object> device = deviceOf(account, deviceId);
        // A missing or unreadable limit is 0, which means no limit.
        int max = parseInt(limit, 0);
        // A known device is returned even past the limit; a new one is added only while fewer than
        // max are listed, so with a limit of 2 and two devices a third is refused.
        if (device == null && (max <= 0 || account.devices.size() < max)) {
            device = new LinkedHashMap<>();
            device.put("id", String.valueOf(ids.incrementAndGet()));
            device.put("device_name", deviceName);
            device.put("deviceID", deviceId);
            device.put("is_active", 1);
            device.put("added_date", now());
            account.devices.add(device);
        }
        // lastlogin is stamped on every accepted sign-in, for known and new devices alike.
        if (device != null)
            device.put("lastlogin", now());
        return device;
    }

    private Object login(Map<String, String> p) {
        Account account = byEmail(p.get("email"));
        // An account made through Google sign-in has no password and cannot sign in here.
        if (account == null || account.password == null || !account.password.equals(p.get("password")))
            return invalid("failed", "Wrong login credentials");
        // The device result is not checked here, so this sign-in answers success even when the
        // device is refused or inactive; only googleRegister reports those cases.
        signInDevice(account, p.get("device_id"), p.get("device_name"), p.get("device_limit"));
        return session(account, "success");
    }

    private Object checkEmail(Map<String, String> p) {
        if (empty(p.get("email")))
            return invalid("failed", "Please enter an e-mail address");
        if (byEmail(p.get("email")) != null)
            return invalid("user_exist", "This e-mail address is already used");
        Map<String, Object> map = status("available");
        map.put("validity", 1);
        return map;
    }

    private Object register(Map<String, String> p) {
        if (empty(p.get("first_name")) || empty(p.get("email")) || empty(p.get("password")))
            return invalid("failed", "Please fill in the name, e-mail and password");
        if (!p.get("email").contains("@"))
            return invalid("failed", "Please enter a valid e-mail address");
        if (byEmail(p.get("email")) != null)
            return invalid("user_exist", "This e-mail address is already used");
        // The referral code comes from the parameter "referrad_by"; phone defaults to empty.
        Account account = create(p.get("first_name"), p.get("last_name"), p.get("email"), p.getOrDefault("phone", ""), p.get("referrad_by"));
        account.password = p.get("password");
        return session(account, "success");
    }

    private Object googleRegister(Map<String, String> p) {
        if (empty(p.get("google_id")))
            return invalid("failed", "No Google account was given");
        // Looks up the account by google_id; if several match, the last one is kept.
        Account account = null;
        for (Account existing : accounts)
            if (p.get("google_id").equals(existing.googleId))
                account = existing;
        if (account == null) {
            // A new Google id whose e-mail already has an account is refused rather than linked to
            // it.
            if (!empty(p.get("email")) && byEmail(p.get("email")) != null)
                return invalid("failed", "This e-mail address already has an account; sign in with e-mail and password");
            String name = p.getOrDefault("user_name", "");
            // user_name becomes the first name, and no referral applies.
            account = create(name, "", p.get("email"), "", null);
            account.googleId = p.get("google_id");
            account.image = p.get("google_image");
        }
        Map<String, Object> device = signInDevice(account, p.get("device_id"), p.get("device_name"), p.get("device_limit"));
        // The status tells the app why: no device id or a full device list gives
        // device_limit_reached, a deactivated device gives device_not_active; the full account
        // comes back either way.
        if (device == null)
            return session(account, "device_limit_reached");
        if (((Number) device.get("is_active")).intValue() != 1)
            return session(account, "device_not_active");
        return session(account, "success");
    }

    private Object devicesOf(Account account) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("devices_list", account.devices);
        map.put("load_time", now());
        return map;
    }

    /**
     * The device is found by the server's "id" key, not by deviceID.
     */
    private Object deleteUpdateDevice(Map<String, String> p) {
        Account account = byToken(p.get("auth_token"));
        if (account == null)
            return status("notAuthorized");
        Map<String, Object> device = null;
        for (Map<String, Object> candidate : account.devices)
            if (candidate.get("id").equals(p.get("id")))
                device = candidate;
        if (device == null)
            return status("not_found");
        switch (String.valueOf(p.get("operation_type"))) {
            case "updatestatus":
                // Only "1" activates; any other value, or none, deactivates.
                device.put("is_active", "1".equals(p.get("is_active")) ? 1 : 0);
                return device;
            case "delete":
                account.devices.remove(device);
                return device;
            // Swaps one device for another in one call: the old row is removed first and "0" lifts
            // the limit, so the new one is never refused for space; an empty deviceID leaves one
            // device fewer and answers failed.
            case "delete_and_add":
                account.devices.remove(device);
                Map<String, Object> added = signInDevice(account, p.get("deviceID"), p.get("deviceName"), "0");
                return added == null ? status("failed") : added;
            default:
                return status("failed");
        }
    }

    /**
     * Needs no token. Counts accounts whose referredBy equals the given code, ignoring case; a
     * missing code is compared as the text "null", which no code matches.
     */
    private Object systemSettings(Map<String, String> p) {
        int referred = 0;
        for (Account account : accounts)
            if (account.referredBy != null && account.referredBy.equalsIgnoreCase(String.valueOf(p.get("code"))))
                referred++;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("refferalReward", "\u20B9" + REFERRAL_REWARD);
        map.put("total_ref", String.valueOf(referred));
        map.put("termAndConditions", TERMS);
        return map;
    }

    /**
     * Accounts referred by the token's owner, in creation order, paged like the other lists.
     */
    private Object referralUsers(Map<String, String> p) {
        return withAccount(p, owner -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Account account : accounts)
                if (owner.code.equals(account.referredBy)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", account.userId);
                    row.put("firstName", account.firstName);
                    row.put("email", account.email);
                    row.put("status", account.status);
                    row.put("addedDate", account.addedDate);
                    row.put("coursesBuyed", String.valueOf(account.courseIds.size()));
                    row.put("image", account.image == null ? "" : account.image);
                    rows.add(row);
                }
            return page(rows, p);
        });
    }

    private Object userData(Map<String, String> p) {
        return withAccount(p, account -> session(account, "success"));
    }

    /**
     * Appends one wallet row to the account and returns it; addWalletMoney writes in_out "1" with
     * status "1" or "2", a withdrawal writes in_out "0" with status "0".
     */
    private Map<String, Object> transaction(Account account, String inOut, String status, String txnId, double amount, String gateway, String result) {
        Map<String, Object> txn = new LinkedHashMap<>();
        txn.put("id", ids.incrementAndGet());
        txn.put("status", status);
        txn.put("user_id", String.valueOf(account.userId));
        txn.put("in_out", inOut);
        txn.put("txnId", txnId);
        txn.put("txnAmount", String.valueOf(amount));
        txn.put("gatewayName", gateway);
        txn.put("txnDate", now());
        txn.put("resultStatus", result);
        account.transactions.add(txn);
        return txn;
    }

    private Object submitWithdrawal(Map<String, String> p) {
        Account account = byToken(p.get("auth_token"));
        if (account == null)
            return status("notAuthorized");
        // Only accounts with status "1" may withdraw.
        if (!"1".equals(account.status))
            return status("notactiveuser");
        // One withdrawal at a time: any row still at status 0 answers pending.
        for (Map<String, Object> withdrawal : account.withdrawals)
            if (((Number) withdrawal.get("status")).intValue() == 0)
                return status("pending");
        double amount = parseAmount(p.get("amount"));
        // The amount must be positive and at most the balance: 30 from 50 is accepted and leaves
        // 20, while 60 fails.
        if (amount <= 0 || amount > account.money || empty(p.get("payment_information")))
            return status("failed");
        // The balance drops at once, while the withdrawal itself stays at status 0.
        account.money -= amount;
        Map<String, Object> withdrawal = new LinkedHashMap<>();
        withdrawal.put("id", ids.incrementAndGet());
        withdrawal.put("user_id", String.valueOf(account.userId));
        withdrawal.put("ammount", String.valueOf(amount));
        withdrawal.put("added_date", now());
        withdrawal.put("payment_method", p.get("payment_method"));
        withdrawal.put("payment_information", p.get("payment_information"));
        withdrawal.put("status", 0);
        account.withdrawals.add(withdrawal);
        // Mirrors the withdrawal as a pending outgoing transaction whose id is "WD" plus the
        // withdrawal id.
        transaction(account, "0", "0", "WD" + withdrawal.get("id"), amount, String.valueOf(p.get("payment_method")), "PENDING");
        return status("success");
    }

    /**
     * A recharge: the money is added only when the app reports success and the billing stand-in
     * holds the payment as paid; anything else is kept as a failed transaction.
     */
    private Object addWalletMoney(Map<String, String> p) {
        Account account = byToken(p.get("auth_token"));
        if (account == null)
            return status("notAuthorized");
        double amount = parseAmount(p.get("txnAmount"));
        // The app's own "success" is not enough; the txnId must already be marked paid. Example:
        // with T1 marked paid, status success and amount 100, the balance rises by 100; the same
        // call before markPaid records a failed row and adds nothing.
        boolean isPaid = "success".equals(p.get("status")) && paid.contains(p.get("txnId")) && amount > 0;
        if (isPaid)
            account.money += amount;
        // An unreadable amount of -1 is recorded as 0.
        transaction(account, "1", isPaid ? "1" : "2", p.get("txnId"), Math.max(amount, 0), p.get("gatewayName"), isPaid ? "TXN_SUCCESS" : "TXN_FAILURE");
        return status(isPaid ? "success" : "failed");
    }

    /**
     * Lowercase hex SHA-256 over MID|ORDER_ID|AMOUNT|CUST_ID; a missing field enters as the text
     * "null", so the same four values must be sent each time for the checksums to agree.
     */
    private static String checksum(Map<String, String> p) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            String text = p.get("MID") + "|" + p.get("ORDER_ID") + "|" + p.get("AMOUNT") + "|" + p.get("CUST_ID");
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores a copy of the parameters under ORDER_ID and answers with a random txnToken and the
     * checksum of the order's fields.
     */
    private Object initTransaction(Map<String, String> p) {
        if (empty(p.get("MID")) || empty(p.get("ORDER_ID")) || parseAmount(p.get("AMOUNT")) <= 0)
            return status("failed");
        orders.put(p.get("ORDER_ID"), new HashMap<>(p));
        Map<String, Object> map = status("success");
        map.put("ORDER_ID", p.get("ORDER_ID"));
        map.put("txnToken", UUID.randomUUID().toString());
        map.put("CHECKSUMHASH", checksum(p));
        return map;
    }

    private Object verifyChecksum(Map<String, String> p) {
        // verified only when the sent checksum equals the one computed from these parameters.
        Map<String, Object> map = status(checksum(p).equals(p.get("PAYTM_CHECKSUM")) ? "verified" : "failed");
        map.put("ORDER_ID", p.get("ORDER_ID"));
        return map;
    }

    /**
     * Reads the order id and checksum from the JSON in JsonData. The status is TXN_SUCCESS only
     * when the order was started, its id is marked paid and CHECKSUMHASH equals the stored order's
     * checksum; JsonData that is not a JSON object throws, and the connection closes unanswered.
     */
    private Object transactionStatus(Map<String, String> p) {
        JsonObject data = JsonParser.parseString(p.getOrDefault("JsonData", "{}")).getAsJsonObject();
        String orderId = data.has("ORDERID") ? data.get("ORDERID").getAsString() : "";
        Map<String, String> order = orders.get(orderId);
        boolean isPaid = order != null && paid.contains(orderId) && checksum(order).equals(data.has("CHECKSUMHASH") ? data.get("CHECKSUMHASH").getAsString() : "");
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("STATUS", isPaid ? "TXN_SUCCESS" : "TXN_FAILURE");
        map.put("ORDERID", orderId);
        // An unknown order reports an amount of "0".
        map.put("TXNAMOUNT", order == null ? "0" : order.get("AMOUNT"));
        map.put("RESPCODE", isPaid ? "01" : "227");
        map.put("TXNID", isPaid ? "TXN" + orderId : "");
        return map;
    }
}
