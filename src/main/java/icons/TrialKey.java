/*
 * Builds a licence key from an attribute map of product, version and the trial kind, passing null
 * as the second LicenseKey argument.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * A trial licence key for an edition and version, kept nowhere (see LicenseManager2
 * .resolveLicenseKey, which makes one for licence type 1 only; ProductInfo gives no edition of
 * this build that licence type). It carries no key text and no serial number, so it is never
 * valid and never a full key: no check accepts it.
 */
public class TrialKey extends LicenseKey {

	public TrialKey(String product, String version) {
		super(attributes(product, version), null);
	}

	private static Map<String, String> attributes(String product, String version) {
		// A fresh map per key, holding exactly those three entries.
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put(PRODUCT, product);
		attributes.put(VERSION, version);
		attributes.put(KIND, TRIAL);
		return attributes;
	}
}
