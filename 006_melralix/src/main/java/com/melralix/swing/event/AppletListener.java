package com.melralix.swing.event;

import java.util.EventListener;

public interface AppletListener extends EventListener {
}
