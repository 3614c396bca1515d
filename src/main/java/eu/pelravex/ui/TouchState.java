/*
 * State of the current touch: none, inside the big ring, or on the small center circle.
 */
package eu.pelravex.ui;

enum TouchState{
    FALSE, CLICKED_BIG, CLICKED_SMALL
}
