package com.dj.core.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the presenter and model that a screen names as its superclass's type arguments.
 */
class TUtil {

    /**
     * Null when the class extends its base raw, or the argument can't be made.
     */
    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) arg).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}
