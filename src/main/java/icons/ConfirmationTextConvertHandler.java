/*
 * Tells the highlighted-text-to-HTML conversion how to treat images in confirmation text: images
 * become links only when requested at construction, images are aligned to the top, and image paths
 * pass through unchanged.
 */
package icons;

import com.vp.plugin.model.IHighlightedTextWithStyleAsHtmlConvertHandler;

class ConfirmationTextConvertHandler implements IHighlightedTextWithStyleAsHtmlConvertHandler {
    final boolean linkImages;
    final UserStoryConfirmationTable owner;

    ConfirmationTextConvertHandler(UserStoryConfirmationTable owner, boolean linkImages) {
        super();
        this.owner = owner;
        this.linkImages = linkImages;
    }

    public boolean isSupportLinkToImage() {
        return this.linkImages;
    }

    public boolean isAlignImageToTop() {
        return true;
    }

    public String convertImagePath(String path) {
        return path;
    }
}
