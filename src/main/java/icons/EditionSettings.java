/*
 * Adds nothing to ProductInfo; the private constructor stops instantiation.
 */
package icons;

/** The running edition under the name the licence client reads it by (see ProductInfo). */
public class EditionSettings extends ProductInfo {

	private EditionSettings() {
	}
}
