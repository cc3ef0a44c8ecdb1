/*
 * Checks the app's resources against what the code expects of them: layouts are inflated under the
 * app theme and each listed id must be found with the given view class, and each int field named
 * in a holder class must point at a resource whose entry name equals the field name and whose type
 * matches. has() and holds() do all the checking; the tests only list layouts, ids and fields. One
 * test also resolves formatted strings and drawables through holder fields.
 */
package com.dradario.familytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.custompromos.ViewResources;
import com.dradario.familytracker.resources4.Drawables;
import com.dradario.familytracker.resources4.StringResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The layouts that the code inflates, looked up by the ids the code uses (holder fields and R), and the holder
 * fields the code reads, each at the resource of its own name.
 */
@RunWith(RobolectricTestRunner.class)
public final class ResourcesTest {

    /**
     * The app theme wraps the application so theme attributes in the layouts resolve; Material
     * widgets such as Chip and MaterialButton check the theme when they are created.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Tracker);

    private View inflate(int layout) {
        // The FrameLayout parent only supplies layout params for the root; with attachToRoot false
        // the layout's own root is returned, which is why item_place_info can be checked as a
        // TextView.
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    /**
     * findViewById also matches the root itself, so a layout's root id can be listed. Each id must
     * be found and be an instance of type; a subclass passes.
     */
    private static void has(View root, Class<? extends View> type, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            // The message is built first, so an int that is no resource id fails here with
            // Resources.NotFoundException rather than at the null assertion.
            assertNotNull(root.getResources().getResourceEntryName(id), view);
            assertTrue(view.getClass() + " is no " + type, type.isInstance(view));
        }
    }

    /** Each field the code reads from a holder names the resource at its value. */
    private void holds(Class<?> holder, String type, String... fields) throws ReflectiveOperationException {
        Resources res = context.getResources();
        for (String field : fields) {
            int id = holder.getField(field).getInt(null);
            assertEquals(field, res.getResourceEntryName(id));
            // The type check catches a value naming a resource of the right name but another type,
            // such as a drawable and a string sharing a name.
            assertEquals(field, type, res.getResourceTypeName(id));
        }
    }

    @Test
    public void holderFieldsReadByTheCodeNameTheirResources() throws ReflectiveOperationException {
        // This ViewIds is the one in this package; resources4 has a holder with the same simple
        // name, so that one is written out in full.
        holds(ViewIds.class, "id", "drawer_layout", "navigation_view", "debug_view");
        holds(com.dradario.familytracker.resources4.ViewIds.class, "id", "container", "container_type_normal",
                "container_type_hybrid", "container_auto_type", "iv_type_normal", "iv_type_hybrid", "iv_type_auto");
        holds(ViewResources.class, "id", "buttonClose", "webView", "contentView", "progressBar", "touchZone");
        holds(Drawables.class, "drawable", "bg_map_type", "ic_history_home", "ic_history_work", "ic_history_school",
                "ic_history_shop", "ic_history_other", "ic_history_idle", "ic_history_walk", "ic_marker_friend",
                "ic_marker_user", "ic_marker_home", "ic_marker_work", "ic_marker_school", "ic_marker_store",
                "ic_marker_other");
        holds(com.dradario.familytracker.drawable.DrawableResources.class, "drawable", "ic_plus_with_background",
                "ic_arrow_forward");
        // ic_arrow_forward is checked through two holders; each must name a drawable of that name.
        holds(com.dradario.familytracker.invite.res.DrawableIds.class, "drawable", "ic_arrow_forward");
        holds(com.dradario.custompromos.DrawableResources.class, "drawable", "ic_close_promo", "ic_close_promo_filled");
        holds(com.dradario.familytracker.resources4.Fonts.class, "font", "noto_sans_bold");
        holds(StringResources.class, "string", "map_history_unknown_address", "map_history_at_place",
                "map_history_nearby_unregistered_place", "map_history_seen_recently", "map_history_seen_min_ago",
                "map_history_seen_hour_ago", "map_history_yesterday", "map_history_two_days_ago",
                "map_history_last_seen_unknown", "map_history_big_distance", "map_history_small_distance",
                "map_history_earlier_today", "map_history_trip_in_days", "map_history_trip_in_days_no_hours",
                "map_history_trip_in_hours", "map_history_trip_in_hours_no_minutes", "map_history_trip_in_minutes");
        holds(com.dradario.familytracker.ids.StringResources.class, "string", "place_type_home", "place_type_work",
                "place_type_school", "place_type_store", "place_type_other");
        holds(com.dradario.familytracker.drawable.StringResources.class, "string",
                "create_profile_title_create_your_profile");
        holds(com.dradario.familytracker.invite.res.Strings.class, "string", "invite_friend_title_add_your_first_friend",
                "invite_friend_dialog_invalid_phone_number", "invite_friend_dialog_invalid_phone_number_ok");
        holds(com.dradario.familytracker.auth.res.AuthResources.class, "string", "account_name", "account_type",
                "token_type");
        // The custompromos holders are checked against this app's context, so the library's ids
        // must resolve among the app's resources.
        holds(com.dradario.custompromos.ResourceIds.class, "string", "preference_file_key");
    }

    @Test
    public void stringsAndDrawablesResolveThroughHolders() {
        // Format arguments fill the strings: 5L gives "Seen 5 min ago" and 1.5f gives "1.5 km",
        // texts that hold for the locale the test context resolves.
        assertEquals("Seen 5 min ago", context.getString(StringResources.map_history_seen_min_ago, 5L));
        assertEquals("1.5 km", context.getString(StringResources.map_history_big_distance, 1.5f));
        assertNotNull(context.getDrawable(Drawables.bg_map_type));
        // Intrinsic width is in pixels at the context's density, so 48 holds only for the density
        // the test runs under.
        assertEquals(48, context.getDrawable(Drawables.ic_marker_home).getIntrinsicWidth());
    }

    @Test
    public void mapLayoutsInflate() {
        // Feature-module layouts and ids are reached through their own module's R class.
        View allow = inflate(com.dradario.familytracker.feature.map.R.layout.fragment_allow_access_location);
        has(allow, ConstraintLayout.class, com.dradario.familytracker.feature.map.R.id.allow_access_location_container);
        has(allow, MaterialButton.class, com.dradario.familytracker.feature.map.R.id.btn_allow,
                com.dradario.familytracker.feature.map.R.id.btn_deny);
        View trip = inflate(com.dradario.familytracker.feature.map.R.layout.item_history_trip);
        has(trip, TextView.class, com.dradario.familytracker.feature.map.R.id.tv_distance,
                com.dradario.familytracker.feature.map.R.id.tv_duration);
        has(trip, ImageView.class, com.dradario.familytracker.feature.map.R.id.iv_trip_icon);
        has(trip, View.class, com.dradario.familytracker.feature.map.R.id.view_line_top,
                com.dradario.familytracker.feature.map.R.id.view_line_bottom);
        // This layout's root is the TextView itself, so the check is on the inflated root.
        assertTrue(inflate(com.dradario.familytracker.feature.map.R.layout.item_place_info) instanceof TextView);
        // The popup comes from the app R, but its ids are checked through the resources4.ViewIds
        // holder the code reads.
        View popup = inflate(R.layout.popup_map_type);
        has(popup, ViewGroup.class, com.dradario.familytracker.resources4.ViewIds.container,
                com.dradario.familytracker.resources4.ViewIds.container_type_normal,
                com.dradario.familytracker.resources4.ViewIds.container_type_hybrid,
                com.dradario.familytracker.resources4.ViewIds.container_auto_type);
        has(popup, ImageView.class, com.dradario.familytracker.resources4.ViewIds.iv_type_normal,
                com.dradario.familytracker.resources4.ViewIds.iv_type_hybrid,
                com.dradario.familytracker.resources4.ViewIds.iv_type_auto);
    }

    @Test
    public void inviteAndFriendsLayoutsInflate() {
        View phone = inflate(R.layout.fragment_phone_number);
        has(phone, MaterialToolbar.class, R.id.toolbar);
        has(phone, TextView.class, R.id.tv_title);
        has(phone, EditText.class, R.id.et_phone_number);
        has(phone, Chip.class, R.id.tv_country_code);
        has(phone, MaterialButton.class, R.id.btn_from_contacts, R.id.btn_next, R.id.btn_skip);
        has(phone, ConstraintLayout.class, R.id.phone_number_container);
        has(phone, ScrollView.class, R.id.scroll_phone_number_container);
        View country = inflate(R.layout.item_country_code);
        has(country, RadioButton.class, R.id.rb_is_selected);
        has(country, TextView.class, R.id.tv_flag, R.id.tv_name_and_prefix);
        // Only inflation is checked here; no ids.
        assertNotNull(inflate(R.layout.item_gap));
        // The fragment_flow container id comes from the common.ui module's R.
        has(inflate(R.layout.fragment_flow), FrameLayout.class, com.dradario.familytracker.common.ui.R.id.fragment_container);
        View friends = inflate(com.dradario.familytracker.feature.friends.R.layout.fragment_invite_friends);
        has(friends, MaterialToolbar.class, com.dradario.familytracker.feature.friends.R.id.toolbar);
        has(friends, RecyclerView.class, com.dradario.familytracker.feature.friends.R.id.rv_screen);
        has(friends, LinearLayout.class, com.dradario.familytracker.feature.friends.R.id.invite_container);
        View wrongLink = inflate(com.dradario.familytracker.feature.acceptinvite.R.layout.fragment_wrong_link);
        has(wrongLink, LinearLayout.class, com.dradario.familytracker.feature.acceptinvite.R.id.wrong_link_container);
        has(wrongLink, MaterialButton.class, com.dradario.familytracker.feature.acceptinvite.R.id.btn_ok);
    }

    @Test
    public void placesShellAndPromoLayoutsInflate() {
        View template = inflate(com.dradario.familytracker.places.R.layout.item_add_place);
        has(template, Chip.class, com.dradario.familytracker.places.R.id.btn_add);
        has(template, ImageView.class, com.dradario.familytracker.places.R.id.iv_image);
        has(template, TextView.class, com.dradario.familytracker.places.R.id.tv_place_type);
        has(inflate(com.dradario.familytracker.places.R.layout.item_place_prediction), TextView.class,
                com.dradario.familytracker.places.R.id.tv_city, com.dradario.familytracker.places.R.id.tv_street);
        // These two layouts only need to inflate.
        assertNotNull(inflate(R.layout.layout_loader));
        assertNotNull(inflate(R.layout.fragment_splash));
        // activity_graphics is inflated once per view type: the image and close button as
        // ImageView, the progress bar as any View.
        has(inflate(R.layout.activity_graphics), ImageView.class, ViewResources.contentView, ViewResources.buttonClose);
        has(inflate(R.layout.activity_graphics), View.class, ViewResources.progressBar);
        View inApp = inflate(R.layout.activity_in_app_promo);
        has(inApp, ImageView.class, ViewResources.contentView, ViewResources.buttonClose);
        // touchZone is checked only in the in-app promo layout, which also holds a WebView.
        has(inApp, View.class, ViewResources.progressBar, ViewResources.touchZone);
        has(inApp, WebView.class, ViewResources.webView);
        // The web graphics layout is checked for its WebView and close button only.
        View web = inflate(R.layout.activity_web_graphics);
        has(web, WebView.class, ViewResources.webView);
        has(web, ImageView.class, ViewResources.buttonClose);
    }
}
