package com.dradario.familytracker.feature.map.ui.widget;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dradario.familytracker.common.ui.ext.ViewExtKt;
import com.dradario.familytracker.resources4.ColorIds;
import com.dradario.familytracker.resources4.Drawables;
import com.dradario.familytracker.resources4.LayoutRes;
import com.dradario.familytracker.resources4.ViewIds;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000f\u0018\u00002\u00020\u0001:\u0001\u0018B!\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0012\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005\u00a2\u0006\u0002\u0010\bJ\u000e\u0010\u0011\u001a\u00020\u00072\u0006\u0010\u0012\u001a\u00020\u0006J&\u0010\u0013\u001a\u00020\u00072\b\b\u0001\u0010\u0014\u001a\u00020\u00062\b\b\u0001\u0010\u0015\u001a\u00020\u00062\b\b\u0001\u0010\u0016\u001a\u00020\u0006H\u0002J\u0010\u0010\u0017\u001a\u00020\u00072\u0006\u0010\u0012\u001a\u00020\u0006H\u0002R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u000f\u001a\n \u0010*\u0004\u0018\u00010\u00030\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Lcom/dradario/familytracker/feature/map/ui/widget/MapTypePopup;", "Landroid/widget/PopupWindow;", "anchorView", "Landroid/view/View;", "onClickListener", "Lkotlin/Function1;", "", "", "(Landroid/view/View;Lkotlin/jvm/functions/Function1;)V", "autoTypeContainer", "Landroid/view/ViewGroup;", "hybridTypeContainer", "normalTypeContainer", "offsetX", "offsetY", "view", "kotlin.jvm.PlatformType", "show", "currentType", "updateBackgrounds", "normal", "hybrid", "auto", "updateImageType", "PopupOutlineProvider", "feature-map_release"}, mv = {1, 1, 16})
public final class MapTypePopup extends PopupWindow {
    private final View anchorView;
    private final Function1<Integer, Unit> onClickListener;
    private final ViewGroup autoTypeContainer;
    private final View contentView;
    private final ViewGroup hybridTypeContainer;
    private final ViewGroup normalTypeContainer;
    private final int offsetX;
    private final int offsetY;

    private static final class PopupOutlineProvider extends ViewOutlineProvider {
        private final float cornerRadius;
        private final int inset;
        private final Rect rect;

        public PopupOutlineProvider(Rect rect, float cornerRadius, int inset) {
            this.rect = rect;
            this.cornerRadius = cornerRadius;
            this.inset = inset;
        }

        @Override // android.view.ViewOutlineProvider
        public void getOutline(View view, Outline outline) {
            this.rect.set(this.inset, this.inset, view.getWidth(), view.getHeight());
            outline.setRoundRect(this.rect, this.cornerRadius);
        }
    }

    public MapTypePopup(View anchorView, Function1<? super Integer, Unit> onClickListener) {
        this.anchorView = anchorView;
        this.onClickListener = (Function1<Integer, Unit>) onClickListener;
        this.contentView = View.inflate(anchorView.getContext(), LayoutRes.popup_map_type, null);
        this.normalTypeContainer = (ViewGroup) this.contentView.findViewById(ViewIds.container_type_normal);
        this.hybridTypeContainer = (ViewGroup) this.contentView.findViewById(ViewIds.container_type_hybrid);
        this.autoTypeContainer = (ViewGroup) this.contentView.findViewById(ViewIds.container_auto_type);
        ViewGroup container = (ViewGroup) this.contentView.findViewById(ViewIds.container);
        ImageView normalTypeImage = (ImageView) this.contentView.findViewById(ViewIds.iv_type_normal);
        ImageView hybridTypeImage = (ImageView) this.contentView.findViewById(ViewIds.iv_type_hybrid);
        ImageView autoTypeImage = (ImageView) this.contentView.findViewById(ViewIds.iv_type_auto);
        this.offsetY = (int) ViewExtKt.dpToPx(this.contentView, 7.0f);
        this.offsetX = (int) ViewExtKt.dpToPx(this.contentView, 17.0f);
        int outlineInset = (int) ViewExtKt.dpToPx(this.contentView, 20.0f);
        float cornerRadius = ViewExtKt.dpToPx(this.contentView, 24.0f);
        Rect rect = new Rect();
        setWidth((int) ViewExtKt.dpToPx(this.contentView, 345.0f));
        setHeight((int) ViewExtKt.dpToPx(this.contentView, 183.0f));
        setOutsideTouchable(true);
        setContentView(this.contentView);
        container.setElevation(ViewExtKt.dpToPx(this.contentView, 30.0f));
        container.setOutlineProvider(new PopupOutlineProvider(rect, cornerRadius, outlineInset));
        if (Build.VERSION.SDK_INT >= 28) {
            container.setOutlineAmbientShadowColor(ViewExtKt.getThemeColor(this.contentView, ColorIds.colorPrimary));
            container.setOutlineSpotShadowColor(ViewExtKt.getThemeColor(this.contentView, ColorIds.colorPrimary));
        }
        normalTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MapTypePopup.this.onClickListener.invoke(1);
            }
        });
        hybridTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MapTypePopup.this.onClickListener.invoke(4);
            }
        });
        autoTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MapTypePopup.this.onClickListener.invoke(5);
            }
        });
    }

    private final void updateBackgrounds(int normal, int hybrid, int auto) {
        this.normalTypeContainer.setBackgroundResource(normal);
        this.hybridTypeContainer.setBackgroundResource(hybrid);
        this.autoTypeContainer.setBackgroundResource(auto);
    }

    // 1 highlights the normal type, 4 the hybrid type, any other value the auto type
    private final void updateImageType(int currentType) {
        if (currentType == 1) {
            updateBackgrounds(Drawables.bg_map_type, 0, 0);
        } else if (currentType != 4) {
            updateBackgrounds(0, 0, Drawables.bg_map_type);
        } else {
            updateBackgrounds(0, Drawables.bg_map_type, 0);
        }
    }

    public final void show(int currentType) {
        updateImageType(currentType);
        showAsDropDown(this.anchorView, -this.offsetX, this.offsetY);
    }
}
