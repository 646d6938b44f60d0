// Restore filter of the in-app products screen: keeps subscriptions, and in-app products still owned.
package base;

import com.veldevia.vikslib.model.InAppProduct;

import java.util.Set;
import java.util.function.Predicate;

public class InAppFilter implements Predicate<InAppProduct> {
    /**
     * Held by reference, not copied, so later changes to the set change what test returns.
     */
    private final Set<String> owned;

    public InAppFilter(Set<String> owned) {
        this.owned = owned;
    }

    @Override
    public boolean test(InAppProduct product) {
        // Only in-app products consult owned; a subscription passes at once.
        return product.isSubscription || owned.contains(product.skuId);
    }
}
