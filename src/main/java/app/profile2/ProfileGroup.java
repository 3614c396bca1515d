/*
 * Placeholder action "AL" whose only child is a ProfileParams list.
 */
package app.profile2;

import app.screenregistry.PlaceholderAction;

/**
 * Запрос Профиль
 */
public class ProfileGroup extends PlaceholderAction {
    public ProfileGroup() {
        super("AL");

        addChild(new ProfileParams());
    }

}
