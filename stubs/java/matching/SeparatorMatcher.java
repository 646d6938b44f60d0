// Stand-in for a Guava CharMatcher on '.': tells which chars separate the parts of a token.
package matching;

public class SeparatorMatcher {
    public boolean matches(char c) {
        return c == '.';
    }
}
