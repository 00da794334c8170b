/*
 * Background thread that loads one transition image and shows it in the playback panel's image
 * view. Depending on the indicator button, it asks the panel's image cache for the plain or
 * annotated image, then sets the image, pointer bounds, pointer model and caption. The indicator
 * is shown only when the result contains a pointer. The busy flag and cursor are always restored
 * at the end.
 */
package icons;

import java.awt.Cursor;
import java.awt.Image;

//
// Thread to load image and update image panel
//
class StateImageLoader extends Thread
{
    final Column2 transition;
    final Node2 targetState;
    final PlaybackPanel playback;

    StateImageLoader(PlaybackPanel playback, Column2 transition,
        Node2 targetState)
    {
        this.playback = playback;
        this.transition = transition;
        this.targetState = targetState;
    }

    @Override
    public void run()
    {
        CalloutImagePanel imageView = playback.getImageView();
        AnnotationToggleButton indicator = playback.getIndicator();

        // busy stays true until the finally block, even if loading throws.
        playback.setBusy(true);
        try {
            LoadResult result;

            // The indicator's current toggle decides whether annotations are drawn into the loaded
            // image.
            if (!indicator.isAnnotationsShown()) {
                result = playback.imageCache.loadImage(
                    transition.getKey(), transition.getTarget());
            } else {
                result = playback.imageCache.loadAnnotatedImage(
                    transition.getKey(), transition.getTarget());
            }

            Image image;
            PointerBounds bounds;
            ModelElement2 pointer;
            boolean transitional;
            // A null result clears the image, bounds and pointer and hides the indicator, while
            // the caption is still set.
            if (result != null) {
                image = result.getImage();
                bounds = result.getBounds();
                pointer = transition.getTarget();
                transitional = result.isContainsPointer();
            } else {
                image = null;
                bounds = null;
                pointer = null;
                transitional = false;
            }

            // update image panel
            imageView.setImage(image);
            imageView.setPointerBounds(bounds);
            imageView.setPointerModel(pointer);
            // The caption falls back to an empty string when there is no target state.
            if (targetState != null) {
                imageView.setCaption(targetState.getName());
            } else {
                imageView.setCaption("");
            }
            imageView.repaint();

            // update indicator button
            indicator.setVisible(transitional);
        } finally {
            // Restores the default cursor even when updateState never set the wait cursor, and
            // even if loading failed.
            playback.setCursor(Cursor.getDefaultCursor());
            playback.setBusy(false);
        }
    }
}
