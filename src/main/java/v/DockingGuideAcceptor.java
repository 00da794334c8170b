/*
 * Three yes-or-no checks a docking drag asks of a target component: one for an Item, one for an
 * Element2, and whether the component is a container.
 */
package v;

/**
 * Decides whether a component may host a dragged docking item or shape, and whether a component
 * is a container of them (see DefaultGuideAcceptor). Not icons.GuideAcceptor, which the
 * connector router asks about boxes and canvas items.
 */
public interface DockingGuideAcceptor {

	boolean acceptsItem(Item element, java.awt.Component comp);

	boolean acceptsShape(Element2 element, java.awt.Component comp);

	boolean acceptsContainer(java.awt.Component c);
}
