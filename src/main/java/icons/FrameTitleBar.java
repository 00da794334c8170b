/*
 * Header bar for a ProjectFrame, with a null layout that holds a create-tool button and a
 * project-browser button; the frame's link pane spans the top when it is present. doLayout places
 * the browser button and puts the tool button directly to its left. getPreferredSize reports only
 * a height and leaves width to the container. As a LinkContext it exposes the link model and the
 * host's components and has no element.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JComponent;

public class FrameTitleBar extends JComponent implements LinkContext
{
   /** Leftmost panel shown on the header. */
   protected final CreateToolButton leftPanel;
   
   /** Panel shown at the right of the frame header. */
   protected final ProjectBrowserButton rightPanel;
   
   private final LinkModel model;
   private final PanelFrame host;
   private final ProjectFrame frame;

   public CreateToolButton getLeftPanel()
   {
      return leftPanel;
   }


   public FrameTitleBar(LinkModel model, PanelFrame host, ProjectFrame frame )
   {
      this.model = model;
      this.host = host;
      this.frame = frame;
      setLayout( null );
      add( leftPanel = new CreateToolButton( this ) );
      add( rightPanel = new ProjectBrowserButton( this.model, null ) );
   }


   @Override
   public void doLayout()
   {
      int w = getWidth();
      int h = getHeight();
      
      // The link pane is added to this bar by ProjectFrame.ensureLinkShown; here it is only
      // stretched to the full width at its preferred height.
      ProjectBrowserPane link = frame.getLink();
      if ( null != link )
      {
         link.setBounds( 0, 0, w, link.getPreferredSize().height );
      }
      
      if ( null != leftPanel && null != rightPanel )
      {
         Dimension totalSize = rightPanel.getPreferredSize();
         // The right button sits 15 pixels from the right edge and is vertically centred. For
         // example, with a width of 300, a height of 30 and a preferred size of 40x20, its bounds
         // are x 245, y 5.
         rightPanel.setBounds( w - 15 - totalSize.width,
               (int)(getHeight() / 2f - totalSize.height / 2f), 
               totalSize.width, totalSize.height );
         
         if ( leftPanel.isVisible() )
         {
            Dimension size = leftPanel.getPreferredSize();
            // The left button shares the right button's top edge and ends exactly where the right
            // button starts.
            leftPanel.setBounds( rightPanel.getX() - size.width,
                  rightPanel.getY(), size.width, size.height );
         }
      }
   }


   @Override
   public Dimension getPreferredSize()
   {
      Dimension result;
      if ( isPreferredSizeSet() )
      {
         result = super.getPreferredSize();
      }
      else
      {
         // The height is the larger of the right button's and the link pane's preferred heights;
         // for example, 20 and 34 give 34.
         int preferredHeight = rightPanel.getPreferredSize().height;
         ProjectBrowserPane link = frame.getLink();
         if ( null != link )
         {
            int linkHeight = link.getPreferredSize().height;
            if ( linkHeight > preferredHeight )
            {
               preferredHeight = linkHeight;
            }
         }
         
         result = new Dimension( 0, preferredHeight );
      }
      
      return result;
   }


   public DiagramElement3 getElement()
   {
      return null;
   }


   public LinkModel getLinkModel()
   {
      return model;
   }


   public JComponent getViewComponent()
   {
      return host.getContentComponent();
   }


   public Component getHostComponent()
   {
      return host;
   }


   /**
    * Showing at a point does nothing for this bar.
    */
   public void showAt( Point p, JComponent component )
   {
   }

}
