package promo.crosspromo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@Metadata(
   d1 = {"\0J\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\0 \u000b2\u00020\u0001:\u000e\t\n\u000b\f\r\u000e\u000f\u0010\u0011\u0012\u0013\u0014\u0015\u0016B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0012\u0010\u0003\u001a\u00020\u0004X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0006R\u0012\u0010\u0007\u001a\u00020\u0004X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\u0006\u0082\u0001\r\u0017\u0018\u0019\u001a\u001b\u001c\u001d\u001e\u001f !\"#\u00a8\u0006$"},
   d2 = {"Lcom/dradario/promo/crosspromo/CrossPromoApp;", "", "()V", "name", "", "getName", "()Ljava/lang/String;", "packageName", "getPackageName", "BeatMakerGo", "BeatMakerStar", "Companion", "Custom", "Guitar", "GuitarPlay", "Karaoke", "Metronome", "MusicZen", "Piano", "PianoCrush", "Tuner", "Ukulele", "WeDrum", "Lcom/dradario/promo/crosspromo/CrossPromoApp$Guitar;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$GuitarPlay;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$Tuner;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$Ukulele;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$Piano;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$PianoCrush;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$WeDrum;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$BeatMakerGo;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$BeatMakerStar;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$Metronome;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$Karaoke;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$MusicZen;", "Lcom/dradario/promo/crosspromo/CrossPromoApp$Custom;", "com.dradario.promo.crosspromo.base"},
   mv = {1, 1, 16}
)
public abstract class CrossPromoApp {
   private static final List<CrossPromoApp> apps;
   public static final CrossPromoApp.Companion Companion = new CrossPromoApp.Companion((DefaultConstructorMarker)null);

   public abstract String getPackageName();

   // Collects the object instances of all sealed subclasses.
   static {
      Iterable $this$mapNotNull$iv = (Iterable)Reflection.getOrCreateKotlinClass(CrossPromoApp.class).getSealedSubclasses();
      Collection destination$iv$iv = (Collection)(new ArrayList());
      Iterator iterator = $this$mapNotNull$iv.iterator();

      while(iterator.hasNext()) {
         Object element$iv$iv = iterator.next();
         KClass it = (KClass)element$iv$iv;
         Object instance = it.getObjectInstance();
         if (instance != null) {
            destination$iv$iv.add(instance);
         }
      }

      apps = (List)destination$iv$iv;
   }

   private CrossPromoApp() {
   }

   public CrossPromoApp(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   public static final class PackageApp extends CrossPromoApp {
      private final String packageName;

      public PackageApp(String packageName, String name) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkParameterIsNotNull(packageName, "packageName");
         Intrinsics.checkParameterIsNotNull(name, "name");
         this.packageName = packageName;
      }

      // The name falls back to the package name when bit 2 of the mask is set.
      public PackageApp(String packageName, String name, int mask, DefaultConstructorMarker marker) {
         this(packageName, (mask & 2) != 0 ? packageName : name);
      }

      @Override
      public String getPackageName() {
         return this.packageName;
      }
   }

   @Metadata(
      d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\b\u001a\u00020\u00052\u0006\u0010\t\u001a\u00020\nJ\u001c\u0010\b\u001a\u00020\u00052\u0006\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00050\fJ\u000e\u0010\r\u001a\u00020\u00052\u0006\u0010\t\u001a\u00020\nR\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\u000e"},
      d2 = {"Lcom/dradario/promo/crosspromo/CrossPromoApp$Companion;", "", "()V", "values", "", "Lcom/dradario/promo/crosspromo/CrossPromoApp;", "getValues", "()Ljava/util/List;", "find", "packageName", "", "default", "Lkotlin/Function0;", "findOrCustom", "com.dradario.promo.crosspromo.base"},
      mv = {1, 1, 16}
   )
   public static final class Companion {
      private Companion() {
      }

      public final List<CrossPromoApp> getValues() {
         return CrossPromoApp.apps;
      }

      public final CrossPromoApp find(String packageName) {
         Intrinsics.checkParameterIsNotNull(packageName, "packageName");
         return this.find(packageName, (Function0)(new Function0() {
            public final CrossPromoApp.PackageApp invoke() {
               return new CrossPromoApp.PackageApp(packageName, (String)null, 2, (DefaultConstructorMarker)null);
            }
         }));
      }

      public final CrossPromoApp find(String packageName, Function0<? extends CrossPromoApp> def) {
         Intrinsics.checkParameterIsNotNull(packageName, "packageName");
         Intrinsics.checkParameterIsNotNull(def, "default");
         Iterator iterator = this.getValues().iterator();

         Object candidate;
         while(true) {
            if (iterator.hasNext()) {
               candidate = iterator.next();
               if (!Intrinsics.areEqual(((CrossPromoApp)candidate).getPackageName(), packageName)) {
                  continue;
               }
            } else {
               candidate = null;
            }

            CrossPromoApp found = (CrossPromoApp)candidate;
            if (found != null) {
               return found;
            }

            return (CrossPromoApp)def.invoke();
         }
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
