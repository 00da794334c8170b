/*
 * Single-method lookup from a model element to the interface names it implements.
 */
package icons;

/**
 * Tells the names of the interfaces an element implements (qualified names, such as
 * "javax.ejb.SessionBean").
 */
public interface KindSource {
	String[] getInterfaceNames(ModelElement2 element);
}
