/*
 * Full-screen promo screen that shows one image and reacts to taps. onCreate sets the window mode
 * and orientation, inflates the layout named by getLayoutId and wires the image and close button;
 * onStart waits for published dependencies and loads the image from EXTRA_IMAGE_URL into the view.
 * Tapping the image opens EXTRA_URL through the cross-promo component and closes with code 4541,
 * while the close button and back key close with RESULT_CANCELED. Subclasses change the layout and
 * the close and tap behaviour by overriding getLayoutId, onCloseClicked and openPromo, which the
 * listeners set in onCreate call.
 */
package com.dradario.custompromos.promos.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dradario.custompromos.LayoutResources;
import com.dradario.custompromos.ViewResources;
import com.dradario.custompromos.impl.PromosDependencies;
import com.dradario.custompromos.cache.ImageLoader;
import com.dradario.custompromos.promo.impl.PromoOpenerKt;
import com.dradario.custompromos.storage.ActivityWindows;

import promo.crosspromo.Placement;

import io.reactivex.functions.Consumer;

public class GraphicsActivity extends BaseActivity {

    /**
     * Extra keys are prefixed with the simple class name, so subclasses reading these constants
     * share the same keys.
     */
    public static final String EXTRA_IMAGE_URL = GraphicsActivity.class.getSimpleName() + ".ImageUrl";
    public static final String EXTRA_URL = GraphicsActivity.class.getSimpleName() + ".Url";
    public static final String EXTRA_PROMO_PARAMS = GraphicsActivity.class.getSimpleName() + ".PromoParams";
    public static final String EXTRA_PROMO_NAME = GraphicsActivity.class.getSimpleName() + ".PromoName";
    public static final String EXTRA_ORIENTATION = GraphicsActivity.class.getSimpleName() + ".Orientation";

    private ImageView contentView, closeButton;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    // Portrait-like requests map to sensor portrait, everything else to sensor landscape.
    private static int resolveOrientation(Intent intent) {
        // A missing extra yields SCREEN_ORIENTATION_UNSPECIFIED, which falls to the landscape
        // default; an extra of Configuration.ORIENTATION_PORTRAIT gives sensor portrait.
        int orientation = intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
            case 7:
            case 9:
            case 12: {
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
            default: {
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            }
        }
    }

    private void applyOrientation() {
        setRequestedOrientation(resolveOrientation(getIntent()));
    }

    /**
     * closeButton is only assigned in onCreate, so this must not run before onCreate has found the
     * view.
     */
    protected void setCloseButtonVisible(boolean visible) {
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected int getLayoutId() {
        return LayoutResources.activity_graphics;
    }

    protected void onCloseClicked() {
        closeWithResult(Activity.RESULT_CANCELED);
    }

    protected void openPromo() {
        final Activity activity = this;
        // Because the events subject replays its latest value, the open happens at once if
        // dependencies were already published, otherwise as soon as they are; each tap adds
        // another subscription to disposables.
        disposables.add(getEvents()
                .subscribe(new Consumer<PromosDependencies>() {
                    @Override
                    public void accept(PromosDependencies dependencies) {
                        String url = getIntent().getStringExtra(EXTRA_URL);
                        String promoName = getIntent().getStringExtra(EXTRA_PROMO_NAME);

                        PromoOpenerKt.openAppUrl(
                                dependencies.getAppComponent().getCrossPromo(),
                                activity,
                                new Placement.PromoPlacement(promoName, url)
                        );
                        closeWithResult(4541);
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        onCloseClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("GraphicsActivity", "onCreate");
        super.onCreate(savedInstanceState);
        ActivityWindows.setFullscreen(this);
        ActivityWindows.hideSystemUi(this);
        applyOrientation();

        // getLayoutId is overridable, so a subclass's layout is inflated here, and the two
        // findViewById calls below need matching ids in that layout.
        setContentView(getLayoutId());

        contentView = findViewById(ViewResources.contentView);
        closeButton = findViewById(ViewResources.buttonClose);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPromo();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked();
            }
        });

        // Leaving by any path that does not call closeWithResult reports RESULT_CANCELED with no
        // data.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected void onDestroy() {
        Log.d("GraphicsActivity", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onStart() {
        Log.d("GraphicsActivity", "onStart");
        super.onStart();
        // Runs on every start, so the image is loaded again each time the activity becomes
        // visible.
        final String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        disposables.add(getEvents().subscribe(new Consumer<PromosDependencies>() {
            @Override
            public void accept(PromosDependencies dependencies) {
                dependencies.getPromoViewer().load(imageUrl, new ImageLoader.Callback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        findViewById(ViewResources.progressBar).setVisibility(View.GONE);
                        contentView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFailed(Throwable cause) {
                        Log.d("PromoLibrary", "error occurred at ImageLoading stage : " + cause);
                        // On a load failure the activity closes, passing RESULT_CANCELED as the
                        // reason inside a RESULT_OK result.
                        closeWithResult(Activity.RESULT_CANCELED);
                    }
                });
            }
        }));
    }

    @Override
    protected void onStop() {
        Log.d("GraphicsActivity", "onStop");
        super.onStop();
        // Ends the dependency subscriptions made in onStart and openPromo so no further dependency
        // emissions reach them after the activity stops.
        disposables.dispose();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System bars can reappear while another window has focus, so they are hidden again
        // whenever focus returns.
        if (hasFocus) {
            ActivityWindows.hideSystemUi(this);
        }
    }
}
