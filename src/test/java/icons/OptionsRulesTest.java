/*
 * Checks option rules one at a time: ID formats kept in UserPreferences, undoing a diagram
 * preference change, word labels from attribute names, number formatting, and moves in the nested
 * view table.
 */
package icons;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * ID formats, labels and numbers as the options show them, the undo step of the diagram
 * preference, and nested view table moves.
 */
public class OptionsRulesTest {

	@Test
	public void idFormatsChangedAfterAddingAreKeptInThePreferences() throws Exception {
		File dir = Files.createTempDirectory("prefs").toFile();
		// The property is set to a new empty temporary directory before UserPreferences is
		// created.
		System.setProperty("user.app.dir", dir.getPath());
		UserPreferences preferences = new UserPreferences();
		IdFormatSet set = new IdFormatSet(preferences);
		IdFormat actor = new IdFormat();
		actor.setName("Actor");
		set.add(actor);
		// The prefix, digits and guid flag are changed after the format was added, and the set
		// read back below must still see them.
		actor.setPrefix("AC-");
		actor.setDigits(3);
		actor.setGuid(true);
		IdFormat story = new IdFormat();
		story.setName("UserStory");
		set.add(story);
		set.remove(story);

		IdFormatSet read = new IdFormatSet(preferences);
		assertEquals(1, read.size());
		IdFormat back = read.find("Actor");
		assertEquals("AC-", back.getPrefix());
		assertEquals(3, back.getDigits());
		assertEquals("", back.getSuffix());
		assertTrue(back.isGuid());
		assertNull(read.find("UserStory"));
	}

	/** The undo step of the diagram menus' preference puts the value back and redoes it. */
	@Test
	public void preferenceChangeUndoesTheDiagramOption() {
		DiagramPreferences preferences = UserPreferences.getInstance().getDiagramPreferences();
		preferences.setOptionEnabled(false);
		PreferenceChange change = new PreferenceChange();
		preferences.setOptionEnabled(true);
		// The change was created while the option was false, so the first undo brings back false
		// and the second brings back true.
		change.undo();
		assertFalse(preferences.isOptionEnabled());
		change.undo();
		assertTrue(preferences.isOptionEnabled());
		// The preferences come from a shared instance, so the option is set back to false for
		// later tests.
		preferences.setOptionEnabled(false);
	}

	@Test
	public void attributeNamesBecomeWordLabels() {
		// Camel-case humps become capitalised words and the underscore becomes a space, while the
		// word after it keeps its lower case.
		assertEquals("Return Type Documentation plain", LabelFormatter.format("returnTypeDocumentation_plain"));
		assertEquals("", LabelFormatter.format(null));
	}

	@Test
	public void storedNumbersFollowTheProjectNumberFormat() {
		FormatSettings settings = new FormatSettings();
		settings.setLocale(Locale.ENGLISH);
		// With the English locale, thousands are grouped with a comma, and turning grouping off
		// drops it.
		assertEquals("1,234", ValueFormatter.forValue(1234).format(settings));
		settings.setGrouping(false);
		assertEquals("1234", ValueFormatter.forValue(1234).format(settings));
	}

	@Test
	public void nestedViewRowsAndColumnsMoveAndSwap() {
		DefaultTableModel model = new DefaultTableModel(new Object[][] { { "A", "a1", "a2" }, { "B", "b1", "b2" } },
				new Object[] { "Name", "X", "Y" });
		NestedViewController controller = new NestedViewController(null, model);
		JTable table = controller.getTable();
		table.changeSelection(1, 0, false, false);
		controller.moveUp();
		assertEquals("B", model.getValueAt(0, 0));
		assertEquals(0, table.getSelectedRow());
		controller.moveUp();
		assertEquals("B", model.getValueAt(0, 0));
		controller.moveDown();
		assertEquals("A", model.getValueAt(0, 0));
		// The selection follows the moved row, so B goes from row 0 to row 1.
		assertEquals(1, table.getSelectedRow());

		table.changeSelection(0, 2, false, false);
		controller.moveLeft();
		// Column Y at view index 2 moves one place to the left, giving Name, Y, X.
		assertEquals("Y", table.getColumnName(1));

		// Swapping keeps Name as the first column, turns rows A and B into columns, and turns
		// columns Y and X into rows in their current order.
		controller.swapRowsAndColumns();
		assertEquals(2, table.getRowCount());
		assertEquals("Name", table.getColumnName(0));
		assertEquals("A", table.getColumnName(1));
		assertEquals("B", table.getColumnName(2));
		assertEquals("Y", table.getValueAt(0, 0));
		assertEquals("a2", table.getValueAt(0, 1));
		assertEquals("b1", table.getValueAt(1, 2));
	}
}
