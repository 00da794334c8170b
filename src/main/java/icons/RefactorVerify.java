/*
 * Pre-checks a refactor before it runs, and can auto-clear master views afterwards. verify walks
 * the task's items and sends each selected diagram, component state or model element to its own
 * check. Each check reports problems to both the log and the result sink, so one item can produce
 * several problems. Blocking issues become errors, while an unselected master view is only a
 * warning. verify returns 1 when getErrors is non-empty and 0 otherwise; clearMasterViews returns
 * 0 or 4.
 */
package icons;

import java.util.Arrays;

public class RefactorVerify extends RefactorTask
{
	private boolean forced;

	public RefactorVerify(RefactorContext context)
	{
		super(context);
	}

	public void setForced(boolean forced)
	{
		this.forced = forced;
	}

	public boolean isForced()
	{
		return this.forced;
	}

	public byte verify()
	{
		this.getLog().info("Verifying...");
		int handleCount = 0;
		// Pre-check each selected diagram, component state and model element.
		VerifyItem[] items = this.getItems();
		for (int i = 0; i < items.length; i++)
		{
			// An item is treated first as a diagram, then as a component state, then as a model
			// element; only the first non-null kind is checked, and unselected items are skipped
			// without being counted.
			DiagramElement3 diagram = items[i].getDiagram();
			if (diagram != null)
			{
				if (this.getChecker().isSelected(diagram))
				{
					handleCount++;
					this.checkDiagram(items[i]);
				}
			}
			else
			{
				ComponentState componentState = items[i].getComponentState();
				if (componentState != null)
				{
					if (this.getChecker().isSelected(componentState))
					{
						handleCount++;
						this.checkMasterView(items[i]);
					}
				}
				else
				{
					ModelElement2 element = items[i].getModelElement();
					if (element != null)
					{
						if (this.getChecker().isSelected(element))
						{
							handleCount++;
							this.checkModelElement(items[i]);
						}
					}
				}
			}
		}

		// For example, three items with none selected leave handleCount at 0, so one "Nothing need
		// to refactor" problem is added even though no check ran.
		if (handleCount == 0)
		{
			this.getLog().error("Nothing need to refactor");
			this.getResultSink().addError(new Problem("Nothing need to refactor"));
		}
		if (this.getErrors().length > 0)
		{
			return 1;
		}
		return 0;
	}

	private void checkDiagram(VerifyItem item)
	{
		// Pre-check restricted diagram type.
		Project source = item.getSource().getProject();
		DiagramElement3 diagram = item.getDiagram();
		String diagramType = diagram.getDiagramType();

		// The three diagram checks are independent, so a restricted diagram whose name also
		// clashes gets two errors.
		if (FolderRegistry.restrictedDiagramTypes.contains(diagramType))
		{
			String name = this.getChecker().getDisplayName(source, diagram, true);
			DiagramProblem error = new DiagramProblem(name + " is not allowed to be refactored.", source, diagram);
			this.getLog().addProblem(error);
			this.getResultSink().addError(error);
		}

		// Pre-check name conflict.
		if (!"UseCaseDescriptionDiagram".equals(diagramType))
		{
			// Use case description diagrams skip the name check. For other diagrams, the current
			// project's diagrams of the same type are compared by name, and a null info skips the
			// comparison.
			DiagramInfo info = this.getCurrentProject().getDiagramProject().getInfo(diagram.getDiagramType());
			if (info != null)
			{
				String diagramName = diagram.getName();
				DiagramElement3[] diagrams = info.getDiagramArray();
				for (DiagramElement3 existing : diagrams)
				{
					// One error is added for each existing diagram with the same name, so two
					// same-named diagrams in the current project yield two errors.
					if (diagramName.equals(existing.getName()))
					{
						String name = this.getChecker().getDisplayName(source, diagram, true);
						String project = this.getChecker().getDisplayName(this.getCurrentProject(), true);
						DiagramProblem error = new DiagramProblem(name + " already exists in " + project + ", please rename it.", source, diagram);
						this.getLog().addProblem(error);
						this.getResultSink().addError(error);
					}
				}
			}
		}

		// Pre-check source project and destination project.
		if (!this.getChecker().isDiagramInSourceProject(diagram) && !this.getChecker().isDiagramInDestinationProject(diagram))
		{
			// This is raised only when the diagram is in neither project, and the problem is also
			// logged with a fixed explanatory message.
			String name = this.getChecker().getDisplayName(source, diagram, true);
			DiagramProblem error = new DiagramProblem(name + " is from another referenced project, please contact us for futher study.", source, diagram);
			this.getLog().addProblem(error, Messages.get().message("Cannot refactor because a diagram is neither in the source project nor the destination project."));
			this.getResultSink().addError(error);
		}
	}

