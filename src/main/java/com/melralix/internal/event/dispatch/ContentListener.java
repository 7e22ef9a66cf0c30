/*
 * Receives a ContentEvent through five methods. Each of the five content notifiers in this package
 * calls a different one of them.
 */
package com.melralix.internal.event.dispatch;

import java.util.EventListener;

public interface ContentListener extends EventListener {

    void onCheckBoxChecked(ContentEvent event);

    void onCheckBoxUnchecked(ContentEvent event);

    void onRadioSelected(ContentEvent event);

    void onInputTextChanged(ContentEvent event);

    void onButtonClicked(ContentEvent event);
}
