/*
 * Abstract link context that adds the link model to LinkContext and leaves showAt empty, so
 * calling it moves nothing and the tray stays where the pane put it.
 */
package icons;

import java.awt.Point;

import javax.swing.JComponent;

/**
 * Base of the link contexts that a link pane is created for: besides the tray host parts of
 * {@link LinkContext} it gives the link model the pane follows (may be null). The tray stays at
 * the location the pane computed, as for {@link FrameTitleBar}.
 */
abstract class AbstractLinkContext implements LinkContext
{
   /** The link model shown by the pane, or null when the window has none. */
   public abstract LinkModel getLinkModel();

   public void showAt( Point location, JComponent glassPane )
   {
   }
}
