/*
 * Position states read from column 2 of PortfolioDescriptor through an EnumConverter and returned
 * by PortfolioPosition.getState.
 */
package app.portfolio;

public enum PositionState {

    STOP, SUSPEND, ACTIVE;

}
