/*
 * Builds a decision table editor in a new project and drives its panel on the event thread through
 * invokeAndWait, so each block has finished before the next one starts. Two conditions and a rule
 * are added, and the second condition is moved up. The later blocks check the swap and the cells
 * made for the rule. They also check that a locked editor ignores the add buttons.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The decision table editor's panel (DecisionTablePanel): it adds conditions and rules with their
 * cells and moves them, unless the editor is locked.
 */
public class DecisionTableTest {

	@Test
	public void decisionTablePanelAddsRowsWithCellsAndMovesThemUnlessLocked() throws Exception {
		Project project = new Project();
		final DecisionTableEditor editor = new DecisionTableEditor();
		editor.setName("Discounts");
		project.getModelRepository().getDiagramProject().addDiagram(editor);
		final DecisionTablePanel[] panel = new DecisionTablePanel[1];
		// Filled in the first event-thread task and read in the last, so the final checks compare
		// the very conditions that were added.
		final ModelElement2[] added = new ModelElement2[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				panel[0] = new DecisionTablePanel(editor);
				panel[0].showGrid();
				panel[0].addConditionButton.doClick();
				panel[0].addConditionButton.doClick();
				panel[0].addRuleButton.doClick();
				RuleGridPanel grid = panel[0].getGrid();
				added[0] = grid.getRowElement(0);
				added[1] = grid.getRowElement(1);
				grid.setSelectedElement(added[1]);
				// The selected row is the last of the two rows, so it can move up but not down.
				assertTrue(panel[0].moveUpButton.isEnabled());
				assertFalse(panel[0].moveDownButton.isEnabled());
				panel[0].moveUpButton.doClick();
			}
		});
		// A move asked for while a label is edited runs once the edit has ended.
		SwingUtilities.invokeAndWait(new Runnable() {
			// Empty on purpose: invokeAndWait returns only after every event queued before it has
			// run, including a deferred move.
			public void run() {
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DecisionTable table = editor.getDecisionTable();
				assertEquals("Discounts", table.getName());
				RuleGridPanel grid = panel[0].getGrid();
				assertEquals(2, grid.getConditionCount());
				assertEquals(1, grid.getRuleCount());
				// Adding the rule made a cell for each condition that was already there.
				assertNotNull(table.findValue(grid.getRule(0), (DecisionCondition) added[0]));
				assertNotNull(table.findValue(grid.getRule(0), (DecisionCondition) added[1]));
				assertSame(added[1], grid.getRowElement(0));
				assertSame(added[0], grid.getRowElement(1));

				// Once the editor is locked, both clicks are ignored: the counts stay at two rows
				// and one rule.
				editor.setElementLocked(true);
				panel[0].addConditionButton.doClick();
				panel[0].addRuleButton.doClick();
				assertEquals(2, grid.getRowCount());
				assertEquals(1, grid.getRuleCount());
				assertNull(grid.getRule(1));
			}
		});
	}
}
