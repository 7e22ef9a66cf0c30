package com.melralix.server.applet;

/**
 * What the tag of an applet says about its code: the class to run, where it comes from and the
 * archives that hold it.
 */
public class JVMTagInfo {

    private final String code;

    private final String codeBase;

    private final String archive;

    public JVMTagInfo(String code, String codeBase, String archive, String name, boolean mayScript) {
        // name and mayScript are accepted but not kept. Only code, codeBase and archive are
        // stored.
        this.code = code;
        this.codeBase = codeBase;
        this.archive = archive;
    }

    public String getCode() {
        return code;
    }

    public String getCodeBase() {
        return codeBase;
    }

    public String getArchive() {
        return archive;
    }
}
