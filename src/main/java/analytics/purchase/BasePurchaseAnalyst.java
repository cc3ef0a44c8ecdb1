package analytics.purchase;

import java.util.Map;

import analytics.core.Analyst;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010$\n\u0002\b\u0003\b&\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0004H\u0016J\u0010\u0010\u000b\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\rH\u0016J\u000e\u0010\u000e\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\rJ\u0016\u0010\u000e\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\u0004J\"\u0010\u000e\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\r2\u0012\u0010\u0010\u001a\u000e\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\r0\u0011J*\u0010\u000e\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\r2\u0012\u0010\u0010\u001a\u000e\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\r0\u00112\u0006\u0010\u000f\u001a\u00020\u0004J$\u0010\u0012\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\r2\u0012\u0010\u0010\u001a\u000e\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\r0\u0011H&R\u001e\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0004@BX\u0084\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\u0014", d2 = {"Lcom/dradario/analytics/purchase/BasePurchaseAnalyst;", "Lcom/dradario/analytics/IAnalyst;", "()V", "<set-?>", "", "testingEnabled", "getTestingEnabled", "()Z", "enableTesting", "", "enabled", "endTimedEvent", "event", "", "logEvent", "timed", "params", "", "logPurchaseCompletedEvent", "Companion", "com.dradario.analytics.purchase.base"}, mv = {1, 1, 16})
public abstract class BasePurchaseAnalyst implements Analyst {
    @Deprecated
    public static final Companion Companion = new Companion(null);
    private boolean testingEnabled;

    @Override // analytics.core.Analyst
    public final void logEvent(String str) {
        Intrinsics.checkParameterIsNotNull(str, "event");
        endTimedEvent(str, false);
    }

    @Override // analytics.core.Analyst
    public final void logEvent(String str, Map<String, String> map) {
        Intrinsics.checkParameterIsNotNull(str, "event");
        Intrinsics.checkParameterIsNotNull(map, "params");
        logPurchaseEvent(str, map, false);
    }

    public abstract void logPurchaseCompletedEvent(String str, Map<String, String> map);

    protected final boolean getTestingEnabled() {
        return this.testingEnabled;
    }

    @Override // analytics.core.Analyst
    public void setDebugMode(boolean z) {
        this.testingEnabled = z;
    }

    public final void logPurchaseEvent(String str, Map<String, String> map, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, "event");
        Intrinsics.checkParameterIsNotNull(map, "params");
        // Only completed purchases are forwarded to the concrete analyst
        if (Intrinsics.areEqual((Object) str, (Object) "purchase_completed")) {
            logPurchaseCompletedEvent(str, map);
            if (this.testingEnabled) {
                System.out.println("log purchase event: with name " + str + ", and params " + map);
            }
        }
    }

    public final void endTimedEvent(String str, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, "event");
        logEvent(str, MapsKt.emptyMap());
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getOrderId(Map<String, String> map) {
            Intrinsics.checkParameterIsNotNull(map, "$this$orderId");
            String str = map.get("order_id");
            return str != null ? str : "";
        }

        public final boolean isLifetime(Map<String, String> map) {
            Intrinsics.checkParameterIsNotNull(map, "$this$isLifetime");
            return PurchaseUtilsKt.isFlagSet(map.get("lifetime"));
        }

        public final boolean isTrial(Map<String, String> map) {
            Intrinsics.checkParameterIsNotNull(map, "$this$isTrial");
            return PurchaseUtilsKt.isFlagSet(map.get("trial"));
        }

        public final String getSku(Map<String, String> map) {
            Intrinsics.checkParameterIsNotNull(map, "$this$sku");
            String str = map.get("current_product_id");
            return str != null ? str : "";
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
