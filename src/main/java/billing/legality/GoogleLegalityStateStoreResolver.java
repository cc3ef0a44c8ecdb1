package billing.legality;

import com.dradario.inapplibrary.ActivityProvider;
import com.dradario.inapplibrary.AndroidStoreResolver;
import com.dradario.inapplibrary.IaProduct;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 15}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\b&\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\bH\u0016\u00a8\u0006\f"}, d2 = {"Lcom/dradario/billing/google/v2/GoogleLegalityStateStoreResolver;", "Lcom/dradario/inapplibrary/AndroidStoreResolver;", "activityProvider", "Lcom/dradario/inapplibrary/ActivityProvider;", "(Lcom/dradario/inapplibrary/ActivityProvider;)V", "isPurchaseReal", "", "product", "Lcom/dradario/inapplibrary/IaProduct;", "updateLegalityState", "", "Companion", "google-v2_release"})
public abstract class GoogleLegalityStateStoreResolver extends AndroidStoreResolver {
    // Companion instance; it has no members
    static {
        new Companion(null);
    }

    @Override
    public void updateLegalityState(IaProduct product) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        IaProduct.Legality legalityState = this.isPurchaseReal(product) ? IaProduct.Legality.LEGAL : (product.isFake() ? IaProduct.Legality.FAKE : IaProduct.Legality.NOT_DETECTED);
        product.setLegalityState(legalityState);
    }

    public boolean isPurchaseReal(IaProduct product) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        return StringsKt.equals(product.getStore(), "GPA", true);
    }

    public GoogleLegalityStateStoreResolver(ActivityProvider activityProvider) {
        super(activityProvider);
        Intrinsics.checkParameterIsNotNull(activityProvider, "activityProvider");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
