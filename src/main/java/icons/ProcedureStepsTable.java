/*
 * Builds a three-column table, steps, procedures and expected results at 50, 25 and 25, from a
 * relation's step tree, and gathers each step's attachments into the AttachmentCollector. addSteps
 * walks the steps depth first, numbering them hierarchically and recording each number in
 * elementNames, which the shared ElementLinkConverter also holds; StepHelper formats the texts and
 * decorates each row.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

class ProcedureStepsTable extends ColumnTable {
    private final Map elementNames;
    private final ElementLinkConverter linkResolver;
    /**
     * Inside addSteps the name context means the ProcedureModel parameter, so this.context is
     * needed to reach this collector.
     */
    private final AttachmentCollector context;

    public ProcedureStepsTable(ElementRelation relation, ProcedureModel procedureModel, AttachmentCollector context,
                        ReportContext reportContext, LocaleInfo localeInfo) {
        super(new TableColumn(Messages.getInstance().getString("Steps"), 50),
                new TableColumn(Messages.getInstance().getString("Procedures"), 25),
                new TableColumn(Messages.getInstance().getString("Expected Results"), 25));
        this.context = context;
        this.elementNames = new HashMap();
        this.linkResolver = new ElementLinkConverter(this.elementNames, reportContext);
        this.addSteps(relation.getStepContainer(), procedureModel, reportContext, "", 0, localeInfo);
    }

    @Override
    protected HtmlTableCell createCell(String text) {
        HtmlTableCell cell = super.createCell(text);
        cell.setStyle("vertical-align: top");
        return cell;
    }

    public Map getElementNames() {
        return this.elementNames;
    }

    private void addSteps(StepContainer stepContainer, ProcedureModel context,
                   ReportContext reportContext, String numberId, int depth, LocaleInfo localeInfo) {
        // stepContainer must be non-null; each nested call passes the current step's own
        // container.
        Step[] steps = stepContainer.toStepArray();
        if (steps != null) {

            int stepCount = steps.length;

            for(int i = 0; i < stepCount; ++i) {
                Step curStep = steps[i];
                // The parent's number plus the one-based position and a dot: the second child of
                // step 3. becomes 3.2., and top-level steps start from an empty prefix.
                String number = numberId + (i + 1) + ".";
                this.elementNames.put(curStep, number);
                // Passes true and the procedure model where StepsTable passes false and null, and
                // gets back the texts for all three columns plus an optional closing text.
                StepTexts texts = StepHelper.formatStep(steps, i, number, depth, curStep, reportContext, localeInfo, this.linkResolver, this.elementNames, true, context);
                String stepText = texts.step;
                String procedureText = texts.procedure;
                String expectedResultText = texts.expectedResult;
                String closingText = texts.closingText;
                StepHelper.decorateRow(curStep, this.addStepRow(stepText, procedureText, expectedResultText, reportContext), reportContext);
                Attachment[] stepImages = TextUtils.getAttachments(curStep, this.context.filter);
                if (stepImages != null) {
                    int imageCount = stepImages.length;

                    for(int imageIndex = 0; imageIndex < imageCount; ++imageIndex) {
                        // Each attachment is filed under the step number and its index within the
                        // step.
                        this.context.addAttachment(stepImages[imageIndex], number, imageIndex);
                    }
                }

                // Children are added before the closing row, so a step's closing text follows all
                // its nested steps.
                this.addSteps(curStep.getStepContainer(), context, reportContext, number, depth + 1, localeInfo);
                if (closingText != null) {
                    this.addStepRow(closingText, "", "", reportContext);
                }
            }

        }
    }
}
