/*
 * Makes a new node in one of two ways. The first create builds the view through the spec and adds
 * it to the canvas. The second makes a shape through the diagram, places it at a point and selects
 * it. Both get the model element from createElement, which finds the repository through
 * repositoryOf and adds the spec's stereotype when one matches the meta type.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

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
		// The meta type looked up here may be null, and createElement then makes no element; a
		// null name becomes the display name inside createElement.
		ModelElement element = createElement(canvas, spec, name, MetaTypeRegistry.getInstance().getMetaTypeName(spec.getTypeName()));
		ViewNode view = spec.createView(canvas);
		// A NodeFigureBase gets setNewElement rather than a plain set, so its name view is also
		// filled from the new element.
		if (view instanceof NodeView && element != null) {
			((NodeView) view).setModelElement(element);
		} else if (view instanceof NodeFigureBase && element != null) {
			((NodeFigureBase) view).setNewElement(element);
		}
		if (view instanceof Component) {
			Component component = (Component) view;
			Dimension size = spec.getDefaultSize();
			// The default size is applied only to a view still at 0 by 0, so a size the spec's
			// view already chose is kept.
			if (size != null && component.getWidth() == 0 && component.getHeight() == 0) {
				component.setSize(size);
			}
			canvas.add(component);
			canvas.setModified(true);
			canvas.repaint();
		}
		return element;
	}

	/**
	 * Makes a new node of the spec on the diagram of the editor's canvas, at the point (diagram
	 * coordinates), as a palette tool does when the canvas is clicked: the model element (of the
	 * spec's meta type, else of its own type name, which a tool names its model type by), and a
	 * view of the spec's type showing it at its default size, added to the diagram and selected.
	 *
	 * @param name the name of the new element; the spec's display name (else its type name) when null
	 * @return the new view
	 */
	public ComponentState create(Canvas canvas, StereotypedNodeSpec spec, String name, Point at) {
		DiagramElement3 diagram = canvas.getDiagram();
		String metaType = MetaTypeRegistry.getInstance().getMetaTypeName(spec.getTypeName());
		if (name == null) {
			name = spec.getDisplayName() != null ? spec.getDisplayName() : spec.getTypeName();
		}
		// Unlike the first create, a type with no meta type still asks for an element, named by
		// its own type name.
		ModelElement element = createElement(canvas, spec, name, metaType != null ? metaType : spec.getTypeName());
		ComponentState view = diagram.createShape(spec.getTypeName(), true);
		// For example, a spec with no default size created at (40, 30) gets the bounds (40, 30,
		// 100, 60).
		Dimension size = spec.getDefaultSize() != null ? spec.getDefaultSize() : DEFAULT_SIZE;
		view.setBounds(at.x, at.y, size.width, size.height);
		if (element != null) {
			view.setModelElement(element);
		}
		else {
			// With no element, the view shows the name as its label instead.
			view.setLabel(name);
		}
		diagram.addShape(view);
		diagram.getSelection().select(view);
		return view;
	}

	/** The size of a new node whose spec has no default size. */
	private static final Dimension DEFAULT_SIZE = new Dimension(100, 60);

	/** The element of the model type, named, with the spec's stereotype; null without a type or repository. */
	private static ModelElement createElement(Canvas canvas, StereotypedNodeSpec spec, String name, String metaType) {
		ModelElement element = null;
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
		return element;
	}

	/**
	 * Walks from the diagram to its project to the repository, any of which may be null, and falls
	 * back to the default provider's active repository.
	 */
	static ModelRepository repositoryOf(Canvas canvas) {
		DiagramElement3 diagram = canvas.getDiagram();
		DiagramProject project = diagram == null ? null : diagram.getProject();
		ModelRepository repository = project == null ? null : project.getRepository();
		return repository != null ? repository : ModelRepositoryProvider.getDefault().getActiveRepository();
	}
}
