/*
 * Runs a chain task's body and, if it throws, logs one warning with the task name and the
 * exception's text. Every mask word PassMaskWordsAspect recorded for the task is first replaced by
 * "*****", and the throw is not rethrown.
 */
package org.fenlario.core.aspect;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.header.PassMaskWordsAspect;

/**
 * A throw from a chain task's body is logged, with the task's mask words hidden, and goes no
 * further.
 */
public class LogSafeAspect {
    private static final Logger logger = LogManager.getLogger(LogSafeAspect.class);
    private static final LogSafeAspect aspect = new LogSafeAspect();

    public static LogSafeAspect aspectOf() {
        return aspect;
    }

    public void ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(ChainTask task, AroundClosure closure) {
        try {
            AsyncBackupAspect.proceed(closure, task);
        } catch (RuntimeException | Error e) {
            // Only the exception's text is logged, not the throwable, so the masked message is all
            // that reaches the log. For example, with mask word "abc", "bad token abc" becomes
            // "bad token *****".
            String text = e.toString();
            for (String word : PassMaskWordsAspect.aspectOf().getMaskWords(task)) {
                text = text.replace(word, "*****");
            }
            logger.warn("task {} failed: {}", task.getName(), text);
        }
    }
}
