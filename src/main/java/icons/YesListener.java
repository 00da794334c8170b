/*
 * Handles the Yes button of the duplicate dialog. It finishes the dialog, stores choice 1 when the
 * don't-ask box is ticked, and then duplicates the pane's elements through AppContext4.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * 是监听器
 */
class YesListener implements ActionListener{

    final DuplicateContent content;

    YesListener(DuplicateContent content){
        this.content = content;
    }

    /**
     * 事件处理
     */
    public void actionPerformed(ActionEvent e){
        JButton source = (JButton) e.getSource();
        // The listener removes itself first, so a second click on the same button cannot start
        // another duplication.
        source.removeActionListener(this);

        content.getDialog().finish(true);

        if (content.getDontAskCheckBox().isSelected()){
            AppContext2 helper = AppContext2.getInstance();
            ApplicationSettings settings = helper.getApplicationSettings();
            settings.setDuplicateReferencedChoice((byte) 1);
        }

        AppContext4.duplicateElements(content.owner, content.parent, content.elements);
    }
}
