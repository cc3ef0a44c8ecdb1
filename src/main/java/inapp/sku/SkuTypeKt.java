/*
 * Maps an in-app product type to its billing SKU type string: consumable and non-consumable
 * products both give "inapp", and subscriptions give "subs".
 */
package inapp.sku;

import com.dradario.inapplibrary.IaProduct;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SkuTypeKt {
   public static final String toSkuType(IaProduct.Type $this$toSkuType) {
      Intrinsics.checkParameterIsNotNull($this$toSkuType, "$this$toSkuType");
      String skuType;
      switch($this$toSkuType) {
      case NON_CONSUMABLE:
      case CONSUMABLE:
         skuType = "inapp";
         break;
      case SUBSCRIPTION:
         skuType = "subs";
         break;
      default:
         // Reached only by a type that has no case above; it throws rather than return null.
         throw new NoWhenBranchMatchedException();
      }

      return skuType;
   }
}
