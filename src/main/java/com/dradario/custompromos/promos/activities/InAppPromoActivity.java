/*
 * Variant of the graphics promo with a delayed close button, a sized close icon and a touch zone
 * that opens a web page inside the screen. After the parent's onCreate inflates this class's
 * layout, onCreate reads the extras, starts a timer that reveals the close button after
 * EXTRA_CLOSE_TIME seconds, and sizes the touch zone and button. While the web view is visible,
 * close and back hide it instead of leaving, and back does nothing until the timer has fired.
 * Tapping the image closes at once with code 4541 without opening anything.
 */
package com.dradario.custompromos.promos.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dradario.custompromos.DrawableResources;
import com.dradario.custompromos.LayoutResources;
import com.dradario.custompromos.ViewResources;

import java.util.Timer;
import java.util.TimerTask;

public class InAppPromoActivity extends GraphicsActivity {

    public static final String EXTRA_CLOSE_TIME = InAppPromoActivity.class.getSimpleName() + ".CloseTime";
    public static final String EXTRA_TOUCH_AREA = InAppPromoActivity.class.getSimpleName() + ".TouchArea";
    public static final String EXTRA_IS_CLOSE_ICON_FILLED = InAppPromoActivity.class.getSimpleName() + ".IsCloseIconFilled";
    public static final String EXTRA_CLOSE_ICON_SIZE = InAppPromoActivity.class.getSimpleName() + ".CloseIconSize";

    private double closeTimeSeconds;
    private int touchAreaHeight, closeIconSize;

    private View touchZone;
    private WebView webView;
    private CloseTimerTask closeTimerTask;
    private Timer timer;
    private boolean closeIconFilled = true;
    private String url;

    private int getCloseIconResource() {
        return closeIconFilled ? DrawableResources.ic_close_promo_filled : DrawableResources.ic_close_promo;
    }

    private void readIntentExtras() {
        closeTimeSeconds = getIntent().getDoubleExtra(EXTRA_CLOSE_TIME, 0.0);
        // Missing size extras default to 0 dp, giving a zero-height touch zone and a close button
        // only as large as its padding.
        touchAreaHeight = dpToPx(getIntent().getIntExtra(EXTRA_TOUCH_AREA, 0));
        closeIconFilled = getIntent().getBooleanExtra(EXTRA_IS_CLOSE_ICON_FILLED, true);
        closeIconSize = dpToPx(getIntent().getIntExtra(EXTRA_CLOSE_ICON_SIZE, 0));
        url = getIntent().getStringExtra(GraphicsActivity.EXTRA_URL);
    }

    private void scheduleCloseTimer() {
        // A missing close time of 0.0 schedules the task with no delay.
        timer = new Timer();
        closeTimerTask = new CloseTimerTask();
        // The seconds are converted to milliseconds before the cast, so 2.7 s becomes 2700 ms.
        timer.schedule(closeTimerTask, (long) (closeTimeSeconds * 1000L));
    }

    private void sizeCloseButton() {
        ImageView closeButton = findViewById(ViewResources.buttonClose);
        closeButton.setImageResource(getCloseIconResource());
        ViewGroup.LayoutParams lp = closeButton.getLayoutParams();
        // Button size is icon size plus padding on each side, so a 66 px icon with 8 px top and
        // bottom padding gives an 82 px height.
        lp.height = closeIconSize + closeButton.getPaddingTop() + closeButton.getPaddingBottom();
        lp.width = closeIconSize + closeButton.getPaddingRight() + closeButton.getPaddingLeft();
        closeButton.requestLayout();
    }

    @Override
    protected int getLayoutId() {
        return LayoutResources.activity_in_app_promo;
    }

    public int dpToPx(int dp) {
        // Uses the system display density and truncates, so 24 dp at density 2.75 gives 66 px and
        // 10 dp at 1.5 gives 15.
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected void onCloseClicked() {
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
        }
        else {
            super.onCloseClicked();
        }
    }

    @Override
    protected void openPromo() {
        closeWithResult(4541);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely until the close task has run and cleared timerRunning.
        if (!closeTimerTask.timerRunning) {
            if (webView.getVisibility() == View.VISIBLE) {
                webView.setVisibility(View.GONE);
            }
            else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent onCreate inflates activity_in_app_promo through the overridden getLayoutId,
        // so the views found below exist only after it returns.
        super.onCreate(savedInstanceState);
        touchZone = findViewById(ViewResources.touchZone);
        webView = findViewById(ViewResources.webView);

        readIntentExtras();
        scheduleCloseTimer();

        ViewGroup.LayoutParams lp = touchZone.getLayoutParams();
        lp.height = touchAreaHeight;
        touchZone.setLayoutParams(lp);

        sizeCloseButton();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer drops the pending task so it cannot post to the UI after
        // destruction.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public void onTouchZoneClicked(View view) {
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    // Shows the close button once the configured delay has passed.
    private class CloseTimerTask extends TimerTask {

        private boolean timerRunning = true;

        @Override
        public void run() {
            // Timer tasks run on the timer's background thread, so the button change is posted to
            // the UI thread.
            timerRunning = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setCloseButtonVisible(true);
                }
            });
        }
    }
}
