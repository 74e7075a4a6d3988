/* Stand-in for the shrunk name of VideoSize: a parameter type only. */
package unnamed;

public final class ty0 {}
