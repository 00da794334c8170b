/*
 * Callback contract for diagram show, hide, update, remove and close notifications, and for
 * resolving a model element against a repository either synchronously or not.
 */
package icons;

import java.awt.Component;

public interface SearchEventListener
{
	void notifyShow(Component source, DiagramElement3 diagram);

	void notifyHide(Component source, DiagramElement3 diagram);

	void notifyUpdate(Component source, DiagramElement3 diagram);

	void notifyRemove(Component source, DiagramElement3 diagram);

	void notifyClose(DiagramElement3 diagram);

	ModelElement2 resolve(Component source, ModelRepository repository, ModelElement2 element, boolean synchronous);
}
