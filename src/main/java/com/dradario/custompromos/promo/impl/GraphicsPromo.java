/*
 * Full-screen image promo: show goes ahead only when the image loader can load the config's image
 * URL. It then runs the usual impression path, and handleShow sets the config index. An activity
 * that implements ResultHandler is notified first, and then GraphicsActivity is started for a
 * result. createIntent packs the image URL, link URL, orientation, name and parameter values into
 * extras; subclasses override it to retarget the screen.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.Counter;
import com.dradario.custompromos.core.ResultHandler;
import com.dradario.custompromos.cache.ImageLoader;
import com.dradario.custompromos.promos.config.ImagePromoConfig;
import com.dradario.custompromos.promos.activities.GraphicsActivity;

import java.util.ArrayList;

public class GraphicsPromo extends ConfigurablePromo<ImagePromoConfig> {

    private ImageLoader imageLoader;
    private ConfigManager.Orientation orientation;

    public GraphicsPromo(ImagePromoConfig config, ImageLoader imageLoader, ConfigManager.Orientation orientation) {
        super(config);
        this.imageLoader = imageLoader;
        this.orientation = orientation;
    }

    private void startGraphicsActivity(final ImagePromoConfig config, Activity activity) {
        Intent intent = createIntent(config, activity);
        // The result returns to the calling activity's onActivityResult with request code 90.
        activity.startActivityForResult(intent, 90);
    }

    /**
     * Forced portrait or landscape maps to the sensor-driven variant; any other setting returns
     * the activity's current configuration orientation value unchanged.
     */
    protected int getOrientation(Activity activity) {
        switch (orientation) {
            case PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            case LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            default:
                return activity.getResources().getConfiguration().orientation;
        }
    }

    protected Intent createIntent(final ImagePromoConfig config, Activity activity) {
        Intent intent = new Intent(activity, GraphicsActivity.class);
        intent.putExtra(GraphicsActivity.EXTRA_IMAGE_URL, config.getImageUrl());
        intent.putExtra(GraphicsActivity.EXTRA_URL, config.getUrl());
        intent.putExtra(GraphicsActivity.EXTRA_ORIENTATION, getOrientation(activity));
        intent.putExtra(GraphicsActivity.EXTRA_PROMO_NAME, config.getName());

        // Only the map's values are sent, in the map's iteration order; the keys are dropped.
        ArrayList<String> promoParams = new ArrayList<>(config.getParams().values());
        intent.putStringArrayListExtra(GraphicsActivity.EXTRA_PROMO_PARAMS, promoParams);
        return intent;
    }

    @Override
    protected void handleShow(Activity activity, int impressions) {
        // Runs first so the config index is set before the intent reads the config.
        super.handleShow(activity, impressions);
        // The handler gets an empty Result before the activity starts; activities without
        // ResultHandler skip this step.
        if (activity instanceof ResultHandler) {
            ResultHandler handler = (ResultHandler) activity;
            handler.handle(new ResultHandler.Result() {
            });
        }
        Log.d("PromoLib GraphicsPromo", "starting Activity thread id = " + Thread.currentThread().getId());
        startGraphicsActivity(config, activity);
    }

    @Override
    public void show(Activity activity, Counter counter) {
        // Returning here skips the impression event, so the counter is not incremented and
        // handleShow never runs.
        if (!imageLoader.canLoad(config.getImageUrl())) {
            return;
        }
        super.show(activity, counter);
    }

}
