// Stand-in for Firebase components Provider under a second renamed type.
package deferred;

public interface ValueProvider extends Provider {
}
