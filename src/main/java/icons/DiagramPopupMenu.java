/*
 * Builds the right-click menu of a diagram's background and records where it was opened. showPopup
 * creates the menu, sets its invoker, fills it with addDiagramItems and then shows it. The invoker
 * has to be set before filling, because the connector and presentation submenus copy it from this
 * menu. Each item wraps a VPContextActionController in a listener that calls performAction with
 * only the event, and radio items with the same group name share one ButtonGroup kept in a map.
 */
package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import com.vp.plugin.action.VPContextActionController;

/**
 * The context menu of a diagram's background. Its actions work on the diagram and, for commands
 * placed on the diagram, on the point where the menu was opened.
 */
public class DiagramPopupMenu extends JPopupMenu {
	/**
	 * Fixed at construction; the check items read their starting state from it while the menu is
	 * built.
	 */
	final DiagramElement3 diagram;
	/** Where the menu was opened, in the invoker's coordinates. */
	final Point popupLocation = new Point();
	/**
	 * Maps a group name to its ButtonGroup, filled on demand by createRadioItem; the map is raw,
	 * so entries are cast when read.
	 */
	private final Map groups = new HashMap();

	public DiagramPopupMenu(DiagramElement3 diagram) {
		this.diagram = diagram;
	}

	/**
	 * Keeps the point the menu opens at, in the invoker's coordinates.
	 */
	@Override
	public void show(Component invoker, int x, int y) {
		// Recorded before the menu appears, so actions run from it can read the location.
		popupLocation.setLocation(x, y);
		super.show(invoker, x, y);
	}

	public Point getPopupPoint() {
		// Returns a copy, so callers cannot move the stored point.
		return new Point(popupLocation);
	}

	/**
	 * Shows the menu of the diagram's background at the point of the invoker (the diagram's
	 * canvas): its specification and place in the tree, the selection of shapes beside the point,
	 * the presentation options, the lock and the diagram's dialogs.
	 */
	public static void showPopup(DiagramElement3 diagram, Component invoker, int x, int y) {
		// A null or disposed diagram shows no menu at all.
		if (diagram != null && !diagram.isDisposed()) {
			DiagramPopupMenu menu = new DiagramPopupMenu(diagram);
			// Set before addDiagramItems because the connector and presentation submenus copy this
			// invoker while they are built; show then sets it again to the same component.
			menu.setInvoker(invoker);
			menu.addDiagramItems();
			menu.show(invoker, x, y);
		}
	}

