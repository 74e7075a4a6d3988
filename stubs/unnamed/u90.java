/* Stand-in for the shrunk name of PlaybackParameters: a parameter type only. */
package unnamed;

public final class u90 {}
