package analytics.appsflyer;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * Conversion listener used when the caller gives none: it only logs what AppsFlyer reports.
 */
final class DefaultConversionListener implements AppsFlyerConversionListener {
    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        Log.d("AppsFlyerAnalyst", "conversion data: " + conversionData);
    }

    @Override
    public void onConversionDataFail(String error) {
        Log.d("AppsFlyerAnalyst", "conversion data failed: " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        Log.d("AppsFlyerAnalyst", "app open attribution: " + attributionData);
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.d("AppsFlyerAnalyst", "attribution failed: " + error);
    }
}
