package analytics.facebook;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

public final class MapBundleKt {

  /**
   * Extension to convert {@link Map} to Android {@link Bundle}.
   *
   * @return Instance of {@link Bundle} that created from current {@link Map}.
   */
  public static final Bundle toBundle(Map<String, String> $this$toBundle) {
    Bundle bundle = new Bundle();
    Iterator<Map.Entry<String, String>> iterator = $this$toBundle.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<String, String> pair = iterator.next();
      // Every value is stored as a string under its own key. An empty map yields an empty Bundle,
      // and a null map throws.
      bundle.putString(pair.getKey(), pair.getValue());
    }

    return bundle;
  }
}
