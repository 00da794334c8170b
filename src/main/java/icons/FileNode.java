/*
 * Tree node that carries a TeamworkFile and shows the file's name as its label through toString.
 */
package icons;

import javax.swing.tree.DefaultMutableTreeNode;

public class FileNode extends DefaultMutableTreeNode {
   private TeamworkFile file;

    public FileNode(TeamworkFile file) {
        this.file = file;
    }

    /**
     * @return Returns the file.
     */
    public TeamworkFile getFile() {
        return file;
    }


    public String toString() {
        return file.getName();
    }
}
