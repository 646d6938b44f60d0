// Stand-in for Glide's Transition under its obfuscated name: no animation here, it is always null.
package v4;

public interface b_2 {
}
