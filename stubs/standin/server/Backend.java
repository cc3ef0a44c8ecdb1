// Stand-in for the app's own backend: the REST endpoints of the app's Retrofit interfaces
// (AuthApiService, ProfileApiService, GroupApi, PlaceApi, LocationApiService, GoogleApiService,
// InviteApiService, SubscriptionApi), doing the work on the data in Store.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Answers the app's REST calls against the data in Store: handle passes each request to route and
 * turns any HttpError thrown on the way into a JSON reply {"message": ...} with that status code.
 * route picks the endpoint by exact path or by match(), where the path must have the same number
 * of segments as the pattern and each {} segment must be non-empty. It then checks the method with
 * allow(), which gives 405 for any other. Only the login and avatar paths are answered before the
 * token is looked up; every other path needs a known token or gets 401. Bodies are read through
 * object() and str/num/bool, so an empty body is an empty object and an absent or null key reads
 * as null. Methods change Store's maps and lists in place, with no locking of their own.
 */
final class Backend {
    /** The header the app's AuthInterceptor sets: the raw token, no "Bearer". */
    static final String AUTH_HEADER = "Dradario-Authorization";
    static final long INVITE_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;
    /** Reverse geocoding answers with address-book entries closer than this (metres). */
    static final double ADDRESS_RADIUS_M = 1000;

    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Reply {
        final int code;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }

