/*
 * Lays out a node caption on layer 1 against its owning BaseNode. When the caption is a direct
 * child of the owner, the owner's layout mode decides the result. Mode 0 spans the full width
 * below a scaled 20-unit gap. Mode 1 clamps the text extent into the owner's box, and other modes
 * leave the bounds as they are. A caption outside its owner is centred above the owner's top edge,
 * and every branch that sets bounds then calls refreshCaption.
 */
package icons;

import java.awt.Dimension;

public class CaptionPlacement extends NodeCaption{

  public CaptionPlacement( ColumnType model, Canvas canvas )
  {
    super( model, canvas );
    this.setLayer( 1 );
  }

  @Override
  protected BoundsHandler createBoundsHandler()
  {
    BaseNode owner = (BaseNode) this.getOwner();
    // A detached caption, or one whose parent is not its owner, keeps the inherited handler, so
    // CaptionBounds only ever serves an attached, contained caption.
    if ( !this.isDetached() && this.getParent() == owner )
      return new CaptionBounds( this, owner );
    return super.createBoundsHandler();
  }

  @Override
  protected void layoutCaption( ColumnType owner )
  {
    Dimension textSize = this.getPreferredSize();
    BaseNode parent = (BaseNode) this.getOwner();
    if ( this.getParent() == parent )
    {
      int w = parent.getWidth();
      int minY = (int) ( 20.0 * this.getScaling().getFactor() );
      int h = textSize.height;
	  int layoutMode = parent.getLayoutMode();
      if ( layoutMode == 0 )
      {
        this.setBounds( 0, minY, w, h );
        this.refreshCaption();
      }
      else if ( layoutMode == 1 )
      {
        // width is kept between 20% and 100% of the owner's width
        int newWidth = this.getTextExtent().width;
        int parentWidth = w;
        // Example: with an owner 200 wide, text 30 wide is raised to the 20% floor of 40, and text
        // 250 wide is cut to 200.
        if ( newWidth > parentWidth )
          newWidth = parentWidth;
        else
        {
          int w1 = (int) ( w * 0.2 );
          if ( newWidth < w1 )
            newWidth = w1;
        }
        // height is kept between the top gap and 70% of the owner's height
        int newHeight = h;
		// Example: with an owner 100 high at factor 1, minY is 20 and the cap is 70, so text 10
		// high becomes 20 and text 90 high becomes 70.
		if(newHeight < minY){
			newHeight = minY;
		}else{
			int max = (int)(parent.getHeight() * 0.7);
			if(newHeight > max){
				newHeight = max;
			}
		}
        this.setBounds( 0, 0, newWidth, newHeight );
        this.refreshCaption();
      }
    }
    else // caption not contained in its owner: centered above it
    {
      this.setBounds( parent.getCenterX() - textSize.width / 2, parent.getTopY(), textSize.width, textSize.height );
      this.refreshCaption();
    }
  }

}
