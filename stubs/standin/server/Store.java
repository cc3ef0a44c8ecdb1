// Stand-in for the app's own backend and for the promo library's config server: the data it holds.
// Everything lives in memory; StandInServer may load it from and save it to one JSON file.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The server's tables. Fields are public so tests can read what the app sent. */
public final class Store {

    public static final class User {
        public String id;
        public String token;
        public String username;
        public String deviceToken;
        public int batteryCharge;
        public boolean push = true;
        public boolean premium;
        public long createdAt;
        public long updatedAt;
        public String avatarBase64;
        public String avatarType;
        public int avatarVersion;
    }

    public static final class Member {
        public String userId;
        public boolean admin;
        /** Order of joining; the caller's most recently joined group is listed first. */
        public long joinSeq;
    }

    public static final class Group {
        public String id;
        public String name;
        public String ownerId;
        public List<Member> members = new ArrayList<>();
    }

    public static final class Place {
        public String id;
        public String groupId;
        public String name;
        public String address;
        public String type;
        public double latitude;
        public double longitude;
        public float radius;
    }

    public static final class Location {
        public String userId;
        public double latitude;
        public double longitude;
        public long timestamp;
        public String state;
        public String placeId;
        public String address;
        public int batteryLevel;
        public long receivedAt;
    }

    public static final class PlaceEvent {
        public String placeId;
        public String userId;
        /** "enter" or "leave". */
        public String action;
        public long timestamp;
        public long receivedAt;
    }

    public static final class Invite {
        public String id;
        public String groupId;
        public String senderId;
        public long createdAt;
        public long expireAt;
        public List<String> acceptedBy = new ArrayList<>();
    }

    public static final class Subscription {
        public String userId;
        public String packageName;
        public String subscriptionId;
        public String purchaseToken;
        public long at;
    }

    /** A push message that the real backend would send through the push service. */
    public static final class Push {
        public String userId;
        public String deviceToken;
        public Map<String, String> data = new LinkedHashMap<>();
        public long at;
    }

    /** An entry of the address book that geocoding answers from. */
    public static final class Address {
        public String formattedAddress;
        public String country;
        public double latitude;
        public double longitude;
    }

    public long nextId = 1;
    public Map<String, User> users = new LinkedHashMap<>();
    public Map<String, Group> groups = new LinkedHashMap<>();
    public Map<String, Place> places = new LinkedHashMap<>();
    public Map<String, Invite> invites = new LinkedHashMap<>();
    public List<Location> locations = new ArrayList<>();
    public List<PlaceEvent> placeEvents = new ArrayList<>();
    public List<Subscription> subscriptions = new ArrayList<>();
    public List<Push> pushes = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    /** Promo configs by config name (the last path segment, "<package>_<market>"); "" = any name. */
    public Map<String, String> promoConfigs = new LinkedHashMap<>();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    String newId(String prefix) {
        return prefix + "-" + (nextId++);
    }

    User userByToken(String token) {
        if (token == null) {
            return null;
        }
        for (User user : users.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    static Store load(Path file) throws IOException {
        if (file == null || !Files.exists(file)) {
            return new Store();
        }
        Store store = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), Store.class);
        return store != null ? store : new Store();
    }

    void save(Path file) throws IOException {
        if (file == null) {
            return;
        }
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        Files.writeString(tmp, GSON.toJson(this), StandardCharsets.UTF_8);
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING);
    }
}
