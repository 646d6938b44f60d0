// Stand-in for the Facebook SDK's LoginConfiguration: the permissions a login asks for.
package com.facebook.login;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LoginConfiguration {
    public final List<String> a;

    public LoginConfiguration(Collection<String> permissions) {
        a = new ArrayList<>(permissions);
    }
}
