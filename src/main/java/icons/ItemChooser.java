/*
 * Makes an ElementSelectorPanel from the arguments the use case and story views pass. The editing
 * itself is done by the superclass, working on the collection property.
 */
package icons;

import java.awt.Component;

/**
 * The element selector as the use case and story views create it (e.g. the primary and
 * supporting actors of a use case): the elements of a collection property, with an Add button
 * that offers the source's elements.
 */
public class ItemChooser extends ElementSelectorPanel {

	/**
	 * @param property  the collection property that holds the chosen elements
	 * @param source    the elements offered by the Add button
	 * @param title     names the list in popup titles and removal messages
	 * @param owner     revalidated and repainted when the items change
	 * @param context   the diagram the chooser is shown for; the choosers record their changes
	 *                  on the property's owner, so none is needed (the views pass null)
	 * @param options   the lock and add permissions, or null for none
	 * @param initArgs  passed to {@link #initialize(Object[])}
	 */
	public ItemChooser(CollectionProperty property, ChooserSource source, ModelRepository repository, String title,
			Component owner, DiagramElement3 context, ChooserOptions options, Object[] initArgs) {
		// The superclass gets every argument in the same order except context, whose slot is
		// filled with null.
		super(property, source, repository, title, owner, options, null, initArgs);
	}
}
