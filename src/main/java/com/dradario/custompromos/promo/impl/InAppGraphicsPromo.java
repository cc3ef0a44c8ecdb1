/*
 * Graphics promo shown in InAppPromoActivity with a close icon. It keeps every extra the base
 * intent builds and adds close time, touch area, fill style and icon size from the close-icon
 * config.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.cache.ImageLoader;
import com.dradario.custompromos.promos.config.CloseIconPromoConfig;
import com.dradario.custompromos.promos.config.ImagePromoConfig;
import com.dradario.custompromos.promos.activities.InAppPromoActivity;

public class InAppGraphicsPromo extends GraphicsPromo {
    /**
     * Same object as the config passed to super, typed so the close-icon getters are reachable
     * without a cast.
     */
    private CloseIconPromoConfig closeIconConfig;

    public InAppGraphicsPromo(CloseIconPromoConfig config, ImageLoader imageLoader, ConfigManager.Orientation orientation) {
        super(config, imageLoader, orientation);
        this.closeIconConfig = config;
    }

    @Override
    protected Intent createIntent(final ImagePromoConfig config, Activity activity) {
        Intent intent = super.createIntent(config, activity);
        Bundle extras = intent.getExtras();
        extras.putDouble(InAppPromoActivity.EXTRA_CLOSE_TIME, closeIconConfig.getCloseTime());
        extras.putInt(InAppPromoActivity.EXTRA_TOUCH_AREA, closeIconConfig.getTouchAreaSize());
        extras.putBoolean(InAppPromoActivity.EXTRA_IS_CLOSE_ICON_FILLED, closeIconConfig.isCloseIconFilled());
        extras.putInt(InAppPromoActivity.EXTRA_CLOSE_ICON_SIZE, closeIconConfig.getCloseIconSize());
        // A new intent is needed to target InAppPromoActivity; putExtras copies the base extras
        // plus the close-icon values into it.
        intent = new Intent(activity, InAppPromoActivity.class);
        intent.putExtras(extras);
        return intent;
    }
}
