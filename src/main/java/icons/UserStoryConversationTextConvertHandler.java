/*
 * Answers the three questions the plug-in API asks while converting highlighted text to HTML. Only
 * image linking varies per instance; the other two answers are fixed.
 */
package icons;

import com.vp.plugin.model.IHighlightedTextWithStyleAsHtmlConvertHandler;

/**
 * Settings for converting conversation text to HTML. Image links follow the flag, images are
 * aligned to the top, and image paths are returned unchanged.
 */
class UserStoryConversationTextConvertHandler implements IHighlightedTextWithStyleAsHtmlConvertHandler {
    final boolean linkImages;
    final UserStoryConversationTable owner;

    UserStoryConversationTextConvertHandler(UserStoryConversationTable owner, boolean linkImages) {
        this.owner = owner;
        this.linkImages = linkImages;
    }

    public boolean isSupportLinkToImage() {
        return this.linkImages;
    }

    public boolean isAlignImageToTop() {
        return true;
    }

    /**
     * The converter's own path is kept, so images point wherever the converter placed them.
     */
    public String convertImagePath(String path) {
        return path;
    }
}
