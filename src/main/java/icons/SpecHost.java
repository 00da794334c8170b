/*
 * Lets a tab reach its specification's tabbed pane and the element specified, whatever holds them.
 */
package icons;

import javax.swing.JTabbedPane;

/**
 * What holds the tabs of a specification ({@link ModelLoadResult}): the tabbed pane and the
 * element specified.
 */
public interface SpecHost {

	JTabbedPane getTabbedPane();

	ModelElement2 getElement();
}
