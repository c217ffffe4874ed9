/*
 * Holds one target, read as a v7.l_2 callback by e(), a reflective Type by j() and a
 * DailyRepository by get(), so each instance serves only the method that matches its target.
 */
package app.sync;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class ReviewStateHolder implements h7.a_2, W6.o_2.a_2, com.google.gson.internal.g_2 {
    public final Object target;

    public ReviewStateHolder(Object target) {
        this.target = target;
    }

    @Override
    public void e(W6.o_2.c_2 reviewUiShown) {
        v7.l_2 callback = (v7.l_2) this.target;
        if (callback != null) {
            callback.invoke(reviewUiShown);
        }
    }

    @Override
    public Object j() {
        // Builds an empty EnumSet from the type's first type argument: EnumSet<Color> gives
        // EnumSet.noneOf(Color.class). A raw type, or an argument that is not a Class such as a
        // wildcard, throws com.google.gson.h_2.
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new com.google.gson.h_2("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (elementType instanceof Class) {
            return EnumSet.noneOf((Class) elementType);
        }
        throw new com.google.gson.h_2("Invalid EnumSet type: " + type.toString());
    }

    @Override
    public Object get() {
        return ((DailyRepository) this.target).y;
    }
}
