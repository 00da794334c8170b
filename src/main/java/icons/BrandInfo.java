/*
 * Copies the brand letter and variant code from ProductInfo once, when this class is first loaded,
 * and offers them as constants. The class cannot be instantiated.
 */
package icons;

/**
 * The brand the main window dresses as: the product family letter ('a' DB-VA, 'p' Logizian,
 * 'g' Agilian, others the main product) and the variant edition code (4: for Workflowmatic), as
 * ProductInfo resolved them at start.
 */
public class BrandInfo {
	public static final char brand = ProductInfo.edition;
	public static final int variant = ProductInfo.variant;

	private BrandInfo() {
	}
}
