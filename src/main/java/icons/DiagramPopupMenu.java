package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import com.vp.plugin.action.VPContextActionController;

/**
 * The context menu of a diagram's background. Its actions work on the diagram and, for commands
 * placed on the diagram, on the point where the menu was opened.
 */
public class DiagramPopupMenu extends JPopupMenu {
	final DiagramElement3 diagram;
	/** Where the menu was opened, in the invoker's coordinates. */
	final Point popupLocation = new Point();
	private final Map groups = new HashMap();

	public DiagramPopupMenu(DiagramElement3 diagram) {
		this.diagram = diagram;
	}

	/**
	 * Keeps the point the menu opens at, in the invoker's coordinates.
	 */
	@Override
	public void show(Component invoker, int x, int y) {
		popupLocation.setLocation(x, y);
		super.show(invoker, x, y);
	}

	public Point getPopupPoint() {
		return new Point(popupLocation);
	}

	/** Opens the specification of the diagram over the component the menu was shown on. */
	public void editDiagram() {
		DiagramDialog.showDialog(getInvoker(), diagram);
	}

	/**
	 * A radio item for one value of an option: it is selected when the value is the current one,
	 * its action command is the value, and choosing it runs the action. Items of the same group
	 * exclude each other; the name identifies the item.
	 */
	public JRadioButtonMenuItem createRadioItem(int current, int value, String text, Icon icon,
			VPContextActionController action, String group, String name) {
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(text, icon, current == value);
		item.setActionCommand(String.valueOf(value));
		item.setName(name);
		if (group != null) {
			ButtonGroup buttons = (ButtonGroup) groups.get(group);
			if (buttons == null) {
				buttons = new ButtonGroup();
				groups.put(group, buttons);
			}
			buttons.add(item);
		}
		if (action != null) {
			item.addActionListener(new RadioItemListener(action));
		}
		return item;
	}

	private static class RadioItemListener implements ActionListener {
		private final VPContextActionController action;

		RadioItemListener(VPContextActionController action) {
			this.action = action;
		}

		public void actionPerformed(ActionEvent event) {
			action.performAction(null, null, event);
		}
	}
}
