/*
 * Helpers for string flags in purchase parameter maps: they encode booleans as "1" or "0" and read
 * them back, plus a putAll that accepts null.
 */
package analytics.purchase;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUtilsKt {
    public static final String toFlagString(boolean $this$toFlagString) {
        return $this$toFlagString ? "1" : "0";
    }

    /**
     * Returns the receiver so calls can be chained; a null other leaves it unchanged.
     */
    public static final <K, V> Map<K, V> putAllNonNull(Map<K, V> $this$putAll, Map<K, ? extends V> other) {
        Intrinsics.checkParameterIsNotNull($this$putAll, "$this$putAll");
        if (other != null) {
            $this$putAll.putAll(other);
        }
        return $this$putAll;
    }

    /**
     * Only the exact string "1" counts as set; null, "0" or "true" all give false.
     */
    public static final boolean isFlagSet(String $this$isFlagSet) {
        return Intrinsics.areEqual((Object) $this$isFlagSet, (Object) "1");
    }
}
