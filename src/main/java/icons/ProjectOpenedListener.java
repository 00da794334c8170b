/*
 * When a project opens, deactivates the details panel's tabs; all other project events keep
 * ProjectListenerAdapter's behaviour.
 */
package icons;

class ProjectOpenedListener extends ProjectListenerAdapter {
    final UseCaseDetailsPanel diagram;
    
    ProjectOpenedListener(UseCaseDetailsPanel diagram) {
        this.diagram = diagram;
    }
    
    @Override
    public void projectOpened(Project project) {
    	diagram.deactivateTabs();
    }
    
}
