/*
 * A stand-in for the app's PHP server, which can't be had. It is a small, generic HTTP server on
 * 127.0.0.1 that answers the app's endpoints from a route table (stubs/server/routes.tsv) over
 * rows loaded from one seed data file (stubs/server/seed.jsonl). Each endpoint lists, adds,
 * updates or deletes rows of one table; nothing is canned. Tests and the start command run it
 * in-process and point MyApplication.SERVER_NAME at baseUrl().
 *
 * Route line: <endpoint> <list|add|update|delete> <table> <response key, or - for none> [options],
 * separated by tabs (so a value may hold spaces)
 *   <param>=<field>  the request parameter <param> stands for the row field <field>
 *   match=f1,f2      the fields that pick the rows for update/delete (all must be sent)
 *   id=f1,f2         add gives the new row the next number of each of these fields (STF00003 -> STF00004)
 *   clear=f1,f2      update also empties these fields
 *   one              answer the first row as an object instead of an array
 *   page             list answers only the rows from the request's offset on, at most its limit
 *   last             list answers only the last of its rows (the latest stored)
 *   +field=value     add gives the new row this value of the field when the request has none;
 *                    list gives it to each listed row that lacks the field (not with days=; its
 *                    references expanded for that row)
 *   value            answer the first row's field named <response key> as a plain value
 *   has=f1,f2        only rows that hold all these fields are listed, updated or deleted (or
 *                    added: an add whose new row lacks one stores nothing)
 *   where=f:v,f2:v2  only rows whose fields hold these values are listed, updated or deleted (or
 *                    added: with each=, only the objects that hold them are stored)
 *   set=f:v,f2:v2    add/update also give the row these fixed values; a "{g}" in a value stands for
 *                    the row's field g (set=url:{BASE}live/{meeting_number})
 *   copy=f:g,f2:g2   add/update then set the row's field f to the value of its field g
 *   filename=f:g     add/update then set the row's field f to the name the file had when it was
 *                    uploaded, when its field g holds the URL of a stored upload
 *   each=param       the parameter holds a JSON array of objects; the action runs once per
 *                    object, with its fields joined to the other parameters
 *   each=param/f     as each=param, but once per object of the array (or JSON-array text) in
 *                    the field f of each of those objects, with both objects' fields joined
 *   empty            a line that touches no row is no miss (with each=, an empty array; likewise
 *                    split= with a blank value, a request that only= skips, an add whose from=
 *                    finds no row), and the line after it sees what this line saw
 *   only=f:v,f2:v2   with each=, the action runs only for the objects whose fields f hold v; the
 *                    others are skipped (without each=, the line runs only for a request whose
 *                    parameters f hold v)
 *   from=t:f1/f2     add: one row for each row of the table t whose fields f1, f2 equal the
 *                    parameters, with that row's plain fields joined to the parameters
 *                    (from=t:f1/f2:g1/g2: only its fields g1, g2; from rows that give the same
 *                    fields add one row)
 *   join=table?opts  add: the new row also gets each plain field (not a reference) it lacks from
 *                    the first row of the table that matches opts ("f": equal to the new row's f,
 *                    "f=value"); join= may be given more than once
 *   as=f:a=b;c=d     a sent value a of the field f, or one that copy= puts into f, is taken as b
 *                    (and c as d; a value "*" stands for every other value)
 *   plus=f:p         update adds the number sent in the parameter p to the row's number field f
 *                    (plus=f:-p subtracts it; plus=f:.g and f:-.g take the row's own field g)
 *   any=f1,f2        the request's value of these fields may be a JSON array: a row matches
 *                    when its field equals any of the array's elements
 *   next             the line runs after the endpoint's line before it (see below)
 *   own              with next: the line sees only the request's parameters, not the fields of
 *                    the row the line before touched
 *   days=f[:d]       list: one row per day of the month that the request's month (1-12) and year
 *                    name. A day's row is the first stored row that matches the request and whose
 *                    field f is that date (yyyy-MM-dd); a day without one gets a new row of the
 *                    request's parameters, f=the date (and d=the day number) and the +field=value
 *                    defaults, whose references are expanded for that day's row; the references
 *                    of a day's row (nested ones too) see f=the date as a request parameter
 *   back=f:p         list: as days=, for the last p days (the number the request's parameter p
 *                    holds), today first
 *   sunday=f         with days= or back=: a new row of a Sunday gets f="Sunday"
 *   within=f1,f2     a row matches a sent value of such a field when its field is an array (JSON,
 *                    JSON text or text separated by commas or #) that holds the value
 *   like=p:f1/f2     a row matches when the request's text of parameter p is found, ignoring case,
 *                    in one of the fields f1, f2 (p is not matched as a field; empty matches all)
 *   split=p          the parameter p holds values separated by commas or #; the action runs once
 *                    per value
 *                    (with each=, once per value of each object's p; with from=, when the request
 *                    has no p, once per value of each from row's field p)
 *   take=f1,f2       the line uses only these of the fields it is handed (the request's
 *                    parameters after renaming, and those the line before it passes on)
 *   decode=f1,f2     the fields f1, f2 arrive URL-encoded (as a form encodes them, "+" for a
 *                    space) and the line uses them decoded
 *   find=f:regex     only rows whose field f holds a match of the regular expression are listed,
 *                    updated or deleted (or added: a new row without one is not stored)
 *   exists=t?opts    list: only rows for which the reference "@t?opts", expanded for the row as a
 *                    +field= default is, matches a row of the table t
 *   format=f:g:pat   add/update then set the row's field f to the date (yyyy-MM or yyyy-MM-dd) in
 *                    its field g, written with the java.time pattern pat in English
 *                    (format=month2:month:MMMM gives "April")
 *   html             list: answers a plain HTML page (the response key, "_" as spaces, as heading,
 *                    and a table of each row's fields) instead of JSON; a miss shows the remark
 *   order=path       list: the rows, their references expanded, sorted by the number at the path
 *                    (a field, or "f.g": the field g of the object, or of the first element of the
 *                    array, that the field f holds), highest first; no number counts as 0, and
 *                    rows with the same number keep their order
 *   place=path       with order=: each row gets at the path its place, 1 + the number of rows with
 *                    a higher number (e.g. rank=[{...}] and place=rank.student_rank)
 *   keep=f:p         list: after order= and place=, only the rows whose field f equals the
 *                    request's parameter p are answered (p is not matched as a field, and the
 *                    references do not see it)
 *   around=path:p/n  list: after order= and place=, before keep=, each row gets the field p, the
 *                    row before it in the order of the number at the path (as order= reads it,
 *                    lowest first, rows with the same number in their listed order) as a
 *                    one-element array, or a JSON null for the first row, and the field n, the
 *                    row after it likewise (the neighbours as listed, without their own p and n)
 *   absent=t?opts    add/update: only rows for which the reference "@t?opts", expanded for the row
 *                    (an added row as set=, copy= and join= made it), matches no row of the table
 *                    t are added or updated; unlike exists=, only the options pick, not the
 *                    request's parameters
 *   spread=f         update (and add with match=): the picked rows take along every row of the
 *                    table whose field f holds the value that a picked row's f held before the
 *                    change (empty values take none along), e.g. the rest of a picked row's group
 *   remark=...       (last; the rest of the line) the api_remark of a miss
 * A list answers the rows whose fields equal the request's parameters (parameters that are not
 * fields of a row are ignored); no row answers {"api_status":"NOK","api_remark":...}. Add stores
 * a row of the parameters; update sets the parameters that are fields of the picked rows; delete
 * removes the picked rows; each answers OK with the rows it touched under the key and an api_remark
 * ("Added successfully", ...). An add with match= instead sets its parameters on the picked rows
 * when there are any. A parameter renamed to a field wins over one sent under the field's own name.
 * A later line of the same endpoint replaces the earlier ones, unless it has the option next: then
 * the lines run in order, each seeing the request's parameters plus the fields of the first row
 * the line before it touched, and the last one answers (a miss of any line answers its miss).
 * Seed file: one row a line, {"table":"name", fields...}. In its strings "{BASE}" becomes
 * baseUrl(), and "{YEAR}", "{MM}", "{MON}" and "{DD}" the current year, month (01-12), month (1-12)
 * and day (01-31),
 * for rows of the running month. A string "@table?opts" in a row becomes that table's rows that match the request and
 * opts, "@count:table?opts" their number, "@sum:table.field?opts" the sum of their numeric field;
 * "@sum:table.f.g?opts" sums the field g of the object (or first array element) in f, as order= does;
 * opts, joined by "&", are "field" (only rows that hold the field, equal to this row's field; when
 * this row has none, to that of the row whose reference brought it in, and so on outward; a field
 * that holds a reference counts as that reference's value), "field=value" (fixed) and "field=*"
 * (the request's parameter is not used), "field~regex" (the field holds a match of the regular
 * expression, which holds no "|" (write a or b as "(?!(?!a)(?!b))"); a "{p}" in it stands for the
 * request's parameter p, quoted; a field holding a reference is matched against its value, rows
 * as JSON text), "field<=value" (its text sorts no later, e.g. a yyyy-MM
 * month; "field>=value" no earlier; a value ".g" is this row's field g, found as for "field"), "!field" (the row's field differs from this row's field, found as for "field") and
 * "+f=value" (each listed row also gets the field f: the value, a reference without options,
 * expanded inside that row, e.g. "+pay=@pay_template"). The option "-field" lists the rows by
 * the text of their field, highest first, rows with the same text in their order (e.g.
 * "-notice_id": ids of one width, the latest added first). A reference ending in "|yes|no" becomes
 * the text yes when a row matches, else no (a yes of "*" keeps the reference's own value, a no of "null" is a JSON
 * null, a no of "-" leaves the field out of the row, a no that is itself a reference is expanded, e.g.
 * "@holiday?...|Holiday|@attendance_student?...|Taken|Not Taken"). "@table.f?opts" (no count: or sum:) becomes the first matching row's
 * field f as text ("" when none); "@table.f/g?opts" its field f, or g when it has no f.
 * "@diff:f-g-h" is the number in the field f less those in g and h (plain number text), each
 * field taken as the "field" option takes it (this row's, or an outer row's; a reference expanded).
 * In the values of +field= and set=, "{YEAR}", "{MM}", "{MON}" and "{DD}" are today's, as in the seed.
 * Route lines may hold "{BASE}" too (the server's address). A string "@=endpoint" becomes the rows
 * that the endpoint's (first, list) line answers for the same request.
 * GETs of other paths answer stored uploads, and a plain placeholder PNG for image paths.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

    static final String ROUTES = "stubs/server/routes.tsv";
    static final String SEED = "stubs/server/seed.jsonl";
    static final String API_DIR = "PiZeroApi_Live/ver1/";
    static final String UPLOADS = "stub-uploads/";
    private static final Pattern REF = Pattern.compile("@(count:|sum:)?(\\w+)(?:\\.([\\w/.]+))?(?:\\?([^|]*))?(?:\\|([^|]*)\\|(.*))?");
    private static final Pattern VIA = Pattern.compile("@=([\\w/.]+)");
    private static final Pattern DIFF = Pattern.compile("@diff:(\\w+(?:-\\w+)+)");
    private static final Pattern NUMBERED = Pattern.compile("(.*?)(\\d+)");
    private static final Pattern IMAGE = Pattern.compile("(?i).*\\.(png|jpe?g|gif|webp|bmp)");

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final File uploadDir;
    private final Map<String, List<Route>> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> requestLines = Collections.synchronizedList(new ArrayList<String>());
    private int uploadCount;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        uploadDir = new File("target/stub-uploads/" + http.getAddress().getPort());
        File[] old = uploadDir.listFiles();
        for (File f : old == null ? new File[0] : old) f.delete();
        uploadDir.mkdirs();
        for (String line : Files.readAllLines(new File(ROUTES).toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                Route route = new Route(line.replace("{BASE}", baseUrl));
                if (!route.next || !routes.containsKey(route.endpoint)) routes.put(route.endpoint, new ArrayList<Route>());
                routes.get(route.endpoint).add(route);
            }
        }
        reset();
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of 127.0.0.1 with the rows of the seed file. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        return server;
    }

    /** Drops every change: the tables hold the seed file's rows again. */
    public synchronized void reset() throws IOException {
        tables.clear();
        requests.clear();
        requestLines.clear();
        for (String line : Files.readAllLines(new File(SEED).toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) continue;
            JsonObject row = JsonParser.parseString(dated(line.replace("{BASE}", baseUrl))).getAsJsonObject();
            table(row.remove("table").getAsString()).add(row);
        }
        keepLicenceRule();
    }

    /** The text with "{YEAR}", "{MM}", "{MON}" and "{DD}" replaced by today's year, month and day. */
    private static String dated(String text) {
        java.time.LocalDate today = java.time.LocalDate.now();
        return text.replace("{YEAR}", String.valueOf(today.getYear())).replace("{MM}", String.format("%02d", today.getMonthValue()))
                .replace("{MON}", String.valueOf(today.getMonthValue())).replace("{DD}", String.format("%02d", today.getDayOfMonth()));
    }

    /** The base URL to put in MyApplication.SERVER_NAME, e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** A copy of the current rows of a table, as stored (references not expanded). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : table(table)) copy.add(row.deepCopy());
        return copy;
    }

    /** The endpoints called so far, each as "path?param=value&...", in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests as an access log records them, each as "METHOD /path?query", in order. */
    public List<String> requestLines() {
        synchronized (requestLines) {
            return new ArrayList<>(requestLines);
        }
    }

    // The licence rule: the product-account answers always refuse (product_status 1 with
    // demo_service 0), so no route may write that table and no seed row may say otherwise.
    private void keepLicenceRule() {
        for (List<Route> lines : routes.values()) {
            for (Route route : lines) {
                if (route.table.equals("product_account") && !route.action.equals("list")) {
                    throw new IllegalStateException("product_account is read-only: " + route.endpoint);
                }
            }
        }
        for (JsonObject row : table("product_account")) {
            if (!"1".equals(text(row, "product_status")) || !"0".equals(text(row, "demo_service"))) {
                throw new IllegalStateException("product_account rows must refuse: " + row);
            }
        }
    }

    private List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String endpoint = path.startsWith(API_DIR) ? path.substring(API_DIR.length()) : path;
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                byte[] body = readAll(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    parseMultipart(body, type, params);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
            }
            requests.add(params.isEmpty() ? path : path + "?" + join(params));
            requestLines.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            List<Route> lines = routes.get(endpoint);
            if (lines != null) {
                JsonObject answer = null;
                synchronized (this) {
                    Map<String, String> carried = params;
                    for (Route route : lines) {
                        List<JsonObject> touched = new ArrayList<>();
                        answer = answer(route, route.own ? params : carried, touched);
                        if (!"OK".equals(answer.get("api_status").getAsString())) break;
                        if (touched.isEmpty()) continue;
                        carried = new LinkedHashMap<>(params);
                        for (Map.Entry<String, JsonElement> e : touched.get(0).entrySet()) {
                            if (e.getValue().isJsonPrimitive()) carried.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
                Route last = lines.get(lines.size() - 1);
                if (last.html) send(exchange, 200, "text/html; charset=utf-8", page(last, answer).getBytes(StandardCharsets.UTF_8));
                else send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(UPLOADS) && new File(uploadDir, new File(path).getName()).isFile()) {
                File file = new File(uploadDir, new File(path).getName());
                String type = Files.probeContentType(file.toPath());
                send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
            } else if (IMAGE.matcher(path).matches()) {
                send(exchange, 200, "image/png", placeholderPng());
            } else {
                send(exchange, 404, "text/plain", ("no route for " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(Route route, Map<String, String> sent, List<JsonObject> affected) {
        if (route.each == null) {
            if (!run(route, sent, affected)) return miss(route);
        } else {
            JsonElement items;
            try {
                items = sent.containsKey(route.each) ? JsonParser.parseString(sent.get(route.each)) : null;
            } catch (RuntimeException e) {
                items = null;
            }
            if (items == null || !items.isJsonArray()) return miss(route);
            for (JsonElement item : items.getAsJsonArray()) {
                if (!item.isJsonObject()) return miss(route);
                Map<String, String> one = new LinkedHashMap<>(sent);
                one.remove(route.each);
                for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) one.put(e.getKey(), e.getValue().getAsString());
                }
                if (route.eachIn == null) {
                    if (!run(route, one, affected)) return miss(route);
                    continue;
                }
                one.remove(route.eachIn);
                JsonElement inner = item.getAsJsonObject().get(route.eachIn);
                if (inner != null && inner.isJsonPrimitive()) inner = JsonParser.parseString(inner.getAsString());
                for (JsonElement part : inner != null && inner.isJsonArray() ? inner.getAsJsonArray() : new JsonArray()) {
                    if (!part.isJsonObject()) return miss(route);
                    Map<String, String> two = new LinkedHashMap<>(one);
                    for (Map.Entry<String, JsonElement> e : part.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) two.put(e.getKey(), e.getValue().getAsString());
                    }
                    if (!run(route, two, affected)) return miss(route);
                }
            }
        }
        if (affected.isEmpty() && !route.empty) return miss(route);
        JsonObject answer = new JsonObject();
        answer.addProperty("api_status", "OK");
        if (!route.action.equals("list")) {
            answer.addProperty("api_remark", route.action.equals("add") ? "Added successfully"
                    : route.action.equals("update") ? "Updated successfully" : "Deleted successfully");
        }
        if (!route.key.equals("-")) {
            JsonArray array = new JsonArray();
            for (JsonObject row : affected) array.add(row);
            if (route.value) answer.add(route.key, affected.get(0).get(route.key));
            else answer.add(route.key, route.one ? affected.get(0) : array);
        }
        return answer;
    }

    /**
     * The action for the request, or one object of each=: skipped when only= rules it out, else
     * run once, or once per value of its split= parameter; false on a miss.
     */
    private boolean run(Route route, Map<String, String> request, List<JsonObject> affected) {
        for (Map.Entry<String, String> e : route.only.entrySet()) {
            if (!e.getValue().equals(request.get(e.getKey()))) return true;
        }
        if (route.split == null) return apply(route, fields(route, request), affected);
        if (!request.containsKey(route.split)) return route.from != null && apply(route, fields(route, request), affected);
        for (String part : request.get(route.split).split("[,#]")) {
            if (route.empty && part.trim().isEmpty()) continue;
            Map<String, String> one = new LinkedHashMap<>(request);
            one.put(route.split, part.trim());
            if (!apply(route, fields(route, one), affected)) return false;
        }
        return true;
    }

    /** The request's parameters under the row fields they stand for; renamed ones win. */
    private static Map<String, String> fields(Route route, Map<String, String> sent) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : sent.entrySet()) {
            if (!route.renames.containsKey(e.getKey())) params.put(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : sent.entrySet()) {
            if (route.renames.containsKey(e.getKey())) params.put(route.renames.get(e.getKey()), e.getValue());
        }
        for (String field : route.decode) {
            if (params.containsKey(field)) params.put(field, decode(params.get(field)));
        }
        for (Map.Entry<String, Map<String, String>> e : route.as.entrySet()) {
            String value = params.get(e.getKey());
            if (value != null) params.put(e.getKey(), mapped(e.getValue(), value));
        }
        if (!route.take.isEmpty()) params.keySet().retainAll(route.take);
        return params;
    }

    /** The rows from the request's offset on, at most its limit (both optional numbers). */
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> params) {
        int offset = params.containsKey("offset") ? Integer.parseInt(params.get("offset")) : 0;
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : rows.size();
        return new ArrayList<>(rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size())));
    }

    /** Runs the route's action with these fields; false when its match fields are not all sent. */
    private boolean apply(Route route, Map<String, String> params, List<JsonObject> affected) {
        List<JsonObject> rows = table(route.table);
        Map<String, String> picker = params;
        if (!route.match.isEmpty()) {
            if (!params.keySet().containsAll(route.match)) return false;
            picker = new HashMap<>();
            for (String field : route.match) picker.put(field, params.get(field));
        }
        if (route.action.equals("list") && route.days != null) {
            return days(route, params, rows, affected);
        } else if (route.action.equals("list")) {
            Map<String, String> request = new LinkedHashMap<>(params);
            String kept = route.keep == null ? null : request.remove(route.keep[1]);
            for (JsonObject row : rows) {
                if (!selects(route, row, request) || !exists(route, row, request)) continue;
                JsonObject listed = route.defaults.isEmpty() ? row : row.deepCopy();
                for (Map.Entry<String, String> e : route.defaults.entrySet()) {
                    if (!listed.has(e.getKey())) listed.addProperty(e.getKey(), e.getValue());
                }
                affected.add(expand(listed, request, 0));
            }
            if (route.order != null) order(route, affected);
            if (route.around != null) around(route, affected);
            if (route.keep != null) affected.removeIf(row -> kept == null || !kept.equals(text(row, route.keep[0])));
            if (route.page) {
                List<JsonObject> paged = page(affected, params);
                affected.clear();
                affected.addAll(paged);
            }
            if (route.last && !affected.isEmpty()) affected.subList(0, affected.size() - 1).clear();
        } else if (route.action.equals("add") && !route.match.isEmpty() && update(route, rows, params, picker, affected)) {
            return true;
        } else if (route.action.equals("add")) {
            for (Map<String, String> joined : joined(route, params)) {
                JsonObject row = new JsonObject();
                for (String id : route.ids) {
                    if (!joined.containsKey(id)) row.addProperty(id, nextId(rows, id));
                }
                for (Map.Entry<String, String> e : joined.entrySet()) row.addProperty(e.getKey(), e.getValue());
                for (Map.Entry<String, String> e : route.defaults.entrySet()) {
                    if (!joined.containsKey(e.getKey())) row.addProperty(e.getKey(), dated(e.getValue()));
                }
                fill(route, row);
                join(route, row);
                if (!holds(route, row) || !absent(route, row)) continue;
                rows.add(row);
                affected.add(expand(row, joined, 0));
            }
        } else if (route.action.equals("update")) {
            update(route, rows, params, picker, affected);
        } else {
            for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
                JsonObject row = it.next();
                if (picks(route, row, picker)) {
                    affected.add(row);
                    it.remove();
                }
            }
        }
        return true;
    }

    /** The route has no exists= reference, or it matches a row when expanded for this row. */
    private boolean exists(Route route, JsonObject row, Map<String, String> request) {
        return route.exists == null || !"0".equals(count(route.exists, row, request));
    }

    /** The route has no absent= reference, or it matches no row when expanded for this row. */
    private boolean absent(Route route, JsonObject row) {
        return route.absent == null || "0".equals(count(route.absent, row, new HashMap<String, String>()));
    }

    /** The number of rows that the reference "@t?opts", expanded for the row, matches. */
    private String count(String reference, JsonObject row, Map<String, String> request) {
        return expandValue(new JsonPrimitive("@count:" + reference), new Scope(row, null), request, 0).getAsString();
    }

    /**
     * Gives each row its neighbours in the order of the number at the around= path, lowest first:
     * the row before and the row after it, each as a one-element array, or null at either end.
     */
    private static void around(Route route, List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> number(at(a, route.around[0])).compareTo(number(at(b, route.around[0]))));
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject row : sorted) copies.add(row.deepCopy());
        for (int i = 0; i < sorted.size(); i++) {
            sorted.get(i).add(route.around[1], neighbour(copies, i - 1));
            sorted.get(i).add(route.around[2], neighbour(copies, i + 1));
        }
    }

    /** The row at the index as a one-element array, or a JSON null when there is none. */
    private static JsonElement neighbour(List<JsonObject> rows, int index) {
        if (index < 0 || index >= rows.size()) return JsonNull.INSTANCE;
        JsonArray one = new JsonArray();
        one.add(rows.get(index));
        return one;
    }

    /** Sorts the rows by the number at the order= path, highest first, and gives each its place=. */
    private static void order(Route route, List<JsonObject> rows) {
        Map<JsonObject, BigDecimal> numbers = new java.util.IdentityHashMap<>();
        for (JsonObject row : rows) numbers.put(row, number(at(row, route.order)));
        rows.sort((a, b) -> numbers.get(b).compareTo(numbers.get(a)));
        for (JsonObject row : route.place == null ? new ArrayList<JsonObject>() : rows) {
            int higher = 0;
            for (JsonObject other : rows) higher += numbers.get(other).compareTo(numbers.get(row)) > 0 ? 1 : 0;
            JsonElement parent = route.place.contains(".") ? step(row, route.place.substring(0, route.place.lastIndexOf('.'))) : row;
            if (parent != null && parent.isJsonObject()) {
                parent.getAsJsonObject().addProperty(route.place.substring(route.place.lastIndexOf('.') + 1), String.valueOf(higher + 1));
            }
        }
    }

    /**
     * The element at the path "f.g...": each step a field of an object, or of an array's first
     * element (JSON text parsed); an array at the end gives its first element.
     */
    private static JsonElement step(JsonElement value, String path) {
        for (String name : path.split("\\.")) {
            if (value != null && value.isJsonPrimitive() && value.getAsString().trim().matches("(?s)[\\[{].*")) {
                try {
                    value = JsonParser.parseString(value.getAsString());
                } catch (RuntimeException e) {
                    return null;
                }
            }
            if (value != null && value.isJsonArray()) value = value.getAsJsonArray().size() > 0 ? value.getAsJsonArray().get(0) : null;
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
        }
        return value != null && value.isJsonArray() && value.getAsJsonArray().size() > 0 ? value.getAsJsonArray().get(0) : value;
    }

    /** The plain text at the path of the row, or null. */
    private static String at(JsonObject row, String path) {
        JsonElement value = step(row, path);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** The text as a number; 0 when it is none. */
    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The plain fields the row lacks from the first row of each join= table that matches it. */
    private void join(Route route, JsonObject row) {
        for (String join : route.joins) {
            int q = join.indexOf('?');
            Map<String, String> filter = new LinkedHashMap<>();
            for (String option : q < 0 ? new String[0] : join.substring(q + 1).split("&")) {
                int eq = option.indexOf('=');
                if (eq < 0) filter.put(option, text(row, option));
                else filter.put(option.substring(0, eq), option.substring(eq + 1));
            }
            for (JsonObject other : table(q < 0 ? join : join.substring(0, q))) {
                if (!matches(other, filter)) continue;
                for (Map.Entry<String, JsonElement> e : other.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && !isReference(e.getValue()) && !row.has(e.getKey())) row.add(e.getKey(), e.getValue().deepCopy());
                }
                break;
            }
        }
    }

    /**
     * The parameters an add stores: as they are, or with from=, once for each row of the from
     * table whose from fields equal the parameters, joined with that row's plain fields (the kept
     * ones; once per value of its split= field when the request has none), each distinct once.
     */
    private List<Map<String, String>> joined(Route route, Map<String, String> params) {
        if (route.from == null) return Collections.singletonList(params);
        List<Map<String, String>> joined = new ArrayList<>();
        for (JsonObject row : table(route.from)) {
            boolean same = true;
            for (String field : route.fromFields) same &= params.containsKey(field) && params.get(field).equals(text(row, field));
            if (!same) continue;
            Map<String, String> one = new LinkedHashMap<>(params);
            for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !isReference(e.getValue()) && (route.fromKept.isEmpty() || route.fromKept.contains(e.getKey()))) {
                    one.put(e.getKey(), e.getValue().getAsString());
                }
            }
            boolean split = route.split != null && !params.containsKey(route.split) && one.containsKey(route.split);
            for (String part : split ? one.get(route.split).split("[,#]") : new String[]{null}) {
                Map<String, String> single = new LinkedHashMap<>(one);
                if (part != null && part.trim().isEmpty()) continue;
                if (part != null) single.put(route.split, part.trim());
                if (!joined.contains(single)) joined.add(single);
            }
        }
        return joined;
    }

    /**
     * Sets the parameters that are fields of the picked rows (all parameters for an add with
     * match=); false when no row is picked.
     */
    private boolean update(Route route, List<JsonObject> rows, Map<String, String> params, Map<String, String> picker,
                           List<JsonObject> affected) {
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject row : rows) {
            if (picks(route, row, picker) && absent(route, row)) picked.add(row);
        }
        if (route.spread != null) spread(route, rows, picked);
        for (JsonObject row : picked) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                boolean field = row.has(e.getKey()) || route.action.equals("add");
                if (field && !picker.containsKey(e.getKey())) row.addProperty(e.getKey(), e.getValue());
            }
            for (String field : route.clear) row.addProperty(field, "");
            for (Map.Entry<String, String> e : route.plus.entrySet()) {
                String param = e.getValue().replaceFirst("^-", "");
                String sent = param.startsWith(".") ? text(row, param.substring(1)) : params.get(param);
                if (sent != null) {
                    BigDecimal number = new BigDecimal(sent);
                    BigDecimal sum = new BigDecimal(text(row, e.getKey())).add(e.getValue().startsWith("-") ? number.negate() : number);
                    row.addProperty(e.getKey(), plain(sum));
                }
            }
            fill(route, row);
            affected.add(expand(row, params, 0));
        }
        return !picked.isEmpty();
    }

    /** Adds to the picked rows each other row whose spread= field holds a picked row's value. */
    private static void spread(Route route, List<JsonObject> rows, List<JsonObject> picked) {
        List<String> values = new ArrayList<>();
        for (JsonObject row : picked) {
            String value = text(row, route.spread);
            if (value != null && !value.isEmpty()) values.add(value);
        }
        for (JsonObject row : rows) {
            if (values.contains(text(row, route.spread)) && picked.stream().noneMatch(p -> p == row)) picked.add(row);
        }
    }

    /**
     * One row per day of the month the request's month and year name: the day's stored row, or a
     * new one of the request's parameters, the date and the route's defaults.
     */
    private boolean days(Route route, Map<String, String> params, List<JsonObject> rows, List<JsonObject> affected) {
        List<java.time.LocalDate> dates = new ArrayList<>();
        try {
            if (route.back != null) {
                int count = Integer.parseInt(params.get(route.back).trim());
                for (int back = 0; back < count; back++) dates.add(java.time.LocalDate.now().minusDays(back));
            } else {
                java.time.YearMonth month = java.time.YearMonth.of(Integer.parseInt(params.get("year").trim()), Integer.parseInt(params.get("month").trim()));
                for (int day = 1; day <= month.lengthOfMonth(); day++) dates.add(month.atDay(day));
            }
        } catch (RuntimeException e) {
            return true;
        }
        for (java.time.LocalDate day : dates) {
            String date = day.toString();
            JsonObject found = null;
            Map<String, String> filter = new LinkedHashMap<>(params);
            filter.remove("month");
            filter.remove("year");
            if (route.back != null) filter.remove(route.back);
            for (JsonObject row : rows) {
                if (found == null && date.equals(text(row, route.days)) && selects(route, row, filter)) found = row;
            }
            if (found == null) {
                found = new JsonObject();
                for (Map.Entry<String, String> e : params.entrySet()) found.addProperty(e.getKey(), e.getValue());
                for (Map.Entry<String, String> e : route.defaults.entrySet()) found.addProperty(e.getKey(), dated(e.getValue()));
                found.addProperty(route.days, date);
                if (route.dayNumber != null) found.addProperty(route.dayNumber, String.valueOf(day.getDayOfMonth()));
                if (route.sunday != null && day.getDayOfWeek() == java.time.DayOfWeek.SUNDAY) {
                    found.addProperty(route.sunday, "Sunday");
                }
            }
            Map<String, String> dayParams = new LinkedHashMap<>(params);
            dayParams.put(route.days, date);
            affected.add(expand(found, dayParams, 0));
        }
        return true;
    }

    /**
     * The route's fixed values (set=), copied fields (copy=, mapped by as=) and formatted dates
     * (format=) of an added or updated row.
     */
    private static void fill(Route route, JsonObject row) {
        for (Map.Entry<String, String> e : route.set.entrySet()) {
            String value = dated(e.getValue());
            for (Map.Entry<String, JsonElement> field : row.entrySet()) {
                if (field.getValue().isJsonPrimitive()) value = value.replace("{" + field.getKey() + "}", field.getValue().getAsString());
            }
            row.addProperty(e.getKey(), value);
        }
        for (Map.Entry<String, String> e : route.copy.entrySet()) {
            String value = text(row, e.getValue());
            Map<String, String> as = route.as.get(e.getKey());
            if (value != null) row.addProperty(e.getKey(), as != null ? mapped(as, value) : value);
        }
        for (Map.Entry<String, String[]> e : route.format.entrySet()) {
            String date = text(row, e.getValue()[0]);
            try {
                java.time.LocalDate day = date.length() == 7 ? java.time.YearMonth.parse(date).atDay(1) : java.time.LocalDate.parse(date);
                row.addProperty(e.getKey(), java.time.format.DateTimeFormatter.ofPattern(e.getValue()[1], java.util.Locale.ENGLISH).format(day));
            } catch (RuntimeException notADate) {
                // A field that holds no date gets no formatted value.
            }
        }
        for (Map.Entry<String, String> e : route.filename.entrySet()) {
            String url = text(row, e.getValue());
            if (url != null && url.contains("/" + UPLOADS)) {
                row.addProperty(e.getKey(), url.substring(url.lastIndexOf('/') + 1).replaceFirst("^\\d+_", ""));
            }
        }
    }

    /** The value an as= map gives a value: its own entry, else the "*" entry, else the value. */
    private static String mapped(Map<String, String> as, String value) {
        return as.containsKey(value) ? as.get(value) : as.containsKey("*") ? as.get("*") : value;
    }

    /** A row the route may touch: it holds every has= field and the where= values. */
    private static boolean holds(Route route, JsonObject row) {
        for (String field : route.has) {
            if (!row.has(field)) return false;
        }
        for (Map.Entry<String, String> e : route.where.entrySet()) {
            if (!e.getValue().equals(text(row, e.getKey()))) return false;
        }
        return found(row, route.find);
    }

    /** The row's fields hold a match of each regular expression (field -> expression). */
    private static boolean found(JsonObject row, Map<String, Pattern> find) {
        for (Map.Entry<String, Pattern> e : find.entrySet()) {
            String value = text(row, e.getKey());
            if (value == null || !e.getValue().matcher(value).find()) return false;
        }
        return true;
    }

    private static JsonObject miss(Route route) {
        JsonObject answer = new JsonObject();
        answer.addProperty("api_status", "NOK");
        answer.addProperty("api_remark", route.remark);
        return answer;
    }

    /** Update and delete pick the rows that hold every match field with the value sent. */
    private static boolean picks(Route route, JsonObject row, Map<String, String> picker) {
        for (String field : route.match) {
            if (!row.has(field)) return false;
        }
        return selects(route, row, picker);
    }

    /**
     * A row the route may touch for this filter: has= and where= hold, the like= text is in one of
     * its fields, its within= arrays hold the sent values, and the rest of the filter matches.
     */
    private static boolean selects(Route route, JsonObject row, Map<String, String> filter) {
        if (!holds(route, row)) return false;
        Map<String, String> rest = anyless(route, row, filter);
        for (Map.Entry<String, List<String>> e : route.like.entrySet()) {
            String sought = rest.remove(e.getKey());
            if (sought == null || sought.trim().isEmpty()) continue;
            boolean found = false;
            for (String field : e.getValue()) {
                String value = text(row, field);
                found |= value != null && value.toLowerCase().contains(sought.trim().toLowerCase());
            }
            if (!found) return false;
        }
        for (String field : route.within) {
            String sought = rest.remove(field);
            if (sought != null && row.has(field) && !elements(row.get(field)).contains(sought)) return false;
        }
        return matches(row, rest);
    }

    /** The values an array field holds: a JSON array, JSON-array text or text separated by commas or #. */
    private static List<String> elements(JsonElement value) {
        List<String> out = new ArrayList<>();
        if (value.isJsonPrimitive() && value.getAsString().trim().startsWith("[")) value = JsonParser.parseString(value.getAsString());
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (item.isJsonPrimitive()) out.add(item.getAsString());
            }
        } else if (value.isJsonPrimitive()) {
            for (String part : value.getAsString().split("[,#]")) out.add(part.trim());
        }
        return out;
    }

    /**
     * The filter without the "any" fields whose sent JSON array holds the row's value; a value
     * that is in no array stays, so the row does not match.
     */
    private static Map<String, String> anyless(Route route, JsonObject row, Map<String, String> filter) {
        Map<String, String> rest = new LinkedHashMap<>(filter);
        for (String field : route.any) {
            String sent = filter.get(field);
            if (sent == null || !sent.trim().startsWith("[") || text(row, field) == null) continue;
            for (JsonElement element : JsonParser.parseString(sent).getAsJsonArray()) {
                if (element.isJsonPrimitive() && element.getAsString().equals(text(row, field))) rest.remove(field);
            }
        }
        return rest;
    }

    /** A row matches when each filter entry that names one of its plain fields equals it. */
    private static boolean matches(JsonObject row, Map<String, String> filter) {
        for (Map.Entry<String, String> e : filter.entrySet()) {
            JsonElement value = row.get(e.getKey());
            if (value != null && value.isJsonPrimitive() && !isReference(value)
                    && !value.getAsString().equals(e.getValue())) return false;
        }
        return true;
    }

    /** Each bounded field of the row holds a text that sorts no later (sign -1: no earlier) than its bound. */
    private static boolean bounded(JsonObject row, Map<String, String> bounds, int sign) {
        for (Map.Entry<String, String> e : bounds.entrySet()) {
            String value = text(row, e.getKey());
            if (value == null || e.getValue() == null || sign * value.compareTo(e.getValue()) > 0) return false;
        }
        return true;
    }

    private static boolean isReference(JsonElement value) {
        return value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                && (REF.matcher(value.getAsString()).matches() || VIA.matcher(value.getAsString()).matches()
                || DIFF.matcher(value.getAsString()).matches());
    }

    /**
     * A copy of the row with its references replaced: "@table" by the table's rows that match the
     * request and the reference's own options, "@count:table" by the number of those rows.
     */
    private JsonObject expand(JsonObject row, Map<String, String> request, int depth) {
        return expand(row, request, depth, null);
    }

    /** As expand(row, request, depth), inside the rows of the scope (for "field" options). */
    private JsonObject expand(JsonObject row, Map<String, String> request, int depth, Scope outer) {
        if (depth > 8) throw new IllegalStateException("references nest too deep: " + row);
        Scope scope = new Scope(row, outer);
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonElement value = expandValue(e.getValue(), scope, request, depth);
            if (value != null) out.add(e.getKey(), value);
        }
        return out;
    }

    /**
     * The text of the field of the innermost row of the scope that has it (a reference expanded),
     * or null.
     */
    private String scoped(Scope scope, String field, Map<String, String> request, int depth) {
        for (Scope at = scope; at != null; at = at.outer) {
            JsonElement value = at.row.get(field);
            if (value == null) continue;
            if (isReference(value)) value = expandValue(value, at, request, depth + 1);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return null;
    }

    private JsonElement expandValue(JsonElement value, Scope scope, Map<String, String> request, int depth) {
        if (value.isJsonObject()) return expand(value.getAsJsonObject(), request, depth + 1, scope);
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) out.add(expandValue(item, scope, request, depth + 1));
            return out;
        }
        if (!isReference(value)) return value;
        Matcher via = VIA.matcher(value.getAsString());
        if (via.matches()) {
            Route line = routes.get(via.group(1)).get(0);
            List<JsonObject> answered = new ArrayList<>();
            apply(line, fields(line, request), answered);
            JsonArray out = new JsonArray();
            for (JsonObject row : answered) out.add(row);
            return out;
        }
        Matcher diff = DIFF.matcher(value.getAsString());
        if (diff.matches()) {
            if (depth > 8) throw new IllegalStateException("references nest too deep: " + value);
            String[] names = diff.group(1).split("-");
            BigDecimal result = number(scoped(scope, names[0], request, depth));
            for (int i = 1; i < names.length; i++) result = result.subtract(number(scoped(scope, names[i], request, depth)));
            return new JsonPrimitive(plain(result));
        }
        Matcher ref = REF.matcher(value.getAsString());
        ref.matches();
        Map<String, String> filter = new LinkedHashMap<>(request);
        Map<String, Pattern> find = new HashMap<>();
        Map<String, String> atMost = new HashMap<>();
        Map<String, String> atLeast = new HashMap<>();
        Map<String, String> differ = new HashMap<>();
        Map<String, String> extra = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();
        String highest = null;
        for (String option : ref.group(4) == null ? new String[0] : ref.group(4).split("&")) {
            int eq = option.indexOf('=');
            int tilde = option.indexOf('~');
            if (option.startsWith("+") && eq > 1) extra.put(option.substring(1, eq), option.substring(eq + 1));
            else if (option.startsWith("-")) highest = option.substring(1);
            else if (option.startsWith("!")) differ.put(option.substring(1), scoped(scope, option.substring(1), request, depth));
            else if (tilde > 0 && (eq < 0 || tilde < eq)) {
                String regex = option.substring(tilde + 1);
                for (Map.Entry<String, String> sent : request.entrySet()) regex = regex.replace("{" + sent.getKey() + "}", Pattern.quote(sent.getValue()));
                find.put(option.substring(0, tilde), Pattern.compile(regex));
            }
            else if (eq > 0 && (option.charAt(eq - 1) == '<' || option.charAt(eq - 1) == '>')) {
                String bound = option.substring(eq + 1);
                (option.charAt(eq - 1) == '<' ? atMost : atLeast).put(option.substring(0, eq - 1),
                        bound.startsWith(".") ? scoped(scope, bound.substring(1), request, depth) : bound);
            }
            else if (eq < 0) {
                keys.add(option);
                filter.put(option, scoped(scope, option, request, depth));
            }
            else if (option.substring(eq + 1).equals("*")) filter.remove(option.substring(0, eq));
            else filter.put(option.substring(0, eq), option.substring(eq + 1));
        }
        JsonArray rows = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        boolean field = ref.group(1) == null && ref.group(3) != null;
        for (JsonObject row : table(ref.group(2))) {
            if (!row.keySet().containsAll(keys) || !matches(row, filter) || !foundIn(row, find, request, depth, scope) || !bounded(row, atMost, 1) || !bounded(row, atLeast, -1) || same(row, differ)) continue;
            JsonObject listed = ref.group(1) == null && !field ? expand(row, request, depth + 1, scope) : row;
            for (Map.Entry<String, String> e : extra.entrySet()) {
                JsonElement extraValue = listed == row ? null : expandValue(new JsonPrimitive(e.getValue()), new Scope(row, scope), request, depth + 1);
                if (extraValue != null) listed.add(e.getKey(), extraValue);
            }
            rows.add(listed);
            String number = !"sum:".equals(ref.group(1)) ? null : at(row, ref.group(3));
            if (number != null && number.trim().matches("-?\\d+(\\.\\d+)?")) sum = sum.add(new BigDecimal(number.trim()));
        }
        if (highest != null) {
            String by = highest;
            rows.asList().sort(java.util.Comparator.comparing((JsonElement row) -> java.util.Objects.toString(text(row.getAsJsonObject(), by), "")).reversed());
        }
        if (ref.group(5) != null && rows.size() == 0) return "null".equals(ref.group(6)) ? JsonNull.INSTANCE : "-".equals(ref.group(6)) ? null
                : expandValue(new JsonPrimitive(ref.group(6)), scope, request, depth + 1);
        if (ref.group(5) != null && !"*".equals(ref.group(5))) return new JsonPrimitive(ref.group(5));
        if ("sum:".equals(ref.group(1))) return new JsonPrimitive(plain(sum));
        if (field) {
            // Only the picked field of the first row is expanded, so a row may name its own table.
            for (String name : ref.group(3).split("/")) {
                JsonObject first = rows.size() > 0 ? rows.get(0).getAsJsonObject() : null;
                if (first != null && first.has(name)) return expandValue(first.get(name), new Scope(first, scope), request, depth + 1);
            }
            return new JsonPrimitive("");
        }
        return ref.group(1) == null ? rows : new JsonPrimitive(String.valueOf(rows.size()));
    }

    /** The row's field equals one of these values (field -> value; a null value equals nothing). */
    private static boolean same(JsonObject row, Map<String, String> values) {
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (e.getValue() != null && e.getValue().equals(text(row, e.getKey()))) return true;
        }
        return false;
    }

    /** As found(row, find), with a field that holds a reference matched against its value. */
    private boolean foundIn(JsonObject row, Map<String, Pattern> find, Map<String, String> request, int depth, Scope scope) {
        for (Map.Entry<String, Pattern> e : find.entrySet()) {
            JsonElement value = row.get(e.getKey());
            if (value != null && isReference(value)) value = expandValue(value, new Scope(row, scope), request, depth + 1);
            String text = value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
            if (text == null || !e.getValue().matcher(text).find()) return false;
        }
        return true;
    }

    /** A row being expanded, inside the row whose reference brought it in (or null). */
    private static final class Scope {
        final JsonObject row;
        final Scope outer;

        Scope(JsonObject row, Scope outer) {
            this.row = row;
            this.outer = outer;
        }
    }

    /** A plain HTML page of an answer: the key as heading, then each row as a table (or the remark). */
    private static String page(Route route, JsonObject answer) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h2>")
                .append(escape(route.key.replace('_', ' '))).append("</h2>");
        JsonElement rows = answer.get(route.key);
        if (rows == null) html.append("<p>").append(escape(answer.get("api_remark").getAsString())).append("</p>");
        else html.append(cells(rows));
        return html.append("</body></html>").toString();
    }

    /** An object as a table of its fields, an array as its items, a plain value as text. */
    private static String cells(JsonElement value) {
        StringBuilder html = new StringBuilder();
        if (value.isJsonObject()) {
            html.append("<table border=\"1\">");
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                html.append("<tr><th>").append(escape(e.getKey().replace('_', ' '))).append("</th><td>")
                        .append(cells(e.getValue())).append("</td></tr>");
            }
            html.append("</table>");
        } else if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) html.append(cells(item)).append(item.isJsonPrimitive() ? " " : "");
        } else if (!value.isJsonNull()) {
            html.append(escape(value.getAsString()));
        }
        return html.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A number as plain text without trailing zeros: 2100.0 -> "2100". */
    private static String plain(BigDecimal number) {
        return number.signum() == 0 ? "0" : number.stripTrailingZeros().toPlainString();
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** The number after the highest of the field's values, keeping its prefix and width. */
    private static String nextId(List<JsonObject> rows, String field) {
        String prefix = "";
        String digits = "0";
        for (JsonObject row : rows) {
            String value = text(row, field);
            Matcher m = NUMBERED.matcher(value == null ? "" : value);
            if (m.matches() && Long.parseLong(m.group(2)) >= Long.parseLong(digits)) {
                prefix = m.group(1);
                digits = m.group(2);
            }
        }
        StringBuilder next = new StringBuilder(String.valueOf(Long.parseLong(digits) + 1));
        while (next.length() < digits.length()) next.insert(0, '0');
        return prefix + next;
    }

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!name.isEmpty()) params.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void parseMultipart(byte[] body, String type, Map<String, String> params) throws IOException {
        String boundary = type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(data, delimiter, start);
            int headerEnd = indexOf(data, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headerEnd + blank.length, next);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                params.put(name, fileName == null || fileName.isEmpty()
                        ? new String(content, StandardCharsets.UTF_8) : storeUpload(fileName, content));
            }
            at = next;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Keeps an uploaded file and gives the URL at which the server serves it back. */
    private synchronized String storeUpload(String fileName, byte[] content) throws IOException {
        String name = (++uploadCount) + "_" + new File(fileName).getName().replaceAll("[^\\w.-]", "_");
        Files.write(new File(uploadDir, name).toPath(), content);
        return baseUrl + UPLOADS + name;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String join(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return text.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    /** A 48x48 plain grey PNG for images that were never uploaded. */
    private static byte[] placeholderPng() throws IOException {
        int size = 48;
        byte[] pixels = new byte[size * (1 + size * 3)];
        for (int i = 0; i < pixels.length; i++) pixels[i] = (byte) (i % (1 + size * 3) == 0 ? 0 : 0xC0);
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(compressed);
        deflater.write(pixels);
        deflater.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** One line of the route table. */
    private static final class Route {
        final String endpoint;
        final String action;
        final String table;
        final String key;
        final Map<String, String> renames = new HashMap<>();
        final List<String> match = new ArrayList<>();
        final List<String> clear = new ArrayList<>();
        final List<String> has = new ArrayList<>();
        final Map<String, String> where = new LinkedHashMap<>();
        final Map<String, String> set = new LinkedHashMap<>();
        final Map<String, String> copy = new LinkedHashMap<>();
        final Map<String, String> filename = new LinkedHashMap<>();
        final Map<String, String[]> format = new LinkedHashMap<>();
        final Map<String, String> plus = new LinkedHashMap<>();
        final Map<String, String> defaults = new LinkedHashMap<>();
        final List<String> any = new ArrayList<>();
        final List<String> within = new ArrayList<>();
        final List<String> take = new ArrayList<>();
        final List<String> decode = new ArrayList<>();
        final List<String> joins = new ArrayList<>();
        final Map<String, List<String>> like = new LinkedHashMap<>();
        final Map<String, Map<String, String>> as = new HashMap<>();
        final Map<String, String> only = new LinkedHashMap<>();
        final List<String> fromFields = new ArrayList<>();
        final List<String> fromKept = new ArrayList<>();
        String from;
        String exists;
        String absent;
        String spread;
        String[] around;
        final Map<String, Pattern> find = new HashMap<>();
        final List<String> ids = new ArrayList<>();
        String each;
        String eachIn;
        String split;
        String days;
        String dayNumber;
        String back;
        String sunday;
        boolean one;
        boolean value;
        boolean next;
        boolean page;
        boolean last;
        boolean html;
        boolean own;
        boolean empty;
        String order;
        String place;
        String[] keep;
        String remark = "No record found";

        Route(String line) {
            int at = line.indexOf("remark=");
            if (at >= 0) remark = line.substring(at + "remark=".length()).trim();
            String[] words = (at >= 0 ? line.substring(0, at) : line).trim().split("\\s*\t\\s*");
            if (words.length < 4 || !Arrays.asList("list", "add", "update", "delete").contains(words[1])) {
                throw new IllegalArgumentException("bad route line: " + line);
            }
            endpoint = words[0];
            action = words[1];
            table = words[2];
            key = words[3];
            for (String option : Arrays.asList(words).subList(4, words.length)) {
                int eq = option.indexOf('=');
                String name = eq < 0 ? option : option.substring(0, eq);
                String value = eq < 0 ? "" : option.substring(eq + 1);
                if (option.equals("one")) one = true;
                else if (option.equals("value")) this.value = true;
                else if (option.equals("next")) next = true;
                else if (option.equals("page")) page = true;
                else if (option.equals("last")) last = true;
                else if (option.equals("html")) html = true;
                else if (option.equals("own")) own = true;
                else if (option.equals("empty")) empty = true;
                else if (name.equals("join")) joins.add(value);
                else if (name.equals("order")) order = value;
                else if (name.equals("place")) place = value;
                else if (name.equals("keep")) keep = value.split(":", 2);
                else if (name.equals("split")) split = value;
                else if (name.equals("exists")) exists = value;
                else if (name.equals("absent")) absent = value;
                else if (name.equals("spread")) spread = value;
                else if (name.equals("around")) around = (value.split(":", 2)[0] + "/" + value.split(":", 2)[1]).split("/");
                else if (name.equals("find")) find.put(value.substring(0, value.indexOf(':')), Pattern.compile(value.substring(value.indexOf(':') + 1)));
                else if (name.equals("sunday")) sunday = value;
                else if (name.equals("within")) within.addAll(Arrays.asList(value.split(",")));
                else if (name.equals("back")) {
                    days = value.split(":")[0];
                    back = value.substring(value.indexOf(':') + 1);
                }
                else if (name.equals("take")) take.addAll(Arrays.asList(value.split(",")));
                else if (name.equals("decode")) decode.addAll(Arrays.asList(value.split(",")));
                else if (name.equals("days")) {
                    days = value.split(":")[0];
                    dayNumber = value.contains(":") ? value.substring(value.indexOf(':') + 1) : null;
                }
                else if (name.equals("like")) {
                    like.put(value.substring(0, value.indexOf(':')), Arrays.asList(value.substring(value.indexOf(':') + 1).split("/")));
                }
                else if (name.startsWith("+") && eq > 1) defaults.put(name.substring(1), value);
                else if (name.equals("has")) has.addAll(Arrays.asList(value.split(",")));
                else if (name.equals("set")) pairs(value, set);
                else if (name.equals("where")) pairs(value, where);
                else if (name.equals("copy")) pairs(value, copy);
                else if (name.equals("filename")) pairs(value, filename);
                else if (name.equals("format")) format.put(value.split(":", 3)[0], Arrays.copyOfRange(value.split(":", 3), 1, 3));
                else if (name.equals("plus")) pairs(value, plus);
                else if (name.equals("each")) {
                    each = value.split("/")[0];
                    eachIn = value.contains("/") ? value.substring(value.indexOf('/') + 1) : null;
                }
                else if (name.equals("only")) pairs(value, only);
                else if (name.equals("from")) {
                    from = value.split(":")[0];
                    String[] parts = value.split(":");
                    fromFields.addAll(Arrays.asList(parts[1].split("/")));
                    if (parts.length > 2) fromKept.addAll(Arrays.asList(parts[2].split("/")));
                }
                else if (name.equals("any")) any.addAll(Arrays.asList(value.split(",")));
                else if (name.equals("as")) {
                    Map<String, String> values = new HashMap<>();
                    for (String pair : value.substring(value.indexOf(':') + 1).split(";")) {
                        values.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                    }
                    as.put(value.substring(0, value.indexOf(':')), values);
                }
                else if (name.equals("match")) match.addAll(Arrays.asList(value.split(",")));
                else if (name.equals("clear")) clear.addAll(Arrays.asList(value.split(",")));
                else if (name.equals("id")) ids.addAll(Arrays.asList(value.split(",")));
                else if (eq > 0) renames.put(name, value);
                else throw new IllegalArgumentException("bad route option " + option + ": " + line);
            }
        }

        /** "f:v,f2:v2" into the map. */
        private static void pairs(String text, Map<String, String> into) {
            for (String pair : text.split(",")) {
                int colon = pair.indexOf(':');
                if (colon <= 0) throw new IllegalArgumentException("bad pair " + pair);
                into.put(pair.substring(0, colon), pair.substring(colon + 1));
            }
        }
    }
}
