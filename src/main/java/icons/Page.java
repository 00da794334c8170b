package icons;

/**
 * A page that belongs to one parent section. Pages in a section are chained through getNext. A
 * page holds attribute elements added with addContent and body elements added with addBlock or
 * addBlockWithFlag, and hasContent and hasBlock check membership. It also keeps a set of
 * report-setting listeners that can be added, removed and checked.
 */
public interface Page extends DocumentElement {

    /**
     * Set next sibling page
     * @param next page
     */
    public void setNext(Page next);

    /**
     * Get next sibling page
     * @return next sibling page
     */
    public Page getNext();

    /**
     * Set page parent section
     * @param parent section
     */
    public void setSection(Section parent);

    /**
     * Get page parent section
     * @return page parent section
     */
    public Section getSection();

    /**
     * Set Page name;
     * @param name
     */
    public void setName(String name);

    /**
     * Get page name
     * @return page name
     */
    public String getName();

    /**
     * Add element to page
     * @param content element
     */
    public void addContent(AttributeElement content);

    /**
     * Add body element to page
     * @param body element
     */
    public void addBlock(BodyElement body);

    /**
     * Add body element to page
     * @param body element
     * @param aFlag flag value
     */
    public void addBlockWithFlag(BodyElement body, AttributeValue aFlag);

    /**
     * Check whether has body
     * @param body element
     * @return true if has, false if not
     */
    public boolean hasBlock(BodyElement body);

    /**
     * Check whether has element
     * @param content element
     * @return true if has, false if not
     */
    public boolean hasContent(AttributeElement content);

    /**
     * Add report setting;
     * @param listener report setting;
     */
    public void addListener(ReportSetting listener);

    /**
     * Remove report setting;
     * @param listener report setting;
     */
    public void removeListener(ReportSetting listener);

    /**
     * Check whether has page listener;
     * @param listener report setting;
     */
    public boolean hasListener(ReportSetting listener);
    
}
