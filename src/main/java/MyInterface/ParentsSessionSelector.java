/*
 * Callback for a chosen session, passing its id, name, bounds and code.
 */
package MyInterface;

public interface ParentsSessionSelector {
    void onSessionSelected(String sessionId, String currentSessionName, String sessionStart,
                           String sessionEnd, String sessionCode);
}
