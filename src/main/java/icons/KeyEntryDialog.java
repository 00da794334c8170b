/*
 * Builds a small key-entry dialog: a question icon on the left, the message above a text field
 * prefilled with initialKey, and an OK button at the bottom right. KeyFieldListener enables OK
 * only while the field holds non-blank text, and OkButtonListener2 sets result 0 and disposes the
 * dialog. getEnteredKey reads the trimmed text afterwards. LicenseRequestController.promptKey
 * hosts the dialog and keeps reopening it until a key comes back.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

class KeyEntryDialog extends DialogBase {
  JButton okButton;
  JTextField keyField;
  final LicenseRequestController controller;
  
  KeyEntryDialog(LicenseRequestController controller, String message, String initialKey, String options) {
    this.controller = controller;
    // The options argument becomes the window title.
    this.setTitle(options);
    this.setResizable(true);
    this.setSize(320, 128);
    this.setCloseOperation(4);
    this.setLayout(new BorderLayout());
    Messages messages = Messages.getInstance();
    // The content, which creates keyField, is built before the button panel creates okButton.
    // KeyFieldListener touches okButton only on edits, which can only happen after construction.
    this.add(BorderLayout.CENTER, this.createContent(message, initialKey));
    this.add(BorderLayout.SOUTH, this.createButtonPanel(messages));
    this.finishLayout();
  }
  
  private Component createContent(String message, String initialKey) {
    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new BorderLayout());
    contentPanel.add(BorderLayout.WEST, this.createIconPanel());
    contentPanel.add(BorderLayout.CENTER, this.createInputPanel(message, initialKey));
    return contentPanel;
  }
  
  private Component createInputPanel(String message, String initialKey) {
    JPanel inputPanel = new JPanel();
    inputPanel.setLayout(new BorderLayout());
    inputPanel.add(BorderLayout.NORTH, this.createFieldPanel(message, initialKey));
    return inputPanel;
  }
  
  private Component createFieldPanel(String message, String initialKey) {
    JPanel panel = new JPanel();
    // Two rows and one column stack the label above the field.
    panel.setLayout(new GridLayout(2, 1));
    JLabel keyLabel = new JLabel(message);
    panel.add(keyLabel);
    this.keyField = new JTextField(initialKey);
    // Registered after the field gets its initial text, so a prefilled key fires no event. OK
    // keeps its constructed enabled state until the first edit.
    this.keyField.getDocument().addDocumentListener(new KeyFieldListener(this));
    panel.add(this.keyField);
    keyLabel.setDisplayedMnemonic('p');
    // Links the label to the field, so the label's mnemonic moves focus to the field.
    keyLabel.setLabelFor(this.keyField);
    return panel;
  }
  
  private Component createIconPanel() {
    JPanel iconPanel = new JPanel();
    iconPanel.setLayout(new BorderLayout());
    iconPanel.add(BorderLayout.NORTH, new JLabel(UIManager.getIcon("OptionPane.questionIcon")));
    iconPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 0, 10));
    return iconPanel;
  }
  
  private Component createButtonPanel(Messages messages) {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    this.okButton = new JButton(messages.getMessage("OK"));
    buttonPanel.add(this.okButton);
    this.okButton.setMnemonic('o');
    this.okButton.addActionListener(new OkButtonListener2(this));
    this.setDefaultButton(this.okButton);
    ButtonWidthEqualizer equalizer = new ButtonWidthEqualizer();
    equalizer.add(this.okButton);
    equalizer.setMinWidth(75);
    return buttonPanel;
  }
  
  /**
   * Returns null unless the result is 0, which OkButtonListener2 sets. Text is trimmed, and blank
   * text also yields null: "  ABC " gives "ABC", and "   " gives null.
   */
  final String getEnteredKey() {
    String key = null;
    if (this.getResult() == 0) {
    
      key = this.keyField.getText().trim();
      if (key.length() == 0) {
      
        key = null;
      }
    }
    return key;
  }
}
