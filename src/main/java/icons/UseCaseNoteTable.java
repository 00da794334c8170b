/*
 * Writes use case notes as one-column tables of bulleted points, one section per note.
 * writeElement picks the notes, sets tableData and referenceOption for the length of the call, and
 * calls the base writeElementSection for each note. writeContent flattens the point tree
 * depth-first, and writeNotePoints writes one row per point. Both fields are cleared on return, so
 * the row writers work only inside a writeElement call.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.ProjectManager;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.IUseCaseDescriptionDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IReferenceModelPresentationOption;
import com.vp.plugin.model.IUseCase;
import com.vp.plugin.model.IUseCaseNote;
import com.vp.plugin.model.IUseCaseNotePoint;

import java.util.Collection;
import java.util.Iterator;

public class UseCaseNoteTable extends BaseDetailsTable {
    public static final String TABLE_NAME = "UseCaseDetailsUseCaseNoteTable";
    private ReportContext tableData;
    private IReferenceModelPresentationOption referenceOption;
    private String nameOverride;

    public UseCaseNoteTable() {
    }

    @Override
    protected String getTableName() {
        return "UseCaseDetailsUseCaseNoteTable";
    }

    @Override
    protected boolean writeElement(TableFactory factory, IModelElement child, ReportContext tableData) {
        // Nothing is written unless the report has a filter or the model context options are
        // enabled.
        if (tableData.getFilter() != null || tableData.getModelContext().getOptions().isEnabled()) {
            Object array;
            // A single note is wrapped in a one-element array, and a use case contributes all of
            // its notes; any other element returns false.
            if (child instanceof IUseCaseNote) {
                array = new IUseCaseNote[]{(IUseCaseNote) child};
            } else if (child instanceof IUseCase) {
                array = ((IUseCase) child).toUseCaseNoteArray();
            } else {
                array = null;
            }

            if (array == null) {
                return false;
            } else {
                this.tableData = tableData;
                IModelElement useCase = child;
                // For a note given directly, the owning use case is taken as the first element
                // returned as referring to it through useCaseNotes, provided that element is a use
                // case.
                if (child instanceof IUseCaseNote) {
                    IModelElement[] elementArray = child.getReferencingModels("UseCase", "useCaseNotes");
                    if (elementArray != null && elementArray.length > 0 && elementArray[0] instanceof IUseCase) {
                        useCase = elementArray[0];
                    }
                }

                ProjectManager projectManager = ApplicationManager.instance().getProjectManager();
                // The reference option comes only from the use case's description diagram; if the
                // diagram id is missing or the diagram is of another type, the option stays null,
                // as the previous call's cleanup left it.
                if (useCase instanceof IUseCase) {
                    String id = ((IUseCase) useCase).getUseCaseDescriptionDiagramId();
                    if (id != null) {
                        IDiagramUIModel diagram = tableData.getProject().getDiagramById(id);
                        if (diagram instanceof IUseCaseDescriptionDiagramUIModel) {
                            this.referenceOption = projectManager.createReferenceModelPresentationOption((IUseCaseDescriptionDiagramUIModel) diagram);
                        }
                    }
                }

                // result becomes true once any note writes its section; writeElementSection sits
                // on the left of || so it still runs for every note.
                boolean result = false;

                for (int i = 0; i < ((IUseCaseNote[]) array).length; ++i) {
                    IUseCaseNote note = ((IUseCaseNote[]) array)[i];
                    String titleText = null;
                    // With an override set, every note in the loop gets the same title.
                    if (this.nameOverride != null) {
                        titleText = this.nameOverride;
                    } else {
                        titleText = note.getNickname();
                    }

                    if (isTitleShown()) {
                        factory.addSection(titleText, new FormatOption(true), this.tableData);
                    }

                    result = super.writeElementSection(factory, note, tableData, note.getId() + "UseCaseDetailsUseCaseNote", titleText) || result;
                    // finish runs after each note, whether or not its section wrote anything.
                    factory.finish();
                }

                // Cleared so later calls do not reuse this call's context or diagram option.
                this.tableData = null;
                this.referenceOption = null;
                return result;
            }
        } else {
            return false;
        }
    }

    @Override
    protected TableCellWriter createWriter(TableFactory factory, ReportContext tableData) {
        // One column: the bullet, indent and text of each point share a single cell.
        return factory.createWriter(1, tableData);
    }

    @Override
    protected int getLimit() {
        return 50;
    }

    @Override
    protected void writeHeader(TableCellWriter writer, IModelElement element) {
    }

    @Override
    protected void writeContent(IModelElement element, TableCellWriter writer, ReportContext tableData) {
        IUseCaseNote note = (IUseCaseNote) element;
        if (note.notePointCount() > 0) {
            NotePointContainer container = new NotePointRowList();
            this.collectPoints(note.toNotePointArray(), container, 0);
            this.writeNotePoints(container.getPoints(), writer);
        }

    }

    private void writeNotePoints(Collection notePoints, TableCellWriter writer) {
        if (notePoints.size() > 0) {
            ProjectManager projectManager = ApplicationManager.instance().getProjectManager();
            // Image links are enabled only when the report context is an HtmlTable2.
            NoteTextConvertHandler convertHandler = new NoteTextConvertHandler(this, this.tableData instanceof HtmlTable2);

            for (Iterator it = notePoints.iterator(); it.hasNext(); ) {
                NotePointRow ncr = (NotePointRow) it.next();
                int row = writer.nextRow();
                IUseCaseNotePoint point = ncr.getPoint();
                StringBuffer buffer = new StringBuffer();
                // The bullet label and any extra lines go through DiagramUtil.toHtmlText, while
                // the point text is converted from highlighted text with the reference option; a
                // level-1 point gives a prefix of six spaces and the second bullet, then a space,
                // then its text in italics.
                String prefix = DiagramUtil.toHtmlText(this.formatPointText(ncr));
                String content = projectManager.convertHighlightedTextWithStyleAsHTML(point.getNickname(), false, convertHandler, this.referenceOption);
                buffer.append(prefix);
                buffer.append(" ");
                // nested points are shown in italics
                if (ncr.getDepth() > 0) {
                    buffer.append("<i>");
                }

                buffer.append(content);
                if (ncr.getDepth() > 0) {
                    buffer.append("</i>");
                }
                writer.write(row, 0, buffer.toString(), this.tableData, CellStyle.of(false));
            }
        }

    }

    /**
     * Joins the label with each extra line using " | "; for example, label L with extras a and b
     * gives "L | a | b".
     */
    private String formatPointText(NotePointRow row) {
        String text = row.getLabel();
        String[] extraLines = row.getExtraLines();
        if (extraLines != null) {
            for (int i = 0; i < extraLines.length; ++i) {
                text = text + " | " + extraLines[i];
            }
        }

        return text;
    }

    @Override
    protected void writeFooter(TableCellWriter writer, TableFactory factory) {
        super.writeFooter(writer, factory);
        factory.finish();
    }

    /**
     * Walks points in array order and recurses into each point's children right after the point
     * itself, so parents come before their children; points P1 with child C1, then P2, give rows
     * P1 at depth 0, C1 at depth 1 and P2 at depth 0.
     */
    private void collectPoints(IUseCaseNotePoint[] points, NotePointContainer container, int level) {
        int useCaseNotePointArrayLength = points.length;

        for (int useCaseNotePointArrayIndex = 0; useCaseNotePointArrayIndex < useCaseNotePointArrayLength; ++useCaseNotePointArrayIndex) {
            IUseCaseNotePoint point = points[useCaseNotePointArrayIndex];
            this.collectPoint(point, container, level);
        }

    }

    private void collectPoint(IUseCaseNotePoint point, NotePointContainer container, int level) {
        String symbol = this.indent(level);
        // Depths 0 and 1 each get their own bullet; depth 2 and deeper share the third.
        switch (level) {
            case 0:
                symbol = symbol + "■";
                break;
            case 1:
                symbol = symbol + "•";
                break;
            default:
                symbol = symbol + "♦";
        }

        container.addPoint(new NotePointRow(symbol, point, level));
        IUseCaseNotePoint[] children = point.toNotePointArray();
        if (children != null && children.length > 0) {
            this.collectPoints(children, container, level + 1);
        }

    }

    /**
     * Six spaces per level, so level 0 gets none and level 2 gets twelve.
     */
    private String indent(int level) {
        String result = "";
        if (level > 0) {
            for (int i = 0; i < level; ++i) {
                result = result + "      ";
            }
        }

        return result;
    }

    public void setNameOverride(String title) {
        this.nameOverride = title;
    }
}
