package icons;

/**
 * The holder of the user story tags a project defines (see UeXcelerInfo.getUserStoryTagHolder).
 */
public interface TagContainer extends MetaModelHolder {
}
