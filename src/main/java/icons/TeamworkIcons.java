/*
 * Picks a tree icon for a teamwork file from the current look and feel's UIManager defaults,
 * trying the file-view icons before the tree icons.
 */
package icons;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * Icons of the teamwork file trees: the look and feel's folder and file icons.
 */
public final class TeamworkIcons {
   private TeamworkIcons() {
   }

   public static Icon getIcon(TeamworkFile file) {
      Icon icon = file.isDirectory() ? UIManager.getIcon("FileView.directoryIcon") : UIManager.getIcon("FileView.fileIcon");
      if (icon == null) {
         // Used when the look and feel defines no FileView icon; the result is still null if
         // neither key is set.
         icon = file.isDirectory() ? UIManager.getIcon("Tree.closedIcon") : UIManager.getIcon("Tree.leafIcon");
      }
      return icon;
   }
}
