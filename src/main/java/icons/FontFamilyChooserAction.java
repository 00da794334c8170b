/*
 * Toolbar action that lets the user pick a font family for the editor and applies it through
 * StyledEditorKit.FontFamilyAction. It lists the available family names and puts the editor's
 * current family first when there is one. Where the platform flag says a font list is unsupported,
 * it falls back to a choice dialog; otherwise it shows a JList in a popup. Mouse and key listeners
 * on that list apply the selection, a property listener keeps editing enabled while the popup is
 * visible, and a focus task is queued on the event thread.
 */
package icons;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.text.StyledEditorKit;

class FontFamilyChooserAction extends AbstractAction {

    final TextToolBar toolBar;

    public FontFamilyChooserAction(TextToolBar toolBar) {
        super(Messages.getInstance().get("Font"), TextToolBar.ICON_PREVIOUS);
        this.toolBar = toolBar;
    }

    public void actionPerformed(final ActionEvent e) {
        String[] families = FontNames.getFamilyNames();

        // see if the fontFamily dialog needs to be customized
        String defaultEntry = this.toolBar.editor.getFontFamily();
        try {
            if (defaultEntry != null) {
                // need to prepend entry to list of names
                String[] _families = new String[families.length + 1];
                _families[0] = defaultEntry;
                // Example: families [Arial, Serif] with current family Serif become [Serif, Arial,
                // Serif], so the current family also appears at the top.
                System.arraycopy(families, 0, _families, 1, families.length);
                families = _families;
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }

        if (!PlatformFlags.isFontListSupported()) {
            // fallback to choice dialog
            Messages messages = Messages.getInstance();
            Object selected = Dialogs.chooseItem(SwingUtilities.getRoot(this.toolBar),
                                                 messages.get("Select font: "),
                                                 messages.get("Font"),
                                                 JOptionPane.QUESTION_MESSAGE, null,
                                                 families, defaultEntry);
            // Cancelling the dialog gives a non-String, so nothing is applied; the new event
            // copies the original source and id and carries the family as its command.
            if (selected instanceof String) {
                (new StyledEditorKit.FontFamilyAction("fontFamilyAction", (String)selected)).actionPerformed(new ActionEvent(e.getSource(),
                        e.getID(),
                        (String)selected));
            }
        } else {
            // use fancy popup
            JList list = new JList(families);

            //customize the dialog a little, if real default value
            try {
                if (defaultEntry != null) {
                    //list all fonts
                    JSeparator separator = new JSeparator();
                    List fontNames = new ArrayList(Arrays.asList(families));
                    // The separator goes at index 1, just below the current family, and
                    // FontListCellRenderer draws it as the component itself.
                    fontNames.add(1, separator);

                    list.setModel(new FontListModel(this, fontNames));
                    list.setCellRenderer(new FontListCellRenderer(this));
                }
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }

            final ListPopupMenu popup = new ListPopupMenu(list);

            list.addMouseListener(new FontListMouseListener(this, list, e));
            list.addKeyListener(new FontListKeyListener(this, list, e));

            // prevent the editor from loosing focus and cursor position
            popup.addPropertyChangeListener(new PopupVisibilityListener(this));
            SwingUtilities.invokeLater(new FocusRetryTask(this, list));
            toolBar.showPopupAt(toolBar.fontFamilyButton, popup, false);

            if (defaultEntry != null) {
                // Select and scroll to the current family after the popup is shown; JList picks
                // the first equal entry, which is the top one.
                list.setSelectedValue(defaultEntry, true);
            }
        }
    }

}
