/*
 * Turns MenuSpec and BarSpec descriptions into Swing menus and JIDE DockableBars. Each entry kind
 * maps to one element: separators, submenus built recursively, pane items that call
 * MainFrame.setTitle2 with the pane id, and commands wrapped in a ToggleAction around the
 * context's handler. Labels and titles are looked up as message keys. Tool bar buttons are also
 * registered with the RibbonTaskbar together with their action.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;

import com.jidesoft.action.DockableBar;

/**
 * Builds the menus and tool bars of the main window outside ribbon mode from their specs. A
 * command runs the project context's action of its key (see ToggleAction); a command without an
 * action is left out. A pane entry shows its pane in the main window.
 */
public class DockableBarFactory {
	/**
	 * Only static factory methods are offered, so no instances are made.
	 */
	private DockableBarFactory() {
	}

	/** The menu as a dockable bar with the key "Menu". */
	public static DockableBar createDockableBar(MenuSpec menu, ProjectContext2 context, MainFrame frame) {
		DockableBar bar = new DockableBar("Menu");
		bar.add(createMenuBar(menu, context, frame));
		return bar;
	}

	public static JMenuBar createMenuBar(MenuSpec menu, ProjectContext2 context, MainFrame frame) {
		JMenuBar menuBar = new JMenuBar();
		for (MenuSpec.Entry entry : menu.getEntries()) {
			// Only SUBMENU entries become top-level menus. Separators, panes and commands at the
			// top level of a MenuSpec are skipped.
			if (entry.kind == MenuSpec.SUBMENU) {
				menuBar.add(createMenu(entry.submenu, context, frame));
			}
		}
		return menuBar;
	}

	private static JMenu createMenu(MenuSpec spec, ProjectContext2 context, final MainFrame frame) {
		Messages messages = Messages.getInstance();
		JMenu menu = new JMenu(messages.getString(spec.getTitle()));
		for (MenuSpec.Entry entry : spec.getEntries()) {
			switch (entry.kind) {
			case MenuSpec.SEPARATOR:
				menu.addSeparator();
				break;
			case MenuSpec.SUBMENU:
				menu.add(createMenu(entry.submenu, context, frame));
				break;
			case MenuSpec.PANE:
				// Copied to a final local so the anonymous listener can capture this entry's key
				// and not a later one.
				final String paneId = entry.key;
				JMenuItem paneItem = new JMenuItem(messages.getString(entry.label));
				paneItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						frame.setTitle2(paneId);
					}
				});
				menu.add(paneItem);
				break;
			// Any kind not handled above counts as a command. Its key names the action, and when
			// the context has no such action the item is silently left out.
			default:
				ActionHandler2 action = context.getAction(entry.key);
				if (action != null) {
					JMenuItem item = new JMenuItem(new ToggleAction(action));
					// Set after construction, so the translated label replaces any text the button
					// took from the action.
					item.setText(messages.getString(entry.label));
					menu.add(item);
				}
				break;
			}
		}
		return menu;
	}

	/** A tool bar of the spec's commands; the taskbar keeps its buttons in step. */
	public static DockableBar createDockableBar(BarSpec spec, ProjectContext2 context, RibbonTaskbar taskbar) {
		DockableBar bar = new DockableBar(spec.getKey());
		bar.setName(Messages.getInstance().getString(spec.getTitle()));
		for (String[] command : spec.getCommands()) {
			// A null command array means a separator. Otherwise index 0 holds the action key and
			// index 1 the label key.
			if (command == null) {
				bar.addSeparator();
				continue;
			}
			ActionHandler2 action = context.getAction(command[0]);
			if (action == null) {
				continue;
			}
			// Handlers that are also a ValueSource get a toggle button, which can show a pressed
			// state. All other handlers get a plain button.
			AbstractButton button = action instanceof ValueSource ? new JToggleButton(new ToggleAction(action)) : new JButton(new ToggleAction(action));
			button.setText(Messages.getInstance().getString(command[1]));
			// Not focusable, so clicking a tool bar button leaves the keyboard focus where it was.
			button.setFocusable(false);
			taskbar.add(button, action);
			bar.add(button);
		}
		return bar;
	}
}
