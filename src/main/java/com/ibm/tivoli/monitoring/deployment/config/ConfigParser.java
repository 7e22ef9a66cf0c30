package com.ibm.tivoli.monitoring.deployment.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads an agent's .cfg file (UTF-8), the shape ConfigWriter writes:
 * <pre>
 * INSTANCE=name        starts an instance (a section before any starts an unnamed one)
 * [SECTION]            starts a section of the instance
 * [SECTION:id]         starts a copy of a repeatable section
 * KEY=value            an entry of the section
 * </pre>
 * Empty lines and lines starting with '#' are skipped.
 */
public class ConfigParser {

    public void parseConfigFile(String file, AgentConfig config) throws IOException, AgentConfigParserException {
        InstanceConfig instance = null;
        ConfigSection section = null;
        try (BufferedReader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            String line;
            for (int n = 1; (line = in.readLine()) != null; n++) {
                String trimmed = line.trim();
                // Tested on the trimmed line, so indented comments are skipped too.
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }
                // A bracketed line is a header even when it holds '='.
                if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
                    // Only the first ':' splits, so "[S:a:b]" has id "a:b"; "[S:]" has id "".
                    String[] nameId = trimmed.substring(1, trimmed.length() - 1).split(":", 2);
                    if (instance == null) {
                        // Sections before any INSTANCE line go to an instance named "".
                        instance = config.createInstance(null);
                    }
                    section = new ConfigSection(nameId[0]);
                    section.setId(nameId.length > 1 ? nameId[1] : null);
                    instance.getSections().add(section);
                    continue;
                }
                // Tested on the raw line: values keep their spaces, and only keys are trimmed.
                int eq = line.indexOf('=');
                if (eq > 0 && line.startsWith("INSTANCE=")) {
                    instance = config.createInstance(line.substring(eq + 1));
                    // Entries after INSTANCE and before a header have no section and fail.
                    section = null;
                } else if (eq > 0 && section != null) {
                    // A repeated key replaces the earlier value.
                    section.writeEntry(line.substring(0, eq).trim(), line.substring(eq + 1));
                } else {
                    // n counts every line from 1, skipped lines included.
                    throw new AgentConfigParserException(file + ", line " + n + ": " + line);
                }
            }
        }
    }
}
