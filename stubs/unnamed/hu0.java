/* Stand-in for the shrunk name of Timeline: a parameter type only. */
package unnamed;

public final class hu0 {}
