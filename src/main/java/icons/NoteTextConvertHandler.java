/*
 * Configures HTML conversion of use case note point text: images become links only when the table
 * asked for them, images are aligned to the top, and image paths are returned as given.
 */
package icons;

import com.vp.plugin.model.IHighlightedTextWithStyleAsHtmlConvertHandler;

class NoteTextConvertHandler implements IHighlightedTextWithStyleAsHtmlConvertHandler {
    final boolean linkImages;
    final UseCaseNoteTable owner;

    NoteTextConvertHandler(UseCaseNoteTable owner, boolean linkImages) {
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
