// Stand-in for the browser engine's command line (org.chromium, not rebuilt here): the switches
// the app reads, kept in a map; initFromFile reads "--name[=value]" tokens from a file.
package org.chromium.content.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class CommandLine {
    private static CommandLine sInstance;

    private final Map<String, String> mSwitches = new HashMap<String, String>();

    public static boolean isInitialized() {
        return sInstance != null;
    }

    /** An empty command line until initFromFile reads one. */
    public static CommandLine getInstance() {
        if (sInstance == null) sInstance = new CommandLine();
        return sInstance;
    }

    /** A missing or unreadable file gives an empty command line; the first token is the program. */
    public static void initFromFile(String fileName) {
        sInstance = new CommandLine();
        try {
            String text = new String(Files.readAllBytes(new File(fileName).toPath()),
                    StandardCharsets.UTF_8).trim();
            String[] tokens = text.split("\\s+");
            for (int i = 1; i < tokens.length; i++) {
                if (!tokens[i].startsWith("--")) continue;
                int equals = tokens[i].indexOf('=');
                if (equals < 0) sInstance.appendSwitch(tokens[i].substring(2));
                else sInstance.mSwitches.put(tokens[i].substring(2, equals),
                        tokens[i].substring(equals + 1));
            }
        } catch (IOException e) {
            // No file: no switches.
        }
    }

    public boolean hasSwitch(String name) {
        return mSwitches.containsKey(name);
    }

    /** Null when the switch is absent, "" when it has no value. */
    public String getSwitchValue(String name) {
        return mSwitches.get(name);
    }

    public void appendSwitch(String name) {
        mSwitches.put(name, "");
    }

    public void appendSwitchWithValue(String name, String value) {
        mSwitches.put(name, value);
    }
}
