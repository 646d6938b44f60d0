// Stand-in for Open Measurement's AdSession impression part: tracks and publishes one impression.
package tracking;

public class ImpressionTracker extends id.AdSessionState {
    public boolean isImpressionSent;
    public publishing.StatePublisher statePublisher = new publishing.StatePublisher(null);
    private boolean impressionTracked;

    public boolean isImpressionTracked() {
        return impressionTracked;
    }

    public void trackImpression() {
        impressionTracked = true;
    }
}
