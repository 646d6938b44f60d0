// Stand-in for Firebase encoders FieldDescriptor: the name of an encoded field.
package pb;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
