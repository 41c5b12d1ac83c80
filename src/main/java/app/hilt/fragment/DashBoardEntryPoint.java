/*
 * Declares the callback that HiltFragment calls once per instance after its first attach.
 */
package app.hilt.fragment;

public interface DashBoardEntryPoint {
    void onInjected();
}
