/*
 * Static constants copied from ProductInfo at class initialisation, plus two helpers that ask
 * ProductInfo directly.
 */
package icons;

/**
 * The running edition as the editions' checks read it (see ProductInfo): its level is the edition
 * code (Viewer 1, Community 2, ..., Enterprise 14) and its product family letter is edition.
 */
public class EditionInfo {
	public static final int level = ProductInfo.editionCode;
	public static final char edition = ProductInfo.edition;

	private EditionInfo() {
	}

	/** "Professional" for the running edition. */
	public static String getEditionName() {
		return ProductInfo.getEditionName();
	}

	/**
	 * Reads ProductInfo.editionCode on every call rather than the level field copied at load.
	 */
	public static boolean isCommunityEdition() {
		return ProductInfo.editionCode == 2;
	}
}
