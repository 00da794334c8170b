/*
 * Builds its content lazily: the first call to getContentComponent asks the subclass for the panel
 * and installs it in the content pane.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/**
 * An internal frame of the desktop whose view is one panel (made by {@link #createPanel()} the
 * first time it is asked for and placed in the frame's content pane).
 */
public abstract class PanelFrame extends ManagedInternalFrame {

   private JComponent contentComponent;

   public PanelFrame(String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
      super(title, resizable, closable, maximizable, iconifiable);
   }

   /** Makes the panel the frame shows. */
   public abstract JComponent createPanel();

   /** The panel shown in the frame. */
   public JComponent getContentComponent() {
      // A null panel is not cached, so createPanel runs again on the next request. Once a panel is
      // made, the same panel is always returned.
      if (contentComponent == null) {
         contentComponent = createPanel();
         if (contentComponent != null) {
            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(contentComponent, BorderLayout.CENTER);
         }
      }
      return contentComponent;
   }
}