	private void checkMasterView(VerifyItem item)
	{
	}

	private void checkModelElement(VerifyItem item)
	{
		Project source = item.getSource().getProject();
		ModelElement2 de = item.getModelElement();
		// Exactly one of the three type rules applies: the listed workflow and container types
		// come first, then use cases, then the shared restricted-type list, so a UseCase instance
		// is never compared against ModelTypes.restrictedTypes.
		String modelType = de.getModelType();

		// Pre-check model type.
		if ("WFDStateContainer".equals(modelType) ||
			"WFDState".equals(modelType) ||
			FolderRegistry.containerTypes().contains(modelType) ||
			"WFScenarioContainer".equals(modelType) ||
			"WFScenario".equals(modelType))
		{
			String name = this.getChecker().getDisplayName(source, de, true);
			ModelElementProblem error = new ModelElementProblem(name + " is not allowed to be refactored.", source, de);
			this.getLog().addProblem(error);
			this.getResultSink().addError(error);
		}
		else if (de instanceof UseCase)
		{
			UseCase useCase = (UseCase) de;
			// A use case is blocked only when its stereotypes property contains "Case Story"; the
			// cast requires that property to be an ActionHandler.
			if (((ActionHandler) useCase.getModelPropertyByName("stereotypes")).containsValue("Case Story"))
			{
				String name = this.getChecker().getDisplayName(source, de, true);
				ModelElementProblem error = new ModelElementProblem(name + " is not allowed to be refactored.", source, de);
				this.getLog().addProblem(error);
				this.getResultSink().addError(error);
			}
		}
		else
		{
			if (Arrays.asList(ModelTypes.restrictedTypes).contains(modelType))
			{
				String name = this.getChecker().getDisplayName(source, de, true);
				ModelElementProblem error = new ModelElementProblem(name + " is not allowed to be refactored.", source, de);
				this.getLog().addProblem(error);
				this.getResultSink().addError(error);
			}
		}

		// Pre-check name conflict.
		if (item.isNewElement() && !(de instanceof ElementReference) && !item.isSynced() && item.isTarget())
		{
			// A name clash is reported only for new, unsynced target items that are not element
			// references, and all four conditions must hold.
			String name = this.getChecker().getDisplayName(source, de, true);
			String project = this.getChecker().getDisplayName(this.getCurrentProject(), true);
			ModelElementProblem error = new ModelElementProblem(name + " already exists in " + project + ", please rename it.", source, de);
			this.getLog().addProblem(error);
			this.getResultSink().addError(error);
		}

		// Pre-check cleared master view.
		if (this.getChecker().isMasterViewElement(de))
		{
			// The master view is looked up by the element's id in the source project. It earns a
			// warning, not an error, only when it lies outside the destination project and the
			// finder finds no selection for it.
			ComponentState cs = this.getChecker().findMasterView(source, de.getMasterModelViewId());
			if (cs != null && !this.getChecker().isDiagramInDestinationProject(cs))
			{
				if (this.getMasterViewFinder().findSelected(cs, false) == null)
				{
					String name = this.getChecker().getDisplayName(source, cs, true);
					MasterViewProblem error = new MasterViewProblem(name + " is master view but not selected, please clear its master view.", source, cs);
					this.getResultSink().addWarning(error);
				}
			}
		}

		// Pre-check source project and destination project.
		if (!this.getChecker().isElementInSourceProject(de) && !this.getChecker().isElementInDestinationProject(de))
		{
			String name = this.getChecker().getDisplayName(source, de, true);
			ModelElementProblem error = new ModelElementProblem(name + " is from another referenced project, please contact us for futher study.", source, de);
			this.getLog().addProblem(error, Messages.get().message("Cannot refactor because a model element is neither in the source project nor the destination project."));
			this.getResultSink().addError(error);
		}
	}

	public byte clearMasterViews()
	{
		// Each problem from getProblems is cast to MasterViewProblem to collect its view; when
		// there are none, nothing happens and 0 is returned.
		Problem[] errors = this.getProblems();
		if (errors.length > 0)
		{
			ComponentState[] masterViews = new ComponentState[errors.length];
			for (int i = 0; i < errors.length; i++)
			{
				masterViews[i] = ((MasterViewProblem) errors[i]).getMasterView();
			}
			// The manager decides for the whole batch. For example, with two views a flag of 0
			// clears both ids and returns 0, while any other flag clears neither and returns 4.
			int flag = this.getMasterViewManager().canClear(masterViews);
			if (flag == 0)
			{
				this.getLog().info("Auto clear master view...");
				for (int i = 0; i < masterViews.length; i++)
				{
					masterViews[i].getMasterViewHolder().setMasterModelViewIdWithoutCheck(null);
				}
				return 0;
			}
			else
			{
				return 4;
			}
		}
		return 0;
	}
}
