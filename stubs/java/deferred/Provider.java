// Stand-in for Firebase components Provider: hands out a component once it is there.
package deferred;

public interface Provider {
    Object get();
}
