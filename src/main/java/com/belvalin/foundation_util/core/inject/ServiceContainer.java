package com.belvalin.foundation_util.core.inject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * A small service registry. An instance registered for a type is handed out as it is. A type
 * registered with an implementation class is built once, on first request, with its no-argument
 * constructor; its @Inject fields (its own and its superclasses') are then filled from this
 * container, and that one object is handed out from then on. An unregistered type gives null.
 */
public class ServiceContainer {

    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final Map<Class<?>, Class<?>> types = new HashMap<>();

    public synchronized <T> void registerInstance(Class<T> type, T instance) {
        instances.put(type, instance);
    }

    public synchronized <T> void registerType(Class<T> type, Class<? extends T> implementation) {
        instances.remove(type);
        types.put(type, implementation);
    }

    public synchronized <T> T get(Class<T> type) {
        if (instances.containsKey(type)) {
            return type.cast(instances.get(type));
        }
        Class<?> implementation = types.get(type);
        if (implementation == null) {
            return null;
        }
        Object instance = build(implementation);
        instances.put(type, instance);
        inject(instance);
        return type.cast(instance);
    }

    private Object build(Class<?> implementation) {
        try {
            java.lang.reflect.Constructor<?> constructor = implementation.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + implementation.getName(), e);
        }
    }

    private void inject(Object instance) {
        for (Class<?> c = instance.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        field.set(instance, get(field.getType()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("cannot inject " + field, e);
                    }
                }
            }
        }
    }
}
