/*
 * Exposes a licence's key text and the version it is for, both as strings.
 */
package icons;

/**
 * A licence offered for a check (e.g. whether it fits the running program): its key text, from
 * which the product name and edition are parsed, and the version it is for.
 */
public interface Entitlement {
	String getKeyText();

	String getVersion();
}