	/** Adds the items of the diagram's background menu. */
	void addDiagramItems() {
		Messages messages = Messages.getInstance();
		add(createItem(messages.getString("Open Specification..."), new OpenDiagramDialogAction(this)));
		add(createItem(messages.getString("Select in Tree"), new LocateDiagramAction(this)));
		addSeparator();

		JMenu content = new JMenu(messages.getString("Diagram Content"));
		content.add(createItem(messages.getString("Select Shapes Above"), new SelectAboveListener(this)));
		content.add(createItem(messages.getString("Select Shapes Below"), new SelectBelowListener(this)));
		content.add(createItem(messages.getString("Select Shapes on the Left"), new AlignLeftListener(this)));
		content.add(createItem(messages.getString("Select Shapes on the Right"), new SelectRightListener(this)));
		content.addSeparator();
		JMenuItem selectable = createItem(messages.getString("Make All Shapes Selectable"), new MakeAllSelectableAction(this));
		// Both items use the same action class; the action command "true" or "false" tells it
		// which way to set selectability.
		selectable.setActionCommand("true");
		content.add(selectable);
		JMenuItem unselectable = createItem(messages.getString("Make All Shapes Unselectable"), new MakeAllSelectableAction(this));
		unselectable.setActionCommand("false");
		content.add(unselectable);
		add(content);

		// the connector options and the options of the diagram's type work through menus of their
		// own, which open over the same component
		ConnectorActions connectors = new ConnectorActions(diagram);
		// One ConnectorActions object backs every connector item below, in this menu and in the
		// Connectors and Auto Expand submenus.
		connectors.setInvoker(getInvoker());
		JMenu presentation = new JMenu(messages.getString("Presentation Options"));
		// The options of the diagram's type come first in the Presentation Options submenu;
		// presentationOptions decides which menu that is.
		presentationOptions().appendTo(presentation);
		// Check items take their tick from the diagram's flag at build time; showPopup builds a
		// fresh menu each time, so the ticks match the diagram when the menu opens.
		presentation.add(createCheckItem(messages.getString("Show Constraints"), diagram.isShowConstraints(), new ConstraintsAction(connectors)));
		presentation.add(createCheckItem(messages.getString("Show Allocated From"), diagram.isShowAllocatedFrom(), new AllocatedFromAction(connectors)));
		presentation.add(createCheckItem(messages.getString("Show Allocated To"), diagram.isShowAllocatedTo(), new AllocatedToAction(connectors)));
		presentation.add(createCheckItem(messages.getString("Always Show Reference and Sub Diagram Indicators"),
				diagram.isAlwaysShowReferenceAndSubdiagramResource(), new AlwaysShowIndicatorsAction(connectors)));
		JMenu taggedValues = new JMenu(messages.getString("Show Tagged Values"));
		// Left empty here; its listener receives the menu events when the submenu opens.
		taggedValues.addMenuListener(new TaggedValuesMenuListener(this));
		presentation.add(taggedValues);
		JMenu pm = new JMenu(messages.getString("Project Management Properties"));
		pm.add(createCheckItem(messages.getString("Show Author"), diagram.isShowPMAuthor(), new ShowAuthorAction(connectors)));
		pm.add(createCheckItem(messages.getString("Show Difficulty"), diagram.isShowPMDifficulty(), new ShowDifficultyAction(connectors)));
		// From Discipline on, the actions are given this menu instead of the connector actions.
		pm.add(createCheckItem(messages.getString("Show Discipline"), diagram.isShowPMDiscipline(), new ShowDisciplineAction(this)));
		pm.add(createCheckItem(messages.getString("Show Iteration"), diagram.isShowPMIteration(), new ShowIterationAction(this)));
		pm.add(createCheckItem(messages.getString("Show Phase"), diagram.isShowPMPhase(), new ShowPhaseAction(this)));
		pm.add(createCheckItem(messages.getString("Show Priority"), diagram.isShowPMPriority(), new ShowPriorityAction(this)));
		pm.add(createCheckItem(messages.getString("Show Status"), diagram.isShowPMStatus(), new ShowStatusAction(this)));
		pm.add(createCheckItem(messages.getString("Show Version"), diagram.isShowPMVersion(), new ShowVersionAction(this)));
		presentation.add(pm);
		presentation.add(createCheckItem(messages.getString("Auto Fit Shapes Size"), diagram.isAutoFitShapesSize(), new AutoFitShapesSizeAction(this)));
		presentation.addSeparator();
		presentation.add(createItem(messages.getString("Presentation Options..."), new OpenOptionsDialogAction(this)));
		presentation.add(createItem(messages.getString("Compartments..."), new OpenCompartmentDialogAction(this)));
		add(presentation);

		add(createConnectorMenu(connectors));
		JMenu expand = new JMenu(messages.getString("Auto Expand"));
		// Starts empty like the tagged values submenu and relies on its listener.
		expand.addMenuListener(new ExpandMenuListener(connectors));
		add(expand);
		addSeparator();

		// Lock or Unlock after the diagram's lock state; Configure Lock once it has a lock.
		if (!diagram.isElementLocked()) {
			add(createItem(messages.getString("Lock..."), new LockDiagramAction(this)));
		}
		else {
			add(createItem(messages.getString("Unlock..."), new UnlockModelAction(this)));
		}
		// Configure Lock depends only on a non-null lock, apart from the Lock or Unlock choice
		// above, so it can appear beside either of them.
		if (diagram.getLock(false) != null) {
			add(createItem(messages.getString("Configure Lock..."), new ConfigureLockAction(this)));
		}
		addSeparator();
		add(createItem(messages.getString("Diagram Settings..."), new OpenSettingsAction(this)));
		add(createItem(messages.getString("Toolbar Options..."), new OpenDiagramToolAction(this)));
		add(createItem(messages.getString("Update Diagram"), new UpdateDiagramListener(this)));
	}

