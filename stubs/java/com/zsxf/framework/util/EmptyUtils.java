package com.zsxf.framework.util;

import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the maker's client library: null, an empty string, collection or map is empty.
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        return obj == null
                || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0)
                || (obj instanceof Collection && ((Collection<?>) obj).isEmpty())
                || (obj instanceof Map && ((Map<?, ?>) obj).isEmpty());
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
