/*
 * Adds connector helpers to the diagram popup menu, plus a relayout that clears every connector's
 * bend points inside one change batch. An undo edit is recorded for each connector before its
 * points are cleared. BendPointsEdit holds a copy of the points taken before the reset and swaps
 * them back in on undo.
 */
package icons;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;

import com.vp.plugin.action.VPContextActionController;

/**
 * The connector part of a diagram's context menu: connector style, line jumps, labels and the
 * other connector options of the diagram.
 */
public class ConnectorActions extends DiagramPopupMenu {

	public ConnectorActions(DiagramElement3 diagram) {
		super(diagram);
	}

	public JRadioButtonMenuItem createRadioMenuItem(int current, int value, String text, Icon icon,
			VPContextActionController action, String group, String name) {
		// Delegates to the inherited createRadioItem, making it public.
		return createRadioItem(current, value, text, icon, action, group, name);
	}

	/**
	 * The shape at the source end of the connector.
	 */
	static ComponentState getSourceEnd(ConnectorActions owner, AssociationConnection connection) {
		return connection.getSource();
	}

	/**
	 * The shape at the target end of the connector.
	 */
	static ComponentState getTargetEnd(ConnectorActions owner, AssociationConnection connection) {
		return connection.getTarget();
	}

	/**
	 * Lays the connectors of the owner's diagram out afresh: their bend points are dropped, so
	 * each runs straight from its source to its target again. One undoable change.
	 */
	static void rebuildLayout(ConnectorActions owner) {
		// The batch groups every reset into one change; end runs in finally, so a failure partway
		// through the loop still closes it.
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		try {
			UndoManager manager = UndoManager.getCurrent();
			ComponentState[] views = owner.diagram.getComponentStates();
			for (int i = 0; i < views.length; i++) {
				if (views[i] instanceof AssociationConnection) {
					AssociationConnection connection = (AssociationConnection) views[i];
					// Connectors that already have no bend points are skipped, so they add no undo
					// edit.
					if (connection.getPointCount() == 0) {
						continue;
					}
					if (manager != null) {
						// The edit must be recorded before reset, because its constructor copies
						// the points that reset drops.
						manager.record(new BendPointsEdit(connection));
					}
					connection.reset();
				}
			}
		} finally {
			batch.end();
		}
		// The refresh runs once for the whole diagram, after the batch has closed.
		owner.diagram.refreshView();
	}

	/** Undo of a change of a connector's bend points: swaps them with the kept ones. */
	private static class BendPointsEdit extends UndoEdit {
		private final AssociationConnection connection;

		private List points;

		BendPointsEdit(AssociationConnection connection) {
			this.connection = connection;
			// Each point is copied as a new Point, so later changes to the connector's points do
			// not alter the kept ones.
			this.points = copyPoints(connection);
		}

		private static List copyPoints(AssociationConnection connection) {
			List copy = new ArrayList();
			for (Iterator it = connection.getPoints(); it.hasNext();) {
				copy.add(new Point((Point) it.next()));
			}
			return copy;
		}

		public void undo() {
			// The current points are saved before the kept ones are restored, then become the new
			// kept set. Each run therefore swaps, and a second undo puts them back.
			List current = copyPoints(connection);
			connection.reset();
			for (int i = 0; i < points.size(); i++) {
				connection.addPoint((Point) points.get(i));
			}
			points = current;
		}
	}
}
