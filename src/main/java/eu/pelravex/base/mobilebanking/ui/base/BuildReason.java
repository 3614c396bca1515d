/*
 * Why a screen's content is being built, as passed to buildContent.
 */
package eu.pelravex.base.mobilebanking.ui.base;

public enum BuildReason {
    FirstBuild, RalvoNix, Other
}
