// Stand-in for Play services OnFailureListener under a renamed type.
package listeners;

public interface FailureListener extends tasks.FailureListener {
}
