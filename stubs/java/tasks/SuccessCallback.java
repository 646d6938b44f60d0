// Stand-in for Play services OnSuccessListener: given the result of a task that succeeded.
package tasks;

public interface SuccessCallback {
    void onSuccess(Object result);
}
