/* Stand-in for the shrunk name of AudioAttributes: a parameter type only. */
package unnamed;

public final class k4 {}
