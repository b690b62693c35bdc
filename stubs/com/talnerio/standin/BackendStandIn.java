package com.talnerio.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the servers the app calls, which can't be reached here: the T24 REST API (/T24RESTApi, /T24RESTWeb),
 * the SMS gateway (/bulksms/bulksms), the PayBack SOAP service (/PBExternalServices/v1/soap), and through TrackingApi
 * the uninstall-tracking API (/api/v1/). It listens on 127.0.0.1:18089 only, answers from data.json beside this file
 * (or the file the system property standin.data names), and keeps what the app sends in that data, in memory.
 * GET /standin/state shows all of it; kept(), lastSms(), otp(), customer() and complaints() read it for tests.
 */
public class BackendStandIn {

    public static final int PORT = Integer.getInteger("standin.port", 18089);
    private static final String ROOT = "http://127.0.0.1:" + PORT;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HttpServer server;
    private static TrackingApi tracking;
    private static JsonObject data;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println(server != null ? "Backend stand-in listening on " + ROOT : "A stand-in already runs on " + ROOT);
        if (server != null) Thread.currentThread().join();
    }

    /** Starts the stand-in once per JVM; when a stand-in of another process already holds the port, uses that one. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            load();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            s.createContext("/T24RESTApi/", BackendStandIn::t24);
            s.createContext("/T24RESTWeb/", BackendStandIn::t24);
            s.createContext("/bulksms/bulksms", BackendStandIn::sms);
            s.createContext("/PBExternalServices/v1/soap", BackendStandIn::payback);
            s.createContext("/api/v1/", tracking);
            s.createContext("/images/", BackendStandIn::image);
            s.createContext("/standin/state", x -> send(x, 200, "application/json", GSON.toJson(state())));
            s.createContext("/standin/reset", x -> {
                load();
                send(x, 200, "application/json", "{}");
            });
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (BindException e) {
            kept(); // fails unless what holds the port is a stand-in
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void load() throws IOException {
        String file = System.getProperty("standin.data", "stubs/com/talnerio/standin/data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        tracking = tracking == null ? new TrackingApi(data.getAsJsonObject("tracking")) : tracking;
        tracking.clear();
    }

    /** Puts the running stand-in back to its data file, forgetting what the app sent (each test starts so). */
    public static void reset() {
        try {
            new URL(ROOT + "/standin/reset").openStream().close();
        } catch (IOException e) {
            throw new IllegalStateException("no backend stand-in answers on " + ROOT, e);
        }
    }

    // ---- what tests read (over HTTP, so it works whichever process runs the stand-in) ----

    /** Everything the running stand-in holds: the data file's records with what the app sent, and "trackingReceived". */
    public static JsonObject kept() {
        try (InputStream in = new URL(ROOT + "/standin/state").openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("no backend stand-in answers on " + ROOT, e);
        }
    }

    /** The text of the last SMS sent to number, or null. */
    public static String lastSms(String number) {
        JsonObject sms = last(kept().getAsJsonArray("smsSent"), "destination", number);
        return sms == null ? null : str(sms, "message");
    }

    /** The one-time password in the last SMS sent to number, or null. */
    public static String otp(String number) {
        String text = lastSms(number);
        Matcher m = Pattern.compile("(\\d{4,6})\\D*$").matcher(text == null ? "" : text);
        return m.find() ? m.group(1) : null;
    }

    /** A customer as kept: profile, custToken, balance, recharges (with payments), coupons, linked numbers. */
    public static JsonObject customer(String number) {
        return last(kept().getAsJsonArray("customers"), "number", number);
    }

    /** The complaints filed for number. */
    public static JsonArray complaints(String number) {
        return all(kept().getAsJsonArray("complaints"), "custMobile", number);
    }

    /** A fresh app token, asked for as the app's launcher asks for it. */
    public static String appToken() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ROOT + "/T24RESTApi/rest/auth-v1/appToken").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(GSON.toJson(kept().getAsJsonArray("appClients").get(0)).getBytes(StandardCharsets.UTF_8));
            JsonObject a = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            return a.getAsJsonObject("data").get("appToken").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized JsonObject state() {
        JsonObject s = data.deepCopy();
        JsonObject t = new JsonObject();
        t.add("pushTokens", GSON.toJsonTree(tracking.getPushTokens()));
        t.add("heartbeats", GSON.toJsonTree(tracking.getHeartbeats()));
        t.add("events", GSON.toJsonTree(tracking.getEvents()));
        JsonObject userData = new JsonObject();
        for (String uuid : tracking.getPushTokens().keySet()) userData.add(uuid, tracking.getUserData(uuid));
        for (JsonObject o : tracking.getEvents()) userData.add(str(o, "uuid"), tracking.getUserData(str(o, "uuid")));
        for (JsonObject o : tracking.getHeartbeats()) userData.add(str(o, "uuid"), tracking.getUserData(str(o, "uuid")));
        t.add("userData", userData);
        t.addProperty("refused", tracking.getRefusedCount());
        s.add("trackingReceived", t);
        return s;
    }

    // ---- T24 REST API: JSON bodies (or query parameters) in, {isSuccessful, msgCode, msgDesc, data} out ----

    private static void t24(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        String raw = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject in = raw.trim().startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : params(raw);
        params(x.getRequestURI().getRawQuery()).entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
        JsonObject out;
        synchronized (BackendStandIn.class) {
            out = answer(path.substring(path.lastIndexOf('/') + 1), in);
        }
        if (out == null) send(x, 404, "text/plain", "no such endpoint: " + path);
        else send(x, 200, "application/json", GSON.toJson(out));
    }

    private static JsonObject answer(String op, JsonObject in) {
        String[] appTokenOps = {"validateT24Number", "registration", "getprofile", "stvList", "browsePlan", "PromoList", "TAC",
                "getAllStores", "getState", "getAllLanguages", "getLanguageStaticContent", "compType", "postComp", "whatsNew", "getAppVersion"};
        for (String o : appTokenOps)
            if (o.equals(op) && !contains(data.getAsJsonArray("appTokens"), str(in, "appToken")))
                return fail("401", "Invalid app token");
        JsonObject c;
        switch (op) {
            case "appToken":
                for (JsonElement e : data.getAsJsonArray("appClients")) {
                    JsonObject client = e.getAsJsonObject();
                    if (str(client, "requesterId").equals(str(in, "requesterId")) && str(client, "userId").equals(str(in, "userId"))
                            && str(client, "password").equals(str(in, "password"))) {
                        String token = "AT-" + UUID.randomUUID();
                        data.getAsJsonArray("appTokens").add(token);
                        return ok(object("appToken", token));
                    }
                }
                return fail("401", "Invalid requester credentials");
            case "validateT24Number":
                return customerOf(str(in, "mobileNo")) == null ? fail("404", "Not a T24 number") : ok(object("mobileNo", str(in, "mobileNo")));
            case "registration":
                c = customerOf(str(in, "registeredID"));
                if (c == null) return fail("404", "Not a T24 number");
                if (c.has("profile")) return fail("409", "Customer already registered");
                JsonObject profile = new JsonObject();
                for (String k : new String[]{"firstName", "lastName", "dob", "gender", "email"}) profile.addProperty(k, str(in, k));
                c.add("profile", profile);
                c.addProperty("custToken", "CT-" + c.get("number").getAsString() + "-" + UUID.randomUUID().toString().substring(0, 4));
                return ok(object("custToken", str(c, "custToken")));
            case "getprofile":
                c = customerOf(str(in, "registeredID"));
                return c == null || !c.has("profile") ? fail("404", "User does not exist. Please sign up") : ok(profileOf(c));
            case "updateProfile":
                if ((c = signedIn(in, "registeredID")) == null) return fail("401", "Invalid customer token");
                for (String k : new String[]{"firstName", "lastName", "dob", "gender", "email"})
                    c.getAsJsonObject("profile").addProperty(k, str(in, k));
                return ok(profileOf(c));
            case "balance":
                if ((c = signedIn(in, "mobileNo")) == null) return fail("401", "Invalid customer token");
                JsonArray rows = new JsonArray();
                rows.add(balanceOf(c));
                for (JsonElement l : c.getAsJsonArray("linked")) rows.add(balanceOf(customerOf(str(l.getAsJsonObject(), "cardNo"))));
                return ok(rows);
            case "LinkCard":
                if ((c = signedIn(in, "registeredID")) == null) return fail("401", "Invalid customer token");
                String number = str(in, "cardNo");
                if (customerOf(number) == null) return fail("404", "Not a T24 number");
                if (number.equals(str(c, "number")) || last(c.getAsJsonArray("linked"), "cardNo", number) != null)
                    return fail("409", "Number already linked");
                JsonObject link = object("cardNo", number);
                link.addProperty("cardType", str(in, "cardType"));
                link.addProperty("cardHolderName", str(in, "cardHolderName"));
                c.getAsJsonArray("linked").add(link);
                return ok(link);
            case "coupons":
                return (c = signedIn(in, "registeredID")) == null ? fail("401", "Invalid customer token") : ok(c.get("coupons"));
            case "ShoppingHistory":
                if ((c = signedIn(in, "registeredID")) == null) return fail("401", "Invalid customer token");
                return c.getAsJsonArray("shopping").size() == 0 ? fail("404", "No shopping history") : ok(c.get("shopping"));
            case "TxnHistory":
                return (c = signedIn(in, "registeredId")) == null ? fail("401", "Invalid customer token") : ok(c.get("recharges"));
            case "TxnStatus":
                if ((c = signedIn(in, "registeredId")) == null) return fail("401", "Invalid customer token");
                JsonObject txn = last(c.getAsJsonArray("recharges"), "txnNo", str(in, "txnNo"));
                return txn == null ? fail("404", "No such transaction") : ok(txn);
            case "HashCreation":
                return hashCreation(in);
            case "payusuccess":
            case "payufailure":
                return paymentResult(in, op.equals("payusuccess") && "success".equalsIgnoreCase(str(in, "status")));
            case "stvList":
                return ok(all(data.getAsJsonArray("tariffPlans"), "operatorID", str(in, "operatorID")));
            case "browsePlan":
                JsonArray plans = new JsonArray();
                for (JsonElement e : all(data.getAsJsonArray("tariffPlans"), "operatorID", str(in, "operatorId"))) {
                    JsonObject p = e.getAsJsonObject();
                    if (!str(in, "circleId").isEmpty() && !str(in, "circleId").equals(str(p, "circleID"))) continue;
                    JsonObject plan = object("categoryName", str(p, "category"));
                    plan.addProperty("amount", str(p, "amount"));
                    plan.addProperty("description", str(p, "description_1"));
                    plan.addProperty("validity", str(p, "validityMsg"));
                    plans.add(plan);
                }
                return ok(plans);
            case "PromoList":
                String format = str(in, "formatID").trim();
                return ok(format.isEmpty() ? data.get("promos") : all(data.getAsJsonArray("promos"), "promoFormat", format));
            case "TAC":
                JsonArray terms = new JsonArray();
                for (JsonElement e : all(data.getAsJsonArray("terms"), "category", str(in, "category")))
                    if (str(in, "subCategory").isEmpty() || str(in, "subCategory").equals(str(e.getAsJsonObject(), "subCategory"))) terms.add(e);
                return terms.size() == 0 ? fail("404", "No record found") : ok(terms);
            case "whatsNew":
                JsonElement news = data.getAsJsonObject("whatsNew").get(str(in, "category"));
                return ok(news == null ? new JsonArray() : news);
            case "getState":
                return ok(str(in, "stateName").isEmpty() ? data.get("states") : all(data.getAsJsonArray("states"), "stateName", str(in, "stateName")));
            case "getAllStores":
                JsonArray stores = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("stores")) {
                    JsonObject s = e.getAsJsonObject();
                    if (matches(in, "state", s, "state") && matches(in, "city", s, "city") && matches(in, "formatCode", s, "formatCode")) stores.add(s);
                }
                return ok(stores);
            case "getAllLanguages":
                JsonArray names = new JsonArray();
                data.getAsJsonObject("languages").keySet().forEach(names::add);
                return ok(names);
            case "getLanguageStaticContent":
                JsonElement pack = data.getAsJsonObject("languages").get(str(in, "languageName"));
                return pack == null ? fail("404", "No such language") : ok(pack);
            case "getAppVersion":
                return ok(object("appVersion", str(data, "appVersion")));
            case "compType":
                return ok(data.get("feedbackTypes"));
            case "postComp":
                JsonObject type = last(data.getAsJsonArray("feedbackTypes"), "fdbkTypeId", str(in, "compTypeID"));
                if (type == null || last(type.getAsJsonArray("feedbackSubType"), "fdbkSubTypeId", str(in, "compSubTypeId")) == null)
                    return fail("400", "Unknown complaint type");
                JsonArray complaints = data.getAsJsonArray("complaints");
                JsonObject complaint = object("complainNo", "CMP" + (5001 + complaints.size()));
                complaint.addProperty("compTypeID", str(in, "compTypeID"));
                complaint.addProperty("ompSubTypeID", str(in, "compSubTypeId"));
                complaint.addProperty("subject", str(in, "subject"));
                JsonArray messages = new JsonArray();
                messages.add(object("message", str(in, "message")));
                complaint.add("msgDetail", messages);
                complaint.addProperty("creationDate", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                complaint.addProperty("status", "Open");
                complaint.addProperty("terminateDate", "");
                for (String k : new String[]{"custMobile", "custName", "custEmail", "alternativeNo", "isAppCust"}) complaint.addProperty(k, str(in, k));
                complaints.add(complaint);
                return ok(object("complaintNo", str(complaint, "complainNo")));
            case "myComp":
                return (c = signedIn(in, "registeredId")) == null ? fail("401", "Invalid customer token")
                        : ok(all(data.getAsJsonArray("complaints"), "custMobile", str(c, "number")));
            case "authCustomer":
            case "validateUser":
                JsonObject card = last(data.getAsJsonArray("bbpcCards"), op.equals("authCustomer") ? "customerID" : "userName",
                        str(in, op.equals("authCustomer") ? "customerID" : "userName"));
                if (card == null || str(in, "password").isEmpty() || !str(card, "password").equals(str(in, "password")))
                    return fail("401", "Invalid login");
                JsonObject account = new JsonObject();
                for (String k : new String[]{"id", "fName", "lastName", "custDOB", "custEmail"}) account.add(k, card.get(k));
                return ok(account);
            case "cardDetails":
            case "redeemHistory":
                card = last(data.getAsJsonArray("bbpcCards"), "id", str(in, "id"));
                return card == null ? fail("404", "No such card") : ok(card.get(op.equals("cardDetails") ? "card" : "redeemHistory"));
            default:
                return null;
        }
    }

    /** Answers the PayU hash request and opens the transaction it is for (status 15010, processing). */
    private static JsonObject hashCreation(JsonObject in) {
        JsonObject c = signedIn(in, "accRegMobile");
        if (c == null) return fail("401", "Invalid customer token");
        JsonArray recharges = c.getAsJsonArray("recharges");
        String key = str(data.getAsJsonObject("payu"), "key"), salt = str(data.getAsJsonObject("payu"), "salt");
        String txnNo = "T24TXN" + System.currentTimeMillis() % 100000000 + recharges.size();
        String product = str(in, "productInfo"), credential = key + ":" + str(c, "number");
        JsonObject txn = object("txnNo", txnNo);
        txn.addProperty("rechargedNo", product.contains("-") ? product.substring(product.indexOf('-') + 1) : str(c, "number"));
        txn.addProperty("txnAmt", str(in, "amount"));
        txn.addProperty("txnDate", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        txn.addProperty("paymentStatus", "15010");
        txn.addProperty("operatorID", str(in, "udf3"));
        txn.addProperty("circleID", str(in, "circleID"));
        txn.addProperty("promoCode", str(in, "udf5"));
        JsonObject d = object("key", key);
        d.addProperty("txnNo", txnNo);
        d.addProperty("payuSURL", ROOT + "/T24RESTWeb/PayUWeb/payusuccess");
        d.addProperty("payuFURL", ROOT + "/T24RESTWeb/PayUWeb/payufailure");
        d.addProperty("payuDebug", "0");
        d.addProperty("userCredential", credential);
        d.addProperty("paymentHash", sha512(key, txnNo, str(in, "amount"), product, str(in, "firstName"), str(in, "email"),
                str(in, "udf1"), str(in, "udf2"), str(in, "udf3"), str(in, "udf4"), str(in, "udf5"), "", "", "", "", "", salt));
        String[][] commands = {{"vasHash", "vas_for_mobile_sdk", "default"}, {"merchantIbiboCodesHash", "get_merchant_ibibo_codes", "default"},
                {"merchantCodesHash", "get_merchant_codes", "default"}, {"paymentRelatedMobileHash", "payment_related_details_for_mobile_sdk", credential},
                {"saveUserCardHash", "save_user_card", credential}, {"getUserCardHash", "get_user_cards", credential},
                {"editUserCardHash", "edit_user_card", credential}, {"deleteCardHash", "delete_user_card", credential}};
        for (String[] command : commands) d.addProperty(command[0], sha512(key, command[1], command[2], salt));
        txn.addProperty("hash", str(d, "paymentHash"));
        recharges.add(txn);
        return ok(d);
    }

    /** PayU's call to the success or failure URL: closes the transaction; a paid promo code becomes the customer's coupon. */
    private static JsonObject paymentResult(JsonObject in, boolean paid) {
        for (JsonElement e : data.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject(), txn = last(c.getAsJsonArray("recharges"), "txnNo", str(in, "txnid"));
            if (txn == null) continue;
            txn.addProperty("paymentStatus", paid ? "15050" : "15999");
            JsonObject promo = last(data.getAsJsonArray("promos"), "promoCode", str(txn, "promoCode"));
            if (paid && promo != null) {
                JsonObject coupon = promo.deepCopy();
                coupon.addProperty("couponCode", str(promo, "promoCode") + "-" + str(txn, "txnNo"));
                coupon.addProperty("couponStartDate", str(txn, "txnDate").split(" ")[0]);
                coupon.addProperty("couponEndDate", str(promo, "promoEndDate"));
                coupon.addProperty("circleId", str(promo, "circleID"));
                coupon.addProperty("promoSelected", "N");
                c.getAsJsonArray("coupons").add(coupon);
            }
            return ok(txn);
        }
        return fail("404", "No such transaction");
    }

    private static JsonObject profileOf(JsonObject c) {
        JsonObject p = c.getAsJsonObject("profile").deepCopy();
        p.addProperty("custToken", str(c, "custToken"));
        p.addProperty("t24Cust", true);
        p.addProperty("contactNo", str(c, "number"));
        return p;
    }

    private static JsonObject balanceOf(JsonObject c) {
        JsonObject b = c.getAsJsonObject("balance").deepCopy();
        b.addProperty("mobileNo", str(c, "number"));
        return b;
    }

    private static JsonObject customerOf(String number) {
        return last(data.getAsJsonArray("customers"), "number", number);
    }

    /** The registered customer whose number is in[numberKey], when in's custToken is that customer's. */
    private static JsonObject signedIn(JsonObject in, String numberKey) {
        JsonObject c = customerOf(str(in, numberKey));
        return c != null && c.has("custToken") && str(c, "custToken").equals(str(in, "custToken")) ? c : null;
    }

    // ---- SMS gateway: GET with username, password, destination, source and message ----

    private static void sms(HttpExchange x) throws IOException {
        JsonObject in = params(x.getRequestURI().getRawQuery());
        String reply;
        synchronized (BackendStandIn.class) {
            JsonObject account = data.getAsJsonObject("smsAccount");
            if (!str(account, "username").equals(str(in, "username")) || !str(account, "password").equals(str(in, "password"))) {
                reply = "1703";
            } else if (!str(in, "destination").matches("\\d{10,12}")) {
                reply = "1706";
            } else {
                String id = UUID.randomUUID().toString();
                JsonObject sms = object("id", id);
                for (String k : new String[]{"destination", "source", "message"}) sms.addProperty(k, str(in, k));
                data.getAsJsonArray("smsSent").add(sms);
                reply = "1701|" + str(in, "destination") + "|" + id;
            }
        }
        send(x, 200, "text/plain", reply);
    }

    // ---- PayBack SOAP service: GetAccountBalanceRequest by card (classifier 1) or mobile number (3) and PIN ----

    private static void payback(HttpExchange x) throws IOException {
        String request = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String principal = xml(request, "PrincipalValue"), classifier = xml(request, "PrincipalClassifier"), pin = xml(request, "Credential");
        JsonObject card;
        synchronized (BackendStandIn.class) {
            card = last(data.getAsJsonArray("paybackCards"), "1".equals(classifier) ? "cardNumber" : "mobile", principal);
            JsonObject kept = object("principal", principal);
            kept.addProperty("classifier", classifier);
            data.getAsJsonArray("paybackRequests").add(kept);
        }
        String ns = " xmlns:typ=\"http://www.payback.net/lmsglobal/ws/v1/extint/types\" xmlns:typ1=\"http://www.payback.net/lmsglobal/xsd/v1/types\"";
        String body;
        boolean refused = card == null || !("1".equals(classifier) || "3".equals(classifier)) || !str(card, "pin").equals(pin);
        if (refused) {
            body = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>Authentication failed</faultstring><detail>"
                    + "<typ:GetAccountBalanceFault" + ns + "><typ1:Code>" + (card == null ? "UNKNOWN_PRINCIPAL" : "INVALID_CREDENTIAL")
                    + "</typ1:Code></typ:GetAccountBalanceFault></detail></soapenv:Fault>";
        } else {
            body = "<typ:GetAccountBalanceResponse" + ns + "><typ:AccountBalanceDetails><typ1:TotalPointsAmount>" + str(card, "totalPoints")
                    + "</typ1:TotalPointsAmount><typ1:AvailablePointsAmount>" + str(card, "availablePoints") + "</typ1:AvailablePointsAmount>"
                    + "<typ1:NextExpiryDate>" + str(card, "nextExpiryDate") + "</typ1:NextExpiryDate></typ:AccountBalanceDetails></typ:GetAccountBalanceResponse>";
        }
        send(x, refused ? 500 : 200, "text/xml; charset=UTF-8",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                        + body + "</soapenv:Body></soapenv:Envelope>");
    }

    private static String xml(String request, String element) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + element + ">([^<]*)</").matcher(request);
        return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&apos;", "'").replace("&amp;", "&").trim() : "";
    }

    /** The banner, offer and coupon images the data file names: a small plain picture. */
    private static void image(HttpExchange x) throws IOException {
        BufferedImage picture = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(x.getRequestURI().getPath().hashCode() & 0xffffff);
        for (int i = 0; i < 64 * 32; i++) picture.setRGB(i % 64, i / 64, colour.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(x, 200, "image/png", png.toByteArray());
    }

    // ---- helpers ----

    private static JsonObject ok(JsonElement d) {
        JsonObject o = envelope(true, "200", "Success");
        o.add("data", d == null ? JsonNull.INSTANCE : d);
        return o;
    }

    private static JsonObject fail(String code, String desc) {
        return envelope(false, code, desc);
    }

    private static JsonObject envelope(boolean success, String code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccessful", success);
        o.addProperty("msgCode", code);
        o.addProperty("msgDesc", desc);
        return o;
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    /** A string member, "" when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A filter of the request that is empty, or equal (ignoring case) to the record's value. */
    private static boolean matches(JsonObject in, String key, JsonObject record, String recordKey) {
        return str(in, key).trim().isEmpty() || str(in, key).trim().equalsIgnoreCase(str(record, recordKey));
    }

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static JsonArray all(JsonArray a, String key, String value) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (str(e.getAsJsonObject(), key).equals(value)) r.add(e);
        return r;
    }

    private static JsonObject last(JsonArray a, String key, String value) {
        JsonArray r = all(a, key, value);
        return r.size() == 0 || value == null || value.isEmpty() ? null : r.get(r.size() - 1).getAsJsonObject();
    }

    private static JsonObject params(String query) {
        JsonObject o = new JsonObject();
        if (query != null && !query.isEmpty())
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                o.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return o;
    }

    private static String sha512(String... parts) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(String.join("|", parts).getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange x, int status, String type, String body) throws IOException {
        send(x, status, type + (type.contains("charset") ? "" : "; charset=UTF-8"), body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
