/*
 * Gives the ISO code and the symbol of the wrapped java.util.Currency, as that class reports them.
 */
package v;

import java.util.Currency;

/** A currency known by its ISO 4217 code. */
public class CurrencyInfo {
    private final Currency currency;

    public CurrencyInfo(Currency currency) {
        this.currency = currency;
    }

    public String getCode() {
        return currency.getCurrencyCode();
    }

    public String getSymbol() {
        return currency.getSymbol();
    }
}
