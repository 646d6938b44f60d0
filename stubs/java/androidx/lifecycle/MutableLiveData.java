// Stand-in for AndroidX MutableLiveData: holds a value and tells its observers of each new one.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    private final List<Observer> observers = new ArrayList<>();
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T newValue) {
        value = newValue;
        for (Observer observer : new ArrayList<>(observers)) observer.onChanged(newValue);
    }

    public void observeForever(Observer observer) {
        observers.add(observer);
        // AndroidX also delivers a null that was set with setValue; this stub skips null.
        if (value != null) observer.onChanged(value);
    }
}
