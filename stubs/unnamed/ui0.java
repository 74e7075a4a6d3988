/* Stand-in for the shrunk name of Guava's ImmutableList<Long>; hands on to Guava. */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ui0 {
    final ImmutableList<Long> list;

    ui0(ImmutableList<Long> list) {
        this.list = list;
    }

    public Long get(int index) {
        return list.get(index);
    }
}
