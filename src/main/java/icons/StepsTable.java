/*
 * Builds a single-column Steps list from a relation's step tree and gathers each step's
 * attachments into the AttachmentCollector. addSteps walks the steps depth first, numbering them
 * hierarchically and recording each number in elementNames, which the shared ElementLinkConverter
 * also holds; StepHelper formats each step and decorates its row.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

class StepsTable extends ListTable {
    private final Map elementNames;
    private final ElementLinkConverter linkResolver;
    /**
     * Named context but holds the attachment collector; the report context arrives separately as
     * reportContext.
     */
    private final AttachmentCollector context;

    public StepsTable(ElementRelation relation, AttachmentCollector context, ReportContext reportContext, LocaleInfo localeInfo) {
        super(Messages.getInstance().getString("Steps"), true);
        this.context = context;
        this.elementNames = new HashMap();
        this.linkResolver = new ElementLinkConverter(this.elementNames, reportContext);
        this.addSteps(relation.getStepContainer(), reportContext, "", 0, localeInfo);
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

    private void addSteps(StepContainer stepContainer,
                   ReportContext reportContext, String numberId, int depth, LocaleInfo localeInfo) {
        Step[] steps = stepContainer.toStepArray();
        if (steps != null) {
            int stepCount = steps.length;

            for(int i = 0; i < stepCount; ++i) {
                Step curStep = steps[i];
                // The parent's number plus the one-based position and a dot: the first child of 2.
                // becomes 2.1., and top-level steps start from an empty prefix.
                String number = numberId + (i + 1) + ".";
                this.elementNames.put(curStep, number);
                // Passes false and null for the last two arguments; only the step text and the
                // closing text are used here.
                StepTexts texts = StepHelper.formatStep(steps, i, number, depth, curStep, reportContext, localeInfo, this.linkResolver, this.elementNames, false, null);
                String stepText = texts.step;
                String closingText = texts.closingText;
                StepHelper.decorateRow(curStep, this.addRow(stepText), reportContext);
                Attachment[] stepImages = TextUtils.getAttachments(curStep, this.context.filter);
                if (stepImages != null) {
                    int imageCount = stepImages.length;

                    for(int imageIndex = 0; imageIndex < imageCount; ++imageIndex) {
                        // Each attachment is filed under the step number and its index within the
                        // step, so the second image of step 2.1. gets 2.1. and 1.
                        this.context.addAttachment(stepImages[imageIndex], number, imageIndex);
                    }
                }

                // Children are added before the closing row, so the closing text follows all
                // nested steps.
                this.addSteps(curStep.getStepContainer(), reportContext, number, depth + 1, localeInfo);
                if (closingText != null) {
                    this.addRow(closingText);
                }
            }

        }
    }
}
