/*
 * Append-only page list; getPages returns a read-only live view, so pages added later appear in
 * it.
 */
package v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pages of a Visio drawing, in file order.
 */
public class PageList {

    private final List<VisioPage> pages = new ArrayList<VisioPage>();

    public void addPage(VisioPage page) {
        pages.add(page);
    }

    public List<VisioPage> getPages() {
        return Collections.unmodifiableList(pages);
    }
}
