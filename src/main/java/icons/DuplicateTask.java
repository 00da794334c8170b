/*
 * Runs as an indeterminate progress task. It builds a new diagram in the source's project, names
 * it, copies the source's settings and views into it, and for wireframes recreates the states and
 * component nodes. A missing diagram or project, or any runtime exception, ends the task through
 * abort. Otherwise it completes with the copy marked modified.
 */
package icons;

import java.util.Iterator;

/**
 * Makes a copy of the wireframe shown on an overview canvas under a new name, in the same
 * project: a diagram of the same kind with the same settings and views, new states named as the
 * original's, and copies of the components of the original's root state (those inside others
 * kept inside the copies of their containers).
 */
public class DuplicateTask extends ProgressTask {
	private final OverviewCanvas canvas;
	private final String name;

	public DuplicateTask(OverviewCanvas canvas, String name) {
		this.canvas = canvas;
		this.name = name;
		setTitle(Messages.getInstance().get("Duplicate"));
		setIndeterminate(true);
	}

	@Override
	public void execute() {
		// begin comes before the try, so every later path ends in either complete or abort.
		begin();
		try {
			DiagramElement3 source = canvas.getDiagram();
			DiagramProject project = source != null ? source.getProject() : null;
			// No diagram on the canvas, or a diagram outside any project, aborts without creating
			// anything.
			if (project == null) {
				abort();
				return;
			}
			setMessage(name);
			// The copy is made and added to the project first, then named, then given the source's
			// settings through copyTo.
			DiagramElement3 copy = newDiagramLike(source, project);
			copy.setName(name);
			source.copyTo(copy);
			// Each view is copied on its own through copyView and added to the copy.
			for (ComponentState view : source.getShapeArray()) {
				copy.addShape(view.copyView());
			}
			if (source instanceof WireframeDiagramBase && copy instanceof WireframeDiagramBase) {
				copyWireframe((WireframeDiagramBase) source, (WireframeDiagramBase) copy);
			}
			copy.setModified(true);
			complete();
		} catch (RuntimeException e) {
			abort();
			ErrorLogger.log(e);
		}
	}

	/** A new diagram of the source's own class when it can be made, else of its type; added to the project. */
	private static DiagramElement3 newDiagramLike(DiagramElement3 source, DiagramProject project) {
		try {
			// The exact source class's no-argument constructor is used even when it is not public,
			// which is why setAccessible is called.
			java.lang.reflect.Constructor<? extends DiagramElement3> constructor = source.getClass().getDeclaredConstructor();
			constructor.setAccessible(true);
			DiagramElement3 copy = constructor.newInstance();
			project.addDiagram(copy);
			return copy;
		} catch (ReflectiveOperationException e) {
			return project.createDiagram(source.getDiagramType());
		}
	}

	/** New states named as the source's, and copies of the components of its root state. */
	private static void copyWireframe(WireframeDiagramBase source, WireframeDiagramBase copy) {
		ModelRepository repository = copy.getProject() != null ? copy.getProject().getRepository() : null;
		for (ModelElement2 state : source.getStates()) {
			// Without a repository the states are plain StateElement objects. Only their names are
			// copied.
			ModelElement2 newState = repository != null ? repository.createElement(WireframeDiagramBase.STATE_TYPE) : new StateElement();
			newState.setName(state.getName());
			copy.addState(newState);
		}
		ComponentFactory2 from = source.getRootState(false);
		// The source is asked with false and the copy with true. When the source gives no root
		// state, only the states are copied.
		if (from == null) {
			return;
		}
		ComponentFactory2 to = copy.getRootState(true);
		ChangeSet changes = new ChangeSet(false, true);
		// Top-level nodes start with no container; copyNode's recursion rebuilds the nesting.
		for (int i = 0; i < from.getNodeCount(); i++) {
			copyNode(from.getNodeAt(i), to, null, changes);
		}
	}

	private static void copyNode(ComponentNode node, ComponentFactory2 to, ComponentNode container, ChangeSet changes) {
		ComponentNode nodeCopy = node.copyTo(to, changes);
		if (container != null) {
			// Only nested copies are adopted and given the original's x and y, which are set after
			// adoptChild. Top-level copies keep whatever copyTo gave them.
			container.adoptChild(nodeCopy, changes);
			nodeCopy.setLocation(node.getX(), node.getY());
		}
		// Children that are not component nodes are skipped. Each nested node is copied into the
		// same root, with this copy as its container.
		for (Iterator it = node.getChildren(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof ComponentNode) {
				copyNode((ComponentNode) child, to, nodeCopy, changes);
			}
		}
	}
}
