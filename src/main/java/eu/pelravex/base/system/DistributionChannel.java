/*
 * Channels through which the app is distributed: the public store or in-house.
 */
package eu.pelravex.base.system;

public enum DistributionChannel
{
  AndroidMarket,  InHouseDistribution;
}
