// Stand-in for the Mobile Ads ObjectWrapper: wraps one object.
package r8;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
