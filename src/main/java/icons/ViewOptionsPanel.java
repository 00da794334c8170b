/*
 * Builds an options panel whose controls mirror template components: each combo box uses its
 * template's model, each check box its template's button model, and the two icon buttons copy
 * their template's action listeners, keeping selections here and in the templates in step. Option
 * rows stack in the centre, with a column-names label above, right and left move buttons at the
 * lower right, and a row-names label with up, down and swap buttons along the bottom. Listener
 * classes reach back through the package-private fields. updateNameLabels fills the two name
 * labels, and painting adds a gray diagonal across the panel.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ViewOptionsPanel extends JPanel {
    /**
     * Package-private so the move and swap listeners can reach it through their owner reference.
     * It also supplies the display context, the edit state and the table whose row and column
     * counts label the axes.
     */
    final NestedViewController controller;
    private final JLabel rowNamesLabel;
    private final JLabel columnNamesLabel;
    private final JComboBox byCombo;
    private final JPanel relationshipPanel;
    private final JLabel relationshipLabel;
    private final JComboBox relationshipCombo;
    private final JPanel stereotypePanel;
    private final JLabel stereotypeLabel;
    private final JComboBox stereotypeCombo;
    private final JPanel includeChildrenPanel;
    private final JLabel includeChildrenLabel;
    private final JCheckBox includeChildrenCheck;
    private final JPanel nonMasterPanel;
    private final JLabel nonMasterLabel;
    private final JCheckBox nonMasterCheck;
    private final JPanel derivedPanel;
    private final JLabel derivedLabel;
    private final JCheckBox derivedCheck;
    private final JPanel recursivePanel;
    private final JLabel recursiveLabel;
    /**
     * Package-private so RecursiveCheckListener can read its selected state when copying it into
     * the app settings.
     */
    final JCheckBox recursiveCheck;
    private final JPanel viewPanel;
    private final JLabel viewLabel;
    /**
     * Package-private so ViewCheckListener can read its selected state when copying it into the
     * app settings.
     */
    final JCheckBox viewCheck;
    private final JButton viewButton;
    private final JButton moveUpButton;
    private final JButton moveDownButton;
    private final JButton moveLeftButton;
    private final JButton moveRightButton;
    private final JPanel mainPanel;

    /**
     * Every control is first built as a local, then wired and laid out, and only afterwards stored
     * in its final field; each final field must be assigned exactly once before the constructor
     * ends. The template arguments must be non-null, because their models and listeners are read
     * without checks. Background colours are read from this panel at construction time, so a later
     * setBackground on the panel does not reach the children.
     */
    public ViewOptionsPanel(NestedViewController controller, final JComboBox byComboTemplate, JButton byButtonTemplate, JComboBox relationshipComboTemplate, JComboBox stereotypeComboTemplate, JCheckBox includeChildrenTemplate, JCheckBox nonMasterTemplate, JCheckBox derivedTemplate, JCheckBox recursiveTemplate, JCheckBox viewTemplate, JButton viewButtonTemplate, ActionListener byListener, ActionListener refreshListener, ActionListener relationshipListener, ActionListener includeChildrenListener) {
        this.controller = controller;

        // Opaque so that paintComponent fills the panel's background before the diagonal line is
        // drawn. The nested panels are made non-opaque so that this background shows through them.
        setOpaque(true);
        setLayout(new BorderLayout(0, 0));
        // The empty border insets are 2 pixels top, 2 left, 3 bottom and 3 right.
        setBorder(BorderFactory.createEmptyBorder(2, 2, 3, 3));
        Messages messages = Messages.getInstance();
        // This local shadows the mainPanel field until the constructor's last line assigns it.
        JPanel mainPanel = new JPanel();
        mainPanel.setOpaque(false);
        // Sharing the template's model means a selection made here changes the template's
        // selection too, and the reverse. The display context and edit state come from the
        // controller.
        JComboBox byComboBox = new SearchableComboBox(byComboTemplate.getModel(), controller.getDisplayContext(), controller.getEditState());
        // Items that are Byte values are shown by the name NestedViewController.nameOf gives them.
        byComboBox.setRenderer(new ByteNameCellRenderer());
        JButton byButton = new IconButton(new ButtonIcon(IconFactory.createIcon(new DefaultIconSpec())));
        // The listeners are copied once, here, so any added to the template button later are never
        // seen by byButton. The template button itself is not placed in this panel.
        final ActionListener[] byButtonListeners = byButtonTemplate.getActionListeners();
        if (byButtonListeners != null) {
            int n = byButtonListeners.length;
            int n2 = 0;
            while (n2 < n) {
                ActionListener element = byButtonListeners[n2];
                byButton.addActionListener(element);
                ++n2;
            }
        }
        JComboBox relationshipComboBox = new SearchableComboBox(relationshipComboTemplate.getModel(), controller.getDisplayContext(), controller.getEditState());
        relationshipComboBox.setRenderer(new ElementTypeRenderer(NestedViewController.RENDERER_OPTIONS));
        JComboBox stereotypeComboBox = new SearchableComboBox(stereotypeComboTemplate.getModel(), controller.getDisplayContext(), controller.getEditState());
        stereotypeComboBox.setRenderer(new StereotypeRenderer(NestedViewController.RENDERER_OPTIONS));
        JCheckBox includeChildrenCheckBox = new ThemedCheckBox(controller.getDisplayContext(), controller.getEditState());
        // setModel shares the template's ButtonModel, so both check boxes read and write one
        // selected and enabled state. The same pattern follows for the other four check boxes.
        includeChildrenCheckBox.setModel(includeChildrenTemplate.getModel());
        JCheckBox nonMasterCheckBox = new ThemedCheckBox(controller.getDisplayContext(), controller.getEditState());
        nonMasterCheckBox.setModel(nonMasterTemplate.getModel());
        JCheckBox derivedCheckBox = new ThemedCheckBox(controller.getDisplayContext(), controller.getEditState());
        derivedCheckBox.setModel(derivedTemplate.getModel());
        JCheckBox recursiveCheckBox = new ThemedCheckBox(controller.getDisplayContext(), controller.getEditState());
        recursiveCheckBox.setModel(recursiveTemplate.getModel());
        JCheckBox viewCheckBox = new ThemedCheckBox(controller.getDisplayContext(), controller.getEditState());
        viewCheckBox.setModel(viewTemplate.getModel());
        JLabel byLabel = new JLabel(messages.translate("By:"));
        // The mnemonics b, p and s on the three combo labels move focus to the combo named by
        // setLabelFor.
        byLabel.setDisplayedMnemonic('b');
        byLabel.setLabelFor(byComboBox);
        JLabel relationshipLabel = new JLabel(messages.translate("Relationship:"));
        relationshipLabel.setDisplayedMnemonic('p');
        relationshipLabel.setLabelFor(relationshipComboBox);
        JLabel stereotypeLabel = new JLabel(messages.translate("Relationship Stereotype:"));
        stereotypeLabel.setDisplayedMnemonic('s');
        stereotypeLabel.setLabelFor(stereotypeComboBox);
        JLabel includeChildrenLabel = new JLabel(messages.translate("Include children:"));
        // Each check-box label reuses the mnemonic its check box reports, so the label and the box
        // answer to the same key.
        includeChildrenLabel.setDisplayedMnemonic(includeChildrenCheckBox.getMnemonic());
        includeChildrenLabel.setLabelFor(includeChildrenCheckBox);
        JLabel nonMasterLabel = new JLabel(messages.translate("Include non-master view children:"));
        nonMasterLabel.setDisplayedMnemonic(nonMasterCheckBox.getMnemonic());
        nonMasterLabel.setLabelFor(nonMasterCheckBox);
        JLabel derivedLabel = new JLabel(messages.translate("Show ArchiMate derived relationship:"));
        derivedLabel.setDisplayedMnemonic(derivedCheckBox.getMnemonic());
        derivedLabel.setLabelFor(derivedCheckBox);
        JLabel recursiveLabel = new JLabel(messages.translate("Include children recursively:"));
        recursiveLabel.setDisplayedMnemonic(recursiveCheckBox.getMnemonic());
        recursiveLabel.setLabelFor(recursiveCheckBox);
        JLabel viewLabel = new JLabel(messages.translate("Include view:"));
        viewLabel.setDisplayedMnemonic(viewCheckBox.getMnemonic());
        viewLabel.setLabelFor(viewCheckBox);
        JButton viewButton = new IconButton(new ButtonIcon(IconFactory.createIcon(new DefaultIconSpec())));
        ActionListener[] viewButtonListeners = viewButtonTemplate.getActionListeners();
        if (viewButtonListeners != null) {
            int n = viewButtonListeners.length;
            int n3 = 0;
            while (n3 < n) {
                ActionListener element = viewButtonListeners[n3];
                viewButton.addActionListener(element);
                ++n3;
            }
        }
        // Changes to the by, relationship and include-children controls each go to their own
        // listener; every other control shares refreshListener.
        byComboBox.addActionListener(byListener);
        relationshipComboBox.addActionListener(relationshipListener);
        stereotypeComboBox.addActionListener(refreshListener);
        includeChildrenCheckBox.addActionListener(includeChildrenListener);
        nonMasterCheckBox.addActionListener(refreshListener);
        derivedCheckBox.addActionListener(refreshListener);
        recursiveCheckBox.addActionListener(refreshListener);
        viewCheckBox.addActionListener(refreshListener);
        // The recursive and view check boxes also get a second listener, which stores the new
        // selected state in the app settings.
        recursiveCheckBox.addActionListener(new RecursiveCheckListener(this));
        viewCheckBox.addActionListener(new ViewCheckListener(this));
        // Each option row is a small panel holding a label and its control, plus an icon button on
        // the by and view rows.
        JPanel byPanel = new JPanel(new TightFlowLayout(0, 0));
        byPanel.add(byLabel);
        byPanel.add(byComboBox);
        byPanel.add(byButton);
        JPanel relationshipPanel = new JPanel(new TightFlowLayout(0, 0));
        relationshipPanel.add(relationshipLabel);
        relationshipPanel.add(relationshipComboBox);
        JPanel stereotypePanel = new JPanel(new TightFlowLayout(0, 0));
        stereotypePanel.add(stereotypeLabel);
        stereotypePanel.add(stereotypeComboBox);
        JPanel includeChildrenPanel = new JPanel(new TightFlowLayout(0, 0));
        includeChildrenPanel.add(includeChildrenLabel);
        includeChildrenPanel.add(includeChildrenCheckBox);
        JPanel nonMasterPanel = new JPanel(new TightFlowLayout(0, 0));
        nonMasterPanel.add(nonMasterLabel);
        nonMasterPanel.add(nonMasterCheckBox);
        JPanel derivedPanel = new JPanel(new TightFlowLayout(0, 0));
        derivedPanel.add(derivedLabel);
        derivedPanel.add(derivedCheckBox);
        JPanel recursivePanel = new JPanel(new TightFlowLayout(0, 0));
        recursivePanel.add(recursiveLabel);
        recursivePanel.add(recursiveCheckBox);
        JPanel viewPanel = new JPanel(new TightFlowLayout(0, 0));
        viewPanel.add(viewLabel);
        viewPanel.add(viewCheckBox);
        viewPanel.add(viewButton);
        // Rows are non-opaque so the panel's own background and diagonal line show through them.
        byPanel.setOpaque(false);
        relationshipPanel.setOpaque(false);
        stereotypePanel.setOpaque(false);
        includeChildrenPanel.setOpaque(false);
        nonMasterPanel.setOpaque(false);
        derivedPanel.setOpaque(false);
        recursivePanel.setOpaque(false);
        viewPanel.setOpaque(false);
        // Each row gets a 3-pixel gap below it.
        byPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 0));
        relationshipPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 0));
        stereotypePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 0));
        includeChildrenPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 0));
        nonMasterPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 0));
        derivedPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 0));
        recursivePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 0));
        viewPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 0));
        mainPanel.setLayout(new RowLayout(0, 0));
        JPanel comboBoxPanel = new JPanel();
        // Takes mainPanel's opacity, which was set to false above.
        comboBoxPanel.setOpaque(mainPanel.isOpaque());
        // The rows stack top to bottom in the order added. The view
        // row comes before the recursive row.
        comboBoxPanel.setLayout(new BoxLayout(comboBoxPanel, BoxLayout.Y_AXIS));
        mainPanel.add(comboBoxPanel);
        comboBoxPanel.add(byPanel);
        comboBoxPanel.add(relationshipPanel);
        comboBoxPanel.add(stereotypePanel);
        comboBoxPanel.add(includeChildrenPanel);
        comboBoxPanel.add(nonMasterPanel);
        comboBoxPanel.add(derivedPanel);
        comboBoxPanel.add(viewPanel);
        comboBoxPanel.add(recursivePanel);
        // The combos and check boxes get the colour this panel has right now; later changes to the
        // panel's background are not followed.
        byComboBox.setBackground(this.getBackground());
        relationshipComboBox.setBackground(this.getBackground());
        stereotypeComboBox.setBackground(this.getBackground());
        includeChildrenCheckBox.setBackground(this.getBackground());
        nonMasterCheckBox.setBackground(this.getBackground());
        derivedCheckBox.setBackground(this.getBackground());
        recursiveCheckBox.setBackground(this.getBackground());
        viewCheckBox.setBackground(this.getBackground());

        // The visibility setters below need each row's panel, label and control, so all three are
        // kept for every row.
        this.byCombo = byComboBox;
        this.relationshipPanel = relationshipPanel;
        this.relationshipLabel = relationshipLabel;
        this.relationshipCombo = relationshipComboBox;
        this.stereotypePanel = stereotypePanel;
        this.stereotypeLabel = stereotypeLabel;
        this.stereotypeCombo = stereotypeComboBox;
        this.includeChildrenPanel = includeChildrenPanel;
        this.includeChildrenLabel = includeChildrenLabel;
        this.includeChildrenCheck = includeChildrenCheckBox;
        this.nonMasterPanel = nonMasterPanel;
        this.nonMasterLabel = nonMasterLabel;
        this.nonMasterCheck = nonMasterCheckBox;
        this.derivedPanel = derivedPanel;
        this.derivedLabel = derivedLabel;
        this.derivedCheck = derivedCheckBox;
        this.recursivePanel = recursivePanel;
        this.recursiveLabel = recursiveLabel;
        this.recursiveCheck = recursiveCheckBox;
        this.viewPanel = viewPanel;
        this.viewLabel = viewLabel;
        this.viewCheck = viewCheckBox;
        this.viewButton = viewButton;

        // The enabled state is read from isEditingAllowed once, at construction, and the by and
        // view icon buttons are not disabled here. Because each check box shares its template's
        // ButtonModel, enabling or disabling it here also sets the enabled state of the template's
        // model.
        byComboBox.setEnabled(this.controller.isEditingAllowed());
        relationshipComboBox.setEnabled(this.controller.isEditingAllowed());
        stereotypeComboBox.setEnabled(this.controller.isEditingAllowed());
        includeChildrenCheckBox.setEnabled(this.controller.isEditingAllowed());
        nonMasterCheckBox.setEnabled(this.controller.isEditingAllowed());
        derivedCheckBox.setEnabled(this.controller.isEditingAllowed());
        recursiveCheckBox.setEnabled(this.controller.isEditingAllowed());
        viewCheckBox.setEnabled(this.controller.isEditingAllowed());
        // The right and left move buttons are stacked vertically and pinned to the South of a
        // BorderLayout, so they sit at the bottom of the panel's east strip.
        JPanel arrowButtonsPanel = new JPanel();
        arrowButtonsPanel.setOpaque(false);
        JButton moveRightButton = new IconButton(new ButtonIcon(IconFactory.createToolIcon(new MoveRightIcon())));
        JButton moveLeftButton = new IconButton(new ButtonIcon(IconFactory.createToolIcon(new MoveLeftIcon())));
        moveRightButton.setToolTipText(messages.translate("Move right"));
        moveLeftButton.setToolTipText(messages.translate("Move left"));
        moveRightButton.addActionListener(new MoveRightListener(this));
        moveLeftButton.addActionListener(new MoveLeftListener(this));
        JPanel arrowButtonsPanelInner = new JPanel();
        arrowButtonsPanelInner.setLayout(new BoxLayout(arrowButtonsPanelInner, BoxLayout.Y_AXIS));
        arrowButtonsPanelInner.add(moveRightButton);
        arrowButtonsPanelInner.add(moveLeftButton);
        arrowButtonsPanel.setLayout(new BorderLayout(0, 0));
        arrowButtonsPanel.add(arrowButtonsPanelInner, "South");
        arrowButtonsPanelInner.setBackground(this.getBackground());
        this.moveRightButton = moveRightButton;
        this.moveLeftButton = moveLeftButton;
        // The buttons are hidden when editing is not allowed at construction. Their listeners also
        // check the edit state on every click, so a click does nothing if editing is off at that
        // moment.
        moveRightButton.setVisible(this.controller.isEditingAllowed());
        moveLeftButton.setVisible(this.controller.isEditingAllowed());
        JPanel headerPanel = new JPanel();
        headerPanel.setOpaque(false);
        // A BackgroundLabel paints the panel background behind its text before drawing it, which
        // covers the diagonal line under the column names. Right alignment matches the strip it
        // fills at the right edge.
        JLabel columnNamesLabel = new BackgroundLabel(this);
        columnNamesLabel.setForeground(Color.GRAY);
        columnNamesLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        columnNamesLabel.setBackground(this.getBackground());
        headerPanel.setLayout(new BorderLayout(0, 0));
        headerPanel.add(columnNamesLabel, "Center");
        this.columnNamesLabel = columnNamesLabel;
        JPanel sidePanel = new JPanel();
        sidePanel.setOpaque(false);
        // The row names use a plain JLabel, without the background fill given to the column-names
        // label.
        JLabel rowNamesLabel = new JLabel();
        rowNamesLabel.setForeground(Color.GRAY);
        JButton moveUpButton = new IconButton(new ButtonIcon(IconFactory.createToolIcon(new MoveUpIcon2())));
        JButton moveDownButton = new IconButton(new ButtonIcon(IconFactory.createToolIcon(new MoveDownIcon2())));
        // The swap button is not kept in a field, so only this constructor sets its visibility.
        JButton swapAxesButton = new IconButton(new ButtonIcon(IconFactory.createToolIcon(new SwapAxesIcon())));
        moveUpButton.setToolTipText(messages.translate("Move up"));
        moveDownButton.setToolTipText(messages.translate("Move down"));
        swapAxesButton.setToolTipText(messages.translate("Swap rows and columns"));
        moveUpButton.addActionListener(new MoveUpListener2(this));
        moveDownButton.addActionListener(new ViewMoveDownListener(this));
        swapAxesButton.addActionListener(new SwapAxesListener(this));
        // The up, down and swap buttons sit left to right with no gaps, placed East of the
        // row-names label.
        JPanel sidePanelInner = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        sidePanelInner.add(moveUpButton);
        sidePanelInner.add(moveDownButton);
        sidePanelInner.add(swapAxesButton);
        sidePanel.setLayout(new BorderLayout(0, 0));
        sidePanel.add(rowNamesLabel, "Center");
        sidePanel.add(sidePanelInner, "East");
        sidePanelInner.setBackground(this.getBackground());
        this.rowNamesLabel = rowNamesLabel;
        this.moveUpButton = moveUpButton;
        this.moveDownButton = moveDownButton;
        moveUpButton.setVisible(this.controller.isEditingAllowed());
        moveDownButton.setVisible(this.controller.isEditingAllowed());
        swapAxesButton.setVisible(this.controller.isEditingAllowed());
        // The BorderLayout regions hold the options in the centre, the column names at the north,
        // the left and right move buttons at the east, and the row names with up, down and swap at
        // the south. The strings match the BorderLayout constants.
        this.add(mainPanel, "Center");
        this.add(headerPanel, "North");
        this.add(arrowButtonsPanel, "East");
        this.add(sidePanel, "South");
        this.mainPanel = mainPanel;
    }

    /**
     * These accessors return the live components built in the constructor, so callers that change
     * them change what this panel shows.
     */
    JPanel getMainPanel() {
        return this.mainPanel;
    }

    public JComboBox getByCombo() {
        return this.byCombo;
    }

    public JComboBox getRelationshipCombo() {
        return this.relationshipCombo;
    }

    public JComboBox getStereotypeCombo() {
        return this.stereotypeCombo;
    }

    public JCheckBox getIncludeChildrenCheck() {
        return this.includeChildrenCheck;
    }

    public JCheckBox getNonMasterCheck() {
        return this.nonMasterCheck;
    }

    public JCheckBox getDerivedCheck() {
        return this.derivedCheck;
    }

    public JCheckBox getRecursiveCheck() {
        return this.recursiveCheck;
    }

    public JCheckBox getViewCheck() {
        return this.viewCheck;
    }

    public JButton getMoveUpButton() {
        return this.moveUpButton;
    }

    public JButton getMoveDownButton() {
        return this.moveDownButton;
    }

    public JButton getMoveLeftButton() {
        return this.moveLeftButton;
    }

    public JButton getMoveRightButton() {
        return this.moveRightButton;
    }

    /**
     * Hiding the row panel removes the whole row, and BoxLayout gives an invisible row no space.
     * The label and combo get the same flag, so all three agree after any call.
     */
    public void setRelationshipVisible(boolean visible) {
        this.relationshipPanel.setVisible(visible);
        this.relationshipLabel.setVisible(visible);
        this.relationshipCombo.setVisible(visible);
    }

    public void setStereotypeVisible(boolean visible) {
        this.stereotypePanel.setVisible(visible);
        this.stereotypeLabel.setVisible(visible);
        this.stereotypeCombo.setVisible(visible);
    }

    public void setIncludeChildrenVisible(boolean visible) {
        this.includeChildrenPanel.setVisible(visible);
        this.includeChildrenLabel.setVisible(visible);
        this.includeChildrenCheck.setVisible(visible);
    }

    public void setNonMasterVisible(boolean visible) {
        this.nonMasterPanel.setVisible(visible);
        this.nonMasterLabel.setVisible(visible);
        this.nonMasterCheck.setVisible(visible);
    }

    /**
     * Only the label and the check box change, so the row stays visible and the option shows as
     * disabled rather than disappearing.
     */
    public void setNonMasterEnabled(boolean enabled) {
        this.nonMasterLabel.setEnabled(enabled);
        this.nonMasterCheck.setEnabled(enabled);
    }

    public void setDerivedVisible(boolean visible) {
        this.derivedPanel.setVisible(visible);
        this.derivedLabel.setVisible(visible);
        this.derivedCheck.setVisible(visible);
    }

    public void setRecursiveVisible(boolean visible) {
        this.recursivePanel.setVisible(visible);
        this.recursiveLabel.setVisible(visible);
        this.recursiveCheck.setVisible(visible);
    }

    /**
     * The view row also carries its icon button, which is hidden and shown together with the row.
     */
    public void setViewVisible(boolean visible) {
        this.viewPanel.setVisible(visible);
        this.viewLabel.setVisible(visible);
        this.viewCheck.setVisible(visible);
        this.viewButton.setVisible(visible);
    }

    /**
     * Each label shows the table's current count, not the array length, ahead of the joined names.
     * For example, rowNames {"A", null, "B"} with a 5-row table gives "(5) " followed by the
     * resolved A and B joined by ", ". When joinNames returns null, the label text is cleared.
     */
    public void updateNameLabels(String[] columnNames, String[] rowNames) {
        String rowNamesText = ViewOptionsPanel.joinNames(rowNames);
        if (rowNamesText != null) {
            String rowLabel = "(" + this.controller.getTable().getRowCount() + ") " + rowNamesText;
            this.rowNamesLabel.setText(rowLabel);
        } else {
            this.rowNamesLabel.setText(null);
        }
        String columnNamesText = ViewOptionsPanel.joinNames(columnNames);
        if (columnNamesText != null) {
            String columnLabel = "(" + this.controller.getTable().getColumnCount() + ") " + columnNamesText;
            this.columnNamesLabel.setText(columnLabel);
        } else {
            this.columnNamesLabel.setText(null);
        }
    }

    /**
     * Returns null rather than an empty string when names is null, is empty, or holds only null or
     * empty entries, which lets updateNameLabels clear a label. Each kept entry passes through
     * BpmnIconFactory.resolveName before it is appended.
     */
    public static String joinNames(String[] names) {
        int length = names == null ? 0 : names.length;
        // The initial capacity allows about ten characters per name; the buffer grows if more are
        // needed.
        StringBuffer buffer = new StringBuffer(10 * length);
        BpmnIconFactory factory = BpmnIconFactory.getInstance();
        for (int i = 0; i < length; ++i) {
            String node = names[i];
            if (node == null || node.length() <= 0) continue;
            // The separator is added only once the buffer already holds text, so no ", " leads the
            // result and none trails the last entry.
            if (buffer.length() > 0) {
                buffer.append(", ");
            }
            node = factory.resolveName(node, true);
            buffer.append(node);
        }
        if (buffer.length() > 0) {
            return buffer.toString();
        }
        return null;
    }

    /**
     * super.paintComponent fills the opaque background first. The line is drawn over it, and child
     * components paint afterwards on top of the line.
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        this.paintDiagonalLine(g);
    }

    /**
     * Draws from the top-left corner to the bottom-right corner with a thin 0.5 gray stroke. For
     * example, a 200 by 100 panel gets a line from (0,0) to (200,100).
     */
    private void paintDiagonalLine(Graphics g2) {
        Graphics2D g = (Graphics2D)g2;
        // The colour and stroke are saved before they change and restored in finally. This keeps
        // later painting on the same Graphics, such as the border, from being left gray and thin,
        // even if drawing throws.
        Color oldColor = g.getColor();
        Stroke oldStroke = g.getStroke();
        GraphicsState save = new GraphicsState(g);
        try {
            int w = this.getWidth();
            int h = this.getHeight();
            g.setColor(Color.GRAY);
            g.setStroke(new BasicStroke(0.5f));
            g.drawLine(0, 0, w, h);
        } finally {
            save.restore();
            g.setStroke(oldStroke);
            g.setColor(oldColor);
        }
    }
}
