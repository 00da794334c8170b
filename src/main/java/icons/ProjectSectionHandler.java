/*
 * Model handler for StringItem entries that name a project-wide section. The item's name is a key
 * that can carry a module name. The matching writer then writes that section for the resolved
 * project into the given node.
 */
package icons;

import com.vp.plugin.model.IProject;

public class ProjectSectionHandler implements ModelExportHandler {
    public void handleModel(ContentItem source,
                            ModelNode node,
                            ModelSink sink,
                            ModelContext context) {

        String key = ((StringItem) source).getName();
        IProject project = context.getProject();
        // When splitKey returns parts, the first is the section key and the second, if not null,
        // names a project that findProject looks up starting from the context's project.
        String[] info = DiagramUtil.splitKey(key);
        if (info != null) {
            key = info[0];
            String moduleName = info[1];
            if (moduleName != null)
                project = DiagramUtil.findProject(project, moduleName);
        }
        // Nothing is written if the context has no project, if the module lookup fails, or if the
        // key matches none of the five sections.
        if (project == null) return;
        if ("_stereotypes".equals(key)) {
            StereotypesWriter writer = new StereotypesWriter();
            writer.write(project, node, context);
        } else if ("_useCaseStatements".equals(key)) {
            UseCaseStatementsWriter writer = new UseCaseStatementsWriter();
            writer.write(project, node, context);
        } else if ("_generalUserStories".equals(key)) {
            GeneralUserStoriesWriter writer = new GeneralUserStoriesWriter();
            writer.write(project, node, context);
        } else if ("_use_case_scheduling".equals(key)) {
            UseCaseSchedulingWriter writer = new UseCaseSchedulingWriter();
            writer.write(project, node, context);
        } else if ("_use_case_ranks".equals(key)) {
            UseCaseRanksWriter writer = new UseCaseRanksWriter();
            writer.write(project, node, context);
        }
    }
}
