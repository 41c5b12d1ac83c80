package com.dorrania.multipos;

/**
 * State of a card terminal driver, as RxMultipos reports it.
 */
public enum State {
    READY,
    RUNNING,
    PERMISSION_DENIED,
    STOPPED
}
