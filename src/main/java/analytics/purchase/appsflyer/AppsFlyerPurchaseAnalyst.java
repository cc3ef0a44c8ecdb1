package analytics.purchase.appsflyer;

import java.util.Map;

import analytics.appsflyer.AppsFlyerAnalyst;
import analytics.purchase.BasePurchaseAnalyst;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010$\n\u0002\b\u0002\u0018\0 \u000e2\u00020\u0001:\u0001\u000eB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J$\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000b2\u0012\u0010\f\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u000b0\rH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/dradario/analytics/purchase/appsflyer/AppsFlyerPurchaseAnalyst;", "Lcom/dradario/analytics/purchase/BasePurchaseAnalyst;", "analyst", "Lcom/dradario/analytics/appsflyer/AppsFlyerAnalyst;", "(Lcom/dradario/analytics/appsflyer/AppsFlyerAnalyst;)V", "enableTesting", "", "enabled", "", "logPurchaseCompletedEvent", "event", "", "params", "", "Companion", "com.dradario.analytics.purchase.appsflyer"}, mv = {1, 1, 16})
public final class AppsFlyerPurchaseAnalyst extends BasePurchaseAnalyst {
    private final AppsFlyerAnalyst analyst;

    static {
        new AppsFlyerPurchaseAnalyst.Companion(null);
    }

    public AppsFlyerPurchaseAnalyst(AppsFlyerAnalyst appsFlyerAnalyst) {
        super();
        Intrinsics.checkParameterIsNotNull(appsFlyerAnalyst, "analyst");
        this.analyst = appsFlyerAnalyst;
    }

    @Override
    public void setDebugMode(boolean enabled) {
        super.setDebugMode(enabled);
        this.analyst.setDebugMode(enabled);
    }

    @Override
    public void logPurchaseCompletedEvent(String event, Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");
        String eventName = BasePurchaseAnalyst.Companion.isTrial(params) ? "g_sub_trial" : BasePurchaseAnalyst.Companion.isLifetime(params) ? "g_lifetime" : "g_sub_wo_trial";
        String sku = BasePurchaseAnalyst.Companion.getSku(params);
        String orderId = BasePurchaseAnalyst.Companion.getOrderId(params);
        Map eventValues = MapsKt.mapOf(TuplesKt.to("af_content_id", sku), TuplesKt.to("order_id", orderId));
        AppsFlyerAnalyst appsFlyerAnalyst = this.analyst;
        appsFlyerAnalyst.logEvent(eventName, eventValues);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
