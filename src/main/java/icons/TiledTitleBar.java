/*
 * Title bar that lays out an inner panel and both header buttons with a GridBagLayout instead of
 * manual bounds. It paints a tiled image behind them, and the panels are made transparent so the
 * image shows through.
 */
package icons;

import java.awt.Graphics;
import java.awt.GridBagLayout;

import javax.swing.JComponent;

/** Title bar that wraps an inner panel and paints a tiled background
 *  image. */
public class TiledTitleBar extends FrameTitleBar
{
   private final TiledImagePainter background = new TiledImagePainter(
         ImageLoader.load( "icons/teamworkserver/TaskManager/header_bg.png" ), true, false );


   public TiledTitleBar(LinkModel model, PanelFrame host, ProjectFrame frame, 
         JComponent innerPanel)
   {
      super( model, host, frame );
      
      GridBagLayout layout = new GridBagLayout();
      setLayout( layout );
      GridBagBuilder builder = GridBagBuilder.create();
      
      // The inner panel fills its cell and takes all extra space; the two buttons keep default
      // constraints and their preferred sizes.
      add( innerPanel, builder.fillBoth().weightX(1.0).weightY(1.0).build() );
      layout.setConstraints( leftPanel, builder.buildDefault() );
      layout.setConstraints( rightPanel, builder.buildDefault() );
      
      // Let the tiled background show through the panels.
      innerPanel.setOpaque( false );
      leftPanel.setOpaque( false );
      rightPanel.setOpaque( false );
   }
   
   
   @Override
   protected void paintComponent( Graphics g )
   {
      super.paintComponent( g );
      // The tiles are painted after the standard painting, covering the whole bar.
      background.paintTiled( g, getWidth(), getHeight() );
   }
   
   
   @Override
   public void doLayout()
   {
      // layout() delegates to the layout manager, so this GridBagLayout replaces the manual
      // placement in FrameTitleBar.doLayout.
      layout();
   }
}
