/*
 * Closed set of analytics placements, each a singleton subclass carrying the lowercase string sent
 * as the placement parameter. Callers use a subclass's static instance, and PurchaseAnalytics
 * reads only getValue. Each subclass has a private constructor, so its instance field holds the
 * only object of that subclass.
 */
package com.dradario.familytracker.analytics2;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Placement implements Serializable {

    /**
     * Fixed per subclass, for example "add_new_friend" for AddNewFriend.
     */
    private final String   value;

    /**
     * Performs the field assignment; the public two-argument constructor delegates here.
     */
    private Placement(final String   value) {
        this.value = value;
    }

    // Constructor used by the subclasses below; the marker argument is ignored.
    public Placement(final String   value, final DefaultConstructorMarker marker) {
        this(value);
    }

    public final String   getValue() {
        return this.value;
    }

    /**
     * Each nested class follows the same pattern: a private no-argument constructor passes its
     * fixed value and a null marker upward, and the public static instance is the sole object.
     */
    public static final class History extends Placement {

            public static final History instance = new History();

        private History() {
            super("history", null);
        }
    }

    public static final class Profile extends Placement {

            public static final Profile instance = new Profile();

        private Profile() {
            super("profile", null);
        }
    }

    public static final class AddNewFriend extends Placement {

            public static final AddNewFriend instance = new AddNewFriend();

        private AddNewFriend() {
            super("add_new_friend", null);
        }
    }

    public static final class AddNewPlace extends Placement {

            public static final AddNewPlace instance = new AddNewPlace();

        private AddNewPlace() {
            super("add_new_place", null);
        }
    }

    public static final class ProfileCreation extends Placement {

            public static final ProfileCreation instance = new ProfileCreation();

        private ProfileCreation() {
            super("profile_creation", null);
        }
    }

    public static final class Tutorial extends Placement {

            public static final Tutorial instance = new Tutorial();

        private Tutorial() {
            super("tutorial", null);
        }
    }

    public static final class MainMenu extends Placement {

            public static final MainMenu instance = new MainMenu();

        private MainMenu() {
            super("main_menu", null);
        }
    }

    public static final class MemberMenu extends Placement {

            public static final MemberMenu instance = new MemberMenu();

        private MemberMenu() {
            super("member_menu", null);
        }
    }

    /**
     * Inside Placement, Map names this nested class, not java.util.Map; in PurchaseAnalytics the
     * imported Map is java.util.Map.
     */
    public static final class Map extends Placement {

            public static final Map instance = new Map();

        private Map() {
            super("map", null);
        }
    }
}
