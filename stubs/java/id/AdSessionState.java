// Stand-in for Open Measurement's AdSession state: started, finished and the configured owner.
package id;

public class AdSessionState {
    public boolean started;
    public boolean finished;
    public Config config = new Config();

    public static class Config {
        public SessionOwner owner = SessionOwner.NATIVE;
    }
}
