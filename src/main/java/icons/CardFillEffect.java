/*
 * Fill effect whose paint depends on where the board's add button sits: dark text paint over an
 * idle story card, light text paint otherwise.
 */
package icons;

import java.awt.Container;
import java.awt.Paint;

class CardFillEffect extends FillEffect {
    final StoryBoard canvas;

    CardFillEffect(StoryBoard canvas, float frac) {
        super(frac);
        this.canvas = canvas;
    }

    @Override
    protected Paint getFillPaint() {
        // A parent that is not a story card, including a null parent, falls through to the light
        // paint.
        Container c = canvas.addButton.getParent();

        return (c instanceof UserStoryCard2 && ((UserStoryCard2) c).isIdle()) ? UserStoryCard2.darkText : UserStoryCard2.lightText;
    }
}
