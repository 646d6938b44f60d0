// Stand-in for Open Measurement's AdSession: a session state with its state publisher e.
package id;

public class h_2 extends AdSessionState {
    public publishing.StatePublisher e = new publishing.StatePublisher(null);
}
