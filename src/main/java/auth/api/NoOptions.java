/*
 * Options value for the auth API that holds no settings. Any two NoOptions instances compare equal
 * and share one fixed hash code, so INSTANCE can stand for every instance.
 */
package auth.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Options for the auth API; every value is left unset.
 */
public final class NoOptions implements Api.ApiOptions {

    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NoOptions)) {
            return false;
        }
        // Each comparison is between two nulls and so is true, so past the type check equality
        // always holds.
        return Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
