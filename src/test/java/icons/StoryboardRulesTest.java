package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StoryboardRulesTest {

	@Test
	public void colorSelectorValueFollowsCheckBoxAndComboBox() {
		ColorSelector selector = new ColorSelector("Fill", Color.WHITE);
		final List<Object> reported = new ArrayList<Object>();
		selector.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				reported.add(e.getNewValue());
			}
		});
		selector.setColor(Color.RED, false);
		assertEquals(Color.RED, selector.getColor());

		// Unchecking reports null and shows the default colour again.
		selector.getCheckBox().doClick();
		assertNull(selector.getColor());
		assertEquals(Color.WHITE, selector.getColorPanel().getDisplayColor());
		assertFalse(selector.getColorPanel().isSpecified());
		assertEquals(1, reported.size());
		assertNull(reported.get(0));

		// Yes in the multiple-selection combo sets the (default) colour, '?' changes nothing.
		selector.getComboBox().setSelectedIndex(1);
		assertEquals(Color.WHITE, selector.getColor());
		selector.getComboBox().setSelectedIndex(0);
		assertEquals(2, reported.size());
	}

	@Test
	public void stateEditorReportsEditsAndRollsBackWithoutCommit() {
		StateEditor editor = new StateEditor("Storyboard");
		final List<StateElement[]> after = new ArrayList<StateElement[]>();
		editor.addEditorListener(new EditorChangeListener() {
			public void applyChanges(StateElement[] oldItems, StateElement[] newItems, EditorStatus focusStatus) {
				after.add(newItems);
			}
		});
		StateElement a = new StateElement();
		StateElement b = new StateElement();
		editor.restoreStatus(new EditorStatus(), new StateElement[] { a });
		assertTrue(after.isEmpty());

		editor.activate();
		editor.selectState(b);
		assertArrayEquals(new StateElement[] { a, b }, after.get(0));
		editor.moveSelected(-1);
		assertArrayEquals(new StateElement[] { b, a }, editor.getStates());

		editor.stopEditing(false);
		assertArrayEquals(new StateElement[] { a }, editor.getStates());
		assertArrayEquals(new StateElement[] { a }, after.get(after.size() - 1));

		// The status restores the selection.
		editor.showState(a);
		EditorStatus status = editor.getStatus();
		StateEditor reopened = new StateEditor("Storyboard");
		reopened.restoreStatus(status, new StateElement[] { b, a });
		assertEquals(0, reopened.getStatus().getInt(StateEditor.SELECTED_INDEX, -1));
	}
	@Test
	public void selectionPopupKeepsCheckedElementsInListOrder() {
		DiagramElement a = new StateElement().getMetaModelProxy();
		DiagramElement b = new StateElement().getMetaModelProxy();
		DiagramElement c = new StateElement().getMetaModelProxy();
		ElementSelectionPopup popup = new ElementSelectionPopup("Members", new DiagramElement[] { a, b, c },
				new DiagramElement[] { c, a }) {
			@Override
			protected void apply() {
			}
		};
		assertEquals(Arrays.asList(a, c), popup.getSelectedElements());
		popup.toggle(a);
		popup.toggle(b);
		assertEquals(Arrays.asList(b, c), popup.getSelectedElements());
	}
}
