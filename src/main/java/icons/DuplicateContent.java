/*
 * Content pane of the duplicate-confirmation dialog. Above the confirm pane's own content it lays
 * out an optional note, which lists the referenced elements the dialog has already collected, and
 * a Yes/No button row. The Yes and No listeners reach the dialog and its don't-ask checkbox
 * through this pane, and YesListener also uses the owner, parent and elements stored here to
 * perform the duplication.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

class DuplicateContent extends ConfirmPane{

    /**
     * 按钮面板
     */
    private JPanel buttonPanel;

    /**
     * 父组件
     */
    Component parent;

    /**
     * 输入元素
     */
    ComponentState[] elements;

    /**
     * 持有者
     */
    final AppContext4 owner;

    /**
     * 构造器
     */
    DuplicateContent(AppContext4 owner, DuplicateDialog appWindow, Component parent, ComponentState[] elements){
        super(appWindow);
        this.owner = owner;
        this.parent = parent;
        this.elements = elements;
    }

    @Override
    protected void buildLayout(){
        super.buildLayout();

        JPanel panel1 = null;
        DuplicateDialog parentDialog = (DuplicateDialog) getDialog();
        // The note panel is built only when the dialog found referenced elements; otherwise panel1
        // stays null and the top panel holds just the buttons.
        if (parentDialog.referencedElements.length > 0){
            DefaultListModel model = new DefaultListModel();
            JList referencedList = new JList(model);
            // The list shows each referenced element's nickname, in the order the dialog collected
            // them.
            for (int i = 0; i < parentDialog.referencedElements.length; i++)
                model.addElement(parentDialog.referencedElements[i].getNickname());
            ReferencedList referencedListPane = new ReferencedList(this, referencedList);

            Messages m = Messages.getInstance();
            // The translated note is wrapped in html so the label can break lines. Its text is
            // white, and the note panel is left non-opaque so the background shows through.
            JLabel panel2Title = new JLabel("<html>" + m.translate("Note also that the following elements are already duplicated:") + "</html>");
            panel2Title.setForeground(Color.WHITE);

            JPanel notePanel = new JPanel();
            panel1 = notePanel;
            notePanel.setLayout(new BorderLayout());
            notePanel.add(panel2Title, BorderLayout.NORTH);
            notePanel.add(referencedListPane, BorderLayout.CENTER);
            notePanel.setOpaque(false);
        }

        JPanel topPanel = new JPanel();
        topPanel.setOpaque(false);
        topPanel.setLayout(new BorderLayout());

        if (panel1 != null)
            topPanel.add(panel1, BorderLayout.CENTER);
        buttonPanel = new JPanel();
        getContentPanel().add(BorderLayout.NORTH, topPanel);
        topPanel.add(buttonPanel, BorderLayout.SOUTH);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        Messages m = Messages.getInstance();

        JButton yesButton;
        buttonPanel.add(yesButton = new JButton(m.translate("Yes")));
        JButton noButton;
        buttonPanel.add(noButton = new JButton(m.translate("No")));

        yesButton.addActionListener(new YesListener(this));
        noButton.addActionListener(new NoListener(this));

        // The pane is sized to its preferred size only after every panel has been added.
        Dimension r = getPreferredSize();
        setSize(r);
        buttonPanel.setOpaque(false);
    }
}
