package com.dradario.familytracker.marker.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.dradario.familytracker.common.ui.ext.ContextExtKt;
import com.dradario.familytracker.feature.map.mapper.glide.GlideMapper;
import com.dradario.familytracker.map.model2.MarkerModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(
    d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u0016\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000e0\r2\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u0016\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u000e0\r2\u0006\u0010\n\u001a\u00020\u000bH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012",
    d2 = {"Lcom/dradario/familytracker/feature/map/vm/provider/PlaceMarkerImageProvider;", "Lcom/dradario/familytracker/feature/map/vm/provider/MarkerImageProvider;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "height", "", "width", "isType", "", "model", "Lcom/dradario/familytracker/feature/map/model/MarkerModel;", "provide", "Lio/reactivex/Single;", "Landroid/graphics/Bitmap;", "place", "Lcom/dradario/familytracker/feature/map/model/MarkerModel$Place;", "provideImage", "feature-map_release"},
    mv = {1, 1, 16}
)
public final class PlaceMarkerImageProvider implements MarkerImageProvider {
  private final int width;
  private final int height;
  private final Context context;

  @Override
  public boolean isType(MarkerModel model) {
    Intrinsics.checkParameterIsNotNull(model, "model");
    return model instanceof MarkerModel.Place;
  }

  @Override
  public Single<Bitmap> provide(MarkerModel model) {
    Intrinsics.checkParameterIsNotNull(model, "model");
    MarkerModel.Place p = (MarkerModel.Place) model;
    return this.provideImage(p);
  }

  private final Single<Bitmap> provideImage(final MarkerModel.Place place) {
    Single single = Single.create(new SingleOnSubscribe() {
      @Override
      public final void subscribe(SingleEmitter it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        com.bumptech.glide.request.BaseRequestOptions request = com.bumptech.glide.Glide.with(PlaceMarkerImageProvider.this.context).asBitmap()
            .load(Integer.valueOf(place.getIconRes()))
            .override(PlaceMarkerImageProvider.this.width, PlaceMarkerImageProvider.this.height);
        Intrinsics.checkExpressionValueIsNotNull(request, "Glide.with(context)\n    \u2026 .override(width, height)");
        RequestBuilder builder = (RequestBuilder) request;
        GlideMapper.bind(it, builder);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.create {\n        \u2026le(it, builder)\n        }");
    return single;
  }

  public PlaceMarkerImageProvider(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
    this.width = (int) ContextExtKt.dpToPx(this.context, 51.0F);
    this.height = (int) ContextExtKt.dpToPx(this.context, 60.0F);
  }
}
