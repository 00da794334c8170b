/*
 * Dialog content for picking one non-folder file from a project's file tree. showDialog wraps it
 * in a ModalDialog and blocks in showModal. Afterwards it reads the tree selection only when the
 * result is 0, which onOk sets; onCancel sets 2. AttachSelectionListener toggles the OK button,
 * and DoubleClickListener selects a file and calls onOk itself.
 */
package icons;

import java.awt.Component;

import javax.swing.JScrollPane;

public class AttachFileDialog extends StandardDialogContent {

    private TeamworkProject file;
    FileTree tree;

    public AttachFileDialog(TeamworkProject file) {
        super( Messages.getInstance().getText( "Select Teamwork File to attach" ), 
                Messages.getInstance().getText( "Select a teamwork file to attach to the task. Team members can download the latest revision of file directly when they read the task." ), 
                DEFAULT_BUTTONS, new Object[]{file} );

        setOkButtonText( Messages.getInstance().getText( "Attach Teamwork File" ) );
        
        // Stays disabled until AttachSelectionListener sees a non-folder file selected.
        getOkButton().setEnabled( false );
    }

    
    protected void init(Object[] data) {
        // The project arrives as the single element of the array the constructor passes to the
        // superclass.
        file = (TeamworkProject) data[ 0 ];
    }

    
    public Component createHeaderComponent() {
        return null;
    }

    public Component createContentComponent() {
        // The tree field is read by getSelectedFile and DoubleClickListener, so this method must
        // run before either uses it.
        tree = new FileTree( file );
        tree.getSelectionModel().addTreeSelectionListener( new AttachSelectionListener( this ) );
        tree.addMouseListener( new DoubleClickListener( this ) );
        return new JScrollPane( tree );
    }

    
    static public TeamworkFile showDialog(Component parent, TeamworkProject file) {
        AttachFileDialog dialog = new AttachFileDialog( file );
        ModalDialog panel = ModalDialog.create( parent, true, 2 );
        panel.setContent( dialog );
        panel.showModal();

        // Any result other than 0, including 2 from onCancel, makes the method return null.
        if( panel.getResult() == 0 )
            return dialog.getSelectedFile();
        else
            return null;
    }

    private TeamworkFile getSelectedFile() {
        return tree.getSelectedFile();
    }

    
    protected void onCancel() {
        setResult( 2 );
        close();
    }

    
    protected void onOk() {
        setResult( 0 );
        close();
    }

}
