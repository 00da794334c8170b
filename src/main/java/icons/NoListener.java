package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoListener implements ActionListener{

    final DuplicateContent content;

    NoListener(DuplicateContent content){
        this.content = content;
    }

    public void actionPerformed(ActionEvent e){
        // Closes the dialog. Only a checked box stores 2, the No choice, for later prompts.
        content.getDialog().finish(true);

        if (content.getDontAskCheckBox().isSelected()){
            AppContext2 helper = AppContext2.getInstance();
            ApplicationSettings settings = helper.getApplicationSettings();
            settings.setDuplicateReferencedChoice((byte) 2);
        }
    }
}
