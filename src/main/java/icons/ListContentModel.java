package icons;

import javax.swing.DefaultListModel;

public class ListContentModel extends DefaultListModel {
    // we need to register the model with the owning
    // dialog and then will callback in when we need
    // to change things
    final LameExportDialog owner;

    protected ListContentModel(LameExportDialog dialog) {
        owner = dialog;
    }

    public void fireChanged(int index) {
        // Fires a change for the single row index..index, with the owner's voice list as the event
        // source.
        fireContentsChanged(owner.getVoiceList(), index, index);
    }
}
