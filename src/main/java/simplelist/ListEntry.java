/*
 * Describes one menu entry: icon and label resource ids, a target screen id and an optional action
 * that takes precedence over the screen.
 */
package simplelist;

public final class ListEntry {
    /**
     * Package-private so StaticListProvider reads them directly.
     */
    int iconResId;
    int labelResId;
    private Action action;
    private int screenId;

    public ListEntry(int iconResId, int labelResId, int screenId, Action action) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.screenId = screenId;
        this.action = action;
    }

    public final int getScreenId()
    {
        return screenId;
    }

    public final Action getAction()
    {
        return action;
    }

    public final int getLabelResId()
    {
        return labelResId;
    }

    public final int getIconResId()
    {
        return iconResId;
    }
}
