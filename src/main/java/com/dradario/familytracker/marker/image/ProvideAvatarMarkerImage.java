package com.dradario.familytracker.marker.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dradario.familytracker.common.ui.ext.ContextExtKt;
import com.dradario.familytracker.feature.map.mapper.glide.GlideMapper;
import com.dradario.familytracker.map.model2.MarkerModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(
    d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0005\b\0\u0018\u00002\u001a\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0003\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u0001B\r\u0012\u0006\u0010\u0006\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0007J\u001f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\u0006\u0010\r\u001a\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u0003H\u0096\u0002R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e",
    d2 = {"Lcom/dradario/familytracker/feature/map/vm/provider/ProvideAvatarMarkerImage;", "Lkotlin/Function2;", "Lcom/dradario/familytracker/feature/map/model/MarkerModel$User;", "Landroid/content/Context;", "Lio/reactivex/Single;", "Landroid/graphics/Bitmap;", "context", "(Landroid/content/Context;)V", "avatarHeight", "", "avatarWidth", "cornersSize", "invoke", "model", "feature-map_release"},
    mv = {1, 1, 16}
)
public final class ProvideAvatarMarkerImage implements Function2<MarkerModel.User, Context, Single<Bitmap>> {
  private final float avatarWidth;
  private final float avatarHeight;
  private final float cornersSize;

  @Override
  public Single<Bitmap> invoke(final MarkerModel.User model, final Context context) {
    Intrinsics.checkParameterIsNotNull(model, "model");
    Intrinsics.checkParameterIsNotNull(context, "context");
    Single single = Single.create(new SingleOnSubscribe() {
      @Override
      public final void subscribe(SingleEmitter it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        RequestBuilder builder = com.bumptech.glide.Glide.with(context).asBitmap();
        builder = builder.load(model.getAvatarUrl());
        RequestBuilder transformed = ((RequestBuilder) builder.override((int) ProvideAvatarMarkerImage.this.avatarWidth, (int) ProvideAvatarMarkerImage.this.avatarHeight))
            .apply(((RequestOptions) new RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new CenterCrop(), new RoundedCorners((int) ProvideAvatarMarkerImage.this.cornersSize)}))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));
        Intrinsics.checkExpressionValueIsNotNull(transformed, "Glide.with(context)\n    \u2026gy.ALL)\n                )");
        GlideMapper.bind(it, transformed);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.create {\n        \u2026le(it, builder)\n        }");
    return single;
  }

  public ProvideAvatarMarkerImage(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.avatarWidth = ContextExtKt.dpToPx(context, 57.0F);
    this.avatarHeight = ContextExtKt.dpToPx(context, 57.0F);
    this.cornersSize = ContextExtKt.dpToPx(context, 24.0F);
  }
}
