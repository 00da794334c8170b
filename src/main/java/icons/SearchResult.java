/*
 * Holds one search hit as built by ModelSearcher: projectName is null for hits in the searched
 * project itself and otherwise names the referenced project, and documentation may be null when
 * the record had none. Every field except rank has a setter, so rank is fixed at construction.
 */
package icons;

public class SearchResult {
    
    private String projectName;
    private String elementId;
    private String elementName;
    private String documentation;
    private ResultKind kind;
    /**
     * Lower is better: 0 for a case-insensitive exact match, up to 100 for a match starting inside
     * a word, as computed by ModelSearcher.rankOf.
     */
    private int rank;

    public SearchResult(String projectName, String elementId, String elementName,
                        String documentation, ResultKind kind, int rank) {
        this.projectName = projectName;
        this.elementId = elementId;
        this.elementName = elementName;
        this.documentation = documentation;
        this.kind = kind;
        this.rank = rank;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getDocumentation() {
        return documentation;
    }

    public void setDocumentation(String documentation) {
        this.documentation = documentation;
    }

    public ResultKind getKind() {
        return kind;
    }

    public void setKind(ResultKind kind) {
        this.kind = kind;
    }

    public int getRank() {
        return rank;
    }
    
}
