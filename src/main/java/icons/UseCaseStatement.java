package icons;

/**
 * A use case statement of the project's story model (model type "UseCaseStatement"): "As a
 * <actor>, I want to <function> so that <business value>" (see Detail). The repository makes this
 * class for the type; the plug-in API sees it through UseCaseStatementWrapper.
 */
public class UseCaseStatement extends Detail {

	public UseCaseStatement(Project project) {
		super(project);
	}

	/** Made by the repository for the "UseCaseStatement" model type. */
	public UseCaseStatement(ModelRepository repository) {
		this(repository == null ? null : repository.getProject());
	}
}
