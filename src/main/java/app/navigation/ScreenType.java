package app.navigation;

/**
 * Navigation destination.
 */
public enum ScreenType {
    /**
     * Stands for navigation to Menu page.
     */
    Menu,
    /**
     * Stands for help page navigation.
     */
    Help,

    /**
     * Enum values are read by EnumConverter, so reordering them may change how stored data maps.
     */
    New,

    Special
}
