// Stand-in for Play services TaskCompletionSource under its obfuscated name.
package p9;

public class e_2<T> extends tasks.CompletionSource<T> {
}
