package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

public class ProjectBrowserButton extends ToolbarButton implements ActionListener
{
   final Project context;
   final DiagramElement3 element;

   /**
    * Method to be called when the panel is first shown.
    * Subclasses should override this and adjust their behavior for the specified panel as required.
    */
   protected void onPanelShown(ProjectBrowser panel) {}

   public ProjectBrowserButton(UserContext context, DiagramElement3 firstChoice)
   {
      super(new ButtonModel2());

      // The root context is stored rather than the one passed in.
      this.context = context.getRootContext();
      this.element = firstChoice;

      setToolTipText(Messages.getInstance().localize("Open Project Browser"));

      addActionListener(this);

      OverlayTray.forceHeavyweightPopup(this);
   }

   public void actionPerformed(ActionEvent e)
   {
      // Each click opens the browser on the default view for the root context.
      openBrowser( ProjectBrowser.defaultView( this.context ) );
   }

   /**
    * Both fields are shared with ProjectBrowserPanelHandler, which creates and clears them.
    */
   Component browserComponent = null;
   ProjectBrowser browserPanel = null;

   public void openBrowser(String title)
   {
      // The highlight is cleared on both the button and a ToggleIcon icon.
      setHighlighted(false);
      
      Icon icon = getIcon();
      if (icon instanceof ToggleIcon) {
          ((ToggleIcon) icon).setHighlighted( false );
      }
      
      FocusUndoHelper.flushFocusEdits();
      // browserComponent is set to the button's root here. The handler later uses it to add and
      // remove its Close action.
      PanelManager.getInstance().getController().showPanel(
            browserComponent = SwingUtilities.getRoot( ProjectBrowserButton.this ),
            new ProjectBrowserPanelHandler(this, title));
   }

}
