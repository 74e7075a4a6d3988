/* Stand-in for the shrunk name of EventLogger; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.util.EventLogger;

public class in extends EventLogger {}
