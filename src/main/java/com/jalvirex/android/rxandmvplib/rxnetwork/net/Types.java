/*
 * Generic type helpers. getRawType reduces a Type to its Class. getSupertype walks from a concrete
 * type up through its interfaces and superclasses to a chosen ancestor, substituting type
 * variables at each step, so the ancestor comes back with concrete arguments. resolve performs the
 * substitution for one level and builds a new ParameterizedType only when some argument actually
 * changed.
 */
package com.jalvirex.android.rxandmvplib.rxnetwork.net;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * 泛型类型工具：取原始类型，及某类型在指定父类型（如 Map）下的参数化形式。
 */
final class Types {

    private Types() {
    }

    static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // Builds a zero-length array of the component class only to obtain the array class;
            // for example, List<String>[] gives List[].class.
            return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound counts, and a ? super X wildcard has upper bound Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            // A type variable is treated as Object regardless of its declared bounds.
            return Object.class;
        }
        throw new IllegalArgumentException("Unexpected type: " + type);
    }

    /**
     * context（原始类型 rawType）作为 toResolve 时的类型，例如 HashMap&lt;String, String&gt; 作为 Map 时为
     * Map&lt;String, String&gt;；父类型中的类型变量按 context 的实参替换。
     */
    static Type getSupertype(Type context, Class<?> rawType, Class<?> toResolve) {
        // Recursion ends here once the walk reaches the requested class.
        if (toResolve == rawType) {
            return context;
        }
        Type generic = null;
        if (toResolve.isInterface()) {
            // The first matching interface wins. It may be toResolve itself or a subinterface of
            // it, which the recursion then climbs.
            for (Type itf : rawType.getGenericInterfaces()) {
                if (toResolve.isAssignableFrom(getRawType(itf))) {
                    generic = itf;
                    break;
                }
            }
        }
        // Tried only when no directly declared interface matched, so interfaces inherited through
        // the superclass are found on later steps.
        if (generic == null && rawType.getSuperclass() != null
                && toResolve.isAssignableFrom(rawType.getSuperclass())) {
            generic = rawType.getGenericSuperclass();
        }
        if (generic == null) {
            // No generic path was found, so the bare class is returned without type arguments.
            return toResolve;
        }
        Type resolved = resolve(context, rawType, generic);
        // Worked example: context HashMap<String,Integer> with toResolve Map finds Map<K,V> among
        // HashMap's interfaces. resolve turns it into Map<String,Integer>, and the recursive call
        // returns it because its raw type is Map.
        return getSupertype(resolved, getRawType(resolved), toResolve);
    }

    /** 把 type 中属于 rawType 的类型变量换成 context 的实参 */
    private static Type resolve(Type context, Class<?> rawType, Type type) {
        if (type instanceof TypeVariable) {
            // Positions in rawType's parameter list line up with positions in context's arguments,
            // so the matching index maps the variable to its argument.
            TypeVariable<?>[] vars = rawType.getTypeParameters();
            if (context instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) context).getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    if (vars[i].equals(type)) {
                        return args[i];
                    }
                }
            }
            // Variables not declared by rawType, and any variable when context is raw, are
            // returned unresolved.
            return type;
        }
        if (type instanceof ParameterizedType) {
            final ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments();
            final Type[] newArgs = new Type[args.length];
            boolean changed = false;
            for (int i = 0; i < args.length; i++) {
                newArgs[i] = resolve(context, rawType, args[i]);
                // Reference comparison is enough, because resolve returns the very same object
                // when it substitutes nothing.
                changed |= newArgs[i] != args[i];
            }
            if (!changed) {
                // An unchanged type keeps its original instance.
                return p;
            }
            return new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    // Cloned, so callers cannot alter this type's arguments.
                    return newArgs.clone();
                }

                @Override
                public Type getRawType() {
                    return p.getRawType();
                }

                @Override
                public Type getOwnerType() {
                    return p.getOwnerType();
                }
            };
        }
        return type;
    }
}
