/*
 * Forwards relation elements according to how many steps and extensions they have, with each of
 * three optional Boolean settings acting only when it is set. Counts are gathered only for
 * relations and only for settings that are non-null. Any other element keeps both counts at zero,
 * so with all settings null it still passes.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class ExtensionFilter extends Condition2
{
	private Boolean hasStep;
	private Boolean hasExtension;
	private Boolean hasStepOrExtension;
	
	public Boolean getHasStep() {
		return hasStep;
	}

	public void setHasStep(Boolean hasStep) {
		this.hasStep = hasStep;
	}

	public Boolean getHasExtension() {
		return hasExtension;
	}

	public void setHasExtension(Boolean hasExtension) {
		this.hasExtension = hasExtension;
	}

	public Boolean getHasStepOrExtension() {
		return hasStepOrExtension;
	}

	public void setHasStepOrExtension(Boolean hasStepOrExtension) {
		this.hasStepOrExtension = hasStepOrExtension;
	}

	@Override
	protected void process(ExportContext exportContext,ElementRef element,
		ConditionContext checkerContext,FilterOutput filterOutput)
	{
		ModelElement2 e = element.element;
		int countSteps = 0;
		int countExtensions = 0;
		
		if (e instanceof ElementRelation)
		{
			ElementRelation r = (ElementRelation)e;
			// Steps are gathered into a list, so duplicates count; each step is handed its
			// successor, and the last one gets null.
			if (hasStep != null)
			{
				Collection<ElementRef> list = new ArrayList<ElementRef>();
				StepContainer sc = r.getSteps();
				Step stepList[] = sc.getItems();
				int len = (stepList == null ? 0 : stepList.length);
				Step nextStep;
				for (int i = 0; i < len; i++)
				{
					if (i < (len - 1))
						nextStep = stepList[i + 1];
					else
						nextStep = null;
					ElementCollector.collect(element,stepList[i],nextStep,list,0,"",i,checkerContext);
				}
				countSteps = list.size();
			}
			if (hasExtension != null)
			{
				// A set is used here, so an extension reached twice counts once.
				Collection<ElementRef> list = new HashSet<ElementRef>();
				ElementCollector.collect(element,r,list,checkerContext);
				countExtensions = list.size();
			}
		}
		boolean matched = false;
		// The either-or test uses counts that are only gathered when hasStep or hasExtension is
		// also set; with hasStepOrExtension set alone, both counts stay zero and nothing passes.
		if (Boolean.TRUE.equals(hasStepOrExtension))
			matched = (countSteps > 0 || countExtensions > 0);
		else
			// every condition that is set must hold; unset conditions are ignored
			matched = ((hasStep == null || ((Boolean.TRUE.equals(hasStep) && countSteps > 0) || (Boolean.FALSE.equals(hasStep) && countSteps == 0))) &&
				(hasExtension == null || ((Boolean.TRUE.equals(hasExtension) && countExtensions > 0) || (Boolean.FALSE.equals(hasExtension) && countExtensions == 0))));
		if (matched)
			super.forward(exportContext,element,checkerContext,filterOutput);
	}
}
