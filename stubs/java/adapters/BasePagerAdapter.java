// Stand-in for the obfuscated base a2.r_2 under its other name (MainPagerAdapter passes its arity 1).
package adapters;

public abstract class BasePagerAdapter extends a2.r_2 {
    public BasePagerAdapter(int arity) {
        super(arity);
    }
}
