/*
 * A content part that holds one diagram list spec as its image setting, shown under the name
 * "Diagram Image".
 */
package icons;

public class DiagramImageContent extends ContentPart {

    private DiagramListSpec image;

    public String getDisplayName() {
        return "Diagram Image";
    }

    public void setImage(DiagramListSpec image) {
        this.image = image;
    }

    public DiagramListSpec getImage() {
        return this.image;
    }
}
