package anetwork.channel.statist;

import java.io.Serializable;

/**
 * Stand-in for the network SDK's request statistics (the SDK isn't served): what a connection
 * measured, sent across processes as a Serializable; the stand-in measures nothing.
 */
public class StatisticData implements Serializable {
}
