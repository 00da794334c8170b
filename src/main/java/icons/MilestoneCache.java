package icons;

import com.vp.task.model.TWKMilestoneLookup;
import com.vp.task.model.TWKProjectLookup;
import com.vp.task.model.TWKTaskManagerListMilestonesResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Two-way lookup between projects and their milestones. The client's current project is loaded at
 * construction, and other projects are loaded on first request.
 */
public class MilestoneCache {
    /**
     * Map of TWKProjectLookup objects to Lists of
     * TWKMilestoneLookup objects.
     */
    private Map milestonesByProject;
    
    /**
     * Map of milestone ID to the TWKProjectLookup object where
     * the milestone is defined.
     */
    private Map projectByMilestoneId;
    
    /**
     * The task client.
     */
    private TaskManagerController client;
    
    public MilestoneCache( TaskManagerController client ) {
        this.client = client;
        milestonesByProject = new HashMap();
        projectByMilestoneId = new HashMap();
        // client.getMilestones() must not return null, or caching it throws.
        List milestones = client.getMilestones();
        /* Start by caching the milestones of the client's current project */
        cacheMilestones( this.client.getProjectLookup( client.getProjectId() ), milestones );
    }
    
    /**
     * Replaces any list already stored for the project. A milestone ID found in two projects maps
     * to the one cached last.
     */
    private void cacheMilestones( TWKProjectLookup projectClassifier, 
                                  List milestones ) {
        milestonesByProject.put( projectClassifier, milestones );
        for( Iterator i = milestones.iterator(); i.hasNext(); ) {
            TWKMilestoneLookup milestone = (TWKMilestoneLookup)i.next();
            projectByMilestoneId.put( milestone.getId(), projectClassifier );
        }
    }
    
    /**
     * Get the milestones for the specified project, loading them
     * through the task manager when they are not cached yet.
     */
    public List getMilestones( TWKProjectLookup projectClassifier ) {
        // Returns null when the project is not cached and the lookup returns null or fails.
        // Failures are logged and not cached, so the next call tries again.
        List milestones = (List)milestonesByProject.get( projectClassifier );
        if( null == milestones ) {
            try {
                TWKTaskManagerListMilestonesResult result = 
                    client.getTaskManager().listMilestones( projectClassifier.getId(), false );
                if( null != result ) {
                    milestones = result.getMilestones();
                    cacheMilestones( projectClassifier, milestones );
                }
            } catch( ServiceException e ) {
                ErrorLogger.error( e );
            }
        }
        return milestones;
    }
    
    /**
     * Get the project for the specified milestone.
     */
    public TWKProjectLookup getProject( int milestoneId ) {
        // Only milestones of projects already loaded through this cache are found. Any other ID
        // gives null.
        return (TWKProjectLookup)projectByMilestoneId.get( milestoneId );
    }
}
