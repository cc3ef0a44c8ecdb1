package com.dradario.custompromos.promo.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dradario.custompromos.loader.okhttp.ConfigRequestSingle;
import com.dradario.custompromos.loader.okhttp.HttpResult;
import com.dradario.custompromos.promos.config.BannerPromoConfig;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Promo for HTML banners. Unless the banner is already cached, it downloads the html body from the url
 * given in config and saves it to the banner cache.
 */
@Metadata(
        d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00122\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0012B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0014J\b\u0010\u000b\u001a\u00020\u0006H\u0002J\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\u0012\u0010\u0010\u001a\u0004\u0018\u00010\u00112\u0006\u0010\u000e\u001a\u00020\u000fH\u0002\u00a8\u0006\u0013",
        d2 = {"Lcom/dradario/custompromos/promos/promo/HtmlInAppPromo;", "Lcom/dradario/custompromos/promos/promo/BasePromo;", "Lcom/dradario/custompromos/promos/config/HtmlInAppPromoConfig;", "config", "(Lcom/dradario/custompromos/promos/config/HtmlInAppPromoConfig;)V", "handleShow", "", "activity", "Landroid/app/Activity;", "impressions", "", "loadAndSaveBanner", "saveNewBanner", "", "newHtmlSource", "", "updateBannerCache", "Landroid/content/Context;", "Companion", "Custom Promos.android"},
        mv = {1, 1, 16}
)
public final class HtmlInAppPromo extends PromoBase<BannerPromoConfig> {
    private static final String TAG;
    public static final HtmlInAppPromo.Companion COMPANION;

    private final boolean updateBannerCache(String newHtmlSource) {
        BannerPromoConfig bannerConfig = this.config;
        return bannerConfig.getCache().put(bannerConfig.getBannerName(), newHtmlSource);
    }

    @Override
    protected void handleShow(Activity activity, int impressions) {
    }

    private final Context saveNewBanner(String newHtmlSource) {
        Context context = (Context) this.config.getContextWeak().get();
        if (context != null) {
            this.updateBannerCache(newHtmlSource);
        } else {
            context = null;
        }

        return context;
    }

    private final void loadBanner() {
        String url = this.config.getBannerUrl();
        Log.d(TAG, "Start loading html banner from " + url + ".");
        ConfigRequestSingle.create(new Request.Builder().url(url).get().build(), new OkHttpClient()).firstOrError()
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<HttpResult>() {
            @Override
            public final void accept(HttpResult result) {
                String body = result.body;
                if (body != null) {
                    saveNewBanner(body);
                }
            }
        }, new HtmlLoadErrorHandler(url));
    }

    public HtmlInAppPromo(BannerPromoConfig config) {
        super(config);
        if (!this.config.getHasBannerCache()) {
            this.loadBanner();
        }

    }

    static {
        String simpleName = HtmlInAppPromo.class.getSimpleName();
        if (simpleName == null) {
            simpleName = "";
        }

        TAG = simpleName;
        COMPANION = new HtmlInAppPromo.Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public final String getTAG() {
            return HtmlInAppPromo.TAG;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
