// Stand-in for the Phenotype flag source: load() reads all flags at once.
package configloader;

public interface ConfigSource {
    Object load();
}
