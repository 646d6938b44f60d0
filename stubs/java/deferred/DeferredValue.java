// Stand-in for Firebase components Deferred under a second renamed type.
package deferred;

public interface DeferredValue {
    interface Handler {
        void handle(ValueProvider provider);
    }
}
