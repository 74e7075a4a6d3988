/* Stand-in for the shrunk name of DeviceInfo: a parameter type only. */
package unnamed;

public final class bk {}
