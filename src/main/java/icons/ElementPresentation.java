/*
 * Turns an element into the label text and the icon used to show it.
 */
package icons;

import javax.swing.Icon;

/**
 * How elements are shown in lists, tables and pop-ups: the label and the icon of each.
 *
 * @param <T> the kind of element shown
 */
public interface ElementPresentation<T> {

	String getLabel(T element);

	Icon getIcon(T element);
}
