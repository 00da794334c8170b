/*
 * Link context for a frame without a header. The link model comes from the frame's
 * createLinkSource, and the element, view and host component are all null.
 */
package icons;

import java.awt.Component;

import javax.swing.JComponent;

class ShowLinkContext extends AbstractLinkContext
{
   final ProjectFrame frame;
   
   ShowLinkContext( ProjectFrame frame_ )
   {
      frame = frame_;
   }
   
   @Override
   public DiagramElement3 getElement()
   {
      return null;
   }
   
   
   @Override
   public LinkModel getLinkModel()
   {
      return frame.createLinkSource();
   }
   

   @Override
   public JComponent getViewComponent()
   {
      return null;
   }

   
   @Override
   public Component getHostComponent()
   {
      return null;
   }
}
