// Stand-in for the owner of a library's queue registry: holds the data the registry keeps.
package adapter;

public class Host {
    public Object data;
}
