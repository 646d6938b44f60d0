// Stand-in for a Mobile Ads feature flag: a key and its default value.
package t8;

public class ie_2<T> {
    public final String key;
    public final T defaultValue;

    public ie_2(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
