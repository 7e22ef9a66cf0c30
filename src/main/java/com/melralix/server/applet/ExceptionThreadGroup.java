package com.melralix.server.applet;

// simple thread group subclass that lets us catch applet
// exceptions
public
class ExceptionThreadGroup extends ThreadGroup {
    public ExceptionThreadGroup(String name) {
        super(name);
    }
    public ExceptionThreadGroup(ThreadGroup group, String name) {
        super(group, name);
    }
    public void uncaughtException(Thread t, Throwable e) {
        if (!(e instanceof ThreadDeath))
            e.printStackTrace(System.err);
    }
}
