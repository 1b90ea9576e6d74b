/*
 * Before a callback body runs, each of the six entry points calls restore with the callback.
 * restore looks up the context map HasThreadContextAspect stored when that object was built and
 * makes it the thread's log context. An object with no recorded context leaves the thread's
 * context untouched.
 */
package org.fenlario.core.aspect;

import java.util.Map;

import org.apache.logging.log4j.ThreadContext;
import org.fenlario.header.HasThreadContextAspect;

/**
 * Puts the ThreadContext that HasThreadContextAspect recorded for a callback back on the thread
 * that runs it.
 */
public class SetThreadContextAspect {
    private static final SetThreadContextAspect aspect = new SetThreadContextAspect();

    public static SetThreadContextAspect aspectOf() {
        return aspect;
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(Object target) {
        restore(target);
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(Object target) {
        restore(target);
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(Object target) {
        restore(target);
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(Object target) {
        restore(target);
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(Object target) {
        restore(target);
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(Object target) {
        restore(target);
    }

    private void restore(Object target) {
        Map<String, String> context = HasThreadContextAspect.aspectOf().getThreadContext(target);
        if (context != null) {
            // Clearing first drops keys left on this thread by earlier work, so the log context
            // equals the recorded one instead of a merge of both.
            ThreadContext.clearMap();
            ThreadContext.putAll(context);
        }
    }
}
