/*
 * Builds a JMenu of radio items, one per option, with the item for the current value selected.
 * Choosing an item maps its text back through toStoredValue and passes it to store. store wraps
 * the write in a change batch and records the old value for undo.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * Radio menu for a string property that takes one of a list of options. Subclasses give the
 * options and may show a stored value under another text (toDisplayValue) and turn a chosen text
 * back into the value to store (toStoredValue).
 */
public abstract class ComboOptionsEditor extends PropertyMenuComponent {

  protected ComboOptionsEditor(PropertyDescriptor property, ModelElement2 element) {
    super(property, element);
  }

  /** The values the property may take, as stored. */
  protected abstract String[] getOptions(PropertyDescriptor property);

  /** The text shown for a stored value; the value itself here. */
  protected String toDisplayValue(String value) {
    return value;
  }

  /** The value stored for a chosen text; the text itself here. */
  protected String toStoredValue(String source) {
    return source;
  }

  @Override
  public JComponent createMenuComponent(ComponentState context, DiagramPosition position) {
    JMenu menu = new JMenu(label);
    String current = element.getModelPropertyAsString(propertyName);
    String[] options = getOptions(descriptor);
    ButtonGroup group = new ButtonGroup();
    ActionListener listener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        store(toStoredValue(e.getActionCommand()));
      }
    };
    // A null options array gives an empty menu.
    if (options != null) {
      for (String option : options) {
        String text = toDisplayValue(option);
        JRadioButtonMenuItem item = new JRadioButtonMenuItem(text);
        // The action command is the shown text, so toStoredValue must undo toDisplayValue for the
        // right value to be stored.
        item.setActionCommand(text);
        // An unset property counts as "", so an option "" starts selected when no value is set.
        item.setSelected(option.equals(current == null ? "" : current));
        item.addActionListener(listener);
        group.add(item);
        menu.add(item);
      }
    }
    return menu;
  }

  /** Sets the property to the value as one undoable change; an unchanged value records nothing. */
  void store(String value) {
    String old = element.getModelPropertyAsString(propertyName);
    // An old null counts as "", so storing "" on an unset property records nothing.
    if (value.equals(old == null ? "" : old)) {
      return;
    }
    ChangeBatch batch = new ChangeBatch();
    batch.addChange(new UndoableLayout(element, label, 1));
    batch.start(0);
    try {
      UndoRecorder recorder = UndoRecorder.getCurrent();
      // No undo record is made while the recorder is off or busy; the value is still set.
      if (recorder != null && recorder.isEnabled() && !recorder.isBusy()) {
        recorder.record(element.getModelPropertyByName(propertyName));
      }
      element.setModelPropertyAsString(propertyName, value);
    } finally {
      // Finished in finally, so the batch is closed even when setting the property throws.
      batch.finish();
    }
  }
}
