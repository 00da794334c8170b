package icons;

/**
 * A document section. It holds items, pages, figures and nested subsections, along with a title,
 * header, footer, code, settings and keyed attributes. Sections form a tree through getParent and
 * getSubsections, and siblings are chained through getNext. Pages, figures and subsections can
 * each be removed or detached, as separate operations. Page listeners are registered here as
 * observers.
 */
public interface Section extends DocumentElement {

    /**
     * Set subsection parent
     * @param parent
     */
    public void setParent(Section parent);

    /**
     * Get subsection parent
     * @return subsection parent
     */
    public Section getParent();

    /**
     * Set section title
     * @param title
     */
    public void setTitle(String title);

    /**
     * Get section title
     * @return section title
     */
    public String getTitle();

    /**
     * Get section heading
     * @return section heading
     */
    public String getHeading();

    /**
     * Set section page header layout
     * @param header
     */
    public void setHeader(SectionHeader header);

    /**
     * Get section page header layout
     * @return page header layout
     */
    public SectionHeader getHeader();

    /**
     * Set section page footer
     * @param footer
     */
    public void setFooter(String footer);

    /**
     * Get section page footer
     * @return page footer
     */
    public String getFooter();

    /**
     * Get section layout
     * @return section layout
     */
    public SectionStyle getLayout();

    /**
     * Get section style
     * @return section style
     */
    public SectionStyle getStyle();

    /**
     * Get section properties
     * @return section properties
     */
    public SectionProperties getProperties();

    /**
     * Add section item;
     * @param item
     */
    public void addItem(SectionItem item);

    /**
     * Remove section item;
     * @param item
     */
    public void removeItem(SectionItem item);

    /**
     * Get section items
     * @return array of section items
     */
    public SectionItem[] getItems();

    /**
     * Find section item by target element
     * @param element
     * @return section item
     */
    public SectionItem findItem(AttributeElement element);

    /**
     * Find section item by connection end
     * @param ref
     * @return section item
     */
    public SectionItem findItemByRef(ConnectionEnd ref);

    /**
     * Find section item with given index
     * @param index item index
     * @return section item with given index
     */
    public SectionItem findItemByIndex(ItemIndex index);

    /**
     * Replace section item if any
     * @param item
     */
    public void replaceItem(SectionItem item);

    /**
     * Add page to section
     * @param page
     */
    public void addPage(Page page);

    /**
     * Remove page from section
     * @param page
     */
    public void removePage(Page page);

    /**
     * Get section pages
     * @return array of section pages
     */
    public Page[] getPages();

    /**
     * Find page related to given body
     * @param body
     * @return page related to body
     */
    public Page findPage(BodyElement body);

    /**
     * Find page with given id
     * @param id
     * @return page with given id
     */
    public Page findPageByKey(AttributeElement id);

    /**
     * Detach page from section
     * @param page
     */
    public void detachPage(Page page);

    /**
     * Add section figure
     * @param figure
     */
    public void addFigure(Figure figure);

    /**
     * Remove section figure
     * @param figure
     */
    public void removeFigure(Figure figure);

    /**
     * Get section figures
     * @return array of section figures
     */
    public Figure[] getFigures();

    /**
     * Get figure with given key
     * @param key figure key
     * @return figure
     */
    public Figure findFigure(FigureKey key);

    /**
     * Detach figure from section
     * @param aFigure figure
     */
    public void detachFigure(Figure aFigure);

    /**
     * Add subsection to section
     * @param subsection
     */
    public void addSubsection(Section subsection);

    /**
     * Remove subsection from section
     * @param subsection
     */
    public void removeSubsection(Section subsection);

    /**
     * Get section subsections
     * @return array of section subsections
     */
    public Section[] getSubsections();

    /**
     * Find subsection with given id
     * @param id
     * @return section subsection
     */
    public Section findSubsection(AttributeKey id);

    /**
     * Detach subsection from section
     * @param subsection
     */
    public void detachSubsection(Section subsection);

    /**
     * Set section code
     * @param code
     */
    public void setCode(String code);

    /**
     * Get section code
     * @return section code
     */
    public String getCode();

    /**
     * Set section settings
     * @param settings
     */
    public void setSettings(SectionSettings settings);

    /**
     * Get section settings;
     * @return section settings
     */
    public SectionSettings getSettings();

    /**
     * Set next sibling section
     * @param aNext section
     */
    public void setNext(Section aNext);

    /**
     * Get next sibling section
     * @return next sibling section
     */
    public Section getNext();

    /**
     * Clear section subsection
     * @param subsection
     */
    public void clearSubsection(AttributeKey subsection);

    /**
     * Stores a value under the given attribute key.
     */
    public void setAttribute(AttributeKey key, AttributeValue value);

    /**
     * Reports whether a value is stored under the given key.
     */
    public boolean hasAttribute(AttributeKey key);

    /**
     * Add page listener
     * @param aListener
     */
    public void addObserver(PageListener aListener);

    /**
     * Remove page listener
     * @param aListener
     */
    public void removeObserver(PageListener aListener);

    /**
     * check whether has page listener
     * @param aListener
     * @return true if has, or false otherwise
     */
    public boolean hasObserver(PageListener aListener);

    /**
     * Get section properties text
     * @param key
     * @return text
     */
    public String getText(AttributeKey key);

    /**
     * Returns the label kept for the given key. This is the read side of setLabel.
     */
    public String getLabel(AttributeKey key);

    /**
     * Set section properties text
     * @param key properties key
     * @param text properties value
     */
    public void setText(AttributeKey key, String text);

    /**
     * Stores a label under the given key, which getLabel reads back.
     */
    public void setLabel(AttributeKey key, String label);

    /**
     * Stores a value under the key together with a boolean flag.
     */
    public void setAttributeFlagged(AttributeKey key, AttributeValue value, boolean flag);

    /**
     * Sets the options element. This is the write side of getOptionsSet.
     */
    public void setOptions(ModelElement2 options);

    /**
     * Returns the options element. This is the read side of setOptions.
     */
    public ModelElement2 getOptionsSet();

}
