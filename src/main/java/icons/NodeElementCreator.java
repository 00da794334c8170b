package icons;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Makes a new node of a stereotyped node spec on a canvas: the model element of the spec's model
 * type in the diagram's repository (named, and given the spec's stereotype when it names one), and
 * the node's view showing it, added to the canvas.
 */
public class NodeElementCreator {

	/**
	 * @param name the name of the new element; the spec's display name when null
	 * @return the new model element, or null when the spec's type is no model type (only the view
	 *         is made then)
	 */
	public ModelElement create(Canvas canvas, StereotypedNodeSpec spec, String name) {
		ModelElement element = null;
		String metaType = MetaTypeRegistry.getInstance().getMetaTypeName(spec.getTypeName());
		ModelRepository repository = repositoryOf(canvas);
		if (metaType != null && repository != null) {
			element = repository.createElement(metaType, name != null ? name : spec.getDisplayName());
			String stereotypeName = spec.getNameOverride();
			if (stereotypeName != null && stereotypeName.length() > 0) {
				ModelElement2 stereotype = IStereotypeMap.getStereotypeByNameForBaseType(repository, stereotypeName, metaType);
				if (stereotype != null) {
					element.getStereotypeHolder().addMetaModelElement(stereotype);
				}
			}
		}
		ViewNode view = spec.createView(canvas);
		if (view instanceof NodeView && element != null) {
			((NodeView) view).setModelElement(element);
		} else if (view instanceof NodeFigureBase && element != null) {
			((NodeFigureBase) view).setNewElement(element);
		}
		if (view instanceof Component) {
			Component component = (Component) view;
			Dimension size = spec.getDefaultSize();
			if (size != null && component.getWidth() == 0 && component.getHeight() == 0) {
				component.setSize(size);
			}
			canvas.add(component);
			canvas.setModified(true);
			canvas.repaint();
		}
		return element;
	}

	private static ModelRepository repositoryOf(Canvas canvas) {
		DiagramElement3 diagram = canvas.getDiagram();
		DiagramProject project = diagram == null ? null : diagram.getProject();
		ModelRepository repository = project == null ? null : project.getRepository();
		return repository != null ? repository : ModelRepositoryProvider.getDefault().getActiveRepository();
	}
}
