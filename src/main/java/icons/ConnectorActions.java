package icons;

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
}
