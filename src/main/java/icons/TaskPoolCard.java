/*
 * Serves as a side-bar button for one pool that keeps the pool's own icon, so setDropIcon can swap
 * the icon during a drag and put it back afterwards.
 */
package icons;

import javax.swing.Icon;

/**
 * A task pool in the task manager's side bar; task cards dropped on it move to the pool, and while
 * they hover it shows the drop icon.
 */
public class TaskPoolCard extends IconTextButton {
   private final Integer poolId;
   private final String poolName;
   private final Icon icon;

   public TaskPoolCard(int poolId, String poolName, Icon icon) {
      super(poolName, icon);
      // The id is boxed once here, so getPoolId returns the same Integer object on every call.
      this.poolId = Integer.valueOf(poolId);
      this.poolName = poolName;
      this.icon = icon;
   }

   public Object getPoolId() {
      return poolId;
   }

   public String getPoolName() {
      return poolName;
   }

   /** Shows the drop icon in place of the pool's own (null shows its own again). */
   public void setDropIcon(Icon dropIcon) {
      // Only the label's icon changes; the button text and the stored icon stay as they are.
      textLabel.setIcon(dropIcon == null ? icon : dropIcon);
      repaint();
   }
}
