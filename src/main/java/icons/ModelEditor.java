/*
 * A panel with one SelectedCellLabel that spans its centre. The editor holds the bold label font
 * and the selected cell, and the label is told of each new cell. The specification target comes
 * from the stored cell.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Header of a model grid editor: shows the name and icon of the selected cell, in the editor's
 * label font.
 */
public class ModelEditor extends JPanel {

    private final Font labelFont;

    private final SelectedCellLabel cellLabel;

    private ElementItemBase selectedCell;

    public ModelEditor() {
        super(new BorderLayout());
        Font base = UIManager.getFont("Label.font");
        // Falls back to a new JLabel's font when the look and feel defines no "Label.font", then
        // makes it bold.
        labelFont = (base == null ? new JLabel().getFont() : base).deriveFont(Font.BOLD);
        cellLabel = new SelectedCellLabel(this);
        // Runs once here so the label has content before any cell is set.
        cellLabel.updateContent();
        add(cellLabel, BorderLayout.CENTER);
    }

    /** The font of the editor's labels. */
    public Font getLabelFont() {
        return labelFont;
    }

    /** Shows the given cell (null for none) and follows its changes. */
    public void setSelectedCell(ElementItemBase cell) {
        // Stored here as well so getSpecificationTarget can answer without asking the label.
        selectedCell = cell;
        cellLabel.setCell(cell);
    }

    /** The element whose specification the editor opens: that of the cell shown; null for none. */
    public ModelElement getSpecificationTarget() {
        return selectedCell == null ? null : selectedCell.getElement();
    }
}
