// Stand-in for a datatransport store read run under the store's guard.
package eventstore;

public interface StoreReader {
    Object read();
}
