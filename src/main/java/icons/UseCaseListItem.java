package icons;

/**
 * An entry of the use case list: the use case it shows, under its nickname.
 */
public class UseCaseListItem {
	final UseCase useCase;

	public UseCaseListItem(UseCase useCase) {
		this.useCase = useCase;
	}

	public UseCase getUseCase() {
		return useCase;
	}

	public String toString() {
		return useCase.getNickname();
	}
}
