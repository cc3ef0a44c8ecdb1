/*
 * Exercises the family-circle features through the UI of one device run by AppRun, while the
 * server behind it (device.server) is driven directly to add other users, groups and invites. Each
 * test calls start to sign a user in and reach the map, then walks screens with await and
 * waitUntil, and afterwards checks the server's group state. The helpers reach the SMS number
 * screen through the add-friends list and open the friends list from the map's members sheet. stop
 * in @After ends the device run.
 */
package com.dradario.familytracker.circle;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.acceptinvite.ui.AcceptInviteFragment;
import com.dradario.familytracker.acceptinvite.ui.WrongLinkFragment;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.feature.friends.list.FriendsFragment;
import com.dradario.familytracker.feature.invite.ui.InviteFlowFragment;
import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.invitefriends.ui.InviteFriendsFragment;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.screen.root.AppRun;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.harmonybit.family.gps.tracker.locator.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static com.dradario.familytracker.screen.root.AppRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle from the program's route: the app started on a device, its user on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class CircleTest {
    /**
     * Invite deep links are this prefix with an invite id appended.
     */
    private static final String LINK = "https://familyinvite.example/invite?inviteId=";
    private AppRun device;
    /**
     * This is the server id returned by signIn for the signed-in user, used for the server-side
     * group checks.
     */
    private String me;

    /** The app on a device whose user, known to the server by the name, is on the map. */
    private void start(String name) throws Exception {
        device = new AppRun();
        me = device.signIn(name);
        device.onTheMap();
    }

    @After
    public void stop() {
        device.stop();
    }

    /** The map's add-friends button, then invite by phone: the SMS flow's number screen. */
    private Fragment phoneNumberScreen() {
        // The steps after this click assume it led into the invite flow rather than to the premium
        // offer.
        phoneNumberScreenOrOffer();
        InviteFlowFragment flow = device.await(InviteFlowFragment.class);
        // The flow shows its steps as a child fragment in fragment_container. The wait covers both
        // the child being added and its view existing, since requireView throws while the view is
        // null.
        waitUntil(() -> flow.getChildFragmentManager().findFragmentById(R.id.fragment_container) != null
                && flow.getChildFragmentManager().findFragmentById(R.id.fragment_container).getView() != null);
        return flow.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * This helper stops right after the click, so the number-screen path and the premium-offer
     * test can each check their own outcome.
     */
    private void phoneNumberScreenOrOffer() {
        device.launch(MapFragment.class).requireView().findViewById(R.id.btn_add_friends).performClick();
        RecyclerView rows = device.await(InviteFriendsFragment.class).requireView().findViewById(R.id.rv_screen);
        // The invite-by-phone button sits in a RecyclerView item, which exists only once the list
        // has bound it.
        waitUntil(() -> rows.findViewById(R.id.btn_invite_by_phone) != null);
        rows.findViewById(R.id.btn_invite_by_phone).performClick();
    }

    /** The map's members, then their edit button: the friends list, once it shows the name. */
    private FriendsFragment friendsListShowing(String name) {
        MapFragment map = device.await(MapFragment.class);
        map.requireView().findViewById(R.id.group_members_view).performClick();
        // The members sheet is a dialog fragment tagged FriendsBottomSheetDialog in the map's
        // child manager. The wait lasts until it exists, its dialog is created, and the edit chip
        // is in its views.
        waitUntil(() -> sheet(map) != null && sheet(map).findViewById(R.id.chip_edit_friends) != null);
        sheet(map).findViewById(R.id.chip_edit_friends).performClick();
        FriendsFragment friends = device.await(FriendsFragment.class);
        // The list fills in after the screen appears, so the wait lasts until a row shows the
        // name.
        waitUntil(() -> AppRun.withText(friends.requireView(), name) != null);
        return friends;
    }

    private static Dialog sheet(MapFragment map) {
        DialogFragment sheet = (DialogFragment) map.getChildFragmentManager().findFragmentByTag("FriendsBottomSheetDialog");
        // getDialog can be null before the dialog fragment has built its dialog, and callers treat
        // that the same as a missing sheet.
        return sheet == null ? null : sheet.getDialog();
    }

    @Test
    public void anInvalidNumberIsRefusedAndAValidOneTextsTheLink() throws Exception {
        start("Ann");
        Fragment screen = phoneNumberScreen();
        EditText number = screen.requireView().findViewById(R.id.et_phone_number);
        ShadowActivity activity = shadowOf(device.controller.get());

        // A three-digit number must be refused: an alert dialog shows and no activity is started
        // for a result.
        number.setText("555");
        // Idling the main looper lets the text change be processed before the click.
        shadowOf(getMainLooper()).idle();
        screen.requireView().findViewById(R.id.btn_next).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(activity.peekNextStartedActivityForResult());

        // A ten-digit number is accepted. The assertion below expects it in the SMS address as
        // "+1201-555-0123", with a +1 prefix and a hyphen added.
        number.setText("2015550123");
        shadowOf(getMainLooper()).idle();
        screen.requireView().findViewById(R.id.btn_next).performClick();
        waitUntil(() -> activity.peekNextStartedActivityForResult() != null);
        Intent sms = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+1201-555-0123", sms.getData().toString());
        String message = sms.getStringExtra("sms_body");
        String link = message.substring(message.indexOf("https://"));

        // The link, opened on Bob's phone, lets him join Ann's group.
        Uri deepLink = FirebaseDynamicLinks.getInstance().getDynamicLink(new Intent(Intent.ACTION_VIEW, Uri.parse(link))).getResult().getLink();
        String bob = device.server.addUser("Bob");
        // The second user accepts by a direct server call made as that user, not through the UI.
        // Afterwards they must be the second member of the inviter's first group.
        device.call(bob, "POST", "/v1/invite/" + deepLink.getQueryParameter("inviteId"), "{}");
        assertEquals(bob, device.server.groupsOf(me).get(0).members.get(1).userId);
    }

    @Test
    public void theInvitedUserSeesTheInviterJoinsAndBothSeeEachOther() throws Exception {
        // Bob has used the app: his own group is on the device.
        start("Bob");
        device.launch(MapFragment.class);
        String ann = device.server.addUser("Ann");
        String group = device.server.createGroup(ann, "Ann's family");
        // The expiry is set 3,600,000 ms (one hour) after now, so the invite is still valid when
        // it is opened.
        String invite = device.server.createInvite(ann, group, System.currentTimeMillis() + 3_600_000L);
        // The app is closed first, so the view intent below opens it from a closed state.
        device.closeApp();

        device.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + invite)));
        AcceptInviteFragment accept = device.await(AcceptInviteFragment.class);
        TextView inviter = accept.requireView().findViewById(R.id.tv_inviter_name);
        // The inviter's name arrives after the screen shows, so the test waits for the text before
        // pressing accept.
        waitUntil(() -> inviter.getText().toString().equals("Ann"));
        accept.requireView().findViewById(R.id.btn_accept).performClick();

        device.await(MapFragment.class);
        // Member order is checked: the inviter first, then the user who joined.
        assertEquals(List.of(ann, me), device.server.groupsOf(ann).get(0).members.stream().map(m -> m.userId).collect(Collectors.toList()));
        friendsListShowing("Ann");
    }

    @Test
    public void theAdminRemovesAMemberOnTheServer() throws Exception {
        start("Ann");
        String group = device.server.createGroup(me, "Family");
        String bob = device.memberJoins(group, "Bob");
        device.launch(MapFragment.class);

        // The name label is found by its text, and its parent is taken as the row that holds the
        // remove button.
        View row = (View) AppRun.withText(friendsListShowing("Bob").requireView(), "Bob").getParent();
        row.findViewById(R.id.btn_remove).performClick();

        // The removal reaches the server later, so the test waits until only the admin remains,
        // then checks that the removed member belongs to no group.
        waitUntil(() -> device.server.groupsOf(me).get(0).members.size() == 1);
        assertTrue(device.server.groupsOf(bob).isEmpty());
    }

    @Test
    public void anUnknownInviteShowsTheWrongLinkScreen() throws Exception {
        start("Bob");
        device.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "no-such-invite")));
        // An id the server does not know leads to the wrong-link screen instead of the accept
        // screen.
        device.await(WrongLinkFragment.class);
    }

    @Test
    public void aFullFreeGroupSendsTheInviteToThePremiumOffer() throws Exception {
        start("Ann");
        // A free group holding the admin and one member is treated as full, so the invite click
        // opens the premium offer, whose placement offerShown returns.
        device.memberJoins(device.server.createGroup(me, "Family"), "Bob");

        phoneNumberScreenOrOffer();
        assertEquals(Placement.AddNewFriend.instance, device.offerShown());
    }
}
