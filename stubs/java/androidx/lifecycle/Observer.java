// Stand-in for AndroidX lifecycle Observer: onChanged(value) is called with each new value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
