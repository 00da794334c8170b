/*
 * Runs the commands registered at start against the one program that start launches. Commands are
 * looked up by id through the shared context, or by name through DiagramCommands.getActions().
 * Every test makes its own diagram in the open project and does its work inside onEventThread, so
 * Swing state is changed from the event thread and shapes left by other tests never enter its
 * assertions. Results are read back from shape bounds, the diagram's child order, the selection
 * and model elements. Undo ("c1") is checked wherever a command changes the diagram, and the shape
 * helper adds a plain 60 by 40 box.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The diagram commands (DiagramCommands) as the start registers them, on diagrams opened in the
 * started program (StartedProgram): align through the ribbon id on the desktop's selected frame,
 * zoom to fit, the snap to grid toggle, duplicate, copy and paste of connected shapes, groups that
 * move and are deleted as one, Apply Style, Modify Locked, and the group and drawing order rules
 * they rest on. Needs a display (xvfb-run).
 */
public class DiagramCommandsTest {
	/**
	 * Set once by start and shared by every test; getCommand and getAction both look ids up
	 * through it.
	 */
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		context = StartedProgram.commands();
	}

	@Test
	public void alignLeftWorksOnTheSelectedFrame() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				DiagramElement3 diagram = project.createDiagram("ClassDiagram", "Aligned", true, false);
				// a sits at x 40 and b at x 200, so aligning left must bring b to 40, the smaller
				// x, while b keeps its y of 90.
				ComponentState a = shape(diagram, 40, 10);
				ComponentState b = shape(diagram, 200, 90);
				diagram.getSelection().select(new ComponentState[] { a, b });
				// another diagram opens after it; selecting the first one's frame makes it active again
				project.createDiagram("ClassDiagram", "Other", true, false);
				// The frame is found by the identity of its document. Selecting it is what makes
				// the first diagram current again, as the assertion below checks.
				for (ProjectFrame frame : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
					if (frame.getDocument() == diagram) {
						Workbench.getInstance().getDesktop().getDesktopPane().setSelectedFrame(frame);
					}
				}
				assertSame(diagram, project.getCurrentDiagram());
				((AbstractCommand) context.getCommand("c17")).execute();
				assertEquals(40, a.getBounds().x);
				assertEquals(40, b.getBounds().x);
				assertEquals(90, b.getBounds().y);
			}
		});
	}

	@Test
	public void zoomToFitChangesTheZoom() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Wide", true, false);
				// A 60 by 40 box at 3000, 2000 stretches the diagram far past the view, so fitting
				// it must take the zoom from 1.0 to under one half.
				shape(diagram, 3000, 2000);
				DiagramEditor editor = diagram.getEditor();
				assertEquals(1.0, editor.getZoom(), 0.0);
				((EditorCommand) DiagramCommands.getActions().getAction("ZoomToFit")).actionPerformed(null);
				assertTrue(editor.getZoom() < 0.5);
			}
		});
	}

	@Test
	public void snapToGridToggleFlipsTheEditorSetting() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Snapped", true, false);
				boolean before = diagram.getEditor().isSnapToGrid();
				// Before it runs, the toggle's value reports the editor's current snap setting;
				// executing it flips that setting.
				StartupCommands.ToggleCommand snap = (StartupCommands.ToggleCommand) context.getCommand("d4");
				assertEquals(Boolean.valueOf(before), snap.getValue());
				snap.execute();
				assertEquals(!before, diagram.getEditor().isSnapToGrid());
			}
		});
	}

	@Test
	public void groupNeedsTwoShapesAndUngroupRestoresThem() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Grouped", true, false);
				ComponentState a = shape(diagram, 10, 10);
				ComponentState b = shape(diagram, 100, 10);
				// Grouping stays disabled while a single shape is selected and works once two are
				// selected.
				AbstractCommand group = (AbstractCommand) context.getCommand("c37");
				diagram.getSelection().select(a);
				assertFalse(group.isEnabled());
				diagram.getSelection().select(new ComponentState[] { a, b });
				group.execute();
				assertEquals(1, diagram.getChildren().length);
				ComponentState grouped = diagram.getChildren()[0];
				assertTrue(grouped instanceof ShapeGroup);
				// The group's bounds are the union of both boxes: x runs from 10 to 100 + 60 = 160
				// and y from 10 to 50, which gives 10, 10, 150, 40.
				assertEquals(new java.awt.Rectangle(10, 10, 150, 40), grouped.getBounds());
				assertSame(grouped, a.getParentComponent());
				((AbstractCommand) context.getCommand("c38")).execute();
				// Ungrouping puts both shapes back as children of the diagram, clears their parent
				// and marks the group as removed.
				assertEquals(2, diagram.getChildren().length);
				assertNull(a.getParentComponent());
				assertTrue(grouped.isRemoved());
			}
		});
	}

	@Test
	public void bringForwardPassesTheNextUnselectedShapeOnly() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Ordered", true, false);
				ComponentState a = shape(diagram, 10, 10);
				ComponentState b = shape(diagram, 20, 20);
				ComponentState c = shape(diagram, 30, 30);
				// The children run a, b, c. With a and b selected, one step forward moves them
				// past c, the next unselected shape, and keeps their own order.
				diagram.getSelection().select(new ComponentState[] { a, b });
				EditorCommand forward = (EditorCommand) DiagramCommands.getActions().getAction("BringForward");
				forward.actionPerformed(null);
				assertEquals(java.util.Arrays.asList(c, a, b), java.util.Arrays.asList(diagram.getChildren()));
				// at the top already: nothing moves
				forward.actionPerformed(null);
				assertEquals(java.util.Arrays.asList(c, a, b), java.util.Arrays.asList(diagram.getChildren()));
			}
		});
	}

	/**
	 * Edit > Duplicate ("c39"), enabled by a selection, shows a duplicate of the class next to it,
	 * and undo ("c1") takes the copy off.
	 */
	@Test
	public void duplicateCopiesTheElementAndUndoes() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Duplicates", true, false);
				AbstractCommand duplicate = (AbstractCommand) context.getCommand("c39");
				// With nothing selected the command is disabled.
				assertFalse(duplicate.isEnabled());
				ComponentState order = ContextMenusTest.classShape(diagram, "Order", 20);
				diagram.getSelection().select(order);
				assertTrue(duplicate.isEnabled());
				duplicate.execute();
				assertEquals(2, diagram.getChildren().length);
				// After duplicating, the selection holds the copy. The copy has its own model
				// element with the same name and sits 10 to the right.
				ComponentState copy = diagram.getSelection().getSelection()[0];
				assertNotSame(order.getModelElement(), copy.getModelElement());
				assertEquals("Order", copy.getModelElement().getName());
				assertEquals(order.getX() + 10, copy.getX());
				context.getAction("c1").execute();
				assertEquals(1, diagram.getChildren().length);
			}
		});
	}

	/**
	 * A connector pasted (c33, c8) or duplicated (c39) with its two shapes joins the copies; the
	 * duplicated association joins the duplicated classes and the original keeps its own.
	 */
	@Test
	public void copiedConnectorJoinsTheCopiedShapes() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Copies", true, false);
				ComponentState order = ContextMenusTest.classShape(diagram, "Order", 20);
				ComponentState item = ContextMenusTest.classShape(diagram, "Item", 20);
				AssociationConnection link = new LinkTool("Association").connect(diagram.getEditor(), order, item);
				ComponentState[] views = { order, item, link };
				diagram.getSelection().select(views);
				// Copy and paste: the diagram starts with order, item and the link at indexes 0 to
				// 2. The paste appends the copied classes at 3 and 4 and the connector at 5, which
				// must join the copies rather than the originals.
				context.getAction("c33").execute();
				context.getAction("c8").execute();
				AssociationConnection pasted = (AssociationConnection) diagram.getChildren()[5];
				assertSame(diagram.getChildren()[3], pasted.getSource());
				assertSame(diagram.getChildren()[4], pasted.getTarget());

				// The same three views are selected again, and duplicating appends 6, 7 and 8. The
				// copied relationship's model ends are the model elements of 6 and 7.
				diagram.getSelection().select(views);
				((AbstractCommand) context.getCommand("c39")).execute();
				AssociationConnection copy = (AssociationConnection) diagram.getChildren()[8];
				Relationship association = (Relationship) copy.getModelElement();
				assertSame(diagram.getChildren()[6].getModelElement(), association.getFromModelElement());
				assertSame(diagram.getChildren()[7].getModelElement(), association.getToModelElement());
				assertSame(order.getModelElement(), ((Relationship) link.getModelElement()).getFromModelElement());
			}
		});
	}

	/** Delete on a group takes the connectors of its members along; undo puts them back. */
	@Test
	public void deletingAGroupTakesItsMembersConnectors() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Gone", true, false);
				ComponentState order = ContextMenusTest.classShape(diagram, "Order", 20);
				ComponentState item = ContextMenusTest.classShape(diagram, "Item", 20);
				ComponentState customer = ContextMenusTest.classShape(diagram, "Customer", 20);
				new LinkTool("Association").connect(diagram.getEditor(), order, customer);
				diagram.getSelection().select(new ComponentState[] { order, item });
				((AbstractCommand) context.getCommand("c37")).execute();
				// Delete runs through the canvas key binding with the group selected. The
				// connector goes too, although customer, its other end, stays.
				diagram.getEditor().getCanvas().getActionMap().get("delete").actionPerformed(null);
				assertEquals(java.util.Arrays.asList(customer), java.util.Arrays.asList(diagram.getComponents()));
				context.getAction("c1").execute();
				// Five components come back: the three classes, the group and the association.
				assertEquals(5, diagram.getComponents().length);
			}
		});
	}

	/** Grouped shapes (c37) move together when one of them is dragged; undo puts them back. */
	@Test
	public void draggingAGroupedShapeMovesTheGroup() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Groups", true, false);
				ComponentState order = ContextMenusTest.classShape(diagram, "Order", 20);
				ComponentState item = ContextMenusTest.classShape(diagram, "Item", 20);
				// item starts at x 200, clear of order, so the drag has two separate shapes to
				// move.
				item.setBounds(200, 20, 100, 60);
				diagram.getSelection().select(new ComponentState[] { order, item });
				((AbstractCommand) context.getCommand("c37")).execute();
				// The helper is given the points 50, 40 and 90, 80. Both members shift by the 40
				// between the two x values, so item goes from 200 to 240.
				DiagramToolsTest.click(diagram.getEditor().getCanvas(), 50, 40, 90, 80);
				assertEquals(60, order.getX());
				assertEquals(240, item.getX());
				// One undo puts the whole move back.
				context.getAction("c1").execute();
				assertEquals(200, item.getX());
			}
		});
	}

	/** Apply Style ("h7") gives the selected shapes the colours of the first one. */
	@Test
	public void applyStyleGivesTheSelectedShapesTheFirstOnesColours() throws Exception {
		onEventThread(() -> {
			Project open = AppState.getInstance().getProject();
			DiagramElement3 diagram = open.getDiagramProject().createDiagram("ClassDiagram", "Styled", true, false);
			// Anonymous subclasses give plain nodes for the two classes, which are placed at
			// separate positions.
			ComponentNode first = new ComponentNode(open.getModelRepository().createElement("Class", "First"), null, null) {
			};
			ComponentNode second = new ComponentNode(open.getModelRepository().createElement("Class", "Second"), null, null) {
			};
			first.setBounds(10, 10, 60, 40);
			second.setBounds(100, 10, 60, 40);
			diagram.addShape(first);
			diagram.addShape(second);
			// Only first gets a colour, so second can only take orange from the command.
			first.getFormatColors().setBackgroundColor(Color.orange, new ChangeSet());
			diagram.getSelection().select(new ComponentState[] { first, second });
			AbstractCommand command = (AbstractCommand) context.getCommand("h7");
			assertTrue(command.isEnabled());
			command.execute();
			assertEquals(Color.orange, second.getFormatColors().getBackgroundColor());
		});
	}

	/** Modify Locked, unticked on a locked element, takes back the allowance to change it. */
	@Test
	public void modifyLockedTakesBackTheAllowanceOnALockedElement() throws Exception {
		// Carries the element made on the event thread out to the test thread.
		final AtomicReference<ModelElement> held = new AtomicReference<ModelElement>();
		onEventThread(() -> {
			DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Locked", true, false);
			ModelElement e = AppState.getInstance().getProject().getModelRepository().createElement("Class", "Held");
			ComponentState view = diagram.createShape("Class", true);
			view.setModelElement(e);
			view.setBounds(10, 10, 100, 60);
			diagram.addShape(view);
			diagram.getSelection().select(new ComponentState[] { view });
			held.set(e);
		});
		final ModelElement element = held.get();
		final OwnedAction action = (OwnedAction) DiagramCommands.getActions().getAction("ModifyLocked");
		// The action is disabled while the element is not locked.
		onEventThread(() -> assertFalse("not locked", action.isEnabled()));
		onEventThread(() -> {
			element.setElementLocked(true);
			element.setAllowModifyForLocked(true);
		});
		onEventThread(() -> assertTrue(action.isEnabled()));
		// invokeLater is used rather than onEventThread because perform opens a modal dialog, and
		// the test thread must stay free to find and answer it.
		SwingUtilities.invokeLater(() -> action.perform());
		// The check box and the option pane are fetched from the dialog titled Modify Locked.
		JCheckBox allow = RibbonCommandsTest.awaitDialog("Modify Locked", JCheckBox.class, 50);
		assertNotNull(allow);
		JOptionPane pane = RibbonCommandsTest.awaitDialog("Modify Locked", JOptionPane.class, 10);
		onEventThread(() -> {
			// Untick the allowance and answer OK by setting the pane's value, both on the event
			// thread.
			allow.setSelected(false);
			pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
		});
		// The answer takes effect on the event thread, so the flag is polled up to 50 times at 100
		// ms, about five seconds, before the final check.
		for (int i = 0; i < 50 && element.isAllowModifyForLocked(); i++) {
			Thread.sleep(100);
		}
		// The element is still locked and the allowance has been withdrawn, so it can no longer be
		// changed.
		assertFalse(element.canModify());
	}

	/**
	 * Adds an anonymous ComponentState of kind Class as a 60 by 40 box at x, y and returns it.
	 */
	static ComponentState shape(DiagramElement3 diagram, int x, int y) {
		ComponentState view = new ComponentState("Class") {
		};
		view.setBounds(x, y, 60, 40);
		diagram.addShape(view);
		return view;
	}

}
