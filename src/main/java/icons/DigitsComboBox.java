/*
 * Supplies the editor for the digit-count column: an editable list that starts with the "Not
 * fixed" text.
 */
package icons;

import javax.swing.JComboBox;

class DigitsComboBox extends JComboBox {
    final IdGeneratorPanel owner;
    
    public DigitsComboBox(IdGeneratorPanel owner1) {
        super();
        this.owner = owner1;
        setEditable(true);
        addItem(IdGeneratorPanel.NOT_FIXED_TEXT);
        // The range 2 to 30 matches what the table model displays as a number.
        for (int i = 2; i <= 30; i++) {
            addItem(String.valueOf(i));
        }
    }
}
