/* Stand-in for the shrunk name of the player's metadata: a parameter type only. */
package unnamed;

public final class kg0 {}
