package icons;

import com.vp.plugin.model.IProject;

public class ProjectSectionExporter implements ItemExporter {
    /**
     * Outcome of the last export. FileExportWriter reads it to decide whether the section produced
     * content. It starts false on each instance the registry creates.
     */
    private boolean result;

    // export a section that reports on the project as a whole,
    // selected by the key of the item
    public void export(ContentItem source,
                       XmlElement target,
                       AnchorContext names,
                       ExportContext context) {

        String key = ((StringItem) source).getName();
        boolean value = false;
        // the key may also name a sub-project whose content should be
        // reported instead of the current project
        IProject project = context.getProject();
        // The key can carry a module name. info[0] is the section key and info[1] is the module or
        // null. When info is null, the key is used unchanged.
        String[] info = DiagramUtil.splitKey(key);
        if (info != null) {
            key = info[0];
            String moduleName = info[1];
            if (moduleName != null)
                project = DiagramUtil.findProject(project, moduleName);
        }
        // if we didn't get a project then we can't print anything
        if (project == null) return;
        // A null project returns before result is set, so result keeps its previous value. An
        // unknown key writes nothing and leaves result false.
        if ("_stereotypes".equals(key)) {
            StereotypesSection section = new StereotypesSection();
            value = section.generate(target, names, project, context);
        } else if ("_useCaseStatements".equals(key)) {
            UseCaseStatementsSection section = new UseCaseStatementsSection();
            value = section.generate(target, names, project, context);
        } else if ("_generalUserStories".equals(key)) {
            GeneralUserStoriesSection section = new GeneralUserStoriesSection();
            value = section.generate(target, names, project, context);
        } else if ("_use_case_scheduling".equals(key)) {
            UseCaseSchedulingSection section = new UseCaseSchedulingSection();
            value = section.generate(target, names, project, context);
        } else if ("_use_case_ranks".equals(key)) {
            UseCaseRanksSection section = new UseCaseRanksSection();
            // This section takes the project as its first argument, unlike the others.
            value = section.generate(project, target, names, context);
        }
        result = value;
    }

    public boolean getResult() {
        return result;
    }
}
