/*
 * Chip label that names one selected use case, or shows the general label when it holds none, with
 * a remove button at its right edge. The button is visible only while the chip is highlighted,
 * which the filter bar's hover handler drives through setSelected.
 */
package icons;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.UIManager;

class UseCaseItem extends JLabel {
    private final UseCase useCase;
    private final FlatButton removeButton;
    
    public UseCase getUseCase() {
        return useCase;
    }
    
    public FlatButton getRemoveButton() {
        return removeButton;
    }
    
    private static final int PAD_X = 3;
    private static final int PAD_Y = 6;
    private static final int MIN_HEIGHT = 22;
    private static final int BORDER_WIDTH = 2;
    
    public UseCaseItem(UseCase useCase) {
        this.useCase = useCase;
        setLayout(null);
        // The close icon paints in this label's foreground, so its colour changes with the
        // highlight.
        add(removeButton = new FlatButton(new CloseIcon(this)));
        removeButton.setToolTipText(Messages.getInstance().getString("Remove"));
        removeButton.setVisible(false);
        setText((this.useCase != null) ? this.useCase.getNickname() : UseCaseFilterBar.GENERAL_LABEL);
        // Horizontal padding only; the height is set by MIN_HEIGHT in getPreferredSize.
        setBorder(BorderFactory.createEmptyBorder(0, PAD_X, 0, PAD_X));
    }
    
    /**
     * Pins the button to the right edge and centres it vertically; getPreferredSize reserves that
     * width beside the text.
     */
    public void doLayout() {
        Dimension pref = removeButton.getPreferredSize();
        removeButton.setBounds(getWidth() - pref.width, (int) (((float) getHeight()) / 2f - ((float) pref.height) / 2f),
                pref.width, pref.height);
    }
    
    public Dimension getPreferredSize() {
        Dimension pref = super.getPreferredSize();
        // The button's width is reserved even while it is hidden, so showing it on hover neither
        // resizes the chip nor reflows the bar.
        pref.width += removeButton.getPreferredSize().width;
        // Keeps a chip at least 22 pixels tall even when the text is shorter.
        if (pref.height < MIN_HEIGHT)
            pref.height = MIN_HEIGHT;
        return pref;
    }
    
    private boolean selected = false;
    
    public void setSelected(boolean selected) {
        // Calls that repeat the current state do nothing.
        if (selected != this.selected) {
            this.selected = selected;
            if (this.selected) {
                // The chip is opaque only while highlighted, so the selection background gets
                // painted; otherwise the bar shows through.
                setOpaque(true);
                setBackground(UIManager.getColor("Table.selectionBackground"));  //$NON-NLS-1$
                setForeground(UIManager.getColor("Table.selectionForeground"));  //$NON-NLS-1$
            } else {
                setOpaque(false);
                setBackground(UIManager.getColor("Label.background"));  //$NON-NLS-1$
                setForeground(UIManager.getColor("Label.foreground"));  //$NON-NLS-1$
            }
            removeButton.setVisible(this.selected);
            repaint();
        }
    }
    
    public void resetText() {
        // The general chip keeps its fixed label.
        if (useCase != null)
            setText(useCase.getNickname());
    }
    
}
