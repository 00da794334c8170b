/*
 * Static flag holder whose one flag is fixed at class load from Features.editingSupported.
 */
package icons;

/** What the product allows whatever the edition: nicknames (translated names) of elements. */
public class ProductFlags {

	/** Nicknames need an editable product (the edition decides further, see EditionFlags). */
	public static final boolean nicknamesAllowed = Features.editingSupported;

	private ProductFlags() {
	}
}
