package com.dradario.familytracker.marker.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.RequestBuilder;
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
    d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\0\u0018\u00002\u00020\u0001B1\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\"\u0010\u0004\u001a\u001e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0003\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u0005j\u0002`\t\u00a2\u0006\u0002\u0010\nJ\u0010\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J\u001e\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\b0\u00072\u0006\u0010\u0015\u001a\u00020\u00062\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\u001e\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\b0\u00072\u0006\u0010\u0015\u001a\u00020\u00062\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\u001e\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\b0\u00072\u0006\u0010\u0015\u001a\u00020\u00062\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\u0016\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\b0\u00072\u0006\u0010\u0015\u001a\u00020\u0016H\u0016R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R-\u0010\u0004\u001a\u001e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0003\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u0005j\u0002`\t\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012\u00a8\u0006\u001b",
    d2 = {"Lcom/dradario/familytracker/feature/map/vm/provider/UserMarkerImageProvider;", "Lcom/dradario/familytracker/feature/map/vm/provider/MarkerImageProvider;", "context", "Landroid/content/Context;", "provideUserImage", "Lkotlin/Function2;", "Lcom/dradario/familytracker/feature/map/model/MarkerModel$User;", "Lio/reactivex/Single;", "Landroid/graphics/Bitmap;", "Lcom/dradario/familytracker/feature/map/vm/provider/ProvideUserImage;", "(Landroid/content/Context;Lkotlin/jvm/functions/Function2;)V", "avatarOffsetX", "", "avatarOffsetY", "backgroundHeight", "", "backgroundWidth", "getProvideUserImage", "()Lkotlin/jvm/functions/Function2;", "isType", "", "model", "Lcom/dradario/familytracker/feature/map/model/MarkerModel;", "loadAvatar", "loadBackground", "provide", "provideImage", "feature-map_release"},
    mv = {1, 1, 16}
)
public final class UserMarkerImageProvider implements MarkerImageProvider {
  private final int backgroundWidth;
  private final int backgroundHeight;
  private final float avatarOffsetY;
  private final float avatarOffsetX;
  private final Function2<MarkerModel.User, Context, Single<Bitmap>> provideUserImage;
  private final Context context;

  @Override
  public boolean isType(MarkerModel model) {
    Intrinsics.checkParameterIsNotNull(model, "model");
    return model instanceof MarkerModel.User;
  }

  @Override
  public Single<Bitmap> provide(MarkerModel model) {
    Intrinsics.checkParameterIsNotNull(model, "model");
    MarkerModel.User u = (MarkerModel.User) model;
    return this.provideImage(u, this.context);
  }

  // Draws the avatar over the background image at the avatar offset.
  private final Single<Bitmap> provideImage(final MarkerModel.User model, final Context context) {
    Single s1 = this.loadBackground(model, context);
    Single s2 = this.loadAvatar(model, context);
    // Unused instance left over from the inlined zip helper.
    io.reactivex.rxkotlin.Singles singles = io.reactivex.rxkotlin.Singles.INSTANCE;
    Single zipped = Single.zip(s1, s2, new io.reactivex.functions.BiFunction() {
      @Override
      public final Object apply(Object t, Object u) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(u, "u");
        Bitmap avatar = (Bitmap) u;
        Bitmap bg = (Bitmap) t;
        Bitmap result = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), bg.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bg, 0.0F, 0.0F, null);
        canvas.drawBitmap(avatar, UserMarkerImageProvider.this.avatarOffsetX, UserMarkerImageProvider.this.avatarOffsetY, null);
        return result;
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(zipped, "Single.zip(s1, s2, BiFun\u2026-> zipper.invoke(t, u) })");
    return zipped;
  }

  private final Single<Bitmap> loadAvatar(MarkerModel.User model, Context context) {
    return this.provideUserImage.invoke(model, context);
  }

  private final Single<Bitmap> loadBackground(final MarkerModel.User model, final Context context) {
    Single single = Single.create(new SingleOnSubscribe() {
      @Override
      public final void subscribe(SingleEmitter it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        com.bumptech.glide.request.BaseRequestOptions request = com.bumptech.glide.Glide.with(context).asBitmap()
            .load(Integer.valueOf(model.getIconRes()))
            .override(UserMarkerImageProvider.this.backgroundWidth, UserMarkerImageProvider.this.backgroundHeight);
        Intrinsics.checkExpressionValueIsNotNull(request, "Glide.with(context)\n    \u2026dWidth, backgroundHeight)");
        RequestBuilder builder = (RequestBuilder) request;
        GlideMapper.bind(it, builder);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.create {\n        \u2026le(it, builder)\n        }");
    return single;
  }

  public UserMarkerImageProvider(Context context,
      Function2<? super MarkerModel.User, ? super Context, ? extends Single<Bitmap>> provideUserImage) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(provideUserImage, "provideUserImage");
    this.context = context;
    this.provideUserImage = (Function2<MarkerModel.User, Context, Single<Bitmap>>) (Function2) provideUserImage;
    this.backgroundWidth = (int) ContextExtKt.dpToPx(this.context, 68.0F);
    this.backgroundHeight = (int) ContextExtKt.dpToPx(this.context, 81.0F);
    this.avatarOffsetY = ContextExtKt.dpToPx(this.context, 5.0F);
    this.avatarOffsetX = ContextExtKt.dpToPx(this.context, 5.5F);
  }
}
