/* Stand-in for the shrunk name of Gson's TypeToken: it captures the subclass's type argument for
 * Gson.fromJson, as Gson's own TypeToken (which takes direct subclasses only) does. */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class iw0<T> {
    /** The subclass's type argument. */
    public final Type b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
