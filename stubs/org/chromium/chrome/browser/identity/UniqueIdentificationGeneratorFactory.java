// Stand-in for the browser engine's registry of unique-id generators (org.chromium, not rebuilt
// here): generators by name; a registered one stays unless the next registration forces.
package org.chromium.chrome.browser.identity;

import java.util.HashMap;
import java.util.Map;

public final class UniqueIdentificationGeneratorFactory {
    private static final Map<String, UniqueIdentificationGenerator> GENERATORS = new HashMap<>();

    public static void registerGenerator(String id, UniqueIdentificationGenerator generator,
            boolean force) {
        synchronized (GENERATORS) {
            if (force || !GENERATORS.containsKey(id)) GENERATORS.put(id, generator);
        }
    }

    public static UniqueIdentificationGenerator getInstance(String id) {
        synchronized (GENERATORS) {
            return GENERATORS.get(id);
        }
    }
}
