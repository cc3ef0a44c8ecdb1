/*
 * Robolectric tests of the support screens: one opens the FAQ activity with an unreachable URL and
 * expects it to load a bundled asset page instead, the other sends a support email and checks the
 * intent wrapped in the chooser it starts. Both results arrive after setup returns, so each test
 * polls the main looper up to 100 times, 50 ms apart, before asserting.
 */
package support;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dradario.support.faq.BaseFaqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.android.SupportTools;
import support.android.mail.EmailParams;
import support.android.mail.UserParams;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Test
    public void faqFallsBackToTheBundledPageWhenTheDownloadFails() throws Exception {
        // Port 9 on the loopback address normally has no listener, so the download fails quickly
        // and the fallback path is taken.
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:9/faq.html");
        BaseFaqActivity activity = Robolectric.buildActivity(BaseFaqActivity.class, intent).setup().get();
        // Assumes the activity's WebView is the first child of its content view.
        WebView faq = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        String loaded = null;
        // Waits at most about 5 seconds (100 × 50 ms); idling the main looper runs the tasks
        // queued on the main thread before each check.
        for (int i = 0; i < 100 && loaded == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            loaded = shadowOf(faq).getLastLoadedUrl();
        }

        assertEquals("file:///android_asset/support_tools_default.htm", loaded);
    }

    @Test
    public void supportEmailCarriesTheUsersDetails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SupportTools.Companion.sendEmail(activity, new EmailParams("help@family.example", "Feedback"),
                new UserParams("user-7", true));
        // If nothing is started within the polling window, chooser stays null and the lookup below
        // throws NullPointerException instead of failing an assertion.
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }

        // sendEmail starts a chooser, so the email intent itself is read from the chooser's
        // EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"help@family.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // Passing body as the message prints the whole email text when the check fails.
        assertTrue(body, body.contains("User id: user-7") && body.contains("Premium: true"));
    }
}
