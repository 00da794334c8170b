package icons;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import com.vp.plugin.action.VPContextActionController;

/**
 * The sections that a diagram editor's canvas adds to its context menus, filled with the
 * first-commit actions of the diagram popup menus (the actions owned by DiagramPopupMenu and
 * ConnectorActions): on the background, selecting the shapes beyond the clicked point, the
 * presentation options of the diagram (PresentationOptionsMenu, or the one of its diagram type),
 * the connector options, the project management properties shown and the diagram's dialogs; on a
 * connector, the connector options. Every section acts on one ConnectorActions (a
 * DiagramPopupMenu) that stands for the open menu: the canvas is its invoker and the clicked
 * point, in diagram coordinates, its popup point.
 */
final class DiagramCanvasMenu {
	private final ConnectorActions owner;
	private final Messages messages = Messages.getInstance();

	/** The sections for the diagram of the editor, opened at the point (diagram coordinates). */
	DiagramCanvasMenu(DiagramEditor editor, Point at) {
		owner = new ConnectorActions(editor.getDiagram());
		owner.setInvoker(editor.getCanvas());
		owner.popupLocation.setLocation(at);
	}

	/** Adds the background's sections to the menu. */
	void appendBackground(JComponent menu) {
		DiagramElement3 diagram = owner.diagram;
		JMenu select = new JMenu(messages.translate("Select"));
		select.add(item("Select All Above", new SelectAboveListener(owner)));
		select.add(item("Select All Below", new SelectBelowListener(owner)));
		select.add(item("Select All on the Left", new AlignLeftListener(owner)));
		select.add(item("Select All on the Right", new SelectRightListener(owner)));
		select.addSeparator();
		select.add(item("Make All Selectable", new MakeAllSelectableAction(owner), "true"));
		menu.add(select);

		JMenu options = new JMenu(messages.translate("Presentation Options"));
		optionsMenu(diagram).appendTo(options);
		options.add(check("Auto Fit Shapes Size", diagram.isAutoFitShapesSize(), new AutoFitShapesSizeAction(owner)));
		options.add(check("Always Show Model Element Indicators", diagram.isAlwaysShowReferenceAndSubdiagramResource(), new AlwaysShowIndicatorsAction(owner)));
		JMenu tagged = new JMenu(messages.translate("Show Tagged Values"));
		tagged.addMenuListener(new TaggedValuesMenuListener(owner));
		options.add(tagged);
		JMenu pm = new JMenu(messages.translate("Show PM Properties"));
		pm.add(check("Author", diagram.isShowPMAuthor(), new ShowAuthorAction(owner)));
		pm.add(check("Difficulty", diagram.isShowPMDifficulty(), new ShowDifficultyAction(owner)));
		pm.add(check("Discipline", diagram.isShowPMDiscipline(), new ShowDisciplineAction(owner)));
		pm.add(check("Iteration", diagram.isShowPMIteration(), new ShowIterationAction(owner)));
		pm.add(check("Phase", diagram.isShowPMPhase(), new ShowPhaseAction(owner)));
		pm.add(check("Priority", diagram.isShowPMPriority(), new ShowPriorityAction(owner)));
		pm.add(check("Status", diagram.isShowPMStatus(), new ShowStatusAction(owner)));
		pm.add(check("Version", diagram.isShowPMVersion(), new ShowVersionAction(owner)));
		options.add(pm);
		options.add(connectors());
		menu.add(options);

		menu.add(item("Update Diagram", new UpdateDiagramListener(owner)));
		menu.add(item("Select in Diagram Navigator", new LocateDiagramAction(owner)));
		menu.add(item("Diagram Settings...", new OpenSettingsAction(owner)));
		menu.add(item("Diagram Options...", new OpenOptionsDialogAction(owner)));
		menu.add(item("Compartments...", new OpenCompartmentDialogAction(owner)));
		menu.add(item("Diagram Toolbar...", new OpenDiagramToolAction(owner)));
	}

	/** Adds a connector's section to the menu. */
	void appendConnector(JComponent menu) {
		menu.add(connectors());
	}

	/** The presentation options of the diagram's type. */
	private PresentationOptionsMenu optionsMenu(DiagramElement3 diagram) {
		if (diagram instanceof InteractionDiagram) {
			return new MessageOptionsMenu((InteractionDiagram) diagram, null);
		}
		String type = diagram.getDiagramType();
		if ("ComponentDiagram".equals(type) || diagram instanceof DeploymentDiagram) {
			return new ComponentPresentationMenu(diagram, null);
		}
		if ("ClassDiagram".equals(type)) {
			return new OperationSignatureMenu(diagram, null);
		}
		return new PresentationOptionsMenu(diagram, null);
	}

	/** The connector options of the diagram. */
	private JMenu connectors() {
		DiagramElement3 diagram = owner.diagram;
		JMenu menu = new JMenu(messages.translate("Connectors"));
		menu.add(check("Show Connector Name", diagram.getShowConnectorName() == 0, new ShowConnectorNameAction(owner)));
		menu.add(check("Paint Connector Through Label", diagram.getPaintConnectorThroughLabel() == 0, new PaintThroughLabelAction(owner)));
		menu.add(check("Show Constraints", diagram.isShowConstraints(), new ConstraintsAction(owner)));
		menu.add(check("Show Allocated From", diagram.isShowAllocatedFrom(), new AllocatedFromAction(owner)));
		menu.add(check("Show Allocated To", diagram.isShowAllocatedTo(), new AllocatedToAction(owner)));
		JMenu expand = new JMenu(messages.translate("Auto Expand"));
		expand.addMenuListener(new ExpandMenuListener(owner));
		menu.add(expand);
		menu.addSeparator();
		menu.add(item("Refresh Connectors", new RefreshConnectorsAction(owner)));
		menu.add(item("Find Problem Connectors", new FindProblemConnectorsAction(owner)));
		return menu;
	}

	private JMenuItem item(String text, ActionListener action) {
		JMenuItem item = new JMenuItem(messages.translate(text));
		item.addActionListener(action);
		return item;
	}

	private JMenuItem item(String text, VPContextActionController action) {
		return item(text, action, null);
	}

	/** An item that runs the action with the command. */
	private JMenuItem item(String text, final VPContextActionController action, String command) {
		JMenuItem item = new JMenuItem(messages.translate(text));
		item.setActionCommand(command);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				action.performAction(null, null, e);
			}
		});
		return item;
	}

	/** A check item that runs the action with its new state. */
	private JCheckBoxMenuItem check(String text, boolean selected, final VPContextActionController action) {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(messages.translate(text), selected);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				action.performAction(null, null, e);
			}
		});
		return item;
	}
}
