/*
 * Wraps a country code. Each call to getName asks Locale for the name in the default display
 * locale.
 */
package v;

import java.util.Locale;

/** A country known by its ISO 3166 two-letter code. */
public class CountryInfo {
    private final String code;

    public CountryInfo(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return new Locale("", code).getDisplayCountry();
    }
}
