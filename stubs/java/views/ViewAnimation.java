// Stand-in for AndroidX ViewPropertyAnimatorCompat: the animator kept per view.
package views;

public class ViewAnimation {
}
