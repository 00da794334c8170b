/*
 * Computes the bounds of a CaptionPlacement that sits inside its owning BaseNode: the owner's full
 * width, the caption's preferred text height, and a top offset of 20 units scaled by the caption's
 * scaling factor. In owner layout mode 1 it keeps a FOLLOW_CAPTION policy and returns incoming
 * bounds unchanged. In every other case it defers to BoundsBase.
 */
package icons;

import java.awt.Dimension;
import java.awt.Rectangle;

class CaptionBounds extends BoundsBase{

	final BaseNode owner;
	final CaptionPlacement layout;

	CaptionBounds(CaptionPlacement layout, BaseNode owner){
		this.layout = layout;
		this.owner = owner;
	}

	@Override
	public BoundsPolicy resolve(BoundsContext context, BoundsPolicy initialPolicy){
		if(BoundsPolicy.FOLLOW_CAPTION == initialPolicy){
			int mode = owner.getLayoutMode();
			if(1 == mode){
				return BoundsPolicy.FOLLOW_CAPTION;
			}
		}
		return super.resolve(context, initialPolicy);
	}

	@Override
	public Rectangle apply(BoundsContext context, Rectangle bounds){
		int mode = owner.getLayoutMode();
		if(1 == mode){
			return bounds;
		}
		return super.apply(context, bounds);
	}

	@Override
	protected Rectangle computeBounds(BoundsContext context){
		Dimension textSize = layout.getPreferredSize();
		int ow = owner.getWidth();
		int ox = 0;
		int oh = textSize.height;
		// Example: at a scaling factor of 1.5 the caption starts 30 units below the owner's top.
		int oy = (int)(20.0 * layout.getScaling().getFactor());
		return new Rectangle(
			ox, oy,
			ow, oh
		);
	}

}
