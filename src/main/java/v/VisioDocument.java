/*
 * The result holder of VisioReader: the source file is fixed at construction, while the master and
 * page lists are set afterwards and stay null until then.
 */
package v;

import java.io.File;

/**
 * A Visio XML drawing as read by VisioReader: the file it came from, its masters (the stencil
 * shapes its shapes are drawn from) and its pages.
 */
public class VisioDocument {

    private final File file;
    private MasterList masters;
    private PageList pages;

    public VisioDocument(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /** Null when the drawing has no Masters section. */
    public MasterList getMasters() {
        return masters;
    }

    /**
     * Setting a new list replaces the old one; null is accepted and read back as null.
     */
    public void setMasters(MasterList masters) {
        this.masters = masters;
    }

    /** Null when the drawing has no Pages section. */
    public PageList getPages() {
        return pages;
    }

    public void setPages(PageList pages) {
        this.pages = pages;
    }
}
