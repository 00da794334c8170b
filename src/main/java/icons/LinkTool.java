/*
 * Builds connectors by dragging. The private behavior remembers the view under a left press. On
 * release over another view it calls connect and then tells NodeToolBehavior that the tool was
 * used. connect checks both ends and makes the connector through the diagram, or directly when the
 * diagram returns something else. It sets source and target, and creates and joins a model
 * relationship when both views carry model elements. It then registers and selects the connector
 * and records a Create edit.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A palette tool that draws connectors of one type (e.g. "Association"), named by it: pressed on
 * one shape and released on another, it joins the two with a connector of the type, which shows
 * a model relationship of the type between their model elements.
 */
public class LinkTool extends Renderer {

	public LinkTool(String connectorType) {
		super(connectorType);
	}

	@Override
	protected PaletteBehavior createBehavior() {
		return new LinkBehavior();
	}

	/**
	 * Joins the two views with a new connector of the tool's type on the editor's diagram, and
	 * selects it. Nothing is made (null) unless both are shapes (not connectors) of the diagram,
	 * they differ and the diagram can be changed. When both show model elements, the connector
	 * shows a new model element of the type between them.
	 */
	public AssociationConnection connect(DiagramEditor editor, ComponentState from, ComponentState to) {
		// Any failed check returns before anything is made, so a release over empty space, where
		// the target is null, adds nothing.
		if (!(from instanceof ClassFigure) || !(to instanceof ClassFigure) || from == to || from instanceof ConnectorShape
				|| to instanceof ConnectorShape || !editor.isEditable()) {
			return null;
		}
		DiagramElement3 diagram = editor.getDiagram();
		String type = getName();
		ComponentState made = diagram.createShape(type, true);
		// When createShape returns something other than an AssociationConnection, a bare connector
		// of the type is made instead, so the steps below always have one to wire.
		AssociationConnection link = made instanceof AssociationConnection ? (AssociationConnection) made : new AssociationConnection(type);
		link.setDiagram(diagram);
		link.setSource((ClassFigure) from);
		link.setTarget((ClassFigure) to);
		ModelRepository repository = NodeElementCreator.repositoryOf(editor.getComponent());
		// With no repository, or with either view lacking a model element, the connector stays a
		// plain view with no model element.
		if (repository != null && from.getModelElement() != null && to.getModelElement() != null) {
			ModelElement relationship = repository.createElement(type);
			if (relationship instanceof ConnectionModel) {
				// an association joins the elements through its two ends
				((ConnectionModel) relationship).setFrom(new ConnectionEnd(repository));
				((ConnectionModel) relationship).setTo(new ConnectionEnd(repository));
				((ConnectionModel) relationship).getFrom().setEndElement(from.getModelElement());
				((ConnectionModel) relationship).getTo().setEndElement(to.getModelElement());
			} else if (relationship instanceof Relationship) {
				((Relationship) relationship).setFromModelElement(from.getModelElement());
				((Relationship) relationship).setToModelElement(to.getModelElement());
			}
			// A type the repository makes that is neither kind is still set as the connector's
			// element, only without ends joined.
			link.setModelElement(relationship);
		}
		// The connector is registered with the diagram, selected, then recorded on the editor as
		// one Create edit holding just this connector.
		diagram.registerLink(link);
		diagram.getSelection().select(link);
		editor.addEdit(new ViewsEdit(editor, "Create", java.util.Collections.<ComponentState>singletonList(link), true));
		return link;
	}

	/** Press on the first shape, release on the second. */
	private final class LinkBehavior implements PaletteBehavior {
		/**
		 * The view under the last left press. Every left release clears it, so the next press
		 * starts fresh.
		 */
		private ComponentState source;

		public boolean mousePressed(DiagramEditor editor, Point at, MouseEvent e) {
			// Other buttons return false, so this press is not claimed by the tool.
			if (!SwingUtilities.isLeftMouseButton(e)) {
				return false;
			}
			source = editor.findViewAt(at.x, at.y);
			return true;
		}

		public boolean mouseDragged(DiagramEditor editor, Point at, MouseEvent e) {
			return SwingUtilities.isLeftMouseButton(e);
		}

		public boolean mouseReleased(DiagramEditor editor, Point at, MouseEvent e) {
			if (!SwingUtilities.isLeftMouseButton(e)) {
				return false;
			}
			ComponentState target = editor.findViewAt(at.x, at.y);
			ComponentState from = source;
			source = null;
			// released where it was pressed: nothing was drawn, and the tool stays for a drag
			if (from != null && target == from) {
				return true;
			}
			// A press on empty space leaves from null, so connect returns null and nothing is
			// made, yet the tool still counts as used.
			connect(editor, from, target);
			NodeToolBehavior.toolUsed(editor);
			return true;
		}
	}
}
