/*
 * Keeps the currency code in one setting under the "currency." prefix. getCurrency falls back to
 * "USD" while none is stored.
 */
package v;

import icons.SettingsStore;

/** The currency amounts are shown in, as its ISO 4217 code. */
public class CurrencySettings extends SettingsGroup {

    public CurrencySettings(SettingsStore store) {
        super(store, "currency.");
    }

    public String getCurrency() {
        return getString("code", "USD");
    }

    public void setCurrency(String code) {
        setString("code", code);
    }
}
