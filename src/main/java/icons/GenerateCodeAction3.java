/*
 * Starts code generation through the model actions service and passes it a target folder. The
 * folder comes from the NetBeans project that owns the active file or, when there is none, the
 * selected file. If no file, project or source root is found, or any step throws, the path stays
 * null and generation still runs.
 */
package icons;

import java.awt.event.ActionEvent;

import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ProjectUtils;
import org.netbeans.api.project.SourceGroup;
import org.openide.filesystems.FileObject;

/**
 * Generates code.
 */
public class GenerateCodeAction3 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public GenerateCodeAction3() {
        super( Messages.getInstance().getString( "Generate Code..." ), IconLoader.load( "icons/VPUML/toolbar/GenerateStateCode.png" ), true );
        setMnemonicKey( 'G' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        if( !ApplicationSettings.codeGenerationEnabled ) {
            return false;
        }
        return AppState.getInstance().isProjectOpen();
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event ) {
        // Null means no target folder could be determined.
        String path = null;
        try {
            FileObject fo = AppState.getInstance().getActiveFile();
            if( fo == null ) {
                fo = ProjectSelection.getInstance().getSelectedFile();
            }
            if( fo != null ) {
                // the last java source root of the owning project wins
                SourceGroup[] sourceGroups = ProjectUtils.getSources( ProjectManager.getDefault().findProject( fo ) ).getSourceGroups( "java" );
                // A null group array is treated as empty, so the loop is skipped.
                int len = sourceGroups == null ? 0 : sourceGroups.length;
                // Example: roots src and test, in that order, give test's path, since each
                // non-null root overwrites the previous one.
                for( int i = 0 ; i < len ; i++ ) {
                    FileObject fo2 = sourceGroups[ i ].getRootFolder();
                    if( fo2 != null ) {
                        path = fo2.getPath();
                    }
                }
            }
        }
        catch ( Exception ex ) {
            // Failures are logged and not rethrown, so the generateCode call below runs in every
            // case.
            ErrorLogger.log( ex );
        }
        ServiceLocator
            .getInstance()
            .getService()
            .getModelActions()
            .generateCode( path );
    }
}
