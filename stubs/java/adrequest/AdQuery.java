// Stand-in for the Mobile Ads AdRequest under another name; the same request as k7.d_2.
package adrequest;

public class AdQuery extends k7.d_2 {
    public AdQuery(QueryBuilder builder) {
        super(builder);
    }

    public static class QueryBuilder extends k7.d_2.a_2 {
    }
}
