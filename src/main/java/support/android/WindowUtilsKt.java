/*
 * Activity helpers for fullscreen display. hideStatusBar works through window features and flags,
 * hideNavigation sets the decor view's system UI visibility, and hideSystemUi applies both in that
 * order.
 */
package support.android;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class WindowUtilsKt {
   /**
    * requestWindowFeature throws if content has already been set, so this must run before
    * setContentView.
    */
   public static final void hideStatusBar(Activity $this$hideStatusBar) {
      Intrinsics.checkParameterIsNotNull($this$hideStatusBar, "$this$hideStatusBar");
      // No title bar, fullscreen on, forced non-fullscreen off.
      $this$hideStatusBar.requestWindowFeature(1);
      $this$hideStatusBar.getWindow().setFlags(1024, 1024);
      $this$hideStatusBar.getWindow().clearFlags(2048);
   }

   public static final void hideNavigation(Activity $this$hideNavigation) {
      Intrinsics.checkParameterIsNotNull($this$hideNavigation, "$this$hideNavigation");
      Window window = $this$hideNavigation.getWindow();
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      View decorView = window.getDecorView();
      Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
      // Immersive sticky, fullscreen and hidden navigation.
      decorView.setSystemUiVisibility(4102);
   }

   public static final void hideSystemUi(Activity $this$hideSystemUi) {
      Intrinsics.checkParameterIsNotNull($this$hideSystemUi, "$this$hideSystemUi");
      hideStatusBar($this$hideSystemUi);
      hideNavigation($this$hideSystemUi);
   }

   /**
    * Reapplies the hidden navigation each time the window regains focus, since the bars can
    * reappear while focus is away. Losing focus does nothing.
    */
   public static final void hideNavigationOnFocus(Activity $this$hideNavigationOnFocus, boolean hasFocus) {
      Intrinsics.checkParameterIsNotNull($this$hideNavigationOnFocus, "$this$hideNavigationOnFocus");
      if (hasFocus) {
         hideNavigation($this$hideNavigationOnFocus);
      }

   }
}
