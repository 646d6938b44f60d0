// Stand-in for AndroidX ViewPropertyAnimatorCompat: the animator kept per view.
package androidx.core.view;

/**
 * Empty here, unlike AndroidX, whose instances animate view properties.
 */
public class ViewPropertyAnimatorCompat {
}
