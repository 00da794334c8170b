/*
 * Gives every options page a scrolled content area and a fixed lifecycle. The constructor wraps an
 * inner content panel in a borderless scroll pane and then calls the subclass's initComponents,
 * before the subclass's own field initializers have run. From then on, the add and setLayout
 * overrides send the subclass's components and layout to the inner panel. The abstract load, apply
 * and reset methods define how each page moves its settings in and out.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Base class for options dialog pages and sub-pages.
 */
public abstract class OptionsPanel extends JPanel implements OptionsPage {
    private JPanel contentPanel;
    JScrollPane scrollPane;
    protected final ActionContext page;

    public OptionsPanel(ProjectContext2 project, ActionContext page) {
        super();
        this.page = page;
        this.contentPanel = new JPanel();
        this.scrollPane = new JScrollPane(contentPanel);
        // Any theme id other than 6 makes the scroll pane and its viewport transparent, so the
        // page background shows through.
        if (AppContext2.getInstance().getAppearanceOptions().getThemeId() != 6) {
            this.scrollPane.setOpaque(false);
            this.scrollPane.getViewport().setOpaque(false);
        }
        this.scrollPane.setBorder(null);
        this.scrollPane.getVerticalScrollBar().setUnitIncrement(30);
        this.scrollPane.getHorizontalScrollBar().setUnitIncrement(30);
        // These super calls bypass the redirecting overrides, so the scroll pane sits on this
        // panel itself.
        super.setLayout(new BorderLayout());
        super.add(this.scrollPane, "Center");
        // initComponents runs only after contentPanel exists, so its add and setLayout calls land
        // in the scrolled panel.
        this.initComponents(project, page);
        this.setBorder(panelBorder);
        this.addComponentListener(new ScrollResetListener(this));
    }

    public abstract void initComponents(ProjectContext2 project, ActionContext page);

    public abstract void applyChanges();

    public abstract void loadSettings();

    public abstract void resetDefaults();

    public abstract String getTitle();

    public String getDisplayTitle() {
        return this.getTitle();
    }

    protected void showDialog(DialogContent content) {
        // Wraps the content in a modal dialog that is prepared before it is shown and cannot be
        // resized.
        ModalDialog dialog = ModalDialog.create(this, true, 2);
        dialog.setContent(content);
        dialog.prepare();
        dialog.setResizable(false);
        dialog.show();
    }

    protected JComboBox createComboBox() {
        JComboBox combo = new JComboBox();
        // The four-character prototype fixes the combo's preferred width instead of sizing it to
        // its longest item.
        combo.setPrototypeDisplayValue("----");
        combo.setEditable(true);
        Component editorComponent = combo.getEditor().getEditorComponent();
        ComboTextEditor editor = new ComboTextEditor();
        // Copying the default editor's border keeps the custom editor looking like a standard
        // field; if the default editor is not a text field, the custom editor keeps its own
        // border.
        if (editorComponent instanceof JTextField) {
            editor.setBorder(((JTextField)editorComponent).getBorder());
        }
        combo.setEditor(editor);
        int i1 = 0;
        int count = comboItems.length;
        while (i1 < count) {
            combo.addItem(comboItems[i1]);
            ++i1;
        }
        return combo;
    }

    // Once the content panel exists, components and layouts go to it instead of this panel.
    @Override
    public Component add(Component comp) {
        if (this.contentPanel != null) {
            return this.contentPanel.add(comp);
        }
        return super.add(comp);
    }

    @Override
    public Component add(Component comp, int index) {
        if (this.contentPanel != null) {
            return this.contentPanel.add(comp, index);
        }
        return super.add(comp, index);
    }

    @Override
    public void add(Component comp, Object constraints, int index) {
        if (this.contentPanel != null) {
            this.contentPanel.add(comp, constraints, index);
        } else {
            super.add(comp, constraints, index);
        }
    }

    @Override
    public void add(Component comp, Object constraints) {
        if (this.contentPanel != null) {
            this.contentPanel.add(comp, constraints);
        } else {
            super.add(comp, constraints);
        }
    }

    @Override
    public Component add(String name, Component comp) {
        if (this.contentPanel != null) {
            return this.contentPanel.add(name, comp);
        }
        return super.add(name, comp);
    }

    @Override
    public void setLayout(LayoutManager layout) {
        // contentPanel is still null while JPanel's own constructor sets its default layout, so
        // that early call falls through to this panel.
        if (this.contentPanel != null) {
            this.contentPanel.setLayout(layout);
        } else {
            super.setLayout(layout);
        }
    }

    public String getPanelKey() {
        return "optionsDialog";
    }
}
