/*
 * STAND-IN BACKEND (test and development use only; not the maker's backend).
 *
 * A small HTTP server on 127.0.0.1 that answers the cloud-backend endpoints the app's Retrofit
 * interfaces (com.melrinia.cashdesk.android.rest.api) call, written from the app's callers. It keeps
 * in memory what the app posts and answers only from that: accounts and tokens, organisations,
 * trade objects, workplaces and every other resource path (a generic collection per path). Seed
 * data comes from a JSON file (see stubs/README.md) or from the calls of a try itself.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public final class StubBackend {

  /** Path prefixes of the backend's APIs; the rest of a path names the endpoint. */
  private static final String[] API_PREFIXES = {"/cashdesk-api/v1/", "/plugins-api/", "/experimental-api/", "/"};
  /** Collections whose ids are strings (UUIDs) in the app's beans; all others get numeric ids. */
  private static final String SBP_IBANK = "sbp/ibank/rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/";
  /** Base path of the Честный ЗНАК CDN shape (the address the app keeps as its current CDN). */
  private static final String CRPT_CDN = "crpt/cdn/";
  private static final Set<String> STRING_ID_COLLECTIONS = Set.of("organizations", "trade_objects");
  private static final Pattern ID_SEGMENT = Pattern.compile("\\d+|[0-9a-fA-F]{8}-[0-9a-fA-F-]{27}");
  private static final long TOKEN_LIFETIME_SECONDS = 3600;
  /** Query parameters whose field has another name in the app's beans (trade object = evneVex). */
  private static final Map<String, String> FIELD_ALIASES = Map.of("trade_object_id", "evneVexId", "route_sheet_document_id", "lorreRenDocumentId");
  /** Joins the values of a query parameter given more than once (any of them matches). */
  private static final String MULTI = "\u0001";

  private final Gson gson = new GsonBuilder().serializeNulls().create();
  private final SecureRandom random = new SecureRandom();
  private final AtomicLong ids = new AtomicLong(1);
  private final HttpServer server;

  // held state; every answer is read from here
  private final Map<String, JsonObject> accountsByLogin = new LinkedHashMap<>();
  private final Map<String, Long> userByAccessToken = new LinkedHashMap<>();
  private final Map<String, Long> userByRefreshToken = new LinkedHashMap<>();
  private final Map<String, JsonObject> devicesByToken = new LinkedHashMap<>();
  private final Map<String, Sms> smsBySession = new LinkedHashMap<>();
  private final Map<String, Sms> lastSmsByPhone = new LinkedHashMap<>();
  private final Map<String, Set<Long>> membersByOrganization = new LinkedHashMap<>();
  /** The id of each membership ("organisation id/user id"), given when it is first read. */
  private final Map<String, Long> membershipIds = new LinkedHashMap<>();
  private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();
  private final Map<String, Reply> buyerScreens = new LinkedHashMap<>();

  private static final class Sms {
    final String sessionId, phone, code, purpose;
    boolean confirmed;
    Sms(String sessionId, String phone, String code, String purpose) {
      this.sessionId = sessionId; this.phone = phone; this.code = code; this.purpose = purpose;
    }
  }

  /** An answer: status plus a JSON body, a plain-text body, or none. */
  private static final class Reply {
    final int status; final String body; final String type; final byte[] bytes;
    Reply(int status, String body, String type) { this(status, body, type, null); }
    Reply(int status, String body, String type, byte[] bytes) { this.status = status; this.body = body; this.type = type; this.bytes = bytes; }
  }

  private StubBackend(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(Executors.newFixedThreadPool(4));
  }

  /** Starts a stand-in on 127.0.0.1; port 0 takes a free one. */
  public static StubBackend start(int port) throws IOException {
    StubBackend backend = new StubBackend(port);
    backend.server.start();
    return backend;
  }

  public int port() { return server.getAddress().getPort(); }

  public void stop() { server.stop(0); }

  /** The code of the last SMS "sent" to a phone (what the user would read on the phone), or null. */
  public synchronized String lastSmsCode(String phone) {
    Sms sms = lastSmsByPhone.get(digits(phone));
    return sms == null ? null : sms.code;
  }

  /**
   * The customer's bank decides on the SBP QR registered last (what the customer scans on the screen): its status
   * becomes {@code status} (ACCEPTED or REJECTED); answers the amount it was registered for, or null.
   */
  public synchronized String decideLastSbpQr(String status) {
    JsonObject qr = null;
    for (JsonObject o : collection("sbp/qr").values()) if (qr == null || o.get("id").getAsLong() > qr.get("id").getAsLong()) qr = o;
    if (qr == null) return null;
    qr.addProperty("status", status);
    return str(qr, "amount");
  }

  /**
   * The BNPL provider decides on the instalment order made last (what the customer does on its payment link): its status
   * becomes {@code status} (COMPLETED, REJECTED, …); answers the amount it was made for, or null.
   */
  public synchronized String decideLastValvotraOrder(String status) {
    JsonObject order = null;
    for (JsonObject o : collection("VALVOTRA/orders").values()) if (order == null || o.get("id").getAsLong() > order.get("id").getAsLong()) order = o;
    if (order == null) return null;
    order.addProperty("status", status);
    return str(order, "amount");
  }

  /**
   * Loads seed data: {"accounts":[{login, password (plain), firstName, lastName, email, mfa}],
   * "collections":{"<resource path>":[objects]}, "members":{"<organisation id>":[logins]}}. Passwords are kept as the app sends them
   * (SHA-256, Base64).
   */
  public synchronized void seed(Reader reader) {
    JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
    if (seed.has("accounts")) {
      for (JsonElement e : seed.getAsJsonArray("accounts")) {
        JsonObject a = e.getAsJsonObject().deepCopy();
        a.addProperty("password", sha256Base64(a.get("password").getAsString()));
        a.addProperty("login", digitsOrEmail(a.get("login").getAsString()));
        a.addProperty("id", ids.getAndIncrement());
        accountsByLogin.put(a.get("login").getAsString(), a);
      }
    }
    if (seed.has("collections")) {
      for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("collections").entrySet()) {
        for (JsonElement e : c.getValue().getAsJsonArray()) store(c.getKey(), e.getAsJsonObject().deepCopy(), null);
      }
    }
    if (seed.has("members")) {
      // {"<organisation id>":["<login>", …]}: the seeded accounts that are members of a seeded organisation
      for (Map.Entry<String, JsonElement> m : seed.getAsJsonObject("members").entrySet()) {
        for (JsonElement login : m.getValue().getAsJsonArray()) {
          membersByOrganization.computeIfAbsent(m.getKey(), k -> new HashSet<>())
              .add(accountsByLogin.get(digitsOrEmail(login.getAsString())).get("id").getAsLong());
        }
      }
    }
  }

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    StubBackend backend = start(port);
    if (args.length > 1) {
      try (Reader r = Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8)) { backend.seed(r); }
    }
    System.out.println("Stand-in backend on http://127.0.0.1:" + backend.port() + "/cashdesk-api/v1/");
  }

  // ---------------------------------------------------------------- HTTP plumbing

  private void handle(HttpExchange ex) throws IOException {
    Reply reply;
    try {
      String raw = ex.getRequestURI().getRawPath();
      String path = raw;
      for (String p : API_PREFIXES) {
        if (raw.startsWith(p)) { path = raw.substring(p.length()); break; }
      }
      Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
      byte[] bodyBytes = readAll(ex.getRequestBody());
      String body = new String(bodyBytes, StandardCharsets.UTF_8);
      String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
      if (contentType.startsWith("application/x-www-form-urlencoded")) query.putAll(parseForm(body));
      JsonElement json = null;
      if (contentType.startsWith("application/json") && !body.isEmpty()) json = JsonParser.parseString(body);
      if (contentType.startsWith("multipart/form-data")) json = multipart(bodyBytes, contentType);
      synchronized (this) {
        reply = path.startsWith("protected/buyer_screen/")
            ? buyerScreen(ex.getRequestMethod(), path, query, bodyBytes, contentType, ex)
            : route(ex.getRequestMethod(), path, query, json, ex);
      }
    } catch (RuntimeException e) {
      reply = error(500, "Stand-in failure: " + e);
    }
    byte[] out = reply.bytes != null ? reply.bytes : reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
    if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
    ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(out); }
  }

  private Reply route(String method, String path, Map<String, String> q, JsonElement body, HttpExchange ex) {
    String[] seg = path.isEmpty() ? new String[0] : path.split("/");
    if (path.equals("_stub/sms")) {
      Sms sms = lastSmsByPhone.get(digits(q.getOrDefault("phone", "")));
      if (sms == null) return error(404, "No SMS sent to this phone");
      JsonObject o = new JsonObject(); o.addProperty("sessionId", sms.sessionId); o.addProperty("code", sms.code);
      return json(o);
    }
    if (path.equals("oauth/token") && method.equals("POST")) return token(q);
    if (path.equals("oauth/mfa") && method.equals("POST")) {
      JsonObject account = accountsByLogin.get(digitsOrEmail(q.getOrDefault("username", "")));
      if (account == null) return error(400, "Unknown user");
      return text(sendSms(account.get("login").getAsString(), "mfa").sessionId);
    }
    if (seg.length == 3 && seg[0].equals("registration") && seg[1].equals("send_sms")) {
      String phone = digits(decode(seg[2]));
      if (accountsByLogin.containsKey(phone)) return error(400, "User already registered");
      return text(sendSms(phone, "registration").sessionId);
    }
    if (path.equals("registration/confirm")) return confirmRegistration(body.getAsJsonObject());
    if (seg.length == 3 && seg[0].equals("reset_password") && seg[1].equals("send_sms")) {
      String phone = digits(decode(seg[2]));
      if (!accountsByLogin.containsKey(phone)) return error(400, "Unknown user");
      return text(sendSms(phone, "reset").sessionId);
    }
    if (path.equals("reset_password/confirm")) {
      JsonObject b = body.getAsJsonObject();
      Sms sms = checkSms(str(b, "sessionId"), str(b, "login"), str(b, "confirmationCode"), "reset");
      if (sms == null) return error(400, "Wrong confirmation code");
      sms.confirmed = true;
      return text(sms.sessionId);
    }
    if (path.equals("reset_password/change_pass")) {
      JsonObject b = body.getAsJsonObject();
      Sms sms = checkSms(str(b, "sessionId"), str(b, "login"), str(b, "code"), "reset");
      if (sms == null || !sms.confirmed) return error(400, "Wrong confirmation code");
      accountsByLogin.get(sms.phone).addProperty("password", str(b, "password"));
      smsBySession.remove(sms.sessionId);
      return new Reply(200, null, null);
    }
    // An SBP provider of the iBank C2B-device shape (a provider URL the provider list can name): a QR registered for
    // the posted amount and account, its status answered from what is held (the customer's bank decides through
    // decideLastSbpQr)
    if (path.startsWith(SBP_IBANK) && method.equals("POST")) {
      JsonObject b = body.getAsJsonObject();
      JsonObject answer = new JsonObject();
      JsonObject data = new JsonObject();
      switch (path.substring(SBP_IBANK.length())) {
        case "qr-code-register": {
          JsonObject qr = new JsonObject();
          qr.add("amount", b.get("amount"));
          qr.add("account", b.get("account"));
          qr.addProperty("status", "RECEIVED");
          String id = store("sbp/qr", qr, null);
          data.addProperty("qrcId", id);
          data.addProperty("payload", "https://qr.nspk.ru/AD" + id);
          break;
        }
        case "qr-operation-status": {
          JsonObject qr = collection("sbp/qr").get(String.valueOf(str(b, "qrcId")));
          if (qr == null) return error(404, "No such QR");
          data.addProperty("qrcId", str(b, "qrcId"));
          data.add("status", qr.get("status"));
          data.addProperty("operId", "op-" + str(b, "qrcId"));
          break;
        }
        default: return error(404, "No such endpoint: " + method + " " + path);
      }
      answer.addProperty("responseCode", 0);
      answer.addProperty("description", "");
      answer.add("data", data);
      return json(answer);
    }
    // A Честный ЗНАК CDN: codes/check answers each posted marking code from the codes held (seeded under "crpt/codes",
    // one object of the app's Code fields per cis); a code it does not hold is answered as not found
    if (path.equals(CRPT_CDN + "codes/check") && method.equals("POST")) {
      String key = ex.getRequestHeaders().getFirst("X-API-KEY");
      if (key == null || key.isEmpty()) return error(401, "No X-API-KEY");
      JsonArray codes = new JsonArray();
      for (JsonElement c : body.getAsJsonObject().getAsJsonArray("codes")) {
        JsonObject held = null;
        for (JsonObject o : collection("crpt/codes").values()) if (c.getAsString().equals(str(o, "cis"))) held = o;
        JsonObject code = held == null ? new JsonObject() : held.deepCopy();
        code.remove("id"); code.remove("created"); code.remove("changed");
        code.addProperty("cis", c.getAsString());
        if (held == null) code.addProperty("found", false);
        codes.add(code);
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("code", 0);
      answer.addProperty("description", "ok");
      answer.add("codes", codes);
      answer.addProperty("reqId", UUID.randomUUID().toString());
      answer.addProperty("reqTimestamp", System.currentTimeMillis());
      return json(answer);
    }
    // the marketplace's SBP providers (seeded under "marketplace/provider": name and provider URL), as the terminal settings list them
    if (path.equals("marketplace/provider/list/read") && method.equals("GET")) {
      return json(toArray(new ArrayList<>(collection("marketplace/provider").values())));
    }
    // the INN lookup: the organisation held (seeded under "indicator") whose inn the query gives
    if (path.equals("indicator") && method.equals("GET")) {
      List<JsonObject> found = filter(collection("indicator"), q);
      return found.isEmpty() ? error(404, "No organisation with this INN") : json(found.get(0));
    }
    if (seg.length > 0 && seg[0].equals("protected")) {
      Long userId = userOf(ex.getRequestHeaders().getFirst("Authorization"));
      if (userId == null) return error(401, "Unauthorized");
      return protectedRoute(method, path.substring("protected/".length()), q, body, userId, ex);
    }
    // the API's root: the app's reachability check (NetworkConnectionCheck) reads its base url before it asks for a change
    if (path.isEmpty() && method.equals("GET")) return new Reply(200, null, null);
    return error(404, "No such endpoint: " + method + " " + path);
  }

  /**
   * Buyer-screen content of a KKM, one file per screen type: the back office puts it
   * (`PUT buyer_screen/{kkm_id}?screen_type=…`, the file as body with its Content-Type), the app's
   * web-server mode reads it back (`GET`, answered with that type).
   */
  private Reply buyerScreen(String method, String path, Map<String, String> q, byte[] body, String contentType, HttpExchange ex) {
    if (userOf(ex.getRequestHeaders().getFirst("Authorization")) == null) return error(401, "Unauthorized");
    String key = path.substring("protected/buyer_screen/".length()) + "/" + q.getOrDefault("screen_type", "STANDBY_MODE");
    if (method.equals("PUT")) {
      buyerScreens.put(key, new Reply(200, null, contentType, body));
      return new Reply(200, null, null);
    }
    Reply content = buyerScreens.get(key);
    return method.equals("GET") && content != null ? content : error(404, "No buyer screen content: " + key);
  }

  private Reply protectedRoute(String method, String path, Map<String, String> q, JsonElement body, long userId, HttpExchange ex) {
    JsonObject account = accountById(userId);
    // a goods picture, posted as a multipart file (kept under pictures), is read back as its bytes
    JsonObject picture = path.startsWith("pictures/") ? collection("pictures").get(path.substring("pictures/".length())) : null;
    if (method.equals("GET") && picture != null) return new Reply(200, null, "image/*", Base64.getDecoder().decode(str(picture, "file")));
    switch (method + " " + path) {
      case "GET profiles": {
        JsonObject user = account.deepCopy(); user.remove("password"); user.remove("mfa");
        return json(user);
      }
      case "POST device_registration": {
        JsonObject device = body.getAsJsonObject().deepCopy();
        device.addProperty("deviceToken", UUID.randomUUID().toString());
        device.addProperty("userId", userId);
        devicesByToken.put(device.get("deviceToken").getAsString(), device);
        JsonObject answer = device.deepCopy(); answer.remove("userId");
        return json(answer);
      }
      case "POST organizations": {
        JsonObject b = body.getAsJsonObject();
        JsonObject org = b.getAsJsonObject("organization").deepCopy();
        if (!org.has("name") || !org.has("inn")) return error(400, "Organisation needs a name and an INN");
        if (q.get("partner_key") != null) org.addProperty("partnerKey", q.get("partner_key"));
        String orgId = store("organizations", org, null);
        membersByOrganization.computeIfAbsent(orgId, k -> new HashSet<>()).add(userId);
        for (String key : new String[]{"evneVex", "tradeObject"}) {
          if (b.has(key) && b.get(key).isJsonObject()) {
            JsonObject tradeObject = b.getAsJsonObject(key).deepCopy();
            tradeObject.addProperty("organizationId", orgId);
            store("trade_objects", tradeObject, null);
          }
        }
        return text(orgId);
      }
      case "POST organizations/list/read_all": {
        JsonArray list = new JsonArray();
        for (JsonObject org : collection("organizations").values()) {
          if (membersByOrganization.getOrDefault(str(org, "id"), Set.of()).contains(userId)) list.add(org);
        }
        return json(list);
      }
      case "GET tariffs/organization/expiration_info/read": {
        // The organisation's tariffs held under "tariffs/organization" (seeded: organizationId, tariffName,
        // stock, stockType; no endpoint of the app creates one): those whose stock is used up are reported.
        // With none held the organisation has none left, so the app's expiry check stays in force.
        String orgId = q.get("organization_id");
        if (!collection("organizations").containsKey(orgId)) return error(404, "No such organisation");
        JsonObject answer = new JsonObject();
        answer.addProperty("organizationId", orgId);
        JsonArray infos = new JsonArray();
        List<JsonObject> tariffs = filter(collection("tariffs/organization"), Map.of("organization_id", orgId));
        for (JsonObject tariff : tariffs) {
          if (tariff.get("stock").getAsLong() <= 0) infos.add(tariff);
        }
        if (tariffs.isEmpty()) {
          JsonObject info = new JsonObject();
          info.add("tariffName", JsonNull.INSTANCE);
          info.addProperty("stock", 0);
          info.addProperty("stockType", "DAY");
          infos.add(info);
        }
        answer.add("infos", infos);
        // the support phone held (seeded) with one of the organisation's tariffs, if any
        answer.add("supportPhone", tariffs.stream().map(t -> t.get("supportPhone")).filter(p -> p != null && !p.isJsonNull()).findFirst().orElse(JsonNull.INSTANCE));
        return json(answer);
      }
      case "POST tariffs/organization/current/list/read":
        // the organisation's tariffs held (seeded) whose stock is not used up
        return json(toArray(currentTariffs(q.get("organization_id"))));
      case "POST tariffs/organization/has_tariffs": {
        // whether one of them is of a posted type (the seeded tariff's tariffType)
        Set<String> types = new HashSet<>();
        body.getAsJsonArray().forEach(t -> types.add(t.getAsString()));
        return json(new JsonPrimitive(currentTariffs(q.get("organization_id")).stream().anyMatch(t -> types.contains(str(t, "tariffType")))));
      }
      case "GET permissions/details": {
        // The caller's membership of the organisation: names from the account; the stand-in grants no permissions.
        String orgId = q.get("organization_id");
        if (!membersByOrganization.getOrDefault(orgId, Set.of()).contains(userId)) return error(403, "Not a member of the organisation");
        JsonObject member = new JsonObject();
        member.addProperty("id", membershipIds.computeIfAbsent(orgId + "/" + userId, k -> ids.getAndIncrement()));
        member.addProperty("userId", userId);
        member.addProperty("organizationId", orgId);
        member.add("firstName", accountById(userId).get("firstName"));
        member.add("lastName", accountById(userId).get("lastName"));
        member.addProperty("permissions", 0);
        return json(member);
      }
      case "POST session/cloud_tsd": {
        JsonObject device = devicesByToken.get(ex.getRequestHeaders().getFirst("Device-Token"));
        if (device == null || num(device, "userId") != userId) return error(403, "Device not registered");
        String orgId = q.get("organization_id");
        if (!membersByOrganization.getOrDefault(orgId, Set.of()).contains(userId)) return error(403, "Not a member of the organisation");
        JsonObject tradeObject = collection("trade_objects").get(q.get("trade_object_id"));
        if (tradeObject == null || !orgId.equals(str(tradeObject, "organizationId"))) return error(404, "No such trade object");
        JsonObject session = new JsonObject();
        session.addProperty("organizationId", orgId);
        session.addProperty("tradeObjectId", q.get("trade_object_id"));
        session.addProperty("deviceToken", str(device, "deviceToken"));
        session.addProperty("deviceTime", q.get("time"));
        return text(store("session/cloud_tsd", session, null));
      }
      case "POST location": {
        // the courier's location as the device sends it (query parameters), kept with the device and the user
        JsonObject location = new JsonObject();
        location.addProperty("organizationId", q.get("organization_id"));
        location.addProperty("latitude", q.get("latitude"));
        location.addProperty("longitude", q.get("longitude"));
        location.addProperty("deviceToken", ex.getRequestHeaders().getFirst("Device-Token"));
        location.addProperty("userId", userId);
        location.addProperty("time", System.currentTimeMillis());
        store("location", location, null);
        return new Reply(200, null, null);
      }
      case "POST workplace": {
        JsonObject wp = body.getAsJsonObject().deepCopy();
        wp.remove("templateValueMap"); // the workplace's settings are the backend's, set through workplace_template/all
        String id = wp.has("id") && !wp.get("id").isJsonNull() ? wp.get("id").getAsString() : null;
        if (id != null && collection("workplace").containsKey(id)) {
          collection("workplace").get(id).entrySet().forEach(e -> { if (!wp.has(e.getKey())) wp.add(e.getKey(), e.getValue()); });
        } else {
          // A new workplace is numbered within its organisation and named after its number, as the backend does.
          long sequence = 1 + filter(collection("workplace"), Map.of("organization_id", String.valueOf(str(wp, "organizationId")))).size();
          wp.addProperty("sequenceId", sequence);
          if (!wp.has("name") || wp.get("name").isJsonNull()) wp.addProperty("name", "Workplace " + sequence);
        }
        wp.addProperty("accessTime", System.currentTimeMillis());
        id = store("workplace", wp, id);
        return json(workplaceContainer(id));
      }
      case "POST kkms": {
        // A KKM the organisation registered before (same factory number) keeps its id; one without a number is new.
        JsonObject kkm = body.getAsJsonObject().deepCopy();
        String id = null;
        for (JsonObject k : collection("kkms").values()) {
          if (java.util.Objects.equals(str(k, "organizationId"), str(kkm, "organizationId"))
              && str(kkm, "kkmNumber") != null && str(kkm, "kkmNumber").equals(str(k, "kkmNumber"))) id = str(k, "id");
        }
        return text(store("kkms", kkm, id));
      }
      case "PUT workplace_template/all": {
        // the workplace's own settings (no template): kept as its template values, which the
        // workplace answers carry back
        JsonObject wp = collection("workplace").get(q.get("workplace_id"));
        if (wp == null) return error(404, "No such workplace");
        wp.add("templateValueMap", body.deepCopy());
        wp.addProperty("changed", System.currentTimeMillis());
        return new Reply(200, null, null);
      }
      case "PUT workplace": {
        JsonObject wp = collection("workplace").get(q.get("workplace_id"));
        if (wp == null) return error(404, "No such workplace");
        wp.addProperty("name", q.get("name"));
        wp.addProperty("changed", System.currentTimeMillis());
        return new Reply(200, null, null);
      }
      default:
    }
    String[] seg = path.split("/");
    if (seg.length == 3 && seg[0].equals("kkms") && seg[1].equals("validate") && method.equals("POST")) {
      // The KKM's licence check: valid for a KKM registered through POST kkms (with its factory number, when one is given)
      // to an organisation of the caller that holds a current tariff (seeded; the stand-in holds none of itself).
      JsonObject kkm = collection("kkms").get(seg[2]);
      String factoryNumber = q.get("factory_number");
      if (kkm == null || factoryNumber != null && !factoryNumber.equals(str(kkm, "kkmNumber"))
          || !membersByOrganization.getOrDefault(str(kkm, "organizationId"), Set.of()).contains(userId)
          || currentTariffs(str(kkm, "organizationId")).isEmpty()) return error(403, "KKM " + seg[2] + " is not registered");
      return json(kkm);
    }
    if (seg.length == 2 && seg[0].equals("workplace_task") && method.equals("GET")) {
      return json(toArray(filter(collection("workplace_task"), Map.of("workplace_id", seg[1]))));
    }
    if (seg.length == 3 && seg[0].equals("workplace_task") && seg[2].equals("restore")) {
      JsonObject task = collection("workplace_task").get(seg[1]);
      if (task == null) return error(404, "No such workplace task");
      return json(workplaceContainer(str(task, "workplaceId")));
    }
    if (seg.length == 4 && seg[0].equals("workplace") && seg[2].equals("list") && seg[3].equals("update")) {
      for (JsonElement id : body.getAsJsonArray()) {
        JsonObject wp = collection("workplace").get(id.getAsString());
        if (wp != null) wp.addProperty("templateId", Long.parseLong(seg[1]));
      }
      return new Reply(200, null, null);
    }
    if (seg.length == 4 && seg[0].equals("workplace2trade_object") && seg[3].equals("update")) {
      collection("workplace2trade_object").values().removeIf(r -> seg[1].equals(str(r, "organizationId")));
      for (JsonElement e : body.getAsJsonArray()) {
        JsonObject r = e.getAsJsonObject().deepCopy();
        r.addProperty("organizationId", seg[1]);
        store("workplace2trade_object", r, null);
      }
      return new Reply(200, null, null);
    }
    Reply domain = domainRoute(method, seg, q, body, account);
    if (domain != null) return domain;
    return generic(method, seg, q, body);
  }

  /**
   * Resources whose answers are shaped by the app's beans rather than a plain collection: receipts
   * and shifts, reference sync, visits and online orders. Null when the path is not one of them.
   */
  private Reply domainRoute(String method, String[] seg, Map<String, String> q, JsonElement body, JsonObject account) {
    String path = String.join("/", seg);
    String login = str(account, "login");
    long now = System.currentTimeMillis();
    switch (method + " " + path) {
      // receipts: ReceiptServerContainer in, ReceiptServer in lists
      case "POST receipts": {
        JsonObject container = body.getAsJsonObject().deepCopy();
        JsonObject receipt = container.has("receipt") && container.get("receipt").isJsonObject() ? container.getAsJsonObject("receipt") : new JsonObject();
        String id = store("receipts", container, str(receipt, "id"));
        receipt.addProperty("id", Long.parseLong(id));
        receipt.addProperty("userId", account.get("id").getAsLong());
        container.add("receipt", receipt);
        attachToOrder(container);
        return text(id);
      }
      case "POST receipts/list/read": {
        JsonArray out = new JsonArray();
        Map<String, JsonObject> receipts = new LinkedHashMap<>();
        for (JsonObject c : collection("receipts").values()) if (c.has("receipt")) receipts.put(str(c.getAsJsonObject("receipt"), "id"), c.getAsJsonObject("receipt"));
        // the period (begin_date, end_date) holds the receipt's status time
        long begin = Long.parseLong(q.getOrDefault("begin_date", "0")), end = Long.parseLong(q.getOrDefault("end_date", String.valueOf(Long.MAX_VALUE)));
        for (JsonObject r : filter(receipts, q)) if (num(r, "statusTime") >= begin && num(r, "statusTime") <= end) out.add(r);
        return json(out);
      }
      // ReceiptFiscalInfo: its fields go on the held receipt of its receiptId, which its fiscal document closes
      case "POST receipts/fiscal": {
        JsonObject fiscal = body.getAsJsonObject();
        JsonObject container = collection("receipts").get(str(fiscal, "receiptId"));
        if (container == null) return error(404, "No such receipt");
        JsonObject receipt = container.getAsJsonObject("receipt");
        for (Map.Entry<String, JsonElement> e : fiscal.entrySet()) if (!e.getKey().equals("receiptId") && !e.getValue().isJsonNull()) receipt.add(e.getKey(), e.getValue());
        if (str(fiscal, "fiscalDocumentNumber") != null) receipt.addProperty("status", "CLOSED");
        return new Reply(200, null, null);
      }
      // shifts: the last session that matches the query, or no body
      case "GET receipt_sessions": {
        List<JsonObject> found = filter(collection("receipt_sessions"), q);
        return found.isEmpty() ? new Reply(200, null, null) : json(found.get(found.size() - 1));
      }
      case "PUT receipt_sessions": {
        JsonObject s = body.getAsJsonObject().deepCopy();
        String id = str(s, "id");
        if (id == null || !collection("receipt_sessions").containsKey(id)) return error(404, "No such receipt session");
        store("receipt_sessions", s, id);
        return new Reply(200, null, null);
      }
      // reference data: vats and units as held, goods (calretec) of the organisation
      case "GET refs/sync": {
        JsonObject refs = new JsonObject();
        refs.add("vats", toArray(new ArrayList<>(collection("refs/vats").values())));
        refs.addProperty("vatDate", latestChange(collection("refs/vats")));
        refs.add("units", toArray(new ArrayList<>(collection("refs/units").values())));
        refs.addProperty("unitDate", latestChange(collection("refs/units")));
        return json(refs);
      }
      // a new goods item comes wrapped as ReferenceRequest (organizationId, item); the item is kept
      case "POST calretec": {
        JsonObject request = body.getAsJsonObject();
        if (!request.has("item") || !request.get("item").isJsonObject()) return error(400, "No goods item");
        JsonObject item = request.getAsJsonObject("item").deepCopy();
        item.remove("id");
        if (request.has("organizationId")) item.add("organizationId", request.get("organizationId"));
        return text(store("calretec", item, null));
      }
      case "GET refs/nomenclature/sync":
        return json(toArray(page(changedBetween(filter(collection("calretec"), q), q), q)));
      // the organisation's contractors, as held under contractors
      case "POST refs/contractor/sync":
        return json(toArray(filter(collection("contractors"), q)));
      case "GET refs/nomenclature/count": {
        List<JsonObject> goods = changedBetween(filter(collection("calretec"), q), q);
        JsonObject count = new JsonObject();
        count.addProperty("beginDateRange", goods.stream().mapToLong(g -> num(g, "changed")).min().orElse(0));
        count.addProperty("endDateRange", goods.stream().mapToLong(g -> num(g, "changed")).max().orElse(0));
        count.addProperty("refSize", goods.size());
        return json(count);
      }
      // loyalty calculation (AppliedLoyalty in and out): every posted card must match the card pattern (regexp) of
      // an active programme held under loyalties_v2, else the card is refused; a percent programme's discount goes
      // to every position, whose price is answered discounted; each card's programme is answered under the card
      case "POST loyalties_v2/calculate": {
        JsonObject loyalty = body.getAsJsonObject().deepCopy();
        JsonObject applied = new JsonObject();
        java.math.BigDecimal percent = java.math.BigDecimal.ZERO;
        JsonArray cards = loyalty.has("cards") && loyalty.get("cards").isJsonArray() ? loyalty.getAsJsonArray("cards") : new JsonArray();
        for (JsonElement card : cards) {
          JsonObject programme = null;
          for (JsonObject p : collection("loyalties_v2").values()) {
            if ("ACTIVE".equals(str(p, "status")) && str(p, "regexp") != null && card.getAsString().matches(str(p, "regexp"))) programme = p;
          }
          if (programme == null) return error(400, "No loyalty programme takes card " + card.getAsString());
          applied.add(card.getAsString(), programme);
          JsonObject config = programme.getAsJsonObject("config");
          if ("PERCENT".equals(str(config, "discountType"))) percent = percent.max(config.get("discountValue").getAsBigDecimal());
        }
        java.math.BigDecimal discount = java.math.BigDecimal.ZERO;
        for (JsonElement e : loyalty.getAsJsonArray("items")) {
          JsonObject position = e.getAsJsonObject();
          java.math.BigDecimal price = position.get("price").getAsBigDecimal();
          java.math.BigDecimal discounted = price.subtract(price.multiply(percent).movePointLeft(2)).setScale(2, java.math.RoundingMode.HALF_UP);
          position.addProperty("price", discounted);
          position.addProperty("discount", percent);
          discount = discount.add(price.subtract(discounted).multiply(position.get("quantity").getAsBigDecimal()));
        }
        loyalty.add("loyalties", applied);
        loyalty.addProperty("totalDiscount", discount);
        return json(loyalty);
      }
      // loyalty clients of the organisation whose name, phone or e-mail holds the keyword
      case "POST clients/v2/list/read": {
        String keyword = q.getOrDefault("keyword", "").toLowerCase();
        String orgId = q.get("organization_id");
        JsonArray out = new JsonArray();
        for (JsonObject c : collection("clients").values()) {
          if (orgId != null && !orgId.equals(str(c, "organizationId"))) continue;
          for (String field : new String[]{"firstName", "lastName", "patronymic", "phone", "email"}) {
            String v = str(c, field);
            if (v != null && v.toLowerCase().contains(keyword)) { out.add(c); break; }
          }
        }
        return json(out);
      }
      // loyalty cards (LoyaltyCardContainer {loyaltyCard {cardNumber}}): a number no stored card
      // has, and whether a number is taken
      case "POST loyalties_v2/loyalty_card/generate": {
        String number;
        do { number = String.format("2%012d", ids.getAndIncrement()); } while (cardNumberTaken(number));
        return text(number);
      }
      case "GET loyalties_v2/loyalty_card/existing/card":
        return json(new JsonPrimitive(cardNumberTaken(q.get("card_number"))));
      // stock documents (Document): stored under their id, answered as stored; fields the posted
      // document leaves out keep the values held for it
      case "POST documents/v2": {
        JsonObject d = body.getAsJsonObject().deepCopy();
        String id = d.has("id") && !d.get("id").isJsonNull() ? d.get("id").getAsString() : null;
        JsonObject held = id == null ? null : collection("documents/v2").get(id);
        if (held != null) held.entrySet().forEach(e -> { if (!d.has(e.getKey()) || d.get(e.getKey()).isJsonNull()) d.add(e.getKey(), e.getValue()); });
        store("documents/v2", d, id);
        return json(d);
      }
      // attendance of the signed-in user
      case "POST visits/mark/arrive": {
        JsonObject visit = new JsonObject();
        visit.addProperty("organizationMemberId", account.get("id").getAsLong());
        visit.addProperty("evneVexId", q.get("trade_object_id"));
        visit.addProperty("arrivalTime", now);
        store("visits", visit, null);
        return new Reply(200, null, null);
      }
      case "POST visits/mark/leave": {
        JsonObject visit = lastVisit(account, q.get("trade_object_id"));
        if (visit == null || visit.has("leavingTime")) return error(400, "No open visit");
        visit.addProperty("leavingTime", now);
        visit.addProperty("stayTime", now - num(visit, "arrivalTime"));
        return new Reply(200, null, null);
      }
      case "POST visits/read/visit": {
        JsonObject visit = lastVisit(account, q.get("trade_object_id"));
        return visit == null ? new Reply(200, null, null) : json(visit);
      }
      // online orders: containers keyed by onlineOrder.id
      case "GET online_orders/available":
      case "GET online_orders/available/page":
        return ordersAnswer(path, q, o -> isOpen(o) && (str(o, "responsiblePersonLogin") == null || num(o, "endLockTime") < System.currentTimeMillis()));
      case "GET online_orders/my_orders":
      case "GET online_orders/my_orders/page":
        return ordersAnswer(path, q, o -> isOpen(o) && login.equals(str(o, "responsiblePersonLogin")));
      case "GET online_orders/finished":
        return ordersAnswer(path, q, o -> !isOpen(o));
      case "POST online_orders/list/read": {
        JsonArray out = new JsonArray();
        for (JsonObject flat : filter(ordersById(), q)) out.add(flat.getAsJsonObject("__container").getAsJsonObject("onlineOrder"));
        return json(out);
      }
      case "POST online_orders/list/read/details":
      case "POST online_orders/list/read/extended-details":
        return ordersAnswer(path, q, o -> true);
      case "PUT online_orders/list/full": {
        for (JsonElement e : body.getAsJsonArray()) storeOrder(e.getAsJsonObject().deepCopy());
        return new Reply(200, null, null);
      }
      case "PUT online_orders/lock": {
        for (JsonObject flat : filter(ordersById(), q)) if (isOpen(flat)) lock(flat.getAsJsonObject("__container"), login, q.get("lock_time"));
        return new Reply(200, null, null);
      }
      default:
    }
    // short names of the posted organisations the stand-in holds, keyed by their ids
    // an organisation's partner key, as given when it was created (plain text; empty when none)
    if (seg.length == 3 && seg[0].equals("organizations") && seg[2].equals("partner_key") && method.equals("GET")) {
      JsonObject org = collection("organizations").get(seg[1]);
      return org == null ? error(404, "No such organisation") : text(org.has("partnerKey") ? str(org, "partnerKey") : "");
    }
    if (seg.length == 3 && seg[0].equals("organizations") && seg[2].equals("short_names") && method.equals("POST")) {
      JsonObject names = new JsonObject();
      for (JsonElement id : body.getAsJsonArray()) {
        JsonObject org = collection("organizations").get(id.getAsString());
        if (org != null) names.addProperty(id.getAsString(), str(org, org.has("shortName") ? "shortName" : "name"));
      }
      return json(names);
    }
    // EDO reports (dashboard, stock, sales): one object each, the first held under the report's path (less "/list/read") that the query
    // matches and, for a period (start_time, end_time), that was made within it; where none is, an empty report: no rows
    // in its list (reportList of the list reports, records of stock_sales)
    if (seg.length >= 3 && seg[0].equals("global") && seg[1].equals("report")) {
      int list = indexOf(seg, "list");
      List<JsonObject> found = filter(collection(join(seg, 0, list >= 0 ? list : seg.length)), q);
      if (q.containsKey("start_time"))
        found.removeIf(o -> num(o, "created") < Long.parseLong(q.get("start_time")) || num(o, "created") > Long.parseLong(q.get("end_time")));
      JsonObject empty = new JsonObject();
      empty.add("reportList", new JsonArray());
      empty.add("records", new JsonArray());
      return json(found.isEmpty() ? empty : found.get(0));
    }
    // EGAIS references: the trade object's UTM and a mark as single objects found by the query, a product by
    // its alcohol code, product links and organisations of the codes posted
    if (seg.length >= 2 && seg[0].equals("egais")) {
      if (method.equals("GET") && seg.length == 2 && (seg[1].equals("utm") || seg[1].equals("marks"))) {
        List<JsonObject> found = filter(collection("egais/" + seg[1]), q);
        return found.isEmpty() ? error(404, "Not found: egais/" + seg[1]) : json(found.get(0));
      }
      if (method.equals("GET") && seg.length == 3 && seg[1].equals("products")) {
        for (JsonObject p : collection("egais/products").values()) if (seg[2].equals(str(p, "alcCode"))) return json(p);
        return error(404, "No such product");
      }
      String key = path.equals("egais/products/links/list/read") ? "productAlcCode" : path.equals("egais/organizations/list/read") ? "clientRegId" : null;
      if (key != null && body != null && body.isJsonArray()) {
        Set<String> codes = new HashSet<>();
        body.getAsJsonArray().forEach(e -> codes.add(e.getAsString()));
        JsonArray out = new JsonArray();
        for (JsonObject o : filter(collection(key.equals("clientRegId") ? "egais/organizations" : "egais/products/links"), q)) {
          if (codes.contains(str(o, key))) out.add(o);
        }
        return json(out);
      }
    }
    // keg openings: closing one by its id, or the posted ids, marks them CLOSED (the rest is the generic collection)
    if (seg.length == 3 && seg[0].equals("keg_opening") && seg[2].equals("close") && method.equals("POST")) {
      List<String> ids = seg[1].equals("list") ? new ArrayList<>() : List.of(seg[1]);
      if (seg[1].equals("list")) body.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
      for (String id : ids) {
        JsonObject keg = collection("keg_opening").get(id);
        if (keg == null) return error(404, "No such keg opening: " + id);
        keg.addProperty("status", "CLOSED");
      }
      return new Reply(200, null, null);
    }
    // route sheets: containers (document, items) kept under the document's id; the list answers the documents
    // that match the query, a search by number the containers (an error when none has it), assigning makes the signed-in user the courier
    // (each container answered with the orders held on the sheet among its items)
    if (seg.length >= 2 && seg[0].equals("route_sheet_document")) {
      Map<String, JsonObject> sheets = collection("route_sheet_document");
      if (seg.length == 3 && seg[1].equals("list") && seg[2].equals("read") && method.equals("POST")) {
        Map<String, JsonObject> documents = new LinkedHashMap<>();
        sheets.forEach((id, c) -> documents.put(id, c.getAsJsonObject("document")));
        return json(toArray(filter(documents, q)));
      }
      if (seg.length == 3 && seg[1].equals("find") && method.equals("GET")) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : sheets.values()) if (seg[2].equals(str(c.getAsJsonObject("document"), "documentNumber"))) found.add(withOrdersOnIt(c));
        return found.isEmpty() ? error(404, "No route sheet numbered " + seg[2]) : json(toArray(found));
      }
      boolean assign = seg.length == 3 && seg[1].equals("assign") && method.equals("PUT");
      JsonObject sheet = sheets.get(assign ? seg[2] : seg[1]);
      if (sheet == null || seg.length != 2 && !assign) return error(404, "No such route sheet");
      if (assign) {
        sheet.getAsJsonObject("document").addProperty("courierUserId", account.get("id").getAsLong());
        sheet.getAsJsonObject("document").addProperty("courierUserName", str(account, "lastName") + " " + str(account, "firstName"));
        return json(withOrdersOnIt(sheet));
      }
      if (method.equals("GET")) return json(withOrdersOnIt(sheet));
      if (method.equals("PUT")) {
        sheets.put(seg[1], body.getAsJsonObject().deepCopy());
        return new Reply(200, null, null);
      }
    }
    // BNPL plugin (VALVOTRA) orders: one made for the posted amount (status CREATED, a payment link), then its
    // info, cancellation and refund answered from what is held
    if (seg.length >= 4 && seg[0].equals("VALVOTRA") && seg[1].equals("execute") && seg[2].equals("orders")) {
      if (seg.length == 4 && seg[3].equals("create_terminal") && method.equals("POST")) {
        JsonObject order = new JsonObject();
        order.add("amount", body.getAsJsonObject().getAsJsonObject("order").get("amount"));
        order.addProperty("status", "CREATED");
        order.addProperty("date", java.time.Instant.ofEpochMilli(now).toString());
        String id = store("VALVOTRA/orders", order, null);
        JsonObject answer = new JsonObject();
        JsonObject created = new JsonObject();
        created.addProperty("id", id);
        answer.add("order", created);
        answer.addProperty("redirectUrl", "http://127.0.0.1/valvotra/orders/" + id);
        return json(answer);
      }
      JsonObject order = seg.length == 5 ? collection("VALVOTRA/orders").get(seg[3]) : null;
      if (order == null) return error(404, "No such order");
      switch (method + " " + seg[4]) {
        case "GET info": {
          JsonObject answer = new JsonObject();
          answer.add("order", order);
          answer.add("clientInfo", new JsonObject());
          answer.add("paymentSchedule", new JsonArray());
          return json(answer);
        }
        case "POST cancel": {
          // Only an order not yet decided (made, scored or approved, not paid) is cancelled
          if (!Set.of("CREATED", "SCORING", "APPROVED").contains(str(order, "status"))) return error(400, "Order is " + str(order, "status"));
          order.addProperty("status", "CANCELLED");
          JsonObject answer = new JsonObject();
          answer.add("status", order.get("status"));
          answer.add("amount", order.get("amount"));
          return json(answer);
        }
        case "POST refund": {
          // Only a paid order is refunded: by the posted items' sums; it is REFUNDED once its whole amount is
          if (!"COMPLETED".equals(str(order, "status"))) return error(400, "Order is not completed");
          java.math.BigDecimal refunded = order.has("refundedAmount") ? order.get("refundedAmount").getAsBigDecimal() : java.math.BigDecimal.ZERO;
          for (JsonElement item : body.getAsJsonObject().getAsJsonObject("order").getAsJsonObject("refund").getAsJsonArray("items"))
            refunded = refunded.add(item.getAsJsonObject().get("refundedSum").getAsBigDecimal());
          order.addProperty("refundedAmount", refunded);
          if (refunded.compareTo(order.get("amount").getAsBigDecimal()) >= 0) order.addProperty("status", "REFUNDED");
          JsonObject answer = new JsonObject();
          JsonObject refund = new JsonObject();
          refund.addProperty("id", seg[3] + "-r");
          refund.addProperty("status", "COMPLETED");
          refund.addProperty("totalRefundedAmount", refunded);
          answer.add("order", order);
          answer.add("refund", refund);
          return json(answer);
        }
        default:
      }
    }
    // displacement documents of an organisation: DocumentContainer (document, items) in and out; the
    // documents are kept as a collection (list/read answers them), the items beside them by document id
    if (seg.length >= 2 && seg[1].equals("displacement_document") && (seg.length == 2 || seg.length == 3 && ID_SEGMENT.matcher(seg[2]).matches())) {
      String name = seg[0] + "/displacement_document";
      Map<String, JsonObject> items = collection(name + "/items");
      if (seg.length == 3 && !collection(name).containsKey(seg[2])) return error(404, "No such displacement document");
      if (method.equals("GET") && seg.length == 3) {
        JsonObject container = new JsonObject();
        container.add("document", collection(name).get(seg[2]));
        container.add("items", items.get(seg[2]).getAsJsonArray("items"));
        return json(container);
      }
      if (method.equals("POST") && seg.length == 2 || method.equals("PUT") && seg.length == 3) {
        JsonObject container = body.getAsJsonObject().deepCopy();
        JsonObject document = container.getAsJsonObject("document");
        document.addProperty("organizationId", seg[0]);
        String id = store(name, document, seg.length == 3 ? seg[2] : null);
        JsonArray lines = container.has("items") && container.get("items").isJsonArray() ? container.getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : lines) {
          JsonObject item = e.getAsJsonObject();
          if (!item.has("id") || item.get("id").isJsonNull()) item.addProperty("id", ids.getAndIncrement());
          item.addProperty("documentId", Long.parseLong(id));
        }
        JsonObject held = new JsonObject();
        held.add("items", lines);
        items.put(id, held);
        container.add("items", lines);
        return json(container);
      }
    }
    // a purchase order (DocumentContainer) sent to the supplier: kept under a new id that is also its number,
    // answered as kept (list/read/details lists the containers)
    if (seg.length == 2 && seg[1].equals("purchase_order_document") && method.equals("POST")) {
      JsonObject container = body.getAsJsonObject().deepCopy();
      JsonObject document = container.getAsJsonObject("document");
      document.addProperty("organizationId", seg[0]);
      String id = store(seg[0] + "/purchase_order_document", container, null);
      document.addProperty("id", Long.parseLong(id));
      document.addProperty("documentNumber", id);
      return json(container);
    }
    // a purchase invoice (DocumentContainer) sent, or an edited one of an invoice held: kept under a new id or its id, answered as kept
    if (seg.length == 2 && seg[1].equals("purchase_invoices") && method.equals("POST")
        || seg.length == 3 && seg[1].equals("purchase_invoices") && method.equals("PUT") && collection(seg[0] + "/purchase_invoices").containsKey(seg[2])) {
      JsonObject container = body.getAsJsonObject().deepCopy();
      String id = store(seg[0] + "/purchase_invoices", container, seg.length == 3 ? seg[2] : null);
      container.getAsJsonObject("document").addProperty("id", Long.parseLong(id));
      return json(container);
    }
    // a purchase invoice made from an incoming UPD (EdiDocument): kept with the organisation's
    // invoices, and the UPD leaves the organisation's unrelated UPDs
    if (seg.length == 3 && seg[1].equals("purchase_invoices") && seg[2].equals("upd") && method.equals("POST")) {
      JsonObject upd = body.getAsJsonObject();
      JsonObject invoice = new JsonObject();
      invoice.addProperty("organizationId", seg[0]);
      invoice.addProperty("evneVexId", q.get("trade_object_id"));
      invoice.addProperty("acceptedWithDifference", Boolean.parseBoolean(q.get("accepted_with_difference")));
      invoice.add("upd", upd.deepCopy());
      String id = store(seg[0] + "/purchase_invoices", invoice, null);
      if (upd.has("id")) collection(seg[0] + "/purchase_invoices/unrelated_upd").remove(upd.get("id").getAsString());
      return text(id);
    }
    if (seg.length == 3 && seg[0].equals("online_orders") && seg[1].equals("details") && method.equals("GET")) {
      JsonObject c = collection("online_orders").get(seg[2]);
      return c == null ? error(404, "No such online order") : json(c);
    }
    // an online order's payment transaction, posted when it starts: its change is put under the id the post answered
    if (seg.length == 3 && seg[0].equals("online_orders") && seg[1].equals("transactions") && method.equals("PUT")) {
      if (!collection("online_orders/transactions").containsKey(seg[2])) return error(404, "No such transaction");
      store("online_orders/transactions", body.getAsJsonObject().deepCopy(), seg[2]);
      return new Reply(200, null, null);
    }
    if (seg.length == 3 && seg[0].equals("online_orders") && method.equals("PUT") && ID_SEGMENT.matcher(seg[1]).matches()) {
      JsonObject c = collection("online_orders").get(seg[1]);
      if (c == null) return error(404, "No such online order");
      JsonObject order = c.getAsJsonObject("onlineOrder");
      switch (seg[2]) {
        case "full": { JsonObject n = body.getAsJsonObject().deepCopy(); storeOrder(n); return new Reply(200, null, null); }
        case "lock": lock(c, login, q.get("lock_time")); return new Reply(200, null, null);
        case "give": setStatus(c, "ISSUED", login); return new Reply(200, null, null);
        case "items":
          c.add("onlineOrderItems", body.deepCopy());
          order.addProperty("size", body.getAsJsonArray().size());
          order.addProperty("totalAmount", linesTotal(body.getAsJsonArray()));
          return new Reply(200, null, null);
        case "status": {
          JsonObject s = body.getAsJsonObject();
          JsonObject status = setStatus(c, str(s, "statusType"), login);
          if (status != null && s.has("statusInfo")) status.add("statusInfo", s.get("statusInfo"));
          if (s.has("substatusId")) order.add("substatusId", s.get("substatusId"));
          return new Reply(200, null, null);
        }
        default:
      }
    }
    return null;
  }

  private boolean cardNumberTaken(String number) {
    for (JsonObject c : collection("loyalties_v2/loyalty_card").values()) {
      JsonObject card = c.has("loyaltyCard") && c.get("loyaltyCard").isJsonObject() ? c.getAsJsonObject("loyaltyCard") : c;
      if (number != null && number.equals(str(card, "cardNumber"))) return true;
    }
    return false;
  }

  private static final Set<String> FINAL_ORDER_STATUSES = Set.of("ISSUED", "REFUSED", "REFUND", "DELETED", "FINISHED");

  private static boolean isOpen(JsonObject order) { return !FINAL_ORDER_STATUSES.contains(str(order, "currentStatusType")); }

  /** Containers keyed by the id of their onlineOrder, for filtering on the order's fields. */
  private Map<String, JsonObject> ordersById() {
    Map<String, JsonObject> byOrder = new LinkedHashMap<>();
    for (Map.Entry<String, JsonObject> e : collection("online_orders").entrySet()) {
      JsonObject flat = e.getValue().getAsJsonObject("onlineOrder").deepCopy();
      flat.add("__container", e.getValue());
      byOrder.put(e.getKey(), flat);
    }
    return byOrder;
  }

  private Reply ordersAnswer(String path, Map<String, String> q, java.util.function.Predicate<JsonObject> which) {
    List<JsonObject> orders = new ArrayList<>();
    for (JsonObject flat : filter(ordersById(), q)) if (which.test(flat)) orders.add(flat.getAsJsonObject("__container"));
    if (!path.endsWith("/page")) return json(toArray(orders));
    JsonObject page = new JsonObject();
    page.add("items", toArray(page(orders, q)));
    page.addProperty("total", orders.size());
    return json(page);
  }

  /**
   * An order's total from its lines, as the app sums them (OnlineOrderContainer.updateOrderTotalAmount, OnlineOrderItem.totalDiscounted):
   * each line's discounted price times its quantity, to the kopeck, or the line's own total when that is within a kopeck of it.
   */
  private static java.math.BigDecimal linesTotal(JsonArray items) {
    java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
    for (JsonElement e : items) {
      JsonObject item = e.getAsJsonObject();
      java.math.BigDecimal line = item.get("discountedPrice").getAsBigDecimal().multiply(item.get("quantity").getAsBigDecimal()).setScale(2, java.math.RoundingMode.HALF_UP);
      JsonElement total = item.get("total");
      if (total != null && !total.isJsonNull() && line.subtract(total.getAsBigDecimal()).abs().compareTo(new java.math.BigDecimal("0.01")) <= 0) line = total.getAsBigDecimal();
      sum = sum.add(line);
    }
    return sum;
  }

  /** A route sheet's container whose items also hold the orders put on it (by their lorreRenDocumentId), as a sheet lists its orders. */
  private JsonObject withOrdersOnIt(JsonObject sheet) {
    JsonObject answer = sheet.deepCopy();
    JsonArray items = answer.has("items") && answer.get("items").isJsonArray() ? answer.getAsJsonArray("items") : new JsonArray();
    Set<String> listed = new HashSet<>();
    for (JsonElement e : items) listed.add(str(e.getAsJsonObject(), "id"));
    String sheetId = str(answer.getAsJsonObject("document"), "id");
    for (JsonObject c : collection("online_orders").values()) {
      JsonObject order = c.getAsJsonObject("onlineOrder");
      if (sheetId == null || !sheetId.equals(str(order, "lorreRenDocumentId")) || listed.contains(str(order, "id"))) continue;
      JsonObject item = new JsonObject();
      for (String field : List.of("id", "externalId", "lorreRenDocumentPosition", "size", "currentStatusType", "clientName", "address", "paid", "comment", "deliveryTime", "boxNumbers"))
        if (order.has(field)) item.add(field, order.get(field));
      items.add(item);
    }
    answer.add("items", items);
    return answer;
  }

  private void storeOrder(JsonObject container) {
    JsonObject order = container.getAsJsonObject("onlineOrder");
    String id = str(order, "id");
    if (id == null) { id = String.valueOf(ids.getAndIncrement()); order.addProperty("id", Long.parseLong(id)); }
    collection("online_orders").put(id, container);
  }

  /**
   * A receipt posted for an online order the stand-in holds joins the order: its header and lines go to the
   * order's receipts, and a sale receipt is kept as a completed payment of its total (by card when it was paid
   * by card, else in cash, in its lines' calculation method) tied to it; the order is then paid. A return tied
   * to one of the order's payments (the container's mainPaymentId) is kept as that payment's refund: a payment of
   * its total taken back, pointing at it by mainPaymentId.
   */
  private void attachToOrder(JsonObject receiptContainer) {
    JsonObject receipt = receiptContainer.getAsJsonObject("receipt");
    JsonObject order = str(receipt, "onlineOrderId") == null ? null : collection("online_orders").get(str(receipt, "onlineOrderId"));
    if (order == null) return;
    for (String key : new String[]{"onlineOrderReceipts", "onlineOrderReceiptsItems", "onlineOrderPayments"}) {
      if (!order.has(key) || !order.get(key).isJsonArray()) order.add(key, new JsonArray());
    }
    order.getAsJsonArray("onlineOrderReceipts").add(receipt);
    if (receiptContainer.has("receiptItemList") && receiptContainer.get("receiptItemList").isJsonArray()) {
      for (JsonElement e : receiptContainer.getAsJsonArray("receiptItemList")) {
        JsonObject item = e.getAsJsonObject().deepCopy();
        item.add("receiptId", receipt.get("id"));
        order.getAsJsonArray("onlineOrderReceiptsItems").add(item);
      }
    }
    JsonObject main = null;
    String mainPaymentId = "SALE_RETURN".equals(str(receipt, "receiptType")) ? str(receiptContainer, "mainPaymentId") : null;
    if (mainPaymentId != null)
      for (JsonElement e : order.getAsJsonArray("onlineOrderPayments")) if (mainPaymentId.equals(str(e.getAsJsonObject(), "id"))) main = e.getAsJsonObject();
    if (!"SALE".equals(str(receipt, "receiptType")) && main == null) return;
    if (main == null) order.getAsJsonObject("onlineOrder").addProperty("paid", true);
    JsonObject payments = receipt.has("payments") && receipt.get("payments").isJsonObject() ? receipt.getAsJsonObject("payments") : new JsonObject();
    JsonObject payment = new JsonObject();
    payment.addProperty("id", ids.getAndIncrement());
    payment.add("onlineOrderId", receipt.get("onlineOrderId"));
    payment.add("receiptId", receipt.get("id"));
    payment.add("total", main == null ? receipt.get("totalAmount") : new JsonPrimitive(receipt.get("totalAmount").getAsBigDecimal().negate()));
    if (main != null) payment.add("mainPaymentId", main.get("id"));
    JsonArray lines = receiptContainer.has("receiptItemList") && receiptContainer.get("receiptItemList").isJsonArray() ? receiptContainer.getAsJsonArray("receiptItemList") : new JsonArray();
    if (lines.size() > 0) payment.add("calculationMethod", lines.get(0).getAsJsonObject().get("calculationMethod"));
    payment.addProperty("paymentMethod", payments.has("CARD") || payments.has("Безналичными") ? "CARD" : "CASH");
    payment.addProperty("paymentTime", System.currentTimeMillis());
    payment.addProperty("created", System.currentTimeMillis());
    payment.addProperty("isPaid", true);
    payment.addProperty("paymentCompleted", true);
    order.getAsJsonArray("onlineOrderPayments").add(payment);
  }

  private void lock(JsonObject container, String login, String lockTime) {
    JsonObject order = container.getAsJsonObject("onlineOrder");
    // A lock without a lock time releases the orders the caller has taken.
    if (lockTime == null) {
      if (login.equals(str(order, "responsiblePersonLogin"))) { order.remove("responsiblePersonLogin"); order.remove("endLockTime"); }
      return;
    }
    order.addProperty("responsiblePersonLogin", login);
    order.addProperty("endLockTime", Long.parseLong(lockTime));
  }

  private JsonObject setStatus(JsonObject container, String statusType, String login) {
    if (statusType == null) return null;
    long now = System.currentTimeMillis();
    JsonObject order = container.getAsJsonObject("onlineOrder");
    order.addProperty("currentStatusType", statusType);
    order.addProperty("currentStatusTime", now);
    JsonObject status = new JsonObject();
    status.addProperty("id", ids.getAndIncrement());
    status.add("onlineOrderId", order.get("id"));
    status.addProperty("statusType", statusType);
    status.addProperty("statusDate", now);
    status.addProperty("userLogin", login);
    if (!container.has("onlineOrderStatuses") || !container.get("onlineOrderStatuses").isJsonArray()) container.add("onlineOrderStatuses", new JsonArray());
    container.getAsJsonArray("onlineOrderStatuses").add(status);
    return status;
  }

  private JsonObject lastVisit(JsonObject account, String tradeObjectId) {
    JsonObject last = null;
    for (JsonObject v : collection("visits").values()) {
      if (num(v, "organizationMemberId") != account.get("id").getAsLong()) continue;
      if (tradeObjectId != null && !tradeObjectId.equals(str(v, "evneVexId"))) continue;
      last = v;
    }
    return last;
  }

  private static long latestChange(Map<String, JsonObject> coll) {
    return coll.values().stream().mapToLong(o -> num(o, "changed")).max().orElse(0);
  }

  /** Objects changed within [begin_date, end_date] when the query gives them. */
  private static List<JsonObject> changedBetween(List<JsonObject> list, Map<String, String> q) {
    long begin = q.containsKey("begin_date") ? Long.parseLong(q.get("begin_date")) : Long.MIN_VALUE;
    long end = q.containsKey("end_date") ? Long.parseLong(q.get("end_date")) : Long.MAX_VALUE;
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : list) if (num(o, "changed") >= begin && num(o, "changed") <= end) out.add(o);
    return out;
  }

  private static List<JsonObject> page(List<JsonObject> list, Map<String, String> q) {
    int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
    int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : Integer.MAX_VALUE;
    return list.subList(Math.min(offset, list.size()), (int) Math.min(list.size(), (long) offset + limit));
  }

  /**
   * Every other resource: a collection per path. "…/list/read…" lists (filtered by the query
   * parameters that name fields of the stored objects), "…/list/delete" removes the posted ids,
   * "…/list/update" stores the posted objects, POST stores and answers the new id, GET/PUT/DELETE
   * with a trailing id read, change and remove one object.
   */
  private Reply generic(String method, String[] seg, Map<String, String> q, JsonElement body) {
    int list = indexOf(seg, "list");
    if (list >= 0) {
      String name = join(seg, 0, list);
      String action = join(seg, list + 1, seg.length);
      Map<String, JsonObject> coll = collection(name);
      if (action.startsWith("delete")) {
        for (JsonElement id : body.getAsJsonArray()) coll.remove(id.getAsString());
        return new Reply(200, null, null);
      }
      if (action.startsWith("update") || action.startsWith("create")) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : body.getAsJsonArray()) ids.add(store(name, withQuery(e.getAsJsonObject().deepCopy(), q), null));
        return json(ids);
      }
      return json(toArray(filter(coll, q)));
    }
    String last = seg[seg.length - 1];
    boolean hasId = seg.length > 1 && (ID_SEGMENT.matcher(last).matches() || collection(join(seg, 0, seg.length - 1)).containsKey(last));
    String name = hasId ? join(seg, 0, seg.length - 1) : join(seg, 0, seg.length);
    Map<String, JsonObject> coll = collection(name);
    switch (method) {
      case "GET":
        if (!hasId) return json(toArray(filter(coll, q)));
        return coll.containsKey(last) ? json(coll.get(last)) : error(404, "Not found: " + name + "/" + last);
      case "DELETE":
        return coll.remove(last) != null ? new Reply(200, null, null) : error(404, "Not found: " + name + "/" + last);
      case "PUT": {
        if (body == null || !body.isJsonObject()) {
          if (hasId && coll.containsKey(last)) { q.forEach((k, v) -> coll.get(last).addProperty(camel(k), v)); return new Reply(200, null, null); }
          return error(hasId ? 404 : 400, "Nothing to update");
        }
        JsonObject obj = body.getAsJsonObject().deepCopy();
        String id = hasId ? last : (obj.has("id") && !obj.get("id").isJsonNull() ? obj.get("id").getAsString() : null);
        if (hasId && !coll.containsKey(last)) return error(404, "Not found: " + name + "/" + last);
        return text(store(name, withQuery(obj, q), id));
      }
      case "POST": {
        if (body != null && body.isJsonArray()) {
          JsonArray ids = new JsonArray();
          for (JsonElement e : body.getAsJsonArray()) ids.add(store(name, withQuery(e.getAsJsonObject().deepCopy(), q), null));
          return json(ids);
        }
        JsonObject obj = body != null && body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
        return text(store(name, withQuery(obj, q), null));
      }
      default:
        return error(405, "Method not allowed");
    }
  }

  // ---------------------------------------------------------------- accounts and tokens

  private Reply token(Map<String, String> form) {
    String grant = form.getOrDefault("grant_type", "");
    JsonObject account;
    switch (grant) {
      case "password":
      case "mfa": {
        account = accountsByLogin.get(digitsOrEmail(form.getOrDefault("username", "")));
        if (account == null || !passwordMatches(account, form.get("password"))) return oauthError(400, "Bad credentials");
        if (grant.equals("mfa")) {
          Sms sms = checkSms(form.get("session_id"), str(account, "login"), form.get("code"), "mfa");
          if (sms == null) return oauthError(400, "Bad credentials");
          smsBySession.remove(sms.sessionId);
        } else if (account.has("mfa") && account.get("mfa").getAsBoolean()) {
          return oauthError(401, "Second factor required");
        }
        break;
      }
      case "refresh_token": {
        String refresh = form.getOrDefault("refresh_token", "").replaceFirst("^Bearer ", "");
        Long userId = userByRefreshToken.remove(refresh);
        if (userId == null) return oauthError(401, "Invalid refresh token");
        account = accountById(userId);
        break;
      }
      default:
        return oauthError(400, "Unsupported grant type");
    }
    long userId = account.get("id").getAsLong();
    String access = randomToken(), refresh = randomToken();
    userByAccessToken.put(access, userId);
    userByRefreshToken.put(refresh, userId);
    JsonObject answer = new JsonObject();
    answer.addProperty("access_token", access);
    answer.addProperty("token_type", "bearer");
    answer.addProperty("refresh_token", refresh);
    answer.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
    answer.addProperty("scope", "read write");
    answer.addProperty("user_id", userId);
    return json(answer);
  }

  private Reply confirmRegistration(JsonObject info) {
    JsonObject user = info.getAsJsonObject("userInfo");
    String login = user == null ? null : digitsOrEmail(str(user, "login"));
    Sms sms = checkSms(str(info, "sessionId"), login, str(info, "confirmationCode"), "registration");
    if (sms == null) return error(400, "Wrong confirmation code");
    if (accountsByLogin.containsKey(login)) return error(400, "User already registered");
    JsonObject account = user.deepCopy();
    account.addProperty("login", login);
    account.addProperty("id", ids.getAndIncrement());
    accountsByLogin.put(login, account);
    smsBySession.remove(sms.sessionId);
    return new Reply(200, null, null);
  }

  private Sms sendSms(String phone, String purpose) {
    String code = String.format("%04d", random.nextInt(10000));
    Sms sms = new Sms(UUID.randomUUID().toString(), phone, code, purpose);
    smsBySession.put(sms.sessionId, sms);
    lastSmsByPhone.put(phone, sms);
    System.out.println("[stand-in] SMS to " + phone + " (" + purpose + "): " + code);
    return sms;
  }

  private Sms checkSms(String sessionId, String login, String code, String purpose) {
    Sms sms = sessionId == null ? null : smsBySession.get(sessionId);
    if (sms == null || !sms.purpose.equals(purpose) || !sms.code.equals(code)) return null;
    return login != null && sms.phone.equals(digitsOrEmail(login)) ? sms : null;
  }

  private boolean passwordMatches(JsonObject account, String sent) {
    return sent != null && sent.equals(str(account, "password"));
  }

  private Long userOf(String authorization) {
    if (authorization == null) return null;
    return userByAccessToken.get(authorization.replaceFirst("^(?i)bearer ", ""));
  }

  private JsonObject accountById(long id) {
    for (JsonObject a : accountsByLogin.values()) if (a.get("id").getAsLong() == id) return a;
    throw new IllegalStateException("token of a deleted user");
  }

  // ---------------------------------------------------------------- storage helpers

  private Map<String, JsonObject> collection(String name) {
    return collections.computeIfAbsent(name, k -> new LinkedHashMap<>());
  }

  /** Stores obj under its id (given, its own, or a new one when it has none or 0, a new object's id) and answers the id. */
  private String store(String name, JsonObject obj, String id) {
    if (id == null && obj.has("id") && !obj.get("id").isJsonNull() && !obj.get("id").getAsString().equals("0")) id = obj.get("id").getAsString();
    boolean stringIds = STRING_ID_COLLECTIONS.contains(name);
    if (id == null) id = stringIds ? UUID.randomUUID().toString() : String.valueOf(ids.getAndIncrement());
    if (stringIds) obj.addProperty("id", id); else obj.addProperty("id", Long.parseLong(id));
    long now = System.currentTimeMillis();
    if (!obj.has("created") || obj.get("created").isJsonNull()) obj.addProperty("created", now);
    obj.addProperty("changed", now);
    collection(name).put(id, obj);
    return id;
  }

  private JsonObject workplaceContainer(String workplaceId) {
    JsonObject wp = collection("workplace").get(workplaceId);
    JsonObject container = new JsonObject();
    container.add("workplace", wp);
    JsonObject device = wp == null || !wp.has("deviceToken") || wp.get("deviceToken").isJsonNull() ? null : devicesByToken.get(str(wp, "deviceToken"));
    if (device != null) { device = device.deepCopy(); device.remove("userId"); }
    container.add("deviceAccount", device);
    container.add("workplace2EvneVexList", toArray(filter(collection("workplace2trade_object"), Map.of("workplace_id", workplaceId))));
    JsonObject template = wp != null && wp.has("templateId") && !wp.get("templateId").isJsonNull()
        ? collection("workplace_template").get(str(wp, "templateId")) : null;
    container.add("workplaceTemplate", template);
    container.add("workplaceTemplateValueMap", wp == null ? null : wp.has("templateValueMap") ? wp.get("templateValueMap") : new JsonObject());
    return container;
  }

  /** Objects whose fields equal the query parameters that name them (snake_case → camelCase). */
  private List<JsonObject> filter(Map<String, JsonObject> coll, Map<String, String> q) {
    List<JsonObject> out = new ArrayList<>();
    outer:
    for (JsonObject o : coll.values()) {
      for (Map.Entry<String, String> e : q.entrySet()) {
        String field = FIELD_ALIASES.getOrDefault(e.getKey(), camel(e.getKey()));
        if (e.getValue() == null || !o.has(field) || o.get(field).isJsonNull()) continue;
        JsonElement v = o.get(field);
        String have = v.isJsonPrimitive() ? v.getAsString() : v.toString();
        if (!List.of(e.getValue().split(MULTI)).contains(have)) continue outer;
      }
      out.add(o);
    }
    return out;
  }

  /** The organisation's tariffs held under "tariffs/organization" (seeded) whose stock is not used up. */
  private List<JsonObject> currentTariffs(String orgId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject t : collection("tariffs/organization").values()) {
      if (orgId != null && orgId.equals(str(t, "organizationId")) && num(t, "stock") > 0) out.add(t);
    }
    return out;
  }

  private JsonObject withQuery(JsonObject obj, Map<String, String> q) {
    String org = q.get("organization_id");
    if (org != null && (!obj.has("organizationId") || obj.get("organizationId").isJsonNull())) obj.addProperty("organizationId", org);
    return obj;
  }

  // ---------------------------------------------------------------- small helpers

  private Reply json(JsonElement e) { return new Reply(200, gson.toJson(e), "application/json; charset=utf-8"); }
  private Reply text(String s) { return new Reply(200, s, "text/plain; charset=utf-8"); }

  /** The backend's error body: ErrorInfo {type, message}. */
  private Reply error(int status, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("type", "ERROR");
    o.addProperty("message", message);
    return new Reply(status, gson.toJson(o), "application/json; charset=utf-8");
  }

  private Reply oauthError(int status, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("error", status == 401 ? "mfa_required" : "invalid_grant");
    o.addProperty("message", message);
    return new Reply(status, gson.toJson(o), "application/json; charset=utf-8");
  }

  private static JsonArray toArray(List<JsonObject> list) { JsonArray a = new JsonArray(); list.forEach(a::add); return a; }
  private static String str(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }
  private static long num(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0L; }
  private static int indexOf(String[] a, String s) { for (int i = 0; i < a.length; i++) if (a[i].equals(s)) return i; return -1; }
  private static String join(String[] a, int from, int to) { return String.join("/", java.util.Arrays.copyOfRange(a, from, to)); }
  private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
  private static String digits(String s) { return s.replaceAll("\\D", ""); }
  private static String digitsOrEmail(String login) { return login.contains("@") ? login.trim().toLowerCase() : digits(login); }

  private static String camel(String snake) {
    StringBuilder b = new StringBuilder();
    boolean up = false;
    for (char c : snake.toCharArray()) {
      if (c == '_') { up = true; continue; }
      b.append(up ? Character.toUpperCase(c) : c);
      up = false;
    }
    return b.toString();
  }

  private String randomToken() {
    byte[] b = new byte[24];
    random.nextBytes(b);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
  }

  /** SHA-256 of the UTF-8 text, Base64 without line breaks: how the app sends passwords. */
  static String sha256Base64(String plain) {
    try {
      return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(plain.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static Map<String, String> parseForm(String s) {
    Map<String, String> m = new LinkedHashMap<>();
    if (s == null || s.isEmpty()) return m;
    for (String pair : s.split("&")) {
      int i = pair.indexOf('=');
      String key = decode(i < 0 ? pair : pair.substring(0, i)), value = i < 0 ? "" : decode(pair.substring(i + 1));
      m.merge(key, value, (a, b) -> a + MULTI + b);
    }
    return m;
  }

  /** A multipart form as one object: a file part's bytes (Base64) under its name, with its fileName; another part's text under its name, when not taken. */
  private static JsonObject multipart(byte[] body, String contentType) {
    JsonObject form = new JsonObject();
    String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
    for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
      int split = part.indexOf("\r\n\r\n");
      java.util.regex.Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
      if (!name.find() || !part.endsWith("\r\n")) continue;
      byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
      java.util.regex.Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
      if (file.find()) {
        form.addProperty("fileName", file.group(1));
        form.addProperty(name.group(1), Base64.getEncoder().encodeToString(content));
      } else if (!form.has(name.group(1))) {
        form.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
      }
    }
    return form;
  }

  private static byte[] readAll(InputStream in) throws IOException { return in.readAllBytes(); }
}
