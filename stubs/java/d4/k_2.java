// Stand-in for Glide Resource: wraps a loaded value.
package d4;

public interface k_2<T> {
    T get();
}
