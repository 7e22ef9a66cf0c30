/*
 * Writes each instance as an INSTANCE= line followed by its sections, each a bracketed header and
 * its KEY=value lines, in list and insertion order. The UTF-8 file is created or truncated, and
 * try-with-resources flushes and closes it.
 */
package com.ibm.tivoli.monitoring.deployment.config;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Writes an agent's configuration to its .cfg file, in the shape ConfigParser reads.
 */
public class ConfigWriter {

    public void writeStream(String file, AgentConfig config) throws IOException {
        try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(Paths.get(file), StandardCharsets.UTF_8))) {
            for (InstanceConfig instance : config.getInstances()) {
                // The default instance has the name "", so it is written as a bare INSTANCE= line.
                out.println("INSTANCE=" + instance.getName());
                for (ConfigSection section : instance.getSections()) {
                    // A section with id a and name LOG gives [LOG:a]; ConfigParser splits at the
                    // first colon, so the section name must not hold one.
                    out.println("[" + section.getName() + (section.getId() == null ? "" : ":" + section.getId()) + "]");
                    for (Map.Entry<String, String> entry : section.getEntries().entrySet()) {
                        out.println(entry.getKey() + "=" + entry.getValue());
                    }
                }
            }
        }
    }
}
