/*
 * Collects a name and a description for a new task pool in a dialog panel. initialize lays out a
 * heading naming the kind of item, a name field and a wrapping description area, and the OK and
 * Cancel buttons relabelled so the left one reads Create. The caller reads the typed values back
 * through getName and getDescription once the dialog closes.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Asks for the name and description of a new task pool that a use case or user story is linked
 * to. Create gives the result 0 (with a non-blank name), Cancel 2.
 */
public class NewTaskPoolPanel extends DialogContent {
   private final String defaultName;
   private final String kindName;
   private final JTextField nameField = new JTextField(30);
   private final JTextArea descriptionArea = new JTextArea(4, 30);

   public NewTaskPoolPanel(String defaultName, String kindName) {
      this.defaultName = defaultName;
      this.kindName = kindName;
   }

   /** Builds the fields and buttons, the name filled with the default name and selected. */
   public void initialize() {
      // Clearing first means a second call to initialize rebuilds the panel rather than adding a
      // second set of fields.
      removeAll();
      setLayout(new BorderLayout(0, 8));
      setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      JPanel fields = new JPanel(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.anchor = GridBagConstraints.NORTHWEST;
      c.insets = new Insets(2, 2, 2, 6);
      fields.add(new JLabel(Messages.getInstance().translate("Name:")), c);
      c.gridx = 1;
      c.weightx = 1.0;
      c.fill = GridBagConstraints.HORIZONTAL;
      fields.add(nameField, c);
      c.gridx = 0;
      c.gridy = 1;
      c.weightx = 0;
      c.fill = GridBagConstraints.NONE;
      fields.add(new JLabel(Messages.getInstance().translate("Description:")), c);
      c.gridx = 1;
      c.weightx = 1.0;
      c.weighty = 1.0;
      c.fill = GridBagConstraints.BOTH;
      descriptionArea.setLineWrap(true);
      descriptionArea.setWrapStyleWord(true);
      fields.add(new JScrollPane(descriptionArea), c);
      add(new JLabel(Messages.getInstance().translate("Create a task pool for the " + kindName + ":")), BorderLayout.NORTH);
      add(fields, BorderLayout.CENTER);
      // The check handed to the buttons needs at least one non-whitespace character, so a name of
      // "   " trims to length 0 and is refused.
      add(createOkCancelButtons(() -> nameField.getText().trim().length() > 0), BorderLayout.SOUTH);
      getLeftButton().setText(Messages.getInstance().translate("Create"));
      // A null default becomes an empty field, which leaves Create refused until something is
      // typed.
      nameField.setText(defaultName == null ? "" : defaultName);
      // With the whole default selected, the first keystroke replaces it.
      nameField.selectAll();
   }

   /** The pool name typed. */
   public String getName() {
      // The raw field text, untrimmed, even though the check trims it.
      return nameField.getText();
   }

   public String getDescription() {
      return descriptionArea.getText();
   }
}
