/*
 * Getters for the four modifiers; abstract and mixed use Boolean so that an unstated value can be
 * null.
 */
package icons;

/**
 * The modifiers of a type of an XML schema model: whether it is abstract or mixed (null when not
 * stated), and the derivations it blocks and those it forbids ("extension", "restriction"...).
 */
public interface TypeModifiers extends ModelElement2 {

	Boolean getAbstract();

	String[] getBlock();

	String[] getFinal();

	Boolean getMixed();
}
