/*
 * One static method that delegates to ProductInfo.setEdition and then confirms the change by
 * reading ProductInfo.editionCode back.
 */
package icons;

/**
 * Switches the program to another edition without asking (see LicenseManager2.switchEdition).
 */
public final class EditionSwitcher {

	private EditionSwitcher() {
	}

	/** Stores the edition (see ProductInfo.setEdition); true when it was stored. */
	public static boolean switchTo(int edition) {
		ProductInfo.setEdition(edition);
		// False whenever editionCode does not equal the argument after the call.
		return ProductInfo.editionCode == edition;
	}
}
