/* Stand-in for the shrunk name of CueGroup: a parameter type only. */
package unnamed;

public final class ze {}
