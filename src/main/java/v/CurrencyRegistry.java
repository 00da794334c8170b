/*
 * A singleton that maps a country code to at most one currency, taken from Currency.getInstance
 * for a Locale with that country.
 */
package v;

import java.util.Currency;
import java.util.Locale;

/** The currencies in use in each country, as the platform knows them. */
public class CurrencyRegistry {
    private static final CurrencyRegistry INSTANCE = new CurrencyRegistry();

    public static CurrencyRegistry getInstance() {
        return INSTANCE;
    }

    /** The currencies of the country (ISO 3166 code); empty when it has none or is unknown. */
    public CurrencyInfo[] findCurrencies(String countryCode) {
        try {
            Currency currency = Currency.getInstance(new Locale("", countryCode));
            if (currency != null) {
                return new CurrencyInfo[] {new CurrencyInfo(currency)};
            }
        } catch (IllegalArgumentException e) {
            // a country without a currency of its own (such as Antarctica)
        }
        // Reached when Currency.getInstance returns null or throws IllegalArgumentException, so
        // callers always get an array and never null.
        return new CurrencyInfo[0];
    }
}
