package org.fenlario.header;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.logging.log4j.ThreadContext;

/**
 * Records, for each callback built, the log ThreadContext of the thread that built it.
 * SetThreadContextAspect puts it back before the callback runs.
 */
public class HasThreadContextAspect {
    private static final HasThreadContextAspect aspect = new HasThreadContextAspect();
    private final Map<Object, Map<String, String>> contexts = Collections.synchronizedMap(new WeakHashMap<>());

    public static HasThreadContextAspect aspectOf() {
        return aspect;
    }

    public void ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(Object target) {
        contexts.put(target, ThreadContext.getImmutableContext());
    }

    public Map<String, String> getThreadContext(Object target) {
        return contexts.get(target);
    }
}
