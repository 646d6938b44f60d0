// Stand-in for Firebase components Deferred: its handler is told when the component becomes available.
package deferred;

public interface Deferred {
    interface Handler {
        void onNativeEvent(Provider provider);
    }
}
