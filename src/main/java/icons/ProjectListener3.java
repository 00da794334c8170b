package icons;

import java.beans.PropertyChangeEvent;

/**
 * Forwards project events to TitleUpdater. Closing, closed, renamed, model, diagram and property
 * events are ignored.
 */
class ProjectListener3 extends ProjectListenerAdapter {
  final TitleUpdater owner;
  
  ProjectListener3(TitleUpdater owner) {
    this.owner = owner;
  }

//Implementation of icons.ProjectListenerAdapter
    public void onProjectOpened(Project project){
     
    owner.onProjectOpened(project);
  }

//Implementation of icons.ProjectListenerAdapter
    public void onProjectClosing(Project project){
     
  }

//Implementation of icons.ProjectListenerAdapter
    public void onProjectClosed(Project project){
     
  }

//Implementation of icons.ProjectListenerAdapter
    public void onProjectReplaced(Project project){
     
    owner.replaceProject(project);
  }

//Implementation of icons.ProjectListenerAdapter
    public void onProjectSwitched(Project project){
     
    owner.switchProject(project);
  }

//Implementation of icons.ProjectListenerAdapter
    public void onProjectReset(Project project){
     
    // A reset clears the MessagePane and leaves the title unchanged.
    MessagePane.getInstance().reset();
  }

//Implementation of icons.ProjectListenerAdapter
    public void onProjectRenamed(Project project){
     
  }

//Implementation of icons.ProjectListenerAdapter
    public void onProjectDirty(Project project){
     
    owner.onProjectDirty(project);
  }

//Implementation of icons.ProjectListenerAdapter
    public void onProjectClean(Project project){
     
    owner.onProjectClean(project);
  }

//Implementation of icons.ProjectListenerAdapter
    public void onModelChanged(Project project, ModelRepository repository){
     
  }

//Implementation of icons.ProjectListenerAdapter
    public void onDiagramChanged(Project project, DiagramProject diagram){
     
  }

//Implementation of icons.ProjectListenerAdapter
    public void onProjectSaved(Project project){
     
    owner.onProjectSaved(project);
  }

//Implementation of icons.ProjectListenerAdapter
    public void onPropertyChanged(PropertyChangeEvent e){
     
  }
}
