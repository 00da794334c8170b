/*
 * Implements the plug-in API's ApplicationManager. It owns one view, project, model conversion and
 * report manager each; all are created with the instance and returned by the getters. Building an
 * instance also registers the model-type wrappers and the member compartment provider for
 * ComponentState, so those registrations happen once per instance made. install creates and
 * installs an instance only when none is installed, under the ApplicationManager class lock.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.ModelConvertionManager;
import com.vp.plugin.ProjectManager;
import com.vp.plugin.ViewManager;

/**
 * The program's implementation of the plug-in API. It is the service provider of
 * {@link ApplicationManager} (META-INF/services), so the first {@link ApplicationManager#instance()}
 * call installs it; the start-up may install it earlier with {@link #install()}. Making it
 * registers the plug-in views (wrappers) of the model types and the compartment provider of
 * shapes.
 */
public class PluginApplicationManager extends ApplicationManager {

	private final PluginViewManager viewManager = new PluginViewManager();
	private final PluginProjectManager projectManager = new PluginProjectManager();
	private final PluginModelConvertionManager convertionManager = new PluginModelConvertionManager();
	/**
	 * The report manager is built around a new ReportFacade of its own.
	 */
	private final ReportManagerImpl reportManager = new ReportManagerImpl(new ReportFacade());

	public PluginApplicationManager() {
		// Wrappers are registered before the compartment provider, and both run before install can
		// hand the instance out.
		registerWrappers();
		CompartmentProviderLookup.register(ComponentState.class, new MemberCompartmentProvider());
	}

	/**
	 * Installs the plug-in API (the start-up's hook); when an implementation is installed already,
	 * gives that one (null when it is another class).
	 */
	public static PluginApplicationManager install() {
		// Both the check and the install run under this lock, so two concurrent install calls
		// cannot both see no manager and both install one.
		synchronized (ApplicationManager.class) {
			if (!ApplicationManager.isInstalled()) {
				ApplicationManager.install(new PluginApplicationManager());
			}
			ApplicationManager current = ApplicationManager.instance();
			// If another implementation was installed first, callers get null, and this class's
			// constructor registrations were never made on this path.
			return current instanceof PluginApplicationManager ? (PluginApplicationManager) current : null;
		}
	}

	/** The wrapper classes of the model types (elements of other classes get plain wrappers). */
	static void registerWrappers() {
		// Each entry links a model-type name to a wrapper factory. Most go through typed with an
		// element class, while the TasifierMember and ChartCodeElement entries pass a factory
		// directly.
		MetaModelElementWrapper.registerWrapper("UserStory", MetaModelElementWrapper.typed(StoryData.class, UserStoryWrapper::new));
		MetaModelElementWrapper.registerWrapper(UeXcelerInfo.MODEL_TYPE, MetaModelElementWrapper.typed(UeXcelerInfo.class, UeXcelerInfoWrapper::new));
		MetaModelElementWrapper.registerWrapper("UseCaseStatement", MetaModelElementWrapper.typed(Detail.class, UseCaseStatementWrapper::new));
		MetaModelElementWrapper.registerWrapper("UserStoryConversation", MetaModelElementWrapper.typed(Conversation.class, UserStoryConversation::new));
		MetaModelElementWrapper.registerWrapper("UserStoryConversationPoint", MetaModelElementWrapper.typed(Point.class, UserStoryConversationPoint::new));
		MetaModelElementWrapper.registerWrapper("UserStoryTag", MetaModelElementWrapper.typed(Tag.class, UserStoryTag::new));
		MetaModelElementWrapper.registerWrapper("UserStoryConfirmation", MetaModelElementWrapper.typed(Confirmation.class, UserStoryConfirmation::new));
		MetaModelElementWrapper.registerWrapper("UseCaseNote", MetaModelElementWrapper.typed(Note.class, UseCaseNote::new));
		MetaModelElementWrapper.registerWrapper("TaggedValueContainer", MetaModelElementWrapper.typed(TaggedValueContainer.class, TaggedValueContainerWrapper::new));
		// This entry, like a few others, takes its type name from a MODEL_TYPE constant instead of
		// a literal.
		MetaModelElementWrapper.registerWrapper(TextInput.MODEL_TYPE, MetaModelElementWrapper.typed(TextInput.class, WebTextInput::new));
		MetaModelElementWrapper.registerWrapper("UseCaseNotePoint", MetaModelElementWrapper.typed(NotePoint.class, UseCaseNotePoint::new));
		MetaModelElementWrapper.registerWrapper("SortColumnInfo", MetaModelElementWrapper.typed(SortSettings.class, SortColumnInfoElement::new));
		MetaModelElementWrapper.registerWrapper("SortColumnInfoContainer", MetaModelElementWrapper.typed(ModelWrapper.class, SortColumnInfoContainerElement::new));
		MetaModelElementWrapper.registerWrapper(UseCaseDescriptionItemContainer.MODEL_TYPE, MetaModelElementWrapper.typed(UseCaseDescriptionItemContainer.class, UseCaseDescriptionItemContainerWrapper::new));
		MetaModelElementWrapper.registerWrapper("Sprint", MetaModelElementWrapper.typed(Sprint.class, SprintElement::new));
		MetaModelElementWrapper.registerWrapper("SprintMember", MetaModelElementWrapper.typed(MetaElement.class, SprintMemberElement::new));
		MetaModelElementWrapper.registerWrapper("TasifierMember", TasifierMemberElement::new);
		MetaModelElementWrapper.registerWrapper("GridColumn", MetaModelElementWrapper.typed(ColumnMeta.class, GridColumnWrapper::new));
		MetaModelElementWrapper.registerWrapper(ChartCodeElement.MODEL_TYPE, ChartCodeWrapper::new);
		MetaModelElementWrapper.registerWrapper(UniqueConstraintElement.MODEL_TYPE, MetaModelElementWrapper.typed(UniqueConstraintElement.class, UniqueConstraint::new));
	}

	public ViewManager getViewManager() {
		return viewManager;
	}

	public ProjectManager getProjectManager() {
		return projectManager;
	}

	public ModelConvertionManager getModelConvertionManager() {
		return convertionManager;
	}

	/**
	 * The return type is written fully qualified because ReportManager is not among the imports.
	 */
	public com.vp.plugin.ReportManager getReportManager() {
		return reportManager;
	}
}
