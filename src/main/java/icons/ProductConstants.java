/*
 * The three constants are copied once when the class loads, so a later edition change leaves them
 * as they were. The getters read the inherited fields at call time.
 */
package icons;

/** The product's names and version under their constant names (see ProductInfo). */
public class ProductConstants extends ProductInfo {
	public static final int EDITION = editionCode;
	public static final String VERSION = version;
	public static final char PLATFORM_CODE = platformCode;

	private ProductConstants() {
	}

	public static String getFullName() {
		return fullName;
	}

	public static String getShortName() {
		return shortName;
	}

	public static String getProductAbbrev() {
		return productAbbrev;
	}
}
