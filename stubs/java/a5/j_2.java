// Stand-in for the Facebook SDK's FacebookCallback: d on success, e on cancel, f on error.
package a5;

import com.facebook.FacebookException;

public interface j_2<T> {
    void d(T result);

    void e();

    void f(FacebookException error);
}
