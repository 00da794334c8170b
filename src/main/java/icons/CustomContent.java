/*
 * Holds a user-defined content part made of a title, a body text and a content definition, each
 * set and read through plain accessors.
 */
package icons;

public class CustomContent extends ContentPart {
    private String title;
    private String body;
    private ContentDefinition content;

    /**
     * This fixed label names the part kind and does not depend on the title.
     */
    public String getDisplayName() {
        return "Custom Content";
    }

    public void setTitle(String title) {
         this.title = title;
    }

    public String getTitle() {
         return this.title;
    }

    public void setBody(String body) {
         this.body = body;
    }

    public String getBody() {
         return this.body;
    }

    public void setContent(ContentDefinition content) {
         this.content = content;
    }

    public ContentDefinition getContent() {
         return this.content;
    }

}
