// Stand-in for the Play Billing SkuDetailsParams: product type and product ids.
package billingapi;

import java.util.List;

public class SkuDetailsQuery {
    public String skuType;
    public List<String> skuList;
}