        static Reply json(int code, JsonElement json) {
            return new Reply(code, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply error(int code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return json(code, o);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    private final Supplier<String> baseUrl;

    Backend(Store store, Supplier<String> baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** Answers one request; the caller holds the store's lock. */
    Reply handle(String method, String path, Map<String, String> query, String token, String contentType, byte[] body) {
        try {
            return route(method, path, query, token, contentType, body);
        } catch (HttpError e) {
            return Reply.error(e.code, e.getMessage());
        }
    }

    private Reply route(String method, String path, Map<String, String> query, String token, String contentType, byte[] body) {
        String[] p;
        if (path.equals("/user/lazy/login")) {
            allow(method, "GET");
            return Reply.json(200, login(token));
        }
        if ((p = match(path, "/files/avatar/{}")) != null) {
            allow(method, "GET");
            return avatar(p[0]);
        }
        Store.User me = store.userByToken(token);
        if (me == null) {
            throw new HttpError(401, token == null ? "missing " + AUTH_HEADER + " header" : "unknown token");
        }
        if (path.equals("/v1/ft_user/profile")) {
            allow(method, "GET");
            return Reply.json(200, profileJson(me));
        }
        if (path.equals("/v1/ft_user")) {
            allow(method, "PUT");
            return Reply.json(200, updateProfile(me, object(body)));
        }
        if (path.equals("/v1/ft_user/image")) {
            allow(method, "PUT");
            return Reply.json(200, uploadAvatar(me, contentType, body));
        }
        if (path.equals("/v1/ft_user/subscription")) {
            allow(method, "POST");
            return Reply.json(200, subscribe(me, object(body)));
        }
        if (path.equals("/v1/groups")) {
            if (allow(method, "GET", "POST").equals("GET")) {
                JsonArray list = new JsonArray();
                for (Store.Group g : groupsOf(me.id)) {
                    list.add(groupJson(g));
                }
                return Reply.json(200, list);
            }
            String name = str(object(body), "name");
            if (name == null) {
                throw new HttpError(400, "name is required");
            }
            return Reply.json(200, groupJson(createGroup(me.id, name)));
        }
        if ((p = match(path, "/v1/groups/{}/user/{}")) != null) {
            allow(method, "DELETE");
            removeMember(me, p[0], p[1]);
            return Reply.json(200, new JsonObject());
        }
        if (path.equals("/v1/location")) {
            allow(method, "POST");
            uploadLocations(me, object(body));
            return Reply.json(200, new JsonObject());
        }
        if (path.equals("/v1/location/history")) {
            allow(method, "GET");
            return Reply.json(200, history(me, query));
        }
        if (path.equals("/v1/location/history/geo")) {
            allow(method, "GET");
            return Reply.json(200, latest(me, query.get("userID")));
        }
        if ((p = match(path, "/v1/location/group/{}")) != null) {
            allow(method, "GET");
            return Reply.json(200, groupLocations(me, p[0]));
        }
        if (path.equals("/v1/location/geocoding")) {
            allow(method, "POST");
            return Reply.json(200, geocode(me, object(body)));
        }
        if (path.equals("/v1/location/reverseGeocoding")) {
            allow(method, "POST");
            return Reply.json(200, reverseGeocode(me, object(body)));
        }
        if (path.equals("/v1/location/place")) {
            allow(method, "POST");
            return Reply.json(200, placeJson(createPlace(me, object(body))));
        }
        if ((p = match(path, "/v1/location/place/{}")) != null) {
            if (allow(method, "PUT", "DELETE").equals("PUT")) {
                return Reply.json(200, placeJson(updatePlace(me, p[0], object(body))));
            }
            deletePlace(me, p[0]);
            return Reply.json(200, new JsonObject());
        }
        if ((p = match(path, "/v1/location/place/{}/{}")) != null) {
            allow(method, "POST");
            crossBorder(me, p[0], p[1], object(body));
            return Reply.json(200, new JsonObject());
        }
        if (path.equals("/v1/invite")) {
            allow(method, "POST");
            Store.Group group = memberGroup(me, str(object(body), "group_id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", createInvite(me.id, group.id, System.currentTimeMillis() + INVITE_LIFETIME_MS));
            return Reply.json(200, o);
        }
        if ((p = match(path, "/v1/invite/{}")) != null) {
            if (allow(method, "GET", "POST").equals("GET")) {
                return Reply.json(200, inviteInfo(p[0]));
            }
            return Reply.json(200, acceptInvite(me, p[0]));
        }
        throw new HttpError(404, "no such endpoint: " + path);
    }

    // ---- users and profile

    private JsonObject login(String token) {
        // A device that logs in again with its token keeps its user; otherwise a new user is made.
        Store.User user = store.userByToken(token);
        if (user == null) {
            user = newUser(null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", user.token);
        return o;
    }

    Store.User newUser(String name) {
        Store.User user = new Store.User();
        user.id = store.newId("user");
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        user.token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        user.username = name;
        user.createdAt = user.updatedAt = System.currentTimeMillis();
        store.users.put(user.id, user);
        return user;
    }

    private JsonObject profileJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("battery_charge", u.batteryCharge);
        o.addProperty("profile_image", avatarUrl(u));
        o.addProperty("push", u.push);
        o.addProperty("is_premium", u.premium);
        o.addProperty("device_token", u.deviceToken);
        o.addProperty("created_at", iso(u.createdAt));
        o.addProperty("updated_at", iso(u.updatedAt));
        return o;
    }

    private JsonObject updateProfile(Store.User me, JsonObject in) {
        // Absent and null keys leave the value as it is.
        String name = str(in, "username");
        Double battery = num(in, "battery_charge");
        String deviceToken = str(in, "device_token");
        Boolean push = bool(in, "push");
        if (name != null) {
            me.username = name;
        }
        if (battery != null) {
            me.batteryCharge = battery.intValue();
        }
        if (deviceToken != null) {
            // A device's push token belongs to the one user last signed in on it.
            for (Store.User other : store.users.values()) {
                if (other != me && deviceToken.equals(other.deviceToken)) {
                    other.deviceToken = null;
                }
            }
            me.deviceToken = deviceToken;
        }
        if (push != null) {
            me.push = push;
        }
        me.updatedAt = System.currentTimeMillis();
        return profileJson(me);
    }

    private JsonObject uploadAvatar(Store.User me, String contentType, byte[] body) {
        Multipart.Part part = Multipart.find(contentType, body, "profile_image");
        if (part == null || part.data.length == 0) {
            throw new HttpError(400, "multipart part profile_image is required");
        }
        me.avatarBase64 = Base64.getEncoder().encodeToString(part.data);
        me.avatarType = Multipart.imageType(part);
        me.avatarVersion++;
        me.updatedAt = System.currentTimeMillis();
        return profileJson(me);
    }

    private Reply avatar(String userId) {
        Store.User user = store.users.get(userId);
        if (user == null || user.avatarBase64 == null) {
            throw new HttpError(404, "no avatar");
        }
        return new Reply(200, Base64.getDecoder().decode(user.avatarBase64), user.avatarType);
    }

    private String avatarUrl(Store.User u) {
        return u.avatarBase64 == null ? null : baseUrl.get() + "/files/avatar/" + u.id + "?v=" + u.avatarVersion;
    }

    private JsonObject subscribe(Store.User me, JsonObject in) {
        Store.Subscription s = new Store.Subscription();
        s.userId = me.id;
        s.packageName = str(in, "package_name");
        s.subscriptionId = str(in, "subscription_id");
        s.purchaseToken = str(in, "purchase_token");
        if (blank(s.packageName) || blank(s.subscriptionId) || blank(s.purchaseToken)) {
            throw new HttpError(400, "package_name, subscription_id and purchase_token are required");
        }
        s.at = System.currentTimeMillis();
        store.subscriptions.add(s);
        me.premium = true;
        return profileJson(me);
    }

    // ---- groups

    List<Store.Group> groupsOf(String userId) {
        // The most recently joined group comes first: the app takes the first one as active.
        List<Store.Group> list = new ArrayList<>();
        for (Store.Group g : store.groups.values()) {
            if (member(g, userId) != null) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparingLong((Store.Group g) -> member(g, userId).joinSeq).reversed());
        return list;
    }

    Store.Group createGroup(String ownerId, String name) {
        if (!store.users.containsKey(ownerId)) {
            throw new HttpError(404, "unknown user " + ownerId);
        }
        Store.Group g = new Store.Group();
        g.id = store.newId("group");
        g.name = name;
        g.ownerId = ownerId;
        store.groups.put(g.id, g);
        join(g, ownerId, true);
        return g;
    }

    private void join(Store.Group g, String userId, boolean admin) {
        Store.Member m = new Store.Member();
        m.userId = userId;
        m.admin = admin;
        m.joinSeq = store.nextId++;
        g.members.add(m);
    }

    private void removeMember(Store.User me, String groupId, String userId) {
        Store.Group g = memberGroup(me, groupId);
        if (!userId.equals(me.id) && !member(g, me.id).admin) {
            throw new HttpError(403, "only an admin may remove other members");
        }
        Store.Member m = member(g, userId);
        if (m == null) {
            throw new HttpError(404, "user " + userId + " is not in group " + groupId);
        }
        g.members.remove(m);
        if (g.members.isEmpty()) {
            store.groups.remove(g.id);
            store.places.values().removeIf(place -> place.groupId.equals(g.id));
            store.invites.values().removeIf(invite -> invite.groupId.equals(g.id));
        } else if (g.members.stream().noneMatch(x -> x.admin)) {
            g.members.get(0).admin = true;
        }
    }

    private JsonObject groupJson(Store.Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        boolean premium = false;
        JsonArray users = new JsonArray();
        for (Store.Member m : g.members) {
            Store.User u = store.users.get(m.userId);
            premium |= u.premium;
            JsonObject mo = new JsonObject();
            mo.addProperty("id", u.id);
            mo.addProperty("username", u.username);
            mo.addProperty("profile_image", avatarUrl(u));
            mo.addProperty("is_admin", m.admin);
            mo.addProperty("battery_charge", u.batteryCharge);
            mo.addProperty("is_premium", u.premium);
            users.add(mo);
        }
        // A group is premium while any of its members has a subscription.
        o.addProperty("is_premium", premium);
        o.add("users", users);
        JsonArray places = new JsonArray();
        for (Store.Place place : store.places.values()) {
            if (place.groupId.equals(g.id)) {
                places.add(placeJson(place));
            }
        }
        o.add("places", places);
        return o;
    }

    private Store.Group memberGroup(Store.User me, String groupId) {
        if (blank(groupId)) {
            throw new HttpError(400, "group_id is required");
        }
        Store.Group g = store.groups.get(groupId);
        if (g == null) {
            throw new HttpError(404, "unknown group " + groupId);
        }
        if (member(g, me.id) == null) {
            throw new HttpError(403, "not a member of group " + groupId);
        }
        return g;
    }

    private static Store.Member member(Store.Group g, String userId) {
        for (Store.Member m : g.members) {
            if (m.userId.equals(userId)) {
                return m;
            }
        }
        return null;
    }

    // ---- locations (JSON names of the app's LocationRequest, Coordinate, HistoryItemResponse, LocationHistoryResponse)

    private void uploadLocations(Store.User me, JsonObject in) {
        JsonElement coordinates = in.get("coordinates");
        if (coordinates == null || !coordinates.isJsonArray()) {
            throw new HttpError(400, "coordinates must be a list");
        }
        Double battery = num(in, "battery_level");
        long now = System.currentTimeMillis();
        List<Store.Location> batch = new ArrayList<>();
        for (JsonElement e : coordinates.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                throw new HttpError(400, "each coordinate must be an object");
            }
            JsonObject c = e.getAsJsonObject();
            Double lat = num(c, "latitude");
            Double lng = num(c, "longitude");
            if (lat == null || lng == null) {
                throw new HttpError(400, "latitude and longitude are required");
            }
            Double timestamp = num(c, "timestamp");
            batch.add(makeLocation(me.id, lat, lng, timestamp != null ? timestamp.longValue() : now,
                    str(c, "state"), str(c, "place_id"), battery != null ? battery.intValue() : me.batteryCharge));
        }
        store.locations.addAll(batch);
        if (battery != null) {
            me.batteryCharge = battery.intValue();
        }
    }

    /** Makes (does not store) a location; the address comes from the address book and places. */
    Store.Location makeLocation(String userId, double lat, double lng, long timestamp, String state, String placeId, int battery) {
        Store.Location l = new Store.Location();
        l.userId = userId;
        l.latitude = lat;
        l.longitude = lng;
        l.timestamp = timestamp;
        l.state = state;
        l.placeId = placeId;
        l.batteryLevel = battery;
        l.receivedAt = System.currentTimeMillis();
        List<JsonObject> found = addressesNear(userId, lat, lng);
        l.address = found.isEmpty() ? null : found.get(0).get("formatted_address").getAsString();
        return l;
    }

    private JsonArray history(Store.User me, Map<String, String> query) {
        String userId = seenUser(me, query.get("userID"));
        long from = longParam(query, "historyFrom", Long.MIN_VALUE);
        long to = longParam(query, "historyTo", Long.MAX_VALUE);
        List<Store.Location> list = new ArrayList<>();
        for (Store.Location l : store.locations) {
            if (l.userId.equals(userId) && l.timestamp >= from && l.timestamp <= to) {
                list.add(l);
            }
        }
        // Oldest first; the app reverses the list itself.
        list.sort(Comparator.comparingLong(l -> l.timestamp));
        JsonArray out = new JsonArray();
        for (Store.Location l : list) {
            out.add(locationJson(l));
        }
        return out;
    }

    private JsonObject latest(Store.User me, String userId) {
        Store.Location l = latestOf(seenUser(me, userId));
        if (l == null) {
            throw new HttpError(404, "no location for user " + userId);
        }
        return locationJson(l);
    }

    private JsonArray groupLocations(Store.User me, String groupId) {
        Store.Group g = memberGroup(me, groupId);
        JsonArray out = new JsonArray();
        for (Store.Member m : g.members) {
            Store.Location l = latestOf(m.userId);
            if (l != null) {
                out.add(locationJson(l));
            }
        }
        return out;
    }

    private Store.Location latestOf(String userId) {
        Store.Location latest = null;
        for (Store.Location l : store.locations) {
            if (l.userId.equals(userId) && (latest == null || l.timestamp >= latest.timestamp)) {
                latest = l;
            }
        }
        return latest;
    }

    /** The caller may read its own locations and those of users who share a group with it. */
    private String seenUser(Store.User me, String userId) {
        if (blank(userId)) {
            throw new HttpError(400, "userID is required");
        }
        if (!store.users.containsKey(userId)) {
            throw new HttpError(404, "unknown user " + userId);
        }
        if (!userId.equals(me.id) && groupsOf(me.id).stream().noneMatch(g -> member(g, userId) != null)) {
            throw new HttpError(403, "user " + userId + " shares no group with the caller");
        }
        return userId;
    }

    private static JsonObject locationJson(Store.Location l) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", l.userId);
        o.addProperty("latitude", l.latitude);
        o.addProperty("longitude", l.longitude);
        o.addProperty("timestamp", l.timestamp);
        o.addProperty("date", iso(l.timestamp));
        o.addProperty("state", l.state == null ? null : l.state.toUpperCase(Locale.US));
        o.addProperty("address", l.address);
        o.addProperty("place_id", l.placeId);
        o.addProperty("battery_level", l.batteryLevel);
        return o;
    }

    // ---- geocoding (Google Geocoding shape: status, results, error_message)

    private JsonObject geocode(Store.User me, JsonObject in) {
        // Google's Geocoding service, whose status/results/error_message reply this copies,
        // searches its own map data. Here a query is answered only by a case-insensitive substring
        // search of the address book's formatted addresses and of the names and addresses of
        // places in the caller's groups. Any other query gets ZERO_RESULTS, still with HTTP 200.
        String query = str(in, "address_name");
        if (blank(query)) {
            return googleReply("INVALID_REQUEST", "address_name is required", new JsonArray());
        }
        String needle = query.trim().toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        for (Store.Address a : store.addresses) {
            if (a.formattedAddress.toLowerCase(Locale.ROOT).contains(needle)) {
                results.add(geoResult(a.formattedAddress, a.country, a.latitude, a.longitude));
            }
        }
        for (Store.Place p : placesSeenBy(me.id)) {
            if (contains(p.name, needle) || contains(p.address, needle)) {
                results.add(geoResult(blank(p.address) ? p.name : p.address, null, p.latitude, p.longitude));
            }
        }
        return googleReply(results.size() == 0 ? "ZERO_RESULTS" : "OK", null, results);
    }

    private JsonObject reverseGeocode(Store.User me, JsonObject in) {
        // Google's reverse geocoding can name almost any point. Here the results are only
        // address-book entries within ADDRESS_RADIUS_M, plus places in the caller's groups whose
        // radius covers the point and whose address is not blank, nearest first. Any other point
        // gets ZERO_RESULTS.
        Double lat = num(in, "latitude");
        Double lng = num(in, "longitude");
        if (lat == null || lng == null) {
            return googleReply("INVALID_REQUEST", "latitude and longitude are required", new JsonArray());
        }
        JsonArray results = new JsonArray();
        addressesNear(me.id, lat, lng).forEach(results::add);
        return googleReply(results.size() == 0 ? "ZERO_RESULTS" : "OK", null, results);
    }

    /** Address-book entries within ADDRESS_RADIUS_M and the caller's places around the point, nearest first. */
    private List<JsonObject> addressesNear(String userId, double lat, double lng) {
        List<Object[]> hits = new ArrayList<>();
        for (Store.Address a : store.addresses) {
            double d = distance(lat, lng, a.latitude, a.longitude);
            if (d <= ADDRESS_RADIUS_M) {
                hits.add(new Object[]{d, geoResult(a.formattedAddress, a.country, a.latitude, a.longitude)});
            }
        }
        for (Store.Place p : placesSeenBy(userId)) {
            double d = distance(lat, lng, p.latitude, p.longitude);
            if (d <= p.radius && !blank(p.address)) {
                hits.add(new Object[]{d, geoResult(p.address, null, p.latitude, p.longitude)});
            }
        }
        hits.sort(Comparator.comparingDouble(h -> (Double) h[0]));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] h : hits) {
            out.add((JsonObject) h[1]);
        }
        return out;
    }

    private static JsonObject geoResult(String formatted, String country, double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("formatted_address", formatted);
        JsonArray components = new JsonArray();
        if (country != null) {
            JsonObject c = new JsonObject();
            c.addProperty("long_name", country);
            c.addProperty("short_name", country);
            JsonArray types = new JsonArray();
            types.add("country");
            types.add("political");
            c.add("types", types);
            components.add(c);
        }
        o.add("address_components", components);
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lng", lng);
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        o.add("geometry", geometry);
        return o;
    }

    private static JsonObject googleReply(String status, String error, JsonArray results) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (error != null) {
            o.addProperty("error_message", error);
        }
        o.add("results", results);
        return o;
    }

    // ---- places

    private List<Store.Place> placesSeenBy(String userId) {
        List<Store.Place> list = new ArrayList<>();
        for (Store.Place p : store.places.values()) {
            Store.Group g = store.groups.get(p.groupId);
            if (g != null && member(g, userId) != null) {
                list.add(p);
            }
        }
        return list;
    }

    private Store.Place createPlace(Store.User me, JsonObject in) {
        Store.Group g = memberGroup(me, str(in, "group_id"));
        Store.Place p = new Store.Place();
        p.id = store.newId("place");
        p.groupId = g.id;
        p.address = "";
        p.type = "";
        p.radius = 100;
        if (str(in, "name") == null || num(in, "latitude") == null || num(in, "longitude") == null) {
            throw new HttpError(400, "name, latitude and longitude are required");
        }
        fillPlace(p, in);
        store.places.put(p.id, p);
        return p;
    }

    private Store.Place updatePlace(Store.User me, String placeId, JsonObject in) {
        Store.Place p = placeOf(me, placeId);
        fillPlace(p, in);
        return p;
    }

    private void deletePlace(Store.User me, String placeId) {
        store.places.remove(placeOf(me, placeId).id);
    }

    private Store.Place placeOf(Store.User me, String placeId) {
        Store.Place p = store.places.get(placeId);
        if (p == null) {
            throw new HttpError(404, "unknown place " + placeId);
        }
        memberGroup(me, p.groupId);
        return p;
    }

    private static void fillPlace(Store.Place p, JsonObject in) {
        // The place stays in its group; the other fields change where the body gives them.
        String name = str(in, "name");
        String address = str(in, "address");
        String type = str(in, "type");
        Double lat = num(in, "latitude");
        Double lng = num(in, "longitude");
        Double radius = num(in, "radius");
        if (name != null) {
            p.name = name;
        }
        if (address != null) {
            p.address = address;
        }
        if (type != null) {
            p.type = type;
        }
        if (lat != null) {
            p.latitude = lat;
        }
        if (lng != null) {
            p.longitude = lng;
        }
        if (radius != null) {
            p.radius = radius.floatValue();
        }
    }

    private void crossBorder(Store.User me, String placeId, String action, JsonObject in) {
        if (!action.equals("enter") && !action.equals("leave")) {
            throw new HttpError(400, "action must be enter or leave");
        }
        Store.Place p = placeOf(me, placeId);
        Double ts = num(in, "timestamp");
        long timestamp = ts != null ? ts.longValue() : System.currentTimeMillis();
        for (Store.PlaceEvent e : store.placeEvents) {
            if (e.placeId.equals(placeId) && e.userId.equals(me.id) && e.action.equals(action) && e.timestamp == timestamp) {
                return; // a retry of an event already recorded
            }
        }
        Store.PlaceEvent e = new Store.PlaceEvent();
        e.placeId = placeId;
        e.userId = me.id;
        e.action = action;
        e.timestamp = timestamp;
        e.receivedAt = System.currentTimeMillis();
        store.placeEvents.add(e);
        // Place alert to the other members who allow notifications.
        String who = me.username != null ? me.username : "A member";
        for (Store.Member m : store.groups.get(p.groupId).members) {
            Store.User u = store.users.get(m.userId);
            if (u != me && u.push) {
                Map<String, String> data = new LinkedHashMap<>();
                data.put("action", "place_" + action);
                data.put("type", p.name);
                data.put("message", who + (action.equals("enter") ? " arrived at " : " left ") + p.name);
                data.put("place_id", p.id);
                data.put("user_id", me.id);
                push(u, data);
            }
        }
    }

    private static JsonObject placeJson(Store.Place p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("group_id", p.groupId);
        o.addProperty("name", p.name);
        o.addProperty("address", p.address);
        o.addProperty("type", p.type);
        o.addProperty("latitude", p.latitude);
        o.addProperty("longitude", p.longitude);
        o.addProperty("radius", p.radius);
        return o;
    }

    // ---- invites

    String createInvite(String senderId, String groupId, long expireAt) {
        Store.Group g = store.groups.get(groupId);
        if (g == null || member(g, senderId) == null) {
            throw new HttpError(403, "sender is not a member of group " + groupId);
        }
        Store.Invite invite = new Store.Invite();
        String alphabet = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                id.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
            }
            invite.id = id.toString();
        } while (store.invites.containsKey(invite.id));
        invite.groupId = groupId;
        invite.senderId = senderId;
        invite.createdAt = System.currentTimeMillis();
        invite.expireAt = expireAt;
        store.invites.put(invite.id, invite);
        return invite.id;
    }

    private JsonObject inviteInfo(String inviteId) {
        Store.Invite invite = store.invites.get(inviteId);
        if (invite == null) {
            throw new HttpError(404, "unknown invite " + inviteId);
        }
        Store.User sender = store.users.get(invite.senderId);
        JsonObject o = new JsonObject();
        o.addProperty("sender_id", sender.id);
        o.addProperty("sender_name", sender.username);
        o.addProperty("sender_image", avatarUrl(sender));
        o.addProperty("expire_time", iso(invite.expireAt));
        return o;
    }

    private JsonObject acceptInvite(Store.User me, String inviteId) {
        Store.Invite invite = store.invites.get(inviteId);
        if (invite == null) {
            throw new HttpError(404, "unknown invite " + inviteId);
        }
        if (invite.expireAt < System.currentTimeMillis()) {
            throw new HttpError(403, "invite expired");
        }
        Store.Group g = store.groups.get(invite.groupId);
        if (g == null) {
            throw new HttpError(404, "the invite's group no longer exists");
        }
        if (member(g, me.id) != null) {
            return groupJson(g); // already in the group: nothing to do
        }
        List<Store.Member> before = new ArrayList<>(g.members);
        // One group at a time: the joiner leaves their other groups (the app keeps the groups it stored
        // first, and takes the first as the active one).
        for (Store.Group other : groupsOf(me.id)) {
            removeMember(me, other.id, me.id);
        }
        join(g, me.id, false);
        invite.acceptedBy.add(me.id);
        for (Store.Member m : before) {
            Map<String, String> data = new LinkedHashMap<>();
            data.put("action", "add_to_group");
            data.put("group_id", g.id);
            data.put("user_id", me.id);
            push(store.users.get(m.userId), data);
        }
        return groupJson(g);
    }

    // ---- push outbox

    private void push(Store.User to, Map<String, String> data) {
        Store.Push push = new Store.Push();
        push.userId = to.id;
        push.deviceToken = to.deviceToken;
        push.data = data;
        push.at = System.currentTimeMillis();
        store.pushes.add(push);
    }

    // ---- helpers

    private static String allow(String method, String... allowed) {
        for (String a : allowed) {
            if (a.equals(method)) {
                return a;
            }
        }
        throw new HttpError(405, "method " + method + " not allowed");
    }

    /** Matches "/a/{}/b" against a path; returns the {} segments or null. */
    private static String[] match(String path, String pattern) {
        String[] ps = path.split("/", -1);
        String[] pp = pattern.split("/", -1);
        if (ps.length != pp.length) {
            return null;
        }
        List<String> params = new ArrayList<>();
        for (int i = 0; i < pp.length; i++) {
            if (pp[i].equals("{}")) {
                if (ps[i].isEmpty()) {
                    return null;
                }
                params.add(ps[i]);
            } else if (!pp[i].equals(ps[i])) {
                return null;
            }
        }
        return params.toArray(new String[0]);
    }

    private static JsonObject object(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                throw new HttpError(400, "body must be a JSON object");
            }
            return e.getAsJsonObject();
        } catch (JsonParseException ex) {
            throw new HttpError(400, "invalid JSON: " + ex.getMessage());
        }
    }

    private static JsonElement value(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) {
                if (!e.isJsonPrimitive()) {
                    throw new HttpError(400, k + " must be a plain value");
                }
                return e;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String... keys) {
        JsonElement e = value(o, keys);
        return e == null ? null : e.getAsString();
    }

    private static Double num(JsonObject o, String... keys) {
        JsonElement e = value(o, keys);
        try {
            return e == null ? null : e.getAsDouble();
        } catch (NumberFormatException ex) {
            throw new HttpError(400, keys[0] + " must be a number");
        }
    }

    private static Boolean bool(JsonObject o, String... keys) {
        JsonElement e = value(o, keys);
        if (e != null && !e.getAsJsonPrimitive().isBoolean()) {
            throw new HttpError(400, keys[0] + " must be true or false");
        }
        return e == null ? null : e.getAsBoolean();
    }

    private static long longParam(Map<String, String> query, String key, long fallback) {
        String v = query.get(key);
        try {
            return blank(v) ? fallback : Long.parseLong(v.trim());
        } catch (NumberFormatException ex) {
            throw new HttpError(400, key + " must be milliseconds");
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static boolean contains(String s, String lowerNeedle) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(lowerNeedle);
    }

    static String iso(long ms) {
        return Instant.ofEpochMilli(ms).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
