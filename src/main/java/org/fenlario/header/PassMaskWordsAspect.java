package org.fenlario.header;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A task keeps the mask words (strings that logs must not show) of the thread that created it.
 */
public class PassMaskWordsAspect {
    public static final ThreadLocal<Set<String>> maskWords = ThreadLocal.withInitial(HashSet::new);
    private static final PassMaskWordsAspect aspect = new PassMaskWordsAspect();
    private final Map<Object, Set<String>> taskMaskWords = Collections.synchronizedMap(new WeakHashMap<>());

    public static PassMaskWordsAspect aspectOf() {
        return aspect;
    }

    public void ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(Object task) {
        taskMaskWords.put(task, new HashSet<>(maskWords.get()));
    }

    public Set<String> getMaskWords(Object task) {
        return taskMaskWords.getOrDefault(task, Set.of());
    }
}
