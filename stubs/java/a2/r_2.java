// Stand-in for an obfuscated library base class whose subclasses pass an int (arity) to it.
package a2;

public abstract class r_2 {
    public final int arity;

    public r_2(int arity) {
        this.arity = arity;
    }
}
