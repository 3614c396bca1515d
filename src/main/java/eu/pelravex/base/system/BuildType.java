/*
 * Build variants, with NotDefined for a build whose type is unknown.
 */
package eu.pelravex.base.system;

public enum BuildType
{
  Release,  Debug,  NotDefined;
}
