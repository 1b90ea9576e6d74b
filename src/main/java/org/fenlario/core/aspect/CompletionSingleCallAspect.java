/*
 * Lets each completion finish only once. Both entry points go through once, which records the
 * completion in a weakly keyed set. The first call adds it and runs the body. Any later call,
 * success or fail, finds it present and returns without running. The set does not keep a
 * completion alive once its users drop it.
 */
package org.fenlario.core.aspect;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

/**
 * Only the first success or fail of a completion runs its body; later calls are ignored.
 */
public class CompletionSingleCallAspect {
    private static final CompletionSingleCallAspect aspect = new CompletionSingleCallAspect();
    private final Set<Object> called = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static CompletionSingleCallAspect aspectOf() {
        return aspect;
    }

    public void ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(ReturnValueCompletion<?> completion, AroundClosure closure) {
        once(completion, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(ReturnValueCompletion<?> completion, AroundClosure closure) {
        once(completion, closure);
    }

    private void once(ReturnValueCompletion<?> completion, AroundClosure closure) {
        // add on the synchronized set is atomic, so when two threads call at once only one sees
        // true and runs the body.
        if (called.add(completion)) {
            AsyncBackupAspect.proceed(closure, completion);
        }
    }
}
