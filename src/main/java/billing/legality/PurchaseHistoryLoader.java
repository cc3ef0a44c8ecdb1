package billing.legality;

import billing.play.manager.BillingManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0016\u0010\b\u001a\u00020\t2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\t0\u000bH\u0002J\u0014\u0010\f\u001a\u00020\t2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\t0\u000bR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\r"}, d2 = {"Lcom/dradario/billing/google/v2/PurchaseHistoryLoader;", "", "billingManager", "Lcom/dradario/billing/google/v2/manager/BillingManager;", "(Lcom/dradario/billing/google/v2/manager/BillingManager;)V", "inappsHistoryReady", "", "subsHistoryReady", "checkIsFinished", "", "onFinished", "Lkotlin/Function0;", "loadPurchaseHistory", "google-v2_release"})
public final class PurchaseHistoryLoader {
    private boolean inappsHistoryReady;
    private boolean subsHistoryReady;
    private final BillingManager billingManager;

    private final void checkIsFinished(Function0<Unit> onFinished) {
        if (this.inappsHistoryReady && this.subsHistoryReady) {
            onFinished.invoke();
        }

    }

    public final void loadPurchaseHistory(final Function0<Unit> onFinished) {
        Intrinsics.checkParameterIsNotNull(onFinished, "onFinished");
        this.billingManager.queryPurchaseHistoryAsync("inapp", (Function0)(new Function0() {
            @Override
            public Object invoke() {
                this.onReady();
                return Unit.INSTANCE;
            }

            public final void onReady() {
                PurchaseHistoryLoader.this.inappsHistoryReady = true;
                checkIsFinished(onFinished);
            }
        }));
        this.billingManager.queryPurchaseHistoryAsync("subs", (Function0)(new Function0() {
            @Override
            public Object invoke() {
                this.onReady();
                return Unit.INSTANCE;
            }

            public final void onReady() {
                PurchaseHistoryLoader.this.subsHistoryReady = true;
                checkIsFinished(onFinished);
            }
        }));
    }

    public PurchaseHistoryLoader(BillingManager billingManager) {
        super();
        Intrinsics.checkParameterIsNotNull(billingManager, "billingManager");
        this.billingManager = billingManager;
    }
}
