/*
 * A CRC attribute element made in a repository with the model type "CRCAttribute".
 */
package icons;

/** An attribute listed on a CRC card (a name and its description). Model type "CRCAttribute". */
public class CrcAttributeElement extends ModelElement {
	public CrcAttributeElement(ModelRepository repository) {
		super("CRCAttribute", repository);
	}
}
