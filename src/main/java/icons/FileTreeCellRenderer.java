/*
 * Renderer for FileTree that keeps the default label and selection look and swaps only the icon
 * for FileNode rows.
 */
package icons;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

class FileTreeCellRenderer extends DefaultTreeCellRenderer {

    final FileTree tree;
     FileTreeCellRenderer(FileTree tree){
        this.tree = tree;
    }

    
    public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus ) {
        Component component = super.getTreeCellRendererComponent( tree, value, sel, expanded, leaf, row, hasFocus );
        
        // Other nodes, such as the hidden root, keep the default icon.
        if( value instanceof FileNode ) {
            TeamworkFile file = ( (FileNode)value ).getFile();
            setIcon( TeamworkIcons.getIcon( file ) );
        }
        
        // DefaultTreeCellRenderer returns itself, so the setIcon call above affects the returned
        // component.
        return component;
    }
    
}
