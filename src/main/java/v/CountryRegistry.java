/*
 * A singleton that checks a code against Locale.getISOCountries.
 */
package v;

import java.util.Locale;

/** The countries the platform knows (ISO 3166 codes). */
public class CountryRegistry {
    private static final CountryRegistry INSTANCE = new CountryRegistry();

    public static CountryRegistry getInstance() {
        return INSTANCE;
    }

    /** The country of the two-letter code (any case), or null for an unknown or empty code. */
    public CountryInfo findCountry(String code) {
        if (code == null || code.length() == 0) {
            return null;
        }
        // Upper-casing with Locale.ROOT lets "de" match "DE". A three-letter code never matches.
        // Each hit builds a new CountryInfo.
        String upper = code.toUpperCase(Locale.ROOT);
        for (String iso : Locale.getISOCountries()) {
            if (iso.equals(upper)) {
                return new CountryInfo(iso);
            }
        }
        return null;
    }
}
