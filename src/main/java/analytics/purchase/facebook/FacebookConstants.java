/*
 * Shared values for Facebook purchase logging: a zero BigDecimal amount and the US dollar
 * Currency, both created once in static fields.
 */
package analytics.purchase.facebook;

import java.math.BigDecimal;
import java.util.Currency;

public final class FacebookConstants {
    private static final BigDecimal zeroValue = BigDecimal.ZERO;
    private static final Currency currency = Currency.getInstance("USD");

    public static final Currency getCurrency() {
        return currency;
    }

    public static final BigDecimal getZeroValue() {
        return zeroValue;
    }
}
