/*
 * These tests drive the glossary grid view of the started program. Each test first brings up the
 * program's frame, then does its work in tasks passed to onEventThread, because those tasks touch
 * Swing components. In those tasks a test makes model elements in the AppState project's
 * repository, opens the grid with openGlossaryGrid, and then reads rows from the view's table or
 * works its chain of type combo boxes. openGlossaryGrid takes the current diagram straight after
 * the open call, so the open call must come first. rowOf scans column 0 of the table for a name.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * A grid diagram opened as the started program (StartedProgram) opens it is shown through its grid
 * view (app.GridDiagramPanel, an app.GridPanel). Needs a display (xvfb-run).
 */
public class GridViewTest {

	@Test
	public void glossaryGridListsTheTermsAndItsSearchSelectsTheMatches() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
				repository.createElement("Glossary", "Invoice");
				repository.createElement("Glossary", "Ledger");
				app.GridPanel view = openGlossaryGrid();
				// The Invoice row index is kept so the search result below can be compared with
				// it.
				int invoice = rowOf(view, "Invoice");
				assertTrue("the terms are rows", invoice >= 0 && rowOf(view, "Ledger") >= 0);
				// Enter in the search field selects the rows whose shown column matches
				JTextField search = RibbonCommandsTest.find(view, app.GridSearchField.class).getTextField();
				// "voic" sits inside "Invoice" but is not its start, so the search matches part of
				// the shown text. The assertion expects exactly the Invoice row to be selected, so
				// no other row's shown text may contain it.
				search.setText("voic");
				search.postActionEvent();
				assertArrayEquals(new int[] { invoice }, view.getTable().getSelectedRows());
				// A search that matches no row leaves nothing selected, and the earlier Invoice
				// selection does not stay.
				search.setText("no such term");
				search.postActionEvent();
				assertEquals(0, view.getTable().getSelectedRowCount());
			}
		});
	}

	@Test
	public void anAddedTypeRowListsItsElementsUntilUndone() throws Exception {
		StartedProgram.frame();
		// The holder carries the view from the first event-thread task to the second, since each
		// anonymous Runnable can only read final locals.
		final AtomicReference<app.GridPanel> view = new AtomicReference<app.GridPanel>();
		onEventThread(new Runnable() {
			public void run() {
				AppState.getInstance().getProject().getModelRepository().createElement("Actor", "Clerk");
				AppState.getInstance().getProject().getModelRepository().createElement("Activity", "Book");
				view.set(openGlossaryGrid());
				view.get().getToggleButton().doClick();
				ChainedComboBox first = RibbonCommandsTest.find(view.get(), ChainedComboBox.class);
				((JButton) first.getTrailingComponent()).doClick();
				// the new row shows the first type no row shows; the user chooses Actor in it
				first.chain.getNext(first).setSelectedItem("Actor");
			}
		});
		// The checks run as a separate event-thread task, started after the first task has
		// returned and the selection has been made.
		onEventThread(new Runnable() {
			public void run() {
				app.GridPanel grid = view.get();
				assertArrayEquals(new String[] { "Glossary", "Actor" }, grid.getElement().getModelTypes());
				assertTrue("the actor is listed", rowOf(grid, "Clerk") >= 0);
				// A single undo reverses the added type, so the types go back to Glossary only,
				// the Clerk row disappears and the chain is left with one row.
				UndoManager.getCurrent().undo();
				assertArrayEquals(new String[] { "Glossary" }, grid.getElement().getModelTypes());
				assertEquals(-1, rowOf(grid, "Clerk"));
				assertEquals(1, RibbonCommandsTest.find(grid, ChainedComboBox.class).chain.getRows().length);
			}
		});
	}

	/** A chain given three type names shows them in its rows in the order given. */
	@Test
	public void typeChainShowsSelectedValuesInOrder() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				AppState.getInstance().getProject().getModelRepository().createElement("Actor", "Clerk");
				AppState.getInstance().getProject().getModelRepository().createElement("Activity", "Book");
				app.GridPanel view = openGlossaryGrid();
				view.refreshView(true);
				ChainedComboBox first = RibbonCommandsTest.find(view, ChainedComboBox.class);
				// The chain's current values are saved here and set back at the end, so the grid
				// is left showing the types it showed before.
				String[] shown = first.getValues();
				String[] names = { "Glossary", "Actor", "Activity" };
				first.chain.setSelectedValues(names);
				assertArrayEquals(names, first.getValues());
				first.chain.setSelectedValues(shown);
			}
		});
	}

	/** Removing a term by its name, case ignored, deletes it from the glossary. */
	@Test
	public void removingAGlossaryTermDeletesIt() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				ModelElement term = AppState.getInstance().getProject().getModelRepository().createElement("Glossary", "Voucher");
				GlossaryManager glossary = new GlossaryManager(term.getModelRepository());
				// The name is given in lower case while the term is "Voucher", so the match has to
				// ignore case.
				glossary.removeTerm("voucher");
				assertTrue(term.isDeleted());
				assertFalse(glossary.hasTerm("Voucher"));
			}
		});
	}

	/** What the Glossary button ("e110") runs, behind its edition check: the grid's view in its frame. */
	private static app.GridPanel openGlossaryGrid() {
		// The lookup below relies on this call leaving the glossary grid as the project's current
		// diagram.
		Workspace.getInstance().getActionHandlers().getToolHandler().openGlossaryGrid();
		DiagramElement3 grid = AppState.getInstance().getProject().getDiagramProject().getCurrentDiagram();
		for (ProjectFrame open : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
			// Frames are matched by the identity of their document, not by its name.
			if (open.getDocument() == grid) {
				app.GridPanel view = RibbonCommandsTest.find(open, app.GridDiagramPanel.class);
				assertNotNull("the grid's frame shows the grid view", view);
				return view;
			}
		}
		// Reaching this line means no open frame shows the current diagram.
		throw new AssertionError("the glossary grid is open");
	}

	/**
	 * Returns the first row whose column 0 equals the name exactly, case counted, or -1 when no
	 * row does. equals is called on the argument, so a null cell never matches.
	 */
	private static int rowOf(app.GridPanel view, String name) {
		for (int i = 0; i < view.getTable().getRowCount(); i++) {
			if (name.equals(view.getTable().getValueAt(i, 0))) {
				return i;
			}
		}
		return -1;
	}

}
