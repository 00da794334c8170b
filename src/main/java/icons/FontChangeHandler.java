/*
 * Persists a new conversation font size in two places: on the story's info owner and in the
 * application's conversation font size option.
 */
package icons;

import java.awt.Font;

class FontChangeHandler implements FontChangeListener {
    final ConversationPanel panel;

    FontChangeHandler(ConversationPanel panel) {
        this.panel = panel;
    }

    public void fontChanged(Font font, Font oldFont, Font baseFont) {
        StoryUtils.getInfoOwner(this.panel.model).setFontSize(font.getSize());
        AppContext2.getInstance().getOptions().setConversationFontSize(font.getSize());
    }
}