	/** The connector options of the diagram (the Connectors menu), run through the connector actions. */
	JMenu createConnectorMenu(ConnectorActions connectors) {
		Messages messages = Messages.getInstance();
		JMenu connectorMenu = new JMenu(messages.getString("Connectors"));
		// Ticked when the setting equals 0; any other value shows the item unticked.
		connectorMenu.add(createCheckItem(messages.getString("Show Connector Name"), diagram.getShowConnectorName() == 0, new ShowConnectorNameAction(connectors)));
		connectorMenu.add(createCheckItem(messages.getString("Paint Connector Through Label"), diagram.getPaintConnectorThroughLabel() == 0,
				new PaintThroughLabelAction(connectors)));
		connectorMenu.addSeparator();
		connectorMenu.add(createItem(messages.getString("Refresh Connectors"), new RefreshConnectorsAction(connectors)));
		connectorMenu.add(createItem(messages.getString("Find Problem Connectors..."), new FindProblemConnectorsAction(connectors)));
		return connectorMenu;
	}

	/**
	 * The presentation options of the diagram's type, over the same component: component and
	 * deployment diagrams have their component display options, interaction diagrams their message
	 * options.
	 */
	private PresentationOptionsMenu presentationOptions() {
		PresentationOptionsMenu options;
		// Component diagrams get the component menu, interaction diagrams the message options
		// menu, and every other type the operation signature menu.
		if (diagram instanceof ComponentDiagram) {
			options = new ComponentPresentationMenu(diagram, null);
		}
		else if (diagram instanceof InteractionDiagram) {
			options = new MessageOptionsMenu((InteractionDiagram) diagram, null);
		}
		else {
			options = new OperationSignatureMenu(diagram, null);
		}
		// Given this menu's invoker, which is why addDiagramItems needs the invoker set before it
		// runs.
		options.setInvoker(getInvoker());
		return options;
	}

	/** An item that runs the action (with the item as the event's source). */
	JMenuItem createItem(String text, VPContextActionController action) {
		JMenuItem item = new JMenuItem(text);
		// Wrapped so the controller runs with only the event; the first two performAction
		// arguments are always null.
		item.addActionListener(new RadioItemListener(action));
		return item;
	}

	/**
	 * Overload for plain listeners, which are added as they are, with no wrapping.
	 */
	JMenuItem createItem(String text, ActionListener listener) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(listener);
		return item;
	}

	/** A check item for an on/off option of the diagram; choosing it runs the action. */
	JCheckBoxMenuItem createCheckItem(String text, boolean selected, VPContextActionController action) {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(text, selected);
		item.addActionListener(new RadioItemListener(action));
		return item;
	}

	/** Opens the specification of the diagram over the component the menu was shown on. */
	public void editDiagram() {
		// The dialog is parented to the invoker, the component the menu was shown on.
		DiagramDialog.showDialog(getInvoker(), diagram);
	}

	/**
	 * A radio item for one value of an option: it is selected when the value is the current one,
	 * its action command is the value, and choosing it runs the action. Items of the same group
	 * exclude each other; the name identifies the item.
	 */
	public JRadioButtonMenuItem createRadioItem(int current, int value, String text, Icon icon,
			VPContextActionController action, String group, String name) {
		// Selected exactly when current equals value; e.g. with current 2 and items for values 0,
		// 1 and 2, only the third starts ticked.
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(text, icon, current == value);
		// The value travels as the action command, so the action can parse it back from the event.
		item.setActionCommand(String.valueOf(value));
		item.setName(name);
		if (group != null) {
			// The first item of a group creates its ButtonGroup and later items with the same name
			// join it; a null group leaves the item on its own.
			ButtonGroup buttons = (ButtonGroup) groups.get(group);
			if (buttons == null) {
				buttons = new ButtonGroup();
				groups.put(group, buttons);
			}
			buttons.add(item);
		}
		// A null action gives an item that changes selection but runs nothing.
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
			// The action gets only the event, whose source is the menu item that was chosen.
			action.performAction(null, null, event);
		}
	}
}
