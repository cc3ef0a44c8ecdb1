package com.dradario.support.faq;

import android.webkit.JavascriptInterface;

import com.dradario.support.analytics.FaqAnalytics;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0007R\u0010\u0010\u0002\u001a\u0004\u0018\u00010\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/dradario/support/faq/WebAppInterface;",
        "", "analyst", "Lcom/dradario/support/analytics/IFaqAnalytics;",
        "(Lcom/dradario/support/analytics/IFaqAnalytics;)V", "clickHandler", "", "id", "", "Companion",
        "com.dradario.support.android"}, mv = {1, 1, 15})
public final class WebAppInterface {
    private final FaqAnalytics analyst;

    static {
        new Helper(null);
    }

    @JavascriptInterface
    public final void clickHandler(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        switch (id) {
            case "manage_tap":
                if (this.analyst != null) {
                    this.analyst.onManageTap();
                }
                break;
            case "manage_link_tap":
                if (this.analyst != null) {
                    this.analyst.onManageLinkTap();
                }
                break;
            case "cancel_link_tap":
                if (this.analyst != null) {
                    this.analyst.onCancelLinkTap();
                }
                break;
            case "cancel_tap":
                if (this.analyst != null) {
                    this.analyst.onCancelTap();
                }
                break;
            default:
                break;
        }

    }

    public WebAppInterface(FaqAnalytics analyst) {
        this.analyst = analyst;
    }

    private static final class Helper {
        private Helper() {
        }

        public Helper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
