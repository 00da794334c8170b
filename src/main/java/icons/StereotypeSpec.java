package icons;

/**
 * A node spec whose nodes may carry a stereotype: the name override names the stereotype that
 * the new element gets (and that is checked for conflicts before a drop).
 */
public interface StereotypeSpec {
	/** The stereotype name used in place of the model name, or null. */
	String getNameOverride();
}
