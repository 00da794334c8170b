/*
 * Keeps one referenced element, tasifierMember, and a list of user-story ids, saves both to JSON
 * and exposes them through property methods dispatched by id. Each property registers
 * back-references on its targets through its own lazily created PropertyReference, and the setters
 * remove the old registrations before adding new ones. The tasifierMember field can hold different
 * forms of the same element: getTasifierMember swaps it for the resolved element,
 * getTasifierMemberProxy swaps it for a diagram proxy and registers a value replacer, and
 * r_replaceModelPropertyValueInstance swaps in another instance only when it is the same element.
 */
package icons;

import java.io.IOException;

public abstract class TasifierElement
extends BaseModelElement
{
	public static final String TASIFIER_MEMBER_PROPERTY = "tasifierMember",
			USER_STORIES_PROPERTY = "userStories";

	/**
	 * Declared as MetaModelId because over time it holds a MetaModelElement, a DiagramElement
	 * proxy or another instance of the same element.
	 */
	private MetaModelId tasifierMember = null;

	private icons.PropertyReference tasifierMemberReference;

	private icons.UserStoryPackageList userStories = null;

	private icons.PropertyReference userStoriesReference;

	public TasifierElement(final ElementContext context) {
		super(context);
	}

	@Override
	protected JsonObject r_save(final SaveContext session) throws IOException {
		final JsonObject result = super.r_save(session);
		if (!ElementUtils.isSame(tasifierMember, null)) {
			r_saveSetProperty(result, session, TASIFIER_MEMBER_PROPERTY,
					tasifierMember, false);
		}
		if (userStories != null) {
			r_saveSetProperty(result, session, USER_STORIES_PROPERTY,
					userStories, false);
		}
		return result;
	}

	@Override
	protected void r_load(final JsonObject jobject, final LoadContext context)
			throws IOException, LoadException {
		super.r_load(jobject, context);
		// The current value is passed as the fallback, and the field is assigned only when the
		// result is not the same as null, so a missing key keeps the existing member.
		final MetaModelId nextTasifierMember = r_loadGetPropertyAsMetaModelElement(
				jobject, context, TASIFIER_MEMBER_PROPERTY, tasifierMember,
				false);
		if (!ElementUtils.isSame(nextTasifierMember, null)) {
			tasifierMember = nextTasifierMember;
		}
		final MetaModelId[] userStoryIds = r_loadGetPropertyAsMetaModelElementArray(
				jobject, context, USER_STORIES_PROPERTY, null, false);
		// A missing key gives null, so userStories becomes null rather than an empty list.
		if (userStoryIds == null) {
			userStories = null;
		} else {
			userStories = new UserStoryPackageList(context, userStoryIds, true, this,
					USER_STORIES_PROPERTY);
		}
	}

	@Override
	protected void r_postLoad(final LoadContext context) {
		super.r_postLoad(context);
		// The member's back-reference is registered after loading rather than in r_load, and
		// without the change event the setter would fire.
		if (tasifierMember != null) {
			tasifierMember.addReferencedBy(getOrCreatePropertyReferencedBy(TASIFIER_MEMBER_PROPERTY));
		}
		if (userStories != null) {
			userStories.r_dataLoaded();
		}
	}

	@Override
	public ModelProperty getModelPropertyByName(final String id) {
		if (TASIFIER_MEMBER_PROPERTY.equals(id)) {
			return new MetaModelElementProperty(this, TASIFIER_MEMBER_PROPERTY,
					"Tasifier Member", true,
					new String[] { "TasifierMember" });
		} else if (USER_STORIES_PROPERTY.equals(id)) {
			return new CollectionProperty(this, USER_STORIES_PROPERTY,
					"User Stories", true, new String[] { "UserStory" });
		} else {
			return super.getModelPropertyByName(id);
		}
	}

	@Override
	public PropertyReference getOrCreatePropertyReferencedBy(
			final String propertyName) {
		if (TASIFIER_MEMBER_PROPERTY.equals(propertyName)) {
			// Each property gets its own reference, created once from its source and cached.
			if (tasifierMemberReference == null) {
				tasifierMemberReference = TasifierMemberReferenceSource.INSTANCE
						.create(this, TASIFIER_MEMBER_PROPERTY);
			}
			return tasifierMemberReference;
		} else if (USER_STORIES_PROPERTY.equals(propertyName)) {
			if (userStoriesReference == null) {
				userStoriesReference = UserStoriesReferenceSource.INSTANCE.create(
						this, USER_STORIES_PROPERTY);
			}
			return userStoriesReference;
		} else {
			return super.getOrCreatePropertyReferencedBy(propertyName);
		}
	}

	@Override
	public boolean setModelPropertyAsMetaModelElement(final String id,
			final MetaModelObject value) {
		if (TASIFIER_MEMBER_PROPERTY.equals(id)) {
			// The value must be a MetaModelElement or null, or this cast throws.
			setTasifierMember((MetaModelElement) value);
			return true;
		} else {
			return super.setModelPropertyAsMetaModelElement(id, value);
		}
	}

	@Override
	public MetaModelObject getModelPropertyAsMetaModelElement(final String id) {
		if (TASIFIER_MEMBER_PROPERTY.equals(id)) {
			return getTasifierMember();
		} else {
			return super.getModelPropertyAsMetaModelElement(id);
		}
	}

	/**
	 * Replaces the stored instance when the given one stands for the same element.
	 */
	@Override
	protected void r_replaceModelPropertyValueInstance(final String id,
			final MetaModelObject value) {
		if (TASIFIER_MEMBER_PROPERTY.equals(id)) {
			// An instance for a different element is ignored, so this can only change the form of
			// the stored member, never which element it is.
			if (ElementUtils.isSame(tasifierMember, value)) {
				tasifierMember = value;
			}
		} else {
			super.r_replaceModelPropertyValueInstance(id, value);
		}
	}

	@Override
	public boolean setModelPropertyAsMetaModelElementCollection(
			final String id, final ElementCollection value) {
		if (USER_STORIES_PROPERTY.equals(id)) {
			// Stores a new UserStoryPackageList built from the given value; null clears the list.
			setUserStories(value == null ? null : new UserStoryPackageList(
					value));
			return true;
		} else {
			return super.setModelPropertyAsMetaModelElementCollection(id, value);
		}
	}

	@Override
	public ElementCollection getModelPropertyAsMetaModelElementCollection(
			final String id, final boolean verify) {
		if (USER_STORIES_PROPERTY.equals(id)) {
			return getUserStories(verify);
		} else {
			return super.getModelPropertyAsMetaModelElementCollection(id,
					verify);
		}
	}

	/**
	 * @see TasifierElement#getTasifierMember
	 */
	public void setTasifierMember(final MetaModelElement value) {
		// oldValue is taken from the resolved element, so the back-reference is removed from that
		// element rather than from a proxy.
		if ((!ElementUtils.isSame(tasifierMember, value))) {
			final MetaModelId oldValue = tasifierMember == null ? null
					: tasifierMember.getMetaModelElement();
			tasifierMember = value;
			modified();
			// The change event and ticket update fire before the back-references are moved.
			r_firePropertyChange(TASIFIER_MEMBER_PROPERTY, oldValue, value);
			r_updateTicketFromProject();
			if (oldValue != null) {
				oldValue.removeReferencedBy(tasifierMemberReference);
			}
			if (value != null) {
				if (tasifierMemberReference == null) {
					tasifierMemberReference = TasifierMemberReferenceSource.INSTANCE
							.create(this, TASIFIER_MEMBER_PROPERTY);
				}
				value.addReferencedBy(tasifierMemberReference);
			} else {
				// Clearing the member drops the reference, so the next non-null value gets a new
				// one from the source.
				tasifierMemberReference = null;
			}
		}
	}

	/**
	 * @see TasifierElement#setTasifierMember
	 */
	public MetaModelElement getTasifierMember() {
		// Resolves lazily and caches the result, so after this call the field holds the
		// MetaModelElement form.
		if (tasifierMember != null
				&& (!(tasifierMember instanceof MetaModelElement))) {
			tasifierMember = tasifierMember.getMetaModelElement();
		}
		return (MetaModelElement) tasifierMember;
	} 
	
	/**
	 * Switches the stored reference to its proxy and registers a value
	 * replacer on that proxy.
	 * @see TasifierElement#getTasifierMember
	 */
	public DiagramElement getTasifierMemberProxy() {
		if (tasifierMember != null
				&& (!(tasifierMember instanceof DiagramElement))) {
			// If getMetaModelProxy returns null, the field becomes null and null is returned.
			DiagramElement diagramElement = tasifierMember.getMetaModelProxy(); 
			tasifierMember = diagramElement;
			if (diagramElement != null) {
				// A new replacer is added each time the field is converted from a non-proxy form.
				diagramElement.addPropertyValueReplacer(new TasifierMemberValueReplacer(
						this, TASIFIER_MEMBER_PROPERTY));
			}
		}
		return (DiagramElement) tasifierMember;
	}

	/**
	 * @see TasifierElement#getUserStories
	 */
	public void setUserStories(final UserStoryPackageList value) {
		setUserStories(value, true);
	}

	/**
	 * @see TasifierElement#setUserStories
	 */
	public UserStoryPackageList getUserStories() {
		return getUserStories(true);
	}

	/**
	 * @see TasifierElement#getUserStories
	 */
	public void setUserStories(final UserStoryPackageList value,
			final boolean notify) {
		// Same steps as setVoices: detach the old ids and list first, then register the new ids
		// under a reference made only for a non-empty list.
		final UserStoryPackageList oldValue = userStories;
		userStories = value;
		if (oldValue != null) {
			if (userStoriesReference != null) {
				final MetaModelId[] ids = oldValue.toMetaModelIDArray();
				if (ids != null) {
					for (final MetaModelId id : ids) {
						if (id != null) {
							id.removeReferencedBy(userStoriesReference);
						}
					}
				}
			}
			oldValue.r_clearPropertyReference();
		}
		if (value != null) {
			final MetaModelId[] ids = value.toMetaModelIDArray();
			if (ids != null && ids.length > 0 && userStoriesReference == null) {
				userStoriesReference = getOrCreatePropertyReferencedBy(USER_STORIES_PROPERTY);
			}
			if (ids != null) {
				for (final MetaModelId id : ids) {
					if (id != null) {
						id.addReferencedBy(userStoriesReference);
					}
				}
			}
			value.r_setPropertyReference(this, USER_STORIES_PROPERTY);
		} else {
			userStoriesReference = null;
		}
		// notify false, used by lazy creation in getUserStories, skips the modified mark, the
		// event and the ticket update.
		if (notify) {
			modified();
			r_firePropertyChange(USER_STORIES_PROPERTY, oldValue, value);
			r_updateTicketFromProject();
		}
	}

	/**
	 * @see TasifierElement#setUserStories
	 */
	public UserStoryPackageList getUserStories(final boolean create) {
		// With create true a read never returns null; the empty list is installed without
		// notification.
		if (create && userStories == null) {
			setUserStories(new UserStoryPackageList(), false);
		}
		return userStories;
	}

}
