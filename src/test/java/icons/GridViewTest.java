package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * A grid diagram opened from the started program's ribbon (StartedProgram) is shown through its
 * grid view (app.GridDiagramPanel, the first-commit app.GridPanel). Needs a display (xvfb-run).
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
				// what the Glossary button ("e110") runs, behind its edition check
				Workspace.getInstance().getActionHandlers().getToolHandler().openGlossaryGrid();
				app.GridDiagramPanel view = null;
				for (ProjectFrame open : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
					if (open.getDocument() instanceof DiagramElement4 && view == null) {
						view = find(open, app.GridDiagramPanel.class);
					}
				}
				assertNotNull("the grid's frame shows the grid view", view);
				int invoice = rowOf(view, "Invoice");
				assertTrue("the terms are rows", invoice >= 0 && rowOf(view, "Ledger") >= 0);
				// Enter in the search field selects the rows whose shown column matches
				JTextField search = find(view, app.GridSearchField.class).getTextField();
				search.setText("voic");
				search.postActionEvent();
				assertArrayEquals(new int[] { invoice }, view.getTable().getSelectedRows());
				search.setText("no such term");
				search.postActionEvent();
				assertEquals(0, view.getTable().getSelectedRowCount());
			}
		});
	}

	private static int rowOf(app.GridPanel view, String name) {
		for (int i = 0; i < view.getTable().getRowCount(); i++) {
			if (name.equals(view.getTable().getValueAt(i, 0))) {
				return i;
			}
		}
		return -1;
	}

	private static <T extends Component> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			T inner = type.isInstance(c) ? type.cast(c) : c instanceof Container ? find((Container) c, type) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}
}
