/*
 * Checks how values are shown in the teamwork conflict editors: how DateEditor reads a date from
 * several value forms, how the shared ValueEditorRegistry picks a component for a value, and how a
 * plain conflict editor shows HTML documentation. The registry is a singleton, so any test that
 * registers a factory must unregister it again.
 */
package icons;

import static org.junit.Assert.*;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.Test;

/** What the teamwork conflict editors show of a value. */
public class ConflictEditorRulesTest {

	@Test
	public void datesAreReadFromDatesMillisAndBothTextForms() throws Exception {
		Date day = new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-05");
		Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 10:20:30");
		// A Date value is returned as the same object, not a copy, which is why assertSame is used
		// here.
		assertSame(day, DateEditor.parseDate(day));
		assertEquals(day, DateEditor.parseDate(Long.valueOf(day.getTime())));
		// Spaces around a number in millisecond form are trimmed before it is read.
		assertEquals(day, DateEditor.parseDate(" " + day.getTime() + " "));
		assertEquals(time, DateEditor.parseDate("2024-03-05 10:20:30"));
		assertEquals(day, DateEditor.parseDate("2024-03-05"));
		// A month of 13 and a day of 45 give null rather than rolling over into a later date, so
		// parsing is not lenient.
		assertNull(DateEditor.parseDate("2024-13-45"));
		assertNull(DateEditor.parseDate("  "));
	}

	@Test
	public void valuesNoFactoryTakesShowAsTextOrTextList() {
		ValueEditorRegistry registry = ValueEditorRegistry.getInstance();
		// With no factory for "name", an Integer is shown as a JLabel holding its toString text.
		Component label = registry.createEditorComponent(null, "name", null, Integer.valueOf(7), true);
		assertEquals("7", ((JLabel) label).getText());
		Component pane = registry.createEditorComponent(null, "tokens", null, new Object[] { "a", null }, true);
		// An array becomes a JList inside a JScrollPane when the last argument is true; the list
		// is reached through the viewport.
		JList list = (JList) ((JScrollPane) pane).getViewport().getView();
		assertEquals(2, list.getModel().getSize());
		// A null array entry is shown as an empty string, so the list still has one row for each
		// element.
		assertEquals("", list.getModel().getElementAt(1));
		// With false as the last argument the JList is returned bare, without a scroll pane around
		// it.
		assertTrue(registry.createEditorComponent(null, "tokens", null, new Object[0], false) instanceof JList);
	}

	@Test
	public void firstFactoryTakingTheValueMakesItsComponent() {
		final JLabel shown = new JLabel();
		EditorFactory tokens = new EditorFactory() {
			// This factory accepts the type "tokens" whatever the value, so it takes over every
			// "tokens" request while it is registered.
			public boolean isSupported(ModelContext context, String type, ElementInfo element, Object seed) {
				return "tokens".equals(type);
			}

			protected Component createEditorComponent(ModelContext context, String type, ElementInfo element, Object seed, boolean inUi) {
				return shown;
			}
		};
		ValueEditorRegistry registry = ValueEditorRegistry.getInstance();
		registry.register(tokens);
		try {
			assertTrue(registry.isSupported(null, "tokens", null, "x"));
			assertFalse(registry.isSupported(null, "name", null, "x"));
			assertSame(shown, registry.createEditorComponent(null, "tokens", null, "x", true));
		} finally {
			// Unregistering inside finally restores the shared registry even when an assertion
			// fails.
			registry.unregister(tokens);
		}
		// Once the factory is removed, the registry falls back to its own component, not the
		// label.
		assertNotSame(shown, registry.createEditorComponent(null, "tokens", null, "x", true));
	}

	@Test
	public void documentationIsShownAsPlainTextInAPlainConflictEditor() {
		ValueDescriptor documentation = new ValueDescriptor() {
			public Object getLocalText() {
				return "<html><body><p>Checks the order.</p></body></html>";
			}

			public Object getServerText() {
				return null;
			}

			public Object getDisplayText() {
				return "";
			}

			public boolean hasChanges() {
				return false;
			}

			public void apply() {
			}

			public void discard() {
			}

			public String getAttributeName() {
				return "documentation";
			}

			public int getType() {
				return 0;
			}
		};
		// KIND_PLAIN asks for a plain editor, and the local pane then shows the HTML documentation
		// with its markup stripped.
		ConflictEditorPanel editor = ConflictEditorFactory.getInstance().createEditor(null, null, documentation,
				ConflictEditorFactory.KIND_PLAIN, false, null, null);
		JEditorPane local = (JEditorPane) ((JScrollPane) editor.getLocalComponent()).getViewport().getView();
		assertEquals("Checks the order.", local.getText());
	}
}
