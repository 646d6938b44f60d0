// Stand-in for AndroidX lifecycle Observer (obfuscated q_2): f(value) is called with each new value.
package androidx.lifecycle;

public interface q_2<T> {
    void f(T value);
}
