/*
 * Generates one of five project-wide sections, chosen by the item's name. The name may also name
 * another project to use.
 */
package icons;

import com.vp.plugin.model.IProject;

public class SpecialListRenderer implements ElementRenderer, ReportOwner {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        StringItem specialItem = (StringItem)item;
        String name = specialItem.getName();
        IProject project = exportContext.getProject();
        // When the name splits, the first piece becomes the section name. The second piece, if not
        // null, selects a project found from the current one.
        String[] pieces = DiagramUtil.splitQualifiedName(name);
        if (pieces != null) {
            String unit = pieces[0];
            name = unit;
            String projectName = pieces[1];
            if (projectName != null) {
                project = DiagramUtil.findProject(project, projectName);
            }
        }
        // A null project, whether from the context or from the lookup, writes nothing.
        if (project == null) {
            return;
        }
        // Any name other than the five below writes nothing.
        if ("_stereotypes".equals(name)) {
            new StereotypesSectionGenerator().generate(project, exportContext);
        } else if ("_useCaseStatements".equals(name)) {
            new UseCaseStatementsSectionGenerator().generate(project, exportContext);
        } else if ("_generalUserStories".equals(name)) {
            new GeneralUserStoriesSectionGenerator().generate(project, exportContext);
        } else if ("_use_case_scheduling".equals(name)) {
            new UseCaseSchedulingSectionGenerator().generate(project, exportContext);
        } else if ("_use_case_ranks".equals(name)) {
            new UseCaseRanksSectionGenerator().generate(project, exportContext);
        }

    }
}
