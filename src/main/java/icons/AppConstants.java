/*
 * Static fields copied from ProductInfo when the class loads, plus two helpers that build a title
 * and an edition code from them. The fields are public and not final, so other code can change
 * them after loading, and restartTitle reads appName as it stands at the time of the call.
 */
package icons;

/**
 * The product values the licence dialogs work with: the product's name and version, the product
 * name licences are issued for, and the edition code the licence is checked at.
 */
public class AppConstants {

	public static String appName = ProductInfo.getProductName();

	public static String currentVersion = ProductInfo.versionString;

	public static String serviceProduct = ProductInfo.keyProductName;

	/** The edition code licences are checked at (2 for the free edition, see EditionTable). */
	public static int licenseLevel = ProductInfo.licenseType;

	/** Full names of editions earlier versions were sold as; licences for them are looked up too. */
	public static final String[] legacyEditions = {};

	private AppConstants() {
	}

	/** The title of the message that the program restarts. */
	public static String restartTitle() {
		return Messages.getInstance().get("Restart {0}", appName);
	}

	/** The edition code of a product and edition name (e.g. "... Standard Edition" gives 7); -1 if none. */
	public static int editionRank(String name) {
		String[] edition = new String[1];
		KeyParser.parse(name, new String[1], edition);
		// KeyParser fills the one-element array with the edition part of the name; if it finds no
		// edition, the slot stays null and -1 is returned without asking ProductInfo.
		return edition[0] == null ? -1 : ProductInfo.getEditionCode(edition[0]);
	}
}
