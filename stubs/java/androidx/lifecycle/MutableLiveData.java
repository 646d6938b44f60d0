// Stand-in for AndroidX MutableLiveData: holds a value and tells its observers of each new one.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    private final List<q_2> observers = new ArrayList<>();
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T newValue) {
        value = newValue;
        for (q_2 observer : new ArrayList<>(observers)) observer.f(newValue);
    }

    /** setValue under its obfuscated name. */
    public void j(T newValue) {
        setValue(newValue);
    }

    public void observeForever(q_2 observer) {
        observers.add(observer);
        if (value != null) observer.f(value);
    }
}
