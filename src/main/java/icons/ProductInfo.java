/*
 * Mirrors the ProductEdition values into public static fields under the names the rest of the
 * program uses, and maps edition codes to edition words and back. The static block fills the
 * fields when the class loads, and setEdition refreshes them after each change. The copies
 * therefore stay current only when edition changes go through this class, since refresh is
 * private. Licence type and storyboard support are derived here from the edition code and the
 * platform code.
 */
package icons;

import app.ProductEdition;

/**
 * The product and edition this install runs as. The values come from ProductEdition (which reads
 * product_edition.properties); this class adds the names the rest of the program reads them by.
 * setEdition stores the new edition and refreshes these names too.
 */
public class ProductInfo extends ProductEdition {
	/** Edition codes, as in ProductEdition.editionCode, by name. */
	private static final String[] EDITION_WORDS = {
		null, "Viewer", "Community", "Personal", "Workflowmatic", "Modeler", "Analyst", "Standard",
		"Java", ".NET", "PHP", "Animacian", "Professional", "Simulacian", "Enterprise"
	};

	/** Lowest edition that includes the storyboard (Standard). */
	public static final int storyboardEdition = 7;
	/** Features are checked against the edition. */
	public static final boolean editionCheckEnabled = true;

	public static String NAME;
	public static String brand;
	public static String keyProductName;
	public static String versionString;
	public static String buildNumber;
	public static String build;
	public static String currentEdition;
	public static String currentEditionShort;
	/** Product family code: 'u' VP, 'a' DB-VA, 'p' Logizian, 'g' Agilian, ... */
	public static char edition;
	/** Product and edition id, e.g. 36 for SDE-NB Community (see ProductEdition.editionId). */
	public static int productId;
	/**
	 * The edition code the licence is checked against (see licenseTypeOf): never 1, and never 4
	 * for platform 'p', the types the licence manager grants without a key.
	 */
	public static int licenseType;
	/** The edition code that picks the product's variant (4: for Workflowmatic). */
	public static int variant;
	public static boolean storyboardSupported;

	static {
		// Runs when the class loads, before any field can be read, so the copies are never seen at
		// their defaults.
		refresh();
	}

	protected ProductInfo() {
	}

	private static void refresh() {
		NAME = productName;
		brand = productName;
		keyProductName = productName;
		versionString = releaseVersion;
		buildNumber = buildDate;
		build = buildDate;
		currentEdition = fullName;
		currentEditionShort = shortName;
		edition = platformCode;
		productId = editionId;
		// For example, edition 12 on any platform gives 12 and edition 1 gives -1, while edition 4
		// gives -1 only on platform 'p'.
		licenseType = licenseTypeOf(editionCode, platformCode);
		variant = editionCode;
		// True for Standard and above: code 12 gives true and code 3 gives false.
		storyboardSupported = editionCode >= storyboardEdition;
	}

	/**
	 * The licence type of an edition: its code, except for the editions whose licence
	 * LicenseManager2 grants without a key (the Viewer, 1, which gets a trial key, and the
	 * Workflowmatic tool, 4, on platform 'p'): this build has no key for them either, so they are
	 * checked as an install of no known edition (-1), which needs a licence like any other.
	 */
	static int licenseTypeOf(int editionCode, char platformCode) {
		if (editionCode == 1 || (editionCode == 4 && platformCode == 'p')) {
			return -1;
		}
		return editionCode;
	}

	/** Stores the edition (see ProductEdition.setEdition) and refreshes the names above. */
	public static void setEdition(int code) {
		ProductEdition.setEdition(code);
		// The refresh must follow the store, or the public copies would keep the previous edition.
		refresh();
	}

	public static String getProductName() {
		return productName;
	}

	public static String getName() {
		return productName;
	}

	/** The full name of the running edition, e.g. "Model Workbench Professional Edition". */
	public static String getTitle() {
		return fullName;
	}

	/** "Professional" for the running edition. */
	public static String getEditionName() {
		return getEditionName(editionCode);
	}

	/** The edition word of an edition code; unknown codes give "Community", as setEdition stores them. */
	public static String getEditionName(int code) {
		// Index 0 holds null and is never returned; codes of 0, below 0 or above 14 fall through
		// to the default.
		if (code > 0 && code < EDITION_WORDS.length) {
			return EDITION_WORDS[code];
		}
		return "Community";
	}

	/** The edition code of an edition's name ("Model Workbench Standard Edition" gives 7); -1 if none. */
	public static int getEditionCode(String editionName) {
		if (editionName == null) {
			return -1;
		}
		// Walks from the highest code down and returns the first match, so a name holding two
		// edition words gets the higher code; code 0 is never tested, which keeps its null entry
		// out of the string building.
		for (int code = EDITION_WORDS.length - 1; code > 0; code--) {
			String word = EDITION_WORDS[code];
			// Matches the exact word, the word followed by a space, or the word at the end after a
			// space: "Standard Edition" gives 7 through the second test, while "Standardized"
			// matches nothing and gives -1.
			if (editionName.equals(word) || editionName.contains(word + " ") || editionName.endsWith(" " + word)) {
				return code;
			}
		}
		return -1;
	}
}
