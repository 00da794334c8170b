/*
 * Builds the recent-projects view. It scans every diagram of the project for elements with a
 * recorded last-use time, sorts them newest first with RecentTimeComparator and keeps at most
 * twenty. createItems feeds that list to the BrowseView base, and the two title methods give the
 * raw label and its localized form.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class RecentProjectsPage extends BrowseView
{
    
    /**
     * Also the key passed to Messages for the localized title.
     */
    public static final String RECENT_LABEL = "My Recent";

    public RecentProjectsPage(ProjectBrowser controller, Project uc, DiagramElement3 closest)
    {
        super(controller, uc, closest);
    }

    /**
     * Collects the used elements of all domains, most recently used first, at most 20.
     * @return the elements, or null if there are none
     */
    public static DiagramElement3[] findRecentProjects(Project uc)
    {
        DiagramElement3[] results = null;
        
        Iterator domainIter = uc.diagramIterator();
        if (domainIter != null && domainIter.hasNext()) {
            ArrayList elements = new ArrayList(50);
            while (domainIter.hasNext()) {
                Object domain = domainIter.next();
                if (domain instanceof DiagramInfo) {
                    Iterator iter = ((DiagramInfo)domain).elementIterator();
                    if (iter != null && iter.hasNext()) {
                        while (iter.hasNext()) {
                            Object o = iter.next();
                            if (o instanceof DiagramElement3) {
                                DiagramElement3 element = (DiagramElement3)o;
                                long lastUsed = element.getLastUsed();
                                // Elements whose last-use time is -1 are left out of the list
                                // entirely.
                                if (lastUsed != -1) {
                                    elements.add(element);
                                }
                            }
                        }
                    }
                }
            }
            
            // With no dated elements, or no diagrams, results stays null rather than an empty
            // array, so callers of createItems must handle null.
            if (!elements.isEmpty()) {
                results = (DiagramElement3[])elements.toArray(new DiagramElement3[elements.size()]);
                if (results.length > 1) {
                    Arrays.sort(results, new RecentTimeComparator());
                }
                // Trimming after the sort keeps the newest twenty; for 35 dated elements, indices
                // 0 to 19 survive.
                if (results.length > 20) {
                    DiagramElement3[] trimmed = new DiagramElement3[20];
                    System.arraycopy(results, 0, trimmed, 0, trimmed.length);
                    results = trimmed;
                }
            }
        }
        
        return results;
    }

    @Override
    protected DiagramElement3[] createItems(ItemProvider uc)
    {
        return findRecentProjects((Project) uc);
    }

    @Override
    public String getTitle()
    {
        return RECENT_LABEL;
    }

    @Override
    protected String getTitle2()
    {
        return Messages.getInstance().localize(RECENT_LABEL);
    }

}
