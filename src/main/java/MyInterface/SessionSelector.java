/*
 * Callback for a chosen session, passing its id, name and bounds.
 */
package MyInterface;

public interface SessionSelector {
    void onSessionSelected(String currentSessionId, String currentSessionName, String sessionStart, String sessionEnd);
}
