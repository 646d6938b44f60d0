// Stand-in for a datatransport store operation run under the store's guard.
package eventstore;

public interface StoreOperation {
    Object perform();
}
